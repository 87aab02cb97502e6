/*
 * Checks screens that only display data. An order's detail, its step log and its sign-off photo
 * are reached from the driver's completed-orders page, and the goods, call-car and vehicle source
 * detail screens from the shipper's lists. completedOrders first moves order O2 through unloading
 * and both ratings with direct API calls, then logs the driver in and stores main and the
 * completed page's list in fields. grid waits for a list screen to reach an exact row count before
 * its rows are read.
 */
package renren.frame.com.yjt.common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.CallCarViewAct;
import renren.frame.com.yjt.activity.common.OrderViewAct;
import renren.frame.com.yjt.activity.common.SendGoodsViewAct;
import renren.frame.com.yjt.activity.common.TakeGoodsViewAct;
import renren.frame.com.yjt.entity.OrderSignBean;
import renren.frame.com.yjt.fragment.driver.DriverOrderFragment;
import renren.frame.com.yjt.fragment.shipper.VehicleSourceFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Read-only views: an order's detail, log and sign-off photos (from the driver's orders; the
 * shipper's are in shipper.OrderJobTest), goods and vehicle sources.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderViewJobTest {

    /**
     * JUnit builds a new instance for each test, so these fields never carry over between tests.
     * Each test sets main before using it.
     */
    private Activity main;
    /**
     * Set only in completedOrders, and it stays null if no order page has status "5".
     */
    private ListView done;

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    /** Signs off and rates the order in transit, then shows the driver's completed orders (status "5"). */
    private void completedOrders() {
        // Each Party makes API calls with its own login token, so these steps run without going
        // through any screen.
        Jobs.Party driver = new Jobs.Party(Jobs.DRIVER), shipper = new Jobs.Party(Jobs.SHIPPER);
        // The three bytes uploaded as the sign-off photo here are the ones signOffPhotosAreShown
        // reads back.
        driver.call((net, token) -> net.unloadGoods(token, "O2", "U2", new byte[]{1, 2, 3}));
        shipper.call((net, token) -> net.ownerToScore(token, "O2", "5", "准时送达"));
        driver.call((net, token) -> net.carrierToScore(token, "O2", "5", "货主爽快"));
        main = Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_order).performClick();
        Jobs.until(() -> true);
        // Order pages are matched by their "status" argument rather than by their position in the
        // fragment manager.
        for (Fragment page : Jobs.fragment((FragmentActivity) main, DriverOrderFragment.class).getChildFragmentManager().getFragments())
            if (page.getArguments().getString("status").equals("5")) done = Jobs.list(page.getView());
    }

    /** The grid of a list screen once it shows this many rows. */
    private static AdapterView<?> grid(Activity a, int rows) {
        AdapterView<?> grid = a.findViewById(R.id.common_list);
        // The wait is for an exact count, so a list that holds more rows never satisfies it.
        Jobs.until(() -> grid.getCount() == rows);
        return grid;
    }

    @Test
    public void orderDetailShowsTheOrder() {
        completedOrders();
        Jobs.item(done, "瓷砖");
        OrderViewAct view = Jobs.next(main);
        assertEquals("DD0002", Jobs.text(view, R.id.order_no));
        assertEquals("浙C12345", Jobs.text(view, R.id.vehicle_num));
        assertEquals("4.2米厢式货车", Jobs.text(view, R.id.vehicle_type));
        assertEquals("赵师傅", Jobs.text(view, R.id.driver_name));
        assertEquals("龙港王记商贸", Jobs.text(view, R.id.shipper_name));
        assertEquals("温州市龙湾区永强大道9号", Jobs.text(view, R.id.consingee_address));
        assertEquals("2024-04-28 18:00", Jobs.text(view, R.id.send_date));
        assertEquals("600元", Jobs.text(view, R.id.show_fee));
        assertEquals("钱包支付", Jobs.text(view, R.id.payment_style));
    }

    @Test
    public void orderLogListsEachStep() {
        completedOrders();
        Jobs.press(Jobs.row(done, "瓷砖"), "订单日志");
        AdapterView<?> log = grid(Jobs.next(main), 3);
        // The log lists the newest step first, and each step is paired with the party shown on its
        // row.
        String[][] steps = {{"已完成", "赵师傅"}, {"货主已评价", "龙港王记商贸"}, {"已签收", "赵师傅"}};
        for (int i = 0; i < 3; i++) {
            // The adapter builds each row view directly and flattens it to text, one line per
            // text, as the trailing newlines in the checks show. Only the first and last lines are
            // compared.
            String row = Jobs.text(log.getAdapter().getView(i, null, log));
            assertTrue(row, row.startsWith(steps[i][0] + "\n") && row.endsWith(steps[i][1] + "\n"));
        }
    }

    @Test
    public void signOffPhotosAreShown() throws Exception {
        completedOrders();
        Jobs.press(Jobs.row(done, "瓷砖"), "签收查看");
        AdapterView<?> photos = grid(Jobs.next(main), 1);
        // The row loads the image host's file of that path, which holds the uploaded photo.
        String path = ((OrderSignBean) photos.getItemAtPosition(0)).getSign_file();
        try (InputStream in = new URL("https://203.0.113.10/" + path).openStream()) {
            // readAllBytes must return exactly the three bytes uploaded in completedOrders.
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void sourcesAreShownReadOnly() {
        main = Jobs.login(Jobs.SHIPPER);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_goods) != null);
        main.findViewById(R.id.user_goods).performClick();
        Activity mine = Jobs.next(main);
        ListView goods = Jobs.list(mine.getWindow().getDecorView());

        Jobs.item(goods, "纸箱");
        SendGoodsViewAct send = Jobs.next(mine);
        assertEquals("龙港市世纪大道1号", Jobs.text(send, R.id.consinger_address));
        assertEquals("纸箱", Jobs.text(send, R.id.goods_name));
        assertEquals("日用百货", Jobs.text(send, R.id.goods_type));
        assertEquals("150", Jobs.text(send, R.id.service_fee));
        assertEquals("轻拿轻放", Jobs.text(send, R.id.remark));
        // The source has no goods photos, so the photo list is GONE.
        assertEquals(View.GONE, send.findViewById(R.id.lv_img_path).getVisibility());

        // Uses the same goods list again, since the list screen stays behind the detail screen it
        // opened.
        Jobs.item(goods, "叫车业务");
        CallCarViewAct call = Jobs.next(mine);
        assertEquals("苍南县灵溪镇玉苍路5号", Jobs.text(call, R.id.consingee_address));
        assertEquals("小面包车", Jobs.text(call, R.id.vehicle_type));
        assertEquals("钱包支付", Jobs.text(call, R.id.payment_style));
        assertEquals("80", Jobs.text(call, R.id.service_fee));

        main.findViewById(R.id.button_vehicle).performClick();
        Jobs.until(() -> true);
        // The vehicle tab's list lives in its fragment's view, so the fragment is found first and
        // a row is picked by its city.
        Jobs.item(Jobs.list(Jobs.fragment((FragmentActivity) main, VehicleSourceFragment.class).getView()), "杭州市");
        TakeGoodsViewAct take = Jobs.next(main);
        assertEquals("浙C12345", Jobs.text(take, R.id.vehicle_num));
        assertEquals("赵师傅", Jobs.text(take, R.id.driver_name));
        assertEquals("3000", Jobs.text(take, R.id.weight_max));
        assertEquals("温州市", Jobs.text(take, R.id.byway_address));
        assertEquals("800", Jobs.text(take, R.id.service_fee));
    }
}
