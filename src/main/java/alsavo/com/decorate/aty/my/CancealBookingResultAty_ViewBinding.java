/*
 * Binds CancealBookingResultAty's views: a clickable TextView, a clickable ImageView, a
 * RecyclerView and a submit view that gets a listener but no field. All three clickable views
 * report to the same onViewClicked(View), which can tell them apart by id. Every view looked up is
 * required, so a layout without any of these ids makes the constructor throw. unbind() reverses
 * the work once: it nulls the activity's fields and removes the three listeners.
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

public class CancealBookingResultAty_ViewBinding implements Unbinder {
  private CancealBookingResultAty target;

  private View viewKongbai;

  private View viewIvCanceal;

  private View viewTvSubmit;

  @UiThread
  public CancealBookingResultAty_ViewBinding(CancealBookingResultAty target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancealBookingResultAty_ViewBinding(final CancealBookingResultAty target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if R.id.kongbai is absent, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.kongbai, "field 'mKongbai' and method 'onViewClicked'");
    // castView throws if the view under R.id.kongbai is not a TextView; the click listener is set
    // on it all the same.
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
    // mRv has no click listener, so it has no matching view field for unbind() to clear.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // tv_submit is bound only to the handler and never stored in the activity, so this field is
    // the sole reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    CancealBookingResultAty target = this.target;
    // Guards against a second unbind(); target is set to null right after, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKongbai = null;
    target.mIvCanceal = null;
    target.mRv = null;

    // The three listeners are removed in the order they were added; each captured target and would
    // otherwise keep the activity reachable.
    viewKongbai.setOnClickListener(null);
    viewKongbai = null;
    viewIvCanceal.setOnClickListener(null);
    viewIvCanceal = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
