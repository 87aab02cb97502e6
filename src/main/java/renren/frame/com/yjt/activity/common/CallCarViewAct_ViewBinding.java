/*
 * Connects CallCarViewAct's annotated view fields to the views of its layout and later disconnects
 * them. The constructor looks up each view by its resource id under a root view and assigns it to
 * the matching field, failing at once if a view is missing or has another type. unbind clears the
 * stored target and sets the same fields back to null. The one-argument constructor uses the
 * activity window's decor view as the root, so the activity's content must already be set when it
 * runs.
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
 * An instance serves one binding: after unbind its target is gone and it cannot be used again.
 */
public class CallCarViewAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind and is null afterwards, which is how a second
   * unbind is detected.
   */
  private CallCarViewAct target;

  @UiThread
  public CallCarViewAct_ViewBinding(CallCarViewAct target) {
    // The decor view is the top of the window's hierarchy, so every view inflated by
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCarViewAct_ViewBinding(CallCarViewAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException whose message uses the quoted field
    // description if the id is absent, and also fails if the view is not of the given class. A
    // layout change that drops or retypes a view therefore shows up here, at bind time.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // Most detail rows bind three views: an icon, a label and the value TextView that showData
    // fills. The receive-date row also binds its RelativeLayout. Adding a row to the layout needs
    // matching lines here and in unbind.
    target.imageVehicleType = Utils.findRequiredViewAsType(source, R.id.image_vehicle_type, "field 'imageVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.imageReceiveDate = Utils.findRequiredViewAsType(source, R.id.image_receive_date, "field 'imageReceiveDate'", ImageView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    target.receiveDate = Utils.findRequiredViewAsType(source, R.id.receive_date, "field 'receiveDate'", TextView.class);
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.imageConsignerAddress = Utils.findRequiredViewAsType(source, R.id.image_consigner_address, "field 'imageConsignerAddress'", ImageView.class);
    target.tvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigner_address, "field 'tvConsignerAddress'", TextView.class);
    target.consingerAddress = Utils.findRequiredViewAsType(source, R.id.consinger_address, "field 'consingerAddress'", TextView.class);
    target.imageConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.image_consignee_address, "field 'imageConsigneeAddress'", ImageView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.consingeeAddress = Utils.findRequiredViewAsType(source, R.id.consingee_address, "field 'consingeeAddress'", TextView.class);
    target.imageConsignerPhone = Utils.findRequiredViewAsType(source, R.id.image_consigner_phone, "field 'imageConsignerPhone'", ImageView.class);
    target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
    target.consignerPhone = Utils.findRequiredViewAsType(source, R.id.consigner_phone, "field 'consignerPhone'", TextView.class);
    target.imageConsigneePhone = Utils.findRequiredViewAsType(source, R.id.image_consignee_phone, "field 'imageConsigneePhone'", ImageView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    target.imageServiceFee = Utils.findRequiredViewAsType(source, R.id.image_service_fee, "field 'imageServiceFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", TextView.class);
    target.imagePaymentStyle = Utils.findRequiredViewAsType(source, R.id.image_payment_style, "field 'imagePaymentStyle'", ImageView.class);
    target.tvPaymentStyle = Utils.findRequiredViewAsType(source, R.id.tv_payment_style, "field 'tvPaymentStyle'", TextView.class);
    target.paymentStyle = Utils.findRequiredViewAsType(source, R.id.payment_style, "field 'paymentStyle'", TextView.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // Each picture has an ImageView plus two LinearLayouts, lv_… and lv_…_up. CallCarViewAct hides
    // these together when the picture's path is empty, so all three ids must exist in the layout.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.lvImgPath = Utils.findRequiredViewAsType(source, R.id.lv_img_path, "field 'lvImgPath'", LinearLayout.class);
    target.imgPath2 = Utils.findRequiredViewAsType(source, R.id.img_path2, "field 'imgPath2'", ImageView.class);
    target.lvImgPath2 = Utils.findRequiredViewAsType(source, R.id.lv_img_path2, "field 'lvImgPath2'", LinearLayout.class);
    target.lvImgPathUp = Utils.findRequiredViewAsType(source, R.id.lv_img_path_up, "field 'lvImgPathUp'", LinearLayout.class);
    target.imgPath3 = Utils.findRequiredViewAsType(source, R.id.img_path3, "field 'imgPath3'", ImageView.class);
    target.lvImgPath3 = Utils.findRequiredViewAsType(source, R.id.lv_img_path3, "field 'lvImgPath3'", LinearLayout.class);
    target.lvImgPath2Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path2_up, "field 'lvImgPath2Up'", LinearLayout.class);
    target.lvImgPath3Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path3_up, "field 'lvImgPath3Up'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so the guard catches any later
    // call, while the local is still used to null the fields.
    CallCarViewAct target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the layout. This list mirrors
    // the assignments in the constructor and must be kept in step with it.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageVehicleType = null;
    target.tvVehicleType = null;
    target.vehicleType = null;
    target.imageReceiveDate = null;
    target.tvReceiveDate = null;
    target.receiveDate = null;
    target.rvReceiveDate = null;
    target.imageConsignerAddress = null;
    target.tvConsignerAddress = null;
    target.consingerAddress = null;
    target.imageConsigneeAddress = null;
    target.tvConsigneeAddress = null;
    target.consingeeAddress = null;
    target.imageConsignerPhone = null;
    target.tvConsignerPhone = null;
    target.consignerPhone = null;
    target.imageConsigneePhone = null;
    target.tvConsigneePhone = null;
    target.consigneePhone = null;
    target.imageServiceFee = null;
    target.tvServiceFee = null;
    target.serviceFee = null;
    target.imagePaymentStyle = null;
    target.tvPaymentStyle = null;
    target.paymentStyle = null;
    target.imageRemark = null;
    target.tvRemark = null;
    target.remark = null;
    target.imgPath = null;
    target.lvImgPath = null;
    target.imgPath2 = null;
    target.lvImgPath2 = null;
    target.lvImgPathUp = null;
    target.imgPath3 = null;
    target.lvImgPath3 = null;
    target.lvImgPath2Up = null;
    target.lvImgPath3Up = null;
  }
}
