/*
 * Wires the views of SelectCityAgainAty's layout into the activity's fields and sends taps on five
 * of them to its onViewClicked method. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the target. The five clickable views are also kept
 * in this class. unbind then nulls every field and detaches every listener. unbind may run only
 * once per binding, because the cleared target is what marks a second call.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

/**
 * Holds the activity until unbind and the five clickable views until their listeners are removed.
 */
public class SelectCityAgainAty_ViewBinding implements Unbinder {
  private SelectCityAgainAty target;

  /**
   * Held apart from the target's fields so that unbind can still reach each clickable view after
   * it has nulled those fields.
   */
  private View llCloseClickView;
  private View ivCloseClickView;
  private View tvBrandClickView;
  private View tvTypeClickView;
  private View tvShiClickView;

  @UiThread
  public SelectCityAgainAty_ViewBinding(SelectCityAgainAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityAgainAty_ViewBinding(final SelectCityAgainAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted text
    // names the field and method in that error. The same view then gets both the field assignment
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseClickView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a double tap calls onViewClicked once. All five clickable views call the same target method
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and cast in one step; vBrand stays a plain View, so
    // it needs no cast.
    target.vBrand = Utils.findRequiredView(source, R.id.v_brand, "field 'vBrand'");
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vType = Utils.findRequiredView(source, R.id.v_type, "field 'vType'");
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvSheng = Utils.findRequiredViewAsType(source, R.id.rv_sheng, "field 'rvSheng'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shi, "field 'tvShi' and method 'onViewClicked'");
    target.tvShi = Utils.castView(view, R.id.tv_shi, "field 'tvShi'", TextView.class);
    tvShiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vShi = Utils.findRequiredView(source, R.id.v_shi, "field 'vShi'");
    target.llShi = Utils.findRequiredViewAsType(source, R.id.ll_shi, "field 'llShi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second call hits the null
    // check and throws instead of clearing twice.
    SelectCityAgainAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.ivClose = null;
    target.tvBrand = null;
    target.vBrand = null;
    target.llBrand = null;
    target.tvType = null;
    target.vType = null;
    target.llType = null;
    target.rv = null;
    target.rvSheng = null;
    target.rvCity = null;
    target.tvShi = null;
    target.vShi = null;
    target.llShi = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so these
    // views no longer keep it reachable.
    llCloseClickView.setOnClickListener(null);
    llCloseClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvBrandClickView.setOnClickListener(null);
    tvBrandClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvShiClickView.setOnClickListener(null);
    tvShiClickView = null;
  }
}
