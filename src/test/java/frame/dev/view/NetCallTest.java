/*
 * Robolectric tests that call LoginNet and GoodsSourceNet as screens do and check what comes back.
 * setUp starts the test server through Jobs.server, then has InjectSrvProcessor fill the Owner's
 * net fields. Each call replies to the Owner method named after it, which appends the reply to a
 * list. await runs the main looper until that list grows and returns the new entry, so each call
 * is followed by one await.
 */
package frame.dev.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;
import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.entity.UserBean;
import renren.frame.com.yjt.net.App;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.net.LoginNet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's net interfaces, called as the screens call them, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetCallTest {

    /** Receives the replies in its public methods named after the calls, as a screen does. */
    public static class Owner {
        /**
         * Null until InjectSrvProcessor.process runs in setUp.
         */
        @InjectSrv(LoginNet.class)
        LoginNet loginNet;
        @InjectSrv(GoodsSourceNet.class)
        GoodsSourceNet goodsSourceNet;
        /**
         * Every reply, null ones included, in arrival order; await indexes into it.
         */
        final List<CommonRet<?>> replies = new ArrayList<>();
        /**
         * Set only by login, so the test can check which thread delivered the reply.
         */
        Looper looper;

        public void login(CommonRet<UserBean> ret) {
            looper = Looper.myLooper();
            replies.add(ret);
        }

        public void saveSbdGoodsSource(CommonRet<Map<String, Object>> ret) {
            replies.add(ret);
        }

        public void loadSdbGoodsSource(CommonRet<SbdGoodsSourceBean> ret) {
            replies.add(ret);
        }

        @SuppressWarnings("unchecked")
        <T> CommonRet<T> await() {
            // Size before waiting, so the next reply lands at index n: with two replies held, it
            // waits for a third and returns replies.get(2); Jobs.until throws AssertionError after
            // its timeout.
            int n = replies.size();
            Jobs.until(() -> replies.size() > n);
            // Unchecked: the caller's type argument must match the callback that received this
            // reply.
            return (CommonRet<T>) replies.get(n);
        }
    }

    private final Owner owner = new Owner();

    @Before
    public void setUp() throws Exception {
        // Points the JVM's HTTPS proxy at the test server, so this must run before any call.
        Jobs.server();
        InjectSrvProcessor.process(owner);
    }

    @Test
    public void replyReachesTheSameNamedCallbackAsABean() {
        owner.loginNet.login(Jobs.SHIPPER, Jobs.PASSWORD);
        CommonRet<UserBean> ret = owner.await();
        assertTrue(ret.success);
        assertEquals("王货主", ret.data.getUser_nickname());
        // The reply comes from a worker thread, yet the callback must run on the main looper.
        assertSame(Looper.getMainLooper(), owner.looper);
    }

    @Test
    public void noReplyGivesNull() throws Exception {
        // No network: the app's interceptor vetoes the call.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored once the offline case is checked.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        owner.loginNet.login(Jobs.SHIPPER, Jobs.PASSWORD);
        assertNull(owner.await());
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        // An HTTP error on the way.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        failing.start();
        // Overrides the port set by Jobs.server, so the next request meets a server answering 502
        // with no body.
        System.setProperty("https.proxyPort", String.valueOf(failing.getAddress().getPort()));
        owner.loginNet.login(Jobs.SHIPPER, Jobs.PASSWORD);
        assertNull(owner.await());

        // The server is gone.
        failing.stop(0);
        owner.loginNet.login(Jobs.SHIPPER, Jobs.PASSWORD);
        assertNull(owner.await());
    }

    @Test
    public void fileAndMapParamsReachTheServer() throws Exception {
        owner.loginNet.login(Jobs.SHIPPER, Jobs.PASSWORD);
        // The token from login is what the goods-source calls need.
        String token = owner.<UserBean>await().data.get$token();
        SbdGoodsSourceBean bean = new SbdGoodsSourceBean();
        bean.setIssue_type("3");
        bean.setGoods_name("纸箱");
        bean.setAmount("150");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}, jpg = {(byte) 0xff, (byte) 0xd8, 4, 5};

        // The middle file is null, to check that a missing file is left out of the request.
        owner.goodsSourceNet.saveSbdGoodsSource(token, bean, png, null, jpg);
        CommonRet<Map<String, Object>> saved = owner.await();
        assertTrue(saved.text, saved.success);
        // The saved reply's data map carries the new record's id.
        owner.goodsSourceNet.loadSdbGoodsSource(token, (String) saved.data.get("id"));
        SbdGoodsSourceBean stored = owner.<SbdGoodsSourceBean>await().data;

        // One field per non-null field of the bean: the null ones were not sent at all.
        assertEquals(Arrays.asList("3", "纸箱", "150"), Arrays.asList(stored.getIssue_type(), stored.getGoods_name(), stored.getAmount()));
        assertNull(stored.getRemark());
        // The files are kept and served back; the null one was left out.
        assertEquals("", stored.getImg_path2());
        assertArrayEquals(png, fetch(stored.getImg_path()));
        assertArrayEquals(jpg, fetch(stored.getImg_path3()));
    }

    private static byte[] fetch(String path) throws Exception {
        // The path is resolved against App.Url and goes through the same proxy settings, so it
        // reaches the test server.
        try (InputStream in = new URL(App.Url + "/" + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
