package renren.frame.com.yjt.urgency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.entity.AddressListBean;
import renren.frame.com.yjt.urgency.logic.OnUserSelectLogic;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * Adapter for picking users. Each row shows user details, a check or circle icon for the selection
 * state, and passes clicks to the logic layer.
 */
public class UserSelectAdapter extends LBaseAdapter<AddressListBean, UserSelectAdapter.MViewHolder> {
    private OnUserSelectLogic mButtonLogic; //逻辑处理层

    public UserSelectAdapter(Context context, OnUserSelectLogic logic) {
        super(context);
        mButtonLogic = logic;
    }


    @Override
    public void bindViewHolder(MViewHolder holder, final AddressListBean data, int position) {
        String userName = data.getUser_nickname();
        String userPhone = CommonUtil.StringValueOf(data.getUser_phone());

        holder.tv_user_name.setText(userName);
        holder.tv_user_phone.setText(userPhone);
        holder.tv_user_group.setText("(" + data.getGroup_name() + ")");

        String img = CommonUtil.StringValueOf(data.getUser_img());
        // With an empty image path no load is started; the row drops any pending load and shows
        // the default picture, not its earlier content.
        if (!img.equals("")) {
            Glide.with(getContext()).load("https://203.0.113.10/" + img)
                    .error(R.mipmap.emer_address_user)//显示错误
                    .placeholder(R.mipmap.timg)//占位图
                    .dontAnimate()//加载的图片不执行动画
                    .centerCrop()
                    .dontTransform()
                    .into(holder.iv_user_image);
        } else {
            Glide.clear(holder.iv_user_image);
            holder.iv_user_image.setImageResource(R.mipmap.emer_address_user);
        }

        // The icon reflects the bean's btnSelect value. This adapter never changes that value
        // itself, so the logic layer must update the bean and refresh the list for the icon to
        // change.
        if (data.getBtnSelect()) {
            holder.select_user.setImageResource(R.mipmap.emcheck2);
        } else {
            holder.select_user.setImageResource(R.mipmap.emcircle);
        }

        // A new listener is set on every bind, so a recycled row always reports its current bean.
        // A null logic makes the click do nothing.
        holder.ll_user_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonLogic != null) mButtonLogic.onSelectClick(data);
            }
        });

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_adapter_user_select_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        final TextView tv_user_name = get(R.id.tv_user_name);
        final TextView tv_user_phone = get(R.id.tv_user_phone);
        final ImageView iv_user_image = get(R.id.iv_user_image);

        final ImageView select_user = get(R.id.select_user);
        final TextView tv_user_group = get(R.id.tv_user_group);

        final LinearLayout ll_user_select = get(R.id.ll_user_select);


        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
