/*
 * Shows goods source types as rows with a name and an icon, and highlights one selected row.
 * bindViewHolder starts a Glide load when the bean has an image path, then colors the row
 * background by comparing its position with currentSelection. setSelection stores a new position
 * and redraws the whole list, which also clears the old highlight.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.GoodsSourceTypeBean;
import renren.frame.com.yjt.utils.CommonUtil;

/*
 *
 *
 * 货源类型适配器
 *
 *
 * */
public class GoodsSourceTypeAdapter extends LBaseAdapter<GoodsSourceTypeBean, GoodsSourceTypeAdapter.MViewHolder> {
    /**
     * -1 matches no row position, so nothing is highlighted until setSelection is called.
     */
    private int currentSelection = -1;

    public GoodsSourceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, GoodsSourceTypeBean entity, int position) {
        holder.textview_common.setText(entity.getName());
        String path = CommonUtil.StringValueOf(entity.getImg_path());
        // With an empty path no load is started, and the image view is left as it was.
        if (!path.equals("")) {
            // Decodes to a bitmap, caches on disk with DiskCacheStrategy.ALL, and shows
            // R.mipmap.timg if loading fails.
            Glide.with(getContext())
                    .load("https://203.0.113.1/" + path)
                    .asBitmap()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.mipmap.timg)
                    .into(holder.image_common);
        }

        Resources resource = getContext().getResources();
        // Every bind sets one of the two colors, so a recycled row never keeps a stale highlight.
        if (currentSelection == position) {
            holder.common_item.setBackgroundColor(resource.getColor(R.color.gray_line));
        } else {
            holder.common_item.setBackgroundColor(resource.getColor(R.color.white_text));
        }
    }

    //设置选中位置
    public void setSelection(int pos) {
        // notifyDataSetChanged rebinds the visible rows. For example, with row 2 selected,
        // setSelection(5) turns row 2 white and row 5 gray, and setSelection(-1) clears all
        // highlights.
        this.currentSelection = pos;
        this.notifyDataSetChanged();
    }

    //获取选中位置
    public int getSelection() {
        // Returns -1 until a row has been chosen.
        return this.currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_common_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView textview_common;
        private final ImageView image_common;
        private final RelativeLayout common_item;

        public MViewHolder(View convertView) {
            super(convertView);
            textview_common = (TextView) get(R.id.textview_common);
            image_common = (ImageView) get(R.id.image_common);
            common_item = (RelativeLayout) get(R.id.common_item);
        }
    }
}
