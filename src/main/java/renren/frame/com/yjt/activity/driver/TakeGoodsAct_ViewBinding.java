/*
 * Binds the views of TakeGoodsAct's layout to its fields as a ButterKnife Unbinder, and releases
 * them again. The constructor looks up each id under a root view and writes the cast result
 * straight into the activity's fields, so those fields must not be private and the layout must
 * already be set. unbind nulls the same fields and the stored target. The one-argument constructor
 * uses the activity window's decor view as the root, and both construction and unbind are marked
 * for the UI thread.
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

public class TakeGoodsAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and cleared in unbind,
   * where a null value marks the bindings as already released.
   */
  private TakeGoodsAct target;

  /**
   * Searching from the decor view covers the whole content given to setContentView, so that call
   * must come first or every required lookup fails.
   */
  @UiThread
  public TakeGoodsAct_ViewBinding(TakeGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view under which all ids are searched, so the same binding works from any root
   * that contains the layout.
   */
  @UiThread
  public TakeGoodsAct_ViewBinding(TakeGoodsAct target, View source) {
    // target is stored before the lookups so unbind can find it later; if any lookup throws,
    // construction fails and no Unbinder is returned.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class, throwing
    // IllegalStateException when the id is absent under source or the view has another type; the
    // quoted field name only appears in that error message. For example, if header_left_image is
    // not a LinearLayout in the layout, binding stops here.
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
    // weightMax, volumeMax and the later address, phone, fee and remark fields are bound as
    // EditText, so the layout must declare them as editable views; their matching image and tv
    // fields are plain ImageView and TextView.
    target.weightMax = Utils.findRequiredViewAsType(source, R.id.weight_max, "field 'weightMax'", EditText.class);
    target.imageVolumeMax = Utils.findRequiredViewAsType(source, R.id.image_volume_max, "field 'imageVolumeMax'", ImageView.class);
    target.tvVolumeMax = Utils.findRequiredViewAsType(source, R.id.tv_volume_max, "field 'tvVolumeMax'", TextView.class);
    target.volumeMax = Utils.findRequiredViewAsType(source, R.id.volume_max, "field 'volumeMax'", EditText.class);
    target.imageStartDate = Utils.findRequiredViewAsType(source, R.id.image_start_date, "field 'imageStartDate'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    // rvReceiveDate is the only RelativeLayout bound here, so its type in the layout must match or
    // this lookup throws.
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.imageBargainPhone = Utils.findRequiredViewAsType(source, R.id.image_bargain_phone, "field 'imageBargainPhone'", ImageView.class);
    target.tvBargainPhone = Utils.findRequiredViewAsType(source, R.id.tv_bargain_phone, "field 'tvBargainPhone'", TextView.class);
    target.bargainPhone = Utils.findRequiredViewAsType(source, R.id.bargain_phone, "field 'bargainPhone'", EditText.class);
    target.imageStartAddress = Utils.findRequiredViewAsType(source, R.id.image_start_address, "field 'imageStartAddress'", ImageView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", EditText.class);
    target.imageEndAddress = Utils.findRequiredViewAsType(source, R.id.image_end_address, "field 'imageEndAddress'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", EditText.class);
    target.imageBywayAddress = Utils.findRequiredViewAsType(source, R.id.image_byway_address, "field 'imageBywayAddress'", ImageView.class);
    target.tvBywayAddress = Utils.findRequiredViewAsType(source, R.id.tv_byway_address, "field 'tvBywayAddress'", TextView.class);
    target.bywayAddress = Utils.findRequiredViewAsType(source, R.id.byway_address, "field 'bywayAddress'", EditText.class);
    target.imageServiceFee = Utils.findRequiredViewAsType(source, R.id.image_service_fee, "field 'imageServiceFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", EditText.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    // The picture views start here: three ImageView slots, each with a LinearLayout container
    // (lvImgPathUp, lvImgPath2Up, lvImgPath3Up) bound below, plus the add and delete TextViews.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.kg = Utils.findRequiredViewAsType(source, R.id.kg, "field 'kg'", TextView.class);
    target.imgPath2 = Utils.findRequiredViewAsType(source, R.id.img_path2, "field 'imgPath2'", ImageView.class);
    target.imgPath3 = Utils.findRequiredViewAsType(source, R.id.img_path3, "field 'imgPath3'", ImageView.class);
    target.addPicture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'addPicture'", TextView.class);
    target.delPicture = Utils.findRequiredViewAsType(source, R.id.del_picture, "field 'delPicture'", TextView.class);
    target.lvImgPathUp = Utils.findRequiredViewAsType(source, R.id.lv_img_path_up, "field 'lvImgPathUp'", LinearLayout.class);
    target.lvImgPath2Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path2_up, "field 'lvImgPath2Up'", LinearLayout.class);
    target.lvImgPath3Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path3_up, "field 'lvImgPath3Up'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target before the views are
    // nulled while it can still reach the activity.
    TakeGoodsAct target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, and any
    // TakeGoodsAct code that reads these fields after unbind sees null. The list mirrors the
    // constructor, so a field added there must be cleared here too.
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
    target.save = null;
    target.commit = null;
    target.imgPath = null;
    target.kg = null;
    target.imgPath2 = null;
    target.imgPath3 = null;
    target.addPicture = null;
    target.delPicture = null;
    target.lvImgPathUp = null;
    target.lvImgPath2Up = null;
    target.lvImgPath3Up = null;
  }
}
