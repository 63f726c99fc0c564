/*
 * Binds InviteFriendAty's five clickable views, one ImageView and four TextViews, to one
 * onViewClicked(View) method. Four of them are also stored in activity fields; R.id.tv_guize gets
 * only the click listener. Each view is stored in a field of this class as well, because unbind()
 * needs every listener-bearing view, including the one the activity never sees. Any missing id or
 * wrong view type makes the constructor throw, and unbind() may be called only once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class InviteFriendAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); null means the bindings were released.
   */
  private InviteFriendAty target;

  private View viewIvBack;

  /**
   * Separate from target.mTvInviteCodeNum because unbind() nulls the activity's field before
   * detaching the listener through this one.
   */
  private View viewTvInviteCodeNum;

  private View viewTvLinkFriend;

  private View viewTvInviteRecord;

  /**
   * The only reference to R.id.tv_guize anywhere in the binding, since the activity has no field
   * for it.
   */
  private View viewTvGuize;

  @UiThread
  public InviteFriendAty_ViewBinding(InviteFriendAty target) {
    // Starts the search at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendAty_ViewBinding(final InviteFriendAty target, View source) {
    this.target = target;

    View view;
    // The message string names both uses, so a missing R.id.iv_back reports that the field and the
    // handler both depended on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_code_num, "field 'mTvInviteCodeNum' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, before any listener is attached to it.
    target.mTvInviteCodeNum = Utils.castView(view, R.id.tv_invite_code_num, "field 'mTvInviteCodeNum'", TextView.class);
    viewTvInviteCodeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_friend, "field 'mTvLinkFriend' and method 'onViewClicked'");
    target.mTvLinkFriend = Utils.castView(view, R.id.tv_link_friend, "field 'mTvLinkFriend'", TextView.class);
    viewTvLinkFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same handler; the activity must switch on v's id to act
        // per view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "field 'mTvInviteRecord' and method 'onViewClicked'");
    target.mTvInviteRecord = Utils.castView(view, R.id.tv_invite_record, "field 'mTvInviteRecord'", TextView.class);
    viewTvInviteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to the method only, so no castView call and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onViewClicked'");
    viewTvGuize = view;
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
    InviteFriendAty target = this.target;
    // Stops a second unbind(), which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only four fields are cleared, as tv_guize has no activity field.
    target.mIvBack = null;
    target.mTvInviteCodeNum = null;
    target.mTvLinkFriend = null;
    target.mTvInviteRecord = null;

    // Listeners are removed after the fields so that no click can reach a half-released activity
    // through a captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvInviteCodeNum.setOnClickListener(null);
    viewTvInviteCodeNum = null;
    viewTvLinkFriend.setOnClickListener(null);
    viewTvLinkFriend = null;
    viewTvInviteRecord.setOnClickListener(null);
    viewTvInviteRecord = null;
    viewTvGuize.setOnClickListener(null);
    viewTvGuize = null;
  }
}
