package frame.dev.view.common.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh over a ListView, with paging: when the list is scrolled to its last row and
 * load-more is on, OnLoadMoreListener is asked for the next page. setRefreshing(true) and a pull
 * both start again from the first page and turn load-more back on. A page counts as loaded once
 * setLoadResult is called for it; a load that ends with only setRefreshing(false) is asked again.
 */
public class ExSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(ExSwipeRefreshLayout view);
    }

    public interface OnLoadMoreListener {
        /**
         * @param currenPage number of the page to load
         */
        void onLoadMore(ExSwipeRefreshLayout view, int currenPage);
    }

    private final int pageSize = 10;
    private int initPageNum = 1;
    private int currentPage = 1;
    private boolean loadMore = true;
    private boolean loading = false;

    private ListView listView;
    private TextView footerText;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ExSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                if (onRefreshListener != null) onRefreshListener.onRefresh(ExSwipeRefreshLayout.this);
            }
        });
    }

    /**
     * Attaches the list: adds the paging footer and watches scrolling. Call before the listeners.
     */
    public void setup(ListView list) {
        listView = list;
        LinearLayout footer = new LinearLayout(getContext());
        footerText = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        footerText.setPadding(pad, pad, pad, pad);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.GRAY);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        list.addFooterView(footer, null, false);

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // onScroll also runs inside layout passes; the request is made after the pass.
                    removeCallbacks(loadNextPage);
                    post(loadNextPage);
                }
            }
        });
        // The list may sit below other views, so ask it directly whether it can still scroll up.
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return listView.canScrollVertically(-1);
            }
        });
    }

    /**
     * Number of the first page; a refresh starts again from it.
     */
    public void configInitPageNum(int pageNum) {
        initPageNum = pageNum;
        currentPage = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOnExRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * True while further pages may be asked for.
     */
    public boolean isLoadMore() {
        return loadMore;
    }

    /**
     * Reports the page just loaded: hasMore keeps paging on, false ends it and shows msg under the
     * list.
     */
    public void setLoadResult(boolean hasMore, String msg) {
        if (loading) {
            currentPage++;
            loading = false;
        }
        loadMore = hasMore;
        if (footerText == null) return;
        if (hasMore || dataCount() == 0) {
            footerText.setVisibility(View.GONE);
        } else {
            footerText.setText(msg);
            footerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true starts a reload from the first page; false ends whatever load is running.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            resetPaging();
        } else if (loading) {
            loading = false;
            if (footerText != null) footerText.setVisibility(View.GONE);
        }
        super.setRefreshing(refreshing);
    }

    private void resetPaging() {
        currentPage = initPageNum;
        loadMore = true;
        loading = false;
        if (footerText != null) footerText.setVisibility(View.GONE);
    }

    private final Runnable loadNextPage = new Runnable() {
        @Override
        public void run() {
            if (!loadMore || loading || isRefreshing() || onLoadMoreListener == null || dataCount() == 0) return;
            // The rows may have changed since the post (a reply came first): ask only while the end still shows.
            if (listView.getLastVisiblePosition() < listView.getCount() - 1) return;
            loading = true;
            footerText.setText("正在加载...");
            footerText.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore(ExSwipeRefreshLayout.this, currentPage + 1);
        }
    };

    private int dataCount() {
        if (listView == null) return 0;
        Adapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }
}
