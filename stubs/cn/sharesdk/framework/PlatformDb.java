// Stand-in for ShareSDK's PlatformDb (not served by any registry; the vendor's share/sign-in
// service): the authorized user's data of one platform, kept in memory.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> data = new HashMap<>();

    public String get(String key) {
        return data.get(key);
    }

    public String getToken() {
        return data.get("token");
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    void putAll(HashMap<String, String> values) {
        data.putAll(values);
    }

    void removeAccount() {
        data.clear();
    }

    HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(data);
    }
}
