/*
 * Binds DriverApproveAct's view fields to the views in its layout and clears them again. Each
 * constructor looks up every id under a root view and casts it to the field's type, so a missing
 * or wrongly typed view fails at bind time with a message naming the field. unbind nulls the same
 * twenty fields and may run only once.
 */
package renren.frame.com.yjt.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class DriverApproveAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private DriverApproveAct target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public DriverApproveAct_ViewBinding(DriverApproveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are limited to views under source.
   */
  @UiThread
  public DriverApproveAct_ViewBinding(DriverApproveAct target, View source) {
    this.target = target;

    // driverPhone is bound as a plain TextView, while driverName and idCard are EditText, which
    // matches the field types declared in the activity.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageDriverName = Utils.findRequiredViewAsType(source, R.id.image_driver_name, "field 'imageDriverName'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", EditText.class);
    target.imageDriverPhone = Utils.findRequiredViewAsType(source, R.id.image_driver_phone, "field 'imageDriverPhone'", ImageView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.imageIdCard = Utils.findRequiredViewAsType(source, R.id.image_id_card, "field 'imageIdCard'", ImageView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.realPic = Utils.findRequiredViewAsType(source, R.id.real_pic, "field 'realPic'", ImageView.class);
    target.idCardFrontPic = Utils.findRequiredViewAsType(source, R.id.id_card_front_pic, "field 'idCardFrontPic'", ImageView.class);
    target.idCardReversePic = Utils.findRequiredViewAsType(source, R.id.id_card_reverse_pic, "field 'idCardReversePic'", ImageView.class);
    target.drivingLicenceFront = Utils.findRequiredViewAsType(source, R.id.driving_licence_front, "field 'drivingLicenceFront'", ImageView.class);
    target.drivingLicenceReverse = Utils.findRequiredViewAsType(source, R.id.driving_licence_reverse, "field 'drivingLicenceReverse'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it drops the activity reference
   * first, then nulls each bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverApproveAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageDriverName = null;
    target.tvDriverName = null;
    target.driverName = null;
    target.imageDriverPhone = null;
    target.tvDriverPhone = null;
    target.driverPhone = null;
    target.imageIdCard = null;
    target.tvIdCard = null;
    target.idCard = null;
    target.realPic = null;
    target.idCardFrontPic = null;
    target.idCardReversePic = null;
    target.drivingLicenceFront = null;
    target.drivingLicenceReverse = null;
    target.save = null;
  }
}
