package alsavo.com.decorate;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import alsavo.com.decorate.application.MyApplication;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.tools.Config1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends UiTestBase {

    @Test
    public void phoneLoginStoresTheUserAndOpensTheMainScreen() {
        signIn();
        assertTrue(Config1.isLogin());
        assertEquals("token-13800000001", ((MyApplication) MyApplication.getApplication()).getUserInfo().get("token"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        type(login, R.id.et_phonenumber, "13800000001");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.tv_login);
        waitForToast("密码错误");
        assertFalse(Config1.isLogin());
    }
}
