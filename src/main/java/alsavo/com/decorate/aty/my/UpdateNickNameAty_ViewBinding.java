/*
 * Binds an UpdateNickNameAty screen to its layout. The nickname EditText is stored in the
 * activity. The back and save views send their clicks to onViewClicked, which must branch on the
 * view id. unbind reverses the binding and throws if it is called again.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class UpdateNickNameAty_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null so a repeat call can be detected.
     */
    private UpdateNickNameAty target;

    private View backView;
    private View saveView;

    @UiThread
    public UpdateNickNameAty_ViewBinding(UpdateNickNameAty target) {
        // Searches the decor view, so the content layout has to be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNickNameAty_ViewBinding(final UpdateNickNameAty target, View source) {
        this.target = target;

        View view;
        // Throws if et_nickname is missing or is not an EditText.
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_save and iv_back share one handler method; only the view id distinguishes them.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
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
        UpdateNickNameAty target = this.target;
        // Second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickname = null;

        // Listener removal releases the anonymous handlers that reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
