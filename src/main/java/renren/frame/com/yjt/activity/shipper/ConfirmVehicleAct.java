/*
 * Collects the consignment details needed to book a chosen vehicle source and hands the finished
 * order to the payment screen. onCreate reads the vehicle-source bean and the fee from the
 * launching intent, and init fills the read-only vehicle and driver rows and wires the click
 * listeners. Each address row opens a map picker for a result, and onActivityResult stores the
 * returned text and coordinates in lat1/lng1 (consigner) or lat2/lng2 (consignee). Pressing save
 * runs checkData first and calls save only when every required field is filled. save then copies
 * the bean, the form and those coordinates into an OrderBean and passes it to SendGoodsPayAct.
 */
package renren.frame.com.yjt.activity.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import renren.frame.com.yjt.activity.common.MapSelectAddressAct;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class ConfirmVehicleAct extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.image_self_no)
    ImageView imageSelfNo;
    @BindView(R.id.tv_self_no)
    TextView tvSelfNo;
    @BindView(R.id.self_no)
    EditText selfNo;
    @BindView(R.id.image_consigner_address)
    ImageView imageConsignerAddress;
    @BindView(R.id.tv_consigner_address)
    TextView tvConsignerAddress;
    @BindView(R.id.consinger_address)
    TextView consingerAddress;
    @BindView(R.id.rv_consigner_address)
    RelativeLayout rvConsignerAddress;
    @BindView(R.id.image_consignee_address)
    ImageView imageConsigneeAddress;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.consingee_address)
    TextView consingeeAddress;
    @BindView(R.id.rv_consignee_address)
    RelativeLayout rvConsigneeAddress;
    @BindView(R.id.image_consigner_phone)
    ImageView imageConsignerPhone;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.consigner_phone)
    EditText consignerPhone;
    @BindView(R.id.image_consignee_phone)
    ImageView imageConsigneePhone;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;
    @BindView(R.id.image_goods_name)
    ImageView imageGoodsName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.goods_name)
    EditText goodsName;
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
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.show_fee)
    TextView showFee;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.img_path)
    ImageView imgPath;
     @BindView(R.id.lv_img_path)
    LinearLayout lvImgPath;

    private String optFlag = "";
    private String token = "";
    private String ownerAppArea  ="";
    /**
     * lat1/lng1 belong to the consigner address and lat2/lng2 to the consignee address. Each stays
     * null until the picker returns RESULT_OK, so onClick only forwards coordinates that were
     * chosen earlier.
     */
    private Double lat1,lat2, lng1,lng2;
    /**
     * Set in onCreate before init runs. Both init and save read it directly, so the launching
     * intent must carry a "bean" extra.
     */
    private SbdVehicleSourceBean entity ;
    /**
     * A new OrderBean is built on every successful save press, so earlier values never carry over.
     */
    private OrderBean order;



    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_vehicle_act);
        // Binding must follow setContentView, because the @BindView lookups search the inflated
        // layout.
        ButterKnife.bind(this);

        // The cast assumes the extra was stored as a SbdVehicleSourceBean; any other serializable
        // type throws ClassCastException here.
        entity = (SbdVehicleSourceBean) getIntent().getSerializableExtra("bean");
        // StringValueOf runs before the fee is concatenated in init. It turns a missing extra into
        // an empty string rather than a null.
        String fee = CommonUtil.StringValueOf(getIntent().getStringExtra("fee"));
        // init has to run after entity is assigned, since it fills the vehicle, driver and image
        // rows from it.
        init(fee);
        showData(entity);
    }

    private void  showData(SbdVehicleSourceBean bean){

    }

    private void init( String fee) {
        // Both values come from shared preferences; ownerAppArea is copied into the order by save.
        token = SPUtils.getString(this, "token");
        ownerAppArea = SPUtils.getString(this, "app_area");
        headerText.setText("我要装货");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        rvReceiveDate.setOnClickListener(this);
        rvSendDate.setOnClickListener(this);
        // This clear is overwritten a few lines below by the bean's start date. The receive date
        // therefore starts pre-filled, which can already satisfy the last check in checkData.
        receiveDate.setText("");

        // With no fee extra, fee is empty and the label shows only " 元".
        showFee.setText(fee + " 元" );
        save.setOnClickListener(this);
        rvConsignerAddress.setOnClickListener(this);
        rvConsigneeAddress.setOnClickListener(this);

        vehicleNum.setText(entity.getVehicle_num());
        vehicleType.setText(entity.getVehicle_type_name());
        driverName.setText(entity.getDriver_name());
        receiveDate.setText(entity.getStart_date());
        // A null image path becomes an empty string, so the equals check cannot throw. An empty
        // path hides the whole image row instead of loading.
        String imagePath= CommonUtil.StringValueOf(entity.getImg_path());
        if (!imagePath.equals("")){
            // The bean holds a relative path that is appended to a fixed host. The placeholder
            // shows while loading and R.mipmap.header replaces it if the load fails.
            Glide.with(this)
                    .load("https://203.0.113.10/"+imagePath)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()
                    .dontTransform()
                    .into(imgPath);
        }else {
            lvImgPath.setVisibility(View.GONE);
        }

    }

    /**
     * The two address rows share one picker screen and are told apart only by request code,
     * and onActivityResult must use the same pair.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
            case R.id.rv_consigner_address:
                Intent intent = new Intent(this, MapSelectAddressAct.class);
                // Passing the last picked position lets the picker reopen where the user left off.
                // On the first open none is sent, and only the address text goes along.
                if (lat1 != null) {
                    intent.putExtra("latitude", lat1);
                }
                if (lng1 != null) {
                    intent.putExtra("longitude", lng1);
                }
                intent.putExtra("address", consingerAddress.getText().toString().trim());
                startActivityForResult(intent, MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS);
                break;
            case R.id.rv_consignee_address:
                Intent intent2 = new Intent(this, MapSelectAddressAct.class);
                if (lat2 != null) {
                    intent2.putExtra("latitude", lat2);
                }
                if (lng2 != null) {
                    intent2.putExtra("longitude", lng2);
                }
                intent2.putExtra("address", consingeeAddress.getText().toString().trim());
                startActivityForResult(intent2, MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS);
                break;
            case R.id.rv_receive_date:
                // The picker writes the chosen value straight into the given TextView. The receive
                // date is then read back by checkData and save; the send date is read only by
                // save.
                CommonUtil.showDateTimePicker(this, new StringBuilder(), receiveDate);
                break;
            case R.id.rv_send_date:
                CommonUtil.showDateTimePicker(this, new StringBuilder(), sendDate);
                break;
            case R.id.save:
                if (checkData()) {
                    save();
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing result intent leaves the previous address and coordinates
        // untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case MapSelectAddressAct.REQUEST_CONSIGNER_ADDRESS:
                    String address = data.getStringExtra("address");
                    consingerAddress.setText(address);
                    // A missing coordinate defaults to 0.0, so after any RESULT_OK for this row
                    // lat1 and lng1 are non-null.
                    lat1 = data.getDoubleExtra("latitude", 0.0);
                    lng1 = data.getDoubleExtra("longitude", 0.0);
                    break;
                case MapSelectAddressAct.REQUEST_CONSIGNEE_ADDRESS:
                    String address1 = data.getStringExtra("address");
                    consingeeAddress.setText(address1);
                    lat2 = data.getDoubleExtra("latitude", 0.0);
                    lng2 = data.getDoubleExtra("longitude", 0.0);
                    break;
            }
        }
    }

    /**
     * Fields are checked in a fixed order, and only the first empty one gets a tip. For example,
     * with both addresses empty only the consigner prompt appears. Self number, send date and
     * remark are optional.
     */
    private boolean checkData() {
        boolean success = false;
        if (consingerAddress.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入发货地址");
        } else if (consignerPhone.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入发货电话");
        } else if (consigneePhone.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入收货电话");
        } else if (consingeeAddress.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入收货地址");
        } else if (goodsName.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请输入货物名称");

        } else if (receiveDate.getText().toString().trim().equals("")) {
            QMUITipDialogUtils.info(this, "请选择发货时间");

        } else {
            success = true;
        }
        return success;
    }


    private void save() {
        order = new OrderBean();
        // Every order built on this screen carries issue type "3", together with the driver,
        // vehicle, type, amount and source id taken from the bean.
        order.setIssue_type("3");
        order.setDriver_id(entity.getDriver_id());
        order.setVehicle_id(entity.getVehicle_id());
        order.setOwner_app_area(ownerAppArea);
        order.setVehicle_type_id(entity.getVehicle_type());
        order.setAmount(entity.getAmount());
        order.set$vehicle_source_id(entity.getId());

        // The form has no name fields, so both names are sent as empty strings.
        order.setConsigner_name("");
        order.setConsignee_name("");
        order.setConsigner_address(consingerAddress.getText().toString().trim());
        order.setConsignee_address(consingeeAddress.getText().toString().trim());
        order.setGoods_name(goodsName.getText().toString().trim());
        order.setConsigner_tel(consignerPhone.getText().toString().trim());
        order.setConsignee_tel(consigneePhone.getText().toString().trim());
        order.setSelf_no(selfNo.getText().toString().trim());
        order.setReceive_date(receiveDate.getText().toString().trim());
        // The send date is set only when one was picked; otherwise the OrderBean keeps its own
        // default.
        if (!sendDate.getText().toString().trim().equals("")) {
            order.setSend_date(sendDate.getText().toString().trim());
        }
        order.setRemark(remark.getText().toString().trim());
        // Coordinates are passed as text through String.valueOf; for example, a latitude of 31.23
        // becomes "31.23".
        order.setConsigner_latitude(String.valueOf(lat1));
        order.setConsigner_longitude(String.valueOf(lng1));
        order.setConsignee_latitude(String.valueOf(lat2));
        order.setConsignee_longitude(String.valueOf(lng2));

        // No network call happens on this screen. Submission is left to SendGoodsPayAct, which
        // receives the assembled order.
        SendGoodsPayAct.launchSbdVehicleSource(ConfirmVehicleAct.this, order);
    }
}
