/*
 * Binds VehicleApproveAct's view fields to the views in its layout and clears them again. The
 * one-argument constructor binds against the activity's decor view, and the two-argument one looks
 * up each id under the given root and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws when an id is absent, using the quoted field name in its message.
 * unbind nulls every bound field and may run only once.
 */
package renren.frame.com.yjt.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

/**
 * Implements Unbinder; target doubles as the bound flag, non-null from construction until unbind.
 */
public class VehicleApproveAct_ViewBinding implements Unbinder {
    private VehicleApproveAct target;

    @UiThread
    public VehicleApproveAct_ViewBinding(VehicleApproveAct target) {
        // Uses the window's decor view as root, so every id must exist in the content already set
        // by setContentView; onCreate calls setContentView before binding for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleApproveAct_ViewBinding(VehicleApproveAct target, View source) {
        // Each lookup below writes straight into the activity's fields, which is why those fields
        // in VehicleApproveAct carry no private modifier.
        this.target = target;

        target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        target.imageVehicleNum = Utils.findRequiredViewAsType(source, R.id.image_vehicle_num, "field 'imageVehicleNum'", ImageView.class);
        target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tvVehicleNum'", TextView.class);
        target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", EditText.class);
        target.imageVehicleType = Utils.findRequiredViewAsType(source, R.id.image_vehicle_type, "field 'imageVehicleType'", ImageView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
        target.imageWeightMax = Utils.findRequiredViewAsType(source, R.id.image_weight_max, "field 'imageWeightMax'", ImageView.class);
        target.tvWeightMax = Utils.findRequiredViewAsType(source, R.id.tv_weight_max, "field 'tvWeightMax'", TextView.class);
        target.weightMax = Utils.findRequiredViewAsType(source, R.id.weight_max, "field 'weightMax'", EditText.class);
        target.imageVolumeMax = Utils.findRequiredViewAsType(source, R.id.image_volume_max, "field 'imageVolumeMax'", ImageView.class);
        target.tvVolumeMax = Utils.findRequiredViewAsType(source, R.id.tv_volume_max, "field 'tvVolumeMax'", TextView.class);
        target.volumeMax = Utils.findRequiredViewAsType(source, R.id.volume_max, "field 'volumeMax'", EditText.class);
        target.vehiclePic = Utils.findRequiredViewAsType(source, R.id.vehicle_pic, "field 'vehiclePic'", ImageView.class);
        target.drivingLicenseMainPic = Utils.findRequiredViewAsType(source, R.id.driving_license_main_pic, "field 'drivingLicenseMainPic'", ImageView.class);
        target.drivingLicenseVicePic = Utils.findRequiredViewAsType(source, R.id.driving_license_vice_pic, "field 'drivingLicenseVicePic'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);

        // rvVehicleType is bound last; the order has no effect because each lookup is independent.
        target.rvVehicleType = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_type, "field 'rvVehicleType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleApproveAct target = this.target;
        // A second call throws IllegalStateException because the first call already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the local copy is used for the rest of the
        // method.
        this.target = null;

        // Only the view fields are nulled; other activity state such as imageCache, entity and the
        // lists is left untouched.
        target.headerLeftImage = null;
        target.headerText = null;
        target.search = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.imageVehicleNum = null;
        target.tvVehicleNum = null;
        target.vehicleNum = null;
        target.imageVehicleType = null;
        target.tvVehicleType = null;
        target.vehicleType = null;
        target.imageWeightMax = null;
        target.tvWeightMax = null;
        target.weightMax = null;
        target.imageVolumeMax = null;
        target.tvVolumeMax = null;
        target.volumeMax = null;
        target.vehiclePic = null;
        target.drivingLicenseMainPic = null;
        target.drivingLicenseVicePic = null;
        target.save = null;

        target.rvVehicleType = null;
    }
}
