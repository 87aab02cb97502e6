package renren.frame.com.yjt.urgency.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.JpushRegNet;
import renren.frame.com.yjt.urgency.fragment.EmerAddressFragment;
import renren.frame.com.yjt.urgency.fragment.EmerHomeFragment2;
import renren.frame.com.yjt.urgency.fragment.EmerMessageFragment;
import renren.frame.com.yjt.urgency.fragment.EmerMoreFragment;
import renren.frame.com.yjt.utils.Constants;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * Main screen of the emergency module: tabs 0 home, 1 messages, 2 contacts, 3 more, switched
 * with show/hide. instance is the running screen; EmerMoreFragment finishes it to log out.
 */
public class EmerMainAct extends BaseActivity implements View.OnClickListener {

    /**
     * The running main screen, set in onCreate. onDestroy clears it only while it still points at
     * this screen, so a newer screen's reference survives an older one's teardown.
     */
    public static EmerMainAct instance;

    @InjectSrv(JpushRegNet.class)
    private JpushRegNet jpushRegNet;
    private String registrationID;

    private final int[] tabIds = {R.id.tab_home, R.id.tab_message, R.id.tab_address, R.id.tab_more};
    /**
     * Created lazily by setSelect or showMessageType. Index i belongs to tabIds[i], so both arrays
     * must keep the same length and order.
     */
    private final Fragment[] fragments = new Fragment[4];

    /**
     * Finishes on the same broadcast as MainAct and DriverMainAct (sent by SettingAct's logout).
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constants.CONSTANT_FINISH_APP.equals(intent.getStringExtra("finishMain"))) finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_main_act);
        instance = this;
        for (int id : tabIds) findViewById(id).setOnClickListener(this);
        setSelect(0);
        registerReceiver(finishReceiver, new IntentFilter(Constants.CONSTANT_FINISH_APP));

        // Push alias and device registration, as in MainAct.
        String userId = SPUtils.getString(this, "user_id");
        registrationID = JPushInterface.getRegistrationID(this);
        // The alias is set even when userId is empty; only the server registration below depends
        // on a stored user.
        JPushInterface.setAlias(this, 1, userId);
        if (!userId.equals("")) {
            jpushRegNet.saveRegistrationId(SPUtils.getString(this, "token"), userId, registrationID);
        }
    }

    /**
     * Reply of JpushRegNet.saveRegistrationId. The id is kept under "registerId" only after the
     * server accepts it; a failed or null reply stores nothing.
     */
    public void saveRegistrationId(CommonRet ret) {
        if (ret != null && ret.success) {
            SPUtils.put(this, "registerId", registrationID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        if (instance == this) instance = null;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            // Clicks on ids outside tabIds change nothing.
            if (tabIds[i] == v.getId()) setSelect(i);
        }
    }

    /**
     * Opens the message tab filtered to one message type ("" for all), as the home tiles ask.
     */
    public void showMessageType(String msgTypeValue, String msgTypeText) {
        // Created here, before setSelect, so the filter is set on the same instance that setSelect
        // adds and shows; setSelect creates a fragment only when its slot is null.
        if (fragments[1] == null) fragments[1] = new EmerMessageFragment();
        EmerMessageFragment messageFragment = (EmerMessageFragment) fragments[1];
        messageFragment.setMsgTypeValue(msgTypeValue);
        messageFragment.setMsgTypeText(msgTypeText);
        setSelect(1);
    }

    /**
     * Shows tab i and hides the others; each fragment is added the first time its tab is chosen.
     */
    public void setSelect(int i) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            // This also hides the tab being selected; the show below undoes that for it.
            if (f != null && f.isAdded()) ft.hide(f);
        }
        if (fragments[i] == null) {
            // i must be 0 to 3; any other index fails on the fragments array above.
            fragments[i] = i == 0 ? new EmerHomeFragment2() : i == 1 ? new EmerMessageFragment()
                    : i == 2 ? new EmerAddressFragment() : new EmerMoreFragment();
        }
        if (!fragments[i].isAdded()) ft.add(R.id.emer_content, fragments[i]);
        ft.show(fragments[i]);
        // Run now, so that isAdded above is exact on the next switch.
        ft.commitNow();
        // Only the selected tab is blue; the others turn grey.
        for (int k = 0; k < tabIds.length; k++) {
            ((TextView) findViewById(tabIds[k])).setTextColor(Color.parseColor(k == i ? "#1E88E5" : "#666666"));
        }
    }
}
