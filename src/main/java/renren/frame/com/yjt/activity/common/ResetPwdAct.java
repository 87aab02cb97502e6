/*
 * Drives a password reset by phone number: the user requests an SMS verification code, then
 * submits it with a new password typed twice. Both requests go through the injected LoginNet, and
 * validateValiCode and resetPwd handle their responses. A successful code request starts a
 * countdown that locks the send button, and a successful reset opens EmerLoginAct and closes this
 * screen. The intent extra "settingAct" switches between a settings mode with a fixed, prefilled
 * phone number and a standalone mode.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.Map;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.LoginNet;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.Constants;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class ResetPwdAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.valicode)
    EditText valicode;
    @BindView(R.id.send_valicode)
    TextView sendValicode;

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.save)
    TextView save;
    /**
     * Holds the "settingAct" extra; only the value "1" selects settings mode in init, and any
     * other value gives the standalone layout.
     */
    private String fromSettingAct = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpwd_act);
        this.fromSettingAct = CommonUtil.StringValueOf(this.getIntent().getStringExtra("settingAct"));
        // Binding must come after setContentView and before init, since init uses the bound views.
        ButterKnife.bind(this);
        this.init();
    }

    private void init() {

        headerText.setText("重置密码");

        if (fromSettingAct.equals("1")) {
            // Settings mode shows and wires the back button and hides the login text. It makes the
            // phone field unfocusable and fills it with the stored "user_uname", so the reset
            // applies to that number.
            headerLeftImage.setVisibility(View.VISIBLE);
            headerRightText.setVisibility(View.GONE);
            headerLeftImage.setOnClickListener(this);

            // 从设置页进入时手机号不可编辑，使用已保存的用户名
            username.setFocusable(false);
            String userName = SPUtils.getString(this, "user_uname");
            username.setText(userName);

        } else {
            // Standalone mode has no back button, and the right header text becomes a login link.
            headerLeftImage.setVisibility(View.GONE);
            headerRightText.setText("登录");
        }

        // This container is listened to in both modes; its click opens EmerLoginAct and finishes
        // this screen.
        headerRightText1.setOnClickListener(this);
        sendValicode.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.header_right_text1:
                Intent intent = new Intent(ResetPwdAct.this, EmerLoginAct.class);
                startActivity(intent);
                finish();
                break;
            case R.id.save:
                this.save();
                break;
            case R.id.send_valicode:
                String username1 = this.username.getText().toString().trim();
                // A code is requested only for a non-empty number matching CONSTANT_ISMOBILE;
                // focus then moves to the code field.
                if (TextUtils.isEmpty(username1) || !username1.matches(Constants.CONSTANT_ISMOBILE))
                    QMUITipDialogUtils.info(ResetPwdAct.this, "请输入正确的手机号");
                else {
                    loginNet.validateValiCode(username1);
                    valicode.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    @InjectSrv(LoginNet.class)
    private LoginNet loginNet;

    /**
     * Counts down 59000 ms in 1000 ms steps while the send button is disabled. Each tick shows the
     * seconds left rounded up: 58500 ms gives ceil(58.5) = 59, shown as "59 S". onFinish restores
     * the color, relabels the button "重发" and enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000 - 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendValicode.setEnabled(false);
            sendValicode.setTextColor(Color.parseColor("#b5b5b5"));
            sendValicode.setText((int) Math.ceil((millisUntilFinished / 1000.0)) + " S");
        }

        @Override
        public void onFinish() {
            sendValicode.setText("重发");
            sendValicode.setTextColor(Color.parseColor("#FF6500"));
            sendValicode.setEnabled(true);
        }
    };

    /**
     * 验证码
     */
    public void validateValiCode(CommonRet<Map<String, Object>> ret) {
        // Only a non-null, successful response starts the countdown. A null response shows the
        // fixed failure text, because there is no server text to show.
        if (ret != null && ret.success) {
            timer.start();
            QMUITipDialogUtils.info(this, "验证码已发送，请查收");
        } else {
            QMUITipDialogUtils.fail(ResetPwdAct.this, ret != null ? ret.text : "验证码发送失败");
        }
    }

    private void save() {
        String username1 = this.username.getText().toString().trim();
        String valicode1 = this.valicode.getText().toString().trim();
        String password1 = this.password.getText().toString().trim();
        String confirmword1 = this.confirmPassword.getText().toString().trim();

        // Checks stop at the first failure, each with its own message, in this order: empty phone;
        // phone not 11 characters or not matching CONSTANT_ISMOBILE; empty code; empty password;
        // confirmation differing from the trimmed password.
        if (username1.equals("")) {
            QMUITipDialogUtils.info(ResetPwdAct.this, "请输入手机号");
        } else if (!(username1.length() == 11 && username1.matches(Constants.CONSTANT_ISMOBILE))) {
            QMUITipDialogUtils.info(ResetPwdAct.this, "请输入正确的手机号");
        } else if (valicode1.equals("")) {
            QMUITipDialogUtils.info(ResetPwdAct.this, "请输入验证码");
        } else if (password1.equals("")) {
            QMUITipDialogUtils.info(ResetPwdAct.this, "请输入密码");
        } else if (!confirmword1.equals(password1)) {
            QMUITipDialogUtils.info(ResetPwdAct.this, "两次密码输入不一致");
        } else {
            // The loading dialog shown next is closed by resetPwd's first step, whether the reset
            // succeeds or fails.
            loginNet.resetPwd(username1, valicode1, password1);
            this.showLoadingDialog("请稍候!");
        }
    }


    /**
     * 密码重置
     */
    public void resetPwd(CommonRet<Map<String, Object>> ret) {
        closeLoading();
        // On success the user is sent to EmerLoginAct and this screen finishes. On failure the
        // form stays filled for another attempt.
        if (ret != null && ret.success) {
            ToastUtils.s("密码重置成功");
            Intent intent = new Intent(this, EmerLoginAct.class);
            startActivity(intent);
            finish();
        } else {
            QMUITipDialogUtils.fail(ResetPwdAct.this, ret != null ? ret.text : "密码重置失败");
        }
    }
}
