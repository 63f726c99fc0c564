/*
 * Looks up the views of a FactoryDetailsAty screen by resource id, stores each in the activity's
 * fields, and connects twelve of them to the activity's single onViewClicked handler. The
 * constructor does every lookup at once and fails fast: a missing id or a view of the wrong type
 * throws before the activity can use any field. Besides the target, it keeps its own reference to
 * each clickable view, because unbind needs those to detach the listeners. The calls run in a
 * fixed order: construct once the layout is in place, then call unbind exactly once, since a
 * second call throws.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;

import alsavo.com.decorate.R;

public class FactoryDetailsAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a null here is how a repeated
   * unbind is detected.
   */
  private FactoryDetailsAty target;

  /**
   * This and the other View fields below keep the clickable views apart from the activity's
   * fields, so unbind can still remove their listeners after it has nulled the activity's fields.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivBackBlackView;

  private View ivShareBlackView;

  private View rlPingjia1View;

  private View rlAnliTuijianView;

  private View rlGongdiTuijianView;

  private View rlGuigeView;

  private View tvShuomingView;

  private View tvGuanzhuView;

  private View tvZixunView;

  private View tvLijiXiadanView;

  /**
   * Uses the window's decor view as the search root, so every id is looked for across the whole
   * window; setContentView must already have run, or the required lookups throw.
   */
  @UiThread
  public FactoryDetailsAty_ViewBinding(FactoryDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Plain views are fetched with findRequiredViewAsType in one step;
   * each clickable view is fetched first, then cast, so the same View object can be stored in the
   * activity and in this object's own field, and given a listener.
   */
  @UiThread
  public FactoryDetailsAty_ViewBinding(final FactoryDetailsAty target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    // The quoted text names the field in the IllegalStateException that Butter Knife throws when
    // the id is absent or the view has another type.
    target.cbMainBan = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'cbMainBan'", ConvenientBanner.class);
    target.tvFanyeShu = Utils.findRequiredViewAsType(source, R.id.tv_fanye_shu, "field 'tvFanyeShu'", TextView.class);
    target.tvFuhao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuhao'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    // The description names both the field and the handler, so a failed lookup says which click
    // binding could not be made.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can later call setOnClickListener(null) on this exact view.
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled,
    // then hands the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the twelve listeners forwards to this same method with the clicked view, so the
        // activity has one entry point for all of these taps.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTitle and rlTitlewhite, and the two back and share pairs, are separate views, and each is
    // bound on its own.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onViewClicked'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    ivBackBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_black, "field 'ivShareBlack' and method 'onViewClicked'");
    target.ivShareBlack = Utils.castView(view, R.id.iv_share_black, "field 'ivShareBlack'", ImageView.class);
    ivShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitlewhite = Utils.findRequiredViewAsType(source, R.id.rl_titlewhite, "field 'rlTitlewhite'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
    target.tvRonfyu = Utils.findRequiredViewAsType(source, R.id.tv_ronfyu, "field 'tvRonfyu'", TextView.class);
    target.rvRongyu = Utils.findRequiredViewAsType(source, R.id.rv_rongyu, "field 'rvRongyu'", RecyclerView.class);
    // rlPingjia is only stored here. The click handler goes on rlPingjia1 further down.
    target.rlPingjia = Utils.findRequiredViewAsType(source, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    target.ivPingjiaHead = Utils.findRequiredViewAsType(source, R.id.iv_pingjia_head, "field 'ivPingjiaHead'", ShapedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_anli_tuijian, "field 'rlAnliTuijian' and method 'onViewClicked'");
    target.rlAnliTuijian = Utils.castView(view, R.id.rl_anli_tuijian, "field 'rlAnliTuijian'", RelativeLayout.class);
    rlAnliTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gongdi_tuijian, "field 'rlGongdiTuijian' and method 'onViewClicked'");
    target.rlGongdiTuijian = Utils.castView(view, R.id.rl_gongdi_tuijian, "field 'rlGongdiTuijian'", RelativeLayout.class);
    rlGongdiTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast type is WebView, so the layout element with this id must be a WebView, whatever the
    // field name suggests, or castView throws.
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.rvXiangguan = Utils.findRequiredViewAsType(source, R.id.rv_xiangguan, "field 'rvXiangguan'", RecyclerView.class);
    target.rvAnli = Utils.findRequiredViewAsType(source, R.id.rv_anli, "field 'rvAnli'", RecyclerView.class);
    target.rvGongdi = Utils.findRequiredViewAsType(source, R.id.rv_gongdi, "field 'rvGongdi'", RecyclerView.class);
    target.tvGongdi = Utils.findRequiredViewAsType(source, R.id.tv_gongdi, "field 'tvGongdi'", TextView.class);
    target.tvGuigeNum = Utils.findRequiredViewAsType(source, R.id.tv_guige_num, "field 'tvGuigeNum'", TextView.class);
    // rlGuige is clickable, while tvGuigeNum above is a plain text field.
    view = Utils.findRequiredView(source, R.id.rl_guige, "field 'rlGuige' and method 'onViewClicked'");
    target.rlGuige = Utils.castView(view, R.id.rl_guige, "field 'rlGuige'", RelativeLayout.class);
    rlGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    // The four clickable TextViews here follow the same find, cast, keep and listen pattern as the
    // image buttons.
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming' and method 'onViewClicked'");
    target.tvShuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    tvShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liji_xiadan, "field 'tvLijiXiadan' and method 'onViewClicked'");
    target.tvLijiXiadan = Utils.castView(view, R.id.tv_liji_xiadan, "field 'tvLijiXiadan'", TextView.class);
    tvLijiXiadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRcRate = Utils.findRequiredViewAsType(source, R.id.tv_rc_rate, "field 'tvRcRate'", TextView.class);
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tvStyleName'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvPingjiaContent = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_content, "field 'tvPingjiaContent'", TextView.class);
    target.tvAnliNum = Utils.findRequiredViewAsType(source, R.id.tv_anli_num, "field 'tvAnliNum'", TextView.class);
    target.tvGongdiNum = Utils.findRequiredViewAsType(source, R.id.tv_gongdi_num, "field 'tvGongdiNum'", TextView.class);
    // CommonTabLayout comes from the FlycoTabLayout library; the cast fails unless the layout uses
    // that class.
    target.stlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.stl_online_order, "field 'stlOnlineOrder'", CommonTabLayout.class);
    target.rlXiangqing = Utils.findRequiredViewAsType(source, R.id.rl_xiangqing, "field 'rlXiangqing'", RelativeLayout.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvGuigeXian = Utils.findRequiredViewAsType(source, R.id.tv_guige_xian, "field 'tvGuigeXian'", TextView.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    // The last clickable view. Its listener is removed last in unbind, although its field is
    // declared before the others.
    view = Utils.findRequiredView(source, R.id.rl_pingjia_1, "field 'rlPingjia1' and method 'onViewClicked'");
    target.rlPingjia1 = Utils.castView(view, R.id.rl_pingjia_1, "field 'rlPingjia1'", RelativeLayout.class);
    rlPingjia1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXian1 = Utils.findRequiredViewAsType(source, R.id.tv_xian_1, "field 'tvXian1'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.rlRongyu = Utils.findRequiredViewAsType(source, R.id.rl_rongyu, "field 'rlRongyu'", RelativeLayout.class);
    target.llAnli = Utils.findRequiredViewAsType(source, R.id.ll_anli, "field 'llAnli'", LinearLayout.class);
    target.llGongdi = Utils.findRequiredViewAsType(source, R.id.ll_gongdi, "field 'llGongdi'", LinearLayout.class);
    target.tvBaozhenghou = Utils.findRequiredViewAsType(source, R.id.tv_baozhenghou, "field 'tvBaozhenghou'", TextView.class);
    target.tvRongyuXian = Utils.findRequiredViewAsType(source, R.id.tv_rongyu_xian, "field 'tvRongyuXian'", TextView.class);
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    // The constructor ends after this lookup; unbind must clear every field set above.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the activity's fields can still be cleared after this.target is set to
    // null.
    FactoryDetailsAty target = this.target;
    // A second call finds target null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the null check above rejects any later call.
    this.target = null;

    // Nulling each field drops the activity's hold on its views. Code that reaches these fields
    // after unbind gets null.
    target.cbMainBan = null;
    target.tvFanyeShu = null;
    target.tvFuhao = null;
    target.tvMoney = null;
    target.tvDanwei = null;
    target.tvJieshao = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvMiaoshu = null;
    target.tvXiaoliang = null;
    target.nes = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivBackBlack = null;
    target.ivShareBlack = null;
    target.rlTitlewhite = null;
    target.rlMain = null;
    target.rvTicket = null;
    target.tvRonfyu = null;
    target.rvRongyu = null;
    target.rlPingjia = null;
    target.ivPingjiaHead = null;
    target.tvNickname = null;
    target.rlAnliTuijian = null;
    target.rlGongdiTuijian = null;
    target.tvWeb = null;
    target.rvXiangguan = null;
    target.rvAnli = null;
    target.rvGongdi = null;
    target.tvGongdi = null;
    target.tvGuigeNum = null;
    target.rlGuige = null;
    target.rcRate = null;
    target.tvShuoming = null;
    target.tvGuanzhu = null;
    target.tvZixun = null;
    target.tvLijiXiadan = null;
    target.tvRcRate = null;
    target.tvStyleName = null;
    target.tvPingjia = null;
    target.tvPingjiaContent = null;
    target.tvAnliNum = null;
    target.tvGongdiNum = null;
    target.stlOnlineOrder = null;
    target.rlXiangqing = null;
    target.tvStyle = null;
    target.tvGuigeXian = null;
    target.tvShenfen = null;
    target.rlPingjia1 = null;
    target.tvXian1 = null;
    target.llDetails = null;
    target.rlRongyu = null;
    target.llAnli = null;
    target.llGongdi = null;
    target.tvBaozhenghou = null;
    target.tvRongyuXian = null;
    target.llDibu = null;
    target.llClose = null;

    // Removing each listener drops the anonymous class's captured reference to the activity. Each
    // view field is nulled only after its listener is removed, since the call needs the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackBlackView.setOnClickListener(null);
    ivBackBlackView = null;
    ivShareBlackView.setOnClickListener(null);
    ivShareBlackView = null;
    rlAnliTuijianView.setOnClickListener(null);
    rlAnliTuijianView = null;
    rlGongdiTuijianView.setOnClickListener(null);
    rlGongdiTuijianView = null;
    rlGuigeView.setOnClickListener(null);
    rlGuigeView = null;
    tvShuomingView.setOnClickListener(null);
    tvShuomingView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvZixunView.setOnClickListener(null);
    tvZixunView = null;
    tvLijiXiadanView.setOnClickListener(null);
    tvLijiXiadanView = null;
    rlPingjia1View.setOnClickListener(null);
    rlPingjia1View = null;
  }
}
