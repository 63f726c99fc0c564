/*
 * ButterKnife binding for Article1Aty: the constructor finds each required view in the source
 * view, stores it in the activity's fields and wires the back button to onClick; unbind nulls
 * those fields and removes the click listener.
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

public class Article1Aty_ViewBinding implements Unbinder {
  private Article1Aty target;

  private View viewIvBack;

  @UiThread
  public Article1Aty_ViewBinding(Article1Aty target) {
    // With only the activity given, the window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Article1Aty_ViewBinding(final Article1Aty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rvShu = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvShu'", RecyclerView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Article1Aty target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvShu = null;
    target.tvCenter = null;
    target.sml = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
