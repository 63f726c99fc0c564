// Stand-in for Umeng analytics (the vendor's analytics service; the served jars fail bytecode
// verification): records the signed-in profile.
package com.umeng.analytics;

public class MobclickAgent {

    private static String profileId;

    public static void setDebugMode(boolean debug) {
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }

    /** Test hook: the profile signed in now, or null. */
    public static String getProfileId() {
        return profileId;
    }
}
