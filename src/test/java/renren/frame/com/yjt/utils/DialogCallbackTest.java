/*
 * Checks that QMUIDialogUtils dialogs hand the user's answer to a method picked by name on a
 * target object. Target records each call as a string. Each test then compares the whole list in
 * order, so a missing, extra or reordered call fails. click presses a button on the latest dialog
 * and drains the main looper, so the callback has run before the next step.
 */
package renren.frame.com.yjt.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs hand the user's answer to the screen's method of the given name. */
@RunWith(RobolectricTestRunner.class)
public class DialogCallbackTest {

    /** Stands for a screen: the methods the screens name, recording their calls. */
    public static class Target {
        /**
         * Filled in call order, and compared as a whole at the end of each test.
         */
        final List<String> calls = new ArrayList<>();

        public void deleteEntity(String id) {
            calls.add("deleteEntity " + id);
        }

        public void logout() {
            calls.add("logout");
        }

        public void selectMsgLevel(String name) {
            calls.add("selectMsgLevel " + name);
        }

        public void selectGroupName(String indexs) {
            calls.add("selectGroupName " + indexs);
        }
    }

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    private final Target target = new Target();

    @Test
    public void yesNoCallsTheMethodOnlyOnYes() {
        QMUIDialogUtils.MsgYesNoDialog(screen, "确定要删除吗？", target, "deleteEntity", "7");
        // No is pressed first; the list stays empty, because only Yes calls the method.
        click(AlertDialog.BUTTON_NEGATIVE);
        QMUIDialogUtils.MsgYesNoDialog(screen, "确定要删除吗？", target, "deleteEntity", "7");
        click(AlertDialog.BUTTON_POSITIVE);
        // This overload passes no argument, so the method named must take none.
        QMUIDialogUtils.MsgYesNoDialog(screen, "确定要退出登录吗？", target, "logout");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("deleteEntity 7", "logout"), target.calls);
    }

    @Test
    public void choicesCallBackWithTheItemTextAndTheCheckedIndices() {
        QMUIDialogUtils.MenuDialog(screen, new String[]{"一般", "紧急", "特急"}, target, "selectMsgLevel", -1);
        // Choosing item 2 passes the item's text, "特急", not its index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Group 2 was checked before; the user adds group 0.
        QMUIDialogUtils.MultiDialog(screen, new String[]{"应急指挥组", "防汛抢险组", "后勤组"}, target, "selectGroupName", new int[]{2});
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(AlertDialog.BUTTON_POSITIVE);
        // The checked indices come back ascending, each followed by a comma: pre-checked 2 plus
        // the tapped 0 gives "0,2,".
        assertEquals(Arrays.asList("selectMsgLevel 特急", "selectGroupName 0,2,"), target.calls);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Without this drain, the callback posted by the click might not have run when the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
