/*
 * Signs a user in either with phone and password or through a Wechat or QQ authorization, and both
 * routes end in initRegister. The password route posts the credentials through HttpRequest and,
 * when the reply's code is "1", passes the nested "data" object to initRegister. The social route
 * authorizes through ShareSDK and receives the profile in onComplete(Platform, ...). It then posts
 * openid, type, nickname and avatar through ApiTool2, whose reply arrives in onComplete(String,
 * String) or onError(String, Map). open_type is set by the button click before authorization, and
 * it decides where the openid comes from and what type is sent. initRegister stores the user, logs
 * into the customer-service chat, registers a push tag, sets the login state and restarts the app
 * at MainAty.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.AppManager;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.easeui.utils.PreferencesUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import alsavo.com.decorate.MainAty;
import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.jipush.TagAliasOperatorHelper;
import alsavo.com.decorate.json.ApiTool2;
import alsavo.com.decorate.json.BaseView;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.tools.CheckAppExist;
import alsavo.com.decorate.tools.Config1;

/**
 * 登录
 */
@Layout(R.layout.aty_login)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class LoginAty extends BaseAty implements PlatformActionListener, Handler.Callback, BaseView {

    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_wchart)
    ImageView mIvWchart;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_phonenumber)
    EditText mEtPhonenumber;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_register_immediate)
    TextView mTvRegisterImmediate;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_eye_close)
    ImageView ivEyeClose;

    private String phone;
    private String pass;
    /**
     * "1" for Wechat and "2" for QQ. It is set in onViewClicked before authorize runs, and the
     * later callbacks read it, so the last button pressed decides how the reply is handled.
     */
    private String open_type = "";
    /**
     * For Wechat this holds the unionid from the platform database; for QQ it holds the platform
     * user id.
     */
    private String openid = "";
    private String nick = "";
    private String head_pic = "";
    /**
     * True while the password is masked; the eye icon click flips it.
     */
    private boolean isYan = true;

    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields and the @OnClick handler; the fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    /**
     * One handler serves every listed view. The two input fields have no case, so clicks on them
     * pass through the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_eye_close, R.id.et_phonenumber, R.id.et_login_password, R.id.tv_login, R.id.iv_wchart, R.id.iv_qq, R.id.tv_register_immediate, R.id.tv_agreement, R.id.tv_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Opens MainAty and then finishes, so the login screen is not left underneath it.
                jump(MainAty.class);
                finish();
                break;
            case R.id.tv_login://手机登录
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                phone = mEtPhonenumber.getText().toString().trim();
                pass = mEtLoginPassword.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (isEmpty(pass)) {
                    toast("密码不能为空!");
                    return;
                }
                // is_member "1" and is_foreman "0" are sent unchanged with every phone login.
                HttpRequest.POST(me, "https://api.example/index.php/Api/Member/login", new Parameter().add("account", phone)
                        .add("password", pass).add("is_member", "1").add("is_foreman", "0"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("=========获取到的数据==========" + response);
                        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                        // A reply without a code key is dropped with no message to the user.
                        if (data.get("code") == null) return;
                        if (data.get("code").equals("1")) {//获取登录的信息
                            Map<String, String> userData = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                            initRegister(userData);
                            // m_id is saved under "mid" only after initRegister has already
                            // started the jump to MainAty.
                            PreferencesUtils.putString(me, "mid", userData.get("m_id"));
                        } else toast(data.get("message"));
                    }
                });
                break;
            case R.id.tv_register_immediate://注册账号
                jump(RegisterAty.class);
                break;
            case R.id.iv_wchart://微信授权
                open_type = "1";
                // Authorization is attempted only if the Wechat package is installed; the QQ
                // branch below has no such check.
                if (CheckAppExist.getInstancei().isAppAvilible(this, "com.tencent.mm")) {
                    Platform platforms = ShareSDK.getPlatform(Wechat.NAME);
                    // Removing the stored account first makes showUser go through a fresh
                    // authorization instead of reusing a cached one.
                    platforms.removeAccount(true);
                    authorize(platforms);
                } else
                    toast("请安装微信");
                break;
            case R.id.iv_qq://QQ登录
                open_type = "2";
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                plat.removeAccount(true);
                authorize(plat);
                break;
            case R.id.tv_agreement://用户协议
                jump(WebViewAty.class, new JumpParameter().put("title", "用户协议"));
                break;
            case R.id.tv_forgot_password://忘记密码
                jump(FindPasswordAty.class);
                break;
            case R.id.iv_eye_close://密码是否可见
                // Masked → visible swaps in the open-eye icon and the plain transformation; the
                // other branch reverses both. Each branch then moves the cursor to the end of the
                // trimmed text.
                if (isYan) {
                    ivEyeClose.setImageResource(R.mipmap.icon_eye_open);
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().trim().length());
                    isYan = false;

                } else {
                    ivEyeClose.setImageResource(R.mipmap.icon_eye_close);
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().trim().length());
                    isYan = true;
                }
                break;
        }
    }

    /**
     * A cancelled authorization leaves the screen as it is, with no message.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

    //QQ、微信授权
    private void authorize(Platform plat) {
        // This activity receives the authorization result through onComplete, onError or onCancel.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false); //true表示不使用SSO方式授权
        // Passing null asks for the authorized user's own profile, and success lands in
        // onComplete(Platform, ...).
        plat.showUser(null);  //获取用户资料
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any wait dialog still showing when the screen goes away.
        WaitDialog.dismiss();
    }

    @Override
    public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
        if (open_type.equals("1")) {//获取微信的unionid
            openid = plat.getDb().get("unionid");
        } else {
            openid = plat.getDb().getUserId();
        }
        Log.e("openid", openid + ">>>>>>>>>");
        nick = plat.getDb().getUserName();
        head_pic = plat.getDb().getUserIcon();
        // The avatar is passed as an argument, while the nickname and openid are read from fields
        // inside the call.
        getHeadPicAndLogin(head_pic);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // An authorization error is only printed; the user sees no message.
        throwable.printStackTrace();
    }

    /**
     * Called when an ApiTool2 request fails: it closes the dialog and shows the exception text.
     */
    @Override
    public void onException(Exception exception) {
        WaitDialog.dismiss();
        toast(exception.toString());
    }

    //第三方登录
    private void getHeadPicAndLogin(String s) {
        ApiTool2 apiTool1 = new ApiTool2();
        RequestParams requestParams1 = new RequestParams();
        log("=======================openid" + "=======================" + openid);
        requestParams1.addBodyParameter("openid", openid);
        requestParams1.addBodyParameter("type", open_type);
        // member_type is fixed at "1". The reply comes back to onComplete(String, String), with
        // this URL as the api argument.
        requestParams1.addBodyParameter("member_type", "1");
        requestParams1.addBodyParameter("head_pic", s);
        requestParams1.addBodyParameter("nick", nick);
        apiTool1.postApi("https://api.example/index.php/Api/Member/threeLogin", requestParams1, LoginAty.this);
    }

    @Override
    public void onComplete(String api, String s) {
        // The URL comparison makes this handler react only to the third-party login reply.
        if (api.equals("https://api.example/index.php/Api/Member/threeLogin")) {
            WaitDialog.dismiss();
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(s);
            // The reply's "data" object is parsed a second time into flat key/value pairs before
            // it is handed to initRegister.
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data.get("data"));
            initRegister(map);
        }
    }

    /*
    *极光的注册
     * */
    public void setAlias(Map<String, String> data, String type) {

        //标签Tags
        Set<String> tagSet = new HashSet<>();
        // The tag is the token, an underscore and the type. For example, token "abc" with type "1"
        // gives "abc_1".
        tagSet.add(data.get("token") + "_" + type);//

        TagAliasOperatorHelper.TagAliasBean tagBean = new TagAliasOperatorHelper.TagAliasBean();
        tagBean.action = TagAliasOperatorHelper.ACTION_SET;
        int sequenc = 0;
        try {
            // The sequence number comes from m_id. A missing or non-numeric m_id makes parseInt
            // throw NumberFormatException, so the sequence stays 0.
            sequenc = Integer.parseInt(data.get("m_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tagBean.tags = tagSet;
        // Marks the request as a tag operation rather than an alias operation.
        tagBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplication(), sequenc, tagBean);


    }

    private void initRegister(Map<String, String> data) {
        application.setUserInfo(data);
        final ChatClient chatClient = ChatClient.getInstance();
        // The chat account id is m_id with "m" appended, which is the same value stored under
        // "huanId2" below.
        chatClient.login(data.get("m_id") + "m", "CHAT_PASSWORD_PLACEHOLDER", new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Log.e("客服信息", "登录成功");
            }

            @Override
            public void onError(final int i, final String s) {
                // The toast is posted through runOnUiThread so that it works on whichever thread
                // the chat callback arrives.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(i + s + "   onError");
                    }
                });

                Log.e("客服信息", i + s + "   onError");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("客服信息", i + s + "   onProgress");
            }
        });
        //友盟统计
        MobclickAgent.onProfileSignIn(data.get("token"));

        setAlias(data, "1");
        //客服
        PreferencesUtils.putString(this, "huanId2", data.get("m_id") + "m");

        // The login flag is set before any other activity opens. Every tracked activity is then
        // closed, so MainAty starts with no login screen beneath it.
        Config1.setLoginState(true);
        WaitDialog.dismiss();
        AppManager.getInstance().killAllActivity();
        jump(MainAty.class);
    }

    /**
     * Called when ApiTool2 reports an error reply: it closes the dialog and shows the server's
     * message.
     */
    @Override
    public void onError(String api, Map<String, String> errorData) {
        WaitDialog.dismiss();
        toast(errorData.get("message"));
    }

    /**
     * Returns false, so no message is marked as handled here.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
