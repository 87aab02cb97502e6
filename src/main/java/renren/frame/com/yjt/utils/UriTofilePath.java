package renren.frame.com.yjt.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriTofilePath {
    //从 uri 获取图片绝对路径
    public static String getFilePathByUri(Context context, Uri uri) {
        // Reads the MediaStore DATA column, so this works only for URIs whose provider exposes
        // that column. A URI that no provider answers, such as a file URI, is its own path.
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri,
                filePathColumn, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
        cursor.moveToFirst();
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        return picturePath;
    }
}
