/*
 * Links the ButterKnife view fields of DriverMyFragment to the views in its inflated layout. The
 * constructor runs inside ButterKnife.bind: it looks up each id in the source view, checks its
 * type, and writes it into the fragment's field. unbind does the reverse. It drops the fragment
 * reference and nulls every field, so the fragment holds no views after onDestroyView. It can run
 * only once per binding.
 */
package renren.frame.com.yjt.fragment.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.utils.CircleImageView;

public class DriverMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that it has
   * already run.
   */
  private DriverMyFragment target;

  /**
   * Every lookup here is required, so a layout missing any of these ids stops binding at that
   * field.
   */
  @UiThread
  public DriverMyFragment_ViewBinding(DriverMyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message to point to the broken binding.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
    target.imageVehicle = Utils.findRequiredViewAsType(source, R.id.image_vehicle, "field 'imageVehicle'", ImageView.class);
    target.userVehicle = Utils.findRequiredViewAsType(source, R.id.user_vehicle, "field 'userVehicle'", RelativeLayout.class);
    target.imageInvent = Utils.findRequiredViewAsType(source, R.id.image_invent, "field 'imageInvent'", ImageView.class);
    target.userInvent = Utils.findRequiredViewAsType(source, R.id.user_invent, "field 'userInvent'", RelativeLayout.class);
    target.imageService = Utils.findRequiredViewAsType(source, R.id.image_service, "field 'imageService'", ImageView.class);
    target.userService = Utils.findRequiredViewAsType(source, R.id.user_service, "field 'userService'", RelativeLayout.class);
    target.imageWallet = Utils.findRequiredViewAsType(source, R.id.image_wallet, "field 'imageWallet'", ImageView.class);
    target.userWallet = Utils.findRequiredViewAsType(source, R.id.user_wallet, "field 'userWallet'", RelativeLayout.class);
    target.imageProve = Utils.findRequiredViewAsType(source, R.id.image_prove, "field 'imageProve'", ImageView.class);
    target.userProve = Utils.findRequiredViewAsType(source, R.id.user_prove, "field 'userProve'", RelativeLayout.class);
    target.imageSetting = Utils.findRequiredViewAsType(source, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    target.userSetting = Utils.findRequiredViewAsType(source, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.imageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'imageCar'", ImageView.class);
    target.carProve = Utils.findRequiredViewAsType(source, R.id.car_prove, "field 'carProve'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverMyFragment target = this.target;
    // A second unbind, for example from a repeated onDestroyView, fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding object no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field the constructor set is nulled, releasing the view tree even while the fragment
    // instance itself stays alive.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageUser = null;
    target.userInfo = null;
    target.imageVehicle = null;
    target.userVehicle = null;
    target.imageInvent = null;
    target.userInvent = null;
    target.imageService = null;
    target.userService = null;
    target.imageWallet = null;
    target.userWallet = null;
    target.imageProve = null;
    target.userProve = null;
    target.imageSetting = null;
    target.userSetting = null;
    target.userName = null;
    target.imageCar = null;
    target.carProve = null;
  }
}
