/*
 * Performs the view lookups behind ButterKnife.bind for TakeGoodsViewAct and later releases them.
 * The constructor resolves each annotated id against a root view, casts it to its declared widget
 * type and writes it straight into the activity's fields. That direct write from another class is
 * why those fields are package-visible rather than private. unbind reverses this: it clears the
 * stored target, then nulls the same fields one for one, so the activity no longer holds any of
 * the views. The two methods share only the target field, which also limits each binding to a
 * single successful unbind.
 */
package renren.frame.com.yjt.activity.common;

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

/**
 * Implementing Unbinder lets whoever calls bind keep this object and release the bindings through
 * the interface without knowing the activity type.
 */
public class TakeGoodsViewAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; unbind's guard depends
   * on this.
   */
  private TakeGoodsViewAct target;

  /**
   * The search root is the window's decor view, so every id must already be in the activity's
   * window hierarchy. In practice, setContentView has to run before this constructor.
   */
  @UiThread
  public TakeGoodsViewAct_ViewBinding(TakeGoodsViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing, or the view found is not of the given class,
   * findRequiredViewAsType throws, and the quoted field description goes into the message. A
   * layout change that drops or retypes one of these ids therefore fails during binding rather
   * than later in showData.
   */
  @UiThread
  public TakeGoodsViewAct_ViewBinding(TakeGoodsViewAct target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageVehicleNum = Utils.findRequiredViewAsType(source, R.id.image_vehicle_num, "field 'imageVehicleNum'", ImageView.class);
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tvVehicleNum'", TextView.class);
    target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.imageVehicleType = Utils.findRequiredViewAsType(source, R.id.image_vehicle_type, "field 'imageVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.imageWeightMax = Utils.findRequiredViewAsType(source, R.id.image_weight_max, "field 'imageWeightMax'", ImageView.class);
    target.tvWeightMax = Utils.findRequiredViewAsType(source, R.id.tv_weight_max, "field 'tvWeightMax'", TextView.class);
    target.weightMax = Utils.findRequiredViewAsType(source, R.id.weight_max, "field 'weightMax'", TextView.class);
    target.imageVolumeMax = Utils.findRequiredViewAsType(source, R.id.image_volume_max, "field 'imageVolumeMax'", ImageView.class);
    target.tvVolumeMax = Utils.findRequiredViewAsType(source, R.id.tv_volume_max, "field 'tvVolumeMax'", TextView.class);
    target.volumeMax = Utils.findRequiredViewAsType(source, R.id.volume_max, "field 'volumeMax'", TextView.class);
    target.imageStartDate = Utils.findRequiredViewAsType(source, R.id.image_start_date, "field 'imageStartDate'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.imageBargainPhone = Utils.findRequiredViewAsType(source, R.id.image_bargain_phone, "field 'imageBargainPhone'", ImageView.class);
    target.tvBargainPhone = Utils.findRequiredViewAsType(source, R.id.tv_bargain_phone, "field 'tvBargainPhone'", TextView.class);
    target.bargainPhone = Utils.findRequiredViewAsType(source, R.id.bargain_phone, "field 'bargainPhone'", TextView.class);
    target.imageStartAddress = Utils.findRequiredViewAsType(source, R.id.image_start_address, "field 'imageStartAddress'", ImageView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.imageEndAddress = Utils.findRequiredViewAsType(source, R.id.image_end_address, "field 'imageEndAddress'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.imageBywayAddress = Utils.findRequiredViewAsType(source, R.id.image_byway_address, "field 'imageBywayAddress'", ImageView.class);
    target.tvBywayAddress = Utils.findRequiredViewAsType(source, R.id.tv_byway_address, "field 'tvBywayAddress'", TextView.class);
    target.bywayAddress = Utils.findRequiredViewAsType(source, R.id.byway_address, "field 'bywayAddress'", TextView.class);
    target.imageServiceFee = Utils.findRequiredViewAsType(source, R.id.image_service_fee, "field 'imageServiceFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", TextView.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.imageDriverName = Utils.findRequiredViewAsType(source, R.id.image_driver_name, "field 'imageDriverName'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    // The image-slot fields are assigned by name, so it does not matter that the activity declares
    // them below onCreate and in a different order.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.lvImgPath = Utils.findRequiredViewAsType(source, R.id.lv_img_path, "field 'lvImgPath'", LinearLayout.class);
    target.lvImgPathUp = Utils.findRequiredViewAsType(source, R.id.lv_img_path_up, "field 'lvImgPathUp'", LinearLayout.class);
    target.lvImgPath2Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path2_up, "field 'lvImgPath2Up'", LinearLayout.class);
    target.imgPath2 = Utils.findRequiredViewAsType(source, R.id.img_path2, "field 'imgPath2'", ImageView.class);
    target.lvImgPath2 = Utils.findRequiredViewAsType(source, R.id.lv_img_path2, "field 'lvImgPath2'", LinearLayout.class);
    target.lvImgPath3Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path3_up, "field 'lvImgPath3Up'", LinearLayout.class);
    target.imgPath3 = Utils.findRequiredViewAsType(source, R.id.img_path3, "field 'imgPath3'", ImageView.class);
    target.lvImgPath3 = Utils.findRequiredViewAsType(source, R.id.lv_img_path3, "field 'lvImgPath3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, because the field itself is nulled before the views
    // are released.
    TakeGoodsViewAct target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields lets the view hierarchy be collected while the activity object is
    // still referenced. Any activity code that touches these fields after unbind gets a
    // NullPointerException.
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
    target.imageStartDate = null;
    target.tvStartDate = null;
    target.startDate = null;
    target.rvReceiveDate = null;
    target.imageBargainPhone = null;
    target.tvBargainPhone = null;
    target.bargainPhone = null;
    target.imageStartAddress = null;
    target.tvStartAddress = null;
    target.startAddress = null;
    target.imageEndAddress = null;
    target.tvEndAddress = null;
    target.endAddress = null;
    target.imageBywayAddress = null;
    target.tvBywayAddress = null;
    target.bywayAddress = null;
    target.imageServiceFee = null;
    target.tvServiceFee = null;
    target.serviceFee = null;
    target.imageRemark = null;
    target.tvRemark = null;
    target.remark = null;
    target.imageDriverName = null;
    target.tvDriverName = null;
    target.driverName = null;
    // Every field assigned in the constructor is cleared here, one for one. A new @BindView field
    // in the activity needs a matching lookup line and a matching null line.
    target.imgPath = null;
    target.lvImgPath = null;
    target.lvImgPathUp = null;
    target.lvImgPath2Up = null;
    target.imgPath2 = null;
    target.lvImgPath2 = null;
    target.lvImgPath3Up = null;
    target.imgPath3 = null;
    target.lvImgPath3 = null;
  }
}
