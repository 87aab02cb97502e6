package frame.dev.view;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;
import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.shipper.MySbdGoodsSourceListAct;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paging of ExSwipeRefreshLayout with LBaseAdapter, on the shipper's goods-source list. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    /** Adds goods sources as the send-goods screens do. */
    public static class Saver {
        @InjectSrv(GoodsSourceNet.class)
        GoodsSourceNet goodsSourceNet;
        /**
         * Counts successful saves only. A failed or vetoed call, whose reply is null, is not
         * counted, so the wait below then times out.
         */
        int saved;

        public void saveSbdGoodsSource(CommonRet<Map<String, Object>> ret) {
            if (ret != null && ret.success) saved++;
        }
    }

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void morePagesOnlyWhileAFullPageArrives() {
        Jobs.login(Jobs.SHIPPER);
        // The shipper has 2 goods sources; 9 more make 11: a full page and one row.
        Saver saver = new Saver();
        InjectSrvProcessor.process(saver);
        for (int i = 0; i < 9; i++) {
            SbdGoodsSourceBean bean = new SbdGoodsSourceBean();
            bean.setIssue_type("3");
            // Uses the token that Jobs.login left in the "token" preference.
            saver.goodsSourceNet.saveSbdGoodsSource(SPUtils.getString(RuntimeEnvironment.getApplication(), "token"), bean, null, null, null);
        }
        // Saves are asynchronous. All nine must be stored before the screen opens, or page 1 could
        // miss some of them.
        Jobs.until(() -> saver.saved == 9);

        ActivityController<MySbdGoodsSourceListAct> screen = Robolectric.buildActivity(MySbdGoodsSourceListAct.class).setup();
        ListView list = screen.get().findViewById(android.R.id.list);
        ExSwipeRefreshLayout refresh = screen.get().findViewById(R.id.refreshLayout);
        // Waits for the first page to load.
        Jobs.until(() -> !refresh.isRefreshing());
        // A page is 10 rows. A full page leaves "load more" on.
        assertEquals(10, rows(list));
        assertTrue(refresh.isLoadMore());

        // Scrolled to the end, the next page is appended; it is not full, so paging ends. The list
        // is kept at its end until the page is in: a layout pass (a row's picture arriving) between
        // the scroll and the posted request can move the end out of view, and the screen then
        // waits for the next scroll, as on a phone.
        Jobs.until(() -> {
            // The scroll is repeated on each retry, because a single scroll can be undone by a
            // later layout pass.
            list.scrollListBy(list.getHeight());
            return rows(list) == 11;
        });
        assertFalse(refresh.isLoadMore());

        // Coming back reloads page 1, which replaces the rows and turns paging back on.
        list.setSelection(0);
        // Resuming the screen reloads page 1.
        screen.pause().resume();
        Jobs.until(() -> !refresh.isRefreshing());
        assertEquals(10, rows(list));
        assertTrue(refresh.isLoadMore());
    }

    private static int rows(ListView list) {
        // The loading footer is not a row.
        return list.getCount() - list.getFooterViewsCount();
    }
}
