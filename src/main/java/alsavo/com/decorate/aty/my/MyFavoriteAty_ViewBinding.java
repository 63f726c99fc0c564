/*
 * Binds MyFavoriteAty's SlidingTabLayout and ViewPager into its fields and connects R.id.iv_back
 * and R.id.tv_clean to one onViewClicked(View). The two clickable views are kept only here, for
 * unbind() to detach their listeners. Every lookup is required and type-checked, so the layout
 * must contain all four ids with the right view classes. unbind() releases everything once and
 * throws if called again.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import alsavo.com.decorate.R;

public class MyFavoriteAty_ViewBinding implements Unbinder {
  private MyFavoriteAty target;

  private View viewIvBack;

  private View viewTvClean;

  @UiThread
  public MyFavoriteAty_ViewBinding(MyFavoriteAty target) {
    // Binds against the decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteAty_ViewBinding(final MyFavoriteAty target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tl_online_order is missing or is not a SlidingTabLayout.
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
    // The back view is not stored in the activity, only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared with tv_clean; the handler receives the clicked view to tell them apart.
        target.onViewClicked(v);
      }
    });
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
    MyFavoriteAty target = this.target;
    // The nulled target marks the binding as released, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    // Removing each listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
