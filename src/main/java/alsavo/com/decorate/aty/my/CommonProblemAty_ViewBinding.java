/*
 * Connects CommonProblemAty's view fields and click handler to its layout, and later disconnects
 * them. The constructor finds each required view, casts it into the target's field, and sends
 * clicks on iv_back and tv_kefu_zi to onViewClicked through debouncing listeners. unbind clears
 * the fields and those two listeners, and it throws if called after the bindings are already
 * cleared.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class CommonProblemAty_ViewBinding implements Unbinder {
  private CommonProblemAty target;

  private View ivBackView;

  private View kefuZiView;

  @UiThread
  public CommonProblemAty_ViewBinding(CommonProblemAty target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemAty_ViewBinding(final CommonProblemAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove its click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_kefu_zi is looked up only for its click and is not stored in any field of the target.
    view = Utils.findRequiredView(source, R.id.tv_kefu_zi, "method 'onViewClicked'");
    kefuZiView = view;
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
    CommonProblemAty target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvKefu = null;
    target.rv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    kefuZiView.setOnClickListener(null);
    kefuZiView = null;
  }
}
