/*
 * Connects WithdrawSuccessAty's annotated fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up each id under the source view and stores the view in the
 * target's field. It gives the three clickable views a debouncing listener that forwards to
 * onViewClicked and keeps those views here. unbind reverses this by clearing the target's fields
 * and the listeners, and it may be called only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class WithdrawSuccessAty_ViewBinding implements Unbinder {
  private WithdrawSuccessAty target;

  private View viewIvBack;

  private View viewIvKefu;

  private View viewTvSuccess;

  @UiThread
  public WithdrawSuccessAty_ViewBinding(WithdrawSuccessAty target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessAty_ViewBinding(final WithdrawSuccessAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    viewTvSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMiaomiao = Utils.findRequiredViewAsType(source, R.id.tv_miaomiao, "field 'tvMiaomiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessAty target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivKefu = null;
    target.tvMiaoshu = null;
    target.tvCenter = null;
    target.tvSuccess = null;
    target.tvMiaomiao = null;

    // Listeners are removed from the stored views so the views no longer refer back to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
    viewTvSuccess.setOnClickListener(null);
    viewTvSuccess = null;
  }
}
