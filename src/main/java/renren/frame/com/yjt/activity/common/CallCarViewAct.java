/*
 * Shows one goods-source record read-only. onCreate inflates the layout, binds the views and sets
 * up the header, then takes the SbdGoodsSourceBean passed under the intent key "bean" and hands it
 * to showData. showData copies the bean's text fields into the detail rows. For each of three
 * image paths, it either loads the picture with Glide or hides that picture's container and its
 * companion "_up" layout. The only interaction is the header back button, which closes the screen.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * The annotated fields below are filled by ButterKnife.bind in onCreate, so they are null before
 * that call and must not be touched earlier.
 */
public class CallCarViewAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.image_vehicle_type)
    ImageView imageVehicleType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.image_receive_date)
    ImageView imageReceiveDate;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.receive_date)
    TextView receiveDate;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.image_consigner_address)
    ImageView imageConsignerAddress;
    @BindView(R.id.tv_consigner_address)
    TextView tvConsignerAddress;
    @BindView(R.id.consinger_address)
    TextView consingerAddress;
    @BindView(R.id.image_consignee_address)
    ImageView imageConsigneeAddress;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.consingee_address)
    TextView consingeeAddress;
    @BindView(R.id.image_consigner_phone)
    ImageView imageConsignerPhone;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.consigner_phone)
    TextView consignerPhone;
    @BindView(R.id.image_consignee_phone)
    ImageView imageConsigneePhone;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.service_fee)
    TextView serviceFee;
    @BindView(R.id.image_payment_style)
    ImageView imagePaymentStyle;
    @BindView(R.id.tv_payment_style)
    TextView tvPaymentStyle;
    @BindView(R.id.payment_style)
    TextView paymentStyle;
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.lv_img_path)
    LinearLayout lvImgPath;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.lv_img_path2)
    LinearLayout lvImgPath2;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path3)
    LinearLayout lvImgPath3;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;
    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;
    /**
     * Record being displayed; it is assigned only once, in onCreate, from the launching intent.
     */
    private SbdGoodsSourceBean entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_car_view_act);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates; calling it earlier would fail to find them.
        ButterKnife.bind(this);
        // Header setup does not depend on the record, so it can run before the extra is read.
        init();
        // The launching screen must put a SbdGoodsSourceBean under the key "bean"; the cast throws
        // ClassCastException for any other Serializable type.
        entity=(SbdGoodsSourceBean) getIntent().getSerializableExtra("bean");
        showData(entity);
    }

    private void init(){
        headerText.setText("我要发货");
        // This screen has no right-hand header action, so that area is set to GONE, which also
        // frees the space it would take.
        headerRightText1.setVisibility(LinearLayout.GONE);
        // Only the back area gets a listener, so onClick only ever sees this id.
        headerLeftImage.setOnClickListener(this);
    }

    /**
     * Text rows take the bean's values as they are. Each of the three image rows follows the same
     * pattern: a non-empty path loads the picture, and an empty one removes both layouts around
     * it.
     */
    private void showData(SbdGoodsSourceBean bean){
        receiveDate.setText(bean.getReceive_date());
        consingerAddress.setText(bean.getConsigner_address());
        consingeeAddress.setText(bean.getConsignee_address());
        consignerPhone.setText(bean.getConsigner_tel());
        consigneePhone.setText(bean.getConsignee_tel());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        paymentStyle.setText(bean.getPayment_style_text());
        vehicleType.setText(bean.getVehicle_type_text());
        // The path goes through CommonUtil.StringValueOf and is then compared with the empty
        // string to choose between loading and hiding.
        String imgPathStr= CommonUtil.StringValueOf(bean.getImg_path());
        if (!imgPathStr.equals("")){
            // The image URL is a fixed server prefix followed by the stored relative path, so a
            // path of "img/a.jpg" is requested as prefix + "img/a.jpg". While loading, the timg
            // placeholder is shown, and on failure the header image, with no fade-in animation.
            Glide.with(this)
                    .load("https://203.0.113.10/"+imgPathStr)
                    .error(R.mipmap.header)//加载错误显示的图片
                    .placeholder(R.mipmap.timg)//加载过程中显示的图片
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform().into(imgPath);
        }else {
            // Both the image container and its "_up" layout are set to GONE so that neither leaves
            // empty space when this record has no first picture.
            lvImgPath.setVisibility(LinearLayout.GONE);
            lvImgPathUp.setVisibility(LinearLayout.GONE);
        }
        // Same handling as the first picture, for the second path and its two layouts.
        String imgPathStr2= CommonUtil.StringValueOf(bean.getImg_path2());
        if (!imgPathStr2.equals("")){
            Glide.with(this)
                    .load("https://203.0.113.10/"+imgPathStr2)
                    .error(R.mipmap.header)//加载错误显示的图片
                    .placeholder(R.mipmap.timg)//加载过程中显示的图片
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform().into(imgPath2);
        }else {
            lvImgPath2.setVisibility(LinearLayout.GONE);
            lvImgPath2Up.setVisibility(LinearLayout.GONE);
        }
        // Same handling again, for the third path and its two layouts.
        String imgPathStr3= CommonUtil.StringValueOf(bean.getImg_path3());
        if (!imgPathStr3.equals("")){
            Glide.with(this)
                    .load("https://203.0.113.10/"+imgPathStr3)
                    .error(R.mipmap.header)//加载错误显示的图片
                    .placeholder(R.mipmap.timg)//加载过程中显示的图片
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform().into(imgPath3);
        }else {
            lvImgPath3.setVisibility(LinearLayout.GONE);
            lvImgPath3Up.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                // Closing the activity returns to the previous screen; this screen writes nothing,
                // so there is nothing to save first.
                finish();
                break;
            default:
                break;
        }
    }
}
