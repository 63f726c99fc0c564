/*
 * Connects the new-password screen's four views to the activity's fields and sends every tap on
 * them to the activity's single onViewClicked handler, which must tell the views apart by id. The
 * constructor finds each required view, stores it both in the activity and in a private field of
 * its own, and attaches a listener. unbind() then nulls the activity's fields and detaches the
 * same listeners. The order is fixed: bind once on the UI thread, then unbind at most once.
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
 * Binds SetPasswordNewAty's views and wires 4 click targets to onViewClicked().
 * unbind() releases them.
 */
public class SetPasswordNewAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that is how a later call is detected.
   */
  private SetPasswordNewAty target;

  /**
   * This field and the three view fields below keep the views that carry listeners, so unbind()
   * can still detach each listener after the activity's own fields are nulled.
   */
  private View viewEtSetPasswordNew;

  private View viewIvBack;

  private View viewTvCertain;

  private View viewIvEyeOpen;

  @UiThread
  public SetPasswordNewAty_ViewBinding(SetPasswordNewAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordNewAty_ViewBinding(final SetPasswordNewAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the message names the field
    // and the method. castView throws if the view is not an EditText. A layout lacking any of the
    // four ids therefore fails here, at bind time, rather than at first use.
    view = Utils.findRequiredView(source, R.id.et_set_password_new, "field 'mEtSetPasswordNew' and method 'onViewClicked'");
    target.mEtSetPasswordNew = Utils.castView(view, R.id.et_set_password_new, "field 'mEtSetPasswordNew'", EditText.class);
    viewEtSetPasswordNew = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method and pass the tapped view, so the handler picks
        // its branch from v.getId().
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
    view = Utils.findRequiredView(source, R.id.iv_eye_open, "field 'mIvEyeOpen' and method 'onViewClicked'");
    target.mIvEyeOpen = Utils.castView(view, R.id.iv_eye_open, "field 'mIvEyeOpen'", ImageView.class);
    viewIvEyeOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    SetPasswordNewAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the null check above rejects every later call.
    this.target = null;

    target.mEtSetPasswordNew = null;
    target.mIvBack = null;
    target.mIvEyeOpen = null;
    target.mTvCertain = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity.
    viewEtSetPasswordNew.setOnClickListener(null);
    viewEtSetPasswordNew = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCertain.setOnClickListener(null);
    viewTvCertain = null;
    viewIvEyeOpen.setOnClickListener(null);
    viewIvEyeOpen = null;
  }
}
