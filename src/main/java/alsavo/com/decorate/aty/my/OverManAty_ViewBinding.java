/*
 * Binds OverManAty's views: four clickable TextViews, a clickable ImageView, a clickable plain
 * View, a back view, two RecyclerViews and a SmartRefreshLayout. All seven clickable views share
 * one onViewClicked(View), so the activity decides what each click does from v's id. Six of the
 * clickable views are also stored in activity fields; the back view is kept only in this class.
 * Every id is required and, where a type is given, checked, so a missing or mistyped view stops
 * the constructor with an exception. unbind() nulls nine activity fields and removes seven
 * listeners, and may run only once.
 */
package alsavo.com.decorate.aty.my;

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

public class OverManAty_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); later calls see null and throw.
   */
  private OverManAty target;

  /**
   * The seven view fields of this class mirror exactly the views that receive a listener, which is
   * what unbind() iterates over.
   */
  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  private View viewIvXiala;

  private View viewVBg;

  /**
   * The back view has no activity field, so this is its only reference.
   */
  private View viewIvBack;

  @UiThread
  public OverManAty_ViewBinding(OverManAty target) {
    // Lookups start at the decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverManAty_ViewBinding(final OverManAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this string if R.id.tv_1 is absent,
    // naming the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, before a listener is attached.
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls this same method with itself as v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to ImageView, unlike the four TextViews above, but it goes to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onViewClicked'");
    target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    viewIvXiala = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv, sml and rvOption get no listeners, so they need no matching view fields here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    // A second RecyclerView, looked up separately from rv under R.id.rv_option.
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg' and method 'onViewClicked'");
    // Stored as a plain View with no castView call, so any view class under R.id.v_bg is accepted.
    target.vBg = view;
    viewVBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to the method only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    OverManAty target = this.target;
    // Protects against a double release; by the second call every view field here is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are nulled, including the three views that had no listener.
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ivXiala = null;
    target.rv = null;
    target.sml = null;
    target.rvOption = null;
    target.vBg = null;

    // Listeners are removed for all seven clickable views, in the same order they were set, so
    // none keeps the activity reachable through its captured target.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewIvXiala.setOnClickListener(null);
    viewIvXiala = null;
    viewVBg.setOnClickListener(null);
    viewVBg = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
