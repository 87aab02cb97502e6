/*
 * Displays one goods-source record read-only. onCreate sets up the header and takes the
 * SbdGoodsSourceBean passed under the intent extra "bean". showData then copies the bean's fields
 * into labelled text views. Up to three images are loaded with Glide by their relative path; when
 * a path is empty, that image's container and its upper row are hidden instead. The only action is
 * the back button, which finishes the activity.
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

public class SendGoodsViewAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.image_goods_name)
    ImageView imageGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.image_goods_type)
    ImageView imageGoodsType;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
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
    @BindView(R.id.image_payment_style)
    ImageView imagePaymentStyle;
    @BindView(R.id.tv_payment_style)
    TextView tvPaymentStyle;
    @BindView(R.id.payment_style)
    TextView paymentStyle;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.service_fee)
    TextView serviceFee;
    @BindView(R.id.image_receive_date)
    ImageView imageReceiveDate;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.receive_date)
    TextView receiveDate;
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
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.lv_img_path)
    LinearLayout lvImgPath;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.lv_img_path2)
    LinearLayout lvImgPath2;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.lv_img_path3)
    LinearLayout lvImgPath3;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;

    /**
     * Set once in onCreate from the intent. showData reads its getters without a null check, so
     * every caller has to supply the "bean" extra.
     */
    private SbdGoodsSourceBean entity;

    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_goods_view_act);
        ButterKnife.bind(this);
        init();
        // By this point ButterKnife.bind has run, which showData needs because it writes into the
        // bound views.
        entity = (SbdGoodsSourceBean) this.getIntent().getSerializableExtra("bean");
        showData(entity);
    }

    private void init() {
        headerText.setText("我要发货");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
    }

    private void showData(SbdGoodsSourceBean bean) {
        // Values are shown as the bean gives them, with no formatting. Payment style and goods
        // type use the bean's display-text getters.
        receiveDate.setText(bean.getReceive_date());
        consingerAddress.setText(bean.getConsigner_address());
        consingeeAddress.setText(bean.getConsignee_address());
        goodsName.setText(bean.getGoods_name());
        consignerPhone.setText(bean.getConsigner_tel());
        consigneePhone.setText(bean.getConsignee_tel());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        paymentStyle.setText(bean.getPayment_style_text());
        goodsType.setText(bean.getGoods_source_type_text());
        // StringValueOf is applied before the comparison, and an empty result hides the first
        // image pair instead of starting a load.
        String imagePath = CommonUtil.StringValueOf(bean.getImg_path());
        if (!imagePath.equals("")) {
            // The relative path is appended to the fixed server base. The timg image shows while
            // loading, and the header image replaces it if the load fails.
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath);
        } else {
            // Both the image container and its upper row are hidden, so no empty slot is left for
            // a missing image.
            lvImgPath.setVisibility(View.GONE);
            lvImgPathUp.setVisibility(View.GONE);
        }


        // The second and third images follow the same rule independently. For example, an empty
        // img_path2 with img_path and img_path3 set hides only the middle pair.
        String imagePath2 = CommonUtil.StringValueOf(bean.getImg_path2());
        if (!imagePath2.equals("")) {
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath2)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath2);
        } else {
            lvImgPath2.setVisibility(View.GONE);
            lvImgPath2Up.setVisibility(View.GONE);
        }


        String imagePath3 = CommonUtil.StringValueOf(bean.getImg_path3());
        if (!imagePath3.equals("")) {
            Glide.with(this)
                    .load("https://203.0.113.10/" + imagePath3)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath3);
        } else {
            lvImgPath3.setVisibility(View.GONE);
            lvImgPath3Up.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back container is registered with this listener, so this is the sole click
            // that does anything.
            case R.id.header_left_image:
                finish();
                break;
            default:
                break;
        }
    }
}
