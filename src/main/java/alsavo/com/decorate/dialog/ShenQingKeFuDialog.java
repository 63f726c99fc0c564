/*
 * A dialog that offers two contact choices and reports each one to its own listener after the
 * dialog closes. A third registered view only closes the dialog.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import alsavo.com.decorate.R;

public class ShenQingKeFuDialog extends Dialog implements View.OnClickListener {

    private KeFuListener kefuListener;
    private PhoneListener phoneListener;
    private Context context;

    /**
     * Only kefuListener is marked NonNull, but phoneListener is called whenever tv_phone is
     * tapped, so it must be non-null if that view can be tapped.
     */
    public ShenQingKeFuDialog(@NonNull Context context, @NonNull KeFuListener kefuListener, PhoneListener phoneListener) {
        super(context, R.style.dialog_style);
        this.kefuListener = kefuListener;
        this.phoneListener = phoneListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu);
        findViewById(R.id.tv_kefu).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
        // ll_dialog_select is registered as well; a tap on it matches neither branch in onClick,
        // so it only closes the dialog.
        findViewById(R.id.ll_dialog_select).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first applies to every registered view, including ll_dialog_select, before
        // any listener is chosen.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_kefu) {
            kefuListener.sign();
        } else if (id == R.id.tv_phone) {
            phoneListener.sign();
        }

    }

    public interface KeFuListener {
        public void sign();
    }

    public interface PhoneListener {
        public void sign();
    }
}
