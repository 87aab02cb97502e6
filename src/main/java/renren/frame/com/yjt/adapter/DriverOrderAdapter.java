/*
 * Lists a driver's orders and adds action buttons chosen by each order's status code.
 * bindViewHolder fills the row's text fields, hides or shows the contact blocks, and calls
 * state4setButton to rebuild the button strip. Every click, including taps on the phone numbers
 * and the map link, is forwarded to the OnDriverOrderLogic given to the constructor. The isEdit
 * flag decides whether the status-changing buttons are added or clickable. That flag is read at
 * bind time, so setEdit affects a row only when the row is bound again.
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
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.logic.OnDriverOrderLogic;
import renren.frame.com.yjt.utils.CommonUtil;

public class DriverOrderAdapter extends LBaseAdapter<OrderBean,DriverOrderAdapter.MViewHolder> {

    /**
     * Click target for all row actions. It stays null with the one-argument constructor, and each
     * listener checks for null, so clicks then do nothing.
     */
    private OnDriverOrderLogic mButtonLogic;
    private Context _context;
    public Boolean getEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag and does not rebind, so rows already on screen keep their old buttons
     * until the list redraws them.
     */
    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    /**
     * Defaults to true, so the receive, return, pick-up and review actions are offered unless
     * setEdit(false) is called.
     */
    private Boolean isEdit = true;


    public DriverOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Chains to the one-argument constructor so the base adapter is set up before the callback is
     * stored.
     */
    public DriverOrderAdapter(Context context,OnDriverOrderLogic buttonLogic) {
        this(context);
        _context = context;
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, OrderBean data, int position) {


        // The order_no view shows the owner's area name after a fixed owner label.
        holder.order_no.setText("货主:" + data.getOwner_app_area_name());
        holder.consigner_name.setText( data.getConsigner_name());
        holder.consignee_name.setText( data.getConsignee_name());
        holder.consigner_phone.setText( data.getConsigner_tel());
        holder.consignee_phone.setText( data.getConsignee_tel());

        String goodsName = CommonUtil.StringValueOf(data.getGoods_name());
        // Names of at most five characters get two spaces on each side, so Steel is shown as '
        // Steel  '; longer names are shown unchanged.
        if(goodsName.length() <= 5) {
            holder.goods_name.setText("  " + data.getGoods_name() + "  ");
        }else{
            holder.goods_name.setText( data.getGoods_name());
        }
        holder.create_date.setText(data.getCreate_date());
        holder.consigner_address.setText(data.getConsigner_address());
        holder.consignee_address.setText(data.getConsignee_address());
        holder.consignee_phone.setText(data.getConsignee_tel());
        holder.amount.setText("¥ " + data.getAmount());
        holder.order_status.setText(data.getActive_code_name());

        // activeCode must not be null, because equals is called on it here and again in
        // state4setButton.
        String activeCode = data.getActive_code();
        // The contact blocks are hidden for A01/B01 orders and shown again when a recycled row
        // holds another order.
        if(activeCode.equals("A01") || activeCode.equals("B01")){
            holder.consigner_info.setVisibility(View.GONE);
            holder.consignee_info.setVisibility(View.GONE);
        }else{
            holder.consigner_info.setVisibility(View.VISIBLE);
            holder.consignee_info.setVisibility(View.VISIBLE);
        }
        state4setButton(holder.flowLayout,data);

        // The numbers are copied into final locals so the anonymous listeners below capture this
        // row's values.
        final String consignerTel = data.getConsigner_tel();
        final String consigneeTel = data.getConsignee_tel();
        // Listeners are set on every bind and replace the ones a recycled row held, so a tap
        // always refers to the order currently shown.
        holder.consigner_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onCallPhone(consignerTel);
                }
            }
        });
        holder.consignee_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onCallPhone(consigneeTel);
                }
            }
        });

        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onShowMap(data);
                }
            }
        });
    }

    /**
     * Builds the button strip from the status code. The log button always comes first, and the
     * others follow in the order of the checks below. For example, A04 with editing on gives log,
     * return and pick-up; B01 gives log, receive and return; A10 gives log, sign view and score
     * view whatever isEdit is.
     */
    private void state4setButton(FlowLayout v, final OrderBean data) {

        // Removes the buttons left by the order this recycled row showed before, so buttons do not
        // pile up across binds.
        v.removeAllViews();
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        String activeCode = data.getActive_code();

        TextView view =  CommonUtil.commonXml(lp,v,"订单日志",getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onViewOrderLog(data);
                }
            }
        });

        // Receive is offered for A03 and B01 only, and only while editing is allowed.
        if(activeCode.equals("A03") || activeCode.equals("B01") ) {

            if(isEdit) {
                TextView update = CommonUtil.commonXml(lp, v, "接单", getContext());
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonLogic != null) {
                            mButtonLogic.onReceive(data);
                        }
                    }
                });
            }
        }

        // Return is offered for A03, A04, B01 and B02, so A03 and B01 rows show both receive and
        // return.
        if(activeCode.equals("A03") || activeCode.equals("A04") || activeCode.equals("B01")  || activeCode.equals("B02")) {
            if(isEdit) {
                TextView update = CommonUtil.commonXml(lp, v, "退单", getContext());
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonLogic != null) {
                            mButtonLogic.onReturn(data);
                        }
                    }
                });
            }
        }

        if(activeCode.equals("A04") || activeCode.equals("B02")){

            // Unlike the other status buttons, pick-up is added even when isEdit is false. In that
            // case it gets no click listener, so it is visible but does nothing.
            TextView update = CommonUtil.commonXml(lp,v,"提货",getContext());
            if(isEdit) {
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonLogic != null) {
                            mButtonLogic.onPickUp(data);
                        }
                    }
                });
            }
        }

        // Review covers A08, A09, B06 and B07 and, like receive and return, appears only while
        // editing.
        if(activeCode.equals("A08") || activeCode.equals("A09") || activeCode.equals("B06") || activeCode.equals("B07")) {
            if(isEdit) {
                TextView update = CommonUtil.commonXml(lp, v, "评价", getContext());
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonLogic != null) {
                            mButtonLogic.onJudge(data);
                        }
                    }
                });
            }
        }

        // A10 and B08 rows get two view-only buttons, one for the sign file and one for the score,
        // whatever isEdit is.
        if(activeCode.equals("A10") || activeCode.equals("B08")){
            TextView update = CommonUtil.commonXml(lp,v,"签收查看",getContext());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mButtonLogic != null){
                        mButtonLogic.onViewSignFile(data);
                    }
                }
            });

            TextView update1 = CommonUtil.commonXml(lp,v,"评价查看",getContext());
            update1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mButtonLogic != null){
                        mButtonLogic.onViewScore(data);
                    }
                }
            });
        }

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_driver_order_source, null));
    }


    class MViewHolder extends LBaseAdapter.ViewHolder {


        private final TextView order_no;
        private final TextView consigner_name;
        private final TextView goods_name;
        private final TextView create_date;
        private final TextView consigner_address;
        private final TextView consignee_address;
        private final TextView amount;
        private final TextView order_status;
        private final FlowLayout flowLayout;
        private final TextView consignee_name;
        private final TextView consignee_phone;
        private final TextView consigner_phone;
        private final RelativeLayout consigner_info;
        private final RelativeLayout consignee_info;
        private final TextView map;


        /**
         * Resolves all fifteen child views once per inflated row. The layout must supply each id,
         * with consigner_info and consignee_info as RelativeLayout and flowLayout as a FlowLayout.
         */
        public MViewHolder(View convertView) {
            super(convertView);
            order_no = (TextView) get(R.id.order_no);
            consigner_name = (TextView) get(R.id.consigner_name);
            goods_name = (TextView) get(R.id.goods_name);
            create_date = (TextView) get(R.id.create_date);
            consigner_address = (TextView) get(R.id.consigner_address);
            consignee_address = (TextView) get(R.id.consignee_address);
            amount = (TextView) get(R.id.amount);
            order_status = (TextView) get(R.id.order_status);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
            consignee_name = (TextView) get(R.id.consignee_name);
            consignee_phone = (TextView) get(R.id.consignee_phone);
            consigner_phone = (TextView) get(R.id.consigner_phone);
            consigner_info = (RelativeLayout)get(R.id.consigner_info);
            consignee_info  = (RelativeLayout)get(R.id.consignee_info);
            map = (TextView)get(R.id.map);
        }
    }


}
