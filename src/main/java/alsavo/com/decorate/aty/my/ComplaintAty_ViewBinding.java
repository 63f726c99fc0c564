/*
 * Connects a ComplaintAty to its layout: the constructor looks up the back button, title bar,
 * submit button and edit box by id and stores them in the activity's fields. It also routes taps
 * on the back and submit buttons to the activity's onViewClicked(View). unbind reverses this by
 * clearing those fields and listeners. The binder must be built before the fields are used, and it
 * can be unbound only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class ComplaintAty_ViewBinding implements Unbinder {
  private ComplaintAty target;

  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public ComplaintAty_ViewBinding(ComplaintAty target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintAty_ViewBinding(final ComplaintAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing. The view is
    // also kept in viewIvBack so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEtEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAty target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvSubmit = null;
    target.mEtEdit = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
