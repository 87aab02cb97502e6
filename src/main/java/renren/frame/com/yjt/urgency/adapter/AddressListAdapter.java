package renren.frame.com.yjt.urgency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.entity.AddressListBean;
import renren.frame.com.yjt.utils.CommonUtil;

/**
 * Adapter for the address list: each row shows a user's nickname, phone number and avatar.
 */
public class AddressListAdapter extends LBaseAdapter<AddressListBean, AddressListAdapter.MViewHolder> {

    public AddressListAdapter(Context context) {
        super(context);
    }


    /**
     * The nickname is set as returned. The phone and image path go through
     * CommonUtil.StringValueOf before use.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, AddressListBean data, int position) {
        String userName = data.getUser_nickname();
        String userPhone = CommonUtil.StringValueOf(data.getUser_phone());

        holder.tv_user_name.setText(userName);//(昵称)
        holder.tv_user_phone.setText(userPhone);//手机
        String img = CommonUtil.StringValueOf(data.getUser_img());

        // An empty image path starts no Glide request; the row drops any load still pending for
        // it and shows the default picture instead of what an earlier bind left in it.
        if (!img.equals("")) {
            // The stored image path is appended to a fixed host prefix. The error drawable is used
            // if that URL fails to load.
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

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.emer_adapter_address_list_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        final TextView tv_user_name = get(R.id.tv_user_name);
        final TextView tv_user_phone = get(R.id.tv_user_phone);
        final ImageView iv_user_image = get(R.id.iv_user_image);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
