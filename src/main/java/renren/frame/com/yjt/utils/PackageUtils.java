package renren.frame.com.yjt.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version name and code of the installed app.
 */
public class PackageUtils {
    /**
     * Gives "" if the package cannot be found.
     */
    public static String getVersionName(Context context) {
        try {
            // NameNotFoundException is checked, so it must be caught even for the app's own
            // package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Gives 0 if the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            // This is the number compared with app_inner_version; 0 is below any positive version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
