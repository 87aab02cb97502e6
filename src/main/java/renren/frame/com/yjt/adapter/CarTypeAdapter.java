/*
 * Lists car types, each with a name, an optional image and a background that marks the selected
 * position. setSelection stores a position and triggers a full rebind. During that rebind,
 * bindViewHolder compares each row's position with the stored one to pick the background colour.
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
import renren.frame.com.yjt.entity.CarTypeBean;
import renren.frame.com.yjt.utils.CommonUtil;

public class CarTypeAdapter extends LBaseAdapter<CarTypeBean,CarTypeAdapter.MViewHolder> {
    public CarTypeAdapter(Context context) {
        super(context);
    }
    @Override
    public void bindViewHolder(MViewHolder holder, CarTypeBean data, int position) {

        holder.textview_common.setText(data.getName());

        // An image loads only when the bean has a non-empty path, which is appended to a fixed
        // server base URL; the error drawable is shown if the download or decode fails.
        String imgPath = CommonUtil.StringValueOf(data.getImage_path());
        if(!imgPath.equals("")) {
            // Decodes as a still bitmap with no fade-in animation, and keeps both the downloaded
            // and the resized image in the disk cache.
            Glide.with(getContext())
                    .load("https://203.0.113.10/" + imgPath)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.mipmap.timg)
                    .into(holder.image_common);
        }

        Resources resource = getContext().getResources();
        // The else branch resets the colour as well, because a recycled row may still carry the
        // highlight; with currentSelection 2, row 2 is grey and rows 0, 1 and 3 are white.
        if(currentSelection == position){
            holder.common_item.setBackgroundColor(resource.getColor(R.color.gray_line));
        }else{
            holder.common_item.setBackgroundColor(resource.getColor(R.color.white_text));
        }
    }

    /**
     * -1 matches no row position, so nothing is highlighted until setSelection is called.
     */
    private int currentSelection = -1;
    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }
    public int getSelection() {
        return currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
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
