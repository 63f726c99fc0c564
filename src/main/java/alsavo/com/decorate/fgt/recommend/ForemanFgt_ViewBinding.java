/*
 * Binds ForemanFgt's rv and sml fields to the views with those ids under the given root, failing
 * when either view is missing or of another type. unbind sets both fields to null again.
 */
package alsavo.com.decorate.fgt.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class ForemanFgt_ViewBinding implements Unbinder {
  private ForemanFgt target;

  @UiThread
  public ForemanFgt_ViewBinding(ForemanFgt target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForemanFgt target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;
  }
}
