/*
 * Connects LoginAty's fields to views in its layout and sends taps on ten of them to the
 * activity's onViewClicked(View). Eight of the targets also fill an activity field. tv_agreement
 * and tv_forgot_password only get a listener, so the activity holds no reference to them. Each
 * clicked view is kept in a private field so unbind() can detach its listener after clearing the
 * activity's fields. That is why unbind() clears eight fields but ten listeners.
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
 * Binds LoginAty's views and wires 10 click targets to onViewClicked().
 * unbind() releases them.
 */
public class LoginAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which is what the repeat check in unbind() tests.
   */
  private LoginAty target;

  /**
   * One field per click target, holding the view after binding so that its listener can be removed
   * later.
   */
  private View viewIvBack;

  private View viewIvEyeClose;

  private View viewEtPhonenumber;

  private View viewEtLoginPassword;

  private View viewTvLogin;

  private View viewIvWchart;

  private View viewIvQq;

  private View viewTvRegisterImmediate;

  private View viewTvAgreement;

  private View viewTvForgotPassword;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when R.id.iv_qq is not under source, and castView throws when the
    // view is not an ImageView; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    viewIvQq = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onViewClicked, so the activity must branch on the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wchart, "field 'mIvWchart' and method 'onViewClicked'");
    target.mIvWchart = Utils.castView(view, R.id.iv_wchart, "field 'mIvWchart'", ImageView.class);
    viewIvWchart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The phone and password inputs also take click listeners, so tapping a text field reaches
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.et_phonenumber, "field 'mEtPhonenumber' and method 'onViewClicked'");
    target.mEtPhonenumber = Utils.castView(view, R.id.et_phonenumber, "field 'mEtPhonenumber'", EditText.class);
    viewEtPhonenumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_login_password, "field 'mEtLoginPassword' and method 'onViewClicked'");
    target.mEtLoginPassword = Utils.castView(view, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    viewEtLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_immediate, "field 'mTvRegisterImmediate' and method 'onViewClicked'");
    target.mTvRegisterImmediate = Utils.castView(view, R.id.tv_register_immediate, "field 'mTvRegisterImmediate'", TextView.class);
    viewTvRegisterImmediate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views are looked up in this order, so a missing id stops the constructor at the first one
    // that fails and leaves the later ones unbound.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_close, "field 'ivEyeClose' and method 'onViewClicked'");
    target.ivEyeClose = Utils.castView(view, R.id.iv_eye_close, "field 'ivEyeClose'", ImageView.class);
    viewIvEyeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Described only as a method binding: the view is looked up and wired but not stored in
    // LoginAty.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_agreement, tv_forgot_password must exist in the layout even though the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onViewClicked'");
    viewTvForgotPassword = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    LoginAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight activity fields bound above are cleared; the two views bound only to the
    // method never had a field.
    target.mIvQq = null;
    target.mIvWchart = null;
    target.mIvBack = null;
    target.mEtPhonenumber = null;
    target.mEtLoginPassword = null;
    target.mTvRegisterImmediate = null;
    target.mTvLogin = null;
    target.ivEyeClose = null;

    // Detaching each listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvEyeClose.setOnClickListener(null);
    viewIvEyeClose = null;
    viewEtPhonenumber.setOnClickListener(null);
    viewEtPhonenumber = null;
    viewEtLoginPassword.setOnClickListener(null);
    viewEtLoginPassword = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvWchart.setOnClickListener(null);
    viewIvWchart = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewTvRegisterImmediate.setOnClickListener(null);
    viewTvRegisterImmediate = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
  }
}
