/*
 * Each history is a JSON array string stored under its own key in one preferences file. read
 * parses it, and save reads it, reorders it and writes it back in full.
 */
package alsavo.com.decorate.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Article search history, newest first, each term once. SearchRecordTools2 keeps the shop searches
 * the same way under another key.
 */
public class SearchRecordTools {

    private static final String FILE = "search_history";
    private static final String KEY = "article";

    public static List<String> getSearchHistory(Context context) {
        return read(context, KEY);
    }

    public static void saveSearchHistory(Context context, String term) {
        save(context, KEY, term);
    }

    public static void getDelHistory(Context context) {
        store(context).edit().remove(KEY).apply();
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static List<String> read(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", and unparsable text also yields an empty list, so
            // callers get a list rather than null.
            JSONArray array = new JSONArray(store(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    /**
     * Blank terms are not saved; a term saved again moves to the front.
     */
    static void save(Context context, String key, String term) {
        if (term == null || TextUtils.isEmpty(term.trim())) return;
        List<String> list = read(context, key);
        // remove takes out the existing equal entry, so with ["tile","paint"] saving "paint" gives
        // ["paint","tile"]. The term is not trimmed, so " paint" would be a separate entry, and
        // the list has no size limit.
        list.remove(term);
        list.add(0, term);
        store(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
