/*
 * Launches the app under Robolectric the way a home screen would and prints the visible view tree
 * of the first screen to standard output, followed by the latest dialog if it is still showing.
 * start finds the launcher activity through the package manager, builds it through its full
 * lifecycle and passes its decor view to print, which walks the tree depth-first.
 */
package renren.frame.com.yjt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on its host, Robolectric: the back-end stand-in on a free loopback port, the
 * application, and the manifest's launcher activity; then prints what the screen shows.
 * Run it with: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The server is started before any activity is built, so the launcher screen is created
        // with it already running.
        Jobs.server();
        // Limiting the query to the app's own package keeps launcher activities from any other
        // package out of the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the manifest
        // declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the named class is not an Activity, which gives
        // buildActivity a typed class.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so the views are
        // attached before they are printed.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        Jobs.until(() -> true);
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
        // Only the most recently created dialog is checked, and a dismissed one is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /**
     * A view that is not VISIBLE returns at once, so its whole subtree is left out. For example, a
     * LinearLayout holding a TextView #title with text Hi prints "LinearLayout" and then "
     * TextView #title "Hi"".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a RuntimeException for ids that are not in the
                // resources, and the catch below keeps the line without a name.
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
