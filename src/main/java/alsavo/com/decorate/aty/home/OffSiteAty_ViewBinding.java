/*
 * Binds OffSiteAty's views by id into its fields and routes back-icon taps to its onClick. unbind
 * reverses both.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class OffSiteAty_ViewBinding implements Unbinder {

    private OffSiteAty target;

    private View ivBackView;

    @UiThread
    public OffSiteAty_ViewBinding(OffSiteAty target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffSiteAty_ViewBinding(final OffSiteAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout mismatch fails when binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener collapses rapid repeat taps into one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffSiteAty target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rv = null;
        target.sml = null;

        // Removing the listener drops the icon's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
