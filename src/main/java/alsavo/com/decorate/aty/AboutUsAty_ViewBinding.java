/*
 * Connects AboutUsAty's annotated fields to the matching views by id and routes back-arrow clicks
 * to onViewClicked. Each required lookup throws if the id is absent or the view has the wrong
 * type. unbind undoes both the fields and the listener, and it may run only once.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class AboutUsAty_ViewBinding implements Unbinder {
  private AboutUsAty target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View viewIvBack;

  @UiThread
  public AboutUsAty_ViewBinding(AboutUsAty target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAty_ViewBinding(final AboutUsAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls
    // onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAty target = this.target;
    // A second unbind fails here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
    target.tvLogo = null;
    target.tvName = null;
    target.tvBanben = null;
    target.tvMiaoshu = null;

    // Removing the listener drops its reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
