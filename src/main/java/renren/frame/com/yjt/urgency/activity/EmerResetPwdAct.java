/*
 * Checks a password change on the device, sends it for the stored user_id, and on success updates
 * the locally saved password before closing. onClick treats every click except back as a save. It
 * checks old, new and confirmation in that order and shows only the first problem. newPwd is kept
 * in a field because the reply method needs it after the request returns.
 */
package renren.frame.com.yjt.urgency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.LoginNet;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

/**
 * 修改密码 for the signed-in user: old password, new password and its confirmation, sent through
 * LoginNet.resetPwdByOriPwd; the reply arrives in resetPwdByOriPwd.
 */
public class EmerResetPwdAct extends BaseActivity implements View.OnClickListener {

    @InjectSrv(LoginNet.class)
    private LoginNet loginNet;

    private EditText etOldPwd, etNewPwd, etConfirmPwd;
    /**
     * Holds the trimmed new password from the last save click until resetPwdByOriPwd reads it.
     */
    private String newPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_reset_pwd_act);
        ((TextView) findViewById(R.id.header_text)).setText("修改密码");
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_left_image).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, here only tv_save, counts as a save.
        if (v.getId() == R.id.header_left_image) {
            finish();
            return;
        }
        String oldPwd = etOldPwd.getText().toString().trim();
        newPwd = etNewPwd.getText().toString().trim();
        if (oldPwd.equals("")) {
            QMUITipDialogUtils.info(this, "请输入原密码");
        } else if (newPwd.equals("")) {
            QMUITipDialogUtils.info(this, "请输入新密码");
        } else if (!newPwd.equals(etConfirmPwd.getText().toString().trim())) {
            QMUITipDialogUtils.info(this, "两次密码输入不一致");
        } else {
            showLoadingDialog("请稍候");
            loginNet.resetPwdByOriPwd(SPUtils.getString(this, "user_id"), oldPwd, newPwd);
        }
    }

    public void resetPwdByOriPwd(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            // The login screen fills in the saved password, so it must follow the change.
            if (!SPUtils.getString(this, "user_pwd").equals("")) SPUtils.put(this, "user_pwd", newPwd);
            ToastUtils.s("密码修改成功");
            finish();
        } else {
            // A null reply gets the fallback text, and the screen stays open for another try.
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "修改失败");
        }
    }
}
