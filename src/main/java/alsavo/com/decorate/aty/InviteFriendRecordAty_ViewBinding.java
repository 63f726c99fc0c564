/*
 * Connects InviteFriendRecordAty's four view fields to the layout and sends clicks on iv_back and
 * rv to its onViewClicked. Each clickable view is kept in a field of its own so unbind can detach
 * its listener. unbind then clears both the activity's fields and those fields. The one-argument
 * constructor searches from the window's decor view.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class InviteFriendRecordAty_ViewBinding implements Unbinder {
  private InviteFriendRecordAty target;

  private View ivBackView;

  private View rvView;

  @UiThread
  public InviteFriendRecordAty_ViewBinding(InviteFriendRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendRecordAty_ViewBinding(final InviteFriendRecordAty target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    // Found as a plain View first because the same object is cast into mIvBack and also given the
    // click listener. The description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession and
    // passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv, "field 'mRv' and method 'onViewClicked'");
    target.mRv = Utils.castView(view, R.id.rv, "field 'mRv'", RecyclerView.class);
    rvView = view;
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
    InviteFriendRecordAty target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.sml = null;
    target.mIvBack = null;
    target.mRv = null;

    // Removing the listeners means the views no longer reach the activity through the forwarding
    // listeners, which capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rvView.setOnClickListener(null);
    rvView = null;
  }
}
