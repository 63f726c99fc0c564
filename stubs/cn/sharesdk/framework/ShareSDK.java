// Stand-in for ShareSDK (not served by any registry; the vendor's share/sign-in service): one
// Platform per name, each bound to the package of its client app.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;

public class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name, QQ.NAME.equals(name) ? "com.tencent.mobileqq" : "com.tencent.mm");
            platforms.put(name, platform);
        }
        return platform;
    }
}
