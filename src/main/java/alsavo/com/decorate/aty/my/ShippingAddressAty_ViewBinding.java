/*
 * Binds a ShippingAddressAty screen to its layout. Three views are stored in the activity: a title
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout. Three more views send their clicks to
 * the activity's onViewClicked and are held here only for unbinding. The constructor must run
 * after the content view exists. unbind, called once, clears both the activity's fields and the
 * click listeners.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class ShippingAddressAty_ViewBinding implements Unbinder {
    /**
     * Bound activity; null once unbind has run, and unbind checks this to reject a repeat call.
     */
    private ShippingAddressAty target;

    /**
     * Clickable views with no activity field, kept so unbind can remove their listeners.
     */
    private View backView;
    private View addView;
    private View addBottomView;

    @UiThread
    public ShippingAddressAty_ViewBinding(ShippingAddressAty target) {
        // Looks views up under the window's decor view, so lookups fail if the layout has not been
        // set yet.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressAty_ViewBinding(final ShippingAddressAty target, View source) {
        this.target = target;

        View view;
        // Each of these three lookups throws if the id is missing or the view is not of the stated
        // class.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srlGuide = Utils.findRequiredViewAsType(source, R.id.srl_guide, "field 'srlGuide'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_add and tv_add_bottom share onViewClicked with iv_back; the activity tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_bottom, "method 'onViewClicked'");
        addBottomView = view;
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
        ShippingAddressAty target = this.target;
        // Throws on a second unbind, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.rv = null;
        target.srlGuide = null;

        // Detaching listeners frees the anonymous handlers, each of which holds the activity.
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
        addBottomView.setOnClickListener(null);
        addBottomView = null;
    }
}
