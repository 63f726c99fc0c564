/*
 * Wires CaseDetailsAty to its layout. The constructor looks up each required view by id, casts it
 * and stores it in the activity's fields. For six clickable views it installs a debouncing
 * listener that forwards every click to the single onViewClicked(View) handler, which receives the
 * clicked view and must tell the clicks apart from it. Those six views are also kept here so
 * unbind can detach their listeners later. unbind may run only once after construction; it clears
 * the activity's view fields and the click listeners.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import alsavo.com.decorate.R;

public class CaseDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CaseDetailsAty target;

  /**
   * These six View fields hold the clickable views only so unbind can remove their click
   * listeners; each one is assigned in the constructor right where its listener is set.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivShoucangView;

  private View ivBackBlackView;

  private View ivShareBlackView;

  private View rlShoucangView;

  @UiThread
  public CaseDetailsAty_ViewBinding(CaseDetailsAty target) {
    // Uses the window's decor view as the search root, so each id only has to exist somewhere in
    // the activity's whole window; the two-argument constructor does the actual work.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailsAty_ViewBinding(final CaseDetailsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.cbMainBan = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'cbMainBan'", ConvenientBanner.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFanyeShu = Utils.findRequiredViewAsType(source, R.id.tv_fanye_shu, "field 'tvFanyeShu'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    // A view that is both a field and a click target is first found as a plain View and then cast
    // for the field, so the same instance is the one that gets the listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can branch on its id;
    // the same pattern repeats for share, collect, black back, black share and the collect row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitlewhite = Utils.findRequiredViewAsType(source, R.id.rl_titlewhite, "field 'rlTitlewhite'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShoucangNum = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_num, "field 'tvShoucangNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onViewClicked'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    ivBackBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_black, "field 'ivShareBlack' and method 'onViewClicked'");
    target.ivShareBlack = Utils.castView(view, R.id.iv_share_black, "field 'ivShareBlack'", ImageView.class);
    ivShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNotCollect = Utils.findRequiredViewAsType(source, R.id.iv_not_collect, "field 'ivNotCollect'", ImageView.class);
    target.tvNotCollect = Utils.findRequiredViewAsType(source, R.id.tv_not_collect, "field 'tvNotCollect'", TextView.class);
    // rl_shoucang has no field in the activity, only a click handler, so it is kept here alone and
    // never cast.
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "method 'onViewClicked'");
    rlShoucangView = view;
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
    CaseDetailsAty target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the check above fails on any later call even if one of
    // those steps throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on,
    // and any later use of them hits a null.
    target.cbMainBan = null;
    target.rlTitle = null;
    target.tvFanyeShu = null;
    target.tvWeb = null;
    target.nes = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitlewhite = null;
    target.rlMain = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.ivShoucang = null;
    target.tvShoucangNum = null;
    target.ivBackBlack = null;
    target.ivShareBlack = null;
    target.ivNotCollect = null;
    target.tvNotCollect = null;

    // Removing each listener drops the reference to the activity that the view held through the
    // anonymous listener; the stored view is then released too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    ivBackBlackView.setOnClickListener(null);
    ivBackBlackView = null;
    ivShareBlackView.setOnClickListener(null);
    ivShareBlackView = null;
    rlShoucangView.setOnClickListener(null);
    rlShoucangView = null;
  }
}
