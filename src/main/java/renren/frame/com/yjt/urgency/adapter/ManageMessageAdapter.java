package renren.frame.com.yjt.urgency.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import java.io.File;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.urgency.entity.CommandBean;
import renren.frame.com.yjt.urgency.logic.OnMessageManageLogic;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * Adapter for the message management list. Each row shows dates, title, push scope, read counts
 * and type icon, plus action buttons built from the command list.
 */
public class ManageMessageAdapter extends LBaseAdapter<PushMessageBean, ManageMessageAdapter.MViewHolder> {
    private OnMessageManageLogic mButtonLogic; //逻辑处理层

    public ManageMessageAdapter(Context context, OnMessageManageLogic buttonLogic) {
        super(context);
        mButtonLogic = buttonLogic;
    }


    @Override
    public void bindViewHolder(MViewHolder holder, PushMessageBean data, int position) {
        // Each bean field is passed through CommonUtil.StringValueOf before it is compared or
        // displayed.
        String auditDate = CommonUtil.StringValueOf(data.getAudit_date());
        String createDate = CommonUtil.StringValueOf(data.getCreate_date());
        holder.tv_date.setText(auditDate);
        holder.tv_create_date.setText(createDate);
        String title = CommonUtil.StringValueOf(data.getTitle());
        // Titles longer than 8 characters become their first 7 characters plus "...". A
        // 10-character title shows as 7 characters and "...", while an 8-character title is shown
        // whole.
        if (title.length() > 8) {
            title = title.substring(0, 7) + "...";
        }


        holder.tv_title.setText(title);
        String msgTypeText = CommonUtil.StringValueOf(data.getMsg_type_text());
        String auditFlag = CommonUtil.StringValueOf(data.getAudit_flag());
        String push_flag = CommonUtil.StringValueOf(data.getPush_flag());
        String all_user_count = CommonUtil.StringValueOf(data.getAll_user_count());
        String read_user_count = CommonUtil.StringValueOf(data.getRead_user_count());

        // Any push_flag other than "1", "2" or "3" leaves the push scope label empty.
        String push_flag_name = "";
        if (push_flag.equals("1")) {
            push_flag_name = "全员";
        } else if (push_flag.equals("2")) {
            push_flag_name = "指定人员";
        } else if (push_flag.equals("3")) {
            push_flag_name = "指定分组";
        }
        holder.tv_push_flag.setText(push_flag_name);
        // Push and read counts are shown only when auditFlag is "1". Otherwise the text is cleared
        // so a recycled row does not keep old counts.
        if (auditFlag.equals("1")) {
            holder.tv_push_count.setText("推送" + all_user_count + "人,已读" + read_user_count + "人");
        } else {
            holder.tv_push_count.setText("");
        }


        // Exactly one of the two audit markers is visible. Setting both on every bind keeps
        // recycled rows consistent.
        if (auditFlag.equals("1")) {
            holder.ll_audit_1.setVisibility(View.VISIBLE);
            holder.ll_audit_2.setVisibility(View.GONE);
        } else {
            holder.ll_audit_1.setVisibility(View.GONE);
            holder.ll_audit_2.setVisibility(View.VISIBLE);
        }

        holder.tv_msg_type.setText(msgTypeText);

        String msgLevel = CommonUtil.StringValueOf(data.getMsg_level());
        // Hidden first, then shown only when msgLevel is "1", so every bind resets the flag.
        holder.tv_msg_level.setVisibility(View.GONE);
        if (msgLevel.equals("1")) {
            holder.tv_msg_level.setVisibility(View.VISIBLE);
        }


        //消息图标显示
        String msgType = CommonUtil.StringValueOf(data.getMsg_type());
        // These defaults apply when msgType is not "1" to "4". The file name and the fallback
        // resource are chosen together per type.
        int resource = R.mipmap.emer_home_message2;
        String img = "emer_home_message.png";
        if (msgType.equals("1")) {
            img = "emer_home_weather2.png";
            resource = R.mipmap.emer_home_weather2;
        } else if (msgType.equals("2")) {
            img = "emer_home_message2.png";
            resource = R.mipmap.emer_home_message2;
        } else if (msgType.equals("3")) {
            img = "emer_home_task2.png";
            resource = R.mipmap.emer_home_task2;
        } else if (msgType.equals("4")) {
            img = "emer_home_rescue2.png";
            resource = R.mipmap.emer_home_rescue2;
        }

        // The icon is read from a file in external storage. If that load fails, the bundled
        // resource for the same type is shown instead.
        File file = new File(Environment.getExternalStorageDirectory(), img);

        Glide.with(getContext()).load(file)
                .error(resource)//显示错误
                .placeholder(R.mipmap.timg)//占位图
                .dontAnimate()//加载的图片不执行动画
                .centerCrop()
                .dontTransform()
                .into(holder.iv_img);


        //各种按钮显示
        state4setButton(holder.flowLayout, data);

    }


    /**
     * 按纽
     */
    private void state4setButton(final FlowLayout v, final PushMessageBean bean) {
        // Old buttons are removed first. Otherwise a recycled row would pile up buttons from
        // earlier binds.
        v.removeAllViews();
        final FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

        // A null command list leaves the row with no buttons. Commands not matched below add
        // nothing.
        List<CommandBean> commands = bean.getCommand_list();
        if (commands != null) {
            // Buttons appear in the same order as the command list, one per recognised command.
            for (CommandBean commandBean : commands) {
                if (commandBean.getCommand().equals("message_update")) {
                    TextView tv = CommonUtil.commonXml(lp, v, commandBean.getCommand_text(), getContext(), R.layout.button_orange);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click passes the row's bean to the logic layer. A null logic
                            // makes the click do nothing.
                            if (mButtonLogic != null) mButtonLogic.onUpdate(bean);
                        }
                    });
                }

                if (commandBean.getCommand().equals("message_audit")) {
                    TextView tv = CommonUtil.commonXml(lp, v, commandBean.getCommand_text(), getContext(), R.layout.button_green);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mButtonLogic != null) mButtonLogic.onAudit(bean);
                        }
                    });
                }

                if (commandBean.getCommand().equals("message_delete")) {
                    TextView tv = CommonUtil.commonXml(lp, v, commandBean.getCommand_text(), getContext(), R.layout.button_red);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mButtonLogic != null) mButtonLogic.onDelete(bean);
                        }
                    });
                }

                if (commandBean.getCommand().equals("message_ref")) {
                    TextView tv = CommonUtil.commonXml(lp, v, commandBean.getCommand_text(), getContext(), R.layout.button_blue);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mButtonLogic != null) mButtonLogic.onReadRef(bean);
                        }
                    });
                }


            }
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_adapter_manage_message_item2, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        final TextView tv_title = get(R.id.tv_title);
        final TextView tv_date = get(R.id.tv_date);//发布时间
        final TextView tv_create_date = get(R.id.tv_create_date);//拟定时间
        final TextView tv_msg_type = get(R.id.tv_msg_type);//信息类型
        final TextView tv_msg_level = get(R.id.tv_msg_level);//紧急信息
        final LinearLayout ll_audit_1 = get(R.id.ll_audit_1);//审核标记1
        final LinearLayout ll_audit_2 = get(R.id.ll_audit_2);//审核标记2
        final ImageView iv_img = get(R.id.iv_img);//信息图标

        final TextView tv_push_flag = get(R.id.tv_push_flag);//推送人员
        final TextView tv_push_count = get(R.id.tv_push_count);//推送和阅读人数


        private final FlowLayout flowLayout = get(R.id.flowLayout);


        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
