/*
 * Wires the views of CallCar2Act's layout onto that activity's fields and clears them again. The
 * views are the header, the receive date, the consigner and consignee address and phone rows, the
 * service fee, the remark, the fee display, the save button and three picture slots with add and
 * delete controls. Either constructor looks up every view by id under a root view, casts it to the
 * field's type and stores it in the activity. The instance keeps the activity in target until
 * unbind, which may run only once and nulls every field the constructor set.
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

/**
 * 我要叫车-联系人及其费用
 */
public class CallCar2Act_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared, which is the state unbind checks for.
   */
  private CallCar2Act target;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content layout can be
   * found; setContentView must already have run or the lookups below fail.
   */
  @UiThread
  public CallCar2Act_ViewBinding(CallCar2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that contains all the ids below, so the same binding works against a view
   * other than the window's.
   */
  @UiThread
  public CallCar2Act_ViewBinding(CallCar2Act target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not under source or the view is not
    // of the given class, and the quoted field name goes into that message. So a layout missing
    // any of these ids makes binding fail at once instead of leaving a null field.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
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
    // consignerPhone, consigneePhone, serviceFee and remark are bound as EditText, unlike the
    // TextView and ImageView fields beside them, so the activity can read typed text from them.
    target.consignerPhone = Utils.findRequiredViewAsType(source, R.id.consigner_phone, "field 'consignerPhone'", EditText.class);
    target.imageConsigneePhone = Utils.findRequiredViewAsType(source, R.id.image_consignee_phone, "field 'imageConsigneePhone'", ImageView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", EditText.class);
    target.imageServiceFee = Utils.findRequiredViewAsType(source, R.id.image_service_fee, "field 'imageServiceFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", EditText.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.showFee = Utils.findRequiredViewAsType(source, R.id.show_fee, "field 'showFee'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    // The two address rows are bound after save; order does not matter here because each lookup is
    // independent of the others.
    target.rvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.rv_consigner_address, "field 'rvConsignerAddress'", RelativeLayout.class);
    target.rvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.rv_consignee_address, "field 'rvConsigneeAddress'", RelativeLayout.class);
    // The three picture slots each pair an ImageView with a LinearLayout container (lvImgPathUp,
    // lvImgPath2Up, lvImgPath3Up), and all six are required views like the rest.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
    target.imgPath2 = Utils.findRequiredViewAsType(source, R.id.img_path2, "field 'imgPath2'", ImageView.class);
    target.imgPath3 = Utils.findRequiredViewAsType(source, R.id.img_path3, "field 'imgPath3'", ImageView.class);
    target.addPicture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'addPicture'", TextView.class);
    target.delPicture = Utils.findRequiredViewAsType(source, R.id.del_picture, "field 'delPicture'", TextView.class);
    target.lvImgPathUp = Utils.findRequiredViewAsType(source, R.id.lv_img_path_up, "field 'lvImgPathUp'", LinearLayout.class);
    target.lvImgPath2Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path2_up, "field 'lvImgPath2Up'", LinearLayout.class);
    target.lvImgPath3Up = Utils.findRequiredViewAsType(source, R.id.lv_img_path3_up, "field 'lvImgPath3Up'", LinearLayout.class);
  }

  /**
   * Releases the activity and all its bound views; a second call is an error rather than a no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallCar2Act target = this.target;
    // After the first unbind, target is null, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a later call detect that the bindings are gone.
    this.target = null;

    // Nulling each field lets the view hierarchy be collected even if the activity object is still
    // referenced; any access to these fields after unbind gets null.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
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
    target.imageRemark = null;
    target.tvRemark = null;
    target.remark = null;
    target.tvPayFee = null;
    target.showFee = null;
    target.save = null;
    target.rvConsignerAddress = null;
    target.rvConsigneeAddress = null;
    target.imgPath = null;
    target.imgPath2 = null;
    target.imgPath3 = null;
    target.addPicture = null;
    target.delPicture = null;
    target.lvImgPathUp = null;
    target.lvImgPath2Up = null;
    target.lvImgPath3Up = null;
  }
}
