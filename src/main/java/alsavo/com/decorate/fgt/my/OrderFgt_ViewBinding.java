/*
 * Connects OrderFgt's rvOrder and sml fields to views in the inflated layout and clears them
 * again. OrderFgt.onCreateView creates it through ButterKnife.bind, and onDestroyView calls
 * unbind.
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

public class OrderFgt_ViewBinding implements Unbinder {
  private OrderFgt target;

  @UiThread
  public OrderFgt_ViewBinding(OrderFgt target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view has another type, so a wrong
    // layout fails at bind time.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFgt target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.sml = null;
  }
}
