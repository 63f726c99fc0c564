/*
 * A confirmation dialog with its own style that shows a fixed title and the caller's note text,
 * and reports only a confirm tap to its listener. Both buttons close the dialog first, and the
 * cancel button does nothing more.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import alsavo.com.decorate.R;

public class BanBenDialog extends Dialog implements View.OnClickListener {

    private SignListener signListener;
    private String banben;
    private String beizhu;
    private Context context;

    public interface SignListener {
        public void sign();
    }

    /**
     * Only beizhu reaches the screen, through onCreate; the listener is kept for onClick and must
     * be set before either button can be tapped.
     */
    public BanBenDialog(@NonNull Context context, String banben, String beizhu, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.banben = banben;
        this.beizhu = beizhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banben);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView)findViewById(R.id.banben)).setText("版本升级");
        ((TextView)findViewById(R.id.tv_beizhu)).setText(beizhu);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the id check, so it closes whichever button was tapped,
        // and sign runs after dismissal.
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            signListener.sign();
        }
    }
}
