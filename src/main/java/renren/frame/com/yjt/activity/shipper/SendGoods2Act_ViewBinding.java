/*
 * Looks up the 43 views of a shipment form layout by id, casts each to its declared widget type
 * and stores it in a field of a SendGoods2Act, then clears those same fields on unbind. The
 * constructor fills every field in one pass and unbind empties them all, so the activity's view
 * fields are non-null only between the two calls. The held target doubles as the bound/unbound
 * flag: it is set in the constructor and nulled in unbind. Because each field is written from this
 * class, none of the bound fields can be private in SendGoods2Act.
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

public class SendGoods2Act_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SendGoods2Act target;

  @UiThread
  public SendGoods2Act_ViewBinding(SendGoods2Act target) {
    // Binds against the window's decor view, so every id below is searched across the whole window
    // content; the layout must already be set on the window, otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoods2Act_ViewBinding(SendGoods2Act target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // From here to the tvRemark line the views come in ImageView/TextView pairs, one pair per form
    // row: receive date, consigner address, consignee address, goods name, the two phones, service
    // fee and remark.
    target.imageReceiveDate = Utils.findRequiredViewAsType(source, R.id.image_receive_date, "field 'imageReceiveDate'", ImageView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    target.imageConsignerAddress = Utils.findRequiredViewAsType(source, R.id.image_consigner_address, "field 'imageConsignerAddress'", ImageView.class);
    target.tvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigner_address, "field 'tvConsignerAddress'", TextView.class);
    target.imageConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.image_consignee_address, "field 'imageConsigneeAddress'", ImageView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.imageGoodsName = Utils.findRequiredViewAsType(source, R.id.image_goods_name, "field 'imageGoodsName'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.imageConsignerPhone = Utils.findRequiredViewAsType(source, R.id.image_consigner_phone, "field 'imageConsignerPhone'", ImageView.class);
    target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
    target.imageConsigneePhone = Utils.findRequiredViewAsType(source, R.id.image_consignee_phone, "field 'imageConsigneePhone'", ImageView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.imageServiceFee = Utils.findRequiredViewAsType(source, R.id.image_service_fee, "field 'imageServiceFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    // Value widgets for the rows: the two addresses and the receive date are bound as plain
    // TextViews, while goods name, both phones, service fee and remark are EditTexts, so only the
    // latter accept typing through these fields.
    target.consingerAddress = Utils.findRequiredViewAsType(source, R.id.consinger_address, "field 'consingerAddress'", TextView.class);
    target.consingeeAddress = Utils.findRequiredViewAsType(source, R.id.consingee_address, "field 'consingeeAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    target.consignerPhone = Utils.findRequiredViewAsType(source, R.id.consigner_phone, "field 'consignerPhone'", EditText.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", EditText.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.receiveDate = Utils.findRequiredViewAsType(source, R.id.receive_date, "field 'receiveDate'", TextView.class);
    target.showFee = Utils.findRequiredViewAsType(source, R.id.show_fee, "field 'showFee'", TextView.class);
    // Rows bound as RelativeLayout containers, separate from the label and value views above.
    target.rvReceiveDate = Utils.findRequiredViewAsType(source, R.id.rv_receive_date, "field 'rvReceiveDate'", RelativeLayout.class);
    target.rvConsignerAddress = Utils.findRequiredViewAsType(source, R.id.rv_consigner_address, "field 'rvConsignerAddress'", RelativeLayout.class);
    target.rvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.rv_consignee_address, "field 'rvConsigneeAddress'", RelativeLayout.class);
    // Three picture slots, each an ImageView plus its own LinearLayout container (lvImgPathUp,
    // lvImgPath2Up, lvImgPath3Up), with one add and one delete control shared across them.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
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
    SendGoods2Act target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulls the same 43 fields the constructor set, so the activity stops referencing the view
    // tree; keep this list in step with the constructor when a binding is added or removed.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageReceiveDate = null;
    target.tvReceiveDate = null;
    target.imageConsignerAddress = null;
    target.tvConsignerAddress = null;
    target.imageConsigneeAddress = null;
    target.tvConsigneeAddress = null;
    target.imageGoodsName = null;
    target.tvGoodsName = null;
    target.imageConsignerPhone = null;
    target.tvConsignerPhone = null;
    target.imageConsigneePhone = null;
    target.tvConsigneePhone = null;
    target.imageServiceFee = null;
    target.tvServiceFee = null;
    target.imageRemark = null;
    target.tvRemark = null;
    target.tvPayFee = null;
    target.save = null;
    target.consingerAddress = null;
    target.consingeeAddress = null;
    target.goodsName = null;
    target.consignerPhone = null;
    target.consigneePhone = null;
    target.serviceFee = null;
    target.remark = null;
    target.receiveDate = null;
    target.showFee = null;
    target.rvReceiveDate = null;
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
