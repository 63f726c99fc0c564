// Stand-in for Umeng's common SDK (the vendor's analytics service; the served jars fail bytecode
// verification): init is accepted.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context c, int type, String pushSecret) {
    }
}
