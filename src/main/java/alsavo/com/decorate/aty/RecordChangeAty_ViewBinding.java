/*
 * Fills RecordChangeAty's view fields from a layout root and sends clicks on the back icon and the
 * list view to the activity's onViewClicked. unbind reverses all of it. The constructor uses
 * required lookups, which throw if an id is missing or the view has the wrong type. It keeps the
 * two clickable views in its own fields so that unbind can detach their listeners. unbind may run
 * only once per binding.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import alsavo.com.decorate.R;

public class RecordChangeAty_ViewBinding implements Unbinder {
    private RecordChangeAty target;
    private View viewIvBack;
    private View viewRv;

    @UiThread
    public RecordChangeAty_ViewBinding(RecordChangeAty target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordChangeAty_ViewBinding(final RecordChangeAty target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept apart from the target field so that unbind can still reach the view after the
        // target is cleared.
        viewIvBack = view;
        // Both listeners call the same handler, which tells the views apart by id. The debouncing
        // base class drops extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv, "field 'mRv' and method 'onViewClicked'");
        target.mRv = Utils.castView(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        viewRv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordChangeAty target = this.target;
        // A second call throws here, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.sml = null;
        target.mIvBack = null;
        target.mRv = null;

        // Removing the listeners drops the anonymous classes, which hold the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRv.setOnClickListener(null);
        viewRv = null;
    }
}
