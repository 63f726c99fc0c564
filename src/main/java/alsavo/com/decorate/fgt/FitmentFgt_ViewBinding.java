/*
 * Connects a FitmentFgt to its inflated layout: the constructor fills the fragment's three view
 * fields and keeps the two tappable views so unbind() can detach them later. Construction and
 * unbind() bracket the fragment's view lifetime; in between, target holds the fragment.
 */
package alsavo.com.decorate.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

/**
 * Binds FitmentFgt's views and wires 2 click targets to onClick().
 * unbind() releases them.
 */
public class FitmentFgt_ViewBinding implements Unbinder {
  private FitmentFgt target;

  /**
   * Kept only so unbind() can remove the listener; the fragment has no field for this view.
   */
  private View viewRlChakan;

  private View viewIvSearch;

  @UiThread
  public FitmentFgt_ViewBinding(final FitmentFgt target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing or has another type; the quoted text
    // names the field in that message.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvHeng = Utils.findRequiredViewAsType(source, R.id.rv_heng, "field 'rvHeng'", RecyclerView.class);
    target.rvShu = Utils.findRequiredViewAsType(source, R.id.rv_shu, "field 'rvShu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_chakan, "method 'onClick'");
    viewRlChakan = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the fragment's fields are still
    // reached through the local.
    FitmentFgt target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.rvHeng = null;
    target.rvShu = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    viewRlChakan.setOnClickListener(null);
    viewRlChakan = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
