/*
 * Shows a list of Baidu map PoiInfo results, with one row per point built from
 * select_address_item: the point's name as the title and its address as the subtitle. LBaseAdapter
 * calls createViewHolder to inflate a row and bindViewHolder to fill it, and the holder looks up
 * its views once, when it is built.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;

public class SelectAddressAdapter extends LBaseAdapter<PoiInfo,SelectAddressAdapter.MViewHolder> {
    public SelectAddressAdapter(Context context) {
        super(context);
    }

    @Override

    public void bindViewHolder(MViewHolder holder, PoiInfo data, final int position) {
        // Both texts are set on every bind, so a reused row never keeps the previous point's name
        // or address.
        holder.address_title.setText(data.name);
        holder.address_subtitle.setText(data.address);

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {

        // The row is inflated with a null root, so its layout params from XML are not resolved
        // against a parent. The parent argument is not used here.
        return new MViewHolder(View.inflate(getContext(), R.layout.select_address_item,null));
    }

    /**
     * Field initializers run only after super(convertView) has returned, so each get(...) call
     * comes after the superclass has received the row view.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final ImageView img =get(R.id.img);
        private final TextView address_title =get(R.id.address_title);
        private final TextView address_subtitle =get(R.id.address_subtitle);
        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
