package alsavo.com.decorate.tools;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Keeps content clear of an on-screen navigation bar.
 */
public class NavigationBarUtil {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Pads the bottom of content by the navigation bar's height.
     */
    public static void initActivity(View content) {
        Resources res = content.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), height);
    }
}
