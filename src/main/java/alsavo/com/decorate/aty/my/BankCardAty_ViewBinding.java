/*
 * Connects BankCardAty's views to its fields and click handler through ButterKnife. The
 * constructor looks up a RecyclerView and two ImageViews in the given view tree and stores them in
 * the activity. Clicks on both images go to one onViewClicked(View) method. The clickable views
 * are also kept here so that unbind() can detach their listeners and drop every reference, once,
 * when the activity is done with its views.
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

public class BankCardAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private BankCardAty target;

  private View viewIvBack;

  private View viewIvKefu;

  @UiThread
  public BankCardAty_ViewBinding(BankCardAty target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAty_ViewBinding(final BankCardAty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting "field 'rv'" if R.id.recycleview is missing from the
    // tree or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept only so unbind() can remove the listener; the activity's own field is nulled
    // separately.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both images call the same handler, so the activity tells them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'mIvKefu' and method 'onViewClicked'");
    target.mIvKefu = Utils.castView(view, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
    viewIvKefu = view;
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
    BankCardAty target = this.target;
    // unbind() may run only once; a repeated call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mIvBack = null;
    target.mIvKefu = null;

    // Listeners are detached because each one holds the activity through the captured target,
    // which would keep it alive while the view lives.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
