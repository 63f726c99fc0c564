/*
 * Connects a SelectReturngoodsResultAty screen to its layout with Butter Knife. The constructor
 * finds three views under a root view and stores them in the activity's fields. Clicks on two of
 * those views are sent to the activity's onViewClicked. Those two views are also kept here, so
 * unbind can detach their listeners later. unbind undoes the binding once, and a second call
 * throws.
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

public class SelectReturngoodsResultAty_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind call is
     * detected.
     */
    private SelectReturngoodsResultAty target;

    private View kongbaiView;
    private View ivCancealView;

    @UiThread
    public SelectReturngoodsResultAty_ViewBinding(SelectReturngoodsResultAty target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectReturngoodsResultAty_ViewBinding(final SelectReturngoodsResultAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, with the quoted text
        // naming what needed the view; one lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.kongbai, "field 'mKongbai' and method 'onViewClicked'");
        target.mKongbai = Utils.castView(view, R.id.kongbai, "field 'mKongbai'", TextView.class);
        kongbaiView = view;
        // Both clickable views call the same onViewClicked, so that method has to tell them apart
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_canceal, "field 'mIvCanceal' and method 'onViewClicked'");
        target.mIvCanceal = Utils.castView(view, R.id.iv_canceal, "field 'mIvCanceal'", ImageView.class);
        ivCancealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectReturngoodsResultAty target = this.target;
        // Clearing target before anything else makes a second unbind fail fast instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKongbai = null;
        target.mIvCanceal = null;
        target.mRv = null;

        // Removing the listener drops the view's reference to the anonymous handler, which holds
        // the activity.
        kongbaiView.setOnClickListener(null);
        kongbaiView = null;
        ivCancealView.setOnClickListener(null);
        ivCancealView = null;
    }
}
