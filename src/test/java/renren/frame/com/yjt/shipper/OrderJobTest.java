/*
 * Drives the shipper's order and vehicle-hall screens under Robolectric from start to end: before
 * each test the Jobs server starts and the shipper logs in, then the test clicks through MainAct
 * tabs, list rows and dialogs and asserts on the texts, toasts and started activities that result.
 * The private helpers share the logged-in main activity. tab and orders select a tab or order page
 * and return its view, loadForm and fill open and complete the load form, and search types a
 * number into a list's search dialog. Some tests change order state first, as the driver through
 * Jobs.Party or through Jobs.as. The offline tests open their screens before calling Jobs.offline,
 * so only the later actions fail.
 */
package renren.frame.com.yjt.shipper;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.OrderJudgeAct;
import renren.frame.com.yjt.activity.common.OrderJudgeViewAct;
import renren.frame.com.yjt.activity.common.OrderLogListAct;
import renren.frame.com.yjt.activity.common.OrderSignFileListAct;
import renren.frame.com.yjt.activity.common.OrderViewAct;
import renren.frame.com.yjt.activity.common.TakeGoodsViewAct;
import renren.frame.com.yjt.activity.shipper.ConfirmVehicleAct;
import renren.frame.com.yjt.activity.shipper.MainAct;
import renren.frame.com.yjt.activity.shipper.SendGoodsPayAct;
import renren.frame.com.yjt.activity.shipper.ShipperOrderListAct;
import renren.frame.com.yjt.adapter.HallVehicleSourceAdapter;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.fragment.shipper.OrderFragment;
import renren.frame.com.yjt.fragment.shipper.VehicleSourceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shipper jobs: the vehicle hall and booking a vehicle, orders by status, all
 * orders, and an order's detail, log, sign-off photos and ratings. Seeded: order O1 "五金配件"
 * unpublished (cash), order O2 "瓷砖" in transit with the driver, vehicle source CY0001.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * Replaced in every setUp; the helpers click its tabs and read the activities it started
     * through its shadow.
     */
    private MainAct main;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        // The cast holds only if a shipper login lands on the shipper MainAct; any other screen
        // fails here with a ClassCastException.
        main = (MainAct) Jobs.login(Jobs.SHIPPER);
    }

    @Test
    public void vehicleHallIsSearchedAndViewed() {
        View hall = tab(VehicleSourceFragment.class, R.id.button_vehicle);
        ListView list = Jobs.list(hall);
        String row = Jobs.rows(list).get(0);
        // Row 0 must be the seeded source CY0001 with its driver and the 现在装车 button.
        assertTrue(row, row.contains("CY0001") && row.contains("赵师傅") && row.contains("现在装车"));
        Jobs.item(list, "CY0001");
        assertEquals(TakeGoodsViewAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A number with no match empties the list and shows the 没有数据 text instead.
        search(hall, "CY9999");
        assertEquals(0, Jobs.rows(Jobs.list(hall)).size());
        assertTrue(Jobs.text(hall).contains("没有数据"));
    }

    @Test
    public void vehicleHallRowShowsOnlyItsOwnRecord() {
        // Built outside any screen to test row reuse: two sources with issue_type 3 and 4, and
        // only the first gets a driver and a start address.
        HallVehicleSourceAdapter adapter = new HallVehicleSourceAdapter(RuntimeEnvironment.getApplication());
        List<SbdVehicleSourceBean> sources = new ArrayList<>();
        for (String type : new String[]{"3", "4"}) {
            SbdVehicleSourceBean source = new SbdVehicleSourceBean();
            source.setIssue_type(type);
            sources.add(source);
        }
        sources.get(0).setDriver_name("赵师傅");
        sources.get(0).setStart_address("龙港市");
        adapter.setDataSource(sources, true);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter inflate a new row, and that row is passed back for
        // position 1 below. Any field that the adapter leaves unset for position 1 would therefore
        // still show 龙港市 or 赵师傅 from position 0.
        View row = adapter.getView(0, null, parent);
        assertTrue(Jobs.text(row).contains("龙港市\n"));
        String recycled = Jobs.text(adapter.getView(1, row, parent));
        assertFalse(recycled, recycled.contains("龙港市") || recycled.contains("赵师傅"));
    }

    @Test
    public void driversVehicleIsBookedAndPaidFromTheWallet() {
        View hall = tab(VehicleSourceFragment.class, R.id.button_vehicle);
        ConfirmVehicleAct form = loadForm(hall);
        // The load form opens already filled from the vehicle source, with its plate and receive
        // date.
        assertEquals("浙C12345", Jobs.text(form, R.id.vehicle_num));
        assertEquals("2024-05-05 08:00", Jobs.text(form, R.id.receive_date));
        form.findViewById(R.id.save).performClick();
        // Saving before fill is refused with a dialog asking for the consigner address.
        assertTrue(Jobs.dialogText().contains("请输入发货地址"));
        fill(form);
        form.findViewById(R.id.save).performClick();
        SendGoodsPayAct pay = Jobs.next(form);
        assertEquals("我要装货", Jobs.text(pay, R.id.header_text));
        // On the 我要装货 pay screen the commit button is hidden, so publish is the only way to pay.
        assertEquals(View.GONE, pay.findViewById(R.id.commit).getVisibility());
        pay.findViewById(R.id.publish).performClick();
        // The pay screen finishing marks a completed payment, and only then is the success toast
        // checked.
        Jobs.until(pay::isFinishing);
        assertEquals("支付成功,请在[我的订单]中查看", ShadowToast.getTextOfLatestToast());

        // The booked order is found on page 1 by the goods name 家具 that fill typed in.
        View booked = Jobs.row(Jobs.list(orders(1)), "家具");
        String row = Jobs.text(booked);
        assertTrue(row, row.contains("浙C12345") && row.contains("赵师傅") && row.contains("撤回"));
        booked.findViewById(R.id.map).performClick();
        // lat2 must equal 30.27, the consignee latitude picked in fill, so the route ends at the
        // delivery address.
        assertEquals(30.27, shadowOf(main).getNextStartedActivity().getDoubleExtra("lat2", 0), 1e-9);
    }

    @Test
    public void unpaidOrderIsPublishedWithdrawnAndDeleted() {
        Jobs.press(Jobs.row(Jobs.list(orders(0)), "五金配件"), "发布");
        Jobs.confirm("确定要提交订单吗？");
        Jobs.until(() -> Jobs.dialogText().contains("发布成功!"));
        // After the confirmation, the published O1 has left page 0.
        assertEquals(0, Jobs.rows(Jobs.list(orders(0))).size());

        // Once published, O1 sits on page 1, where 撤回 sends it back.
        Jobs.press(Jobs.row(Jobs.list(orders(1)), "五金配件"), "撤回");
        Jobs.confirm("确定要撤回订单吗？");
        Jobs.until(() -> Jobs.dialogText().contains("订单退回成功!"));

        // When the withdrawal has returned O1 to page 0, it can be deleted, which leaves page 0
        // empty again.
        Jobs.press(Jobs.row(Jobs.list(orders(0)), "五金配件"), "删除");
        Jobs.confirm("确定要删除订单吗？");
        Jobs.until(() -> Jobs.dialogText().contains("删除成功!"));
        assertEquals(0, Jobs.rows(Jobs.list(orders(0))).size());
    }

    @Test
    public void signedOrderIsRatedOnceAndTheRatingsShown() {
        // Before sign-off, the page-2 row's flow layout holds only the 订单日志 action.
        assertEquals("订单日志\n", Jobs.text(Jobs.row(Jobs.list(orders(2)), "瓷砖").findViewById(R.id.flowLayout)));
        Jobs.Party driver = new Jobs.Party(Jobs.DRIVER);
        // As the driver, O2 is unloaded with a three-byte photo, which is what moves its row to
        // page 3.
        driver.call((n, token) -> n.unloadGoods(token, "O2", "U2", new byte[]{1, 2, 3}));

        Jobs.press(Jobs.row(Jobs.list(orders(3)), "瓷砖"), "评价");
        OrderJudgeAct judge = Jobs.next(main);
        // The fourth star gives the 4分 rating checked at the end.
        judge.findViewById(R.id.iv_star_4).performClick();
        ((TextView) judge.findViewById(R.id.et_content)).setText("准时送达");
        judge.findViewById(R.id.tv_submit).performClick();
        Jobs.until(judge::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        Jobs.press(Jobs.row(Jobs.list(orders(4)), "瓷砖"), "评价");
        // After the shipper's rating, O2 is on page 4, and pressing 评价 there is refused with a
        // dialog.
        assertTrue(Jobs.dialogText().contains("只有已签收的订单才能评价!"));

        driver.call((n, token) -> n.carrierToScore(token, "O2", "5", "货主爽快"));
        orders(3);  // leaving the page and coming back reloads it
        Jobs.press(Jobs.row(Jobs.list(orders(4)), "瓷砖"), "评价查看");
        // Jobs.next is called only once a start is pending, so the rating screen is not read too
        // early.
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderJudgeViewAct rating = Jobs.next(main);
        String shown = Jobs.text(rating.getWindow().getDecorView());
        // Both sides' ratings must show: 4分 and 准时送达 from the shipper, 5分 and 货主爽快 from the
        // driver.
        assertTrue(shown, shown.contains("4分") && shown.contains("准时送达") && shown.contains("5分") && shown.contains("货主爽快"));
    }

    @Test
    public void completedOrderShowsItsDetailLogAndSignOffPhoto() {
        Jobs.Party driver = new Jobs.Party(Jobs.DRIVER), shipper = new Jobs.Party(Jobs.SHIPPER);
        // Unloading, the shipper's rating and the driver's rating together put O2 on page 4.
        driver.call((n, token) -> n.unloadGoods(token, "O2", "U2", new byte[]{1, 2, 3}));
        shipper.call((n, token) -> n.ownerToScore(token, "O2", "4", "准时送达"));
        driver.call((n, token) -> n.carrierToScore(token, "O2", "5", "货主爽快"));
        ListView list = Jobs.list(orders(4));

        Jobs.item(list, "瓷砖");
        OrderViewAct detail = Jobs.next(main);
        // DD0002 is O2's order number, which the search test below relies on.
        assertEquals("DD0002", Jobs.text(detail, R.id.order_no));
        assertEquals("浙C12345", Jobs.text(detail, R.id.vehicle_num));

        Jobs.press(Jobs.row(list, "瓷砖"), "订单日志");
        OrderLogListAct log = Jobs.next(main);
        AdapterView<?> logs = (AdapterView<?>) log.findViewById(R.id.common_list);
        // The log loads three entries, and the third, at index 2, is the sign-off.
        Jobs.until(() -> logs.getAdapter().getCount() == 3);
        assertTrue(Jobs.text(logs.getAdapter().getView(2, null, logs)).contains("已签收"));

        Jobs.press(Jobs.row(list, "瓷砖"), "签收查看");
        OrderSignFileListAct photos = Jobs.next(main);
        AdapterView<?> files = (AdapterView<?>) photos.findViewById(R.id.common_list);
        // One file, matching the single photo uploaded by unloadGoods.
        Jobs.until(() -> files.getAdapter().getCount() == 1);

        Jobs.row(list, "瓷砖").findViewById(R.id.map).performClick();
        // For this seeded order, the map button shows 路线不存在 instead of starting a map.
        assertTrue(Jobs.dialogText().contains("路线不存在"));
    }

    @Test
    public void allOrdersAreSearchedByNumber() {
        // The order tab's search button opens the all-orders list, which has two rows for O1 and
        // O2.
        tab(OrderFragment.class, R.id.button_order).findViewById(R.id.search).performClick();
        ShipperOrderListAct all = Jobs.next(main);
        View root = all.getWindow().getDecorView();
        ListView list = Jobs.list(root);
        assertEquals(2, Jobs.rows(list).size());
        assertEquals("订单日志\n", Jobs.text(Jobs.row(list, "五金配件").findViewById(R.id.flowLayout)));
        // The unpublished order's row hides the driver; reused for the order in transit, it shows its driver.
        View reused = Jobs.row(list, "五金配件");
        // The adapter position of the 瓷砖 row counts the header views too. For example, with one
        // header and 五金配件 listed first, it is 1 + 1 = 2.
        int tiles = list.getHeaderViewsCount() + (Jobs.rows(list).get(0).contains("瓷砖") ? 0 : 1);
        // Jobs.shown is used rather than Jobs.text, so a driver field still hidden from O1's
        // reused row would not match.
        assertTrue(Jobs.shown(list.getAdapter().getView(tiles, reused, list)).contains("赵师傅"));
        search(root, "DD0002");
        list = Jobs.list(root);
        // Only O2 has number DD0002, so one row remains.
        assertEquals(1, Jobs.rows(list).size());
        Jobs.item(list, "瓷砖");
        // The detail screen is started from the list screen, so it is read from that screen's
        // shadow and not from main's.
        assertEquals(OrderViewAct.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vehicleHallOfflineShowsEachFailure() {
        View hall = tab(VehicleSourceFragment.class, R.id.button_vehicle);
        ConfirmVehicleAct form = loadForm(hall);
        fill(form);
        form.findViewById(R.id.save).performClick();
        // The form and the pay screen are opened while still online, so that only their later
        // actions go offline.
        SendGoodsPayAct pay = Jobs.next(form);

        Jobs.offline();
        search(hall, "CY0001");
        // The hall's search fails to load.
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
        pay.findViewById(R.id.publish).performClick();
        // Paying fails.
        Jobs.until(() -> Jobs.dialogText().contains("支付失败"));
        // Pressing 现在装车 on a row already listed fails to load the form.
        Jobs.press(Jobs.row(Jobs.list(hall), 0), "现在装车");
        Jobs.until(() -> Jobs.dialogText().contains("加载失败"));
    }

    @Test
    public void unpaidOrdersOfflineShowEachFailure() {
        // Two more unpaid orders are added with payment styles 3 and 4, beside the seeded cash
        // order O1.
        Jobs.as(Jobs.SHIPPER, "app$order/saveOrder", "issue_type", "3", "goods_name", "钢材", "amount", "100", "payment_style", "3");
        Jobs.as(Jobs.SHIPPER, "app$order/saveOrder", "issue_type", "3", "goods_name", "木材", "amount", "100", "payment_style", "4");
        ListView list = Jobs.list(orders(0));
        Jobs.offline();
        // The three orders take different paths. 钢材 and 木材 fail straight at payment with no
        // confirmation, while 五金配件, paid in cash, asks for confirmation first and then fails to
        // publish.
        Jobs.press(Jobs.row(list, "钢材"), "发布");
        Jobs.until(() -> Jobs.dialogText().contains("支付失败"));
        Jobs.press(Jobs.row(list, "五金配件"), "发布");
        Jobs.confirm("确定要提交订单吗？");
        Jobs.until(() -> Jobs.dialogText().contains("发布失败"));
        Jobs.press(Jobs.row(list, "木材"), "发布");
        Jobs.until(() -> Jobs.dialogText().contains("支付失败"));
    }

    /** Taps the hall's first vehicle's 现在装车 and returns the load form it opens. */
    private ConfirmVehicleAct loadForm(View hall) {
        Jobs.press(Jobs.row(Jobs.list(hall), 0), "现在装车");
        // The press may not start the form at once, so the test waits for a pending start before
        // Jobs.next takes it.
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Jobs.next(main);
    }

    /** Fills the load form's addresses, phones and goods. */
    private static void fill(ConfirmVehicleAct form) {
        Jobs.pickAddress(form, R.id.rv_consigner_address, "龙港市世纪大道1号", 27.51, 120.55);
        // The consignee latitude 30.27 is the value that the booking test expects as lat2.
        Jobs.pickAddress(form, R.id.rv_consignee_address, "杭州市西湖区文三路3号", 30.27, 120.13);
        ((TextView) form.findViewById(R.id.consigner_phone)).setText("13900000001");
        ((TextView) form.findViewById(R.id.consignee_phone)).setText("13900000003");
        ((TextView) form.findViewById(R.id.goods_name)).setText("家具");
    }

    /** Shows the main screen's tab and returns its fragment's view. */
    private View tab(Class<? extends Fragment> type, int button) {
        main.findViewById(button).performClick();
        // The condition is always true, so this call only passes control through Jobs.until before
        // the fragment is read.
        Jobs.until(() -> true);
        return Jobs.fragment(main, type).getView();
    }

    /** Shows the order tab's page (0 待支付 ... 4 已完成) and returns its view. */
    private View orders(int page) {
        View root = tab(OrderFragment.class, R.id.button_order);
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(page).select();
        Jobs.until(() -> true);
        for (Fragment f : Jobs.fragment(main, OrderFragment.class).getChildFragmentManager().getFragments()) {
            // A page is matched by its "pos" argument rather than by its index in the fragment
            // manager.
            if (f.getArguments().getInt("pos") == page) return f.getView();
        }
        // Fails if no child page carries that position.
        throw new AssertionError("no page " + page);
    }

    /** Searches the list screen by number through its search dialog. */
    private static void search(View root, String number) {
        root.findViewById(R.id.search).performClick();
        // This relies on the search click having just shown the dialog, since the latest dialog
        // shown is the one filled in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.source_no)).setText(number);
        dialog.findViewById(R.id.search_commit).performClick();
    }
}
