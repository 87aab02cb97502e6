/*
 * Binds each unloading order to a list row and sends the row's taps to an OnUnloadOrderLogic
 * callback. bindViewHolder copies the bean's text fields into the views cached by MViewHolder,
 * hides the amount and status views, and attaches the map and phone listeners. It then calls
 * state4setButton, which rebuilds the row's FlowLayout of buttons from the order's active code.
 * Each listener checks mButtonLogic first, so no action runs when no callback was given. Rows are
 * recycled, so every view that changes per order is written again on each bind.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderUnloadBean;
import renren.frame.com.yjt.logic.OnUnloadOrderLogic;
import renren.frame.com.yjt.utils.CommonUtil;

/*
 *
 *
 *  司机卸货
 *
 *
 * */
public class DriverUnloadAdapter extends LBaseAdapter<OrderUnloadBean, DriverUnloadAdapter.MViewHolder> {
    /**
     * Receives every tap from the rows. It stays null when the one-argument constructor is used,
     * and each listener then does nothing.
     */
    private OnUnloadOrderLogic mButtonLogic = null;

    public DriverUnloadAdapter(Context context) {
        super(context);
    }

    /**
     * Chains to the context constructor so the base adapter is set up before the callback is
     * stored.
     */
    public DriverUnloadAdapter(Context context, OnUnloadOrderLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final OrderUnloadBean entity, int position) {
        // The length is taken from the value returned by CommonUtil.StringValueOf, not from the
        // raw getter.
        String originRemark = CommonUtil.StringValueOf(entity.getOwner_app_area_name());
        // Names of five characters or fewer get two spaces on each side, so a four-character name
        // becomes eight characters wide; longer names are shown as they are.
        if (originRemark.length() <= 5) {
            holder.order_no.setText("  " + entity.getOwner_app_area_name() + "  ");
        } else {
            holder.order_no.setText(entity.getOwner_app_area_name());
        }


        holder.shipper_name.setText(entity.getConsigner_tel());
        holder.goods_name.setText(entity.getGoods_name());
        holder.create_date.setText(entity.getCreate_date()); //订单时间
        holder.consigner_address.setText(entity.getConsigner_address());
        holder.consignee_address.setText(entity.getConsignee_address());
        holder.consignee_phone.setText(entity.getConsignee_tel());
        holder.consigner_phone.setText(entity.getConsigner_tel());
        holder.vehicle_number.setText(entity.getVehicle_num());
        holder.vehicle_type_name.setText(entity.getVehicle_type_name());

        // Both views are hidden on every bind, so this list never shows an amount or a status.
        holder.amount.setVisibility(View.GONE);
        holder.order_status.setVisibility(View.GONE);

        // The numbers are copied into final locals at bind time so the anonymous listeners below
        // can use them.
        final String consignerTel = entity.getConsigner_tel();
        final String consigneeTel = entity.getConsignee_tel();

        // setOnClickListener replaces the earlier listener, so taps on a recycled row always act
        // on the order bound last.
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonLogic != null) {
                    mButtonLogic.onShowMap(entity);
                }
            }
        });

        // Each phone view dials its own party: the consigner view passes the consigner number and
        // the consignee view passes the consignee number.
        holder.consigner_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonLogic != null) {
                    mButtonLogic.onCallPhone(consignerTel);
                }
            }
        });

        holder.consignee_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonLogic != null) {
                    mButtonLogic.onCallPhone(consigneeTel);
                }
            }
        });

        // 设置按钮样式
        state4setButton(holder.flowLayout, entity);
    }


    // 设置按钮样式
    private void state4setButton(FlowLayout v, final OrderUnloadBean data) {
        // Clearing first is needed because the holder is reused; without it, buttons from earlier
        // binds would pile up in the layout.
        v.removeAllViews();
        // One layout params object is shared by every button created in this call.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The active code alone decides whether the sign button is added.
        String status = data.getActive_code();

        // 订单日志
        TextView view = CommonUtil.commonXml(lp, v, "订单日志", getContext());
        // The order log button is added for every order, whatever its status, and passes only the
        // order id to the callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 订单日志弹窗
                if (mButtonLogic != null) {
                    mButtonLogic.onViewOrderLog(data.getOrder_id());
                }
            }
        });

        // Only these four active codes add the sign button, placed after the log button. For any
        // other code the row offers just the log button.
        if (status.equals("A05") || status.equals("A07") || status.equals("B03") || status.equals("B05")) {
            // Unlike the log button, the sign callback receives the whole bean.
            TextView update = CommonUtil.commonXml(lp, v, "客户签收", getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 客户签收
                    if (mButtonLogic != null) {
                        mButtonLogic.onSignOrder(data);
                    }
                }
            });
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view, so the root gets no parent-based layout params at
        // inflation time.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_unload_order, null));
    }

    /**
     * Looks up each child view once by id, so a recycled row is bound without searching the layout
     * again.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {

        private final TextView order_no;
        private final TextView shipper_name;
        private final TextView goods_name;
        private final TextView create_date;
        private final TextView consigner_address;
        private final TextView consignee_address;
        private final TextView consignee_phone;
        private final TextView consigner_phone;
        private final TextView amount;
        private final TextView order_status;
        private final FlowLayout flowLayout;
        private final TextView vehicle_number;
        private final TextView vehicle_type_name;
        private final RelativeLayout driver_info;
        private final TextView map;

        public MViewHolder(View convertView) {
            super(convertView);
            order_no = (TextView) get(R.id.order_no);
            shipper_name = (TextView) get(R.id.shipper_name);
            goods_name = (TextView) get(R.id.goods_name);
            create_date = (TextView) get(R.id.create_date);
            consigner_address = (TextView) get(R.id.consigner_address);
            consignee_address = (TextView) get(R.id.consignee_address);
            consignee_phone = (TextView) get(R.id.consignee_phone);
            consigner_phone = (TextView) get(R.id.consigner_phone);

            amount = (TextView) get(R.id.amount);
            order_status = (TextView) get(R.id.order_status);
            flowLayout = (FlowLayout) get(R.id.flowLayout);

            vehicle_number = (TextView) get(R.id.vehicle_num);
            vehicle_type_name = (TextView) get(R.id.vehicle_type_name);

            driver_info = (RelativeLayout) get(R.id.driver_info);

            map = (TextView) get(R.id.map);
        }
    }
}
