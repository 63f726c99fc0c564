package alsavo.com.decorate.tools;

import android.content.Context;

import alsavo.com.decorate.application.MyApplication;

/**
 * Login state, kept in PreferencesUtils so it lasts as long as the stored user info.
 */
public class Config1 {

    private static final String KEY = "login_state";

    public static boolean isLogin() {
        Context context = MyApplication.getApplication();
        return context != null && PreferencesUtils.getBoolean(context, KEY, false);
    }

    public static void setLoginState(boolean login) {
        PreferencesUtils.putBoolean(MyApplication.getApplication(), KEY, login);
    }
}
