/*
 * Lets the user bind a phone number to the account in two steps: the get-code view posts the
 * entered number to the SMS endpoint to request a login-type verification code, and the submit
 * view posts the session token, number and typed code to the bind endpoint. Both branches of
 * onViewClicked re-read the input fields on each click and keep the trimmed values in phone and
 * verify. On a successful bind the number is written into the application's user info under
 * "account" and the screen closes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.tools.MyCount;

@Layout(R.layout.aty_bind_phonenumber)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 0xFF, r = 0x0, g = 0x0, b = 0x0)
public class BindPhoneAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phonenumber)
    EditText etPhonenumber;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_acquire_code)
    TextView tvAcquireCode;
    @BindView(R.id.tv_xia)
    TextView tvXia;

    /**
     * Trimmed number from the most recent click; the bind success callback reads this field when
     * its response arrives, not the EditText.
     */
    private String phone="";
    private String verify="";
    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void initDatas(JumpParameter jumpParam) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_acquire_code, R.id.tv_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Requesting a code: an empty number stops here with a toast prompt; otherwise a wait
            // dialog shows until the response callback dismisses it.
            case R.id.tv_acquire_code:
                phone = etPhonenumber.getText().toString().trim();
                if (isEmpty(phone)){
                    toast("请输入手机号码");
                    return;
                }
                WaitDialog.show(me, " ");
                HttpRequest.POST(me, "https://api.example/index.php/Api/Sms/sendVerify", new Parameter()
                .add("account", phone)
                .add("send_type", "login")
                .add("is_member", "1"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        // A response without a "code" key is dropped with no message; "1" means
                        // the code was sent, and any other value shows the server's message.
                        if (map.get("code") == null) return;
                        if (map.get("code").equals("1")) {
                            // Starts MyCount on the get-code view with 60000 ms in total and a
                            // 1000 ms step.
                            new MyCount(60000L, 1000L, tvAcquireCode).start();
                        } else {
                            toast(map.get("message"));
                        }
                    }
                });
                break;
            // Binding: the number and then the code must both be non-empty, each failure showing
            // its own prompt, before token, account and verify are posted.
            case R.id.tv_xia:
                phone = etPhonenumber.getText().toString().trim();
                if (isEmpty(phone)){
                    toast("请输入手机号码");
                    return;
                }
                verify = etLoginCode.getText().toString().trim();
                if (isEmpty(verify)){
                    toast("请输入验证码");
                    return;
                }
                HttpRequest.POST(me, "https://api.example/index.php/Api/Member/bindTel", new Parameter()
                        .add("token", token)
                        .add("account", phone)
                        .add("verify", verify), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code") == null) return;
                        if (map.get("code").equals("1")) {
                            toast(map.get("message"));
                            // Updates the application's user info map with the new number before
                            // the screen closes.
                            application.getUserInfo().put("account",phone);
                            finish();
                        } else {
                            toast(map.get("message"));
                        }
                    }
                });
                break;
        }
    }
}
