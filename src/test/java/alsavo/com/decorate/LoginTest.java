/*
 * Phone login tests: a successful sign-in sets the login state and stores the token the server
 * returned. A wrong password shows the server's toast and leaves the user signed out.
 */
package alsavo.com.decorate;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals("token-13800000001", userInfo().get("token"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // "654321" is a password the server rejects for this number.
        logIn(launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class)), "13800000001", "654321");
        waitForToast("密码错误");
        assertFalse(Config1.isLogin());
    }
}
