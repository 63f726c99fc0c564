/*
 * Connects RegisterAty's fields to views in its layout and sends taps on six of them to the
 * activity's onViewClicked(View). Three inputs are bound as fields only: the new password, the
 * code and the phone number. Each clicked view is also kept in a private field here. unbind() uses
 * those to remove the listeners after it has nulled all nine activity fields.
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
 * Binds RegisterAty's views and wires 6 click targets to onViewClicked().
 * unbind() releases them.
 */
public class RegisterAty_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind() clears it.
   */
  private RegisterAty target;

  /**
   * Private copies of the six clicked views, needed by unbind() to detach their listeners.
   */
  private View viewIvBack;

  private View viewTvNext;

  private View viewTvAcquireCode;

  private View viewTvAgree;

  private View viewIvEyeOpen;

  private View viewTvAgreement;

  @UiThread
  public RegisterAty_ViewBinding(RegisterAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and throws if et_set_password_new is
    // missing or is not an EditText.
    target.etSetPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_set_password_new, "field 'etSetPasswordNew'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same view can be
    // stored both in the activity and here.
    view = Utils.findRequiredView(source, R.id.iv_eye_open, "field 'ivEyeOpen' and method 'onViewClicked'");
    target.ivEyeOpen = Utils.castView(view, R.id.iv_eye_open, "field 'ivEyeOpen'", ImageView.class);
    viewIvEyeOpen = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the six listeners calls this one method, so it must branch on the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    // Bound with no listener, so taps on these inputs are not routed to onViewClicked.
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    target.mEtPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'mEtPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'mTvAcquireCode' and method 'onViewClicked'");
    target.mTvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'mTvAcquireCode'", TextView.class);
    viewTvAcquireCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_agree is bound last; if any earlier id is missing, the throw stops binding before this
    // point and leaves this field unset.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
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
    // Kept in a local because this.target is nulled before the fields are cleared.
    RegisterAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are cleared, including the three bound without a listener.
    target.etSetPasswordNew = null;
    target.ivEyeOpen = null;
    target.mEtLoginCode = null;
    target.mEtPhonenumber = null;
    target.mIvBack = null;
    target.mTvAcquireCode = null;
    target.mTvAgreement = null;
    target.mTvNext = null;
    target.tvAgree = null;

    // Removing the listeners releases the activity that each one captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvAcquireCode.setOnClickListener(null);
    viewTvAcquireCode = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewIvEyeOpen.setOnClickListener(null);
    viewIvEyeOpen = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
