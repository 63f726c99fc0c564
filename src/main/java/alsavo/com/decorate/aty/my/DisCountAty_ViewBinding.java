/*
 * Binds DisCountAty's RecyclerView and SmartRefreshLayout into its fields and makes R.id.iv_back
 * call onViewClicked() when clicked. Both fields and the back view are required; a missing or
 * mistyped id makes the constructor throw. unbind() nulls the two fields and detaches the back
 * listener, and may be called once.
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

public class DisCountAty_ViewBinding implements Unbinder {
  private DisCountAty target;

  private View viewIvBack;

  @UiThread
  public DisCountAty_ViewBinding(DisCountAty target) {
    // The decor view is the search root, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisCountAty_ViewBinding(final DisCountAty target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // findRequiredViewAsType checks the type as well, so a view under R.id.sml of any class other
    // than SmartRefreshLayout fails here.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, since the back view is the only clickable view in this
        // binding.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCountAty target = this.target;
    // A null target means unbind() already ran; the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sml = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
