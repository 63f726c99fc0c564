/*
 * Registration screen where the user enters a phone number, an SMS verification code and a
 * password. The user can request the code, then submit to the register endpoint, which on success
 * sends them to LoginAty. ButterKnife binds the views and routes six ids into onViewClicked, whose
 * switch picks the action by view id. Both network calls show a WaitDialog first and dismiss it in
 * either branch of their callback, then read the reply's "code" and "message" keys. The phone,
 * code and pass fields hold the latest trimmed input and are overwritten on each tap.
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
import alsavo.com.decorate.aty.my.YInsiAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.tools.MyCount;

/**
 * @describe 注册
 */
@Layout(R.layout.aty_register)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class RegisterAty extends BaseAty {

    @BindView(R.id.et_set_password_new)
    EditText etSetPasswordNew;
    @BindView(R.id.iv_eye_open)
    ImageView ivEyeOpen;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.et_phonenumber)
    EditText mEtPhonenumber;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_acquire_code)
    TextView mTvAcquireCode;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * True while the password is masked; each tap on the eye icon flips it.
     */
    private boolean isYan=true;
    private TextView yinsi;
    private String phone = "";
    private String code = "";
    /**
     * Fixed value sent as send_type when requesting a code from the SMS endpoint.
     */
    private String send_type = "register";
    private String pass="";
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
        // The privacy link is looked up by hand rather than through ButterKnife, and a tap on it
        // opens YInsiAty.
        yinsi = (TextView) findViewById(R.id.yinsi);
        yinsi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jump(YInsiAty.class);
            }
        });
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

    /**
     * One handler serves all six ids, and the switch on getId decides the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_acquire_code, R.id.tv_agree, R.id.iv_eye_open, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Inputs are checked in the order phone, code, password. The first empty one shows a
            // toast and returns before any request; for example, a phone field holding only spaces
            // trims to "" and stops here.
            case R.id.tv_next:
                 //下一步
                phone = mEtPhonenumber.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                code = mEtLoginCode.getText().toString().trim();
                if (isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                pass=etSetPasswordNew.getText().toString().trim();
                if (isEmpty(pass)) {
                    toast("请输入密码");
                    return;
                }

                // Shown before the POST; both callback branches dismiss it.
                WaitDialog.show(me," ");

                // Sends the trimmed inputs plus the fixed values is_member=1 and is_foreman=0.
                HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Member/register", new Parameter().add("account", phone).add("password", pass).add("verify", code).add("is_member", "1").add("is_foreman", "0"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {

                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A reply without a code key ends the callback silently; the dialog is
                            // already gone by then.
                            if (map.get("code") == null) {
                                return;
                            }
                            // Only code "1" counts as success; any other code shows the server's
                            // message.
                            if (map.get("code").equals("1")) {
                                jump(LoginAty.class);
                            } else {
                                toast(map.get("message"));
                            }


                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                        }

                    }
                });

                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            // Requesting a code needs only the phone number.
            case R.id.tv_acquire_code:
                //获取验证码
                phone = mEtPhonenumber.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                WaitDialog.show(me," ");

                HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Sms/sendVerify", new Parameter().add("account", phone).add("send_type", send_type).add("is_member", "1"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {

                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                // Started only after a code-1 reply. It receives 60000, 1000
                                // (60000 / 1000 = 60 steps) and the code button.
                                new MyCount(60000, 1000, mTvAcquireCode).start();
                            } else {
                                toast(map.get("message"));
                            }


                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                        }

                    }
                });
                break;
            case R.id.iv_eye_open:
                //眼睛

                if(isYan==true){
                    ivEyeOpen.setImageResource(R.mipmap.icon_eye_open);
                    etSetPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    etSetPasswordNew.setSelection(etSetPasswordNew.getText().toString().trim().length()); //将光标移至文字末尾
                    isYan=false;
                }else {
                    ivEyeOpen.setImageResource(R.mipmap.icon_eye_close);
                    etSetPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    etSetPasswordNew.setSelection(etSetPasswordNew.getText().toString().trim().length()); //将光标移至文字末尾
                    isYan=true;
                }

                break;
            // Listed in @OnClick, but its case does nothing.
            case R.id.tv_agree:
                //是否同意用户协议

                break;
            // Opens WebViewAty and passes only a title parameter.
            case R.id.tv_agreement:
                //用户协议
                jump(WebViewAty.class,new JumpParameter().put("title","用户协议"));
                break;
            default:
                break;
        }
    }
}
