/*
 * Binds the hall's vehicle-source records to list rows and sends the load action to an
 * OnHallVehicleSourceLogic callback. bindViewHolder writes the source number, date and credit
 * level, fills the driver and capacity fields only for issue type "3", and maps the publish and
 * order flags to labels. It then loads the driver picture with Glide and calls state4setButton,
 * which rebuilds the row's button area from the owner confirm flag. The callback is optional,
 * because the button's listener checks it before calling.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.logic.OnHallVehicleSourceLogic;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.CommonUtil;

/*
 *
 *
 *  大厅-车源
 *
 *
 * */
public class HallVehicleSourceAdapter extends LBaseAdapter<SbdVehicleSourceBean, HallVehicleSourceAdapter.MViewHolder> {
    /**
     * Null unless it is passed to the two-argument constructor.
     */
    private OnHallVehicleSourceLogic mButtonLogic = null;

    public HallVehicleSourceAdapter(Context context) {
        super(context);
    }

    /**
     * Chains to the context constructor before storing the callback.
     */
    public HallVehicleSourceAdapter(Context context, OnHallVehicleSourceLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final SbdVehicleSourceBean entity, int position) {
        Resources resource = getContext().getResources(); //获取资源文件对象
        // The number follows a fixed label, so source number 12 is shown as 编号: 12.
        holder.source_no.setText("编号: " + entity.getSource_no());
        holder.create_date.setText(entity.getCreate_date()); //编号、发布时间

        // Read once and then tested by the branch below.
        String type = CommonUtil.StringValueOf(entity.getIssue_type());

        // The credit level is shown for every issue type, outside the type check.
        holder.driver_credit_level.setText(CommonUtil.StringValueOf(entity.getDriver_credit_level_name())); //诚信等级

        // Only issue type "3" fills the driver, route, phone, vehicle and capacity fields. For any
        // other type those views are cleared, so a recycled row shows nothing of its last record.
        if (type.equals("3")) {
            holder.driver_name.setText(entity.getDriver_name()); //司机名称
            holder.driver_name.setTextColor(resource.getColor(R.color.colorAccent));

            String consignerAddress = CommonUtil.StringValueOf(entity.getStart_address());
            String consigneeAddress = CommonUtil.StringValueOf(entity.getEnd_address());
            holder.start_address.setText(consignerAddress);
            holder.end_address.setText(consigneeAddress); //装货地、卸货地

            holder.bargain_phone.setText(entity.getBargain_phone()); //电话号码

            holder.vehicle_type.setText(entity.getVehicle_type_name()); //车辆类型

            // The amount is shown as it is, with no unit or formatting added.
            holder.service_fee.setText(entity.getAmount()); //服务费

            // The weight sits between a label and the KG unit, so 500 is shown as 可带重量500KG. The
            // volume line below uses the same pattern with 方.
            holder.weight_max.setText("可带重量" + entity.getWeight_max() + "KG"); //最大重量

            holder.volume_max.setText("可带体积" + entity.getVolume_max() + "方"); //最大体积


        } else {
            holder.driver_name.setText("");
            holder.start_address.setText("");
            holder.end_address.setText("");
            holder.bargain_phone.setText("");
            holder.vehicle_type.setText("");
            holder.service_fee.setText("");
            holder.weight_max.setText("");
            holder.volume_max.setText("");
        }


        // A missing flag reads as "". Unknown values leave the previous text and color unchanged.
        String flag1 = CommonUtil.StringValueOf(entity.getPublish_flag());

        // Each of "0" and "1" sets both the text and the color of the publish label.
        if (flag1.equals("0")) {
            holder.publish_flag.setText("未发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.colorAccent));
        } else if (flag1.equals("1")) {
            holder.publish_flag.setText("已发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.footer_text_color));
        }

        // Both order flag values use the same black color; only the label differs.
        String flag2 = CommonUtil.StringValueOf(entity.getCreate_order_flag());
        if (flag2.equals("0")) {
            holder.create_order_flag.setText("货主未确认");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        } else if (flag2.equals("1")) {
            holder.create_order_flag.setText("货主已确认");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        }

        // The driver image path is appended to the base address as it is. R.mipmap.timg shows
        // while loading and R.mipmap.header shows on failure.
        Glide
                .with(getContext())
                .load("https://203.0.113.1/" + entity.getDriver_image())
                .error(R.mipmap.header)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()
                .dontTransform()
                .into(holder.image_common);

        // 设置按钮样式
        state4setButton(holder.flowLayout, entity);
    }


    // 设置按钮样式
    private void state4setButton(FlowLayout v, final SbdVehicleSourceBean data) {
        // Clearing is needed because the holder is reused; without it, each rebind would add
        // another load button.
        v.removeAllViews();
        // Shared by every button created in this call.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The load button appears unless the owner confirm flag is exactly "1", also when it is
        // missing.
        if (!CommonUtil.StringValueOf(data.getOwner_confirm_flag()).equals("1")) {
            // For example, flag "1" adds no button and leaves the area empty, while "0" or any
            // other value adds the button.
            TextView update = CommonUtil.commonXml(lp, v, "现在装车", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 现在装车
                    if (mButtonLogic != null) {
                        // The callback receives the whole record.
                        mButtonLogic.onAssemble(data);
                    }
                }
            });
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_hall_vehicle_source, null));
    }

    /**
     * Looks up each child view once by id per inflated row.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {

        private final CircleImageView image_common;
        private final TextView start_address;
        private final TextView end_address;
        private final TextView driver_name;
        private final TextView bargain_phone;
        private final TextView vehicle_type;
        private final TextView service_fee;
        private final TextView weight_max;
        private final TextView volume_max;
        private final TextView publish_flag;
        private final TextView create_order_flag;
        private final FlowLayout flowLayout;
        private final TextView create_date;
        private final TextView source_no;
        private final TextView driver_credit_level;

        public MViewHolder(View convertView) {
            super(convertView);

            image_common = (CircleImageView) get(R.id.image_common);
            start_address = (TextView) get(R.id.start_address);
            end_address = (TextView) get(R.id.end_address);
            driver_name = (TextView) get(R.id.driver_name);
            bargain_phone = (TextView) get(R.id.bargain_phone);
            vehicle_type = (TextView) get(R.id.vehicle_type);
            service_fee = (TextView) get(R.id.service_fee);
            weight_max = (TextView) get(R.id.weight_max);
            volume_max = (TextView) get(R.id.volume_max);
            publish_flag = (TextView) get(R.id.publish_flag);
            create_order_flag = (TextView) get(R.id.create_order_flag);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
            create_date = (TextView) get(R.id.create_date);
            source_no = (TextView) get(R.id.source_no);
            driver_credit_level = (TextView) get(R.id.driver_credit_level);
        }
    }
}
