/*
 * Connects each @BindView field of ConfirmVehicleAct to the view with the matching id, and clears
 * those fields again on unbind. The single-argument constructor searches the activity's window
 * decor view, and the two-argument one does the lookups in any given root view. ButterKnife.bind
 * in the activity's onCreate leads here, so the layout must already be set. unbind keeps its own
 * reference to the activity, so a second call is detected and rejected.
 */
package renren.frame.com.yjt.activity.shipper;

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

public class ConfirmVehicleAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is nulled at the start of unbind, which is how
   * a repeated unbind is detected.
   */
  private ConfirmVehicleAct target;

  /**
   * Uses the decor view as the search root, so every id in the activity's content view can be
   * found. This only works after setContentView has been called.
   */
  @UiThread
  public ConfirmVehicleAct_ViewBinding(ConfirmVehicleAct target) {
    // Delegates so that all lookups live in one constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup against the given root. Each field is assigned directly, which requires the
   * activity's fields to be non-private.
   */
  @UiThread
  public ConfirmVehicleAct_ViewBinding(ConfirmVehicleAct target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the requested class. A missing
    // id or a wrong type throws, and the quoted field description appears in the error message.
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
    target.imageDriverName = Utils.findRequiredViewAsType(source, R.id.image_driver_name, "field 'imageDriverName'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.imageSelfNo = Utils.findRequiredViewAsType(source, R.id.image_self_no, "field 'imageSelfNo'", ImageView.class);
    target.tvSelfNo = Utils.findRequiredViewAsType(source, R.id.tv_self_no, "field 'tvSelfNo'", TextView.class);
    // The fields the user types into are bound as EditText, so the activity can read getText from
    // them. The read-only rows stay TextView.
    target.selfNo = Utils.findRequiredViewAsType(source, R.id.self_no, "field 'selfNo'", EditText.class);
    target.imageConsignerAddress = Utils.findRequiredViewAsType(source, R.id.image_consigner_address, "field 'imageConsignerAddress'", ImageView.class);
    target.tvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigner_address, "field 'tvConsignerAddress'", TextView.class);
    // The field and id are spelled consinger here and must stay identical to the activity field
    // and the layout id, or the lookup fails.
    target.consingerAddress = Utils.findRequiredViewAsType(source, R.id.consinger_address, "field 'consingerAddress'", TextView.class);
    target.rvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.rv_consigner_address, "field 'rvConsignerAddress'", RelativeLayout.class);
    target.imageConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.image_consignee_address, "field 'imageConsigneeAddress'", ImageView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.consingeeAddress = Utils.findRequiredViewAsType(source, R.id.consingee_address, "field 'consingeeAddress'", TextView.class);
    target.rvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.rv_consignee_address, "field 'rvConsigneeAddress'", RelativeLayout.class);
    target.imageConsignerPhone = Utils.findRequiredViewAsType(source, R.id.image_consigner_phone, "field 'imageConsignerPhone'", ImageView.class);
    target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
    target.consignerPhone = Utils.findRequiredViewAsType(source, R.id.consigner_phone, "field 'consignerPhone'", EditText.class);
    target.imageConsigneePhone = Utils.findRequiredViewAsType(source, R.id.image_consignee_phone, "field 'imageConsigneePhone'", ImageView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", EditText.class);
    target.imageGoodsName = Utils.findRequiredViewAsType(source, R.id.image_goods_name, "field 'imageGoodsName'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    target.imageReceiveDate = Utils.findRequiredViewAsType(source, R.id.image_receive_date, "field 'imageReceiveDate'", ImageView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    // receiveDate and sendDate are plain TextViews; their text is written by the date picker, not
    // typed.
    target.receiveDate = Utils.findRequiredViewAsType(source, R.id.receive_date, "field 'receiveDate'", TextView.class);
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.imageSendDate = Utils.findRequiredViewAsType(source, R.id.image_send_date, "field 'imageSendDate'", ImageView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.sendDate = Utils.findRequiredViewAsType(source, R.id.send_date, "field 'sendDate'", TextView.class);
    target.rvSendDate = Utils.findRequiredViewAsType(source, R.id.rv_send_date, "field 'rvSendDate'", RelativeLayout.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    // showFee displays the fee passed in through the activity's "fee" extra.
    target.showFee = Utils.findRequiredViewAsType(source, R.id.show_fee, "field 'showFee'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    // The image row and its parent layout are bound separately, so the activity can hide the
    // parent when no image path exists.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.lvImgPath = Utils.findRequiredViewAsType(source, R.id.lv_img_path, "field 'lvImgPath'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied locally before the field is nulled, so the clearing below still has
    // its target.
    ConfirmVehicleAct target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means the binding no longer keeps the activity alive,
    // even if clearing the view fields fails.
    this.target = null;

    // Every bound view field is set back to null, releasing the views so they are not held after
    // unbind.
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
    target.imageSelfNo = null;
    target.tvSelfNo = null;
    target.selfNo = null;
    target.imageConsignerAddress = null;
    target.tvConsignerAddress = null;
    target.consingerAddress = null;
    target.rvConsignerAddress = null;
    target.imageConsigneeAddress = null;
    target.tvConsigneeAddress = null;
    target.consingeeAddress = null;
    target.rvConsigneeAddress = null;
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
    target.save = null;
    target.imgPath = null;
    // The list of cleared fields matches the constructor's assignments one for one. A field added
    // in one place but not the other would be bound but never cleared, or cleared but never bound.
    target.lvImgPath = null;
  }
}
