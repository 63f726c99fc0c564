/*
 * Connects CaseAty's annotated fields to views found under a source view. The back button is wired
 * to target.onClick through a debouncing listener. unbind nulls those fields and removes the
 * listener, and it may run only once.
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

public class CaseAty_ViewBinding implements Unbinder {
  private CaseAty target;

  private View ivBackView;

  @UiThread
  public CaseAty_ViewBinding(CaseAty target) {
    // With no source given, the window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseAty_ViewBinding(final CaseAty target, View source) {
    this.target = target;

    View view;
    // The lookup fails when iv_back is absent. The description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    ivBackView = view;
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
    CaseAty target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvCenter = null;
    target.sml = null;

    // Removing the listener means the back button no longer holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
