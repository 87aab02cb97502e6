/*
 * Binds each goods-source record to one list row. bindViewHolder fills the number, date, goods
 * line, phone, shortened addresses, status labels and shipper avatar, then calls state4setButton
 * to rebuild the row's action buttons from the publish and order flags. The map label and every
 * button only pass the bound record to the OnMyGoodsSourceLogic given at construction, and that
 * listener does the actual work. Rows are reused, so each bind resets the button area before
 * adding new buttons.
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
import renren.frame.com.yjt.logic.OnMyGoodsSourceLogic;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.CommonUtil;

public class MyGoodsSourceAdapter extends LBaseAdapter<SbdGoodsSourceBean, MyGoodsSourceAdapter.MViewHolder> {

    public MyGoodsSourceAdapter(Context context) {
        super(context);
    }

    /**
     * Receives every click made in a row. It stays null when the one-argument constructor is used,
     * and each listener checks for null, so clicks then do nothing.
     */
    private OnMyGoodsSourceLogic mButtonLogic;

    /**
     * Delegates to the plain constructor for the context, then keeps the click receiver.
     */
    public MyGoodsSourceAdapter(Context context, OnMyGoodsSourceLogic buttonLogic) {
        this(context);
        this.mButtonLogic = buttonLogic;
    }


    /**
     * Runs for each row shown, with data being that row's record. data is final because the click
     * listeners below capture it and hand it back when clicked.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, final SbdGoodsSourceBean data, int position) {
        Resources resource = getContext().getResources();
        holder.consigner_name.setText("编号: " + data.getSource_no());

        holder.create_date.setText(data.getCreate_date());

        // The issue type is turned into a string and compared by value. "3" and "4" each choose
        // their own goods-name text and colour; any other value sets neither here.
        String issueType = CommonUtil.StringValueOf(data.getIssue_type());

        if (issueType.equals("3")) {

            holder.goods_name.setText(data.getGoods_name());
            holder.goods_name.setTextColor(resource.getColor(R.color.colorAccent));

        } else if (issueType.equals("4")) {
            // For issue type "4" the line is a fixed label followed by the vehicle type text in
            // parentheses, e.g. a type text X gives the label plus "(X)".
            String vehicleTypeText = CommonUtil.StringValueOf(data.getVehicle_type_text());
            holder.goods_name.setText("叫车业务(" + vehicleTypeText + ")");
            holder.goods_name.setTextColor(resource.getColor(R.color.footer_text_color));
        }

        holder.consigner_phone.setText(data.getConsigner_tel());

        String consignerAddress = data.getConsigner_address();
        String consigneeAddress = data.getConsignee_address();

        // Addresses are cut to their first three characters, e.g. a six-character address shows as
        // its first three.
        if (consignerAddress.length() > 3) {
            consignerAddress = consignerAddress.substring(0, 3);
        }
        if (consigneeAddress.length() > 3) {
            consigneeAddress = consigneeAddress.substring(0, 3);
        }

        holder.consigner_address.setText(consignerAddress);

        holder.consignee_address.setText(consigneeAddress);

        String publishFlag = data.getPublish_flag();

        // Flags "0" and "1" each get their own label and colour. The same publish flag also
        // decides which buttons state4setButton builds.
        if (publishFlag.equals("0")) {
            holder.publish_flag.setText("未发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.colorAccent));

        } else if (publishFlag.equals("1")) {
            holder.publish_flag.setText("已发布");
            holder.publish_flag.setTextColor(resource.getColor(R.color.footer_text_color));
        }


        String createOrderFlag = data.getCreate_order_flag();

        // Both order-flag states use the same colour and differ only in their text.
        if (createOrderFlag.equals("0")) {
            holder.create_order_flag.setText("司机未接单");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        } else if (createOrderFlag.equals("1")) {
            holder.create_order_flag.setText("司机已接单");
            holder.create_order_flag.setTextColor(resource.getColor(R.color.black_text));
        }



        // The record's image path is appended as is to the fixed base address, e.g. a path
        // "img/a.png" loads the base followed by "img/a.png".
        String url = "https://203.0.113.10/";
        String image_url = url + data.getShipper_image();
        // Glide shows the timg placeholder while loading and the header image if the load fails.
        Glide.with(getContext()).load(image_url)
                .error(R.mipmap.header)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()   //对高或宽进行处理 保持居中
                .dontTransform()
                .into(holder.image_common);

        // The map label passes the bound record to onShowMap. A new listener is set on each bind,
        // so a reused row reports its current record.
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null) {
                    mButtonLogic.onShowMap(data);
                }
            }
        });

        // The buttons depend on both flags, so they are rebuilt on every bind.
        state4setButton(holder.flowLayout, data);
    }

    /**
     * Chooses buttons from the flags. Publish "0" gives three buttons: update, delete and publish.
     * Publish "1" with order flag "0" gives one return button. Publish "1" with order "1", or any
     * other values, gives none.
     */
    private void state4setButton(FlowLayout v, final SbdGoodsSourceBean data) {
        // Clears buttons left by the record this reused row showed before. Without this, buttons
        // would pile up across binds.
        v.removeAllViews();

        // One wrap-content LayoutParams object is passed to every button built for this row.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String publishFlag = data.getPublish_flag();
        String createOrderFlag = data.getCreate_order_flag();

        if (publishFlag.equals("0")) {


            // CommonUtil.commonXml returns the labelled TextView that serves as a button. Each one
            // gets its own listener that captures data.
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


        // Only published records with no accepted order get the return action, which goes to
        // onReturn.
        if (publishFlag.equals("1") && createOrderFlag.equals("0")) {
            TextView publish = CommonUtil.commonXml(lp, v, "退回", getContext());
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
        // Inflates the row layout once for each new holder; bindViewHolder fills it later.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_my_goods_source, null));
    }


    /**
     * Holds the row's views so that bindViewHolder can set them directly.
     */
    class MViewHolder extends ViewHolder {

        private final CircleImageView image_common;
        private final TextView consigner_name;
        private final TextView goods_name;
        private final TextView consigner_phone;
        private final TextView consigner_address;
        private final TextView consignee_address;
        private final TextView publish_flag;
        private final TextView create_order_flag;
        private final FlowLayout flowLayout;
        private final TextView create_date;
        private final TextView map;


        /**
         * Each child view is fetched by id once, when the holder is built, and is reused on every
         * later bind.
         */
        public MViewHolder(View convertView) {
            super(convertView);

            image_common = (CircleImageView) get(R.id.image_common);
            consigner_name = (TextView) get(R.id.consigner_name);
            goods_name = (TextView) get(R.id.goods_name);
            consigner_phone = (TextView) get(R.id.consigner_phone);
            consigner_address = (TextView) get(R.id.consigner_address);
            consignee_address = (TextView) get(R.id.consignee_address);
            publish_flag = (TextView) get(R.id.publish_flag);
            create_order_flag = (TextView) get(R.id.create_order_flag);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
            create_date = (TextView) get(R.id.create_date);
            map = (TextView) get(R.id.map);


        }
    }

}
