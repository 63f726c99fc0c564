/*
 * A dialog with a login-expired prompt and two buttons. Each button closes the dialog and then
 * calls its own listener method, so unlike the single-callback confirm dialog, a cancel tap is
 * reported too, through login.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import alsavo.com.decorate.R;

public class LoginOutDialog1 extends Dialog implements View.OnClickListener {

    private SignListener mSignListener;
    // "1" shows the login-expired prompt
    private String type = "1";
    private Context context;

    public interface SignListener {
        public void sign();
        public void login();
    }

    public LoginOutDialog1(@NonNull Context context, String type, @NonNull SignListener mSignListener) {
        super(context, R.style.dialog_style);
        this.mSignListener = mSignListener;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out1);
        // Any code other than "1", including one that matches no branch, keeps the prompt text
        // from the layout.
        if (type.equals("1")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("登录失效，请重新登录");
        }

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        // The mapping follows the view ids: tv_cancel calls login and tv_sure calls sign, each
        // after the dismiss above.
        if (id == R.id.tv_cancel) {
            mSignListener.login();

        } else if (v.getId() == R.id.tv_sure) {
            mSignListener.sign();


        }
    }
}
