/*
 * Shows a read-only detail screen for one vehicle-source record passed in through the launching
 * Intent. onCreate inflates the layout, binds the view fields with ButterKnife, sets up the header
 * in init, then reads the Serializable extra stored under "bean" and hands it to showData.
 * showData copies each text property into its TextView. For each of the three image paths, it
 * either loads the image with Glide from a fixed host prefix or hides the two layouts that belong
 * to that slot. The only click handled is the header's left control, which closes the screen.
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
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * The activity is its own OnClickListener so init can register it directly on the header's left
 * control.
 */
public class TakeGoodsViewAct extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.image_weight_max)
    ImageView imageWeightMax;
    @BindView(R.id.tv_weight_max)
    TextView tvWeightMax;
    @BindView(R.id.weight_max)
    TextView weightMax;
    @BindView(R.id.image_volume_max)
    ImageView imageVolumeMax;
    @BindView(R.id.tv_volume_max)
    TextView tvVolumeMax;
    @BindView(R.id.volume_max)
    TextView volumeMax;
    @BindView(R.id.image_start_date)
    ImageView imageStartDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.rv_receive_date)
    RelativeLayout rvReceiveDate;
    @BindView(R.id.image_bargain_phone)
    ImageView imageBargainPhone;
    @BindView(R.id.tv_bargain_phone)
    TextView tvBargainPhone;
    @BindView(R.id.bargain_phone)
    TextView bargainPhone;
    @BindView(R.id.image_start_address)
    ImageView imageStartAddress;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.image_end_address)
    ImageView imageEndAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.image_byway_address)
    ImageView imageBywayAddress;
    @BindView(R.id.tv_byway_address)
    TextView tvBywayAddress;
    @BindView(R.id.byway_address)
    TextView bywayAddress;
    @BindView(R.id.image_service_fee)
    ImageView imageServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.service_fee)
    TextView serviceFee;
    @BindView(R.id.image_remark)
    ImageView imageRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.image_driver_name)
    ImageView imageDriverName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_name)
    TextView driverName;

    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;
    /**
     * The record being shown; it is assigned once in onCreate from the Intent extra and is not
     * reassigned anywhere in this class.
     */
    private SbdVehicleSourceBean entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_goods_act_view);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before init and showData, which both dereference bound fields.
        ButterKnife.bind(this);
        init();
        // The extra must have been put as a SbdVehicleSourceBean under the key "bean"; any other
        // Serializable type makes this cast throw ClassCastException.
        entity = (SbdVehicleSourceBean) getIntent().getSerializableExtra("bean");
        showData(entity);
    }

    @BindView(R.id.lv_img_path)
    LinearLayout lvImgPath;
    @BindView(R.id.lv_img_path_up)
    LinearLayout lvImgPathUp;
    @BindView(R.id.lv_img_path2_up)
    LinearLayout lvImgPath2Up;
    @BindView(R.id.img_path2)
    ImageView imgPath2;
    @BindView(R.id.lv_img_path2)
    LinearLayout lvImgPath2;
    @BindView(R.id.lv_img_path3_up)
    LinearLayout lvImgPath3Up;
    @BindView(R.id.img_path3)
    ImageView imgPath3;
    @BindView(R.id.lv_img_path3)
    LinearLayout lvImgPath3;

    private void init(){
        headerText.setText("我要带货");
        // GONE rather than INVISIBLE, so the right header area takes no space in the header row.
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
    }
    @BindView(R.id.img_path)
    ImageView imgPath;

    /**
     * Text fields are set straight from the getters. Each image path is first passed through
     * CommonUtil.StringValueOf, and the result's comparison with the empty string decides whether
     * that slot loads or hides.
     */
    private void showData(SbdVehicleSourceBean bean){
        vehicleNum.setText(bean.getVehicle_num());
        vehicleType.setText(bean.getVehicle_type_name());
        driverName.setText(bean.getDriver_name());
        weightMax.setText(bean.getWeight_max());
        volumeMax.setText(bean.getVolume_max());
        startDate.setText(bean.getStart_date());
        bargainPhone.setText(bean.getBargain_phone());
        startAddress.setText(bean.getStart_address());
        endAddress.setText(bean.getEnd_address());
        bywayAddress.setText(bean.getByway_address());
        serviceFee.setText(bean.getAmount());
        remark.setText(bean.getRemark());
        //显示照片
        String imgPathStr = CommonUtil.StringValueOf(bean.getImg_path());
        // For a non-empty path, the relative path is appended to the fixed host prefix, so
        // "a/b.jpg" becomes prefix + "a/b.jpg". Glide shows timg while loading and header if the
        // load fails.
        if(!imgPathStr.equals("")){
            Glide.with(TakeGoodsViewAct.this).load("https://203.0.113.10/" + imgPathStr)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate().fitCenter().dontTransform()
                    .into(imgPath);
        } else {
            // For an empty path, both the image container and its companion layout are set GONE,
            // so the slot leaves no blank gap.
            lvImgPath.setVisibility(View.GONE);
            lvImgPathUp.setVisibility(View.GONE);
        }

        // Slots 2 and 3 apply the same load-or-hide rule independently, so any mix works. For
        // example, if only img_path3 is set, slots 1 and 2 are hidden and slot 3 is loaded.
        String imgPathStr2 = CommonUtil.StringValueOf(bean.getImg_path2());
        if(!imgPathStr2.equals("")){
            Glide.with(TakeGoodsViewAct.this).load("https://203.0.113.10/" + imgPathStr2)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate().fitCenter().dontTransform()
                    .into(imgPath2);
        } else {
            lvImgPath2.setVisibility(View.GONE);
            lvImgPath2Up.setVisibility(View.GONE);
        }

        String imgPathStr3 = CommonUtil.StringValueOf(bean.getImg_path3());
        if(!imgPathStr3.equals("")){
            Glide.with(TakeGoodsViewAct.this).load("https://203.0.113.10/" + imgPathStr3)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate().fitCenter().dontTransform()
                    .into(imgPath3);
        } else {
            lvImgPath3.setVisibility(View.GONE);
            lvImgPath3Up.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the header's left control is registered in init, so any
        // other id falls through to the empty default.
        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            default:

                break;
        }
    }
}
