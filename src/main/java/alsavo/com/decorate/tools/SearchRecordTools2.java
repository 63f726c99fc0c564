/*
 * Reuses SearchRecordTools' package-private helpers with its own key, so shop terms sit in the
 * same file as article terms and clearing one history leaves the other.
 */
package alsavo.com.decorate.tools;

import android.content.Context;

import java.util.List;

/**
 * Shop search history, kept like SearchRecordTools' article history.
 */
public class SearchRecordTools2 {

    private static final String KEY = "shop";

    public static List<String> getSearchHistory(Context context) {
        return SearchRecordTools.read(context, KEY);
    }

    public static void saveSearchHistory(Context context, String term) {
        SearchRecordTools.save(context, KEY, term);
    }

    public static void getDelHistory(Context context) {
        SearchRecordTools.store(context).edit().remove(KEY).apply();
    }
}
