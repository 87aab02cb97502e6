/*
 * Shows the details of an unload order for reading. onCreate inflates order_view_act, binds the
 * annotated views with ButterKnife, and takes an OrderUnloadBean from the "bean" intent extra and
 * a string from the "fee" extra. It then calls init to set up the header and showData to copy the
 * bean's fields into the text views. The only click handled is the header's left image, which
 * closes the activity.
 */
package renren.frame.com.yjt.activity.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderUnloadBean;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.SPUtils;

public class UnloadViewAct extends BaseActivity implements View.OnClickListener{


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
    @BindView(R.id.image_vehicle_num)
    ImageView imageVehicleNum;
    @BindView(R.id.tv_vehicle_num)
    TextView tvVehicleNum;
    @BindView(R.id.vehicle_num)
    TextView vehicleNum;
    @BindView(R.id.image_vehicle_type)
    ImageView imageVehicleType;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.image_driver_name)
    ImageView imageDriverName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.image_order_no)
    ImageView imageOrderNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.image_self_no)
    ImageView imageSelfNo;
    @BindView(R.id.tv_self_no)
    TextView tvSelfNo;
    @BindView(R.id.self_no)
    TextView selfNo;
    @BindView(R.id.image_shipper_name)
    ImageView imageShipperName;
    @BindView(R.id.tv_shipper_name)
    TextView tvShipperName;
    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.image_receive_date)
    ImageView imageReceiveDate;
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;
    @BindView(R.id.receive_date)
    TextView receiveDate;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.image_send_date)
    ImageView imageSendDate;
    @BindView(R.id.tv_send_date)
    TextView tvSendDate;
    @BindView(R.id.send_date)
    TextView sendDate;
    @BindView(R.id.rv_send_date)
    RelativeLayout rvSendDate;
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
    @BindView(R.id.image_goods_name)
    ImageView imageGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.goods_name)
    TextView goodsName;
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
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * These are the fee and payment-style views. showFee gets the amount in showData, while
     * tvPaymentStyle and paymentStyle are hidden in init.
     */
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.show_fee)
    TextView showFee;
    @BindView(R.id.tv_payment_style)
    TextView tvPaymentStyle;
    @BindView(R.id.payment_style)
    TextView paymentStyle;

    /**
     * The order being shown, taken from the "bean" extra. It must be a non-null OrderUnloadBean,
     * since showData reads it without a check.
     */
    private OrderUnloadBean entity;
    /**
     * Read from SPUtils under "token" in init; it stays the empty string until then.
     */
    private String token = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.order_view_act);
        // bind must follow setContentView because the views are looked up in the layout just
        // inflated. It must also come before init and showData, which both use the bound fields.
        ButterKnife.bind(this);
        // The cast throws ClassCastException if the caller put another Serializable type under
        // "bean".
        entity = (OrderUnloadBean) getIntent().getSerializableExtra("bean");
        String fee = CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
        init(fee);
        showData(entity);
    }

    /**
     * Sets the header: the title becomes "订单详情", the right header group is hidden and the left
     * image is wired to onClick. It also hides both payment-style views, leaving the fee line as
     * the only payment information.
     */
    private void init(String fee){
        token = SPUtils.getString(this, "token");
        headerText.setText("订单详情");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        tvPaymentStyle.setVisibility(View.GONE);
        paymentStyle.setVisibility(View.GONE);

    }

    /**
     * Copies each bean field into its TextView through CommonUtil.StringValueOf. The shipper name
     * comes from getOwner_app_area_name, and the start and end addresses go to the consinger and
     * consingee views. The fee string is built by concatenation before StringValueOf is called, so
     * an amount of 200 shows as 200元.
     */
    private void showData(OrderUnloadBean bean){
        //车牌号
        vehicleNum.setText(CommonUtil.StringValueOf(bean.getVehicle_num()));
        //车型
        vehicleType.setText(CommonUtil.StringValueOf(bean.getVehicle_type_name()));
        //司机
        driverName.setText(CommonUtil.StringValueOf(bean.getDriver_name()));
        //订单编号
        orderNo.setText(CommonUtil.StringValueOf(bean.getOrder_no()));
        //委托单号
        selfNo.setText(CommonUtil.StringValueOf(bean.getSelf_no()));
        //货主名称
        shipperName.setText(CommonUtil.StringValueOf(bean.getOwner_app_area_name()));
        //收货日期
        receiveDate.setText(CommonUtil.StringValueOf(bean.getReceive_date()));
        //装货日期
        sendDate.setText(CommonUtil.StringValueOf(bean.getSend_date()));
        //起始地
        consingerAddress.setText(CommonUtil.StringValueOf(bean.getConsigner_address()));
        //目的地
        consingeeAddress.setText(CommonUtil.StringValueOf(bean.getConsignee_address()));
        //货物名称
        goodsName.setText(CommonUtil.StringValueOf(bean.getGoods_name()));
        //发货人电话
        consignerPhone.setText(CommonUtil.StringValueOf(bean.getConsigner_tel()));
        //收货人电话
        consigneePhone.setText(CommonUtil.StringValueOf(bean.getConsignee_tel()));
        //服务费
        showFee.setText(CommonUtil.StringValueOf((bean.getAmount() + "元")));
        //备注
        remark.setText(CommonUtil.StringValueOf(bean.getRemark()));

    }

    /**
     * init registers only headerLeftImage with this listener, so the single case covers every
     * click that arrives here, and finish closes this activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_left_image:
                finish();
                break;
        }
    }
}
