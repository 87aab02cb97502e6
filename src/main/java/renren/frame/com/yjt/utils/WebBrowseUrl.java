/*
 * Hands the URL, parsed as a Uri, to whichever activity answers a view intent for it.
 */
package renren.frame.com.yjt.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用外部浏览器打开网址
 */
public class WebBrowseUrl {
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
