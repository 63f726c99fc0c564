/*
 * ButterKnife binder for MessageWebViewAty. It finds the back icon, title and WebView by id,
 * assigns them to the activity's fields, and routes clicks on the back icon and title to
 * onViewClicked. unbind reverses this by clearing the fields and the click listeners.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class MessageWebViewAty_ViewBinding implements Unbinder {
  private MessageWebViewAty target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View ivBackView;

  private View tvCenterView;

  @UiThread
  public MessageWebViewAty_ViewBinding(MessageWebViewAty target) {
    // With no root view given, the window's decor view is used to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWebViewAty_ViewBinding(final MessageWebViewAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWebViewAty target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
    target.tvWeb = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
  }
}
