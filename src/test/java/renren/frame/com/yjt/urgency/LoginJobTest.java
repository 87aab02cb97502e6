/*
 * Robolectric tests of the launcher EmerLoginAct against the back end from Jobs.server(). They
 * cover the privacy dialog and its stored is_read flag, logging in as member, shipper or driver
 * with the values stored through SPUtils, the refusals for empty fields and a wrong password, and
 * a password reset through ResetPwdAct with an SMS code. Tests that skip the dialog set is_read
 * first. The reset test reads the real code from server.Server's static codes map by reflection.
 */
package renren.frame.com.yjt.urgency;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.ResetPwdAct;
import renren.frame.com.yjt.activity.driver.DriverMainAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.activity.EmerPrivacyAct;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher EmerLoginAct: privacy consent, login by user type, its refusals, and the forgotten
 * password (ResetPwdAct).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The application context; every SPUtils read and write in these tests goes through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void firstStartAsksForPrivacyConsent() throws Exception {
        // On a first start is_read is unset, so the consent dialog shows. Its policy link starts
        // EmerPrivacyAct, and the URL that screen loaded is fetched over HTTP to check that the
        // page holds the privacy policy text.
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The policy link opens the agreement the back end serves.
        dialog.findViewById(R.id.tv_privacy1).performClick();
        EmerPrivacyAct privacy = Jobs.next(login);
        String url = shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));

        // Confirming closes the dialog, stores is_read as true and keeps the login screen open.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getBoolean(app, "is_read"));
        assertFalse(login.isFinishing());
        // Once agreed, the next start asks no more.
        Robolectric.buildActivity(EmerLoginAct.class).setup();
        // No new dialog is shown, so the latest dialog is still the first one.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // With the flag cleared, cancelling the dialog finishes the screen and leaves is_read
        // false.
        SPUtils.put(app, "is_read", false);
        EmerLoginAct again = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
        assertFalse(SPUtils.getBoolean(app, "is_read"));
    }

    @Test
    public void memberLogsInAndThePasswordIsFilledInNextTime() {
        // Member login opens EmerMainAct and stores the user id, area, nickname and message-list
        // flag from the login reply.
        Activity main = Jobs.login(Jobs.MEMBER);
        assertTrue(main instanceof EmerMainAct);
        assertEquals("2", SPUtils.getString(app, "user_id"));
        assertEquals("330383", SPUtils.getString(app, "app_area"));
        assertEquals("张三", SPUtils.getString(app, "user_nickname"));
        assertEquals("0", SPUtils.getString(app, "app_msg_list_flag"));

        // The next launcher start prefills the stored user name and password.
        EmerLoginAct next = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        assertEquals(Jobs.MEMBER, Jobs.text(next, R.id.et_user_name));
        assertEquals(Jobs.PASSWORD, Jobs.text(next, R.id.et_password));
    }

    @Test
    public void shipperAndDriverOpenTheirOwnMainScreens() {
        // Shipper and driver accounts land on their own main screens and store their ids, S4 and
        // D5.
        assertEquals(MainAct.class.getName(), loginTo(Jobs.SHIPPER));
        assertEquals("S4", SPUtils.getString(app, "shipper_id"));
        assertEquals(DriverMainAct.class.getName(), loginTo(Jobs.DRIVER));
        assertEquals("D5", SPUtils.getString(app, "driver_id"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        SPUtils.put(app, "is_read", true);
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        // Checks run in order: user name, then password, then the server's reply. A wrong password
        // starts nothing and leaves the stored token empty.
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(Jobs.dialogText().contains("请输入用户名"));
        ((TextView) login.findViewById(R.id.et_user_name)).setText(Jobs.MEMBER);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(Jobs.dialogText().contains("请输入密码"));
        ((TextView) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("用户名或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getString(app, "token"));
    }

    /** Forgot password, code by SMS (the server's log), new password, then login with it. */
    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        SPUtils.put(app, "is_read", true);
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Intent intent = shadowOf(login).peekNextStartedActivity();
        assertNull(intent.getStringExtra("settingAct"));
        ResetPwdAct reset = Jobs.next(login);
        assertEquals("登录", Jobs.text(reset, R.id.header_right_text));

        set(reset, R.id.username, "1380000000");
        // 1380000000 has ten digits, so it fails the phone-number check.
        reset.findViewById(R.id.send_valicode).performClick();
        assertTrue(Jobs.dialogText().contains("请输入正确的手机号"));
        set(reset, R.id.username, Jobs.MEMBER);
        reset.findViewById(R.id.send_valicode).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("验证码已发送，请查收"));
        // Once a code has been sent, the send button is disabled.
        assertFalse(reset.findViewById(R.id.send_valicode).isEnabled());

        reset.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("请输入验证码"));
        set(reset, R.id.valicode, "000000".equals(code()) ? "111111" : "000000");
        set(reset, R.id.password, "abc123");
        set(reset, R.id.confirm_password, "abc124");
        reset.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("两次密码输入不一致"));
        set(reset, R.id.confirm_password, "abc123");
        reset.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("验证码错误"));

        set(reset, R.id.valicode, code());
        reset.findViewById(R.id.save).performClick();
        Jobs.until(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset finishes ResetPwdAct and starts the login screen, where the new
        // password logs the member in.
        EmerLoginAct back = Jobs.next(reset);
        assertTrue(reset.isFinishing());
        set(back, R.id.et_user_name, Jobs.MEMBER);
        set(back, R.id.et_password, "abc123");
        back.findViewById(R.id.tv_login).performClick();
        Jobs.until(() -> shadowOf(back).peekNextStartedActivity() != null);
        assertEquals(EmerMainAct.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in through the launcher and gives the class of the screen it opens. */
    private String loginTo(String user) {
        // Sets is_read so no consent dialog shows, logs in with the shared password, and expects
        // the launcher to finish once it has started the next screen.
        SPUtils.put(app, "is_read", true);
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        set(login, R.id.et_user_name, user);
        set(login, R.id.et_password, Jobs.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /** The SMS code the back end sent to the member (it logs it; its table holds it). */
    private static String code() throws Exception {
        // Reads the private static codes map by reflection, keyed by phone number. If no code was
        // sent to the member, the lookup gives null and toString throws NullPointerException.
        Field codes = server.Server.class.getDeclaredField("codes");
        codes.setAccessible(true);
        return ((Map<?, ?>) codes.get(null)).get(Jobs.MEMBER).toString();
    }

    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
