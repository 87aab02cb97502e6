/*
 * Robolectric tests that drive the message-management screens as a manager would. Each test
 * reaches the manage list through openManage and then works its rows with press, confirm and pick,
 * which find a row's command button, answer the latest yes/no dialog and choose a menu item.
 * Screens started for a result are never launched by the system. The test builds the child
 * activity from the captured intent and feeds its result intent back to the form with
 * receiveResult. The expected counts, such as two messages at first, are those found after the
 * Jobs.server call in setUp.
 */
package renren.frame.com.yjt.urgency;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.activity.EmerMapSelectAddressAct;
import renren.frame.com.yjt.urgency.activity.EmerMessageManageListAct;
import renren.frame.com.yjt.urgency.activity.EmerMessageSaveAct;
import renren.frame.com.yjt.urgency.activity.EmerUserSelectListAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message manager's jobs: managing the messages, writing one with its recipients and
 * place (EmerMapSelectAddressAct).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageJobTest {

    /**
     * This runs before every test, so each test starts from the state that Jobs.server leaves,
     * including the two seeded messages the tests wait for.
     */
    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    /** Audit publishes a draft, the read feedback lists the recipients, delete asks first. */
    @Test
    public void managerAuditsSeesReadFeedbackAndDeletes() {
        // Row text joins a row's fields with newlines, so a contains check on "title\nstate" also
        // checks the order of the fields.
        EmerMessageManageListAct manage = openManage();
        ListView list = manage.findViewById(android.R.id.list);
        // The list fills only after its request returns, so reading the rows before this wait
        // would see zero of them.
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        assertTrue(Jobs.rows(list).get(0).contains("防汛演练通知\n未审核"));
        // The push count reads as three recipients, one of whom has read the message; the
        // read-feedback dialog below is checked against these numbers.
        assertTrue(Jobs.rows(list).get(1).contains("台风预警\n紧急\n已审核\n天气预报\n全员\n推送3人,已读1人"));

        // Auditing asks first. confirm checks the question and presses the positive button, and
        // the row then changes in place.
        press(list, 0, "审核");
        confirm("确定要审核发布吗？");
        // The audited draft was pushed to a group, giving 2 pushed and 0 read.
        Jobs.until(() -> Jobs.rows(list).get(0).contains("已审核\n任务通知\n指定分组\n推送2人,已读0人"));
        assertTrue(Jobs.dialogText().contains("审核成功!"));

        press(list, 1, "阅读情况");
        // 阅读情况 opens a dialog whose ref_list holds one row per recipient. The 3 rows match "推送3人"
        // on the row.
        ListView refs = ShadowDialog.getLatestDialog().findViewById(R.id.ref_list);
        Jobs.until(() -> Jobs.rows(refs).size() == 3);
        List<String> readers = Jobs.rows(refs);
        assertTrue(readers.stream().anyMatch(r -> r.startsWith("陈主任(13800000001)\n已读")));
        // One read plus two unread accounts for all three recipients.
        assertEquals(2, readers.stream().filter(r -> r.contains("\n未读")).count());

        press(list, 1, "删除");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The first delete is cancelled. The next press on row 1 would throw AssertionError if
        // cancelling had removed the row.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        press(list, 1, "删除");
        confirm("确定要删除吗？");
        // Only a confirmed delete removes the row, which leaves the unaudited draft alone.
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        assertTrue(Jobs.rows(list).get(0).contains("防汛演练通知"));
    }

    /** 修改 opens the draft for editing and saving changes it; a row opens a message read-only. */
    @Test
    public void managerUpdatesADraftAndViewsAMessage() {
        EmerMessageManageListAct manage = openManage();
        ListView list = manage.findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        // 修改 on the unaudited draft starts the form with the message's id. That id is what makes
        // the form load and update it rather than create a new one.
        press(list, 0, "修改");
        EmerMessageSaveAct edit = Jobs.next(manage);
        assertEquals("M2", edit.getIntent().getStringExtra("pushMessageId"));
        // The form fills its fields after loading, so the wait on the title guards every check
        // that follows.
        Jobs.until(() -> Jobs.text(edit, R.id.et_title).equals("防汛演练通知"));
        assertEquals("本周五下午进行防汛演练。", Jobs.text(edit, R.id.et_content));
        assertEquals("任务通知", Jobs.text(edit, R.id.tv_msg_type));
        assertEquals("指定分组", Jobs.text(edit, R.id.tv_push_flag));
        // With push flag 指定分组 the group row is shown. Group names are joined with a trailing
        // comma, even for a single group.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_message_group_ids).getVisibility());
        assertEquals("防汛抢险组,", Jobs.text(edit, R.id.tv_message_group_ids));
        set(edit, R.id.et_title, "防汛演练改期");
        edit.findViewById(R.id.save).performClick();
        // The form finishes itself once the save succeeds, and this is the signal waited for
        // before the toast is read.
        Jobs.until(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The manage list does not refresh on its own here. Firing the search action makes it
        // fetch again.
        reload(manage);
        Jobs.until(() -> Jobs.rows(list).get(0).contains("防汛演练改期\n未审核\n任务通知\n指定分组"));
        // A plain row tap opens the form with readMode "1": the save button is gone and the title
        // cannot take focus.
        list.performItemClick(null, 1, 0);
        EmerMessageSaveAct view = Jobs.next(manage);
        assertEquals("1", view.getIntent().getStringExtra("readMode"));
        Jobs.until(() -> Jobs.text(view, R.id.et_title).equals("台风预警"));
        assertEquals(View.GONE, view.findViewById(R.id.save).getVisibility());
        assertFalse(view.findViewById(R.id.et_title).isFocusable());
    }

    /** A new message is checked, sent to users picked by group and name, and reaches just them. */
    @Test
    public void managerWritesAMessageToChosenUsers() {
        EmerMessageManageListAct manage = openManage();
        ListView list = manage.findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        EmerMessageSaveAct save = newMessage(manage);
        // The form validates in a fixed order: the title first, then the push target, then the
        // chosen users. Each press shows the toast for the first gap it finds.
        save.findViewById(R.id.save).performClick();
        assertEquals("请输入消息标题", ShadowToast.getTextOfLatestToast());
        set(save, R.id.et_title, "山洪转移");
        set(save, R.id.et_content, "请沿河住户立即转移。");
        // Item 3 is the fourth entry of the type menu, 救援预案. pick waits until the menu holds more
        // than 3 entries.
        pick(save.findViewById(R.id.ll_msg_type), 3);
        assertEquals("救援预案", Jobs.text(save, R.id.tv_msg_type));
        save.findViewById(R.id.save).performClick();
        assertEquals("请选择推送人员", ShadowToast.getTextOfLatestToast());
        // Push flag item 1 (指定人员) reveals the user row, which the next save then demands.
        pick(save.findViewById(R.id.ll_push_flag), 1);
        assertEquals(View.VISIBLE, save.findViewById(R.id.ll_message_user_idname).getVisibility());
        save.findViewById(R.id.save).performClick();
        assertEquals("请选择推送的指定人员", ShadowToast.getTextOfLatestToast());

        save.findViewById(R.id.ll_message_user_idname).performClick();
        // The form starts the user picker with request code 499. The same request intent must go
        // back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(save).getNextStartedActivityForResult();
        assertEquals(499, request.requestCode);
        EmerUserSelectListAct users = Robolectric.buildActivity(EmerUserSelectListAct.class, request.intent).setup().get();
        ListView userList = users.findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(userList).size() == 3);
        users.findViewById(R.id.tv_confirm).performClick();
        // Confirming with nobody selected only shows a toast. The picker stays open, and the
        // selection below still counts.
        assertEquals("请选择发送消息的用户", ShadowToast.getTextOfLatestToast());
        users.findViewById(R.id.tv_more).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Item 1 of rv_read_flag, applied by search_commit, narrows the three users to two.
        pick(filter.findViewById(R.id.rv_read_flag), 1);
        filter.findViewById(R.id.search_commit).performClick();
        Jobs.until(() -> Jobs.rows(userList).size() == 2);
        // The order of the two remaining rows is not fixed, so the user's row is found by its
        // text.
        int li = Jobs.rows(userList).get(0).contains("李四") ? 0 : 1;
        assertTrue(Jobs.rows(userList).get(li).contains("李四\n(防汛抢险组)\n13800000003"));
        // The click goes to a freshly built row view, not one on screen. For the confirm below to
        // see the selection, it must land in the adapter's data.
        userList.getAdapter().getView(li, null, userList).findViewById(R.id.ll_user_select).performClick();
        users.findViewById(R.id.tv_confirm).performClick();
        assertTrue(users.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(users).getResultCode());
        Intent chosen = shadowOf(users).getResultIntent();
        // The picked ids come back comma-terminated: one user gives "3,".
        assertEquals("3,", chosen.getStringExtra("userIds"));
        shadowOf(save).receiveResult(request.intent, Activity.RESULT_OK, chosen);
        assertEquals("李四,", Jobs.text(save, R.id.tv_message_user_idname));

        save.findViewById(R.id.save).performClick();
        Jobs.until(save::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        reload(manage);
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        // The new message lands first in the list, unaudited, with the type and push flag chosen
        // above.
        assertTrue(Jobs.rows(list).get(0).contains("山洪转移\n紧急\n未审核\n救援预案\n指定人员"));
        press(list, 0, "审核");
        confirm("确定要审核发布吗？");
        // After the audit, the push count of 1 matches the single chosen user.
        Jobs.until(() -> Jobs.rows(list).get(0).contains("推送1人,已读0人"));
    }

    /** EmerMapSelectAddressAct: a place found on the map comes back to the message, and is handed in again. */
    @Test
    public void thePlacePickerReturnsItsPlaceToTheMessage() {
        EmerMessageManageListAct manage = openManage();
        EmerMessageSaveAct save = newMessage(manage);
        save.findViewById(R.id.ll_location).performClick();
        ShadowActivity.IntentForResult request = shadowOf(save).getNextStartedActivityForResult();
        // The place picker uses request code 5000, which keeps its result apart from the user
        // picker's 499.
        assertEquals(5000, request.requestCode);
        EmerMapSelectAddressAct map = Robolectric.buildActivity(EmerMapSelectAddressAct.class, request.intent).setup().get();
        set(map, R.id.map_search, "龙港");
        map.findViewById(R.id.map_search_btn).performClick();
        ListView places = map.findViewById(R.id.address_list);
        // Search results arrive asynchronously, so the test waits for at least one before tapping
        // the first.
        Jobs.until(() -> places.getCount() > 0);
        places.performItemClick(null, 0, 0);
        // Choosing a result fills address_first, and the result intent carries that text
        // unchanged.
        Jobs.until(() -> !Jobs.text(map, R.id.address_first).isEmpty());
        map.findViewById(R.id.btnOk).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        assertEquals(Jobs.text(map, R.id.address_first), place.getStringExtra("address1"));
        assertEquals(Jobs.text(map, R.id.address_second), place.getStringExtra("address2"));

        shadowOf(save).receiveResult(request.intent, Activity.RESULT_OK, place);
        double lat = place.getDoubleExtra("latitude", 0), lng = place.getDoubleExtra("longitude", 0);
        // Both coordinates must be non-zero, because 0 is also the default getDoubleExtra returns
        // when an extra is missing.
        assertTrue(lat != 0 && lng != 0);
        // The form shows "longitude,latitude", each rounded to 6 places. For example, lat
        // 39.90749951 is shown as 39.9075.
        assertEquals(round(lng) + "," + round(lat), Jobs.text(save, R.id.tv_location));
        save.findViewById(R.id.ll_location).performClick();
        // Reopening hands the chosen place back. The latitude arrives already rounded, as the form
        // stores it.
        Intent again = shadowOf(save).getNextStartedActivityForResult().intent;
        assertEquals(place.getStringExtra("address1"), again.getStringExtra("address1"));
        assertEquals(round(lat), again.getDoubleExtra("latitude", 0), 0);
        EmerMapSelectAddressAct reopened = Robolectric.buildActivity(EmerMapSelectAddressAct.class, again).setup().get();
        // The reopened picker shows the handed-in addresses without any search.
        assertEquals(place.getStringExtra("address1"), Jobs.text(reopened, R.id.address_first));
        assertEquals(place.getStringExtra("address2"), Jobs.text(reopened, R.id.address_second));
    }

    /** A picker row reused for a user without a picture shows the default one; offline the picker says it could not load. */
    @Test
    public void theUserPickerShowsEachUsersOwnPictureAndSaysWhenOffline() throws Exception {
        // A picture is uploaded first so that at least one listed user has one. Reusing that
        // user's row for a user without a picture must reset it to the default.
        MessageJobTest.uploadPicture((EmerMainAct) Jobs.login(Jobs.MANAGER));
        EmerUserSelectListAct users = Robolectric.buildActivity(EmerUserSelectListAct.class).setup().get();
        ListView list = users.findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        // The position comes from the row's text, because row order is not fixed.
        int zhang = Jobs.rows(list).indexOf(Jobs.shown(Jobs.row(list, "张三")));
        // The shown row of one user is passed as convertView for another, as a scrolling list
        // would recycle it.
        View reused = list.getAdapter().getView(zhang, Jobs.row(list, "陈主任"), list);
        assertEquals(R.mipmap.emer_address_user, MessageJobTest.picture(reused));

        Jobs.offline();
        Robolectric.buildActivity(EmerUserSelectListAct.class).setup();
        // After Jobs.offline, a newly opened picker's load fails and reports 加载失败 in a dialog.
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
    }

    /** The message form says so when the picture taken or picked can't be read. */
    @Test
    public void theMessageFormReportsAPictureItCannotRead() throws Exception {
        EmerMessageSaveAct save = newMessage(openManage());
        // Both permissions are granted so that the form goes past its permission checks and
        // actually tries to read the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Jobs.photoWithoutStorage(save, save.findViewById(R.id.iv_img_file));
        Jobs.pickUnreadablePhoto(save, save.findViewById(R.id.iv_img_file));
        // The failed read is reported as 图片读取失败 in a dialog.
        Jobs.until(() -> Jobs.dialogText().contains("图片读取失败"));
    }

    /** The manager logs in and opens 消息管理 from the "more" tab. */
    private static EmerMessageManageListAct openManage() {
        // The 消息管理 entry on the more tab is asserted visible for the manager before it is tapped.
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MANAGER);
        main.findViewById(R.id.tab_more).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_message_manage).getVisibility());
        main.findViewById(R.id.rl_message_manage).performClick();
        return Jobs.next(main);
    }

    /** The header's 新增 opens an empty message form. */
    private static EmerMessageSaveAct newMessage(EmerMessageManageListAct manage) {
        // The new form has no pushMessageId, which is what distinguishes creating from editing.
        manage.findViewById(R.id.header_right_text1).performClick();
        EmerMessageSaveAct save = Jobs.next(manage);
        assertNull(save.getIntent().getStringExtra("pushMessageId"));
        return save;
    }

    /** Presses the command button of a row of the manage list. */
    private static void press(ListView list, int row, String command) {
        // A row view is built fresh from the adapter, so the buttons reflect the row's current
        // data. Buttons are matched on their exact label.
        ViewGroup buttons = list.getAdapter().getView(row, null, list).findViewById(R.id.flowLayout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = (TextView) buttons.getChildAt(i);
            if (button.getText().toString().equals(command)) {
                button.performClick();
                return;
            }
        }
        // A missing command fails the test here, rather than the call doing nothing.
        throw new AssertionError("no " + command + " on row " + row);
    }

    /** Answers 确定 to the yes/no question. */
    private static void confirm(String question) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert dialog must carry the expected question; otherwise the test would
        // answer some other dialog.
        assertTrue(Jobs.text(ask.getWindow().getDecorView()).contains(question));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, such as the request and
        // the list update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a menu from the row (once its dictionary has arrived) and picks an item. */
    private static void pick(View row, int item) {
        // Menu entries come from a dictionary that loads asynchronously. A menu that is still too
        // short is dismissed and the row is clicked again on the next try, so the dialog clicked
        // below is the one that passed.
        Jobs.until(() -> {
            row.performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            if (menu.getListView().getCount() > item) return true;
            menu.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** The reload the list does on its search action. */
    private static void reload(EmerMessageManageListAct manage) {
        ((EditText) manage.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * new BigDecimal(d) uses the exact binary value, then rounds to 6 places half-up. For example,
     * 39.90749951 becomes 39.9075.
     */
    private static double round(double d) {
        return new java.math.BigDecimal(d).setScale(6, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The text is set directly, without key events, which is enough for the screens to read it on
     * save or search.
     */
    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
