/*
 * Connects FinishAty's four annotated fields to views in its layout and sends taps on cancel and
 * sure to the shared onViewClicked, passing the tapped view. Each required lookup throws if the id
 * is absent or the view has the wrong type. unbind clears the fields, detaches both listeners and
 * may run only once.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class FinishAty_ViewBinding implements Unbinder {
  private FinishAty target;

  /**
   * Both clicked views are kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View viewTvCancel;

  private View viewTvSure;

  @UiThread
  public FinishAty_ViewBinding(FinishAty target) {
    // Searches the window decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishAty_ViewBinding(final FinishAty target, View source) {
    this.target = target;

    View view;
    target.tvDialogRelieve = Utils.findRequiredViewAsType(source, R.id.tv_dialog_relieve, "field 'tvDialogRelieve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view through so onViewClicked can tell cancel from sure by its id.
        target.onViewClicked(clicked);
      }
    });
    // tv_xian is bound as a plain View, so any view type with that id is accepted.
    target.tvXian = Utils.findRequiredView(source, R.id.tv_xian, "field 'tvXian'");
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    // The debouncing listener ignores rapid repeat taps, so sure calls finish only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishAty target = this.target;
    // A second unbind throws instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogRelieve = null;
    target.tvCancel = null;
    target.tvXian = null;
    target.tvSure = null;

    // Removing the listeners drops their references to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
