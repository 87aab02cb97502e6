/*
 * Lists saved cash-out accounts and gives each row edit and delete buttons. bindViewHolder fills
 * the name, bank, type and account-number fields. It then calls state4setButton, which rebuilds
 * the row's FlowLayout of buttons. Each button click hands that row's CashAccountBean to the
 * OnCashAccountLogic passed to the constructor.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CashAccountBean;
import renren.frame.com.yjt.logic.OnCashAccountLogic;
import renren.frame.com.yjt.utils.CommonUtil;

public class CashBankAdapter extends LBaseAdapter<CashAccountBean,CashBankAdapter.MViewHolder> {

    /**
     * Receives the edit and delete clicks; it may be null, and then the buttons do nothing.
     */
    private OnCashAccountLogic mButtonLogic;
    public CashBankAdapter(Context context,OnCashAccountLogic buttonLogic) {
        super(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, CashAccountBean data, int position) {

        holder.account_name.setText(data.getAccount_name());
        holder.bank_name.setText( data.getBank_name());
        holder.account_type.setText(data.getAccount_type_text());
        // The number gets a fixed account-number label in front, so 12345 is shown as 账号:12345.
        holder.account_number.setText("账号:" + data.getAccount_number());

        state4setButton(holder.flowLayout,data);
    }

    /**
     * Selected position, -1 when none; setSelection changes it and then rebinds every visible row.
     */
    private int currentSelection = -1;
    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }
    public int getSelection() {
        return currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_cash_bank, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {

        private final TextView account_name;
        private final TextView bank_name;
        private final TextView account_type;
        private final TextView account_number;
        private final FlowLayout flowLayout;
        public MViewHolder(View convertView) {
            super(convertView);
            account_name = (TextView) get(R.id.account_name);
            bank_name = (TextView) get(R.id.bank_name);
            account_type = (TextView) get(R.id.account_type);
            account_number = (TextView) get(R.id.account_number);
            flowLayout = (FlowLayout) get(R.id.flowLayout);

        }
    }

    /**
     * The layout is cleared first because a recycled row still holds the buttons of the account it
     * showed before; without this, every rebind would add two more buttons.
     */
    private void state4setButton(FlowLayout v, final CashAccountBean data) {

        v.removeAllViews();
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The edit button (修改) is created before the delete button (删除), and both clicks pass the
        // account bound to this row, captured through the final data parameter.
        TextView update = CommonUtil.commonXml(lp,v,"修改",getContext());
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onUpdate(data);
                }
            }
        });

        TextView delete = CommonUtil.commonXml(lp,v,"删除",getContext());
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mButtonLogic != null){
                    mButtonLogic.onDelete(data);
                }
            }
        });
    }

}
