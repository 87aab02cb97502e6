/*
 * Shows invited friends as rows with a phone number, a date and a registration state. Each row has
 * a delete button wired to an OnInventFriendLogic callback. bindViewHolder writes the text fields,
 * then state4setButton rebuilds the button area. The delete tap does nothing when no callback was
 * given.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import frame.dev.view.adapters.LBaseAdapter;
import frame.dev.view.common.fulllist.FlowLayout;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.InventFriendBean;
import renren.frame.com.yjt.logic.OnInventFriendLogic;
import renren.frame.com.yjt.utils.CommonUtil;

/*
 *
 *
 *
 * 推荐好友适配器
 *
 * */
public class InventFriendAdapter extends LBaseAdapter<InventFriendBean, InventFriendAdapter.MViewHolder> {
    /**
     * Null when the one-argument constructor is used; the delete listener checks it before
     * calling.
     */
    private OnInventFriendLogic mButtonLogic = null;

    public InventFriendAdapter(Context context) {
        super(context);
    }

    /**
     * Chains to the context constructor before storing the callback.
     */
    public InventFriendAdapter(Context context, OnInventFriendLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final InventFriendBean entity, int position) {
        holder.to_user_phone.setText(entity.getTo_user_phone());
        holder.create_date.setText(entity.getCreate_date()); //电话、时间

        // Only "1" shows the registered label. Any other value clears the view, so a recycled row
        // shows nothing from its previous record.
        String status = CommonUtil.StringValueOf(entity.getRegister_flag());
        if (status.equals("1")) {
            holder.register_flag.setText("已注册");
        } else {
            holder.register_flag.setText("");
        }

        // 设置按钮样式
        state4setButton(holder.flowLayout, entity);

    }

    // 设置按钮样式
    private void state4setButton(FlowLayout v, final InventFriendBean data) {
        // Cleared first because the holder is reused; otherwise each rebind would add another
        // delete button.
        v.removeAllViews();
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The delete button is added for every friend, whatever the registration state.
        TextView delete = CommonUtil.commonXml(lp, v, "删除", getContext());
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除
                if (mButtonLogic != null) {
                    // The callback receives the whole bean, not just an id.
                    mButtonLogic.onDelete(data);
                }
            }
        });
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_invent_friend, null));
    }

    /**
     * Looks up each child view once by id per inflated row.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView image_common;
        private final TextView to_user_phone;
        private final TextView create_date;
        private final TextView register_flag;
        private final FlowLayout flowLayout;

        public MViewHolder(View convertView) {
            super(convertView);

            image_common = (ImageView) get(R.id.image_common);
            to_user_phone = (TextView) get(R.id.to_user_phone);
            create_date = (TextView) get(R.id.create_date);
            register_flag = (TextView) get(R.id.register_flag);
            flowLayout = (FlowLayout) get(R.id.flowLayout);
        }
    }
}
