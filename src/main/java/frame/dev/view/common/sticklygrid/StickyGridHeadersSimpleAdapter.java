package frame.dev.view.common.sticklygrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter whose sections come from header ids. Adjacent items that return the same header id share
 * one header, so ids must stay stable for a given position.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    /**
     * Get a View to display the header data at the specified position in the
     * set.
     *
     * @param position    The position of the header within the adapter's data set.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached
     *                    to.
     * @return A header View corresponding to the data at the specified position.
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get the id associated with the header at the specified position in the
     * set.
     *
     * @param position The position of the header within the adapter's data set.
     * @return The id of the header.
     */
    public long getHeaderId(int position);

}
