package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.utils.Constants;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 设置: reset the password (ResetPwdAct in its settings mode) or log out.
 */
public class SettingAct extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_act);
        ((TextView) findViewById(R.id.header_text)).setText("设置");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.tv_reset_pwd).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.tv_reset_pwd:
                Intent intent = new Intent(this, ResetPwdAct.class);
                // The value "1" tells ResetPwdAct to open in its settings mode.
                intent.putExtra("settingAct", "1");
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // Calls logout by name on confirmation.
                QMUIDialogUtils.MsgYesNoDialog(this, "确定要退出登录吗？", this, "logout");
                break;
        }
    }

    /**
     * Forgets the saved password, closes the main screens (they finish on CONSTANT_FINISH_APP with
     * the same value in "finishMain") and returns to the login screen.
     */
    public void logout() {
        // Only the saved password is blanked here. The token and other stored values are left as
        // they are.
        SPUtils.put(this, Constants.USER_PWD, "");
        Intent finishIntent = new Intent(Constants.CONSTANT_FINISH_APP);
        finishIntent.putExtra("finishMain", Constants.CONSTANT_FINISH_APP);
        // Limits delivery to this app's own receivers.
        finishIntent.setPackage(getPackageName());
        sendBroadcast(finishIntent);
        // Started before finish(), so the task is not left without an activity.
        startActivity(new Intent(this, EmerLoginAct.class));
        finish();
    }
}
