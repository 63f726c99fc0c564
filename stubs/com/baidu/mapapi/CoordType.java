// Stand-in for the Baidu map SDK's CoordType (not served by any registry; native code and the
// vendor's key check).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
