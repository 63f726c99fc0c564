/*
 * Looks up views under a root view, stores each one in a field of the given HomeFgt, and sends
 * clicks on fourteen of them to that fragment's single onClick method. The constructor does all
 * the lookups and listener wiring in one pass, and any missing or wrongly typed view stops it with
 * an exception. unbind undoes this: it clears the fragment's fields and detaches the listeners,
 * and it may only be called once after the constructor. The target field is shared by both methods
 * and doubles as the "still bound" flag.
 */
package alsavo.com.decorate.fgt;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;
import alsavo.com.decorate.view.VerticalTextview;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its view is torn
 * down.
 */
public class HomeFgt_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; unbind treats null as "already cleared" and
   * throws on that basis.
   */
  private HomeFgt target;

  /**
   * Each clickable view is kept here as well as in the fragment, because unbind nulls the
   * fragment's fields before it detaches listeners and still needs these references to do so.
   */
  private View tvDingweiClickView;
  private View ivXialaClickView;
  private View tvEtClickView;
  private View rlGongchangClickView;
  private View rlShejishiTuijianClickView;
  private View rlJianliTuijianClickView;
  private View rlMessageClickView;
  private View rl1ClickView;
  private View rl2ClickView;
  private View rl3ClickView;
  private View rl4ClickView;
  private View rl5ClickView;
  private View rlShejishiClickView;
  private View rlJianliClickView;

  /**
   * source is the root to search. Every lookup below goes through ButterKnife's Utils, which
   * throws IllegalStateException with the quoted description if the id is absent or the view has
   * the wrong type. So a layout that lacks any of these ids fails here, at bind time, rather than
   * with a null field later.
   */
  @UiThread
  public HomeFgt_ViewBinding(final HomeFgt target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped View is needed three times, for the cast into
    // the fragment's field, for storage here, and for setting the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dingwei, "field 'tvDingwei' and method 'onClick'");
    target.tvDingwei = Utils.castView(view, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    tvDingweiClickView = view;
    // ButterKnife's DebouncingOnClickListener instances share one enabled flag. After a click, any
    // further click on any of these views is dropped until the main thread runs the posted
    // re-enable, so two quick taps fire onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, and every clickable view below calls this same
        // method, so HomeFgt.onClick has to tell them apart by v itself, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onClick'");
    target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    ivXialaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that get no listener, so nothing about them is stored in this class.
    target.cbMainBan = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'cbMainBan'", ConvenientBanner.class);
    target.tvGundong = Utils.findRequiredViewAsType(source, R.id.tv_gundong, "field 'tvGundong'", VerticalTextview.class);
    target.rvFactory = Utils.findRequiredViewAsType(source, R.id.rv_factory, "field 'rvFactory'", RecyclerView.class);
    target.rl_gone_1 = Utils.findRequiredViewAsType(source, R.id.rl_gone_1, "field 'rl_gone_1'", RelativeLayout.class);
    target.rvStylist = Utils.findRequiredViewAsType(source, R.id.rv_stylist, "field 'rvStylist'", RecyclerView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_et, "field 'tvEt' and method 'onClick'");
    // The check here is against ImageView, so whatever view carries tv_et in the layout must be an
    // ImageView or a subclass of it for binding to succeed.
    target.tvEt = Utils.castView(view, R.id.tv_et, "field 'tvEt'", ImageView.class);
    tvEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGundong2 = Utils.findRequiredViewAsType(source, R.id.tv_gundong2, "field 'tvGundong2'", VerticalTextview.class);
    // This view is stored in rlGongchangClickView, whose name differs from the fragment field it
    // also fills.
    view = Utils.findRequiredView(source, R.id.rl_gongchang_tuijian, "field 'rlGongchangTuijian' and method 'onClick'");
    target.rlGongchangTuijian = Utils.castView(view, R.id.rl_gongchang_tuijian, "field 'rlGongchangTuijian'", RelativeLayout.class);
    rlGongchangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shejishi_tuijian, "field 'rlShejishiTuijian' and method 'onClick'");
    target.rlShejishiTuijian = Utils.castView(view, R.id.rl_shejishi_tuijian, "field 'rlShejishiTuijian'", RelativeLayout.class);
    rlShejishiTuijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jianli_tuijian, "field 'rlJianliTuijian' and method 'onClick'");
    target.rlJianliTuijian = Utils.castView(view, R.id.rl_jianli_tuijian, "field 'rlJianliTuijian'", RelativeLayout.class);
    rlJianliTuijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three views from ivXiaoxi to rlHongdian are only bound, with no listener. Of this group,
    // only rlMessage below receives clicks.
    target.ivXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    target.tvXiaoxishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxishu, "field 'tvXiaoxishu'", TextView.class);
    target.rlHongdian = Utils.findRequiredViewAsType(source, R.id.rl_hongdian, "field 'rlHongdian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ivClassN/tvTitleN pairs are plain bindings. Only the rl_1 to rl_5 containers that follow
    // them are clickable.
    target.ivClass0 = Utils.findRequiredViewAsType(source, R.id.iv_class0, "field 'ivClass0'", ImageView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivClass1 = Utils.findRequiredViewAsType(source, R.id.iv_class1, "field 'ivClass1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binding continues with ivClass3 after ivClass1. Each ivClassN/tvTitleN pair is looked up
    // independently, so the numbering here does not need to line up with rl_N.
    target.ivClass3 = Utils.findRequiredViewAsType(source, R.id.iv_class3, "field 'ivClass3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivClass4 = Utils.findRequiredViewAsType(source, R.id.iv_class4, "field 'ivClass4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivClass5 = Utils.findRequiredViewAsType(source, R.id.iv_class5, "field 'ivClass5'", ImageView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onClick'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    rl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with tvEt, this lookup requires an ImageView at tv_fat.
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rlTuwen = Utils.findRequiredViewAsType(source, R.id.rl_tuwen, "field 'rlTuwen'", RelativeLayout.class);
    target.tvZhao = Utils.findRequiredViewAsType(source, R.id.tv_zhao, "field 'tvZhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shejishi, "field 'rlShejishi' and method 'onClick'");
    target.rlShejishi = Utils.castView(view, R.id.rl_shejishi, "field 'rlShejishi'", RelativeLayout.class);
    rlShejishiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZhaoJian = Utils.findRequiredViewAsType(source, R.id.tv_zhao_jian, "field 'tvZhaoJian'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jianli, "field 'rlJianli' and method 'onClick'");
    target.rlJianli = Utils.castView(view, R.id.rl_jianli, "field 'rlJianli'", RelativeLayout.class);
    rlJianliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each layout id is resolved independently under source, so the order of these lookups affects
    // only which missing id gets reported first.
    target.llZhuangTuijian = Utils.findRequiredViewAsType(source, R.id.ll_zhuang_tuijian, "field 'llZhuangTuijian'", LinearLayout.class);
    target.llSheTuijian = Utils.findRequiredViewAsType(source, R.id.ll_she_tuijian, "field 'llSheTuijian'", LinearLayout.class);
    target.llJianTuijian = Utils.findRequiredViewAsType(source, R.id.ll_jian_tuijian, "field 'llJianTuijian'", LinearLayout.class);
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", SimpleMarqueeView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", SimpleMarqueeView.class);
    // Once this line returns, every field assigned above is non-null and the fragment can use
    // them.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the field clearing below after this.target has
    // been set to null.
    HomeFgt target = this.target;
    // A second call lands here because the first one nulled this.target, so double unbinding
    // throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is refused even if a later line in this
    // method throws.
    this.target = null;

    // Each field bound in the constructor is nulled so the fragment stops referencing the old view
    // tree. Fragment code that touches these fields after unbind sees null.
    target.tvDingwei = null;
    target.ivXiala = null;
    target.cbMainBan = null;
    target.tvGundong = null;
    target.rvFactory = null;
    target.rl_gone_1 = null;
    target.rvStylist = null;
    target.rvSupervisor = null;
    target.tvEt = null;
    target.tvGundong2 = null;
    target.rlGongchangTuijian = null;
    target.rlShejishiTuijian = null;
    target.rlJianliTuijian = null;
    target.ivXiaoxi = null;
    target.tvXiaoxishu = null;
    target.rlHongdian = null;
    target.rlMessage = null;
    target.ivClass0 = null;
    target.tvTitle0 = null;
    target.rl1 = null;
    target.ivClass1 = null;
    target.tvTitle1 = null;
    target.rl2 = null;
    target.ivClass3 = null;
    target.tvTitle3 = null;
    target.rl3 = null;
    target.ivClass4 = null;
    target.tvTitle4 = null;
    target.rl4 = null;
    target.ivClass5 = null;
    target.tvTitle5 = null;
    target.rl5 = null;
    target.tvFat = null;
    target.tv1 = null;
    target.rlTuwen = null;
    target.tvZhao = null;
    target.rlShejishi = null;
    target.tvZhaoJian = null;
    target.tv3 = null;
    target.rlJianli = null;
    target.llZhuangTuijian = null;
    target.llSheTuijian = null;
    target.llJianTuijian = null;
    target.marqueeView1 = null;
    target.marqueeView2 = null;
    target.sml = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer keep the fragment reachable. Each reference is then nulled so this binding no longer
    // holds the view either.
    tvDingweiClickView.setOnClickListener(null);
    tvDingweiClickView = null;
    ivXialaClickView.setOnClickListener(null);
    ivXialaClickView = null;
    tvEtClickView.setOnClickListener(null);
    tvEtClickView = null;
    rlGongchangClickView.setOnClickListener(null);
    rlGongchangClickView = null;
    rlShejishiTuijianClickView.setOnClickListener(null);
    rlShejishiTuijianClickView = null;
    rlJianliTuijianClickView.setOnClickListener(null);
    rlJianliTuijianClickView = null;
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
    rl4ClickView.setOnClickListener(null);
    rl4ClickView = null;
    rl5ClickView.setOnClickListener(null);
    rl5ClickView = null;
    rlShejishiClickView.setOnClickListener(null);
    rlShejishiClickView = null;
    rlJianliClickView.setOnClickListener(null);
    // After this line, every field in this class and every field bound in the constructor is null.
    rlJianliClickView = null;
  }
}
