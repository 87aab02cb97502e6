/*
 * Robolectric tests of a member's side of the emergency app, each starting after Jobs.server and
 * mostly after a member login. The visible tab is found through tab(), which scans the fragments
 * in emer_content. Pushes are delivered with push(), which broadcasts a JPush message and idles
 * the main looper, and noticeIntent reads what the resulting notification would open. Back-end
 * state is checked directly with isRead and Jobs.as. publish audits a seeded draft as the manager
 * before the member logs in, so the member then sees two messages. uploadPicture and picture are
 * also called from ManageJobTest.
 */
package renren.frame.com.yjt.urgency;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MessageShowAct;
import renren.frame.com.yjt.activity.common.MessageShowAct2;
import renren.frame.com.yjt.activity.common.PushMessageInfoAct;
import renren.frame.com.yjt.activity.shipper.ShipperHeadAct;
import renren.frame.com.yjt.urgency.activity.EmerImageAct;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.fragment.EmerAddressFragment;
import renren.frame.com.yjt.urgency.fragment.EmerHomeFragment2;
import renren.frame.com.yjt.urgency.fragment.EmerMessageFragment;
import renren.frame.com.yjt.urgency.fragment.EmerMoreFragment;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.SpeekUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's side of the emergency app: the main screen's tabs, the unread counts on the home tab,
 * browsing and reading messages, a pushed alert and the contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * push broadcasts through this application, noticeIntent asks it for the notification manager,
     * and isRead takes the member's token from its preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts from the state that Jobs.server leaves.
        Jobs.server();
    }

    @Test
    public void mainScreenSwitchesItsTabsByShowAndHide() {
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        // The static instance must point at the activity that has just opened.
        assertSame(main, EmerMainAct.instance);
        Fragment home = tab(main);
        assertTrue(home instanceof EmerHomeFragment2);
        main.findViewById(R.id.tab_message).performClick();
        assertTrue(tab(main) instanceof EmerMessageFragment);
        // Tabs are switched by hide and show, so the home fragment survives, hidden, and the same
        // instance comes back.
        assertTrue(home.isHidden());
        main.findViewById(R.id.tab_address).performClick();
        assertTrue(tab(main) instanceof EmerAddressFragment);
        main.findViewById(R.id.tab_more).performClick();
        assertTrue(tab(main) instanceof EmerMoreFragment);
        main.findViewById(R.id.tab_home).performClick();
        assertSame(home, tab(main));
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.emer_content) tabs++;
        // Exactly four fragments live in emer_content after visiting every tab, so no switch
        // created a duplicate.
        assertEquals(4, tabs);
    }

    /** Unread counts per type; a tile opens the message tab filtered to its type. */
    @Test
    public void homeCountsUnreadMessagesAndATileFiltersTheMessageTab() throws Exception {
        // Publishing M2 before login gives the member two unread messages: one weather and one
        // task.
        publish("M2");
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        // The total of 2 is weather 1 + task 1, with the disaster and rescue counts at 0.
        Jobs.until(() -> Jobs.text(main, R.id.tv_message).equals("2"));
        assertEquals("1", Jobs.text(main, R.id.tv_weather_count));
        assertEquals("0", Jobs.text(main, R.id.tv_disaster_count));
        assertEquals("1", Jobs.text(main, R.id.tv_task_count));
        assertEquals("0", Jobs.text(main, R.id.tv_rescue_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_warn).getVisibility());

        // The task tile switches to the message tab already filtered to its type, leaving one row.
        main.findViewById(R.id.ll_task).performClick();
        assertTrue(tab(main) instanceof EmerMessageFragment);
        ListView list = tab(main).getView().findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        assertTrue(Jobs.rows(list).get(0).contains("防汛演练通知"));
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.ll_weather).performClick();
        // The message fragment is kept across tabs, so the same ListView is refiltered by the
        // weather tile.
        Jobs.until(() -> Jobs.rows(list).size() == 1 && Jobs.rows(list).get(0).contains("台风预警"));
    }

    /** The message tab lists the member's messages; search and the type filter narrow it. */
    @Test
    public void messagesAreSearchedAndFilteredByType() throws Exception {
        publish("M2");
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        main.findViewById(R.id.tab_message).performClick();
        ListView list = tab(main).getView().findViewById(android.R.id.list);
        EditText search = tab(main).getView().findViewById(R.id.et_search);
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        // Row fields in order: title, urgency, read state, type, then the send time.
        assertTrue(Jobs.rows(list).get(1).contains("台风预警\n紧急\n未读\n天气预报\n2024-05-01 08:10:00"));

        search.setText("台风");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.until(() -> Jobs.rows(list).size() == 1 && Jobs.rows(list).get(0).contains("台风预警"));
        search.setText("没有这条");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match empties the list and shows emptyView.
        Jobs.until(() -> Jobs.rows(list).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        // Clearing the search here means the type filter below starts from the full list.
        main.findViewById(R.id.iv_cancel).performClick();

        main.findViewById(R.id.tv_more).performClick();
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.rv_msg_type).performClick();
        // In this filter menu, item 2 is 任务通知. The filter takes effect only on search_commit.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("任务通知", ((TextView) filter.findViewById(R.id.tv_msg_type)).getText().toString());
        filter.findViewById(R.id.search_commit).performClick();
        Jobs.until(() -> Jobs.rows(list).size() == 1 && Jobs.rows(list).get(0).contains("防汛演练通知"));

        main.findViewById(R.id.tv_more).performClick();
        // Resetting the filter brings back both messages.
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_commit).performClick();
        Jobs.until(() -> Jobs.rows(list).size() == 2);
    }

    /** A row opens the message in full, with its image; reading it marks it read. */
    @Test
    public void readingAMessageShowsItAndMarksItRead() throws Exception {
        publish("M2");
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        main.findViewById(R.id.tab_message).performClick();
        ListView list = tab(main).getView().findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        assertTrue(Jobs.rows(list).get(0).contains("防汛演练通知\n未读"));

        // Opening an unread row shows the message in full and counts as reading it.
        list.performItemClick(null, 0, 0);
        PushMessageInfoAct info = Jobs.next(main);
        Jobs.until(() -> Jobs.text(info, R.id.tv_title).equals("防汛演练通知"));
        assertEquals("本周五下午进行防汛演练。", Jobs.text(info, R.id.tv_content));
        assertEquals("任务通知", Jobs.text(info, R.id.tv_msg_type));
        // The expected date is today's, formatted as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Jobs.text(info, R.id.tv_date));
        // Once located, the screen asks for the message again with the reader's place.
        Jobs.until(() -> Jobs.as(Jobs.MANAGER, "app$pushmessage/listPushMessageRef", "id", "M2").toString().contains("longitude=116.404"));

        // The image opens EmerImageAct with the image's path, and tapping the image closes it.
        info.findViewById(R.id.iv_push_message_img).performClick();
        EmerImageAct image = Jobs.next(info);
        assertEquals("upload/seed/drill.png", image.getIntent().getStringExtra("image_url"));
        image.findViewById(R.id.iv_image).performClick();
        assertTrue(image.isFinishing());
        info.findViewById(R.id.header_left_image).performClick();
        assertTrue(info.isFinishing());

        main.findViewById(R.id.tab_home).performClick();
        // Reading the task message lowers the total from 2 to 1 and the task count to 0.
        Jobs.until(() -> Jobs.text(main, R.id.tv_message).equals("1"));
        assertEquals("0", Jobs.text(main, R.id.tv_task_count));
        main.findViewById(R.id.tab_message).performClick();
        Jobs.until(() -> Jobs.rows(list).size() == 2 && Jobs.rows(list).get(0).contains("防汛演练通知\n已读"));
    }

    /** A pushed warning rings, opens the alert and posts a notice; listening marks it read. */
    @Test
    public void aPushedWarningOpensTheAlertAndListeningMarksItRead() throws Exception {
        Jobs.login(Jobs.MEMBER);
        // type "warn" is what makes the push open the alert screen. id names the member's copy
        // (R2), not the message.
        push("{\"title\":\"台风预警\",\"content\":\"今夜有台风登陆,请做好防范。\",\"type\":\"warn\",\"id\":\"R2\"}");
        Intent alertIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageShowAct2.class.getName(), alertIntent.getComponent().getClassName());
        // The notice opens PushMessageInfoAct for the same copy, with isReceiver "1".
        Intent notice = noticeIntent();
        assertEquals(PushMessageInfoAct.class.getName(), notice.getComponent().getClassName());
        assertEquals("R2", notice.getStringExtra("id"));
        assertEquals("1", notice.getStringExtra("isReceiver"));

        MessageShowAct2 alert = Robolectric.buildActivity(MessageShowAct2.class, alertIntent).setup().get();
        Jobs.until(() -> Jobs.text(alert, R.id.tv_title).equals("台风预警"));
        assertEquals("台风预警", Jobs.text(alert, R.id.header_text));
        assertEquals("今夜有台风登陆,请做好防范。", Jobs.text(alert, R.id.tv_content));
        assertEquals("2024-05-01", Jobs.text(alert, R.id.tv_date));
        assertEquals("天气预报", Jobs.text(alert, R.id.tv_msg_type));
        // Opening the alert alone does not mark the message read; only 播报 does.
        assertFalse(isRead("R2"));
        // The TTS engine is read from SpeekUtil's private field "tts". The count taken before the
        // click lets the waits count only new utterances.
        ShadowTextToSpeech speech = shadowOf((TextToSpeech) ReflectionHelpers.getField(SpeekUtil.getInstance(), "tts"));
        int spoken = speech.getSpokenTextList().size();
        alert.findViewById(R.id.ll_listen).performClick();
        // Listening both marks the copy read and speaks once.
        Jobs.until(() -> isRead("R2") && speech.getSpokenTextList().size() == spoken + 1);
        // The read carries the reader's place; 重复播报 reads the message again.
        assertTrue(Jobs.as(Jobs.MANAGER, "app$pushmessage/listPushMessageRef", "id", "M1").toString().contains("longitude=116.404"));
        alert.findViewById(R.id.ll_repeat).performClick();
        // Repeating speaks a second time, and the last spoken text is the message content.
        Jobs.until(() -> speech.getSpokenTextList().size() == spoken + 2);
        assertEquals("今夜有台风登陆,请做好防范。", speech.getLastSpokenText());

        // Other pushes open no screen; their notice leads to the login screen.
        push("{\"title\":\"通知\",\"content\":\"系统维护\",\"type\":\"notice\",\"id\":\"R2\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The notification is looked up by id 1 again, so this reads the newer notice.
        assertEquals(EmerLoginAct.class.getName(), noticeIntent().getComponent().getClassName());
    }

    /** The small pop-up of a pushed message shows it; "view" opens the message. */
    @Test
    public void thePushPopUpOpensTheMessage() {
        Jobs.login(Jobs.MEMBER);
        // The pop-up is built with the same extras a push carries.
        Intent intent = new Intent(app, MessageShowAct.class).putExtra("id", "R2").putExtra("type", "warn")
                .putExtra("title", "台风预警").putExtra("content", "今夜有台风登陆,请做好防范。");
        MessageShowAct pop = Robolectric.buildActivity(MessageShowAct.class, intent).setup().get();
        assertEquals("台风预警", Jobs.text(pop, R.id.header_text));
        assertEquals("今夜有台风登陆,请做好防范。", Jobs.text(pop, R.id.tv_message));
        pop.findViewById(R.id.tv_view).performClick();
        assertTrue(pop.isFinishing());
        PushMessageInfoAct info = Jobs.next(pop);
        Jobs.until(() -> Jobs.text(info, R.id.tv_title).equals("台风预警"));

        // A second pop-up shows that cancel closes it without starting anything.
        MessageShowAct other = Robolectric.buildActivity(MessageShowAct.class, intent).setup().get();
        other.findViewById(R.id.tv_cancel).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /** The contacts tab lists the area's users; search narrows it; a tap calls the number. */
    @Test
    public void aContactIsFoundAndCalled() {
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        main.findViewById(R.id.tab_address).performClick();
        ListView list = tab(main).getView().findViewById(android.R.id.list);
        // Three users are listed; searching by name narrows them to one row showing the name and
        // number.
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        EditText search = tab(main).getView().findViewById(R.id.et_search);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        assertTrue(Jobs.rows(list).get(0).contains("李四\n13800000003"));

        // With CALL_PHONE granted, the tap starts ACTION_CALL with a tel: URI for the row's
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        list.performItemClick(null, 0, 0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    /** A contact row reused for a user without a picture shows the default one, not the last user's. */
    @Test
    public void aReusedContactRowShowsItsOwnPicture() throws Exception {
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        // A picture is uploaded for the logged-in member before the contacts load.
        uploadPicture(main);
        main.findViewById(R.id.tab_address).performClick();
        ListView list = tab(main).getView().findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        int li = Jobs.rows(list).indexOf(Jobs.shown(Jobs.row(list, "李四")));
        // Another user's row is passed as convertView for a user without a picture; it must not
        // keep the other user's image.
        View reused = list.getAdapter().getView(li, Jobs.row(list, "张三"), list);
        assertEquals(R.mipmap.emer_address_user, picture(reused));
    }

    /** Offline, each message screen says what failed, and 播报 waits for its message. */
    @Test
    public void messageScreensSayWhatFailedWhenOffline() {
        EmerMainAct main = (EmerMainAct) Jobs.login(Jobs.MEMBER);
        Intent intent = new Intent(app, MessageShowAct2.class).putExtra("id", "R2").putExtra("title", "台风预警");
        // The alert is opened while online, so its message is already loaded before the connection
        // drops.
        MessageShowAct2 alert = Robolectric.buildActivity(MessageShowAct2.class, intent).setup().get();
        Jobs.until(() -> Jobs.text(alert, R.id.tv_title).equals("台风预警"));
        Jobs.offline();
        alert.findViewById(R.id.ll_listen).performClick();
        // Offline, the read submitted by 播报 fails and shows 提交失败.
        Jobs.until(() -> Jobs.dialogText().contains("提交失败"));

        main.findViewById(R.id.tab_message).performClick();
        // Reloading the message tab offline shows 加载失败.
        Jobs.list(tab(main).getView());
        assertTrue(Jobs.dialogText().contains("加载失败"));
        // The current dialog is kept so that the check below can tell a new dialog from this one.
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        MessageShowAct2 early = Robolectric.buildActivity(MessageShowAct2.class, intent).setup().get();
        // This alert opened offline never got its message, so 播报 reports the load failure in a new
        // dialog.
        early.findViewById(R.id.ll_listen).performClick();
        Jobs.until(() -> ShadowDialog.getLatestDialog() != tip && Jobs.dialogText().contains("加载失败"));
    }

    /** 更多 → the profile screen: the user gives himself a picture. */
    static void uploadPicture(EmerMainAct main) throws Exception {
        // The profile screen is reached from 更多 via user_info. The picture is picked, saved, and
        // the test waits for the screen to finish.
        main.findViewById(R.id.tab_more).performClick();
        main.findViewById(R.id.user_info).performClick();
        ShipperHeadAct head = Jobs.next(main);
        Jobs.pickPhoto(head, head.findViewById(R.id.user_head));
        head.findViewById(R.id.save).performClick();
        Jobs.until(head::isFinishing);
    }

    /** The resource a list row's picture was drawn from. */
    static int picture(View row) {
        // The resource the drawable was created from; a picture loaded from elsewhere will not
        // equal the default mipmap.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_user_image)).getDrawable()).getCreatedFromResId();
    }

    /** The tab of the emergency main screen that is showing. */
    private static Fragment tab(EmerMainAct main) {
        // At most one fragment in emer_content may be visible; a second one fails assertNull. The
        // method returns null when none is shown.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.emer_content && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /** Delivers a JPush custom message to the app as the push service does. */
    private void push(String json) {
        // The broadcast carries JPush's received-message action and extra, limited to the app's
        // package. Idling the main looper lets the receiver run before the test looks.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, json);
        app.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What tapping the app's latest notification opens. */
    private Intent noticeIntent() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's notification is looked up by id 1, and the test waits for it to appear.
        Jobs.until(() -> shadowOf(manager).getNotification(1) != null);
        Notification notification = shadowOf(manager).getNotification(1);
        // The saved intent inside the notification's PendingIntent is what a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Whether the member's copy of the message is read, as the back end tells the member. */
    private boolean isRead(String refId) {
        // Only the first page of up to 10 copies is read, using the member's stored token.
        // read_flag "1" means read, and a missing id throws.
        Map<?, ?> ret = Jobs.post("app$pushmessage/listUserMessage", "$token", SPUtils.getString(app, "token"), "limit", "10", "page", "1");
        for (Object row : (List<?>) ret.get("data")) {
            if (refId.equals(((Map<?, ?>) row).get("id"))) return "1".equals(((Map<?, ?>) row).get("read_flag"));
        }
        throw new AssertionError("no message " + refId);
    }

    /** The manager publishes a draft from another device: log in, then audit it. */
    private static void publish(String messageId) {
        // Jobs.as sends the audit as the manager, so the member's session is left as it is.
        Jobs.as(Jobs.MANAGER, "app$pushmessage/audit", "id", messageId);
    }
}
