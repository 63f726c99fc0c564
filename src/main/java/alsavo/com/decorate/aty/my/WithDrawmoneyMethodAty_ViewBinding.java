/*
 * Binds a WithDrawmoneyMethodAty screen to its layout. It stores a TextView and a RecyclerView in
 * the activity. Clicks on that TextView and on an add view go to onViewClicked. The two clickable
 * views are tracked here for unbind, which clears the activity's fields, removes the listeners and
 * throws if called twice.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class WithDrawmoneyMethodAty_ViewBinding implements Unbinder {
    /**
     * Bound activity; cleared by unbind so a repeat call can be rejected.
     */
    private WithDrawmoneyMethodAty target;

    private View kongbaiView;
    private View addView;

    @UiThread
    public WithDrawmoneyMethodAty_ViewBinding(WithDrawmoneyMethodAty target) {
        // Decor view root: requires the content layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawmoneyMethodAty_ViewBinding(final WithDrawmoneyMethodAty target, View source) {
        this.target = target;

        View view;
        // The kongbai view is both stored on the activity and given a click listener.
        view = Utils.findRequiredView(source, R.id.kongbai, "field 'mKongbai' and method 'onViewClicked'");
        target.mKongbai = Utils.castView(view, R.id.kongbai, "field 'mKongbai'", TextView.class);
        kongbaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Throws if rv is missing or is not a RecyclerView.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        // tv_add is click-only, so only this class keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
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
        WithDrawmoneyMethodAty target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKongbai = null;
        target.mRv = null;

        // Removing listeners drops the handlers' references to the activity.
        kongbaiView.setOnClickListener(null);
        kongbaiView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
