/*
 * Drives three groups of screens under Robolectric against the server that setUp starts: the
 * customer-service contacts reached from the My tab, a test screen opened by class name that shows
 * a confirmation, a toast and two tip dialogs, and the friend-invite and password-reset flows
 * after Jobs.offline(). Each test logs in through Jobs, taps views by id and takes each newly
 * started screen with Jobs.next. It then polls with Jobs.until for text that arrives later. The
 * offline test checks each step by looking for a failure phrase in Jobs.dialogText().
 */
package renren.frame.com.yjt.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.TestActivity;
import renren.frame.com.yjt.activity.common.InventFriendAct;
import renren.frame.com.yjt.activity.common.ResetPwdAct;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service contacts, the friends and password-reset screens offline, and the dialog test screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreenJobTest {

    /**
     * Every test here logs in or opens a screen, so the server must be up first.
     */
    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void serviceCentreShowsTheContacts() {
        Activity main = Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_my).performClick();
        // The row is polled for rather than looked up once, because it is not yet present right
        // after the tab click.
        Jobs.until(() -> main.findViewById(R.id.user_service) != null);
        main.findViewById(R.id.user_service).performClick();
        ServiceCenterAct service = Jobs.next(main);
        // The wait is on the phone line alone, and the QQ and WeChat lines are then asserted with
        // no wait. The test therefore relies on all three being filled by the time the phone line
        // is.
        Jobs.until(() -> Jobs.text(service, R.id.service_phone).equals("客服电话  0577-00000000"));
        assertEquals("客服QQ    10000", Jobs.text(service, R.id.service_qq));
        assertEquals("客服微信  yjt_service", Jobs.text(service, R.id.service_wechat));
    }

    @Test
    public void testScreenOpensTheDialogs() {
        // Nothing in the app starts it: it is opened by name, as from adb, through the manifest.
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent().setClassName(app, TestActivity.class.getName());
        // Fails here unless the manifest declares the activity, which is what lets it be opened by
        // name.
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));
        TestActivity test = Robolectric.buildActivity(TestActivity.class, open).setup().get();

        test.findViewById(R.id.qw).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast appears only after the confirm, so it is polled for.
        Jobs.until(() -> "删除成功1".equals(ShadowToast.getTextOfLatestToast()));

        test.findViewById(R.id.qw1).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // qw1 shows more than one dialog. The loading tip is the second-to-last one shown, so it
        // is read from the shown list by its position.
        assertEquals("正在加载\n", Jobs.text(shown.get(shown.size() - 2).getWindow().getDecorView()));
        assertEquals("123\n", Jobs.dialogText());
        // Each tip closes itself after 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Advancing the main looper clock by 1500 ms runs the delayed dismissal, so the loading
        // tip is no longer showing.
        assertFalse(shown.get(shown.size() - 2).isShowing());
    }

    @Test
    public void friendsAndPasswordResetShowTheirFailureOffline() {
        Activity main = Jobs.login(Jobs.SHIPPER);
        // Adds the driver as the shipper's invited friend directly through the server, so the
        // friends list has a row 0 to delete later.
        Jobs.as(Jobs.SHIPPER, "app$invent/addInventFriend", "friend_phone", Jobs.DRIVER);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_invent) != null);
        main.findViewById(R.id.user_invent).performClick();
        InventFriendAct friends = Jobs.next(main);
        // The list is captured while still online, so the later delete targets a row loaded before
        // the network went down.
        ListView list = Jobs.list(friends.getWindow().getDecorView());
        // Every request after this point is expected to fail, and each step waits for its own
        // failure phrase.
        Jobs.offline();
        friends.findViewById(R.id.header_right_text1).performClick();
        // The header's right-hand text opens the invite dialog, which holds the phone field and
        // its save button.
        Dialog invite = ShadowDialog.getLatestDialog();
        ((TextView) invite.findViewById(R.id.to_user_phone)).setText(Jobs.MEMBER);
        invite.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("添加失败"));
        Jobs.press(Jobs.row(list, 0), "删除");
        Jobs.confirm("确定要删除好友记录吗？");
        Jobs.until(() -> Jobs.dialogText().contains("删除失败"));
        // Reopening the friends screen offline makes its first load fail.
        main.findViewById(R.id.user_invent).performClick();
        Jobs.next(main);
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));

        main.findViewById(R.id.user_setting).performClick();
        Activity setting = Jobs.next(main);
        setting.findViewById(R.id.tv_reset_pwd).performClick();
        ResetPwdAct reset = Jobs.next(setting);
        reset.findViewById(R.id.send_valicode).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("验证码发送失败"));
        // The same six digits go into the code, the password and the confirmation. The two
        // passwords therefore match, and the save goes on to make its request and fails there.
        for (int id : new int[]{R.id.valicode, R.id.password, R.id.confirm_password})
            ((TextView) reset.findViewById(id)).setText("123456");
        reset.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("密码重置失败"));
    }
}
