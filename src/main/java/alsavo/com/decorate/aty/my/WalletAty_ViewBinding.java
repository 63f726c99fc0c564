/*
 * Connects WalletAty's annotated fields to views in a root view and sends clicks on the back,
 * question and withdraw views to its onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. The three clickable views are also kept in
 * fields so unbind can detach their listeners. unbind nulls every field and listener and clears
 * target, so a second call throws.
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

public class WalletAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private WalletAty target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View ivBackView;
  private View tvQuestionView;
  private View tvTixianView;

  @UiThread
  public WalletAty_ViewBinding(WalletAty target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAty_ViewBinding(final WalletAty target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception that carries the given field
    // description.
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", ImageView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAty target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;
    target.ivBack = null;
    target.tvQuestion = null;
    target.tvYue = null;
    target.tvTixian = null;

    // Removing the listeners drops the views' references to the activity through these callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
