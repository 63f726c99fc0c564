/*
 * Every accessor opens the same private file through the application context, so an activity and
 * the application read and write the same values.
 */
package alsavo.com.decorate.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file: user info, city, first-start flag and the like.
 */
public class PreferencesUtils {

    private static final String FILE = "decorate_preferences";

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get that
        // follows sees the new value.
        store(context).edit().putString(key, value).apply();
    }

    /**
     * null when the key was never written.
     */
    public static String getString(Context context, String key) {
        return store(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        store(context).edit().putBoolean(key, value).apply();
    }

    /**
     * defaultValue is returned only when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return store(context).getBoolean(key, defaultValue);
    }
}
