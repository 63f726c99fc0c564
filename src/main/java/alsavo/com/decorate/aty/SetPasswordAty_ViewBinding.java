/*
 * Connects SetPasswordAty's three fields to the code input, the back button and the confirm
 * button, and sends taps on all three to the activity's onViewClicked(View). The views are also
 * kept in private fields so unbind() can null the activity's fields and then detach the listeners.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

/**
 * Binds SetPasswordAty's views and wires 3 click targets to onViewClicked().
 * unbind() releases them.
 */
public class SetPasswordAty_ViewBinding implements Unbinder {
  /**
   * The bound activity until unbind() clears it.
   */
  private SetPasswordAty target;

  private View viewIvBack;

  private View viewEtLoginCode;

  private View viewTvCertain;

  @UiThread
  public SetPasswordAty_ViewBinding(SetPasswordAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordAty_ViewBinding(final SetPasswordAty target, View source) {
    this.target = target;

    View view;
    // Throws from findRequiredView if et_login_code is not under source, or from castView if it is
    // not an EditText.
    view = Utils.findRequiredView(source, R.id.et_login_code, "field 'mEtLoginCode' and method 'onViewClicked'");
    target.mEtLoginCode = Utils.castView(view, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    viewEtLoginCode = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which must tell the views apart itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_certain is bound last, so a missing earlier id leaves it unset when the constructor
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_certain, "field 'mTvCertain' and method 'onViewClicked'");
    target.mTvCertain = Utils.castView(view, R.id.tv_certain, "field 'mTvCertain'", TextView.class);
    viewTvCertain = view;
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
    // The local copy lets the fields be cleared after this.target becomes null.
    SetPasswordAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginCode = null;
    target.mIvBack = null;
    target.mTvCertain = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtLoginCode.setOnClickListener(null);
    viewEtLoginCode = null;
    viewTvCertain.setOnClickListener(null);
    viewTvCertain = null;
  }
}
