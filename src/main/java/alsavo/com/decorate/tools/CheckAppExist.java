/*
 * Eager singleton holding one check: it answers whether a package is installed by whether
 * PackageManager's lookup throws.
 */
package alsavo.com.decorate.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckAppExist {

    private static final CheckAppExist instance = new CheckAppExist();

    public static CheckAppExist getInstancei() {
        return instance;
    }

    /**
     * Whether an app with this package name is installed.
     */
    public boolean isAppAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details, since only the presence of the entry
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
