/*
 * Connects a MyAttentionAty's layout to its fields and sends taps on the back icon and the clean
 * text to the activity's single onViewClicked handler. The two-argument constructor finds each
 * required view by id and casts it to the field's type. It keeps the two clickable views so their
 * listeners can be removed later. unbind reverses all of this and may succeed only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import alsavo.com.decorate.R;

public class MyAttentionAty_ViewBinding implements Unbinder {
  private MyAttentionAty target;

  private View viewIvBack;

  private View viewTvClean;

  @UiThread
  public MyAttentionAty_ViewBinding(MyAttentionAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionAty_ViewBinding(final MyAttentionAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept apart from the target field because unbind nulls that field but still needs this view
    // to remove its listener.
    viewIvBack = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAty target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails loudly instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvClean = null;
    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    // Removing the listeners drops the anonymous classes' reference to the target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
  }
}
