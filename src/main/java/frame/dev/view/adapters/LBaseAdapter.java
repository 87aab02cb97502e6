package frame.dev.view.adapters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T. Rows are created by createViewHolder, kept in the row view's tag
 * for reuse, and filled by bindViewHolder.
 */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {
    private final Context context;
    private final List<T> dataSource = new ArrayList<>();

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the rows with data.
     */
    public void setDataSource(List<T> data) {
        setDataSource(data, true);
    }

    /**
     * replace true clears the rows first, false appends data to them. A null list adds nothing.
     */
    public void setDataSource(List<T> data, boolean replace) {
        if (replace) dataSource.clear();
        if (data != null) dataSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public T getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(parent, position);
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    protected abstract VH createViewHolder(ViewGroup parent, int position);

    public abstract void bindViewHolder(VH holder, T data, int position);

    /**
     * Holds one row view and caches the child views looked up by id.
     */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V get(@IdRes int id) {
            View v = views.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }
    }
}
