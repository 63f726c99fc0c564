/*
 * Finds each of the activity's views under the given root and assigns it to the matching field on
 * the target. Each of the seven clickable views is also kept in its own field here, with a
 * listener that calls target.onViewClicked. Construction must finish before the activity reads any
 * bound field. unbind() is meant to run once: it nulls the activity's fields first, then detaches
 * and drops the clickable views this binding kept.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import alsavo.com.decorate.R;

/**
 * Binds InformationSubmitAty's views and wires 7 click targets to onViewClicked().
 * unbind() releases them.
 */
public class InformationSubmitAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the binding has already been
   * released.
   */
  private InformationSubmitAty target;

  /**
   * These copies of the clickable views are kept apart from the target's fields, so unbind can
   * still reach them to remove listeners after those fields are nulled.
   */
  private View viewLlNoAddress;

  private View viewRlAddress;

  private View viewIvBack;

  private View viewTvCommit;

  private View viewBtnJia;

  private View viewBtnJian;

  private View viewTvAddBottom;

  @UiThread
  public InformationSubmitAty_ViewBinding(InformationSubmitAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id or a view of the wrong type throws and stops the
   * binding, and the string argument names the field in the message. Fields assigned before the
   * failure keep their values.
   */
  @UiThread
  public InformationSubmitAty_ViewBinding(final InformationSubmitAty target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the raw View is fetched once. It is cast for the typed field, and the
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this one method, so the activity tells the taps apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.ivDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'ivDizhi'", ImageView.class);
    target.tvAllAddress = Utils.findRequiredViewAsType(source, R.id.tv_all_address, "field 'tvAllAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llShuliang = Utils.findRequiredViewAsType(source, R.id.ll_shuliang, "field 'llShuliang'", LinearLayout.class);
    target.tvBiaohao = Utils.findRequiredViewAsType(source, R.id.tv_biaohao, "field 'tvBiaohao'", TextView.class);
    target.rlNoFactory = Utils.findRequiredViewAsType(source, R.id.rl_no_factory, "field 'rlNoFactory'", RelativeLayout.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlJine = Utils.findRequiredViewAsType(source, R.id.rl_jine, "field 'rlJine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", Button.class);
    viewBtnJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShu = Utils.findRequiredViewAsType(source, R.id.tv_shu, "field 'tvShu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", Button.class);
    viewBtnJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bottom, "field 'tvAddBottom' and method 'onViewClicked'");
    target.tvAddBottom = Utils.castView(view, R.id.tv_add_bottom, "field 'tvAddBottom'", TextView.class);
    viewTvAddBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'mIvOrderHead'", ShapedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'mRcRate'", RatingBar.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.mRlFiveStar = Utils.findRequiredViewAsType(source, R.id.rl_five_star, "field 'mRlFiveStar'", RelativeLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvExperienceAge = Utils.findRequiredViewAsType(source, R.id.tv_experience_age, "field 'tvExperienceAge'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvStyleType = Utils.findRequiredViewAsType(source, R.id.tv_style_type, "field 'tvStyleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    viewLlNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has been set to null.
    InformationSubmitAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest means a second call fails at the check above rather than
    // running the nulling again.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so it must not touch
    // them once unbind has run.
    target.mIvBack = null;
    target.tvCenter = null;
    target.tvPhone = null;
    target.tvDizhi = null;
    target.ivDizhi = null;
    target.tvAllAddress = null;
    target.rlAddress = null;
    target.tvMoney = null;
    target.llShuliang = null;
    target.tvBiaohao = null;
    target.rlNoFactory = null;
    target.tvMoneyNum = null;
    target.tvNote = null;
    target.etInfo = null;
    target.tvQuantity = null;
    target.tvTotal = null;
    target.tvCommit = null;
    target.rlJine = null;
    target.btnJian = null;
    target.tvShu = null;
    target.btnJia = null;
    target.rlHead = null;
    target.tvAddBottom = null;
    target.mIvOrderHead = null;
    target.mTvName = null;
    target.mRcRate = null;
    target.tvGrade = null;
    target.mRlFiveStar = null;
    target.tvExperience = null;
    target.tvExperienceAge = null;
    target.tvStyle = null;
    target.tvStyleType = null;
    target.llNoAddress = null;
    target.mRlTitle = null;

    // Each anonymous listener captures the target. Removing the listeners breaks the link from
    // these views back to the activity.
    viewLlNoAddress.setOnClickListener(null);
    viewLlNoAddress = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewBtnJia.setOnClickListener(null);
    viewBtnJia = null;
    viewBtnJian.setOnClickListener(null);
    viewBtnJian = null;
    viewTvAddBottom.setOnClickListener(null);
    viewTvAddBottom = null;
  }
}
