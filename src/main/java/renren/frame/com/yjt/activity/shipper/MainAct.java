/*
 * Hosts a shipper's main screen: a frame holds four tab fragments (home, vehicle source, order,
 * my), and four bottom buttons switch between them. setSelect is the one path for switching. In a
 * single transaction kept in the ft field, it hides every existing tab, resets all icons to
 * unselected, adds the chosen fragment on first use, shows it and highlights its icon. Both
 * onCreate and onNewIntent take the starting tab from the intent's "position" extra. onCreate also
 * sets the push alias, sends the device registration id to the server and registers a receiver
 * that lets a broadcast close this activity. A second back press within two seconds exits.
 */
package renren.frame.com.yjt.activity.shipper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.fragment.shipper.HomeFragment;
import renren.frame.com.yjt.fragment.shipper.MyFragment;
import renren.frame.com.yjt.fragment.shipper.OrderFragment;
import renren.frame.com.yjt.fragment.shipper.VehicleSourceFragment;
import renren.frame.com.yjt.net.JpushRegNet;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class MainAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.button_home)
    LinearLayout buttonHome;
    @BindView(R.id.button_vehicle)
    LinearLayout buttonVehicle;
    @BindView(R.id.button_order)
    LinearLayout buttonOrder;
    @BindView(R.id.button_my)
    LinearLayout buttonMy;

    /**
     * Each tab fragment is created on its first selection and then reused; null means it has not
     * been added yet or onNewIntent dropped it.
     */
    Fragment homeFragment = null;
    Fragment vehicleFragment = null;
    Fragment orderFragment = null;
    Fragment myFragment = null;

    @BindView(R.id.image_home)
    ImageView imageHome;
    @BindView(R.id.image_vehicle)
    ImageView imageVehicle;
    @BindView(R.id.image_order)
    ImageView imageOrder;
    @BindView(R.id.image_my)
    ImageView imageMy;
    /**
     * Holds the transaction of the current setSelect call; hideFragments adds its hide steps to
     * it, so the transaction must be begun before hideFragments runs.
     */
    private FragmentTransaction ft;

    private MyBroadReceiver myBroadReceiver = new MyBroadReceiver();

    /**
     * Static, so every instance shares it: onCreate sets it true at its end and onDestroy sets it
     * false.
     */
    public static boolean hasCreated = false;//MainAct是否已创建

    private String username;//用户姓名
    private String shipperId;//用户id
    private String userId;//用户id(极光推送)
    private String registrationID;//设备唯一标识
    /**
     * Filled by the InjectSrv annotation rather than assigned here; init calls it, so it must be
     * set before onCreate reaches init.
     */
    @InjectSrv(JpushRegNet.class)
    private JpushRegNet jpushRegNet;//保存当前用户对应的jpushId


    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are not restored from a saved state: setSelect adds them afresh, and
        // restored ones would lie under them unreferenced.
        super.onCreate(null);
        setContentView(R.layout.main_act);
        ButterKnife.bind(this);
        init();
        // A missing extra gives 0, the home tab; a value outside 0..3 leaves every tab hidden and
        // every icon unselected.
        int position = getIntent().getIntExtra("position", 0);
        setSelect(position);
        hasCreated = true;
        initReceiver();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this relies on onCreate having reached initReceiver.
     */
    private void deInitReceiver() {
        if (myBroadReceiver != null) {
            this.unregisterReceiver(myBroadReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hasCreated = false;
        deInitReceiver();
        // Runs after the flag is cleared and the receiver is unregistered, and ends the whole app
        // process, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //初始化receiver
    private void initReceiver() {
        if (myBroadReceiver != null) {
            IntentFilter intentFilter = new IntentFilter("sbd.MainAct.finish");
            this.registerReceiver(myBroadReceiver, intentFilter);//注册
        }
    }

    //绑定receiver  关闭此页面
    public class MyBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The extra must carry the same string as the action; a broadcast with this action
                // but another extra, or none, is ignored.
                if ("sbd.MainAct.finish".equals(intent.getStringExtra("finishMain"))) {
                    finish();
                }
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent drops the vehicle, order and my fragments but keeps homeFragment; the
        // dropped ones are removed, and fresh instances get added on next selection.
        FragmentTransaction drop = getSupportFragmentManager().beginTransaction();
        for (Fragment f : new Fragment[]{vehicleFragment, orderFragment, myFragment}) {
            if (f != null) drop.remove(f);
        }
        drop.commit();
        vehicleFragment = null;
        orderFragment = null;
        myFragment = null;
        // Same default as onCreate: no extra selects home, and homeFragment is reused if it was
        // already added.
        int position = intent.getIntExtra("position", 0);
        setSelect(position);
    }

    private void init() {
        buttonHome.setOnClickListener(this);
        buttonVehicle.setOnClickListener(this);
        buttonOrder.setOnClickListener(this);
        buttonMy.setOnClickListener(this);
        //极光推送
        String token = SPUtils.getString(this, "token");
        // Read before the server call, so saveRegistrationId later records the same id that was
        // sent.
        registrationID = JPushInterface.getRegistrationID(this);
        userId = SPUtils.getString(this, "user_id");
        // Under the push library's setAlias signature, 1 is the request sequence number and the
        // stored user id is the alias.
        JPushInterface.setAlias(this, 1, userId); //设置别名
        //没有登录时无需保存registrationID
        if (!userId.equals("")) {
            ////后台绑定设备信息，用以推送时确定设备
            jpushRegNet.saveRegistrationId(token, userId, registrationID);
        }
    }

    /**
     * Records the registrationID read in init only for a non-null, successful result; a failed or
     * missing reply leaves the previously stored value in place.
     */
    public void saveRegistrationId(CommonRet ret) {
        if (ret != null && ret.success) {
            SPUtils.put(this, "registerId", registrationID);//记录已保存成功的registrationID
        }
    }

    @Override
    public void onClick(View view) {
        // Maps the tab buttons to indices 0 to 3 for setSelect; clicks from any other view do
        // nothing.
        switch (view.getId()) {
            case R.id.button_home:
                setSelect(0);
                break;
            case R.id.button_vehicle:
                setSelect(1);
                break;
            case R.id.button_order:
                setSelect(2);
                break;
            case R.id.button_my:
                setSelect(3);
                break;
            default:
                break;
        }
    }

    /**
     * 设置选中
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        ft = fm.beginTransaction();

        // Example: setSelect(2) when only home exists hides home, sets all four icons to their
        // unselected image, adds and shows a new OrderFragment, then sets order_1. A later
        // setSelect(2) reuses that fragment and only shows it.
        hideFragments();
        resetImgs();
        switch (i) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.content, homeFragment);
                }
                // show is needed for a reused fragment because hideFragments just queued a hide
                // for it in this same transaction.
                ft.show(homeFragment);
                imageHome.setImageResource(R.mipmap.home_1);
                break;
            case 1:
                if (vehicleFragment == null) {
                    vehicleFragment = new VehicleSourceFragment();
                    ft.add(R.id.content, vehicleFragment);
                }
                ft.show(vehicleFragment);
                imageVehicle.setImageResource(R.mipmap.vehicle_1);
                break;
            case 2:
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    ft.add(R.id.content, orderFragment);
                }
                ft.show(orderFragment);
                imageOrder.setImageResource(R.mipmap.order_1);
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    ft.add(R.id.content, myFragment);
                }
                ft.show(myFragment);
                imageMy.setImageResource(R.mipmap.my_1);
                break;
            default:
                break;
        }
        // 提交commit
        ft.commit();
    }

    //重置按钮图标为未选中
    private void resetImgs() {
        imageHome.setImageResource(R.mipmap.home_2);
        imageVehicle.setImageResource(R.mipmap.vehicle_2);
        imageOrder.setImageResource(R.mipmap.order_2);
        imageMy.setImageResource(R.mipmap.my_2);
    }

    //如果Fragment不为空，则隐藏
    private void hideFragments() {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (vehicleFragment != null) {
            ft.hide(vehicleFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so values saved while another screen was in front are picked
        // up.
        username = SPUtils.getString(this,
                "user_uname");
        shipperId = SPUtils.getString(this,
                "shipper_id");
    }

    private int CLICK_EXIT_DELAY = 2000;//单机退出应用延时时间
    private boolean hasClick = false;//标记当前是否点击过返回键

    //单击返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Only the first back press is consumed here. Any other key, or a back press while
        // hasClick is true, goes to the default handling, which for back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && !hasClick) {//第一次点击返回键，记录点击过，并显示Toast提示，延迟取消标记
            hasClick = true;
            ToastUtils.s("\u518d\u6b21\u70b9\u51fb\u9000\u51fa\u5e94\u7528");
            // After CLICK_EXIT_DELAY (2000 ms) the flag resets, so a second press at 2.5 s counts
            // as a new first press and only shows the toast again.
            handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    //重置返回键点击标记
    private Runnable clickExitTask = new Runnable() {
        @Override
        public void run() {
            hasClick = false;
        }
    };
    /**
     * Created when the activity is built, on the main thread, so clickExitTask runs on the same
     * thread as onKeyDown.
     */
    Handler handler = new Handler();//第一次点击返回键后，2s内再次点击才会退出应用
}
