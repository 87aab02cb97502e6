/*
 * Covers the two map screens: planning a route for a goods source from the shipper's list, and
 * picking an address on the map for the send-goods form. The address test also checks the request
 * code, the extras of the returned result, how the form shows the returned point and how it reuses
 * it. Both tests log in as the shipper, move through screens with Jobs.next and poll text that
 * fills in later with Jobs.until.
 */
package renren.frame.com.yjt.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.MapSelectAddressAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map jobs on the Baidu stand-ins: a route between two points, picking an address. */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest {

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void routeIsPlannedBetweenASourcesTwoPoints() {
        Activity main = Jobs.login(Jobs.SHIPPER);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_goods) != null);
        main.findViewById(R.id.user_goods).performClick();
        Activity mine = Jobs.next(main);
        ListView goods = Jobs.list(mine.getWindow().getDecorView());
        // A source without coordinates has no route.
        Jobs.row(goods, "叫车业务").findViewById(R.id.map).performClick();
        // The message is read right after the click with no wait, so a source with no coordinates
        // is rejected as part of the click itself.
        assertTrue(Jobs.dialogText().contains("路线不存在"));

        Jobs.row(goods, "纸箱").findViewById(R.id.map).performClick();
        MapRoutePlanningAct route = Jobs.next(mine);
        // Both addresses are asserted at once while the distance is polled, so the distance line
        // fills in later than the addresses.
        assertEquals("龙港市世纪大道1号", Jobs.text(route, R.id.consigner_address));
        assertEquals("温州市鹿城区车站大道2号", Jobs.text(route, R.id.consignee_address));
        Jobs.until(() -> Jobs.text(route, R.id.distince).equals("距离：54.99公里"));
    }

    @Test
    public void addressIsPickedOnTheMapForTheCaller() {
        Activity main = Jobs.login(Jobs.SHIPPER);
        main.findViewById(R.id.fh).performClick();
        Activity types = Jobs.next(main);
        AdapterView<?> list = types.findViewById(R.id.common_list);
        // The goods-type list fills in after the screen opens, so the test waits for at least one
        // entry before picking.
        Jobs.until(() -> list.getCount() > 0);
        Jobs.item(list, "日用百货");
        Activity form = Jobs.next(types);
        form.findViewById(R.id.rv_consigner_address).performClick();
        // Peeking, unlike getNextStartedActivity, leaves the intent queued for Jobs.next below.
        // The request code is checked here, and the intent is kept so the result can be delivered
        // back later.
        ShadowActivity.IntentForResult pick = shadowOf(form).peekNextStartedActivityForResult();
        assertEquals(5000, pick.requestCode);
        MapSelectAddressAct map = Jobs.next(form);

        // Located at the device's position, the pin's address is looked up.
        Jobs.until(() -> Jobs.text(map, R.id.address_first).equals("纬度39.915000"));
        map.findViewById(R.id.map_search_btn).performClick();
        // Searching with an empty field is rejected at once with no wait, before any lookup.
        assertTrue(Jobs.dialogText().contains("请输入要查询的地址!"));
        ((TextView) map.findViewById(R.id.map_search)).setText("码头");
        map.findViewById(R.id.map_search_btn).performClick();
        AdapterView<?> places = map.findViewById(R.id.address_list);
        Jobs.until(() -> places.getCount() > 0);
        Jobs.item(places, "码头");
        // The map recentres on the pick; the picked place stays.
        Jobs.until(() -> true);
        assertEquals("码头", Jobs.text(map, R.id.address_first));
        map.findViewById(R.id.btnOk).performClick();

        ShadowActivity picked = shadowOf(map);
        // Confirming sets RESULT_OK and finishes the screen. The expected 39.915 and 116.404 are
        // the located position that the address text showed as 纬度39.915000.
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        Intent result = picked.getResultIntent();
        assertEquals(39.915, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.404, result.getDoubleExtra("longitude", 0), 1e-9);
        // The result is handed to the form by hand with the original intent, so the form handles
        // it as a reply to request code 5000.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The form joins the latitude and longitude at six decimals with the place name, so 39.915
        // becomes 纬度39.915000.
        assertEquals("纬度39.915000,经度116.404000码头", Jobs.text(form, R.id.consinger_address));
        // The next pick starts from the returned point.
        form.findViewById(R.id.rv_consigner_address).performClick();
        // The picker's next start intent carries 39.915, so the form passes the returned point
        // back in.
        assertEquals(39.915, shadowOf(form).getNextStartedActivity().getDoubleExtra("latitude", 0), 1e-9);
    }
}
