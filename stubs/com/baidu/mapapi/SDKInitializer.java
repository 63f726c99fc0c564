// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry; native code and the
// vendor's key check): records the init and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
