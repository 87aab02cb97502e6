/*
 * Fills one order row per OrderBean with text from the bean. The order's status code decides
 * whether the vehicle and image sections are visible and which action buttons go into a
 * FlowLayout. Each click goes to the optional OnShipperOrderLogic callback, and a click does
 * nothing when that callback is absent. bindViewHolder rebuilds the buttons and sets listeners
 * again on every bind, so a change to isEdit shows only in rows bound after the change.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.logic.OnShipperOrderLogic;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * 货主订单adapter
 */
public class ShipperOrderAdapter extends LBaseAdapter<OrderBean, ShipperOrderAdapter.MViewHolder> {
    /**
     * Defaults to true. When false, the publish, delete, withdraw and rate buttons are left out.
     * The value is a boxed Boolean, so after setEdit(null) any bind whose code passes one of those
     * checks throws NullPointerException when `&& isEdit` unboxes it.
     */
    private Boolean isEdit = true;

    public Boolean getEdit() {
        return isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public ShipperOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Stays null when the one-argument constructor is used, which is why every click handler
     * checks it before calling.
     */
    private OnShipperOrderLogic mButtonLogic;

    /**
     * Chains to the one-argument constructor first, then stores the callback that every button and
     * link uses.
     */
    public ShipperOrderAdapter(Context context, OnShipperOrderLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(final MViewHolder holder, final OrderBean data, int position) {

        // The shipper_name view is filled with the consigner's telephone from the bean.
        holder.shipper_name.setText(data.getConsigner_tel());
        // Names of five characters or fewer get two spaces on each side, e.g. "钢材" shows as "  钢材
        // ". Longer names are shown unchanged.
        String goodsName = CommonUtil.StringValueOf(data.getGoods_name());
        if(goodsName.length()<=5){
        holder.goods_name.setText("  "+data.getGoods_name()+"  ");
        }else{
            holder.goods_name.setText(data.getGoods_name());
        }
        holder.create_date.setText(data.getCreate_date());
        holder.consigner_address.setText(data.getConsigner_address());
        holder.consignee_address.setText(data.getConsignee_address());
        holder.consignee_phone.setText(data.getConsignee_tel());
        // The amount is prefixed by string concatenation, e.g. "120" shows as "¥ 120". A null
        // amount would show as "¥ null".
        holder.amount.setText("¥ " + data.getAmount());
        holder.order_status.setText(data.getActive_code_name());
        holder.vehicle_number.setText(data.get$vehicle_num2());
        holder.vehicle_type_name.setText(data.getVehicle_type_name());
        holder.driver_name.setText(CommonUtil.StringValueOf(data.getDriver_name()));
        holder.driver_credit_level.setText(data.getDriver_credit_level_name());
        // Declared final so the phone click listener below can capture it.
        final String driverPhone = CommonUtil.StringValueOf(data.getDriver_phone());
        holder.driver_phone.setText(driverPhone);
        //订单详情状态为空隐藏司机的相关信息显示
        if (data.getActive_code().equals("")) {
            // The test above calls equals on getActive_code(), so a null code throws
            // NullPointerException. Both branches set visibility explicitly because a recycled row
            // may still carry the previous order's state.
            holder.rv_vehicle_info.setVisibility(View.GONE);
            holder.rv_image_common.setVisibility(View.GONE);
        }else{
            holder.rv_vehicle_info.setVisibility(View.VISIBLE);
            holder.rv_image_common.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind and replaces the one left by the row's previous
        // order, so the map link always passes this row's data.
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null)
                    mButtonLogic.onShowMap(data);

            }
        });
        //手机
        holder.driver_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null)
                    mButtonLogic.onPhone(driverPhone);

            }
        });

        //按订单状态添加操作按钮
        state4setButton(holder.flowLayout, data);

    }


    /**
     * 根据订单状态生成操作按钮
     */
    private void state4setButton(FlowLayout v, final OrderBean data) {

        v.removeAllViews();//每次调用这个方法先清除已有的布局
        // One LayoutParams instance, WRAP_CONTENT in both directions, is shared by all buttons of
        // the row.
        final FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        // The code is read once and compared against fixed values. The groups below test different
        // codes, so at most one group adds buttons. Example: "A09" with isEdit true gives the log
        // and rate buttons, with isEdit false only the log button, and "A10" always gives log,
        // sign view and score view.
        final String activeCode = data.getActive_code();
        // The order-log button is created for every status, ahead of any status-specific button.
        TextView view = CommonUtil.commonXml(lp, v, "订单日志", getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null)
                    mButtonLogic.onViewOrderLog(data);
            }
        });

        //待发布状态出现的按钮
        if (activeCode.equals("") && isEdit) {//待发布
            // Only an order with an empty code and editing enabled gets publish and delete.
            TextView publish = CommonUtil.commonXml(lp, v, "发布", getContext());
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onPublish(data);
                }
            });
            TextView delete = CommonUtil.commonXml(lp, v, "删除", getContext());
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onDelete(data);
                }
            });

        }

        //撤回出现的状态
        if ((activeCode.equals("A01") || activeCode.equals("B01")) && isEdit) {
            // Codes A01 and B01 with editing enabled get one button, which calls onCancel.
            TextView update = CommonUtil.commonXml(lp, v, "撤回", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onCancel(data);
                }
            });
        }

        //评价出现的状态

        if ((activeCode.equals("A08") || activeCode.equals("A09") || activeCode.equals("B06") || activeCode.equals("B07")) && isEdit) {
            // Codes A08, A09, B06 and B07 with editing enabled get a button that calls onJudge.
            TextView update = CommonUtil.commonXml(lp, v, "评价", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onJudge(data);
                }
            });
        }
        //签收查看和评价查看出现的状态
        if (activeCode.equals("A10") || activeCode.equals("B08")) {
            // These two viewing buttons do not check isEdit, so they also appear when editing is
            // off.
            TextView update = CommonUtil.commonXml(lp, v, "签收查看", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onViewSignFile(data);
                }
            });
            TextView update1 = CommonUtil.commonXml(lp, v, "评价查看", getContext());
            update1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonLogic != null)
                        mButtonLogic.onViewScore(data);
                }
            });
        }


    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflated with a null root like the other row layouts, and the parent argument is not
        // used.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_order_source, null));
    }

    /**
     * Looks up every view of adapter_order_source once. Field initializers run after
     * super(convertView), so each lookup happens after the superclass has the row view.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView order_no = get(R.id.order_no);
        private final TextView shipper_name = get(R.id.shipper_name);
        private final TextView goods_name = get(R.id.goods_name);
        private final TextView create_date = get(R.id.create_date);
        private final TextView consigner_address = get(R.id.consigner_address);
        private final TextView consignee_address = get(R.id.consignee_address);
        private final TextView consignee_phone = get(R.id.consignee_phone);
        private final TextView amount = get(R.id.amount);
        private final TextView order_status = get(R.id.order_status);
        private final FlowLayout flowLayout = get(R.id.flowLayout);
        private final TextView vehicle_number = get(R.id.vehicle_num);
        private final TextView vehicle_type_name = get(R.id.vehicle_type_name);
        private final RelativeLayout driver_info = get(R.id.driver_info);
        private final TextView map = get(R.id.map);
        private final TextView driver_name = get(R.id.driver_name);
        private final TextView driver_credit_level = get(R.id.driver_credit_level);
        private final RelativeLayout common_item = get(R.id.common_item);
        private final TextView driver_phone = get(R.id.driver_phone);
        private final RelativeLayout rv_vehicle_info = get(R.id.rv_vehicle_info);
        private final RelativeLayout rv_image_common = get(R.id.rv_image_common);
        private final ImageView image_common = get(R.id.image_common);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
