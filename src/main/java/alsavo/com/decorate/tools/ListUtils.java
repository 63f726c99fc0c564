/*
 * Joins strings with commas: ["a","b"] gives "a,b", an empty list gives "", and a null item is
 * written as "null".
 */
package alsavo.com.decorate.tools;

import java.util.List;

public class ListUtils {

    /**
     * The items joined with "," and no spaces.
     */
    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) builder.append(',');
            builder.append(item);
        }
        return builder.toString();
    }
}
