/*
 * Starts BackGroundService whenever any broadcast reaches this receiver.
 */
package renren.frame.com.yjt.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import renren.frame.com.yjt.service.BackGroundService;

public class SelfStartingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent keepALiveService = new Intent(context, BackGroundService.class);
        //判断版本是否大于等于8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 (API 26) startForegroundService is used, which obliges the service
            // to call startForeground soon after it starts; older versions use a plain
            // startService.
            context.startForegroundService(keepALiveService);
        } else {
            context.startService(keepALiveService);
        }
    }
}
