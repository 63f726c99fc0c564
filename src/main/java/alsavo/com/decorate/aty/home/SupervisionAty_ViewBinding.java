/*
 * Looks up SupervisionAty's back button, list, refresh layout and title in a source view and
 * stores each in the activity's fields, so the activity can use them after construction. The
 * one-argument constructor passes the window's decor view as the source, so the content view must
 * already be set; a missing id makes the lookup fail.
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

/**
 * Binds SupervisionAty's views and wires 1 click target to onClick().
 * unbind() releases them.
 */
public class SupervisionAty_ViewBinding implements Unbinder {
  private SupervisionAty target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View viewIvBack;

  @UiThread
  public SupervisionAty_ViewBinding(SupervisionAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionAty_ViewBinding(final SupervisionAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a rapid second tap is dropped and onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisionAty target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.sml = null;
    target.tvCenter = null;

    // Detaching stops a late tap from calling onClick on an unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
