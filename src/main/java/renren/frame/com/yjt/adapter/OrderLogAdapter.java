/*
 * Shows a list of order log entries, one per row. Each row holds the entry's date, its full area
 * name and its process name.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderLog;

public class OrderLogAdapter extends LBaseAdapter<OrderLog, OrderLogAdapter.MViewHolder> {

    public OrderLogAdapter(Context context) {
        super(context);
    }


    /**
     * Copies the three text fields of the entry straight into the row, with no formatting.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, OrderLog data, int position) {
      holder.create_date.setText(data.getCreate_date());
      holder.address.setText(data.getArea_full_name());
      holder.status.setText(data.getProcess_code_name());
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflates the order-log row layout for each new holder.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_order_log, null));
    }


    /**
     * Holds the three text views for date, address and status.
     */
    class MViewHolder extends ViewHolder {

        final TextView create_date;
        final TextView address;
        final TextView status;

        /**
         * The views are fetched by id once, when the row is created.
         */
        public MViewHolder(View convertView) {
            super(convertView);

            create_date = (TextView) get(R.id.create_date);
            address = (TextView) get(R.id.address);
            status = (TextView) get(R.id.status);
        }
    }

}
