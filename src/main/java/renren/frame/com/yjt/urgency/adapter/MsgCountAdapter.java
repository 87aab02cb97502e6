package renren.frame.com.yjt.urgency.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.entity.NoReadGroupBean;

/**
 * Adapter for unread counts grouped by message type, with a type icon and today's date.
 */
public class MsgCountAdapter extends LBaseAdapter<NoReadGroupBean, MsgCountAdapter.MViewHolder> {

    /**
     * The format yields dates like 2000-01-02. This instance belongs to the adapter and is used
     * only from bind calls.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MsgCountAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, NoReadGroupBean data, int position) {


        String count = data.getCount1();
        String msg_type = data.getMsg_type();
        String msg_type_text = data.getMsg_type_text();

        // The warning image is hidden only when count is exactly "0". Any other string shows it.
        holder.tv_message.setText(count + "");
        holder.tv_msg_type.setText(data.getMsg_type_text());
        if (count.equals("0")) {
            holder.image_warn.setVisibility(View.GONE);
        } else {
            holder.image_warn.setVisibility(View.VISIBLE);
        }

        //设置当前时间
        String nowDate = dateFormat.format(new Date());
        holder.tv_time.setText(nowDate);


        // These defaults apply to unknown types. The file names here have no "2" suffix, unlike
        // the icons in the management list, while the fallback resources are the same.
        String img = "emer_home_message.png";
        int resource = R.mipmap.emer_home_message2;
        if (msg_type.equals("1")) {
            img = "emer_home_weather.png";
            resource = R.mipmap.emer_home_weather2;
        } else if (msg_type.equals("2")) {
            img = "emer_home_message.png";
            resource = R.mipmap.emer_home_message2;
        } else if (msg_type.equals("3")) {
            img = "emer_home_task.png";
            resource = R.mipmap.emer_home_task2;
        } else if (msg_type.equals("4")) {
            img = "emer_home_rescue.png";
            resource = R.mipmap.emer_home_rescue2;
        }

        // The icon comes from external storage. If that fails, the bundled resource for the type
        // is shown.
        File file = new File(Environment.getExternalStorageDirectory(), img);

        Glide.with(getContext()).load(file)
                .error(resource)//显示错误
                .placeholder(R.mipmap.timg)//占位图
                .dontAnimate()//加载的图片不执行动画
                .centerCrop()
                .dontTransform()
                .into(holder.image_fh);


    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_msg_count_adapter, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        final ImageView image_fh = get(R.id.image_fh);
        final TextView tv_msg_type = get(R.id.tv_msg_type);
        final TextView tv_time = get(R.id.tv_time);
        final TextView tv_message = get(R.id.tv_message);
        final ImageView image_warn = get(R.id.image_warn);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
