/*
 * Binds a SignUpAty form to its layout. It stores a back icon, two EditText inputs and a submit
 * text view in the activity. The back icon and the submit view also send clicks to onViewClicked.
 * Those two views are tracked here so unbind can detach their listeners. unbind may be called only
 * once.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alsavo.com.decorate.R;

public class SignUpAty_ViewBinding implements Unbinder {
    /**
     * Activity being bound; cleared by unbind so a later call can be detected.
     */
    private SignUpAty target;

    private View backView;
    private View submitView;

    @UiThread
    public SignUpAty_ViewBinding(SignUpAty target) {
        // Decor view root: the sign-up layout must already be set as content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpAty_ViewBinding(final SignUpAty target, View source) {
        this.target = target;

        View view;
        // The same found view becomes both the ivBack field and a click source, so the two stay on
        // one object.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name and phone inputs only get fields, since no click handling is bound to them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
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
        SignUpAty target = this.target;
        // Rejects a repeated unbind, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etName = null;
        target.etPhone = null;
        target.submit = null;

        // Removing the listeners breaks the view-to-activity reference the anonymous handlers
        // carry.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
