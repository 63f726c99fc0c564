/*
 * Drives the account screens in Robolectric against the server object: registration, password
 * login, QQ and WeChat login, password reset, the My tab, settings, nickname and head picture,
 * phone binding, sign-out and being signed in elsewhere. Tests launch or sign into a screen, type
 * into and click its views, then wait for the resulting toast, changed text or next started
 * screen. They then check the stored login state, the user info map and the values kept in
 * preferences. After offline(), requests end in the 请求失败 toast, and the tests check that the wait
 * dialog is gone; online() brings answers back.
 */
package alsavo.com.decorate;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.easeui.utils.PreferencesUtils;
import com.umeng.analytics.MobclickAgent;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.application.MyApplication;
import alsavo.com.decorate.aty.AboutUsAty;
import alsavo.com.decorate.aty.FindPasswordAty;
import alsavo.com.decorate.aty.FinishAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.RegisterAty;
import alsavo.com.decorate.aty.WebViewAty;
import alsavo.com.decorate.aty.my.BindPhoneAty;
import alsavo.com.decorate.aty.my.DisCountAty;
import alsavo.com.decorate.aty.my.HistoricalAty;
import alsavo.com.decorate.aty.my.InviteFriendAty;
import alsavo.com.decorate.aty.my.MyAttentionAty;
import alsavo.com.decorate.aty.my.MyFavoriteAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.aty.my.SettingAty;
import alsavo.com.decorate.aty.my.ShippingAddressAty;
import alsavo.com.decorate.aty.my.UpdateNickNameAty;
import alsavo.com.decorate.aty.my.WalletAty;
import alsavo.com.decorate.aty.my.YInsiAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.tools.Config1;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends UiTestBase {

    /**
     * The Robolectric application. It is cast to MyApplication to set user info, and its shadow
     * records started activities and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Full sign-up path. The agreement link opens a web page with the agreement text, and asking
     * for a code starts a countdown. The code read back from the server for that number completes
     * registration, which returns to login.
     */
    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        LoginAty login = launch(new Intent(app, LoginAty.class));
        click(login, R.id.tv_register_immediate);
        RegisterAty register = next(RegisterAty.class);
        click(register, R.id.tv_agreement);
        WebViewAty agreement = next(WebViewAty.class);
        assertEquals("用户协议", text(agreement, R.id.tv_center));
        WebView web = agreement.findViewById(R.id.tv_web);
        // The agreement HTML reaches the WebView later than the click, so the test waits for
        // loadDataWithBaseURL before reading its data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("个人注册协议"));

        type(register, R.id.et_phonenumber, "13900000009");
        click(register, R.id.tv_acquire_code);
        // 60s on the button shows the code request went through and the countdown began; the
        // button stays disabled while it counts.
        waitFor(() -> "60s".equals(text(register, R.id.tv_acquire_code)));
        assertFalse(register.findViewById(R.id.tv_acquire_code).isEnabled());
        // The code must be the one the server holds for this number, or registration fails the
        // server's code check.
        type(register, R.id.et_login_code, server.lastSmsCode("13900000009"));
        type(register, R.id.et_set_password_new, "abc123");
        click(register, R.id.tv_next);
        // Registration ends on LoginAty, where the new password must work and lead to MainAty with
        // the account saved in the user info.
        logIn(next(LoginAty.class), "13900000009", "abc123");
        next(MainAty.class);
        assertTrue(Config1.isLogin());
        assertEquals("13900000009", userInfo().get("account"));
    }

    /**
     * Local checks come first and in order: phone, then code, then password, each with its own
     * toast. After that, the server refuses a code request for a registered number and a wrong
     * code on submit.
     */
    @Test
    public void registerChecksItsFieldsAndTheServerChecksTheCode() {
        RegisterAty register = launch(new Intent(app, RegisterAty.class));
        click(register, R.id.tv_next);
        waitForToast("请输入手机号码");
        type(register, R.id.et_phonenumber, "13800000001");
        click(register, R.id.tv_next);
        waitForToast("请输入验证码");
        type(register, R.id.et_login_code, "123456");
        click(register, R.id.tv_next);
        waitForToast("请输入密码");
        // 13800000001 already has an account, so asking for a code is refused with 该手机号已注册.
        click(register, R.id.tv_acquire_code);
        waitForToast("该手机号已注册");
        // No code was requested for 13900000007, so the server answers the typed 123456 with
        // 验证码错误.
        type(register, R.id.et_phonenumber, "13900000007");
        type(register, R.id.et_set_password_new, "abc123");
        click(register, R.id.tv_next);
        waitForToast("验证码错误");
    }

    /**
     * RegisterAty and FindPasswordAty use the same view ids and steps, so one loop checks both.
     * With requests failing, the code request and the submit each end in the failure checks.
     */
    @Test
    public void registerAndFindPasswordTellOfAFailedRequest() {
        RegisterAty register = launch(new Intent(app, RegisterAty.class));
        FindPasswordAty find = launch(new Intent(app, FindPasswordAty.class));
        offline();
        for (Activity screen : new Activity[]{register, find}) {
            type(screen, R.id.et_phonenumber, "13800000002");
            click(screen, R.id.tv_acquire_code);
            failed();
            type(screen, R.id.et_login_code, "123456");
            type(screen, R.id.et_set_password_new, "abc123");
            click(screen, R.id.tv_next);
            failed();
        }
    }

    /**
     * The map from userInfo() is edited in place and saved back. The token set at sign-in must
     * still be there beside the new nickname.
     */
    @Test
    public void userInfoChangedInPlaceAndSavedKeepsItsFields() {
        signIn();
        Map<String, String> info = userInfo();
        info.put("nickname", "小王的家");
        ((MyApplication) app).setUserInfo(info);
        assertEquals("token-13800000001", userInfo().get("token"));
        assertEquals("小王的家", userInfo().get("nickname"));
    }

    /**
     * Only local behaviour is checked: empty-field toasts, the eye toggle and the links. started()
     * takes the intents in order, so each click is followed by its own check.
     */
    @Test
    public void loginChecksItsFieldsTogglesThePasswordAndLeadsOn() {
        LoginAty login = launch(new Intent(app, LoginAty.class));
        click(login, R.id.tv_login);
        waitForToast("手机号不能为空!");
        type(login, R.id.et_phonenumber, "13800000001");
        click(login, R.id.tv_login);
        waitForToast("密码不能为空!");

        EditText password = login.findViewById(R.id.et_login_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // iv_eye_close switches between hidden and shown password, so a second click restores the
        // hidden form.
        click(login, R.id.iv_eye_close);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.iv_eye_close);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.tv_register_immediate);
        started(RegisterAty.class);
        click(login, R.id.tv_agreement);
        // The agreement intent is launched only to read the title parameter it carries.
        assertEquals("用户协议", ((BaseAty) launch(started(WebViewAty.class))).getParameter().getString("title"));
        click(login, R.id.tv_forgot_password);
        started(FindPasswordAty.class);
    }

    /**
     * The first QQ login creates a member, and a second login as the same QQ user must find that
     * member again (same m_id). WeChat needs installing first, and its user gets a different
     * member named after the WeChat nickname.
     */
    @Test
    public void qqAndWeChatLoginCreateOrFindTheUser() {
        ShareSDK.getPlatform(QQ.NAME).setPlatformUser("qq-42", "QQ小李", "", "");
        click(launch(new Intent(app, LoginAty.class)), R.id.iv_qq);
        MainAty main = next(MainAty.class);
        assertTrue(Config1.isLogin());
        // Kept to compare the member after the second QQ login and after the WeChat login.
        String mid = userInfo().get("m_id");
        openMyTab(main);
        waitFor(() -> "QQ小李".equals(text(main, R.id.tv_name)));
        click(launch(new Intent(app, LoginAty.class)), R.id.iv_qq);
        next(MainAty.class);
        assertEquals(mid, userInfo().get("m_id"));

        LoginAty login = launch(new Intent(app, LoginAty.class));
        click(login, R.id.iv_wchart);
        // Before installWeChat(), the WeChat button only toasts and stays on the login screen.
        waitForToast("请安装微信");
        installWeChat();
        ShareSDK.getPlatform(Wechat.NAME).setPlatformUser("wx-openid", "微信小张", "", "wx-union");
        click(login, R.id.iv_wchart);
        next(MainAty.class);
        assertNotEquals(mid, userInfo().get("m_id"));
        assertEquals("微信小张", userInfo().get("nickname"));
    }

    /**
     * An unregistered number is refused, and a wrong code is refused by the server. The right code
     * changes the password and closes the screen, after which the old password fails and the new
     * one logs in.
     */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginAty login = launch(new Intent(app, LoginAty.class));
        click(login, R.id.tv_forgot_password);
        FindPasswordAty find = next(FindPasswordAty.class);
        type(find, R.id.et_phonenumber, "13900000001");
        click(find, R.id.tv_acquire_code);
        waitForToast("该手机号未注册");
        type(find, R.id.et_phonenumber, "13800000002");
        click(find, R.id.tv_acquire_code);
        // A code appearing on the server for the number shows the request succeeded.
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        type(find, R.id.et_login_code, "x");
        type(find, R.id.et_set_password_new, "newpass");
        click(find, R.id.tv_next);
        waitForToast("验证码错误");
        type(find, R.id.et_login_code, server.lastSmsCode("13800000002"));
        click(find, R.id.tv_next);
        waitForToast("密码修改成功");
        assertTrue(find.isFinishing());

        // The password that worked before the reset is now refused.
        logIn(login, "13800000002", "123456");
        waitForToast("密码错误");
        logIn(login, "13800000002", "newpass");
        next(MainAty.class);
        assertTrue(Config1.isLogin());
    }

    /**
     * Signed out, the name, settings and wallet entries each start LoginAty. Signed in, the tab
     * shows the profile numbers from the server, and each entry opens its own screen.
     */
    @Test
    public void myTabLeadsToLoginSignedOutAndShowsTheProfileAndEntriesSignedIn() {
        MainAty guest = home();
        openMyTab(guest);
        assertEquals("登录/注册", text(guest, R.id.tv_name));
        click(guest, R.id.tv_name);
        started(LoginAty.class);
        click(guest, R.id.iv_setting);
        started(LoginAty.class);
        click(guest, R.id.ll_qianbao);
        started(LoginAty.class);

        MainAty main = signIn();
        openMyTab(main);
        // The profile arrives after the tab opens, so the test waits for the nickname before
        // reading the other fields.
        waitFor(() -> "装修小王".equals(text(main, R.id.tv_name)));
        assertEquals("ID：1", text(main, R.id.tv_id));
        assertEquals("1280.50", text(main, R.id.tv_wallet));
        assertEquals("1", text(main, R.id.tv_youhuiquan));
        assertEquals("2", text(main, R.id.tv_shoucang));
        assertEquals("3", text(main, R.id.tv_gaunzhu));
        // The head picture URL is kept in preferences as the server address plus the upload path.
        assertEquals(server.address() + "/Uploads/Member/1.png", PreferencesUtils.getString(app, "userHeadPic"));

        // ids and screens pair by index: clicking ids[i] must start screens[i].
        int[] ids = {R.id.iv_setting, R.id.ll_youhuiquan, R.id.ll_shoucang, R.id.ll_guanzhu, R.id.tv_zhuangxiu,
                R.id.tv_zuji, R.id.tv_dizhi, R.id.tv_yaoqing};
        Class<?>[] screens = {SettingAty.class, DisCountAty.class, MyFavoriteAty.class, MyAttentionAty.class, OrderAty.class,
                HistoricalAty.class, ShippingAddressAty.class, InviteFriendAty.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            started(screens[i]);
        }
        click(main, R.id.ll_qianbao);
        // The wallet intent must carry the shown balance, 1280.50, as its money parameter.
        assertEquals("1280.50", ((BaseAty) launch(started(WalletAty.class))).getParameter().getString("money"));
    }

    /**
     * A saved login whose only field is a token the server refuses. Opening the My tab must clear
     * the login state and the user info, and start LoginAty.
     */
    @Test
    public void myTabWithAnExpiredSessionSignsOutAndOpensLogin() {
        Config1.setLoginState(true);
        ((MyApplication) app).setUserInfo(new HashMap<>(Collections.singletonMap("token", "expired")));
        openMyTab(launch(new Intent(app, MainAty.class)));
        waitFor(() -> !Config1.isLogin());
        started(LoginAty.class);
        assertTrue(userInfo().isEmpty());
    }

    /**
     * MainAty and SettingAty are held as controllers so they can be paused and resumed, which is
     * when their new nickname shows up.
     */
    @Test
    public void nicknameAndHeadPictureChangeAndShowOnTheMyTab() throws IOException {
        logIn(launch(new Intent(app, LoginAty.class)), "13800000001", "123456");
        ActivityController<MainAty> main = nextController(MainAty.class);
        openMyTab(main.get());
        click(main.get(), R.id.iv_setting);
        ActivityController<SettingAty> setting = nextController(SettingAty.class);
        waitFor(() -> "装修小王".equals(text(setting.get(), R.id.tv_nick_name)));
        click(setting.get(), R.id.rl_name);
        UpdateNickNameAty nickname = next(UpdateNickNameAty.class);
        assertEquals("装修小王", text(nickname, R.id.et_nickname));
        // A lone space counts as empty, so the nickname is trimmed before the check.
        type(nickname, R.id.et_nickname, " ");
        click(nickname, R.id.tv_save);
        waitForToast("昵称不能为空");
        type(nickname, R.id.et_nickname, "小王的家");
        offline();
        click(nickname, R.id.tv_save);
        waitForToast("请求失败");
        // The failed save must also close its wait dialog.
        assertFalse(waiting());
        online();
        click(nickname, R.id.tv_save);
        waitForToast("昵称修改成功");
        assertTrue(nickname.isFinishing());
        setting.pause().resume();
        waitFor(() -> "小王的家".equals(text(setting.get(), R.id.tv_nick_name)));

        // With these permissions granted, the head click goes straight to the image picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(setting.get(), R.id.rl_head);
        // The picker is started for a result, and the test delivers that result itself below.
        ShadowActivity.IntentForResult pick = shadowOf(setting.get()).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A 40×40 PNG is written to the cache dir, and the result below names it as the selection,
        // so the upload has a real file.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result lists the chosen paths in the select_result string list.
        shadowOf(setting.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        waitForToast("头像修改成功");

        setting.get().finish();
        main.pause().resume();
        waitFor(() -> "小王的家".equals(text(main.get(), R.id.tv_name)));
        // After the upload, the stored head URL ends in 1.jpg where it was 1.png.
        assertEquals(server.address() + "/Uploads/Member/1.jpg", PreferencesUtils.getString(app, "userHeadPic"));
    }

    /**
     * Settings asks the server as it opens. Offline, it must toast the failure and close its wait
     * dialog.
     */
    @Test
    public void settingsWithoutServerLeaveNoWaitDialog() {
        MainAty main = openMyTab(signIn());
        offline();
        click(main, R.id.iv_setting);
        next(SettingAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());
    }

    @Test
    public void bindPhoneChangesTheAccount() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.iv_setting);
        ActivityController<SettingAty> setting = nextController(SettingAty.class);
        // The number is masked to its first 3 and last 4 digits: 13800000001 shows as 138****0001.
        assertEquals("138****0001", text(setting.get(), R.id.tv_phone_num));
        click(setting.get(), R.id.rl_bing_phone);
        // Settings asks with an alert before binding, and its positive button leads on to
        // BindPhoneAty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BindPhoneAty bind = next(BindPhoneAty.class);
        type(bind, R.id.et_phonenumber, "13900000008");
        click(bind, R.id.tv_acquire_code);
        waitFor(() -> server.lastSmsCode("13900000008") != null);
        type(bind, R.id.et_login_code, server.lastSmsCode("13900000008"));
        click(bind, R.id.tv_xia);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        setting.pause().resume();
        assertEquals("139****0008", text(setting.get(), R.id.tv_phone_num));
        // Signing in with the new number reaches the same member, m_id 1.
        signIn("13900000008");
        assertEquals("1", userInfo().get("m_id"));
    }

    @Test
    public void settingsShowAboutUsAndPrivacyAndSignOut() {
        MainAty main = signIn();
        // Sign-in sets one push tag, the token and the m_id joined by an underscore:
        // token-13800000001 and 1.
        assertEquals(Collections.singleton("token-13800000001_1"), JPushInterface.getTagsInMemory());
        openMyTab(main);
        click(main, R.id.iv_setting);
        SettingAty setting = next(SettingAty.class);
        click(setting, R.id.rl_about_us);
        AboutUsAty about = next(AboutUsAty.class);
        waitFor(() -> "版本号:1.0".equals(text(about, R.id.tv_banben)));
        assertEquals("家装服务", text(about, R.id.tv_name));
        click(setting, R.id.rl_yinsi);
        List<String> privacy = texts(next(YInsiAty.class).getWindow().getDecorView());
        assertTrue(privacy.contains("隐私协议") && String.join("", privacy).contains("浏览足迹"));
        click(setting, R.id.tv_update_pass);
        started(FindPasswordAty.class);

        // Sign-out asks first. Once confirmed, it finishes both screens and opens a fresh MainAty.
        // It also clears the login state, user info, push tags, analytics profile and chat login.
        click(setting, R.id.tv_exit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您是否确认退出?"));
        confirm();
        MainAty signedOut = next(MainAty.class);
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertFalse(Config1.isLogin());
        assertTrue(userInfo().isEmpty());
        assertTrue(JPushInterface.getTagsInMemory().isEmpty());
        assertNull(MobclickAgent.getProfileId());
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        openMyTab(signedOut);
        assertEquals("登录/注册", text(signedOut, R.id.tv_name));
    }

    @Test
    public void signedInElsewhereSignsOutAndOffersToLogInAgain() {
        signIn();
        // Chat disconnect code 206 is handled as the account logging in on another device: the app
        // signs out and opens FinishAty.
        ChatClient.getInstance().reportDisconnected(206);
        FinishAty finish = next(FinishAty.class);
        assertFalse(Config1.isLogin());
        assertTrue(userInfo().isEmpty());
        assertTrue(texts(finish.getWindow().getDecorView()).contains("您的账号已在其他设备登录，请重新登录"));
        click(finish, R.id.tv_cancel);
        started(LoginAty.class);
        click(finish, R.id.tv_sure);
        assertTrue(finish.isFinishing());
    }

    // ---- helpers ----

    /** The request failed: a toast says so and the wait dialog is gone. */
    private static void failed() {
        waitForToast("请求失败");
        assertFalse(waiting());
        ShadowToast.reset();
    }

    /** The next intent the app started: it must open cls. */
    private Intent started(Class<?> cls) {
        // getNextStartedActivity consumes the intent, so each call checks the next one. A null
        // intent fails the assertion with null instead of throwing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}
