/*
 * Shows the details of one order read from the launching intent. onCreate sets the layout, binds
 * the views, takes the OrderBean passed as "bean" and a "fee" string, then calls init and showData
 * in that order. init reads the saved token, titles the header, hides its right-hand area and
 * wires the back button. showData copies the order's fields into the bound text views, each passed
 * through CommonUtil.StringValueOf. Back closes the screen.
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

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * Most rows bind three views, an icon, a label and a value, but only the value views and the
 * header are written by this class.
 */
public class OrderViewAct extends BaseActivity implements View.OnClickListener {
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
	@BindView(R.id.image_send_date)
	ImageView imageSendDate;
	@BindView(R.id.tv_send_date)
	TextView tvSendDate;
	@BindView(R.id.send_date)
	TextView sendDate;
	@BindView(R.id.rv_send_date)
	RelativeLayout rvSendDate;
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
	@BindView(R.id.show_fee)
	TextView showFee;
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
	@BindView(R.id.tv_pay_fee)
	TextView tvPayFee;
	/**
	 * Set once in onCreate from the intent extra and then passed to showData.
	 */
	private OrderBean entity;
	private String token="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_view_act);
		// Binding must follow setContentView because the generated binding searches the window's
		// decor view for these ids.
		ButterKnife.bind(this);
		// The intent must carry an OrderBean under "bean", because showData reads from it without
		// a null check.
		entity=(OrderBean)getIntent().getSerializableExtra("bean");
		String fee=CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
		init(fee);
		// showData runs after init, once the header is set up; it only writes text to the value
		// views.
		showData(entity);
	}

	private void init(String fee) {
		token=SPUtils.getString(this,"token");
		headerText.setText("订单详情");
		headerRightText1.setVisibility(View.GONE);
		headerLeftImage.setOnClickListener(this);
	}

	private void showData(OrderBean bean) {
		vehicleNum.setText(CommonUtil.StringValueOf(bean.get$vehicle_num2()));
		vehicleType.setText(CommonUtil.StringValueOf(bean.getVehicle_type_name()));
		driverName.setText(CommonUtil.StringValueOf(bean.getDriver_name()));
		orderNo.setText(CommonUtil.StringValueOf(bean.getOrder_no()));
		selfNo.setText(CommonUtil.StringValueOf(bean.getSelf_no()));
		// The shipper row is filled from the owner app area name, not from a field named for the
		// shipper.
		shipperName.setText(CommonUtil.StringValueOf(bean.getOwner_app_area_name()));
		// Receive and send dates are shown as returned by the bean, with no date formatting here.
		receiveDate.setText(CommonUtil.StringValueOf(bean.getReceive_date()));
		sendDate.setText(CommonUtil.StringValueOf(bean.getSend_date()));
		consingerAddress.setText(CommonUtil.StringValueOf(bean.getConsigner_address()));
		consingeeAddress.setText(CommonUtil.StringValueOf(bean.getConsignee_address()));
		goodsName.setText(CommonUtil.StringValueOf(bean.getGoods_name()));
		consignerPhone.setText(CommonUtil.StringValueOf(bean.getConsigner_tel()));
		consigneePhone.setText(CommonUtil.StringValueOf(bean.getConsignee_tel()));
		// The yuan suffix is appended before StringValueOf runs, so that call always gets a
		// non-null string; an amount of 120 shows as 120元.
		showFee.setText(CommonUtil.StringValueOf(bean.getAmount()+"元"));
		paymentStyle.setText(CommonUtil.StringValueOf(bean.getPayment_style_name()));
		remark.setText(CommonUtil.StringValueOf(bean.getRemark()));
	}

	@Override
	public void onClick(View view) {
		// Only the header's left container is registered, so finishing the activity is the single
		// action.
		switch (view.getId()){
			case R.id.header_left_image:
				finish();
				break;
		}
	}
}
