/*
 * Connects EvaluateSubmitAty to its layout: the constructor looks up each view by id under the
 * given root, casts it, stores it in the matching activity field, and routes clicks on the back
 * and submit views to onViewClicked. unbind reverses this by clearing the fields and click
 * listeners; it works once per binding and throws IllegalStateException on a second call.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class EvaluateSubmitAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private EvaluateSubmitAty target;

  /**
   * Kept only so unbind can remove the click listener it attached; ivSubmitView serves the same
   * purpose for submit.
   */
  private View ivBackView;

  private View ivSubmitView;

  @UiThread
  public EvaluateSubmitAty_ViewBinding(EvaluateSubmitAty target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSubmitAty_ViewBinding(final EvaluateSubmitAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, so a missing view fails at bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'mIvSubmit' and method 'onViewClicked'");
    target.mIvSubmit = Utils.castView(view, R.id.iv_submit, "field 'mIvSubmit'", TextView.class);
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views need no listener, so each is found and cast in one step.
    target.mIvOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'mIvOrderHead'", ShapedImageView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvEvaluateText = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_text, "field 'mTvEvaluateText'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvSpecity = Utils.findRequiredViewAsType(source, R.id.tv_specity, "field 'mTvSpecity'", TextView.class);
    target.mTvSpecityText = Utils.findRequiredViewAsType(source, R.id.tv_specity_text, "field 'mTvSpecityText'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mTvServiceText = Utils.findRequiredViewAsType(source, R.id.tv_service_text, "field 'mTvServiceText'", TextView.class);
    target.mNes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'mNes'", NestedScrollView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.rcRateSpecity = Utils.findRequiredViewAsType(source, R.id.rc_rate_specity, "field 'rcRateSpecity'", RatingBar.class);
    target.rcRateService = Utils.findRequiredViewAsType(source, R.id.rc_rate_service, "field 'rcRateService'", RatingBar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSubmitAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSubmit = null;
    target.mIvOrderHead = null;
    target.mTvGrade = null;
    target.mTvEvaluateText = null;
    target.mRv = null;
    target.mTvSpecity = null;
    target.mTvSpecityText = null;
    target.mTvService = null;
    target.mTvServiceText = null;
    target.mNes = null;
    target.rcRate = null;
    target.rcRateSpecity = null;
    target.rcRateService = null;
    target.etInfo = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that reference the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
  }
}
