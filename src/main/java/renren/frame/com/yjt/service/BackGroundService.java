package renren.frame.com.yjt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Keeps the app's process running in the background; SelfStartingReceiver starts it. From
 * Android 8.0 it runs in the foreground with an ongoing notification, as a service started with
 * startForegroundService must.
 */
public class BackGroundService extends Service {
    private static final String CHANNEL_ID = "background";
    /**
     * startForeground rejects an id of 0, so this must stay non-zero.
     */
    private static final int NOTIFICATION_ID = 3;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Below Android 8.0 no channel or foreground state is needed, and the service just runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every start. IMPORTANCE_LOW keeps the notification silent.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW));
            // A service started with startForegroundService must call this soon after starting, or
            // the system stops the app.
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.sym_def_app_icon)
                    .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                    .setContentText("正在后台运行")
                    .setOngoing(true)
                    .build());
        }
        // Restarted by the system after being killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }
}
