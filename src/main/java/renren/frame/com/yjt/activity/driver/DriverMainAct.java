/*
 * Hosts the driver side's four tabs: home, goods, order and my. Each tab has one fragment, created
 * the first time the tab is chosen, and tabs are switched by hiding and showing fragments inside a
 * single transaction. onCreate binds the views, wires the tab buttons, sends the device's JPush
 * registration ID to the server through jpushRegNet, selects the tab from the "position" extra and
 * registers a receiver that can finish the activity. onNewIntent drops every tab but home so those
 * fragments are rebuilt, then selects the tab named by the new intent. Leaving with the back key
 * takes two presses within CLICK_EXIT_DELAY.
 */
package renren.frame.com.yjt.activity.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import renren.frame.com.yjt.fragment.driver.DriverHomeFragment;
import renren.frame.com.yjt.fragment.driver.DriverMyFragment;
import renren.frame.com.yjt.fragment.driver.DriverOrderFragment;
import renren.frame.com.yjt.fragment.driver.GoodsSourceFragment;
import renren.frame.com.yjt.net.JpushRegNet;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class DriverMainAct extends BaseActivity implements OnClickListener {
	/**
	 * Set true at the end of onCreate and false in onDestroy; being public and static, any code in
	 * the process can read it.
	 */
	public static boolean hasCreated = false;
	
	@BindView(R.id.content)
	FrameLayout content;
	@BindView(R.id.image_home)
	ImageView imageHome;
	@BindView(R.id.button_home)
	LinearLayout buttonHome;

	@BindView(R.id.image_goods)
	ImageView imageGoods;
	@BindView(R.id.button_goods)
	LinearLayout buttonGoods;
	@BindView(R.id.image_order)
	ImageView imageOrder;
	@BindView(R.id.button_order)
	LinearLayout buttonOrder;
	@BindView(R.id.image_my)
	ImageView imageMy;
	@BindView(R.id.button_my)
	LinearLayout buttonMy;

	/**
	 * Holds the transaction opened by setSelect; hideFragments writes into it, so hideFragments
	 * must only run after setSelect has assigned it.
	 */
	private FragmentTransaction ft;

	/**
	 * One field per tab, each null until its tab is first selected; setSelect adds a fragment to
	 * R.id.content only on that first selection and afterwards only shows or hides it.
	 */
	Fragment homeFragment = null;
	Fragment goodsFragment = null;
	Fragment orderFragment = null;
	Fragment myFragment = null;
	
	private MyBroadReceiver myBroadReceiver = new MyBroadReceiver();
	
	private int CLICK_EXIT_DELAY = 2000; // 退出应用间隔 （毫秒）
	/**
	 * True while a first back press is waiting for a second one; clickExitTask, posted on handler,
	 * clears it once CLICK_EXIT_DELAY has passed.
	 */
	private boolean hasClick = false;
	private Runnable clickExitTask = new Runnable() {
		@Override
		public void run() {
			hasClick = false;
		}
	};
	Handler handler = new Handler();
	
	@InjectSrv(JpushRegNet.class)
	private JpushRegNet jpushRegNet;
	
	private String registrationID;
	private String userId;
	private String username;
	private String shipperId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driver_main_act);
		ButterKnife.bind(this);
		init();
		// With no "position" extra the home tab (0) opens; a value outside 0–3 hides every
		// fragment, resets all icons and shows nothing.
		int pos = getIntent().getIntExtra("position", 0);
		setSelect(pos);
		hasCreated = true;
		initReceiver();
	}
	
	private void deInitReceiver(){
		if(myBroadReceiver!=null){
			unregisterReceiver(myBroadReceiver);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		hasCreated = false;
		deInitReceiver();
		// After the receiver is unregistered, this kills the app's own process, which ends every
		// component running in it.
		Process.killProcess(Process.myPid());
	}
	
	private void initReceiver(){
		if(myBroadReceiver!=null){
			// The receiver is registered for the action "sbd.MainAct.finish", and MyBroadReceiver
			// also checks that the "finishMain" extra carries that same string before it finishes.
			IntentFilter filter = new IntentFilter("sbd.MainAct.finish");
			this.registerReceiver(myBroadReceiver, filter);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The goods, order and my fragments are removed from the container and their references
		// cleared, so a fresh instance is added when such a tab is chosen again. homeFragment is
		// kept.
		FragmentTransaction remove = getSupportFragmentManager().beginTransaction();
		for (Fragment f : new Fragment[]{goodsFragment, orderFragment, myFragment}) {
			if (f != null) {
				remove.remove(f);
			}
		}
		remove.commit();
		goodsFragment = null;
		orderFragment = null;
		myFragment = null;
		// The tab comes from the new intent, not from the one that started the activity.
		int pos = intent.getIntExtra("position", 0);
		setSelect(pos);
	}

	/**
	 * Wires the four tab buttons to onClick, then reads the stored user_id and token; the JPush
	 * alias is set to userId in every case, but the registration ID goes to the server only when a
	 * user id is stored.
	 */
	private void init() {
		//首页按钮点击事件
		buttonHome.setOnClickListener(this);
		buttonGoods.setOnClickListener(this);
		buttonOrder.setOnClickListener(this);
		buttonMy.setOnClickListener(this);
		
		userId = SPUtils.getString(this, "user_id");
		String token = SPUtils.getString(this, "token");
		
		registrationID = JPushInterface.getRegistrationID(this);
		JPushInterface.setAlias(this, 1, userId);
		// Skips the upload when user_id is the empty string.
		if (!userId.equals("")) {
			jpushRegNet.saveRegistrationId(token, userId, registrationID);
		}
	}
	
	/**
	 * On a successful response, stores the registration ID read in init under "registerId"; a null
	 * or failed result leaves the stored value as it was.
	 */
	public void saveRegistrationId(CommonRet ret) {
		if (ret != null && ret.success) {
			SPUtils.put(DriverMainAct.this, "registerId", registrationID);
		}
	}

	@Override
	public void onClick(View v) {
		// Maps each button to its setSelect index: home 0, goods 1, order 2, my 3.
		switch (v.getId()) {
		case R.id.button_home:
			setSelect(0);
			break;
		case R.id.button_goods:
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
	 * 下方图标被选中后的状态
	 * 
	 * @param i
	 */
	public void setSelect(int i) {
		// Builds one transaction that hides the created fragments, resets every icon, then adds
		// the chosen fragment if it is new, shows it and sets its selected icon. For example, a
		// first setSelect(2) hides home, creates DriverOrderFragment, adds and shows it, and sets
		// order_1.
		FragmentManager fm = getSupportFragmentManager();
		// 开启一个事务
		ft = fm.beginTransaction();
		// 先隐藏所有的fragment
		hideFragments();
		resetImgs();
		switch (i) {
		case 0:
			if (homeFragment == null) {
				homeFragment = new DriverHomeFragment();
				ft.add(R.id.content, homeFragment);
			}
			ft.show(homeFragment);
			imageHome.setImageResource(R.mipmap.home_1);
			break;
		case 1:
			if (goodsFragment == null) {
				goodsFragment = new GoodsSourceFragment();
				ft.add(R.id.content, goodsFragment);
			}
			ft.show(goodsFragment);
			imageGoods.setImageResource(R.mipmap.goods_1);
			break;
		case 2:
			if (orderFragment == null) {
				orderFragment = new DriverOrderFragment();
				ft.add(R.id.content, orderFragment);
			}
			ft.show(orderFragment);
			imageOrder.setImageResource(R.mipmap.order_1);
			break;
		case 3:
			if (myFragment == null) {
				myFragment = new DriverMyFragment();
				ft.add(R.id.content, myFragment);
			}
			ft.show(myFragment);
			imageMy.setImageResource(R.mipmap.my_1);
			break;

		default:
			break;
		}
		// 提交
		ft.commit();
	}

	/**
	 * 重置所有的Button图片为未选中状态
	 */
	private void resetImgs() {
		imageHome.setImageResource(R.mipmap.home_2);
		imageGoods.setImageResource(R.mipmap.goods_2);
		imageOrder.setImageResource(R.mipmap.order_2);
		imageMy.setImageResource(R.mipmap.my_2);
	}

	/**
	 * 隐藏所有已创建的fragment
	 */
	private void hideFragments() {
		if (homeFragment != null) {
			ft.hide(homeFragment);
		}
		if (goodsFragment != null) {
			ft.hide(goodsFragment);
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
		// Re-read from preferences on every resume, so values changed while this screen was paused
		// are picked up.
		username = SPUtils.getString(this, "user_uname");
		shipperId = SPUtils.getString(this, "shipper_id");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press shows a toast and is consumed by returning true; a second press
		// before clickExitTask runs is passed to the default handling. Other keys go straight to
		// super.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (hasClick == false) {
				hasClick = true;
				ToastUtils.s("再次点击退出应用");
				handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	public class MyBroadReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes only when the "finishMain" extra equals the action string; a broadcast with
			// the action but a different extra is ignored.
			if(intent!=null){
				String str = intent.getStringExtra("finishMain");
				if("sbd.MainAct.finish".equals(str)){
					finish();
				}
			}
		}
		
	}
}
