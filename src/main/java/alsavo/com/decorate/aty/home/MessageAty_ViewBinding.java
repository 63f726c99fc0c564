/*
 * Fills MessageAty's twelve annotated view fields from the activity window. Clicks on five views
 * go to its onClick(View), which switches on the view id. Each click target is also kept in its
 * own field so unbind can remove its listener after the activity fields are cleared. The binding
 * can be cleared only once.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class MessageAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be detected.
   */
  private MessageAty target;

  /**
   * Kept only so unbind can remove the listener. The other view fields below serve the same
   * purpose.
   */
  private View viewIvBack;

  private View viewRlXitong;

  private View viewRlQita;

  private View viewRlOther1;

  private View viewIvKefu;

  @UiThread
  public MessageAty_ViewBinding(MessageAty target) {
    // Lookups start from the decor view, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAty_ViewBinding(final MessageAty target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Fields without a click handler are found and type-checked in one call. A missing or wrongly
    // typed view throws.
    target.ivXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xitong, "field 'rlXitong' and method 'onClick'");
    target.rlXitong = Utils.castView(view, R.id.rl_xitong, "field 'rlXitong'", RelativeLayout.class);
    viewRlXitong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXiaoxi2 = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi2, "field 'ivXiaoxi2'", ImageView.class);
    target.tvXiaoxi2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi2, "field 'tvXiaoxi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qita, "field 'rlQita' and method 'onClick'");
    target.rlQita = Utils.castView(view, R.id.rl_qita, "field 'rlQita'", RelativeLayout.class);
    viewRlQita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContains = Utils.findRequiredViewAsType(source, R.id.fl_contains, "field 'flContains'", FrameLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.rlXiaoxi = Utils.findRequiredViewAsType(source, R.id.rl_xiaoxi, "field 'rlXiaoxi'", RelativeLayout.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'ivPoint2'", ImageView.class);
    target.rlXiaoxi2 = Utils.findRequiredViewAsType(source, R.id.rl_xiaoxi2, "field 'rlXiaoxi2'", RelativeLayout.class);
    // rl_other1 has no matching field in MessageAty, so only the listener is attached and the view
    // is kept here. iv_kefu below is handled the same way.
    view = Utils.findRequiredView(source, R.id.rl_other1, "method 'onClick'");
    viewRlOther1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAty target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.ivXiaoxi = null;
    target.tvXiaoxi = null;
    target.rlXitong = null;
    target.ivXiaoxi2 = null;
    target.tvXiaoxi2 = null;
    target.rlQita = null;
    target.flContains = null;
    target.ivPoint = null;
    target.rlXiaoxi = null;
    target.ivPoint2 = null;
    target.rlXiaoxi2 = null;

    // Removing each listener stops the views from holding the listeners that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlXitong.setOnClickListener(null);
    viewRlXitong = null;
    viewRlQita.setOnClickListener(null);
    viewRlQita = null;
    viewRlOther1.setOnClickListener(null);
    viewRlOther1 = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
