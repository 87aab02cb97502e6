/*
 * Shows push messages, each row with date, shortened title, type text, a level badge, a read state
 * and a type icon. The icon is loaded with Glide from an image file in the external storage root;
 * if that load fails, a bundled drawable matching the message type is shown instead. Every
 * visibility is set on each bind, so reused rows pick up the current message's state.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;

import java.io.File;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.utils.CommonUtil;

public class PushMessageAdapter extends LBaseAdapter<PushMessageBean, PushMessageAdapter.MViewHolder> {

    public PushMessageAdapter(Context context) {
        super(context);
    }

    /**
     * Reads each field through CommonUtil.StringValueOf before comparing or showing it.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, PushMessageBean data, int position) {

        String auditDate = CommonUtil.StringValueOf(data.getAudit_date());
        holder.tv_date.setText(auditDate);

        String title = CommonUtil.StringValueOf(data.getTitle());

        // Titles longer than eight characters keep their first seven plus "...", e.g. a
        // ten-character title shows seven characters and the dots. A title of exactly eight
        // characters is shown whole.
        if (title.length() > 8) {
            title = title.substring(0, 7) + "...";
        }

        holder.tv_title.setText(title);

        String msgTypeText = CommonUtil.StringValueOf(data.getMsg_type_text());

        // Read flag "1" shows the first layout and hides the second. Every other value, including
        // empty, does the opposite.
        if(CommonUtil.StringValueOf(data.getRead_flag()).equals("1")){
            holder.ll_read_1.setVisibility(View.VISIBLE);
            holder.ll_read_2.setVisibility(View.GONE);
        }else{
            holder.ll_read_1.setVisibility(View.GONE);
            holder.ll_read_2.setVisibility(View.VISIBLE);
        }

        holder.tv_msg_type.setText(msgTypeText);

        String msgLevel = CommonUtil.StringValueOf(data.getMsg_level());

        // The level badge is hidden first and shown again only for level "1", so a reused row
        // never keeps a badge from its previous message.
        holder.tv_msg_level.setVisibility(View.GONE);

        if(msgLevel.equals("1")){
            holder.tv_msg_level.setVisibility(View.VISIBLE);
        }

        String msgType = CommonUtil.StringValueOf(data.getMsg_type());

        // Defaults for any other message type: this file name on external storage and the message
        // drawable as fallback.
        String img = "emer_home_message.png";
        int resource = R.mipmap.emer_home_message2;
        //1天气预报 2 系统通知 3 任务通知 4 救援预案
        if(msgType.equals("1")){
            img = "emer_home_weather2.png";
            resource = R.mipmap.emer_home_weather2;
        }else if(msgType.equals("2")){
            img = "emer_home_message2.png";
            resource = R.mipmap.emer_home_message2;
        }else if(msgType.equals("3")){
            img = "emer_home_task2.png";
            resource = R.mipmap.emer_home_task2;
        }else if(msgType.equals("4")){
            img = "emer_home_rescue2.png";
            resource = R.mipmap.emer_home_rescue2;
        }

        // The file is looked up by that name directly in the external storage root.
        File file=new  File(Environment.getExternalStorageDirectory(),img);

        // If the file cannot be loaded, the type drawable chosen above appears; timg shows while
        // loading.
        Glide.with(getContext()).load(file)
                .error(resource)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()   //对高或宽进行处理 保持居中
                .dontTransform()
                .into(holder.iv_img);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflates the push-message row layout for each new holder.
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_adapter_push_message_item, null));
    }


    /**
     * Holds the title, date, type, level, both read-state layouts and the icon view.
     */
    class MViewHolder extends ViewHolder {

        final TextView tv_title;
        final TextView tv_date;
        final TextView tv_msg_type;
        final TextView tv_msg_level;
        final LinearLayout ll_read_1;
        final LinearLayout ll_read_2;
        final ImageView iv_img;


        /**
         * Each view is found by id once, when the row is created.
         */
        public MViewHolder(View convertView) {
            super(convertView);

            tv_title = (TextView) get(R.id.tv_title);
	        tv_date = (TextView) get(R.id.tv_date);
            tv_msg_type = (TextView) get(R.id.tv_msg_type);
            tv_msg_level = (TextView) get(R.id.tv_msg_level);
            ll_read_1 = (LinearLayout) get(R.id.ll_read_1);
	        ll_read_2 = (LinearLayout) get(R.id.ll_read_2);
            iv_img = (ImageView) get(R.id.iv_img);

        }
    }

}
