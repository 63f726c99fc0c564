/*
 * Binds EvaluateAty's back icon, list and refresh layout by id, and forwards debounced back-icon
 * clicks to onClick; unbind may run only once and clears those fields and the listener.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class EvaluateAty_ViewBinding implements Unbinder {
  private EvaluateAty target;

  private View ivBackView;

  @UiThread
  public EvaluateAty_ViewBinding(EvaluateAty target) {
    // Searches from the activity's decor view, so the ids may be anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAty_ViewBinding(final EvaluateAty target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same instance is stored for the field, receives the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAty target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.sml = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
