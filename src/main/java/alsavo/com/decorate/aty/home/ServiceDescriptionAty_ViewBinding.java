/*
 * Binds four views of ServiceDescriptionAty into its fields and forwards taps on tv_kongbai and
 * tv_xiadan to onViewClicked through debounced listeners. The two clickable views are also held in
 * this class, so unbind can clear their listeners after nulling the activity's fields. unbind
 * throws if it is called a second time.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class ServiceDescriptionAty_ViewBinding implements Unbinder {
  private ServiceDescriptionAty target;

  private View tvKongbaiClickView;
  private View tvXiadanClickView;

  @UiThread
  public ServiceDescriptionAty_ViewBinding(ServiceDescriptionAty target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDescriptionAty_ViewBinding(final ServiceDescriptionAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the message text names the field and method
    // tied to this view.
    view = Utils.findRequiredView(source, R.id.tv_kongbai, "field 'tvKongbai' and method 'onViewClicked'");
    target.tvKongbai = Utils.castView(view, R.id.tv_kongbai, "field 'tvKongbai'", TextView.class);
    tvKongbaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName and rv get no listener, so they are fetched and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiadan, "field 'tvXiadan' and method 'onViewClicked'");
    target.tvXiadan = Utils.castView(view, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    tvXiadanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDescriptionAty target = this.target;
    // target is cleared before the fields are, so this null check is what rejects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKongbai = null;
    target.tvName = null;
    target.tvXiadan = null;
    target.rv = null;

    tvKongbaiClickView.setOnClickListener(null);
    tvKongbaiClickView = null;
    tvXiadanClickView.setOnClickListener(null);
    tvXiadanClickView = null;
  }
}
