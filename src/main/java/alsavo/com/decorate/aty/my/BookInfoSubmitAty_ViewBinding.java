/*
 * Looks up each view of BookInfoSubmitAty by id, assigns it to the matching activity field, and
 * attaches a debouncing click listener to the eight ids listed in the activity's @OnClick, each
 * forwarding to onViewClicked. Plain fields use findRequiredViewAsType; clickable ones are found
 * with findRequiredView, cast for the field and kept in a view member so unbind can detach the
 * listener. unbind reverses everything in two passes, fields first and listeners second, and may
 * run only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

public class BookInfoSubmitAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private BookInfoSubmitAty target;

  /**
   * Each of these view members holds one clickable view only so unbind can clear its listener;
   * nothing else in this class reads them.
   */
  private View viewIvBack;

  private View viewTvCusname;

  private View viewTvPhonenum;

  private View viewTvAddress;

  private View viewIvOrderHead;

  private View viewBtnJia;

  private View viewBtnJian;

  private View viewTvCommit;

  /**
   * Convenience form that searches from the window's decor view, so the activity's layout must
   * already be in the window for the ids to be found.
   */
  @UiThread
  public BookInfoSubmitAty_ViewBinding(BookInfoSubmitAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup passes a description naming the field, and the method for clickable ids, so a
   * missing id or wrong type raises an exception that points at the right member.
   */
  @UiThread
  public BookInfoSubmitAty_ViewBinding(final BookInfoSubmitAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the same untyped view is
    // needed both for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The listener calls through the captured target rather than this.target, so it keeps reaching
    // the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cusname, "field 'mTvCusname' and method 'onViewClicked'");
    target.mTvCusname = Utils.castView(view, R.id.tv_cusname, "field 'mTvCusname'", TextView.class);
    viewTvCusname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phonenum, "field 'mTvPhonenum' and method 'onViewClicked'");
    target.mTvPhonenum = Utils.castView(view, R.id.tv_phonenum, "field 'mTvPhonenum'", TextView.class);
    viewTvPhonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_head, "field 'mIvOrderHead' and method 'onViewClicked'");
    // The head image is cast to ShapedImageView, so the view at iv_order_head must be of that
    // class or the cast throws.
    target.mIvOrderHead = Utils.castView(view, R.id.iv_order_head, "field 'mIvOrderHead'", ShapedImageView.class);
    viewIvOrderHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'mRcRate'", RatingBar.class);
    target.mRlFiveStar = Utils.findRequiredViewAsType(source, R.id.rl_five_star, "field 'mRlFiveStar'", RelativeLayout.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mTvExperienceAge = Utils.findRequiredViewAsType(source, R.id.tv_experience_age, "field 'mTvExperienceAge'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mTvStyleType = Utils.findRequiredViewAsType(source, R.id.tv_style_type, "field 'mTvStyleType'", TextView.class);
    target.mTvBiaohao = Utils.findRequiredViewAsType(source, R.id.tv_biaohao, "field 'mTvBiaohao'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mTvQuantity'", TextView.class);
    // btn_jia and btn_jian share onViewClicked, which tells them apart by view id and steps the
    // quantity up or down.
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'mBtnJia' and method 'onViewClicked'");
    target.mBtnJia = Utils.castView(view, R.id.btn_jia, "field 'mBtnJia'", Button.class);
    viewBtnJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvShu gets no listener here, but it holds the quantity text that onViewClicked parses on
    // every click.
    target.mTvShu = Utils.findRequiredViewAsType(source, R.id.tv_shu, "field 'mTvShu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'mBtnJian' and method 'onViewClicked'");
    target.mBtnJian = Utils.castView(view, R.id.btn_jian, "field 'mBtnJian'", Button.class);
    viewBtnJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mEtWriteComment = Utils.findRequiredViewAsType(source, R.id.et_write_comment, "field 'mEtWriteComment'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'mTvMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewTvCommit = view;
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
    BookInfoSubmitAty target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views; any later access to them from the
    // activity sees null.
    target.mIvBack = null;
    target.mRlTitle = null;
    target.mTvCusname = null;
    target.mTvPhonenum = null;
    target.mTvAddress = null;
    target.mIvOrderHead = null;
    target.mTvName = null;
    target.mRcRate = null;
    target.mRlFiveStar = null;
    target.mTvGrade = null;
    target.mTvExperience = null;
    target.mTvExperienceAge = null;
    target.mTvStyle = null;
    target.mTvStyleType = null;
    target.mTvBiaohao = null;
    target.mRlHead = null;
    target.mTvQuantity = null;
    target.mBtnJia = null;
    target.mTvShu = null;
    target.mBtnJian = null;
    target.mTvComment = null;
    target.mEtWriteComment = null;
    target.mTvTotal = null;
    target.mTvMoneyNum = null;
    target.mTvCommit = null;

    // Listeners are detached through the stored view members because the target fields were
    // already nulled above; each stored reference is then dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCusname.setOnClickListener(null);
    viewTvCusname = null;
    viewTvPhonenum.setOnClickListener(null);
    viewTvPhonenum = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewIvOrderHead.setOnClickListener(null);
    viewIvOrderHead = null;
    viewBtnJia.setOnClickListener(null);
    viewBtnJia = null;
    viewBtnJian.setOnClickListener(null);
    viewBtnJian = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
