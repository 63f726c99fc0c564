/*
 * Fills ShareAty's four ButterKnife fields with required lookups from a layout root and clears
 * them again in unbind. No click listeners are attached here. A second unbind throws, because the
 * first one clears the target reference.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

/**
 * @describe 分享
 */

public class ShareAty_ViewBinding implements Unbinder {
    private ShareAty target;

    @UiThread
    public ShareAty_ViewBinding(ShareAty target) {
        // Roots the lookups at the window's decor view, so the activity's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareAty_ViewBinding(ShareAty target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given type.
        target.flLayoutFinish = Utils.findRequiredViewAsType(source, R.id.fl_layout_finish, "field 'flLayoutFinish'", FrameLayout.class);
        target.imageQq = Utils.findRequiredViewAsType(source, R.id.image_qq, "field 'imageQq'", TextView.class);
        target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", TextView.class);
        target.imagePy = Utils.findRequiredViewAsType(source, R.id.image_py, "field 'imagePy'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareAty target = this.target;
        // Reached on a repeated unbind, because the target reference below is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flLayoutFinish = null;
        target.imageQq = null;
        target.imageWx = null;
        target.imagePy = null;
    }
}
