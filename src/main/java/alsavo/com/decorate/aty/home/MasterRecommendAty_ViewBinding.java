/*
 * Connects MasterRecommendAty's annotated fields to views in its window and routes back-button
 * clicks to its onClick. unbind undoes both.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class MasterRecommendAty_ViewBinding implements Unbinder {
  private MasterRecommendAty target;

  private View viewIvBack;

  @UiThread
  public MasterRecommendAty_ViewBinding(MasterRecommendAty target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterRecommendAty_ViewBinding(final MasterRecommendAty target, View source) {
    this.target = target;

    View view;
    // This lookup is required. The description string names the field and method in the error
    // raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterRecommendAty target = this.target;
    // Clearing target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvCenter = null;
    target.sml = null;

    // Removing the listener stops the kept view from holding the listener that references the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
