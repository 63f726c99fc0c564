/*
 * Connects OtherMessageAty to its layout. The constructor finds the back button, the list and the
 * refresh layout by id and stores them in the activity's fields, and back-button clicks are
 * forwarded to onClick. unbind() clears those fields and the listener, and may run only once.
 */
package alsavo.com.decorate.aty.my;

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

public class OtherMessageAty_ViewBinding implements Unbinder {
  private OtherMessageAty target;

  private View ivBackClick;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public OtherMessageAty_ViewBinding(OtherMessageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMessageAty_ViewBinding(final OtherMessageAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The listener ignores the clicked view and calls the no-argument onClick, which finishes the
    // activity.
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
    OtherMessageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.sml = null;

    // Removing the listener drops its hold on the activity before the view reference is released.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
