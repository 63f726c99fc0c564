/*
 * Connects an OrderAty's layout to its fields and sends taps on the back and customer-service
 * icons to the activity's onViewClicked. The constructor finds each required view by id and casts
 * it to its field type. It keeps the clickable views so unbind can later clear their listeners,
 * and it nulls the activity's fields. unbind works only once; a second call throws.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import alsavo.com.decorate.R;

public class OrderAty_ViewBinding implements Unbinder {
  private OrderAty target;

  private View viewIvBack;

  private View viewTvKefu;

  @UiThread
  public OrderAty_ViewBinding(OrderAty target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAty_ViewBinding(final OrderAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    // This cast expects an ImageView even though the id starts with tv_, so the layout element
    // must be an ImageView.
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", ImageView.class);
    viewTvKefu = view;
    // Debounced so a fast double tap reaches onViewClicked once.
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
    OrderAty target = this.target;
    // Clearing the target first marks the bindings as released before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvKefu = null;
    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    // Removing the listeners releases the anonymous classes holding the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
