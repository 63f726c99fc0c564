/*
 * Connects FindStylistAty to its layout. The constructor looks up each view by id and stores it in
 * the matching field, and it attaches debouncing click listeners that forward tv_1, tv_2, tv_3 and
 * iv_back to onViewClicked. The four clickable views are also kept here, so unbind can remove
 * their listeners after clearing the activity's fields. unbind may run only once, and a second
 * call throws IllegalStateException.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class FindStylistAty_ViewBinding implements Unbinder {
  private FindStylistAty target;

  /**
   * The four clickable views are held only so that unbind can clear their listeners.
   */
  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewIvBack;

  @UiThread
  public FindStylistAty_ViewBinding(FindStylistAty target) {
    // With no explicit source, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindStylistAty_ViewBinding(final FindStylistAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStylistAty target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of reaching
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rv = null;
    target.sml = null;
    target.vBg = null;
    target.ivBack = null;
    target.tvCenter = null;
    target.rlTitle = null;

    // Clearing the listeners releases their hold on the activity through target.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
