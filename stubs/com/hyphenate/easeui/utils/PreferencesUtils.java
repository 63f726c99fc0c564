// Stand-in for EaseUI's PreferencesUtils (not served by any registry): strings in EaseUI's own
// SharedPreferences file.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("easeui", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
