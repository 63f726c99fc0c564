/*
 * Binds HistoricalAty's list and refresh layout into its fields and connects two clickable views,
 * R.id.iv_back and R.id.tv_clean, to one onViewClicked(View). The clickable views are not fields
 * of the activity; this class alone keeps them so that unbind() can remove their listeners. All
 * four lookups are required, and unbind() nulls the fields and listeners exactly once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class HistoricalAty_ViewBinding implements Unbinder {
  private HistoricalAty target;

  private View viewIvBack;

  private View viewTvClean;

  @UiThread
  public HistoricalAty_ViewBinding(HistoricalAty target) {
    // Requires the activity's content view to be set already, since lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalAty_ViewBinding(final HistoricalAty target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    // Bound to the method only, so the view is held here rather than in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared by both clickable views; the activity branches on v's id.
        target.onViewClicked(v);
      }
    });
    // Same handler as the back view; DebouncingOnClickListener drops repeat clicks that arrive in
    // quick succession.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    viewTvClean = view;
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
    HistoricalAty target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;

    // Each listener captured target, so removing it lets the activity be collected even if the
    // view outlives this binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
