/*
 * Connects the order-details activity to its layout. The two-argument constructor looks up each
 * required view by id inside a source view and stores it in the activity's matching field. Eight
 * clickable views also get a listener that forwards to the activity's onViewClicked. unbind()
 * reverses this by nulling the activity's fields and detaching the eight listeners. Between
 * construction and unbind this object holds the activity and those eight views, and unbind may run
 * only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

/**
 * Held as an Unbinder, so callers release every binding below through the single unbind() call.
 */
public class OrderDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here is what makes a second unbind()
   * throw.
   */
  private OrderDetailsAty target;

  /**
   * Kept, with the seven similar fields below, so unbind() can detach the click listener from the
   * same view instance it was attached to.
   */
  private View rlAddressClick;

  private View ivBackClick;

  private View ivKefuClick;

  private View tvLianxiClick;

  private View tvCopyClick;

  private View rlDetailsClick;

  private View tvJineBianClick;

  private View ivShareClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The activity's content must already be set, or the lookups fail.
   */
  @UiThread
  public OrderDetailsAty_ViewBinding(OrderDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is missing under source or
   * the view is not of the named type. The quoted string names the field, and the method where one
   * is wired, in that error. A throw partway through leaves the earlier fields of target already
   * set.
   */
  @UiThread
  public OrderDetailsAty_ViewBinding(final OrderDetailsAty target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is cast into the field, remembered for
    // unbind(), and given its listener.
    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'ivDizhi'", ImageView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views are found as a plain View and cast separately, because the uncast reference
    // is what gets stored in the matching Click field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClick = view;
    // DebouncingOnClickListener turns a flag off on each accepted click and posts its re-enable
    // back to the main thread. A second tap before that runs is dropped. The flag is shared by all
    // such listeners, so a quick tap on any other wired view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the single onViewClicked method serves all eight
        // wired views and can tell them apart by v.
        target.onViewClicked(v);
      }
    });
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tvDaimoney = Utils.findRequiredViewAsType(source, R.id.tv_daimoney, "field 'tvDaimoney'", TextView.class);
    target.tvFukuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    target.rlFukuan = Utils.findRequiredViewAsType(source, R.id.rl_fukuan, "field 'rlFukuan'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    ivKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "field 'tvLianxi' and method 'onViewClicked'");
    target.tvLianxi = Utils.castView(view, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    tvLianxiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZongMoney = Utils.findRequiredViewAsType(source, R.id.tv_zong_money, "field 'tvZongMoney'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvYuyueNum = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_num, "field 'tvYuyueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
    target.tvQianyueTime = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_time, "field 'tvQianyueTime'", TextView.class);
    target.tvQidongPayTime = Utils.findRequiredViewAsType(source, R.id.tv_qidong_pay_time, "field 'tvQidongPayTime'", TextView.class);
    target.tvStatusMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_status_miaoshu, "field 'tvStatusMiaoshu'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_details, "field 'rlDetails' and method 'onViewClicked'");
    target.rlDetails = Utils.castView(view, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
    rlDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvTuiState = Utils.findRequiredViewAsType(source, R.id.tv_tui_state, "field 'tvTuiState'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvTuiResule = Utils.findRequiredViewAsType(source, R.id.tv_tui_resule, "field 'tvTuiResule'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvTuiShuoming = Utils.findRequiredViewAsType(source, R.id.tv_tui_shuoming, "field 'tvTuiShuoming'", TextView.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jine_bian, "field 'tvJineBian' and method 'onViewClicked'");
    target.tvJineBian = Utils.castView(view, R.id.tv_jine_bian, "field 'tvJineBian'", TextView.class);
    tvJineBianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClick = view;
    // The last wired view; like the others, its listener holds target through the final parameter
    // until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call fails at
    // once with IllegalStateException instead of repeating the work.
    OrderDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the activity no longer refers to these views. After
    // this the activity must not touch them.
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivDizhi = null;
    target.tvDizhi = null;
    target.tvPhone = null;
    target.rlAddress = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.tvShenfen = null;
    target.tvMiaoshu = null;
    target.tvShuliang = null;
    target.rvStatus = null;
    target.tvDaimoney = null;
    target.tvFukuan = null;
    target.rlFukuan = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.ivBack = null;
    target.ivKefu = null;
    target.rlTitle = null;
    target.tvAddress = null;
    target.tvLianxi = null;
    target.tvZongMoney = null;
    target.tvYouhuiquan = null;
    target.tvPayMoney = null;
    target.tvYuyueNum = null;
    target.tvCopy = null;
    target.tvYuyueTime = null;
    target.tvQianyueTime = null;
    target.tvQidongPayTime = null;
    target.tvStatusMiaoshu = null;
    target.tvStyle = null;
    target.rlDetails = null;
    target.tv1 = null;
    target.tvTuiState = null;
    target.tv2 = null;
    target.tvTuiResule = null;
    target.tv3 = null;
    target.tvTuiMoney = null;
    target.tv4 = null;
    target.tvTuiShuoming = null;
    target.llTuikuan = null;
    target.tvJineBian = null;
    target.ivShare = null;

    // Each anonymous listener captures the activity, so leaving one on its view would keep the
    // activity reachable from that view. The listeners are removed first, then the views are
    // dropped from this object.
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivKefuClick.setOnClickListener(null);
    ivKefuClick = null;
    tvLianxiClick.setOnClickListener(null);
    tvLianxiClick = null;
    tvCopyClick.setOnClickListener(null);
    tvCopyClick = null;
    rlDetailsClick.setOnClickListener(null);
    rlDetailsClick = null;
    tvJineBianClick.setOnClickListener(null);
    tvJineBianClick = null;
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
  }
}
