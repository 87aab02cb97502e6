/*
 * Shows sign-file images in a list, one image per row. A non-empty file path is joined to the
 * fixed base address and loaded with Glide. An empty path clears the row's image view so that
 * nothing from its earlier record remains.
 */
package renren.frame.com.yjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import frame.dev.view.adapters.LBaseAdapter;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.OrderSignBean;
import renren.frame.com.yjt.utils.CommonUtil;

public class OrderSignFileAdapter extends LBaseAdapter<OrderSignBean, OrderSignFileAdapter.MViewHolder> {

    public OrderSignFileAdapter(Context context) {
        super(context);
    }

    /**
     * Runs for every shown row; only the sign-file path of the record is used.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, OrderSignBean data, int posiotn) {

        // CommonUtil.StringValueOf turns the path into a string before it is compared with the
        // empty string.
        String imagePath = CommonUtil.StringValueOf(data.getSign_file());

        // If there is no file, a recycled row's earlier load is cleared along with its image.
        if (!imagePath.equals("")) {

            String url = "https://203.0.113.10/";
            // The path is appended as is to the base address, e.g. "sign/1.jpg" loads the base
            // followed by "sign/1.jpg".
            String image_url = url + imagePath;

            // fitCenter scales the whole image to fit in the view, not cropped as in the other
            // lists. timg shows while loading and header on failure.
            Glide.with(getContext()).load(image_url)
                    .error(R.mipmap.header)
                    .placeholder(R.mipmap.timg)
                    .dontAnimate()
                    .fitCenter()   //对高或宽进行处理 保持居中
                    .dontTransform()
                    .into(holder.image_sign_file);

        } else {
            Glide.clear(holder.image_sign_file);
            holder.image_sign_file.setImageDrawable(null);
        }

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflates the sign-file row layout for each new holder.
        return new MViewHolder(View.inflate(getContext(), R.layout.adapter_sign_file, null));
    }


    class MViewHolder extends ViewHolder {

        private final ImageView image_sign_file;


        /**
         * The single image view is looked up once per created row.
         */
        public MViewHolder(View convertView) {
            super(convertView);

            image_sign_file = (ImageView) get(R.id.image_sign_file);

        }
    }
}
