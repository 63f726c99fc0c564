/*
 * Lets a user reset a forgotten password by phone. The code button posts the trimmed phone number
 * to the SMS endpoint, and on code 1 it starts a MyCount built with 60000 ms, 1000 ms and that
 * button. The next button checks phone, then code, then password, stopping at the first empty one
 * with a toast. It then posts all three to the reset endpoint and closes the screen on code 1. The
 * phone, verify and password fields are re-read from the inputs on every tap, so whatever is typed
 * at that moment is what gets sent.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

/**
 * The navigation bar is set to opaque black, since alpha is 255.
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_find_password)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class FindPasswordAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_phonenumber)
    EditText mEtPhonenumber;
    @BindView(R.id.tv_acquire_code)
    TextView mTvAcquireCode;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.et_set_password_new)
    EditText mEtSetPasswordNew;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_eye_open)
    ImageView ivEyeOpen;

    /**
     * While true, the next eye tap reveals the password; each tap flips it.
     */
    private boolean isYan = true;
    private String phone = "";
    /**
     * This fixed value is sent with every verification-code request.
     */
    private String send_type = "retrieve";
    private String verify = "";
    private String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);


    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @OnClick({R.id.iv_back, R.id.iv_eye_open, R.id.tv_acquire_code, R.id.tv_next, R.id.et_login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_eye_open:
                // Revealing swaps in HideReturnsTransformationMethod, which shows characters as
                // typed. The else branch restores the password mask.
                if (isYan) {
                    ivEyeOpen.setImageResource(R.mipmap.icon_eye_open);
                    mEtSetPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor after the trimmed text. For "abc  " it lands at 3, not at
                    // the true end of 5.
                    mEtSetPasswordNew.setSelection(mEtSetPasswordNew.getText().toString().trim().length());
                    isYan = false;
                } else {
                    ivEyeOpen.setImageResource(R.mipmap.icon_eye_close);
                    mEtSetPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtSetPasswordNew.setSelection(mEtSetPasswordNew.getText().toString().trim().length());
                    isYan = true;
                }
                break;
            case R.id.tv_acquire_code:
                phone = mEtPhonenumber.getText().toString().trim();
                // A blank phone box stops the flow before the wait dialog opens or any request
                // goes out.
                if (isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                // The dialog is closed in the callback, whichever way the request ends.
                WaitDialog.show(me, " ");
                HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Sms/sendVerify", new Parameter()
                                .add("account", phone)
                                .add("send_type", send_type)
                                .add("is_member", "1")
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    // The dialog is dismissed before parsing, so an early return
                                    // on a missing code still closes it.
                                    WaitDialog.dismiss();
                                    Map<String, String> info = JSONUtils.parseKeyAndValueToMap(response);
                                    if (info.get("code") == null) {
                                        return;
                                    }
                                    // Code 1 means the SMS was sent, and the button starts
                                    // counting down. Any other code shows the server's message and
                                    // leaves the button usable.
                                    if (info.get("code").equals("1")) {
                                        // 60000 ms in 1000 ms steps gives sixty one-second ticks.
                                        new MyCount(60 * 1000L, 1000L, mTvAcquireCode).start();
                                    } else {
                                        toast(info.get("message"));
                                    }
                                } else {
                                    WaitDialog.dismiss();
                                    toast("请求失败");
                                }
                            }
                        });
                break;
            case R.id.tv_next:
                phone = mEtPhonenumber.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                // The code is checked only after the phone passes, so at most one toast appears
                // per tap.
                verify = mEtLoginCode.getText().toString().trim();
                if (isEmpty(verify)) {
                    toast("请输入验证码");
                    return;
                }
                password = mEtSetPasswordNew.getText().toString().trim();
                if (isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }

                // The account, code and new password are sent together with fixed flags is_foreman
                // 0 and is_member 1.
                HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Member/resetPassword", new Parameter()
                                .add("account", phone)
                                .add("verify", verify)
                                .add("password", password)
                                .add("is_foreman", "0")
                                .add("is_member", "1")

                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> info = JSONUtils.parseKeyAndValueToMap(response);
                                    if (info.get("code") == null) {
                                        return;
                                    }
                                    // On success the server's message is shown and this screen
                                    // closes. Other codes show the message and keep the inputs so
                                    // the user can correct them.
                                    if (info.get("code").equals("1")) {
                                        toast(info.get("message"));
                                        finish();
                                    } else {
                                        toast(info.get("message"));
                                    }

                                } else {
                                    // Unlike the code request, no wait dialog was opened here, so
                                    // there is none to dismiss.
                                    toast("请求失败");
                                }
                            }
                        });

                break;

            default:
                break;
        }
    }
}
