/*
 * Binds a BaseInfoAty layout to the activity's view fields by resource id and wires three
 * clickable views (back, contract and submit) to the activity's onViewClicked. The two-argument
 * constructor does the lookups from a root view, and the one-argument form roots them at the
 * activity window's decor view. Required lookups throw when an id is absent or the view is of
 * another class. unbind nulls the target and every bound field and detaches each stored listener,
 * and it may run only once.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class BaseInfoAty_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind so that a repeat call can be detected.
   */
  private BaseInfoAty target;

  /**
   * Plain View handles of the clickable views, kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvHetongView;
  private View submitView;

  @UiThread
  public BaseInfoAty_ViewBinding(BaseInfoAty target) {
    // The decor view holds the ids only after the activity's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoAty_ViewBinding(final BaseInfoAty target, View source) {
    this.target = target;

    View view;
    // Found untyped, then cast into the field, so the plain View stays available for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed lookup only: these views get no listener and need no stored handle.
    target.rvHetong = Utils.findRequiredViewAsType(source, R.id.rv_hetong, "field 'rvHetong'", RecyclerView.class);
    target.rvPro = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'rvPro'", RecyclerView.class);
    target.tvFukuanFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_fangshi, "field 'tvFukuanFangshi'", TextView.class);
    target.tvYMoney = Utils.findRequiredViewAsType(source, R.id.tv_y_money, "field 'tvYMoney'", TextView.class);
    target.tvLandName = Utils.findRequiredViewAsType(source, R.id.tv_land_name, "field 'tvLandName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseStyle'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    // The contract link routes to the same handler as back and submit, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_hetong, "field 'tvHetong' and method 'onViewClicked'");
    target.tvHetong = Utils.castView(view, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
    tvHetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit view is bound here even when the activity later hides it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGongName = Utils.findRequiredViewAsType(source, R.id.tv_gong_name, "field 'tvGongName'", TextView.class);
    target.tvGongPhone = Utils.findRequiredViewAsType(source, R.id.tv_gong_phone, "field 'tvGongPhone'", TextView.class);
    target.tvYeName = Utils.findRequiredViewAsType(source, R.id.tv_ye_name, "field 'tvYeName'", TextView.class);
    target.tvYePhone = Utils.findRequiredViewAsType(source, R.id.tv_ye_phone, "field 'tvYePhone'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llYezhuInfo = Utils.findRequiredViewAsType(source, R.id.ll_yezhu_info, "field 'llYezhuInfo'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoAty target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvHetong = null;
    target.rvPro = null;
    target.tvFukuanFangshi = null;
    target.tvYMoney = null;
    target.tvLandName = null;
    target.tvAddress = null;
    target.tvMianji = null;
    target.tvHouseStyle = null;
    target.tvQian = null;
    target.tvHetong = null;
    target.submit = null;
    target.tvGongName = null;
    target.tvGongPhone = null;
    target.tvYeName = null;
    target.tvYePhone = null;
    target.rlTitle = null;
    target.llYezhuInfo = null;
    target.llContent = null;

    // The listeners capture the activity, so detaching them keeps the views from holding it after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHetongView.setOnClickListener(null);
    tvHetongView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
