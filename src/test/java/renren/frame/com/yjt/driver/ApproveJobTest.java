/*
 * Tests the driver's My tab and the two certification screens it opens: driver identity with five
 * photos and vehicle details with three. Each test logs the driver in through my and opens a form
 * with driverApproval or vehicleApproval, which wait for the stored values. It checks the first
 * missing-field message, fills the form, picks photos with Jobs.pickPhoto and saves. After a save,
 * the SPUtils values and the reopened form show the new data. The offline test makes every upload
 * and load fail.
 */
package renren.frame.com.yjt.driver;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import renren.frame.com.yjt.Jobs;
import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.InventFriendAct;
import renren.frame.com.yjt.activity.common.MyWalletAct;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.driver.DriverApproveAct;
import renren.frame.com.yjt.activity.driver.DriverMainAct;
import renren.frame.com.yjt.activity.driver.MySbdVehicleSourceListAct;
import renren.frame.com.yjt.activity.driver.VehicleApproveAct;
import renren.frame.com.yjt.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver's "My" tab and the driver and vehicle certifications. */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobTest {

    @Before
    public void setUp() throws Exception {
        Jobs.server();
    }

    @Test
    public void myTabShowsDriverAndOpensItsRows() {
        DriverMainAct main = my();
        assertEquals("赵师傅", Jobs.text(main, R.id.user_name));
        // open returns the class of the started screen without moving to it, so every row is
        // checked from the same tab. user_info and user_prove both open DriverApproveAct.
        assertEquals(DriverApproveAct.class, open(main, R.id.user_info));
        assertEquals(DriverApproveAct.class, open(main, R.id.user_prove));
        assertEquals(VehicleApproveAct.class, open(main, R.id.car_prove));
        assertEquals(MySbdVehicleSourceListAct.class, open(main, R.id.user_vehicle));
        assertEquals(MyWalletAct.class, open(main, R.id.user_wallet));
        assertEquals(ServiceCenterAct.class, open(main, R.id.user_service));
        assertEquals(SettingAct.class, open(main, R.id.user_setting));
        assertEquals(InventFriendAct.class, open(main, R.id.user_invent));
    }

    @Test
    public void driverCertificationUploadsFivePhotos() throws Exception {
        DriverMainAct main = my();
        DriverApproveAct approve = driverApproval(main);
        assertEquals(Jobs.DRIVER, Jobs.text(approve, R.id.driver_phone));
        approve.findViewById(R.id.save).performClick();
        // The stored details fill the name, so the first missing item is the ID card front photo.
        // Clearing the name then shows that the name is checked before the photos.
        assertEquals("请上传身份证正面照\n", Jobs.dialogText());
        ((TextView) approve.findViewById(R.id.driver_name)).setText("");
        approve.findViewById(R.id.save).performClick();
        assertEquals("请输入司机姓名\n", Jobs.dialogText());

        ((TextView) approve.findViewById(R.id.driver_name)).setText("赵大师傅");
        for (int id : new int[]{R.id.real_pic, R.id.id_card_front_pic, R.id.id_card_reverse_pic,
                R.id.driving_licence_front, R.id.driving_licence_reverse}) {
            Jobs.pickPhoto(approve, approve.findViewById(id));
        }
        approve.findViewById(R.id.save).performClick();
        Jobs.until(approve::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        // A successful save sets approve_state to "2" and stores the new nickname and an avatar
        // path different from the seeded one.
        assertEquals("2", SPUtils.getString(main, "approve_state"));
        assertEquals("赵大师傅", SPUtils.getString(main, "user_nickname"));
        assertNotEquals("upload/seed/user5.png", SPUtils.getString(main, "user_img"));

        main.findViewById(R.id.user_prove).performClick();
        DriverApproveAct again = Jobs.next(main);
        Jobs.until(() -> Jobs.text(again, R.id.driver_name).equals("赵大师傅"));
        // Saving again without picking new photos still closes the screen.
        again.findViewById(R.id.save).performClick();
        Jobs.until(again::isFinishing);
    }

    @Test
    public void vehicleCertificationChangesTypeAndUploadsThreePhotos() throws Exception {
        DriverMainAct main = my();
        VehicleApproveAct approve = vehicleApproval(main);
        assertEquals("4.2米厢式货车", Jobs.text(approve, R.id.vehicle_type));
        approve.findViewById(R.id.save).performClick();
        assertEquals("请上传车辆照片\n", Jobs.dialogText());

        Jobs.choose(approve, R.id.rv_vehicle_type, 0);
        // Choice 0 in the vehicle type picker is 小面包车, and the field updates after the choice, so
        // it is polled for.
        Jobs.until(() -> Jobs.text(approve, R.id.vehicle_type).equals("小面包车"));
        ((TextView) approve.findViewById(R.id.vehicle_num)).setText("浙C54321");
        for (int id : new int[]{R.id.vehicle_pic, R.id.driving_license_main_pic, R.id.driving_license_vice_pic}) {
            Jobs.pickPhoto(approve, approve.findViewById(id));
        }
        approve.findViewById(R.id.save).performClick();
        Jobs.until(approve::isFinishing);
        // The saved vehicle's id V5 is stored under vehicle_id.
        assertEquals("V5", SPUtils.getString(main, "vehicle_id"));

        main.findViewById(R.id.car_prove).performClick();
        VehicleApproveAct again = Jobs.next(main);
        Jobs.until(() -> Jobs.text(again, R.id.vehicle_num).equals("浙C54321"));
        assertEquals("小面包车", Jobs.text(again, R.id.vehicle_type));
        again.findViewById(R.id.save).performClick();
        Jobs.until(again::isFinishing);
    }

    @Test
    public void certificationsShowTheirFailuresOffline() throws Exception {
        DriverMainAct main = my();
        DriverApproveAct driver = driverApproval(main);
        // One photo goes through Jobs.photoWithoutStorage before the regular picks. real_pic is
        // not picked here, yet save still goes on to the upload and fails there.
        Jobs.photoWithoutStorage(driver, driver.findViewById(R.id.id_card_front_pic));
        for (int id : new int[]{R.id.id_card_front_pic, R.id.id_card_reverse_pic, R.id.driving_licence_front, R.id.driving_licence_reverse}) {
            Jobs.pickPhoto(driver, driver.findViewById(id));
        }
        VehicleApproveAct vehicle = vehicleApproval(main);
        Jobs.photoWithoutStorage(vehicle, vehicle.findViewById(R.id.vehicle_pic));
        for (int id : new int[]{R.id.vehicle_pic, R.id.driving_license_main_pic, R.id.driving_license_vice_pic}) {
            Jobs.pickPhoto(vehicle, vehicle.findViewById(id));
        }

        // Going offline after both forms are complete means only the uploads and the later loads
        // fail.
        Jobs.offline();
        vehicle.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().equals("上传失败\n"));
        driver.findViewById(R.id.save).performClick();
        Jobs.until(() -> Jobs.dialogText().equals("上传失败\n"));
        for (int row : new int[]{R.id.user_prove, R.id.car_prove}) {
            main.findViewById(row).performClick();
            Jobs.next(main);
            Jobs.until(() -> Jobs.dialogText().equals("加载失败\n"));
        }
    }

    /** Opens 司机认证 from the "my" tab and waits for the stored details. */
    private static DriverApproveAct driverApproval(DriverMainAct main) {
        main.findViewById(R.id.user_prove).performClick();
        DriverApproveAct approve = Jobs.next(main);
        // The seeded ID card number marks that the stored details have loaded into the form.
        Jobs.until(() -> Jobs.text(approve, R.id.id_card).equals("330327199001011234"));
        return approve;
    }

    /** Opens 车辆认证 from the "my" tab and waits for the stored vehicle. */
    private static VehicleApproveAct vehicleApproval(DriverMainAct main) {
        main.findViewById(R.id.car_prove).performClick();
        VehicleApproveAct approve = Jobs.next(main);
        Jobs.until(() -> Jobs.text(approve, R.id.vehicle_num).equals("浙C12345"));
        return approve;
    }

    /** Logs the driver in and opens the "My" tab. */
    private static DriverMainAct my() {
        DriverMainAct main = (DriverMainAct) Jobs.login(Jobs.DRIVER);
        main.findViewById(R.id.button_my).performClick();
        Jobs.until(() -> main.findViewById(R.id.user_name) != null);
        return main;
    }

    /** Taps the row and returns the screen class it starts. */
    private static Class<?> open(Activity main, int row) {
        main.findViewById(row).performClick();
        try {
            // getNextStartedActivity removes the intent from the queue, so each call sees only the
            // screen this tap started.
            return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded turns into a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
