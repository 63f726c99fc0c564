/*
 * Lets the user type a complaint and post it together with their token. Submit trims the text and
 * rejects an empty value. It then shows a wait dialog and posts to the complain endpoint. On the
 * base class's SuccessCode the screen shows the server message and closes; on any other code or a
 * network error it shows a toast and stays open with the text still in place. Nothing is loaded
 * when the screen opens.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;

/**
 * Complaint layout with the opaque black navigation bar used on the other screens.
 */
@Layout(R.layout.aty_complaint)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0xff, r = 0x00, g = 0x00, b = 0x00)
public class ComplaintAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_edit)
    EditText mEtEdit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Holds the trimmed text from the latest submit attempt.
     */
    private String content = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming makes whitespace-only input count as empty. For example, "   " becomes
                // "" and is rejected before any request is sent.
                content = mEtEdit.getText().toString().trim();
                if (isEmpty(content)) {
                    toast("请输入投诉内容");
                    return;
                }
                // The wait dialog is dismissed inside the response callback once the request
                // returns or fails.
                WaitDialog.show(me, " ");
                HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/Member/complain", new Parameter()
                                .add("token", token)
                                .add("content", content),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    // Dismissed before parsing so the early returns below do not
                                    // leave the dialog showing.
                                    WaitDialog.dismiss();
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map == null) return;
                                    if (map.get("code") == null) return;
                                    // Success is judged against the base class's SuccessCode, and
                                    // only a match closes the screen.
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));
                                        finish();
                                    } else {
                                        // A rejected complaint keeps the screen and the typed
                                        // text, so the user can edit and resend.
                                        toast(map.get("message"));
                                    }
                                } else {
                                    // A network failure also closes the dialog and leaves the
                                    // screen open for a retry.
                                    WaitDialog.dismiss();
                                    toast("请求失败");
                                }
                            }
                        });
                break;
        }
    }
}
