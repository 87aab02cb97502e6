/*
 * Application subclass that keeps a static reference to itself and sets up logging and the HTTP
 * layer when the process starts. Every request first passes a network-availability check. The map,
 * push and speech SDKs start in initData, which onCreate calls only when the stored "is_read" flag
 * is true. If that flag is false at startup, those SDKs stay uninitialized until something calls
 * initData. The trace-related fields are public and shared with whatever code reads them.
 */
package renren.frame.com.yjt.net;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.iflytek.cloud.SpeechUtility;
import com.libframe.utils.NetStateUtil;
import com.libframe.xhttp.Interceptor;
import com.libframe.xhttp.NetAdapter;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.util.concurrent.atomic.AtomicInteger;

import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class App extends Application {
	public static final String Url="https://203.0.113.10";
	public static final String WXPAY_APP_ID = "YOUR_WXPAY_APP_ID";
	private static App _instance;
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	private AtomicInteger mSequenceGenerator = new AtomicInteger();
	private LocRequest locRequest;
	private Notification notification;
	public Context mContext;

	//鹰眼轨迹相关参数
	public SharedPreferences trackConf;
	public LBSTraceClient mClient;
	public Trace mTrace;
	public long serviceId = 155598;
	public String entityName = "myTrace";
	public boolean isRegisterReceiver = false;
	public boolean isTraceStarted = false;
	public boolean isGatherStarted = false;


	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any other setup, so getInstance and getAppContext return this object to
		// code that runs later.
		_instance = this;
		// Log level NONE turns off all Logger output.
		Logger.init().setLogLevel(LogLevel.NONE);
		NetAdapter.initBaseURL(App.Url);
        // The base URL and the interceptor are set here, before any request, so every call built
        // by NetAdapter uses both.
        NetAdapter.addInterceptor(new NetWorkInterceptor());
		// When the flag reads false, the SDK setup in initData is skipped at startup.
		boolean isRead=SPUtils.getBoolean(this,"is_read");
		if(isRead){
			initData();
		}
	}

    public void initData() {
        SDKInitializer.initialize(getApplicationContext());
		JPushInterface.init(getApplicationContext());
		// Debug mode is switched on right after the push SDK is initialized.
		JPushInterface.setDebugMode(true);
		SpeechUtility.createUtility(this,"appid=YOUR_IFLYTEK_APP_ID");
	}

	public static App getInstance() {
		return _instance;
	}

	public static Context getAppContext() {
		// Returns null until onCreate has run and set the instance.
		return _instance == null ? null : _instance.getApplicationContext();
	}

	private class NetWorkInterceptor  implements Interceptor {

		@Override
		public boolean accept(String methodName, String url) {
            // A false result rejects the call, and a toast tells the user that there is no network
            // connection.
            if (NetStateUtil.isNetworkAvailable(App.this.getApplicationContext())) {
                return true;
            } else {
                ToastUtils.s("没有网络连接");
                return false;
            }
		}
	}

}
