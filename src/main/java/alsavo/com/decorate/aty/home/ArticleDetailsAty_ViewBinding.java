/*
 * Binds an ArticleDetailsAty layout to the activity's view fields by resource id and routes seven
 * clickable views to the activity's one onViewClicked handler. The two-argument constructor does
 * all the lookups from a root view, and the one-argument form uses the activity window's decor
 * view as that root. Required lookups throw if an id is absent or the view has a different class,
 * so layout and fields must stay in step. unbind undoes the work by nulling the target, every
 * bound field and each stored listener, and it may run only once per binding.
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

import alsavo.com.decorate.R;

public class ArticleDetailsAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ArticleDetailsAty target;

  /**
   * Untyped handles to the views that got click listeners, kept so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View ivBackView;
  private View ivShareView;
  private View mIvStarView;
  private View mIvBackBlackView;
  private View mIvShareBlackView;
  private View mIvNotCollectView;
  private View mTvNotCollectView;

  @UiThread
  public ArticleDetailsAty_ViewBinding(ArticleDetailsAty target) {
    // Searching from the decor view only finds the ids once the activity's content layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsAty_ViewBinding(final ArticleDetailsAty target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found untyped first, then cast into the
    // field, then stored for unbind.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFanyeShu = Utils.findRequiredViewAsType(source, R.id.tv_fanye_shu, "field 'tvFanyeShu'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    // Split lookup and cast keep the plain View for listener removal while still checking the
    // field's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a click that arrives before clicks are re-enabled, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views call this same method, so it must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views need only a typed lookup and no stored handle.
    target.rlTitlewhite = Utils.findRequiredViewAsType(source, R.id.rl_titlewhite, "field 'rlTitlewhite'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.mCbMainBan = Utils.findRequiredViewAsType(source, R.id.cb_main_ban, "field 'mCbMainBan'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNum1 = Utils.findRequiredViewAsType(source, R.id.num_1, "field 'mNum1'", TextView.class);
    target.mNum2 = Utils.findRequiredViewAsType(source, R.id.num_2, "field 'mNum2'", TextView.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'mIvStar' and method 'onViewClicked'");
    target.mIvStar = Utils.castView(view, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    mIvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'mIvBackBlack' and method 'onViewClicked'");
    target.mIvBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'mIvBackBlack'", ImageView.class);
    mIvBackBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_black, "field 'mIvShareBlack' and method 'onViewClicked'");
    target.mIvShareBlack = Utils.castView(view, R.id.iv_share_black, "field 'mIvShareBlack'", ImageView.class);
    mIvShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The collect icon and its text label below are separate views with separate listeners, both
    // reaching the same handler.
    view = Utils.findRequiredView(source, R.id.iv_not_collect, "field 'mIvNotCollect' and method 'onViewClicked'");
    target.mIvNotCollect = Utils.castView(view, R.id.iv_not_collect, "field 'mIvNotCollect'", ImageView.class);
    mIvNotCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_collect, "field 'mTvNotCollect' and method 'onViewClicked'");
    target.mTvNotCollect = Utils.castView(view, R.id.tv_not_collect, "field 'mTvNotCollect'", TextView.class);
    mTvNotCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsAty target = this.target;
    // A second call finds the target already nulled and fails here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later unbind call hits the guard above.
    this.target = null;

    target.rlTitle = null;
    target.tvFanyeShu = null;
    target.tvWeb = null;
    target.nes = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitlewhite = null;
    target.rlMain = null;
    target.mCbMainBan = null;
    target.mTvTitle = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mTvAddTime = null;
    target.mIvStar = null;
    target.mIvBackBlack = null;
    target.mIvShareBlack = null;
    target.mIvNotCollect = null;
    target.mTvNotCollect = null;

    // The anonymous listeners hold the activity; removing them stops the views from keeping it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    mIvStarView.setOnClickListener(null);
    mIvStarView = null;
    mIvBackBlackView.setOnClickListener(null);
    mIvBackBlackView = null;
    mIvShareBlackView.setOnClickListener(null);
    mIvShareBlackView = null;
    mIvNotCollectView.setOnClickListener(null);
    mIvNotCollectView = null;
    mTvNotCollectView.setOnClickListener(null);
    mTvNotCollectView = null;
  }
}
