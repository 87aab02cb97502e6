/*
 * Runs the login flow. onCreate wires the two buttons, refills the saved credentials and may open
 * the consent dialog. onClick checks the fields and sends the request. login takes the reply,
 * writes the session through SPUtils and switches to the main screen. The password field carries
 * the typed password from the click to the reply, because login receives only the server result.
 */
package renren.frame.com.yjt.urgency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.ResetPwdAct;
import renren.frame.com.yjt.activity.driver.DriverMainAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserBean;
import renren.frame.com.yjt.net.App;
import renren.frame.com.yjt.net.LoginNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.Constants;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.YsDialog;

/**
 * Login screen and launcher. Until the privacy policy is accepted ("is_read"), the policy dialog
 * is shown first. A successful login stores the user's fields under their Constants keys, and the
 * typed password under "user_pwd", then opens the main screen of the user's type: "1" shipper,
 * "3" driver, anything else the emergency module. The reply arrives in login.
 */
public class EmerLoginAct extends BaseActivity implements View.OnClickListener {

    @InjectSrv(LoginNet.class)
    private LoginNet loginNet;

    private EditText etUserName;
    private EditText etPassword;
    /**
     * Written at each login click and read in login to store USER_PWD. It starts empty, so nothing
     * stale is saved.
     */
    private String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_login_act);
        ((TextView) findViewById(R.id.tv_login_title)).setText(Constants.TITLE);
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        // The last login is filled back in; logging out clears the saved password.
        etUserName.setText(SPUtils.getString(this, Constants.USER_NAME));
        etPassword.setText(SPUtils.getString(this, Constants.USER_PWD));
        if (!SPUtils.getBoolean(this, Constants.ISREAD)) showPrivacyDialog();
    }

    /**
     * Agreeing records the consent and starts the SDKs that App.onCreate held back; disagreeing
     * closes the app.
     */
    private void showPrivacyDialog() {
        final YsDialog dialog = new YsDialog(this, "");
        // Not cancelable, so the back key or a tap outside cannot skip the choice.
        dialog.setCancelable(false);
        dialog.setYesOnclickListener(() -> {
            // Consent is stored before initData runs, so the SDKs start only once the choice is
            // recorded.
            SPUtils.put(this, Constants.ISREAD, true);
            App.getInstance().initData();
            dialog.dismiss();
        });
        dialog.setNoOnclickListener(() -> {
            dialog.dismiss();
            // Finishing the launcher screen on refusal leaves the app, as the policy requires.
            finish();
        });
        // The policy link opens EmerPrivacyAct without dismissing the dialog, so the choice is
        // still waiting when the user comes back.
        dialog.setPrivacyListerner(() -> startActivity(new Intent(this, EmerPrivacyAct.class)));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Both inputs are trimmed, so text of only spaces counts as empty, and the trimmed
                // password is the one both sent and saved.
                String userName = etUserName.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                // The checks run in order, so only the first empty field is reported.
                if (userName.equals("")) {
                    QMUITipDialogUtils.info(this, "请输入用户名");
                } else if (password.equals("")) {
                    QMUITipDialogUtils.info(this, "请输入密码");
                } else {
                    // The loading dialog stays up until login calls closeLoading.
                    showLoadingDialog("正在登录");
                    loginNet.login(userName, password);
                }
                break;
            case R.id.tv_forget_pwd:
                // Without the "settingAct" extra ResetPwdAct runs in its login-flow mode.
                startActivity(new Intent(this, ResetPwdAct.class));
                break;
        }
    }

    public void login(CommonRet<UserBean> ret) {
        // Loading closes first, so it goes away on failure and on success alike.
        closeLoading();
        // A null reply, a false success flag or missing data all stop here. A null reply shows the
        // fixed message; otherwise the server's text is shown.
        if (ret == null || !ret.success || ret.data == null) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "登录失败");
            return;
        }
        UserBean u = ret.data;
        // The whole session is written before the screen switch, so the next activity can read it
        // from SPUtils.
        save(Constants.USER_TOKEN, u.get$token());
        save(Constants.USER_ID, u.getId());
        save(Constants.USER_NAME, u.getUser_uname());
        save(Constants.USER_NICKNAME, u.getUser_nickname());
        save(Constants.USER_TYPE, u.getUser_type());
        save(Constants.USER_APP_AREA, u.getApp_area());
        save(Constants.USER_APP_AREA_CODE, u.getApp_area_code());
        save(Constants.USER_APP_AREA_NAME, u.getApp_area_name());
        save(Constants.USER_STATE, u.getUser_state());
        save(Constants.USER_IMG, u.getUser_img());
        save(Constants.USER_JPUSH_ID, u.get$registerId());
        save(Constants.USER_SHIPPER_ID, u.getShipper_id());
        save(Constants.USER_BUSINESS_SPOT, u.getBusiness_spot());
        save(Constants.USER_BUSINESS_SPOT_NAME, u.getBusiness_spot_name());
        save(Constants.USER_DRIVER_ID, u.getDriver_id());
        save(Constants.USER_DRIVER_PHONE, u.getDriver_phone());
        save(Constants.USER_APPROVE_STATE, u.getApprove_state());
        save(Constants.USER_DRIVER_STATE, u.getDriver_state());
        save(Constants.USER_WORK_STATE, u.getWork_state());
        save(Constants.USER_VEHICLE_ID, u.getVehicle_id());
        save(Constants.USER_GENDER, u.getUser_gender());
        save(Constants.USER_PHONE, u.getUser_phone());
        save(Constants.APP_MSG_LIST_FLAG, u.getApp_msg_list_flag());
        save(Constants.APP_MSG_UPDATE_FLAG, u.getApp_msg_update_flag());
        save(Constants.APP_MSG_AUDIT_FLAG, u.getApp_msg_audit_flag());
        save(Constants.APP_MSG_DELETE_FLAG, u.getApp_msg_delete_flag());
        // This stores the trimmed password from the last click, not whatever the field holds now.
        save(Constants.USER_PWD, password);

        // A null type becomes "", so the equals checks cannot throw. For example, "3" opens
        // DriverMainAct, while null or "2" opens EmerMainAct.
        String userType = CommonUtil.StringValueOf(u.getUser_type());
        Class<?> main = userType.equals("1") ? MainAct.class
                : userType.equals("3") ? DriverMainAct.class : EmerMainAct.class;
        startActivity(new Intent(this, main));
        // Finishing removes the login screen from the back stack, so pressing back on the main
        // screen does not return here.
        finish();
    }

    /**
     * Null values are stored as "" so readers that call equals on them stay safe.
     */
    private void save(String key, String value) {
        SPUtils.put(this, key, CommonUtil.StringValueOf(value));
    }
}
