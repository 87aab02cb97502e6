/*
 * Binds each vehicle-source record to one list row, in the same way as the goods-source list.
 * bindViewHolder sets the number and date, fills route and vehicle details only for issue type
 * "3", shows the status labels and the driver avatar, then calls state4setButton. state4setButton
 * rebuilds the action buttons from the publish and order flags. Each button hands the bound record
 * to the OnMyVehicleSourceLogic given at construction, which carries out the action.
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
import renren.frame.com.yjt.logic.OnMyVehicleSourceLogic;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.CommonUtil;

public class MyVehicleSourceAdapter extends LBaseAdapter<SbdVehicleSourceBean, MyVehicleSourceAdapter.MViewHolder> {

    public MyVehicleSourceAdapter(Context context) {
        super(context);
    }

    /**
     * Receives button clicks. It is null after the one-argument constructor, and the listeners
     * skip the call in that case.
     */
    private OnMyVehicleSourceLogic mButtonLogic;

    /**
     * Delegates to the context-only constructor, then stores the click receiver.
     */
    public MyVehicleSourceAdapter(Context context, OnMyVehicleSourceLogic buttonLogic) {
        this(context);
        this.mButtonLogic = buttonLogic;
    }


    /**
     * Called per visible row. data is final so the button listeners built in state4setButton can
     * capture it.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, final SbdVehicleSourceBean data, int position) {
        Resources resource = getContext().getResources();

        // The row shows the fixed prefix followed by the record's source number.
        holder.source_no.setText("编号: " + data.getSource_no());

        holder.create_date.setText(data.getCreate_date());

        // Route, phone, vehicle type, fee and capacity are filled in only for issue type "3". For
        // other types those views are cleared, so a recycled row shows nothing of its last record.
        if (CommonUtil.StringValueOf(data.getIssue_type()).equals("3")) {
            holder.driver_name.setText(data.getDriver_name());
            holder.driver_name.setTextColor(resource.getColor(R.color.colorAccent));

            // Both addresses go through CommonUtil.StringValueOf before the length checks below.
            String startAddress = CommonUtil.StringValueOf(data.getStart_address());
            String endAddress = CommonUtil.StringValueOf(data.getEnd_address());

            // Each address is cut to three characters, e.g. a five-character start address shows
            // its first three. An address of exactly three characters comes out unchanged either
            // way.
            if (startAddress.length() >= 3) {
                startAddress = startAddress.substring(0, 3);
            }
            if (endAddress.length() >= 3) {
                endAddress = endAddress.substring(0, 3);
            }

            holder.start_address.setText(startAddress);

            holder.end_address.setText(endAddress);

            holder.bargain_phone.setText(data.getBargain_phone());

            holder.vehicle_type.setText(data.getVehicle_type_name());

            holder.service_fee.setText(data.getAmount());

            // Weight and volume are wrapped in fixed text and units, e.g. a weight of 500 shows
            // the weight label followed by "500KG".
            holder.weight_max.setText("可带重量" + data.getWeight_max() + "KG");
            holder.volume_max.setText("可带体积" + data.getVolume_max() + "方");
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


        // The flag is read as a string. "0" and "1" pick label and colour; other values leave
        // publish_flag untouched.
        String publishFlag = CommonUtil.StringValueOf(data.getPublish_flag());

        if (publishFlag.equals("0")) {
            holder.publish_flag.setText("未发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.colorAccent));

        } else if (publishFlag.equals("1")) {
            holder.publish_flag.setText("已发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.footer_text_color));
        }


        // Both order-flag states share the black text colour and differ only in wording.
        String createOrderFlag = CommonUtil.StringValueOf(data.getCreate_order_flag());

        if (createOrderFlag.equals("0")) {
            holder.create_order_flag.setText("货主未确认");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        } else if (createOrderFlag.equals("1")) {
            holder.create_order_flag.setText("货主已确认");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        }


        // The driver image path is appended directly to the fixed base address to form the URL.
        String url = "https://203.0.113.10/";
        String image_url = url + data.getDriver_image();
        // While the image loads Glide shows timg; if the load fails it shows the header image.
        Glide.with(getContext()).load(image_url)
                .error(R.mipmap.header)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()   //对高或宽进行处理 保持居中
                .dontTransform()
                .into(holder.image_common);


        // Buttons are rebuilt on each bind because they depend on the current record's flags.
        state4setButton(holder.flowLayout, data);
    }

    /**
     * Publish "0" yields update, delete and publish buttons. Publish "1" with order flag "0"
     * yields one withdraw button wired to onReturn. Publish "1" with order "1" yields no buttons.
     */
    private void state4setButton(FlowLayout v, final SbdVehicleSourceBean data) {
        // A reused row still holds the previous record's buttons; removing them first keeps only
        // this record's buttons.
        v.removeAllViews();

        // The same wrap-content LayoutParams instance is passed for every button in this row.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String publishFlag = CommonUtil.StringValueOf(data.getPublish_flag());
        String createOrderFlag = CommonUtil.StringValueOf(data.getCreate_order_flag());

        if (publishFlag.equals("0")) {


            // CommonUtil.commonXml returns the labelled TextView for each button; every button
            // calls a different method of mButtonLogic.
            TextView update = CommonUtil.commonXml(lp, v, "修改", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onUpdate(data);
                    }
                }
            });

            TextView delete = CommonUtil.commonXml(lp, v, "删除", getContext());
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onDelete(data);
                    }
                }
            });

            TextView publish = CommonUtil.commonXml(lp, v, "发布", getContext());
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onPublish(data);
                    }
                }
            });
        }


        // A published source whose order is not yet confirmed can be withdrawn. The label differs
        // from the goods list, but the call is the same onReturn.
        if (publishFlag.equals("1") && createOrderFlag.equals("0")) {
            TextView publish = CommonUtil.commonXml(lp, v, "撤回", getContext());
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null) {
                        mButtonLogic.onReturn(data);
                    }
                }
            });
        }
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflates the vehicle-source row layout for a new holder.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_my_vehicle_source, null));
    }


    /**
     * Keeps references to all the row views that bindViewHolder writes.
     */
    class MViewHolder extends ViewHolder {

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


        /**
         * All views are looked up by id once, here, so binds only set their content.
         */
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


        }
    }

}
