/*
 * Tests the shipper's main screen and "my" tab: registering the push ID, switching tabs, exiting
 * with a double back press, the screen each my-tab row opens, uploading an avatar through
 * ShipperHeadAct, and the invite-friend list. setUp starts the Jobs server and logs in as the
 * shipper. Some tests build MainAct or ShipperHeadAct directly with Robolectric controllers to
 * send new intents, restore saved state or recreate the screen. The offline test switches off the
 * server before building its screen, so even the first load fails.
 */
package renren.frame.com.yjt.shipper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.InventFriendAct;
import renren.frame.com.yjt.activity.common.MyWalletAct;
import renren.frame.com.yjt.activity.common.PushMessageListAct;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.activity.shipper.MySbdGoodsSourceListAct;
import renren.frame.com.yjt.activity.shipper.ShipperHeadAct;
import renren.frame.com.yjt.fragment.shipper.HomeFragment;
import renren.frame.com.yjt.fragment.shipper.MyFragment;
import renren.frame.com.yjt.fragment.shipper.OrderFragment;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipper jobs: the main screen, the "my" tab, the avatar and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ShipperMyJobTest {

    /**
     * Shared by the preference reads in SPUtils and the JPush lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainAct main;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        main = (MainAct) Jobs.login(Jobs.SHIPPER);
    }

    @Test
    public void mainScreenRegistersThePushIdSwitchesTabsAndExits() {
        // The test waits until a registration ID is saved, then checks that it is the one JPush
        // reports.
        Jobs.until(() -> !SPUtils.getString(app, "registerId").isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), SPUtils.getString(app, "registerId"));
        main.findViewById(R.id.button_order).performClick();
        Jobs.until(() -> true);
        assertTrue(Jobs.fragment(main, OrderFragment.class).isVisible());
        assertFalse(Jobs.fragment(main, HomeFragment.class).isVisible());

        back();
        // The first back press only shows a toast; only the second finishes the screen.
        assertFalse(main.isFinishing());
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myTabShowsTheShipperAndOpensEachRow() {
        View my = my();
        assertEquals("王货主", ((TextView) my.findViewById(R.id.user_name)).getText().toString());
        int[] rows = {R.id.user_info, R.id.user_goods, R.id.user_service, R.id.user_wallet, R.id.user_setting,
                R.id.user_invent, R.id.user_message};
        Class<?>[] screens = {ShipperHeadAct.class, MySbdGoodsSourceListAct.class, ServiceCenterAct.class,
                MyWalletAct.class, SettingAct.class, InventFriendAct.class, PushMessageListAct.class};
        // rows[i] pairs with screens[i]. A row that starts nothing compares as null, so it fails
        // the assertion and not with a NullPointerException.
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        my().findViewById(R.id.user_info).performClick();
        ShipperHeadAct head = Jobs.next(main);
        head.findViewById(R.id.save).performClick();
        // Saving before any photo is picked is refused.
        assertTrue(Jobs.dialogText().contains("请上传用户头像"));
        Jobs.pickPhoto(head, head.findViewById(R.id.user_head));
        head.findViewById(R.id.save).performClick();
        Jobs.until(head::isFinishing);
        assertEquals("上传签收图片成功", ShadowToast.getTextOfLatestToast());
        String img = SPUtils.getString(app, "user_img");
        // The stored path must be a new upload, not the seeded avatar path.
        assertTrue(img, img.startsWith("upload/") && !img.equals("upload/seed/user4.png"));
    }

    @Test
    public void avatarPickedFromAFileManagerIsUploaded() throws Exception {
        // Built directly instead of from the my tab, to check the file-manager path on its own.
        ShipperHeadAct head = Robolectric.buildActivity(ShipperHeadAct.class).setup().get();
        Jobs.pickPhoto(head, head.findViewById(R.id.user_head), "file://");
        head.findViewById(R.id.save).performClick();
        Jobs.until(head::isFinishing);
        assertEquals("上传签收图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendIsInvitedAndTheRecordDeleted() {
        my().findViewById(R.id.user_invent).performClick();
        InventFriendAct friends = Jobs.next(main);
        View root = friends.getWindow().getDecorView();
        // The friend list starts empty.
        assertEquals(0, Jobs.rows(Jobs.list(root)).size());
        friends.findViewById(R.id.header_right_text1).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.save).performClick();
        assertTrue(Jobs.dialogText().contains("请输入好友手机号"));
        ((TextView) invite.findViewById(R.id.to_user_phone)).setText(Jobs.DRIVER);
        invite.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().contains("添加成功!"));
        ListView list = Jobs.list(root);
        String row = Jobs.rows(list).get(0);
        assertTrue(row, row.contains(Jobs.DRIVER) && row.contains("已注册"));

        Jobs.press(Jobs.row(list, 0), "删除");
        Jobs.confirm("确定要删除好友记录吗？");
        // The list reloads empty after the deletion.
        Jobs.until(() -> Jobs.dialogText().contains("删除成功!"));
        assertEquals(0, Jobs.rows(Jobs.list(root)).size());
    }

    @Test
    public void mainScreenShowsOneTabAfterANewIntentAndAfterARestore() {
        ActivityController<MainAct> screen = Robolectric.buildActivity(MainAct.class).setup();
        screen.get().findViewById(R.id.button_order).performClick();
        Jobs.until(() -> true);
        // After the order tab was shown, an intent with position 3 must switch to the my tab,
        // leaving it as the only fragment visible.
        screen.newIntent(new Intent().putExtra("position", 3));
        Jobs.until(() -> true);
        assertEquals("[MyFragment]", shownTabs(screen.get()));
        // The system reclaimed the screen in the background and builds it again from its state.
        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // The restored screen shows only HomeFragment, and not the MyFragment that was showing
        // when the state was saved.
        assertEquals("[HomeFragment]", shownTabs(Robolectric.buildActivity(MainAct.class).setup(state).get()));
    }

    @Test
    public void avatarScreenOfflineShowsEachFailureAndKeepsAPhotoTakenAcrossARecreate() throws Exception {
        Jobs.offline();
        ActivityController<ShipperHeadAct> screen = Robolectric.buildActivity(ShipperHeadAct.class).setup();
        // Loading the avatar screen fails at once, since the server was switched off before it was
        // built.
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
        Jobs.pickUnreadablePhoto(screen.get(), screen.get().findViewById(R.id.user_head));
        Jobs.until(() -> Jobs.dialogText().contains("图片读取失败"));
        // The photo taken is kept while the screen is recreated, and the new instance is returned
        // for the rest of the test.
        ShipperHeadAct head = Jobs.takePhotoAcrossARecreate(screen, R.id.user_head);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);  // no card: the camera gets no file
        head.findViewById(R.id.user_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_camera).performClick();
        // The camera result comes back with null data and, with no card, there is no file, so
        // reading the photo fails again.
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Jobs.until(() -> Jobs.dialogText().contains("图片读取失败"));
        head.findViewById(R.id.save).performClick();
        // Save gets as far as uploading, which fails offline, because the photo kept through the
        // recreate is still set.
        Jobs.until(() -> Jobs.dialogText().contains("上传失败"));
    }

    /** The tab fragments that the main screen shows, by class name. */
    private static String shownTabs(MainAct screen) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only fragments that are visible count, so hidden tabs left in the manager are
            // ignored.
            if (f.isVisible()) shown.add(f.getClass().getSimpleName());
        }
        return shown.toString();
    }

    /** Presses and releases the back key. */
    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up event are sent, as a full key press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Shows the "my" tab and returns its view. */
    private View my() {
        main.findViewById(R.id.button_my).performClick();
        // The condition is always true, so this call only passes control through Jobs.until before
        // the fragment's view is read.
        Jobs.until(() -> true);
        return Jobs.fragment(main, MyFragment.class).getView();
    }

}
