/*
 * Connects BindPhoneAty's annotated fields to the views found by id and routes clicks on the back,
 * get-code and submit views to onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor searches from the activity window's decor view. A missing id or a view of the wrong
 * type raises an exception whose message names the field. Clicks go through
 * DebouncingOnClickListener, which guards against rapid repeat clicks.
 */
package alsavo.com.decorate.aty.my;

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

public class BindPhoneAty_ViewBinding implements Unbinder {
  private BindPhoneAty target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  private View viewIvBack;

  private View viewTvAcquireCode;

  private View viewTvXia;

  @UiThread
  public BindPhoneAty_ViewBinding(BindPhoneAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneAty_ViewBinding(final BindPhoneAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener calls through the captured target, so it keeps reaching the activity until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'etPhonenumber'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_acquire_code, "field 'tvAcquireCode' and method 'onViewClicked'");
    target.tvAcquireCode = Utils.castView(view, R.id.tv_acquire_code, "field 'tvAcquireCode'", TextView.class);
    viewTvAcquireCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xia, "field 'tvXia' and method 'onViewClicked'");
    target.tvXia = Utils.castView(view, R.id.tv_xia, "field 'tvXia'", TextView.class);
    viewTvXia = view;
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
    BindPhoneAty target = this.target;
    // unbind may run only once: target is read locally and then cleared, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhonenumber = null;
    target.etLoginCode = null;
    target.tvAcquireCode = null;
    target.tvXia = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // onViewClicked.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAcquireCode.setOnClickListener(null);
    viewTvAcquireCode = null;
    viewTvXia.setOnClickListener(null);
    viewTvXia = null;
  }
}
