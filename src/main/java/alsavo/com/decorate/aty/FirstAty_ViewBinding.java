/*
 * Fills FirstAty's viewPager and btNext by id from the layout and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view. A missing or wrongly
 * typed view fails at bind time, with the field name in the message.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class FirstAty_ViewBinding implements Unbinder {
  private FirstAty target;

  @UiThread
  public FirstAty_ViewBinding(FirstAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAty_ViewBinding(FirstAty target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'viewPager'", ViewPager.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btNext = null;
  }
}
