// Stand-in for MobSDK (not served by any registry; the vendor's share/sign-in service): keeps the
// context that ShareSDK's platforms use.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
