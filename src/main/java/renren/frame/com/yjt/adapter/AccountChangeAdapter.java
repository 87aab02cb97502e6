/*
 * Shows account change log entries in a list: the base adapter asks createViewHolder for a row
 * view and passes each UserAccountLogBean to bindViewHolder, which copies the entry's content,
 * amount and creation date into that row's text views.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.UserAccountLogBean;

public class AccountChangeAdapter extends LBaseAdapter<UserAccountLogBean,AccountChangeAdapter.MViewHolder> {


    public AccountChangeAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindViewHolder(MViewHolder holder, UserAccountLogBean data, int position) {


        holder.tv_content.setText(data.getChange_content());
        holder.score.setText(data.getAmount());
        holder.create_date.setText(data.getCreate_date());

    }

    /**
     * Selected row position; it starts at -1 so no row counts as selected until setSelection is
     * called.
     */
    private int currentSelection = -1;
    public void setSelection(int pos) {
        currentSelection = pos;
        // Asks the list to rebind every visible row once the stored selection has changed.
        notifyDataSetChanged();
    }
    public int getSelection() {
        return currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_score_change, null));
    }


    class MViewHolder extends LBaseAdapter.ViewHolder {


        private final TextView tv_content;
        private final TextView score;
        private final TextView create_date;

        public MViewHolder(View convertView) {
            super(convertView);
            // Each text view is looked up once per inflated row, so bindViewHolder can refill it
            // whenever the row is reused.
            tv_content = (TextView) get(R.id.tv_content);
            score = (TextView) get(R.id.score);
            create_date = (TextView) get(R.id.create_date);

        }
    }


}
