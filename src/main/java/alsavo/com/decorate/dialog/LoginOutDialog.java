/*
 * A two-button confirmation dialog. A string code passed at construction picks its prompt and, for
 * some codes, the button labels. onCreate chooses the text from the code, and onClick dismisses
 * the dialog and calls the listener only for the confirm button. One class serves many
 * confirm-before-acting flows, each with its own code.
 */
package alsavo.com.decorate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import alsavo.com.decorate.R;

public class LoginOutDialog extends Dialog implements View.OnClickListener {

    private SignListener mSignListener;
    // selects the prompt text and button labels shown in onCreate
    private String type = "1";
    private Context context;

    public interface SignListener {
        public void sign();
    }

    /**
     * type is compared with equals in onCreate, so it must be non-null by the time the dialog is
     * shown. The value passed here always replaces the default.
     */
    public LoginOutDialog(@NonNull Context context, String type, @NonNull SignListener mSignListener) {
        super(context, R.style.dialog_style);
        this.mSignListener = mSignListener;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        // Codes are matched as exact strings, so "01" or " 1" match no branch. A code that matches
        // nothing leaves the prompt and labels from the layout unchanged. For example, type "9"
        // sets the prompt and renames both buttons, while type "1" changes only the prompt.
        if (type.equals("1")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("您是否确认退出?");
        } else if (type.equals("2")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("确认取消收藏吗？");
        } else if (type.equals("3")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("确认立即完成?");
        } else if (type.equals("4")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否解除绑定?");
        } else if (type.equals("0")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("出行期间出现意外由自己承担");
            // Code "0" is the only one that hides the cancel button, which leaves confirm as the
            // only button shown.
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        } else if (type.equals("5")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除优惠券？");
        } else if (type.equals("6")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否全部清空？");
        } else if (type.equals("7")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否取消该关注内容？");
        } else if (type.equals("8")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除此条历史记录？");
        } else if (type.equals("9")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除订单？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("否");
            ((TextView) findViewById(R.id.tv_sure)).setText("删除");
        }else if (type.equals("10")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除历史足迹？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("否");
            ((TextView) findViewById(R.id.tv_sure)).setText("删除");
        }else if (type.equals("11")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除此条信息？");
        }else if (type.equals("12")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否同意开工？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("否");
            ((TextView) findViewById(R.id.tv_sure)).setText("开工");
        }else if (type.equals("13")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否删除评论？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("取消");
            ((TextView) findViewById(R.id.tv_sure)).setText("确定");
        }else if (type.equals("14")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否验收？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("取消");
            ((TextView) findViewById(R.id.tv_sure)).setText("确定");
        }else if (type.equals("15")) {
            ((TextView) findViewById(R.id.tv_dialog_relieve)).setText("是否竣工？");
            ((TextView) findViewById(R.id.tv_cancel)).setText("取消");
            ((TextView) findViewById(R.id.tv_sure)).setText("确定");
        }

        // Listeners are attached after the text branches for every code. Under code "0" the cancel
        // view still gets a listener but cannot be tapped while it is GONE.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on either button before any listener call, so sign always runs after
        // dismissal.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();

        } else if (v.getId() == R.id.tv_sure) {
            // Only the confirm button reaches the listener; a tap on cancel sends no callback.
            mSignListener.sign();


        }
    }
}
