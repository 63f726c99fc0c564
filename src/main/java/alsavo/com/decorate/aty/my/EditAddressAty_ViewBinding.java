/*
 * Wires an EditAddressAty to its layout: the constructor finds six views by id under the given
 * root and stores them in the activity's fields. It attaches debounced click listeners to the back
 * button, save button and area label, and each forwards the tapped view to onViewClicked(View) so
 * the activity can switch on its id. The binder keeps the three clickable views in its own fields,
 * so unbind can detach their listeners after nulling the activity's fields.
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

public class EditAddressAty_ViewBinding implements Unbinder {
  private EditAddressAty target;

  private View viewIvBack;

  private View viewTvSave;

  private View viewTvArea;

  @UiThread
  public EditAddressAty_ViewBinding(EditAddressAty target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressAty_ViewBinding(final EditAddressAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener drops a tap that arrives before the previous click has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtHostName = Utils.findRequiredViewAsType(source, R.id.et_host_name, "field 'mEtHostName'", EditText.class);
    target.mEtPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'mEtPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAreaInfo = Utils.findRequiredViewAsType(source, R.id.et_area_info, "field 'mEtAreaInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressAty target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvSave = null;
    target.mEtHostName = null;
    target.mEtPhonenumber = null;
    target.mTvArea = null;
    target.mEtAreaInfo = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
  }
}
