/*
 * Shows cash withdrawal records: for each CashRecordBean, bindViewHolder writes the bank name,
 * status text, account number, amount and creation date into text views that MViewHolder looks up
 * once per inflated row.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CashRecordBean;

public class CashRecordAdapter extends LBaseAdapter<CashRecordBean,CashRecordAdapter.MViewHolder> {


    public CashRecordAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindViewHolder(MViewHolder holder, CashRecordBean data, int position) {

        holder.tv_bank_name.setText(data.getBank_name());
        // Status, account number and amount each get a fixed label in front of the value, so an
        // amount of 100 is shown as 提现金额:100.
        holder.audit_flag.setText("当前状态:" + data.getCash_status_text());
        holder.tv_account_number.setText("银行账号:" + data.getAccount_number());
        holder.amount.setText("提现金额:" + data.getCash_amount());
        holder.create_date.setText(data.getCreate_date());

    }

    /**
     * Selected position, with -1 meaning none; setSelection stores it and asks the list to rebind
     * every visible row.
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
        // Each row comes from the adapter_cash_record layout, which must contain the five ids that
        // MViewHolder reads.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_cash_record, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {

        private final TextView tv_bank_name;
        private final TextView audit_flag;
        private final TextView tv_account_number;
        private final TextView amount;
        private final TextView create_date;
        public MViewHolder(View convertView) {
            super(convertView);
            tv_bank_name = (TextView) get(R.id.tv_bank_name);
            audit_flag = (TextView) get(R.id.audit_flag);
            tv_account_number = (TextView) get(R.id.tv_account_number);
            amount = (TextView) get(R.id.amount);
            create_date = (TextView) get(R.id.create_date);

        }
    }




}
