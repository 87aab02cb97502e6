/*
 * Looks up the views of a driver's unload-detail screen by resource id and stores each one in a
 * matching field of an UnloadViewAct, then clears those fields again on request. A constructor
 * performs every lookup at once, so all fields are set before it returns. unbind() undoes the work
 * and must run at most once per binding, because the cleared target reference marks the binding as
 * spent. The binding and the activity share only the activity's view fields.
 */
package renren.frame.com.yjt.activity.driver;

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
 * Holds the binding between one UnloadViewAct and its views. It implements Unbinder so the owner
 * can release the views through a single unbind() call.
 */
public class UnloadViewAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null, and that null is how it
   * detects a second call.
   */
  private UnloadViewAct target;

  /**
   * Uses the window's decor view as the root to search. The activity's content view must already
   * be set, or the first required lookup fails.
   */
  @UiThread
  public UnloadViewAct_ViewBinding(UnloadViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view whose subtree holds all the ids below, so a caller can bind against a view
   * other than the decor view.
   */
  @UiThread
  public UnloadViewAct_ViewBinding(UnloadViewAct target, View source) {
    // Stores the target before the lookups so unbind() can later reach the same activity.
    this.target = target;

    // Each lookup searches source for the id and checks it against the class given. A missing view
    // or a view of another class throws, and the quoted field name goes into that error. The
    // header-left view must be a LinearLayout in the layout even though the field name says image.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // Each detail row binds three views in order: an icon ImageView, a label TextView prefixed tv,
    // and a value TextView that the activity fills. Vehicle number, vehicle type, driver, order
    // number, self number, shipper, addresses, phones, goods, dates and remark all follow this
    // pattern.
    target.imageVehicleNum = Utils.findRequiredViewAsType(source, R.id.image_vehicle_num, "field 'imageVehicleNum'", ImageView.class);
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tvVehicleNum'", TextView.class);
    target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.imageVehicleType = Utils.findRequiredViewAsType(source, R.id.image_vehicle_type, "field 'imageVehicleType'", ImageView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.imageDriverName = Utils.findRequiredViewAsType(source, R.id.image_driver_name, "field 'imageDriverName'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.imageOrderNo = Utils.findRequiredViewAsType(source, R.id.image_order_no, "field 'imageOrderNo'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.imageSelfNo = Utils.findRequiredViewAsType(source, R.id.image_self_no, "field 'imageSelfNo'", ImageView.class);
    target.tvSelfNo = Utils.findRequiredViewAsType(source, R.id.tv_self_no, "field 'tvSelfNo'", TextView.class);
    target.selfNo = Utils.findRequiredViewAsType(source, R.id.self_no, "field 'selfNo'", TextView.class);
    target.imageShipperName = Utils.findRequiredViewAsType(source, R.id.image_shipper_name, "field 'imageShipperName'", ImageView.class);
    target.tvShipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tvShipperName'", TextView.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
    target.imageConsignerAddress = Utils.findRequiredViewAsType(source, R.id.image_consigner_address, "field 'imageConsignerAddress'", ImageView.class);
    target.tvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigner_address, "field 'tvConsignerAddress'", TextView.class);
    // The field and id spellings here differ from the consigner label above. They must stay paired
    // with the layout ids exactly as written, or the lookup throws.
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
    target.imageGoodsName = Utils.findRequiredViewAsType(source, R.id.image_goods_name, "field 'imageGoodsName'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.imageReceiveDate = Utils.findRequiredViewAsType(source, R.id.image_receive_date, "field 'imageReceiveDate'", ImageView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    target.receiveDate = Utils.findRequiredViewAsType(source, R.id.receive_date, "field 'receiveDate'", TextView.class);
    // The receive-date row also exposes its RelativeLayout container, so the activity can act on
    // the whole row as one view. The send-date row does the same at rvSendDate.
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.imageSendDate = Utils.findRequiredViewAsType(source, R.id.image_send_date, "field 'imageSendDate'", ImageView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.sendDate = Utils.findRequiredViewAsType(source, R.id.send_date, "field 'sendDate'", TextView.class);
    target.rvSendDate = Utils.findRequiredViewAsType(source, R.id.rv_send_date, "field 'rvSendDate'", RelativeLayout.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The fee and payment rows have no icon. Each binds only a label and a value TextView.
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.showFee = Utils.findRequiredViewAsType(source, R.id.show_fee, "field 'showFee'", TextView.class);
    target.tvPaymentStyle = Utils.findRequiredViewAsType(source, R.id.tv_payment_style, "field 'tvPaymentStyle'", TextView.class);
    target.paymentStyle = Utils.findRequiredViewAsType(source, R.id.payment_style, "field 'paymentStyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the field can be cleared before the views are
    // nulled and the rest of the method still reaches the activity.
    UnloadViewAct target = this.target;
    // A second unbind() finds the null left by the first call and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means the binding no longer holds the activity once unbinding
    // starts.
    this.target = null;

    // Nulls each view field so the activity stops holding the view tree. After this point any
    // activity code that reads these fields gets null, so such reads must happen before unbind().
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
    target.imageDriverName = null;
    target.tvDriverName = null;
    target.driverName = null;
    target.imageOrderNo = null;
    target.tvOrderNo = null;
    target.orderNo = null;
    target.imageSelfNo = null;
    target.tvSelfNo = null;
    target.selfNo = null;
    target.imageShipperName = null;
    target.tvShipperName = null;
    target.shipperName = null;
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
    target.imageGoodsName = null;
    target.tvGoodsName = null;
    target.goodsName = null;
    target.imageReceiveDate = null;
    target.tvReceiveDate = null;
    target.receiveDate = null;
    target.rvReceiveDate = null;
    target.imageSendDate = null;
    target.tvSendDate = null;
    target.sendDate = null;
    target.rvSendDate = null;
    target.imageRemark = null;
    target.tvRemark = null;
    target.remark = null;
    target.tvPayFee = null;
    target.showFee = null;
    target.tvPaymentStyle = null;
    // Every field assigned in the constructor is nulled here. A view added to the constructor
    // needs a matching null assignment in this method.
    target.paymentStyle = null;
  }
}
