/*
 * ButterKnife binding for ArticleAty: finds the back button, list, title and refresh layout in the
 * source view and assigns them to the activity, routing back-button clicks to onClick; unbind
 * reverses this.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class ArticleAty_ViewBinding implements Unbinder {
  private ArticleAty target;

  private View viewIvBack;

  @UiThread
  public ArticleAty_ViewBinding(ArticleAty target) {
    // The decor view is the search root when only the activity is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleAty_ViewBinding(final ArticleAty target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAty target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvCenter = null;
    target.sml = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
