package renren.frame.com.yjt.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for attachments picked with ACTION_GET_CONTENT.
 */
public class FileUtil {
    /**
     * Filesystem path of uri: the path of a file uri, or the MediaStore DATA column of a content
     * uri. Gives null when the provider has no such column or row.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme gives null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // query gives null when the provider cannot be reached.
            if (cursor == null) {
                return null;
            }
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The index is -1 when the provider has no DATA column; moveToFirst is false for
                // an empty result.
                if (columnIndex != -1 && cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } finally {
                // Runs on every path, including the return inside the try.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The whole file as one line of Base64 (no line breaks), or null if it cannot be read.
     */
    public static String fileToBase64(String path) {
        // The whole file is held in memory, then again as the Base64 string.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the result on one line; the DEFAULT flag would insert line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
