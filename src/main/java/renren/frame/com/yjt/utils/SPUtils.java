package renren.frame.com.yjt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (token, user ids, area, ...) in one SharedPreferences file.
 */
public class SPUtils {
    /**
     * The single preferences file of the app.
     */
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // Every call opens the same private file, so values are shared across all contexts of the
        // app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a value under key, stored by its type; any other type is stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // A null object is stored as the text "null", so getString then gives "null", not "".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk later, but reads made right after already see the new value.
        editor.apply();
    }

    /**
     * A missing key gives "", so callers may call equals on the result directly.
     */
    public static String getString(Context context, String key) {
        // A key stored with another type, such as a boolean, makes this throw ClassCastException.
        return sp(context).getString(key, "");
    }

    /**
     * A missing key gives false.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
