/*
 * Looks up NoSingleFgt's views inside the source view and stores them in the fragment's fields.
 * Taps on the share text and the share icon go to the fragment's onViewClicked, which receives the
 * tapped view and can tell the two apart by its id. The web view is bound but gets no listener.
 * The two clickable views are also kept here, so unbind() can detach their listeners after it
 * clears the fragment's fields.
 */
package alsavo.com.decorate.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

/**
 * Binds NoSingleFgt's views and wires 2 click targets to onViewClicked().
 * unbind() releases them.
 */
public class NoSingleFgt_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; that null is what makes a second unbind() fail.
   */
  private NoSingleFgt target;

  private View viewIvShare;

  private View viewTvMyshare;

  @UiThread
  public NoSingleFgt_ViewBinding(final NoSingleFgt target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, ButterKnife throws here; the text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_myshare, "field 'tv_myshare' and method 'onViewClicked'");
    target.tv_myshare = Utils.castView(view, R.id.tv_myshare, "field 'tv_myshare'", TextView.class);
    viewTvMyshare = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSingleFgt target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myshare = null;
    target.ivShare = null;
    target.tvWeb = null;

    // Listeners are removed through the saved views, because the fragment's own fields were nulled
    // just above.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvMyshare.setOnClickListener(null);
    viewTvMyshare = null;
  }
}
