/*
 * Wires PlaceOrderAty's fields to the views in its layout and routes clicks on four of them to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and puts a
 * debouncing click listener on the clickable ones. It keeps those four views so that unbind can
 * detach their listeners later. unbind clears every bound field and listener and can succeed only
 * once per binding.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class PlaceOrderAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PlaceOrderAty target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View kongbaiView;
  private View jiaView;
  private View jianView;
  private View xiadanView;

  @UiThread
  public PlaceOrderAty_ViewBinding(PlaceOrderAty target) {
    // With no source view given, the activity window's decor view is searched, so the lookups
    // cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderAty_ViewBinding(final PlaceOrderAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so a layout mismatch shows up here instead of as a null field later.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tv_shu, "field 'tvShu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kongbai, "field 'tvKongbai' and method 'onViewClicked'");
    target.tvKongbai = Utils.castView(view, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    kongbaiView = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a quick
    // double tap from, for example, placing the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBiaohao = Utils.findRequiredViewAsType(source, R.id.tv_biaohao, "field 'tvBiaohao'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", Button.class);
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", Button.class);
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiadan, "field 'tvXiadan' and method 'onViewClicked'");
    target.tvXiadan = Utils.castView(view, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    xiadanView = view;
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
    PlaceOrderAty target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderHead = null;
    target.tvName = null;
    target.tvShu = null;
    target.tvKongbai = null;
    target.tvBiaohao = null;
    target.tvJine = null;
    target.btnJia = null;
    target.btnJian = null;
    target.tvXiadan = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    kongbaiView.setOnClickListener(null);
    kongbaiView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    xiadanView.setOnClickListener(null);
    xiadanView = null;
  }
}
