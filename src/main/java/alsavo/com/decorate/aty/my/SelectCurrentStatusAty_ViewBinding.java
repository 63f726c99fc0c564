/*
 * Binds SelectCurrentStatusAty's TextView, ImageView and RecyclerView into its fields and gives
 * all three a click listener that calls one onViewClicked(View). Each clickable view is also kept
 * in this class so that unbind() can detach its listener after the activity's fields are nulled.
 * All three ids are required and type-checked, so a missing or mistyped view makes the constructor
 * throw. unbind() may be called once; a second call throws.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class SelectCurrentStatusAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is the flag that stops a repeated release.
   */
  private SelectCurrentStatusAty target;

  private View viewKongbai;

  private View viewIvCanceal;

  /**
   * Holds the same view as target.mRv so its listener can still be removed after the activity's
   * field is cleared.
   */
  private View viewRv;

  @UiThread
  public SelectCurrentStatusAty_ViewBinding(SelectCurrentStatusAty target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCurrentStatusAty_ViewBinding(final SelectCurrentStatusAty target, View source) {
    this.target = target;

    View view;
    // The exception message for a missing R.id.kongbai names both the field and the handler it was
    // needed for.
    view = Utils.findRequiredView(source, R.id.kongbai, "field 'mKongbai' and method 'onViewClicked'");
    // castView throws if the view is not a TextView.
    target.mKongbai = Utils.castView(view, R.id.kongbai, "field 'mKongbai'", TextView.class);
    viewKongbai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_canceal, "field 'mIvCanceal' and method 'onViewClicked'");
    target.mIvCanceal = Utils.castView(view, R.id.iv_canceal, "field 'mIvCanceal'", ImageView.class);
    viewIvCanceal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView gets a listener on itself, so its clicks reach the same handler as the
    // other two views.
    view = Utils.findRequiredView(source, R.id.rv, "field 'mRv' and method 'onViewClicked'");
    target.mRv = Utils.castView(view, R.id.rv, "field 'mRv'", RecyclerView.class);
    viewRv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler; the activity distinguishes them by v's id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCurrentStatusAty target = this.target;
    // Fails fast on a repeated call instead of dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKongbai = null;
    target.mIvCanceal = null;
    target.mRv = null;

    // Each listener captured target, so it is removed here to let the activity be released even if
    // the views outlive this binding.
    viewKongbai.setOnClickListener(null);
    viewKongbai = null;
    viewIvCanceal.setOnClickListener(null);
    viewIvCanceal = null;
    viewRv.setOnClickListener(null);
    viewRv = null;
  }
}
