/*
 * Shows toasts in two ways. The overloads that take a Context build a new Toast on every call. The
 * String-only overloads reuse one shared Toast, so a new message replaces the text of the one
 * already showing.
 */
package renren.frame.com.yjt.utils;

import android.content.Context;
import android.widget.Toast;

import renren.frame.com.yjt.net.App;

/**
 * 封装Toast
 */
public class ToastUtils {
    /**
     * Built once when the class loads, from the application instance rather than a screen, so the
     * String-only overloads need no Context.
     */
    private static Toast _toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);

    /**
     * 长时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void l(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void s(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void l(String message) {
        // Duration and text are reset on every call because the same instance serves both the long
        // and short overloads.
        _toast.setDuration(Toast.LENGTH_LONG);
        _toast.setText(message);
        _toast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void s(String message) {
        _toast.setDuration(Toast.LENGTH_SHORT);
        _toast.setText(message);
        _toast.show();
    }

}
