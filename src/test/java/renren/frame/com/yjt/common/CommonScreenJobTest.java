package renren.frame.com.yjt.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.TestActivity;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C8, the customer-service contacts, and the dialog test screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreenJobTest {

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void serviceCentreShowsTheContacts() {
        Activity main = Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_service) != null);
        main.findViewById(R.id.user_service).performClick();
        ServiceCenterAct service = Jobs.next(main);
        Jobs.until(() -> Jobs.text(service, R.id.service_phone).equals("客服电话  0577-00000000"));
        assertEquals("客服QQ    10000", Jobs.text(service, R.id.service_qq));
        assertEquals("客服微信  yjt_service", Jobs.text(service, R.id.service_wechat));
    }

    @Test
    public void testScreenOpensTheDialogs() {
        // Nothing in the app starts it: it is opened by name, as from adb, through the manifest.
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent().setClassName(app, TestActivity.class.getName());
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));
        TestActivity test = Robolectric.buildActivity(TestActivity.class, open).setup().get();

        test.findViewById(R.id.qw).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.until(() -> "删除成功1".equals(ShadowToast.getTextOfLatestToast()));

        test.findViewById(R.id.qw1).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("正在加载\n", Jobs.text(shown.get(shown.size() - 2).getWindow().getDecorView()));
        assertEquals("123\n", Jobs.dialogText());
    }
}
