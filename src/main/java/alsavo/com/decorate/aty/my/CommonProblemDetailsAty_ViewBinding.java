/*
 * Connects CommonProblemDetailsAty's fields and click handler to its layout, and later disconnects
 * them. iv_back and tv_kefu are stored in fields and given debouncing listeners that call
 * onViewClicked. The WebView and the title TextView are found and cast by type. unbind clears
 * every field and both listeners, and it throws on a second call.
 */
package alsavo.com.decorate.aty.my;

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

public class CommonProblemDetailsAty_ViewBinding implements Unbinder {
  private CommonProblemDetailsAty target;

  private View ivBackView;

  private View tvKefuView;

  @UiThread
  public CommonProblemDetailsAty_ViewBinding(CommonProblemDetailsAty target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemDetailsAty_ViewBinding(final CommonProblemDetailsAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept for unbind, which removes the click listener it adds.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", ImageView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup fails if tv_web or tv_title is missing or has a different type.
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemDetailsAty target = this.target;
    // Once cleared, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvKefu = null;
    target.tvWeb = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
  }
}
