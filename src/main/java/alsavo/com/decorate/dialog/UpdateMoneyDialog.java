/*
 * Shows a fixed title and the caller's note text, and reports a confirm tap through a
 * BanBenDialog.SignListener; cancel only closes the dialog.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import alsavo.com.decorate.R;

public class UpdateMoneyDialog extends Dialog implements View.OnClickListener {

    private BanBenDialog.SignListener signListener;
    private String banben;
    private String beizhu;
    private Context context;

    /**
     * The listener type is the one nested in BanBenDialog, so the same callback object can serve
     * either dialog.
     */
    public UpdateMoneyDialog(@NonNull Context context, String banben, String beizhu, @NonNull BanBenDialog.SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.banben = banben;
        this.beizhu = beizhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_money);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView)findViewById(R.id.banben)).setText("版本升级");
        ((TextView)findViewById(R.id.tv_beizhu)).setText(beizhu);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog, and only tv_sure goes on to call sign.
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            signListener.sign();
        }
    }

    public interface SignListener {
        public void sign();
    }
}
