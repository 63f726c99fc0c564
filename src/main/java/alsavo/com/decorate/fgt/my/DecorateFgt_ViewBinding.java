/*
 * Sets DecorateFgt's rv and sml to views found under the given root, and nulls them in unbind
 * after first clearing its own target.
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

public class DecorateFgt_ViewBinding implements Unbinder {
  private DecorateFgt target;

  @UiThread
  public DecorateFgt_ViewBinding(DecorateFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateFgt target = this.target;
    // The target is cleared before the fields, so a repeated unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;
  }
}
