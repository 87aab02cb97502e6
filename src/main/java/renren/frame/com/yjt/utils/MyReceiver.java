/*
 * Receives JPush broadcasts and turns custom messages into local notifications. For the warn type
 * it also plays a ring and opens MessageShowAct2. onReceive routes each broadcast by its action.
 * processCustomMessage parses the JSON payload into the instance fields title, content, type and
 * id, then sends a message to the handler. The handler reads those same fields to build the
 * notification, and getDefalutIntent reads type and id to choose the screen a tap opens. Because
 * that state is shared, the fields must be filled before the handler message runs, and each new
 * push overwrites them. PlaySound is a separate static helper.
 */
package renren.frame.com.yjt.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MessageShowAct2;
import renren.frame.com.yjt.activity.common.PushMessageInfoAct;
import renren.frame.com.yjt.net.App;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;

/**
 * 自定义消息接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MYRECEIVER";
    private static final String TYPE_THIS = "type_this";
    /**
     * Fields parsed from the latest push. processCustomMessage writes them, and the handler and
     * getDefalutIntent read them later.
     */
    private  String message ;
    private  String alert ;
    private  String title ;
    private  String content ;
    private  String type ;
    private  NotificationManager nm;
    private App app;
    private String id;
    /**
     * Set on every onReceive, and read only by showDialog.
     */
    private Context mContext;
    private AlertDialog dialog1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String id = "hbd";
            nm = (NotificationManager) App.getAppContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);
            Notification notification;
            // When reached from processCustomMessage, content is non-null because it was set
            // through StringValueOf. An empty content posts nothing.
            if (content.equals("")){} else {
                // 通知点击事件处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 a notification must belong to a channel, so the high-importance
                    // channel "hbd" is registered before building.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(
                            id, id,
                            importance);
                    nm.createNotificationChannel(mChannel);

                    notification = new Notification.Builder(App.getAppContext())
                            .setChannelId(id)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(R.drawable.logo)
                            .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT))
                            .build();
                } else {
                    // The compat builder is used on older versions. setOngoing(true) marks the
                    // notice as ongoing, while FLAG_AUTO_CANCEL below still removes it when
                    // tapped.
                    notification = new NotificationCompat.Builder(App.getAppContext())
                            .setContentTitle(title)
                            .setContentText(content)
                            .setSmallIcon(R.drawable.logo)
                            .setOngoing(true)
                            .setChannelId(id)
                            .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT))
                            .build();
                }
                // FLAG_AUTO_CANCEL removes the notice once the user taps it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                //发起通知
                nm.notify(1, notification);
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with an action that matches none of the four below are only logged.
        Bundle bundle = intent.getExtras();
        mContext=context;
        //接收deviceid
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //自定义推送返回信息
            Logger.d(TAG, "接受到推送下来的自定义消息");
            Log.e("is","进来了");
            processCustomMessage(context, bundle, "1");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
                    receivingNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
                Log.e("NOTIFY_OPEN", "用户点击打开了通知");
                //用户点击了通知
                openNotification(context, bundle);
            } else {
                Logger.d(TAG, "Unhandled intent - " + intent.getAction());
            }
    }
    /**
     * Starts EmerLoginAct with every extra from the push bundle. FLAG_ACTIVITY_NEW_TASK is
     * required because a receiver's context is not an activity.
     */
    private void openNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.EXTRA");
        Intent mIntent = new Intent(context, EmerLoginAct.class);
        mIntent.putExtras(bundle);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Passes tag "2", and processCustomMessage acts only on "1", so a received notification leads
     * to nothing beyond the log line in onReceive.
     */
    private void receivingNotification(Context context, Bundle bundle){
        processCustomMessage(context, bundle, "2");

    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void processCustomMessage(Context context, Bundle bundle, String tag) {
        if (tag.equals("1")) {
            //获取消息内容
             message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.d(TAG, message+"-------");
            if (!TextUtils.isEmpty(message)) {
                try {
                    //解析json数据
                    JSONObject jsonObject = new JSONObject(message);
                     content = CommonUtil.StringValueOf(jsonObject.optString("content"));
                    if (context.equals("")) {
                    } else {
                         title = CommonUtil.StringValueOf(jsonObject.optString("title"));
                         type = CommonUtil.StringValueOf(jsonObject.optString("type"));
                         id = CommonUtil.StringValueOf(jsonObject.optString("id"));
                        if (TextUtils.isEmpty(content)) {
                        }
                        // For "warn" the alert screen opens at once with id, content, title and
                        // type. Other types get only the notification.
                        if ("warn".equals(type)) {
                            MediaUtil.playRing(App.getAppContext());
                            Intent playIntent = new Intent(context, MessageShowAct2.class);
                            playIntent.putExtra("id", id);
                            playIntent.putExtra("content", content);
                            playIntent.putExtra("title", title);
                            playIntent.putExtra("type", type);
                            playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(playIntent);
                        }
                        // Message 1 is sent both from a new thread and from the current thread, so
                        // the handler runs twice and posts id 1 twice, and the later post replaces
                        // the earlier.
                        new Thread(() -> handler.sendEmptyMessage(1)).start();
                            handler.sendEmptyMessage(1);

                        Log.d(TAG, title + "---" + content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                //获取消息内容
                alert = bundle.getString("cn.jpush.android.ALERT");
                Log.d(TAG, alert+"-------");

           }
        }
    }
    /**
     * A "warn" type opens PushMessageInfoAct with the message id and isReceiver "1", and any other
     * type opens EmerLoginAct. The request code (int)(Math.random()*100) falls between 0 and 99.
     * With FLAG_UPDATE_CURRENT, a code that is already in use with an equal intent keeps its
     * PendingIntent but gets the new extras.
     */
    private PendingIntent getDefalutIntent(int flags) {
        PendingIntent pendingIntent;
        if ("warn".equals(type)) {
            Intent transferIntent = new Intent(App.getAppContext(), PushMessageInfoAct.class);
            transferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            transferIntent.putExtra("id", id);
            transferIntent.putExtra("isReceiver", "1");
            pendingIntent = PendingIntent.getActivity(App.getAppContext(), (int) (Math.random() * 100), transferIntent, flags);

        }else {
            Intent transferIntent = new Intent(App.getAppContext(), EmerLoginAct.class);
            transferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pendingIntent = PendingIntent.getActivity(App.getAppContext(), (int) (Math.random() * 100), transferIntent, flags);
        }

        return pendingIntent;
    }
    /**
     * Posts a sound notification (the app icon, on the "hbd" channel the message notices use) under
     * a random id and returns that id so it can be cancelled later.
     */
    public static int PlaySound(Context context) {
        NotificationManager mgr =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mgr.createNotificationChannel(new NotificationChannel("hbd", "hbd", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification nt = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.logo).setChannelId("hbd").build();
        // DEFAULT_SOUND makes the notice play the device's default notification sound.
        nt.defaults = Notification.DEFAULT_SOUND;
        // The Random is seeded with the clock, and nextInt(Integer.MAX_VALUE) yields 0 to
        // Integer.MAX_VALUE−1. Two sounds therefore share an id, or hit id 1 used by message
        // notices, only by chance.
        int soundId = new Random(System.currentTimeMillis()).nextInt(Integer.MAX_VALUE);
        mgr.notify(soundId, nt);
        return soundId;
    }
    private void showDialog() {
        // Builds the dialog on the context saved from the latest onReceive. Cancelable is false,
        // so only the single OK button closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("这是在BroadcastReceiver弹出的对话框。");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("确定",null);
        AlertDialog alertDialog = dialogBuilder.create();
        // A receiver's context has no activity window, so the dialog's window is given the system
        // alert type. On current Android this type needs the overlay permission.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//系统级对话框
        alertDialog.show();
    }
}
