// Stand-in for the JPush Android SDK (not served by any registry; native code and the vendor's push
// service): init is recorded and the device's tags are kept in memory.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static final Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** Replaces the device's tags. */
    public static void setTags(Context c, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        log("setTags", sequence);
    }

    public static void deleteTags(Context c, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
        log("deleteTags", sequence);
    }

    public static void cleanTags(Context c, int sequence) {
        tags.clear();
        log("cleanTags", sequence);
    }

    /** Test hook: the tags the push service holds for this device now. */
    public static Set<String> getTagsInMemory() {
        return new HashSet<>(tags);
    }

    private static void log(String action, int sequence) {
        if (debugMode) Log.d("JPush", action + " sequence=" + sequence + " tags=" + tags);
    }
}
