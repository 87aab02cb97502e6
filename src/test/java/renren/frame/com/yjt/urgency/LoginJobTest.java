package renren.frame.com.yjt.urgency;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void memberLogsInToTheEmergencyApp() {
        Activity main = Jobs.login(Jobs.MEMBER);
        assertTrue(main instanceof EmerMainAct);
        assertEquals("2", SPUtils.getString(RuntimeEnvironment.getApplication(), "user_id"));
        assertEquals(Jobs.PASSWORD, SPUtils.getString(RuntimeEnvironment.getApplication(), "user_pwd"));
    }
}
