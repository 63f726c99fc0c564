/*
 * Connects FindPasswordAty's fields to views in its layout and sends taps on five of them to the
 * activity's single onViewClicked(View). The constructor looks up each view by id and stores it in
 * the activity's field. Each clickable view is also kept in a private field here. unbind() later
 * uses those private copies to null the activity's fields and detach the listeners.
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
 * Binds FindPasswordAty's views and wires 5 click targets to onViewClicked().
 * unbind() releases them.
 */
public class FindPasswordAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null and uses that to detect a second call.
   */
  private FindPasswordAty target;

  /**
   * Each viewXxx field keeps a clicked view so that unbind() can remove its listener after the
   * activity's own field is cleared.
   */
  private View viewIvBack;

  private View viewIvEyeOpen;

  private View viewTvAcquireCode;

  private View viewTvNext;

  private View viewEtLoginCode;

  @UiThread
  public FindPasswordAty_ViewBinding(FindPasswordAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordAty_ViewBinding(final FindPasswordAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not of the given class; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every target calls the same method, so onViewClicked must tell the views apart by the
        // view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The phone number field is bound but gets no click listener.
    target.mEtPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'mEtPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'mTvAcquireCode' and method 'onViewClicked'");
    target.mTvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'mTvAcquireCode'", TextView.class);
    viewTvAcquireCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code input is clickable too, so a tap on it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_login_code, "field 'mEtLoginCode' and method 'onViewClicked'");
    target.mEtLoginCode = Utils.castView(view, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    viewEtLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for reading only, with no listener.
    target.mEtSetPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_set_password_new, "field 'mEtSetPasswordNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_open, "field 'ivEyeOpen' and method 'onViewClicked'");
    target.ivEyeOpen = Utils.castView(view, R.id.iv_eye_open, "field 'ivEyeOpen'", ImageView.class);
    viewIvEyeOpen = view;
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
    FindPasswordAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the check above.
    this.target = null;

    target.mIvBack = null;
    target.mEtPhonenumber = null;
    target.mTvAcquireCode = null;
    target.mEtLoginCode = null;
    target.mEtSetPasswordNew = null;
    target.mTvNext = null;
    target.ivEyeOpen = null;

    // Removing the listeners drops their captured references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvEyeOpen.setOnClickListener(null);
    viewIvEyeOpen = null;
    viewTvAcquireCode.setOnClickListener(null);
    viewTvAcquireCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewEtLoginCode.setOnClickListener(null);
    viewEtLoginCode = null;
  }
}
