// Stand-in for the JPush Android SDK (not served by any registry; native code and the vendor's push
// service): the device's tags are kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static final Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context c) {
    }

    /** Replaces the device's tags. */
    public static void setTags(Context c, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static void cleanTags(Context c, int sequence) {
        tags.clear();
    }

    /** Test hook: the tags the push service holds for this device now. */
    public static Set<String> getTagsInMemory() {
        return new HashSet<>(tags);
    }
}
