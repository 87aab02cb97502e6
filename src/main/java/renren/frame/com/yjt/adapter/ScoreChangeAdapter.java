/*
 * Lists score-change log entries, one row each with its operation type, its change in score and
 * its date. The adapter also stores a selected position that callers set and read through
 * setSelection and getSelection.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.UserScoreLogBean;

public class ScoreChangeAdapter extends LBaseAdapter<UserScoreLogBean, ScoreChangeAdapter.MViewHolder> {
    /**
     * The selected position; -1 until setSelection is called.
     */
    private int currentSelection = -1;

    public ScoreChangeAdapter(Context context) {
        super(context);
    }


    /**
     * The change is shown behind a fixed "+" sign, e.g. a change of 5 shows "+5".
     */
    @Override
    public void bindViewHolder(MViewHolder holder, UserScoreLogBean data, int position) {
        holder.tv_content.setText(data.getOpt_type());
        holder.score.setText("+"+data.getChange_score());
        holder.create_date.setText(data.getCreate_date());
    }


    /**
     * Stores the position, then calls notifyDataSetChanged so that the shown rows are bound again.
     */
    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the last position passed to setSelection, or -1 if none has been set.
     */
    public int getSelection() {
        return currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflates the score-change row layout for each new holder.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_score_change, null));
    }


    class MViewHolder extends ViewHolder {

        private final TextView tv_content;
        private final TextView score;
        private final TextView create_date;

        /**
         * The three text views are fetched by id once, when the row is created.
         */
        public MViewHolder(View convertView) {
            super(convertView);

            tv_content = (TextView) get(R.id.tv_content);
            score = (TextView) get(R.id.score);
            create_date = (TextView) get(R.id.create_date);
        }
    }

}
