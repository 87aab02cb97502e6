package renren.frame.com.yjt.driver;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.OrderJudgeAct;
import renren.frame.com.yjt.activity.common.OrderJudgeViewAct;
import renren.frame.com.yjt.activity.common.SendGoodsViewAct;
import renren.frame.com.yjt.activity.driver.DriverMainAct;
import renren.frame.com.yjt.activity.driver.DriverOrderListAct;
import renren.frame.com.yjt.activity.driver.SignOrderAct;
import renren.frame.com.yjt.activity.driver.UnloadViewAct;
import renren.frame.com.yjt.adapter.DriverOrderAdapter;
import renren.frame.com.yjt.adapter.HallGoodsSourceAdapter;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.fragment.driver.DriverOrderFragment;
import renren.frame.com.yjt.fragment.driver.GoodsSourceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods hall and the driver's orders: accept, return, pick up, sign-off, rating, search. */
@RunWith(RobolectricTestRunner.class)
public class DriverOrderJobTest {

    @Before
    public void setUp() throws Exception {
        // Fresh tables make each test start from the seed, which holds an empty pick-up page and
        // one order (DD0002) waiting for delivery; several row counts below are worked from that.
        Jobs.server();
    }

    @Test
    public void goodsHallShowsAndAcceptsGoodsSource() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_goods).performClick();
        // Lets the switch to the goods page commit, so GoodsSourceFragment exists before it is
        // looked up.
        idle();
        ListView hall = Jobs.list(Jobs.fragment(main, GoodsSourceFragment.class).getView());
        // Jobs.list only waits for the refresh to stop, and the rows can bind a little later, so
        // this waits for the single seeded source.
        Jobs.until(() -> Jobs.rows(hall).size() == 1);
        String row = Jobs.rows(hall).get(0);
        // rows() ends each view's text with '\n', so "纸箱\n" must sit at the end of one view's
        // text.
        assertTrue(row, row.contains("纸箱\n") && row.contains("龙港市世纪大道1号\n") && row.contains("司机未接单\n"));

        hall.performItemClick(Jobs.row(hall, 0), 0, 0);
        // Tapping a row starts the detail screen; Jobs.next builds it from the intent that was
        // started.
        SendGoodsViewAct view = Jobs.next(main);
        assertTrue(Jobs.text(view.getWindow().getDecorView()).contains("纸箱\n"));

        // Jobs.row draws a fresh row from the adapter, so the press goes through the listener the
        // adapter binds.
        Jobs.press(Jobs.row(hall, 0), "接单");
        Dialog accept = ShadowDialog.getLatestDialog();
        String shown = Jobs.text(accept.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王货主\n") && shown.contains("纸箱\n") && shown.contains("现金支付\n"));
        // The dialog lists the shipper, the goods and the payment style; its save button sends the
        // acceptance.
        accept.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().equals("接单成功!\n"));
        // Once accepted, the source leaves the hall.
        Jobs.until(() -> Jobs.rows(hall).size() == 0);

        // Index 1 is the to-pick-up page, where the accepted source now shows up as an order.
        ListView toPickUp = orderTab(main, 1);
        Jobs.until(() -> Jobs.rows(toPickUp).size() == 1);
        assertEquals("纸箱", ((OrderBean) toPickUp.getItemAtPosition(0)).getGoods_name());
    }

    @Test
    public void ordersAreAcceptedReturnedAndPickedUp() throws Exception {
        orderForDriver("钢材");
        // Both orders target the seeded driver and are in state B01, so they appear on the waiting
        // page.
        orderForDriver("水泥");
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView waiting = orderTab(main, 0);
        Jobs.until(() -> Jobs.rows(waiting).size() == 2);
        // 水泥 was published second and is listed first.
        assertTrue(Jobs.rows(waiting).get(0).contains("水泥"));

        Jobs.press(Jobs.row(waiting, 0), "接单");
        // confirm fails unless the yes/no dialog asks exactly this question.
        Jobs.confirm("确定要接单吗？");
        Jobs.until(() -> Jobs.dialogText().equals("接单成功!\n") && Jobs.rows(waiting).size() == 1);
        Jobs.press(Jobs.row(waiting, 0), "退单");
        Jobs.confirm("确定要退单吗？");
        // Both the accepted and the returned order leave the waiting page, so it ends empty.
        Jobs.until(() -> Jobs.dialogText().equals("退单成功!\n") && Jobs.rows(waiting).size() == 0);

        ListView toPickUp = orderTab(main, 1);
        Jobs.until(() -> Jobs.rows(toPickUp).size() == 1);
        // Only the accepted order has reached pick-up.
        assertTrue(Jobs.rows(toPickUp).get(0).contains("水泥"));
        Jobs.press(Jobs.row(toPickUp, 0), "提货");
        Jobs.confirm("确定要提单吗？");
        Jobs.until(() -> Jobs.dialogText().equals("提货成功!\n") && Jobs.rows(toPickUp).size() == 0);

        ListView toDeliver = orderTab(main, 2);
        // The picked-up order joins the seeded DD0002, giving 2 rows.
        Jobs.until(() -> Jobs.rows(toDeliver).size() == 2);
    }

    @Test
    public void deliveryIsSignedOffWithPhotoThenRatedAfterShipper() throws Exception {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView toDeliver = orderTab(main, 2);
        Jobs.until(() -> Jobs.rows(toDeliver).size() == 1);
        toDeliver.performItemClick(Jobs.row(toDeliver, 0), 0, 0);
        UnloadViewAct view = Jobs.next(main);
        // The one order on the deliver page is the seeded DD0002.
        assertEquals("DD0002", ((TextView) view.findViewById(R.id.order_no)).getText().toString());

        Jobs.press(Jobs.row(toDeliver, 0), "客户签收");
        SignOrderAct sign = Jobs.next(main);
        assertEquals("浙C12345", ((TextView) sign.findViewById(R.id.vehicle_num)).getText().toString());
        sign.findViewById(R.id.save).performClick();
        // Saving with no photo is refused at once with a tip dialog, and no request is sent.
        assertEquals("请上传签收图片\n", Jobs.dialogText());
        // pickPhoto runs the compression immediately, so the next save already has the photo.
        Jobs.pickPhoto(sign, sign.findViewById(R.id.sign_file));
        sign.findViewById(R.id.save).performClick();
        // The sign-off screen finishes only after the upload succeeds.
        Jobs.until(sign::isFinishing);
        assertEquals("上传签收图片成功", ShadowToast.getTextOfLatestToast());

        ListView toRate = orderTab(main, 3);
        Jobs.until(() -> Jobs.rows(toRate).size() == 1);
        Jobs.press(Jobs.row(toRate, 0), "评价");
        // The driver may rate only after the shipper has rated.
        assertEquals("只有货主已评价的订单才能评价!\n", Jobs.dialogText());

        // The shipper rates O2 through the back end, as the shipper's own app would.
        Jobs.as(Jobs.SHIPPER, "app$order/ownerToScore", "order_id", "O2", "carrier_score", "5", "content", "准时送达");
        tab(main, 0);
        // Leaving the page and coming back makes it reload and show the shipper's rating.
        tab(main, 3);
        Jobs.until(() -> Jobs.rows(toRate).size() == 1 && Jobs.rows(toRate).get(0).contains("货主已评价"));
        Jobs.press(Jobs.row(toRate, 0), "评价");
        OrderJudgeAct judge = Jobs.next(main);
        assertEquals("3", judge.getIntent().getStringExtra("userType"));
        // Picks the fourth star before the text is filled in and the form is submitted.
        judge.findViewById(R.id.iv_star_4).performClick();
        ((TextView) judge.findViewById(R.id.et_content)).setText("货主很好");
        judge.findViewById(R.id.tv_submit).performClick();
        Jobs.until(judge::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        ListView done = orderTab(main, 4);
        Jobs.until(() -> Jobs.rows(done).size() == 1);
        Jobs.press(Jobs.row(done, 0), "评价查看");
        // The rating view starts only after its reply arrives, so this waits for the started
        // intent.
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderJudgeViewAct score = Jobs.next(main);
        String shown = Jobs.text(score.getWindow().getDecorView());
        // Both sides' comments appear on the view.
        assertTrue(shown, shown.contains("准时送达") && shown.contains("货主很好"));
    }

    @Test
    public void signOffKeepsTheCameraPhotoWhenRecreatedAndTellsOfAMissingOne() throws Exception {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView toDeliver = orderTab(main, 2);
        Jobs.until(() -> Jobs.rows(toDeliver).size() == 1);
        Jobs.press(Jobs.row(toDeliver, 0), "客户签收");
        // Built by hand so that the controller can recreate the screen while the camera is open.
        ActivityController<SignOrderAct> screen = Robolectric.buildActivity(SignOrderAct.class, shadowOf(main).getNextStartedActivity()).setup();
        // The first shot, with no storage, must only raise the "图片读取失败" tip and leave the screen
        // usable.
        Jobs.photoWithoutStorage(screen.get(), screen.get().findViewById(R.id.sign_file));

        SignOrderAct sign = Jobs.takePhotoAcrossARecreate(screen, R.id.sign_file);
        // The next shot leaves no file, yet the earlier photo must survive it, since the save
        // below has to succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);  // the next shot has no file
        Jobs.photoWithoutStorage(sign, sign.findViewById(R.id.sign_file));
        sign.findViewById(R.id.save).performClick();
        Jobs.until(sign::isFinishing);
        assertEquals("上传签收图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderScreensCopeOfflineAndWithAPageViewDestroyed() {
        // Party logs in through the app's own LoginNet and keeps that token for its calls.
        Jobs.Party driver = new Jobs.Party(Jobs.DRIVER), shipper = new Jobs.Party(Jobs.SHIPPER);
        driver.call((net, token) -> net.unloadGoods(token, "O2", "U2", new byte[]{1, 2, 3}));
        shipper.call((net, token) -> net.ownerToScore(token, "O2", "5", "准时送达"));
        // Sign-off and both ratings move O2 to the completed page, which is expected to hold one
        // row.
        driver.call((net, token) -> net.carrierToScore(token, "O2", "5", "货主爽快"));
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        ListView done = orderTab(main, 4);
        Jobs.until(() -> Jobs.rows(done).size() == 1);
        // The search button opens the screen that lists all orders.
        Jobs.fragment(main, DriverOrderFragment.class).getView().findViewById(R.id.search).performClick();
        DriverOrderListAct all = Jobs.next(main);
        ListView list = all.findViewById(android.R.id.list);
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        // Going offline only after the list has loaded makes the next request fail, which should
        // show the "加载失败" tip.
        Jobs.offline();
        Jobs.press(Jobs.row(list, 0), "评价查看");
        Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));

        // As a pager does with a page it keeps: its view goes while a reply is on the way, the
        // page is shown again before the view is back, the reply comes, then the view comes back.
        FragmentManager pages = Jobs.fragment(main, DriverOrderFragment.class).getChildFragmentManager();
        // The list is copied because detach and attach may change the manager's fragment list
        // during the loop.
        for (Fragment page : new ArrayList<>(pages.getFragments())) {
            page.setUserVisibleHint(true);
            pages.beginTransaction().detach(page).commitNow();
            page.setUserVisibleHint(true);
            idle();
            pages.beginTransaction().attach(page).commitNow();
            idle();
        }
        // After the detach and reattach, the completed page still lists its one order.
        assertEquals(1, Jobs.rows(orderTab(main, 4)).size());
    }

    @Test
    public void hallRowWithoutFlagsIsShownAndRecycledWithoutItsGoodsName() {
        HallGoodsSourceAdapter adapter = new HallGoodsSourceAdapter(RuntimeEnvironment.getApplication());
        SbdGoodsSourceBean source = new SbdGoodsSourceBean();
        source.setIssue_type("3");
        source.setGoods_name("纸箱");
        SbdGoodsSourceBean other = new SbdGoodsSourceBean();
        other.setIssue_type("1");
        adapter.setDataSource(new ArrayList<>(Arrays.asList(source, other)), true);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertTrue(Jobs.text(row).contains("纸箱\n"));
        // row is passed back as the recycled view: a source of issue type 1 must not keep the
        // goods name left by the type 3 row.
        assertFalse(Jobs.text(adapter.getView(1, row, parent)).contains("纸箱"));
    }

    @Test
    public void recycledOrderRowShowsTheContactsAgain() {
        DriverOrderAdapter adapter = new DriverOrderAdapter(RuntimeEnvironment.getApplication());
        List<OrderBean> orders = new ArrayList<>();
        for (String code : new String[]{"B01", "A04"}) {
            OrderBean order = new OrderBean();
            order.setActive_code(code);
            orders.add(order);
        }
        adapter.setDataSource(orders, true);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.consigner_info).getVisibility());
        // The B01 row hides the consigner info, and the recycled A04 row must show it again.
        assertEquals(View.VISIBLE, adapter.getView(1, row, parent).findViewById(R.id.consigner_info).getVisibility());
    }

    @Test
    public void allOrdersAreListedReadOnlyAndSearchedByNumber() throws Exception {
        orderForDriver("钢材");
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        // Opening the order tab first creates DriverOrderFragment, whose search button is used
        // next.
        orderTab(main, 0);
        Jobs.fragment(main, DriverOrderFragment.class).getView().findViewById(R.id.search).performClick();
        DriverOrderListAct all = Jobs.next(main);
        ListView list = all.findViewById(android.R.id.list);
        // The list should hold the new order and the seeded one.
        Jobs.until(() -> Jobs.rows(list).size() == 2);
        // Splitting on '\n' yields whole view texts, so "接单" below is not matched by "待司机接单".
        List<String> waiting = Arrays.asList(Jobs.rows(list).get(0).split("\n"));
        assertTrue(waiting.toString(), waiting.contains("待司机接单") && waiting.contains("订单日志"));
        // The all-orders list is read-only: no accept or return buttons.
        assertFalse(waiting.contains("接单") || waiting.contains("退单"));

        all.findViewById(R.id.search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.source_no)).setText("DD0002");
        search.findViewById(R.id.search_commit).performClick();
        Jobs.until(() -> Jobs.rows(list).size() == 1);
        // Searching by number DD0002 leaves only the seeded 瓷砖 order.
        assertEquals("瓷砖", ((OrderBean) list.getItemAtPosition(0)).getGoods_name());
    }

    /** Opens the order tab and its page at this index (0 待接单 ... 4 已完成); returns the page's list. */
    private static ListView orderTab(DriverMainAct main, int index) {
        main.findViewById(R.id.button_order).performClick();
        tab(main, index);
        // Pages are matched by their "status" argument, which is index + 1 (index 4 gives "5"),
        // not by their place in the manager's list.
        for (Fragment page : Jobs.fragment(main, DriverOrderFragment.class).getChildFragmentManager().getFragments())
            if (page.getArguments().getString("status").equals(String.valueOf(index + 1)))
                return page.getView().findViewById(android.R.id.list);
        throw new AssertionError("no page " + index);
    }

    /** Selects the order tab's page as the user does; the page reloads when it becomes visible. */
    private static void tab(DriverMainAct main, int index) {
        // Idling first lets pending transactions commit so the fragment and its TabLayout exist;
        // idling after lets the selected page start its reload.
        idle();
        ((TabLayout) Jobs.fragment(main, DriverOrderFragment.class).getView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shipper publishes an order carried by the seeded driver (state B01, waiting for him). */
    private static void orderForDriver(String goods) {
        // Issue type 3 with driver_id D5 addresses the seeded driver; saveOrder's reply carries
        // the new id that submitOrder needs.
        Map<?, ?> saved = Jobs.as(Jobs.SHIPPER, "app$order/saveOrder", "driver_id", "D5", "issue_type", "3", "goods_name", goods,
                "amount", "300", "payment_style", "2", "consigner_address", "龙港市世纪大道1号", "consigner_tel", "13900000001",
                "consignee_address", "温州市鹿城区车站大道2号", "consignee_tel", "13900000005");
        Jobs.as(Jobs.SHIPPER, "app$order/submitOrder", "id", (String) ((Map<?, ?>) saved.get("data")).get("id"));
    }
}
