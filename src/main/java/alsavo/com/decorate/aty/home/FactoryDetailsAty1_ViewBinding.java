/*
 * Connects FactoryDetailsAty1 to its layout with ButterKnife. The constructor looks up each view
 * by id, stores it in the activity's fields, and gives twelve clickable views a debouncing
 * listener that forwards every click to the activity's single onViewClicked method. unbind
 * reverses this by nulling the activity fields and removing those twelve listeners. The target
 * field is the shared state that lets unbind run exactly once.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;

import alsavo.com.decorate.R;

/**
 * One instance serves one activity instance; unbind must be called at most once, and it is the
 * only method that undoes the lookups.
 */
public class FactoryDetailsAty1_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and uses that null to detect a
   * second call.
   */
  private FactoryDetailsAty1 target;

  /**
   * This field and the eleven like it keep the raw clickable views. unbind uses them to detach
   * listeners after it has already nulled the matching activity fields.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvBackBlack;

  private View viewIvShareBlack;

  private View viewRlAnliTuijian;

  private View viewRlGongdiTuijian;

  private View viewRlGuige;

  private View viewTvShuoming;

  private View viewTvGuanzhu;

  private View viewTvZixun;

  private View viewTvLijiXiadan;

  private View viewRlPingjia1;

  /**
   * Uses the activity's window decor view as the search root, so the ids are looked up across the
   * whole window. Every required view must already be in that hierarchy, or the lookups below
   * throw.
   */
  @UiThread
  public FactoryDetailsAty1_ViewBinding(FactoryDetailsAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Two kinds of lookups are used. Plain fields are found and cast in one call; clickable views
   * are found first, then cast, remembered and given a listener.
   */
  @UiThread
  public FactoryDetailsAty1_ViewBinding(final FactoryDetailsAty1 target, View source) {
    this.target = target;

    // Reused for each clickable view so that one reference can be cast, stored and given a
    // listener in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class. The quoted string is used only in that error message.
    target.cbMainBan = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'cbMainBan'", ConvenientBanner.class);
    target.tvFanyeShu = Utils.findRequiredViewAsType(source, R.id.tv_fanye_shu, "field 'tvFanyeShu'", TextView.class);
    target.tvFuhao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuhao'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    // Typed as ShapedImageView, so the layout must declare that class, not a plain ImageView.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    // The scroll container for the page, bound like any other view; nothing here attaches a
    // listener to it.
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    // Found as a plain View first so the same reference can be kept for unbind. The message names
    // both the field and the method because a missing view would break both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored before the listener is attached so unbind can later reach this exact view.
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts after a
    // click has run. Its flag is static, so rapid taps on any two of these views run only one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so onViewClicked
        // has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as a plain field with no listener; only the ids bound with "and method" in their
    // message get click handling.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The black back and share icons are bound exactly like the white ones and call the same
    // handler, so the activity decides what each id does.
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onViewClicked'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    viewIvBackBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_black, "field 'ivShareBlack' and method 'onViewClicked'");
    target.ivShareBlack = Utils.castView(view, R.id.iv_share_black, "field 'ivShareBlack'", ImageView.class);
    viewIvShareBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second title bar, separate from rl_title; both are bound only as fields here.
    target.rlTitlewhite = Utils.findRequiredViewAsType(source, R.id.rl_titlewhite, "field 'rlTitlewhite'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // The RecyclerViews are bound only as views; their adapters and layout managers have to be set
    // by the activity after binding.
    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
    target.tvRonfyu = Utils.findRequiredViewAsType(source, R.id.tv_ronfyu, "field 'tvRonfyu'", TextView.class);
    target.rvRongyu = Utils.findRequiredViewAsType(source, R.id.rv_rongyu, "field 'rvRongyu'", RecyclerView.class);
    target.rlPingjia = Utils.findRequiredViewAsType(source, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    target.ivPingjiaHead = Utils.findRequiredViewAsType(source, R.id.iv_pingjia_head, "field 'ivPingjiaHead'", ShapedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // A whole RelativeLayout row is clickable here, not just a text or icon inside it.
    view = Utils.findRequiredView(source, R.id.rl_anli_tuijian, "field 'rlAnliTuijian' and method 'onViewClicked'");
    target.rlAnliTuijian = Utils.castView(view, R.id.rl_anli_tuijian, "field 'rlAnliTuijian'", RelativeLayout.class);
    viewRlAnliTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gongdi_tuijian, "field 'rlGongdiTuijian' and method 'onViewClicked'");
    target.rlGongdiTuijian = Utils.castView(view, R.id.rl_gongdi_tuijian, "field 'rlGongdiTuijian'", RelativeLayout.class);
    viewRlGongdiTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a WebView despite the tv prefix of its name, so the layout entry for tv_web must be
    // a WebView or the lookup throws.
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.rvXiangguan = Utils.findRequiredViewAsType(source, R.id.rv_xiangguan, "field 'rvXiangguan'", RecyclerView.class);
    target.rvAnli = Utils.findRequiredViewAsType(source, R.id.rv_anli, "field 'rvAnli'", RecyclerView.class);
    target.rvGongdi = Utils.findRequiredViewAsType(source, R.id.rv_gongdi, "field 'rvGongdi'", RecyclerView.class);
    target.tvGongdi = Utils.findRequiredViewAsType(source, R.id.tv_gongdi, "field 'tvGongdi'", TextView.class);
    target.tvGuigeNum = Utils.findRequiredViewAsType(source, R.id.tv_guige_num, "field 'tvGuigeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guige, "field 'rlGuige' and method 'onViewClicked'");
    target.rlGuige = Utils.castView(view, R.id.rl_guige, "field 'rlGuige'", RelativeLayout.class);
    viewRlGuige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rating bar is a display field only; no change listener is attached here.
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming' and method 'onViewClicked'");
    target.tvShuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    viewTvShuoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    viewTvGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    viewTvZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order button goes through the same debounced path, so a quick double tap calls
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.tv_liji_xiadan, "field 'tvLijiXiadan' and method 'onViewClicked'");
    target.tvLijiXiadan = Utils.castView(view, R.id.tv_liji_xiadan, "field 'tvLijiXiadan'", TextView.class);
    viewTvLijiXiadan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRcRate = Utils.findRequiredViewAsType(source, R.id.tv_rc_rate, "field 'tvRcRate'", TextView.class);
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tvStyleName'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvPingjiaContent = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_content, "field 'tvPingjiaContent'", TextView.class);
    target.tvAnliNum = Utils.findRequiredViewAsType(source, R.id.tv_anli_num, "field 'tvAnliNum'", TextView.class);
    target.tvGongdiNum = Utils.findRequiredViewAsType(source, R.id.tv_gongdi_num, "field 'tvGongdiNum'", TextView.class);
    // A tab layout bound as a plain field; tab data and selection listeners are left to the
    // activity.
    target.stlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.stl_online_order, "field 'stlOnlineOrder'", CommonTabLayout.class);
    target.rlXiangqing = Utils.findRequiredViewAsType(source, R.id.rl_xiangqing, "field 'rlXiangqing'", RelativeLayout.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvGuigeXian = Utils.findRequiredViewAsType(source, R.id.tv_guige_xian, "field 'tvGuigeXian'", TextView.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    // The twelfth and last clickable view; its view is kept in viewRlPingjia1 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_pingjia_1, "field 'rlPingjia1' and method 'onViewClicked'");
    target.rlPingjia1 = Utils.castView(view, R.id.rl_pingjia_1, "field 'rlPingjia1'", RelativeLayout.class);
    viewRlPingjia1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups are plain fields, and any of them still throws if its id is missing
    // from the window.
    target.tvXian1 = Utils.findRequiredViewAsType(source, R.id.tv_xian_1, "field 'tvXian1'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.rlRongyu = Utils.findRequiredViewAsType(source, R.id.rl_rongyu, "field 'rlRongyu'", RelativeLayout.class);
    target.llAnli = Utils.findRequiredViewAsType(source, R.id.ll_anli, "field 'llAnli'", LinearLayout.class);
    target.llGongdi = Utils.findRequiredViewAsType(source, R.id.ll_gongdi, "field 'llGongdi'", LinearLayout.class);
    target.tvBaozhenghou = Utils.findRequiredViewAsType(source, R.id.tv_baozhenghou, "field 'tvBaozhenghou'", TextView.class);
    target.tvRongyuXian = Utils.findRequiredViewAsType(source, R.id.tv_rongyu_xian, "field 'tvRongyuXian'", TextView.class);
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after this.target is set to null.
    FactoryDetailsAty1 target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on the click views that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, the next call sees the
    // bindings as released.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any use of these
    // fields after unbind sees null.
    target.cbMainBan = null;
    target.tvFanyeShu = null;
    target.tvFuhao = null;
    target.tvMoney = null;
    target.tvDanwei = null;
    target.tvJieshao = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvMiaoshu = null;
    target.tvXiaoliang = null;
    target.nes = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivBackBlack = null;
    target.ivShareBlack = null;
    target.rlTitlewhite = null;
    target.rlMain = null;
    target.rvTicket = null;
    target.tvRonfyu = null;
    target.rvRongyu = null;
    target.rlPingjia = null;
    target.ivPingjiaHead = null;
    target.tvNickname = null;
    target.rlAnliTuijian = null;
    target.rlGongdiTuijian = null;
    target.tvWeb = null;
    target.rvXiangguan = null;
    target.rvAnli = null;
    target.rvGongdi = null;
    target.tvGongdi = null;
    target.tvGuigeNum = null;
    target.rlGuige = null;
    target.rcRate = null;
    target.tvShuoming = null;
    target.tvGuanzhu = null;
    target.tvZixun = null;
    target.tvLijiXiadan = null;
    target.tvRcRate = null;
    target.tvStyleName = null;
    target.tvPingjia = null;
    target.tvPingjiaContent = null;
    target.tvAnliNum = null;
    target.tvGongdiNum = null;
    target.stlOnlineOrder = null;
    target.rlXiangqing = null;
    target.tvStyle = null;
    target.tvGuigeXian = null;
    target.tvShenfen = null;
    target.rlPingjia1 = null;
    target.tvXian1 = null;
    target.llDetails = null;
    target.rlRongyu = null;
    target.llAnli = null;
    target.llGongdi = null;
    target.tvBaozhenghou = null;
    target.tvRongyuXian = null;
    target.llDibu = null;
    target.llClose = null;

    // Each anonymous listener captured the activity through the final target parameter, so
    // removing it breaks the reference from the view back to the activity before the view field is
    // dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBackBlack.setOnClickListener(null);
    viewIvBackBlack = null;
    viewIvShareBlack.setOnClickListener(null);
    viewIvShareBlack = null;
    viewRlAnliTuijian.setOnClickListener(null);
    viewRlAnliTuijian = null;
    viewRlGongdiTuijian.setOnClickListener(null);
    viewRlGongdiTuijian = null;
    viewRlGuige.setOnClickListener(null);
    viewRlGuige = null;
    viewTvShuoming.setOnClickListener(null);
    viewTvShuoming = null;
    viewTvGuanzhu.setOnClickListener(null);
    viewTvGuanzhu = null;
    viewTvZixun.setOnClickListener(null);
    viewTvZixun = null;
    viewTvLijiXiadan.setOnClickListener(null);
    viewTvLijiXiadan = null;
    // The last of the twelve pairs; each pair removes the listener first and then drops the stored
    // view.
    viewRlPingjia1.setOnClickListener(null);
    viewRlPingjia1 = null;
  }
}
