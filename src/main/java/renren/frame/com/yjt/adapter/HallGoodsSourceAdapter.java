/*
 * Binds the hall's goods-source records to list rows and sends receive and map taps to an
 * OnHallGoodsSourceLogic callback. bindViewHolder picks the goods line by issue type, writes both
 * addresses, and turns the publish and order flags into labels. It then loads the shipper's
 * picture with Glide and sets two click listeners that pass the whole bean to the callback. When
 * no callback was given, the taps do nothing.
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
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.logic.OnHallGoodsSourceLogic;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.CommonUtil;

/*
 *
 *
 *
 * 货物大厅-货源
 *
 * */
public class HallGoodsSourceAdapter extends LBaseAdapter<SbdGoodsSourceBean, HallGoodsSourceAdapter.MViewHolder> {
    /**
     * Null when the one-argument constructor is used; every listener checks it before calling.
     */
    private OnHallGoodsSourceLogic mButtonLogic = null;

    public HallGoodsSourceAdapter(Context context) {
        super(context);
    }

    /**
     * Runs the context constructor first, then stores the callback.
     */
    public HallGoodsSourceAdapter(Context context, OnHallGoodsSourceLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final SbdGoodsSourceBean entity, int position) {
        // Fetched once per bind for the color lookups below.
        Resources resource = getContext().getResources(); //获取资源文件对象

        holder.create_date.setText(entity.getCreate_date()); //发布时间

        String type = CommonUtil.StringValueOf(entity.getIssue_type());
        // Issue type "3" shows the goods name and "4" shows a vehicle-call label. For any other
        // type the goods_name view is cleared, so a recycled row shows no earlier goods name.
        if (type.equals("3")) {
            holder.goods_name.setText(entity.getGoods_name()); //货物名称
            holder.goods_name.setTextColor(resource.getColor(R.color.colorPrimary));

        } else if (type.equals("4")) {
            // The vehicle type text goes in parentheses after the label, so a text T is shown as
            // 叫车业务(T).
            String vehicleTypeText = CommonUtil.StringValueOf(entity.getVehicle_type_text());
            holder.goods_name.setText("叫车业务" + "(" + vehicleTypeText + ")"); //需求车辆类型
            holder.goods_name.setTextColor(resource.getColor(R.color.colorPrimary));
        } else {
            holder.goods_name.setText("");
        }

        // Both addresses pass through StringValueOf before they are shown, unlike the goods name
        // in the type "3" branch.
        String consignerAddress = CommonUtil.StringValueOf(entity.getConsigner_address());
        String consigneeAddress = CommonUtil.StringValueOf(entity.getConsignee_address());
        holder.consigner_address.setText(consignerAddress);
        holder.consignee_address.setText(consigneeAddress);

        // Values other than "0" or "1", or no flag at all, leave the recycled text in place.
        String flag1 = CommonUtil.StringValueOf(entity.getPublish_flag());

        // "0" sets only the text and keeps the view's current color, while "1" also applies the
        // footer text color.
        if (flag1.equals("0")) {
            holder.publish_flag.setText("未发布");
        } else if (flag1.equals("1")) {
            holder.publish_flag.setText("已发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.footer_text_color));
        }

        // Both order flag values use the same black color; only the label differs.
        String flag2 = CommonUtil.StringValueOf(entity.getCreate_order_flag());
        if (flag2.equals("0")) {
            holder.create_order_flag.setText("司机未接单");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        } else if (flag2.equals("1")) {
            holder.create_order_flag.setText("司机已接单");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        }

        // The shipper image path is appended to the base address as it is. R.mipmap.timg shows
        // while loading and R.mipmap.header shows if the load fails.
        Glide
                .with(getContext())
                .load("https://203.0.113.1/" + entity.getShipper_image())
                .error(R.mipmap.header)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()
                .dontTransform()
                .into(holder.image_common);

        // The listener is replaced on every bind, so a tap on a recycled row acts on the record
        // bound last.
        holder.receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonLogic != null) {
                    mButtonLogic.onReceive(entity);
                }
            }
        });

        // The map tap passes the whole record, not only its addresses.
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonLogic != null) {
                    mButtonLogic.onShowMap(entity);
                }
            }
        });
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_hall_goods_source, null));
    }

    /**
     * Looks up each child view once by id per inflated row.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {

        private final CircleImageView image_common;
        private final TextView goods_name;
        private final TextView consigner_address;
        private final TextView consignee_address;
        private final TextView publish_flag;
        private final TextView create_order_flag;
        private final FlowLayout flowLayout;
        private final TextView create_date;
        private final TextView receive_btn;
        private final TextView map;

        public MViewHolder(View convertView) {
            super(convertView);

            image_common = (CircleImageView) get(R.id.image_common);
            goods_name = (TextView) get(R.id.goods_name);
            consigner_address = (TextView) get(R.id.consigner_address);
            consignee_address = (TextView) get(R.id.consignee_address);
            publish_flag = (TextView) get(R.id.publish_flag);
            create_order_flag = (TextView) get(R.id.create_order_flag);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
            create_date = (TextView) get(R.id.create_date);
            receive_btn = (TextView) get(R.id.receive_btn);
            map = (TextView) get(R.id.map);
        }
    }
}
