/*
 * Binds MyFgt's view fields and click handlers to an inflated view tree, and later releases them.
 * The constructor finds each id in the source view, casts the view to the field's type and assigns
 * it to the target fragment. Ten of these views also get a click listener that forwards to
 * target.onViewClicked, and each of them is kept in a field of its own so unbind can detach its
 * listener. unbind nulls every target field and every saved view and may be called only once,
 * since a second call throws. Both the constructor and unbind are marked for the UI thread.
 */
package alsavo.com.decorate.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class MyFgt_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Finding it null is how a second unbind call is detected.
   */
  private MyFgt target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. By that point the target's
   * own fields have already been set to null.
   */
  private View viewTvName;

  private View viewIvSetting;

  private View viewLlQianbao;

  private View viewLlYouhuiquan;

  private View viewLlShoucang;

  private View viewLlGuanzhu;

  private View viewTvZhuangxiu;

  private View viewTvZuji;

  private View viewTvDizhi;

  private View viewTvYaoqing;

  @UiThread
  public MyFgt_ViewBinding(final MyFgt target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapedImageView.class);
    // Reused for each clickable view: it is looked up once, cast into the fragment field and saved
    // for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap triggers onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as tvId get no listener and are not kept for unbind.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlHead and tvWallet are bound as fields only; neither one reaches onViewClicked.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'llQianbao' and method 'onViewClicked'");
    target.llQianbao = Utils.castView(view, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    viewLlQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan' and method 'onViewClicked'");
    target.llYouhuiquan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    viewLlYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    viewLlShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGaunzhu = Utils.findRequiredViewAsType(source, R.id.tv_gaunzhu, "field 'tvGaunzhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    viewLlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu' and method 'onViewClicked'");
    target.tvZhuangxiu = Utils.castView(view, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    viewTvZhuangxiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuji, "field 'tvZuji' and method 'onViewClicked'");
    target.tvZuji = Utils.castView(view, R.id.tv_zuji, "field 'tvZuji'", TextView.class);
    viewTvZuji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
    target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    viewTvDizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onViewClicked'");
    target.tvYaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    viewTvYaoqing = view;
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
    MyFgt target = this.target;
    // The first call sets target to null, so any later call fails here instead of clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to the view tree, so those views
    // can be collected once the fragment's view is destroyed.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.ivSetting = null;
    target.rlHead = null;
    target.tvWallet = null;
    target.llQianbao = null;
    target.tvYouhuiquan = null;
    target.llYouhuiquan = null;
    target.tvShoucang = null;
    target.llShoucang = null;
    target.tvGaunzhu = null;
    target.llGuanzhu = null;
    target.tvZhuangxiu = null;
    target.tvZuji = null;
    target.tvDizhi = null;
    target.tvYaoqing = null;

    // The listener is removed from each saved view, so the views no longer reach the fragment
    // through the anonymous listener classes.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlQianbao.setOnClickListener(null);
    viewLlQianbao = null;
    viewLlYouhuiquan.setOnClickListener(null);
    viewLlYouhuiquan = null;
    viewLlShoucang.setOnClickListener(null);
    viewLlShoucang = null;
    viewLlGuanzhu.setOnClickListener(null);
    viewLlGuanzhu = null;
    viewTvZhuangxiu.setOnClickListener(null);
    viewTvZhuangxiu = null;
    viewTvZuji.setOnClickListener(null);
    viewTvZuji = null;
    viewTvDizhi.setOnClickListener(null);
    viewTvDizhi = null;
    viewTvYaoqing.setOnClickListener(null);
    viewTvYaoqing = null;
  }
}
