/*
 * Runs the emergency app's more tab and the screens its rows open under Robolectric, clicking
 * views as a user would and checking the started screen's class, its text, the dialogs, toasts and
 * whether screens finish. Each test logs in afresh through Jobs.login after setUp's Jobs.server
 * call. Steps whose outcome appears later are waited for with Jobs.until rather than asserted at
 * once. The private helpers hold the repeated steps: logging in on the tab, tapping a row and
 * reading what it started, answering a yes/no dialog and draining the main looper, and typing into
 * a field.
 */
package renren.frame.com.yjt.urgency;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.PushMessageListAct;
import renren.frame.com.yjt.activity.common.ResetPwdAct;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.activity.shipper.ShipperHeadAct;
import renren.frame.com.yjt.urgency.activity.EmerAddressListAct;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.activity.EmerPrivacyAct;
import renren.frame.com.yjt.urgency.activity.EmerResetPwdAct;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "more" tab of the emergency app and the screens its rows open: contacts, password
 * change (EmerResetPwdAct), settings (SettingAct), privacy; and the shipper's message list.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    /**
     * Only settingsResetThePasswordAndLogOut uses it, as the context for reading the stored
     * password through SPUtils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of each test's own login.
        Jobs.server();
    }

    @Test
    public void moreTabRowsOpenTheirScreens() {
        EmerMainAct main = more(Jobs.MEMBER);
        assertEquals("张三", Jobs.text(main, R.id.user_name));
        // This member's tab hides the message row, so it is not tapped here.
        assertEquals(View.GONE, main.findViewById(R.id.rl_message_manage).getVisibility());
        // Each opened call consumes the started intent, so the next call sees only the next row's
        // screen and not a leftover one.
        assertEquals(EmerResetPwdAct.class.getName(), opened(main, R.id.rl_pwd));
        assertEquals(SettingAct.class.getName(), opened(main, R.id.rl_setting));
        assertEquals(EmerPrivacyAct.class.getName(), opened(main, R.id.tv_privacy));
        assertEquals(ShipperHeadAct.class.getName(), opened(main, R.id.user_info));
        // The exit question is only checked, never answered, so the main screen stays open for the
        // contacts steps below.
        main.findViewById(R.id.rl_exit).performClick();
        assertTrue(Jobs.dialogText().contains("确定要退出吗？"));

        // 通讯录 hosts the contacts tab under a back header.
        main.findViewById(R.id.rl_phone).performClick();
        EmerAddressListAct contacts = Jobs.next(main);
        assertEquals("通讯录", Jobs.text(contacts, R.id.header_text));
        ListView list = contacts.findViewById(android.R.id.list);
        // The list's rows appear after it is shown, so the count of 3 is waited for rather than
        // asserted at once.
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        contacts.findViewById(R.id.header_left_image).performClick();
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void memberCancelsTheAccount() {
        EmerMainAct main = more(Jobs.MEMBER);
        main.findViewById(R.id.rl_cancel_user).performClick();
        confirm("确定要注销用户吗？");
        // The toast is read only after the screen has finished; reading it earlier could see no
        // toast yet.
        Jobs.until(main::isFinishing);
        assertEquals("用户注销成功", ShadowToast.getTextOfLatestToast());
        EmerLoginAct login = Jobs.next(main);
        // After the account is cancelled the login screen shows an empty password field.
        assertEquals("", Jobs.text(login, R.id.et_password));
        ((TextView) login.findViewById(R.id.et_password)).setText(Jobs.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // Signing in again with the same password then gives a dialog saying the account has been
        // cancelled.
        Jobs.until(() -> Jobs.dialogText().contains("该账号已注销"));
    }

    @Test
    public void loggingOutForgetsThePassword() {
        EmerMainAct main = more(Jobs.MEMBER);
        main.findViewById(R.id.rl_unlogin).performClick();
        confirm("确定要退出吗？");
        // Asserted at once, with no wait, because confirm has already drained the main looper
        // after the click.
        assertTrue(main.isFinishing());
        EmerLoginAct login = Jobs.next(main);
        // The user name is kept on the login screen while the password is cleared.
        assertEquals(Jobs.MEMBER, Jobs.text(login, R.id.et_user_name));
        assertEquals("", Jobs.text(login, R.id.et_password));
    }

    /** EmerResetPwdAct: the password is changed with the old one, and the login uses the new one. */
    @Test
    public void passwordIsChangedWithTheOldOne() {
        EmerMainAct main = more(Jobs.MEMBER);
        main.findViewById(R.id.rl_pwd).performClick();
        EmerResetPwdAct change = Jobs.next(main);
        change.findViewById(R.id.tv_save).performClick();
        // The checks come in a fixed order: an empty old password is refused first.
        assertTrue(Jobs.dialogText().contains("请输入原密码"));
        set(change, R.id.et_old_pwd, "111111");
        set(change, R.id.et_new_pwd, "abc123");
        set(change, R.id.et_confirm_pwd, "abc12");
        change.findViewById(R.id.tv_save).performClick();
        // A confirmation of "abc12" against "abc123" is refused at once, with no wait.
        assertTrue(Jobs.dialogText().contains("两次密码输入不一致"));
        set(change, R.id.et_confirm_pwd, "abc123");
        change.findViewById(R.id.tv_save).performClick();
        // The wrong old password "111111" is refused only later, so this message is waited for.
        Jobs.until(() -> Jobs.dialogText().contains("原密码错误"));
        set(change, R.id.et_old_pwd, Jobs.PASSWORD);
        change.findViewById(R.id.tv_save).performClick();
        Jobs.until(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh login screen shows the new password already filled in, so the change was stored
        // as well as sent.
        EmerLoginAct login = Robolectric.buildActivity(EmerLoginAct.class).setup().get();
        assertEquals("abc123", Jobs.text(login, R.id.et_password));
        login.findViewById(R.id.tv_login).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait can poll it repeatedly
        // and the next line can then take it.
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(EmerMainAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** SettingAct: its reset row opens ResetPwdAct for the signed-in phone; log out closes the main screen. */
    @Test
    public void settingsResetThePasswordAndLogOut() {
        EmerMainAct main = more(Jobs.MEMBER);
        main.findViewById(R.id.rl_setting).performClick();
        SettingAct setting = Jobs.next(main);
        setting.findViewById(R.id.tv_reset_pwd).performClick();
        ResetPwdAct reset = Jobs.next(setting);
        // ResetPwdAct is opened with the extra "settingAct" set to "1", and it shows the signed-in
        // name in a field that cannot be focused.
        assertEquals("1", reset.getIntent().getStringExtra("settingAct"));
        assertEquals(Jobs.MEMBER, Jobs.text(reset, R.id.username));
        assertFalse(reset.findViewById(R.id.username).isFocusable());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.header_left_image).getVisibility());

        setting.findViewById(R.id.tv_logout).performClick();
        confirm("确定要退出登录吗？");
        // The stored password is cleared as soon as the logout is confirmed, before the main
        // screen finishes.
        assertEquals("", SPUtils.getString(app, "user_pwd"));
        Jobs.until(main::isFinishing);
        assertTrue(setting.isFinishing());
        assertEquals(EmerLoginAct.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    /** PushMessageListAct: the shipper's 消息 row hosts the message list under a back header. */
    @Test
    public void shipperOpensTheMessageList() {
        // A shipper login lands on MainAct, not on EmerMainAct, so the cast differs from the one
        // in more.
        MainAct main = (MainAct) Jobs.login(Jobs.SHIPPER);
        main.findViewById(R.id.button_my).performClick();
        // The looper is drained after the tab switch so the "my" tab's views are shown before
        // user_message is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_message).performClick();
        PushMessageListAct messages = Jobs.next(main);
        assertEquals("消息", Jobs.text(messages, R.id.header_text));
        // With no messages, the empty view appears later, in place of any rows.
        Jobs.until(() -> messages.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("没有数据", Jobs.text(messages, R.id.emptyText));
        messages.findViewById(R.id.header_left_image).performClick();
        assertTrue(messages.isFinishing());
    }

    /** Logs in and shows the "more" tab. */
    private static EmerMainAct more(String user) {
        // The cast holds only for member logins; for a shipper, Jobs.login gives MainAct instead.
        EmerMainAct main = (EmerMainAct) Jobs.login(user);
        main.findViewById(R.id.tab_more).performClick();
        return main;
    }

    /** Taps the row and gives the class of the screen it starts. */
    private static String opened(Activity from, int row) {
        from.findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns, which is why tapping rows in turn
        // never reads the same start twice.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers 确定 to the yes/no question. */
    private static void confirm(String question) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the question first makes sure the right dialog is answered, not an older one.
        assertTrue(Jobs.text(ask.getWindow().getDecorView()).contains(question));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper runs the work the click posted, so callers can assert its effects
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view must be a TextView or a subclass such as EditText, or the cast fails.
     */
    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
