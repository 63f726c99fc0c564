/*
 * Gives the article-search screen the same wiring as the shop search: an input, a search button, a
 * record area, and hot and history lists go into the activity's fields. The search, back and
 * delete views send their taps to one onClick method. The constructor sets both fields and
 * listeners; unbind() clears the fields, detaches the listeners and refuses a second call.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

/**
 * Binds SearchWenZhangAty's views and wires 3 click targets to onClick().
 * unbind() releases them.
 */
public class SearchWenZhangAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here is what makes a repeated unbind throw.
   */
  private SearchWenZhangAty target;

  /**
   * The back and delete icons are held only here, not in the activity, so unbind() can reach them
   * to remove their listeners.
   */
  private View viewIvBack;

  private View viewIvDelete;

  private View viewTvSearch;

  @UiThread
  public SearchWenZhangAty_ViewBinding(SearchWenZhangAty target) {
    // With the decor view as the root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWenZhangAty_ViewBinding(final SearchWenZhangAty target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if et_search is absent or not an EditText, and the message names the
    // field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // A debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The shared handler receives the view and must branch on its id for search, back and
        // delete.
        target.onClick(v);
      }
    });
    target.mLlSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'mLlSearchRecord'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvLishi = Utils.findRequiredViewAsType(source, R.id.rv_lishi, "field 'rvLishi'", RecyclerView.class);
    // Bound only for its click: the message names a method and no field, and nothing is assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWenZhangAty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state is marked released before the remaining steps run.
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.mLlSearchRecord = null;
    target.rvHot = null;
    target.rvLishi = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
