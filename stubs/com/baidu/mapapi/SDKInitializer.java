// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry; native code and the
// vendor's key check): init and the coordinate type are accepted.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context c) {
    }

    public static void setCoordType(CoordType type) {
    }
}
