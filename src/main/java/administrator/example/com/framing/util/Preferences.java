package administrator.example.com.framing.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The framework's own key-value store (the location keys city, city1, district, aa1, ...).
 */
public class Preferences {

    private static final String FILE = "framing_preferences";
    private static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    private SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Value of key, or defaultValue when the key was never written.
     */
    public String getString(Context context, String key, String defaultValue) {
        return store(context).getString(key, defaultValue);
    }

    public void setString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }
}
