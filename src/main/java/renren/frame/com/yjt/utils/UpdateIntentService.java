package renren.frame.com.yjt.utils;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载升级包: downloads the apk named by the "downUrl" extra into the app's external files
 * folder (its cache folder when there is none) as "name".apk, shows the progress as a
 * notification, then opens the installer on the file.
 */
public class UpdateIntentService extends IntentService {
    private static final String TAG = "UpdateIntentService";
    public static final String ACTION_UPDATE = "renren.frame.com.yjt.action.UPDATE";
    private static final String CHANNEL_ID = "update";
    private static final int NOTIFICATION_ID = 2;

    public UpdateIntentService() {
        super("UpdateIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Ignores other actions and a null intent.
        if (intent == null || !ACTION_UPDATE.equals(intent.getAction())) {
            return;
        }
        String name = intent.getStringExtra("name");
        String downUrl = intent.getStringExtra("downUrl");
        // The app's external files folder needs no storage permission. It is null when external
        // storage is unavailable.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        // A download with the same name overwrites the earlier file.
        File file = new File(dir, name + ".apk");

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android 8.0; creating an existing channel again changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setProgress(100, 0, false);
        // Shown before connecting, so the user sees it even while the connection is slow.
        nm.notify(NOTIFICATION_ID, builder.build());

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
            conn.setConnectTimeout(5000);
            // -1 when the server sends no length; the progress then stays at 0.
            int total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    // done is a long so done * 100 cannot overflow; an int would overflow past
                    // about 21 MB. For example, 500,000 of 2,000,000 bytes gives 25.
                    done += len;
                    // The notification is only updated when the whole percentage changes.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        nm.notify(NOTIFICATION_ID, builder.setProgress(100, percent, false).build());
                    }
                }
            } finally {
                // Runs on failure too, so the connection is always released.
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "download failed", e);
            // On failure the notification stays but becomes dismissable, and the installer is not
            // opened.
            nm.notify(NOTIFICATION_ID, builder.setContentTitle("新版本下载失败").setOngoing(false)
                    .setProgress(0, 0, false).build());
            return;
        }
        // Removed before the installer opens, so no finished progress bar lingers.
        nm.cancel(NOTIFICATION_ID);
        installApk(file);
    }

    /**
     * Opens the installer; from Android 7.0 the file goes through the app's FileProvider.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a Service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the manifest.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            // Lets the installer read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7.0 a plain file uri can be handed to the installer.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
