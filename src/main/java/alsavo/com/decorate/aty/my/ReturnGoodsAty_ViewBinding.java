/*
 * Binds ReturnGoodsAty's views through ButterKnife: the constructor finds each view by id in the
 * source view and assigns it to the activity's field. By default the source is the window's decor
 * view. Four views, back, service, submit and reason, also get click listeners that call
 * onViewClicked, and they are kept so unbind can detach those listeners. unbind nulls every bound
 * field and listener and works once; a second call throws IllegalStateException.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class ReturnGoodsAty_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private ReturnGoodsAty target;

  /**
   * Kept only so unbind can remove the click listener set on it; the same holds for the next three
   * view fields.
   */
  private View ivBackView;

  private View ivKefuView;

  private View tvSubmitView;

  private View rlTuikuanView;

  @UiThread
  public ReturnGoodsAty_ViewBinding(ReturnGoodsAty target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsAty_ViewBinding(final ReturnGoodsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, with the quoted field and method names in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'mIvKefu' and method 'onViewClicked'");
    target.mIvKefu = Utils.castView(view, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step; a missing view or a wrong type
    // fails at bind time.
    target.mIvOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'mIvOrderHead'", ShapedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'mNes'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tvStyleName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvTuikuanResu = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_resu, "field 'tvTuikuanResu'", TextView.class);
    target.tvMoreJine = Utils.findRequiredViewAsType(source, R.id.tv_more_jine, "field 'tvMoreJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tuikuan, "field 'rlTuikuan' and method 'onViewClicked'");
    target.rlTuikuan = Utils.castView(view, R.id.rl_tuikuan, "field 'rlTuikuan'", RelativeLayout.class);
    rlTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTuiJine = Utils.findRequiredViewAsType(source, R.id.et_tui_jine, "field 'etTuiJine'", EditText.class);
    target.etTuikuanRes = Utils.findRequiredViewAsType(source, R.id.et_tuikuan_res, "field 'etTuikuanRes'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsAty target = this.target;
    // Guards against a second unbind, since the fields and stored views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvKefu = null;
    target.mIvOrderHead = null;
    target.mTvName = null;
    target.mTvStyle = null;
    target.mRlHead = null;
    target.mTvStatus = null;
    target.mTvRefund = null;
    target.mTvRefundNum = null;
    target.mTvUpload = null;
    target.mRv = null;
    target.mNes = null;
    target.mTvSubmit = null;
    target.tvShenfen = null;
    target.tvStyleName = null;
    target.tvOrderState = null;
    target.tvTuikuanResu = null;
    target.tvMoreJine = null;
    target.rlTuikuan = null;
    target.etTuiJine = null;
    target.etTuikuanRes = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // activity through onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlTuikuanView.setOnClickListener(null);
    rlTuikuanView = null;
  }
}
