/*
 * Sets CaseFgt's rv and sml to views found under the given root, and nulls them again in unbind,
 * after which the fragment no longer holds them.
 */
package alsavo.com.decorate.fgt.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class CaseFgt_ViewBinding implements Unbinder {
  private CaseFgt target;

  @UiThread
  public CaseFgt_ViewBinding(CaseFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name goes into that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseFgt target = this.target;
    // target is cleared before the fields, so a second unbind fails here with
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;
  }
}
