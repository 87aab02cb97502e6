/*
 * Robolectric tests that drive the driver side of the app end to end. Each test starts from
 * Jobs.server() and a driver login, then clicks through DriverMainAct's tabs, the take-goods form
 * TakeGoodsAct and the my-vehicle-sources list, checking toasts, dialog text, list rows and the
 * beans behind them. The private helpers chain the navigation: takeGoods opens the form from the
 * home tab, fill completes its date pickers and text fields, and myVehicleSources returns the list
 * from the My tab. Several tests call Jobs.offline() part way through a flow to check that each
 * action reports its own failure message.
 */
package renren.frame.com.yjt.driver;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;
import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.TakeGoodsViewAct;
import renren.frame.com.yjt.activity.driver.DriverMainAct;
import renren.frame.com.yjt.activity.driver.MySbdVehicleSourceListAct;
import renren.frame.com.yjt.activity.driver.TakeGoodsAct;
import renren.frame.com.yjt.adapter.MyVehicleSourceAdapter;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.fragment.driver.DriverHomeFragment;
import renren.frame.com.yjt.fragment.driver.DriverMyFragment;
import renren.frame.com.yjt.fragment.driver.DriverOrderFragment;
import renren.frame.com.yjt.fragment.driver.GoodsSourceFragment;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's main screen, home tab and vehicle sources. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSourceJobTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts against the back end that Jobs.server()
        // prepares. The row counts asserted below assume the driver starts with exactly one
        // vehicle source: 1 at first, 1 + 2 added = 3, and 1 + 1 added = 2.
        Jobs.server();
    }

    @Test
    public void driverMainSwitchesTabsRegistersPushIdAndExitsOnSecondBack() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        // The push registration id is stored some time after login, so the test waits for a
        // non-empty stored value before comparing it with the id JPush reports.
        Jobs.until(() -> !SPUtils.getString(main, "registerId").isEmpty());
        assertEquals(JPushInterface.getRegistrationID(main), SPUtils.getString(main, "registerId"));

        // Home is the tab shown after login. Each button click changes which fragment is visible
        // in R.id.content, and shown() finds the one that is not hidden.
        assertTrue(shown(main) instanceof DriverHomeFragment);
        main.findViewById(R.id.button_goods).performClick();
        assertTrue(shown(main) instanceof GoodsSourceFragment);
        main.findViewById(R.id.button_order).performClick();
        assertTrue(shown(main) instanceof DriverOrderFragment);
        main.findViewById(R.id.button_my).performClick();
        assertTrue(shown(main) instanceof DriverMyFragment);

        // The first back press only shows the "press again to exit" toast and keeps the activity
        // open; the second press finishes it.
        back(main);
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newIntentShowsTheTabItAsksFor() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_order).performClick();
        assertTrue(shown(main) instanceof DriverOrderFragment);
        // Delivers a new intent to the running activity with position 3, which selects the fourth
        // tab (My), even though the order tab was showing.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(main, DriverMainAct.class).putExtra("position", 3));
        assertTrue(shown(main) instanceof DriverMyFragment);
        main.findViewById(R.id.button_order).performClick();
        assertTrue(shown(main) instanceof DriverOrderFragment);
        // Counting DriverOrderFragment instances after returning to the order tab checks that the
        // tab switch reuses the existing fragment rather than adding a second one.
        int orders = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) orders += f instanceof DriverOrderFragment ? 1 : 0;
        assertEquals(1, orders);
    }

    @Test
    public void homeShowsDriverBannerAndOffersMyVehicle() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        SliderLayout slider = main.findViewById(R.id.slider);
        // Waits for the banner slides to arrive. getCurrentSlider throws ArithmeticException while
        // there are none, and that case counts as not ready yet.
        Jobs.until(() -> {
            try {
                return slider.getCurrentSlider() != null;
            } catch (ArithmeticException noSlidesYet) {  // the slider divides by its slide count
                return false;
            }
        });
        assertEquals("司机接单有奖励", slider.getCurrentSlider().getDescription());

        // The form opens prefilled from the driver's vehicle record: plate, type, weight, volume,
        // and the login phone as the bargain phone.
        TakeGoodsAct take = takeGoods(main);
        assertEquals("浙C12345", Jobs.text(take, R.id.vehicle_num));
        assertEquals("4.2米厢式货车", Jobs.text(take, R.id.vehicle_type));
        assertEquals("3000", Jobs.text(take, R.id.weight_max));
        assertEquals("16", Jobs.text(take, R.id.volume_max));
        assertEquals(Jobs.DRIVER, Jobs.text(take, R.id.bargain_phone));
    }

    @Test
    public void takeGoodsSavesAndPublishesVehicleSources() throws Exception {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        TakeGoodsAct take = takeGoods(main);
        // The first photo goes into the first slot, add_picture reveals the second slot, and a
        // second photo fills it. Both paths are then checked on the saved bean.
        Jobs.pickPhoto(take, take.findViewById(R.id.img_path));
        take.findViewById(R.id.add_picture).performClick();
        Jobs.pickPhoto(take, take.findViewById(R.id.img_path2));
        fill(take, "宁波市", "500");
        // save stores the source unpublished (publish_flag "0"); commit, on the second pass,
        // publishes it. Both finish the form with their own toast.
        take.findViewById(R.id.save).performClick();
        Jobs.until(take::isFinishing);
        assertEquals("保存成功,请在[我的车源]中查看", ShadowToast.getTextOfLatestToast());

        take = takeGoods(main);
        fill(take, "上海市", "900");
        take.findViewById(R.id.commit).performClick();
        Jobs.until(take::isFinishing);
        assertEquals("提交成功,请在[我的车源]中查看", ShadowToast.getTextOfLatestToast());

        ListView list = myVehicleSources(main);
        // One starting source plus the two added here makes three rows. The newest one, committed
        // to 上海市, is listed first; the saved draft to 宁波市 is at position 1.
        Jobs.until(() -> Jobs.rows(list).size() == 3);
        assertTrue(Jobs.rows(list).get(0).contains("上海市\n"));
        assertTrue(Jobs.rows(list).get(0).contains("已发布\n"));
        SbdVehicleSourceBean saved = (SbdVehicleSourceBean) list.getItemAtPosition(1);
        assertEquals("宁波市", saved.getEnd_address());
        assertEquals("0", saved.getPublish_flag());
        assertFalse(saved.getImg_path().isEmpty());
        assertFalse(saved.getImg_path2().isEmpty());
        assertEquals("浙C12345", saved.getVehicle_num());
    }

    @Test
    public void homeAndTakeGoodsShowTheirFailuresOffline() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        TakeGoodsAct take = takeGoods(main);
        Jobs.photoWithoutStorage(take, take.findViewById(R.id.img_path));
        fill(take, "宁波市", "500");
        // The commit is clicked before Jobs.offline(), and the test then waits for the
        // commit-failure dialog. save, clicked while offline, reports its own failure.
        take.findViewById(R.id.commit).performClick();
        Jobs.offline();
        Jobs.until(() -> Jobs.dialogText().equals("提交失败\n"));
        take.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().equals("保存失败\n"));

        // A fresh DriverMainAct built while offline shows the load-failure dialog. Tapping the
        // take-goods entry shows it again and starts no activity, because the vehicle record it
        // needs cannot be loaded.
        DriverMainAct offline = Robolectric.buildActivity(DriverMainAct.class).setup().get();
        Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));
        offline.findViewById(R.id.dh).performClick();
        Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));
        assertEquals(null, shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void takeGoodsChecksItsFieldsAndPhotoSlots() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        TakeGoodsAct take = takeGoods(main);
        // With nothing filled in, commit stops at the first check, the start date. A weight made
        // only of a space is also rejected on save as a missing weight.
        take.findViewById(R.id.commit).performClick();
        assertEquals("请选择发车时间\n", Jobs.dialogText());
        ((TextView) take.findViewById(R.id.weight_max)).setText(" ");
        take.findViewById(R.id.save).performClick();
        assertEquals("请输入可带重量\n", Jobs.dialogText());

        // The form starts with one photo slot. Two add clicks make three slots, and the third
        // click hits the limit of three. Two deletes bring it back to the first slot, which stays
        // visible, and a third delete is refused.
        take.findViewById(R.id.add_picture).performClick();
        take.findViewById(R.id.add_picture).performClick();
        take.findViewById(R.id.add_picture).performClick();
        assertEquals("最多只能添加三张图片!\n", Jobs.dialogText());
        take.findViewById(R.id.del_picture).performClick();
        take.findViewById(R.id.del_picture).performClick();
        assertTrue(take.findViewById(R.id.img_path).isShown());
        take.findViewById(R.id.del_picture).performClick();
        assertEquals("不能删除图片了!\n", Jobs.dialogText());
    }

    @Test
    public void myVehicleSourcesWithdrawEditPublishDeleteAndView() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView list = myVehicleSources(main);
        Activity screen = (Activity) list.getContext();
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        assertTrue(Jobs.rows(list).get(0).contains("编号: CY0001\n"));

        // Tapping a row starts TakeGoodsViewAct for that source, showing the same plate.
        list.performItemClick(Jobs.row(list, 0), 0, 0);
        TakeGoodsViewAct view = Jobs.next(screen);
        assertEquals("浙C12345", Jobs.text(view, R.id.vehicle_num));

        // The single starting source is published. Withdrawing it after confirmation marks it
        // unpublished. Edit then reopens TakeGoodsAct with the stored address and fee. Saving a
        // fee of 850 and publishing shows the new fee in the row.
        Jobs.press(Jobs.row(list, 0), "撤回");
        Jobs.confirm("确定要撤回吗？");
        Jobs.until(() -> Jobs.dialogText().equals("撤回成功!\n"));
        Jobs.until(() -> Jobs.rows(list).get(0).contains("未发布\n"));

        Jobs.press(Jobs.row(list, 0), "修改");
        Jobs.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        TakeGoodsAct edit = Jobs.next(screen);
        assertEquals("杭州市", Jobs.text(edit, R.id.end_address));
        assertEquals("800", Jobs.text(edit, R.id.service_fee));
        ((TextView) edit.findViewById(R.id.service_fee)).setText("850");
        edit.findViewById(R.id.save).performClick();
        Jobs.until(edit::isFinishing);

        Jobs.press(Jobs.row(list, 0), "发布");
        Jobs.confirm("确定要发布车源吗？");
        Jobs.until(() -> Jobs.dialogText().equals("发布成功!\n"));
        Jobs.until(() -> Jobs.rows(list).get(0).contains("已发布\n"));
        assertTrue(Jobs.rows(list).get(0).contains("850\n"));

        // The source is withdrawn again before it is deleted; after deletion the list is empty.
        Jobs.press(Jobs.row(list, 0), "撤回");
        Jobs.confirm("确定要撤回吗？");
        Jobs.until(() -> Jobs.rows(list).get(0).contains("未发布\n"));
        Jobs.press(Jobs.row(list, 0), "删除");
        Jobs.confirm("确定要删除吗？");
        Jobs.until(() -> Jobs.dialogText().equals("删除成功!\n"));
        Jobs.until(() -> Jobs.rows(list).size() == 0);
    }

    @Test
    public void myVehicleSourcesShowTheirFailuresOffline() {
        // Adds a second, unpublished source for the driver directly through the back end, so the
        // list holds one published row and one unpublished row to act on.
        Jobs.as(Jobs.DRIVER, "app$sbd/saveSbdVehicleSource", "issue_type", "3", "start_address", "龙港市", "end_address", "宁波市");
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView list = myVehicleSources(main);
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        Jobs.offline();
        // A new list screen built while offline reports its load failure. The list already open
        // keeps its two rows, each row action then fails with its own message, and the count stays
        // at two.
        Robolectric.buildActivity(MySbdVehicleSourceListAct.class).setup();
        Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));

        Jobs.press(Jobs.row(list, "已发布"), "撤回");
        Jobs.confirm("确定要撤回吗？");
        Jobs.until(() -> Jobs.dialogText().equals("撤回失败\n"));
        View draft = Jobs.row(list, "未发布");
        Jobs.press(draft, "发布");
        Jobs.confirm("确定要发布车源吗？");
        Jobs.until(() -> Jobs.dialogText().equals("发布失败\n"));
        Jobs.press(draft, "删除");
        Jobs.confirm("确定要删除吗？");
        Jobs.until(() -> Jobs.dialogText().equals("删除失败\n"));
        Jobs.press(draft, "修改");
        Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));
        assertEquals(2, Jobs.rows(list).size());
    }

    @Test
    public void myVehicleSourceRowShowsOnlyItsOwnRecord() {
        // Builds rows directly from the adapter. The second bean has no start address, so reusing
        // the first row as convertView must not leave 龙港市 from the first bean behind.
        MyVehicleSourceAdapter adapter = new MyVehicleSourceAdapter(RuntimeEnvironment.getApplication());
        List<SbdVehicleSourceBean> sources = new ArrayList<>();
        for (String type : new String[]{"3", "4"}) {
            SbdVehicleSourceBean source = new SbdVehicleSourceBean();
            source.setIssue_type(type);
            sources.add(source);
        }
        sources.get(0).setStart_address("龙港市");
        sources.get(0).setPublish_flag("1");
        sources.get(0).setCreate_order_flag("0");
        adapter.setDataSource(sources, true);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertTrue(Jobs.text(row).contains("龙港市\n"));
        assertFalse(Jobs.text(adapter.getView(1, row, parent)).contains("龙港市"));
    }

    /** The tab fragment the main screen shows. */
    private static Fragment shown(DriverMainAct main) {
        // Runs pending main-looper tasks so fragment changes from the last click are applied
        // before the fragments are inspected. Returns null if no visible fragment sits in
        // R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.content && !f.isHidden()) return f;
        return null;
    }

    private static void back(Activity screen) {
        // Sends a complete key press, down followed by up, the way a real back key delivers it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps "带货" on the home tab: the driver's vehicle is loaded and TakeGoodsAct opens. */
    private static TakeGoodsAct takeGoods(DriverMainAct main) {
        main.findViewById(R.id.button_home).performClick();
        main.findViewById(R.id.dh).performClick();
        // The intent is started only after the vehicle lookup, so the test waits for it before
        // taking the next activity.
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Jobs.next(main);
    }

    /** Fills the start date (tomorrow, through the pickers), the addresses and the service fee. */
    private static void fill(TakeGoodsAct take, String to, String fee) {
        // Tapping the date row opens a DatePickerDialog, which is set to tomorrow. Calendar.add
        // rolls month ends over, so the last day of a month becomes the first of the next.
        // Confirming it opens a TimePickerDialog, whose default time is accepted, and start_date
        // is filled only after both.
        take.findViewById(R.id.rv_receive_date).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.until(() -> !Jobs.text(take, R.id.start_date).isEmpty());
        ((TextView) take.findViewById(R.id.start_address)).setText("龙港市");
        ((TextView) take.findViewById(R.id.end_address)).setText(to);
        ((TextView) take.findViewById(R.id.service_fee)).setText(fee);
    }

    /** Opens "我的车源" from the My tab and returns its list. */
    private static ListView myVehicleSources(DriverMainAct main) {
        main.findViewById(R.id.button_my).performClick();
        // The My fragment's views exist only after the tab is shown, so the test waits for
        // user_vehicle before tapping it.
        Jobs.until(() -> main.findViewById(R.id.user_vehicle) != null);
        main.findViewById(R.id.user_vehicle).performClick();
        MySbdVehicleSourceListAct screen = Jobs.next(main);
        return screen.findViewById(android.R.id.list);
    }
}
