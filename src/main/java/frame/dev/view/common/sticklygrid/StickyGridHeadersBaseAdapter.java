package frame.dev.view.common.sticklygrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter that reports its own sections: a header count plus, for each header, how many items
 * follow it. The grid can build section layout from these counts without header ids.
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

    /**
     * Get the number of headers in the adapter.
     *
     * @return The number of headers.
     */
    public abstract int getNumHeaders();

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
    public abstract View getHeaderView(int position, View convertView,
                                       ViewGroup parent);

    /**
     * Return the number of items in the section indexed by headerPosition
     */
    public abstract int getCountForHeader(int headerPosition);

}
