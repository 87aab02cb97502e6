package renren.frame.com.yjt.urgency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.entity.MessageRefBean;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * Adapter listing which users a message reached, with their phone, push date, read state and read
 * time.
 */
public class MessageRefAdapter extends LBaseAdapter<MessageRefBean, MessageRefAdapter.MViewHolder> {

    public MessageRefAdapter(Context context) {
        super(context);
    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_message_ref_list_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MessageRefBean data, int position) {
        // The phone is appended in parentheses only when it is not empty. For example, the
        // nickname "A" with phone "123" becomes "A(123)".
        String userName = data.getUser_nickname();
        String userPhone = CommonUtil.StringValueOf(data.getUser_phone());
        if (!userPhone.equals("")) {
            userName = userName + "(" + userPhone + ")";
        }

        holder.tv_user_name.setText(userName);

        String publishDate = CommonUtil.StringValueOf(data.getPush_date());
        // An empty push date hides the date view. Otherwise the date is shown with its label, and
        // the view is set back to visible for recycled rows.
        if (!publishDate.equals("")) {
            holder.tv_publish_date.setVisibility(View.VISIBLE);
            holder.tv_publish_date.setText("发布时间:" + publishDate);//发布时间
        } else {
            holder.tv_publish_date.setVisibility(View.GONE);
        }

        String read_flag = CommonUtil.StringValueOf(data.getRead_flag());
        // A read_flag of "1" shows the first marker. Any other value, including empty, shows the
        // second.
        if (read_flag.equals("1")) {
            holder.ll_audit_1.setVisibility(View.VISIBLE);
            holder.ll_audit_2.setVisibility(View.GONE);
        } else {
            holder.ll_audit_1.setVisibility(View.GONE);
            holder.ll_audit_2.setVisibility(View.VISIBLE);
        }

        //阅读时间
        String readDate = CommonUtil.StringValueOf(data.getRead_date());
        holder.tv_read_date.setText(readDate);

    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        final TextView tv_user_name = get(R.id.tv_user_name);
        final TextView tv_publish_date = get(R.id.tv_publish_date);

        final TextView tv_read_1 = get(R.id.tv_read_1);
        final TextView tv_read_2 = get(R.id.tv_read_2);
        final TextView tv_read_date = get(R.id.tv_read_date);
        final LinearLayout ll_audit_1 = get(R.id.ll_audit_1);//审核标记1
        final LinearLayout ll_audit_2 = get(R.id.ll_audit_2);//审核标记2


        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
