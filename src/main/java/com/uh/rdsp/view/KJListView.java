/*
 * A list with a text header row and a text footer row. A downward drag that starts with the first
 * row visible shows a release hint once it passes PULL_DISTANCE, and releasing past that point
 * starts a refresh. Tapping the footer, or scrolling to rest with the last row visible, goes
 * through loadMore. loadMore won't run while refreshing or loading is set or once hasMore is
 * false, so the owner must call stopRefreshData after each request to clear these flags.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top and loads more when scrolled to its end.
 * The owner answers onRefresh/onLoadMore and then calls stopRefreshData(state): 1 while more
 * pages may follow, -1 after the last one.
 */
public class KJListView extends ListView implements AbsListView.OnScrollListener {

    public interface KJListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pixels of downward drag, measured from the touch-down point, needed before a release starts
     * a refresh.
     */
    private static final int PULL_DISTANCE = 120;

    private final TextView header;
    private final TextView footer;
    private KJListViewListener listener;
    private boolean pullLoadEnable;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime = "";
    /**
     * Y of the touch-down when the gesture began with the top row visible; -1 means this gesture
     * can't pull to refresh.
     */
    private float downY = -1;

    public KJListView(Context context) {
        this(context, null);
    }

    public KJListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = line(context);
        footer = line(context);
        // The header and footer are added as rows that can't be selected and stay GONE until
        // needed.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        footer.setOnClickListener(v -> loadMore());
        // Calls super because the list is registered as its own scroll listener, and
        // onScrollStateChanged drives load-more.
        super.setOnScrollListener(this);
    }

    private static TextView line(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void setKJListViewListener(KJListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setText("加载更多");
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    /** Shows the refreshing header and asks the owner for the first page. */
    public void startRefresh() {
        startRefreshNotCallOnRefresh();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Shows the refreshing header only. */
    public void startRefreshNotCallOnRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
    }

    /** Ends refreshing and loading; state -1 means no more pages. */
    public void stopRefreshData(int state) {
        refreshing = false;
        loading = false;
        // Any state other than -1 counts as more pages, so 1 and 0 both allow loading again.
        hasMore = state != -1;
        header.setVisibility(GONE);
        // The footer text only changes when load-more is on, because the footer is hidden
        // otherwise.
        if (pullLoadEnable) {
            footer.setText(hasMore ? "加载更多" : "没有更多了");
        }
    }

    private void loadMore() {
        // Needs all five conditions: load-more on, more pages, no load or refresh running, and a
        // listener. A footer tap during a request therefore does nothing.
        if (pullLoadEnable && hasMore && !loading && !refreshing && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Position 0 is the header row, so only a gesture that starts at the very top can
                // refresh.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && !refreshing && ev.getY() - downY > PULL_DISTANCE) {
                    header.setText("松开刷新  最近更新: " + refreshTime);
                    header.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // For example, down at y 100 and up at y 250 gives 150 > 120 and refreshes; up at
                // y 200 gives 100 and only hides the hint.
                if (downY >= 0 && !refreshing && ev.getY() - downY > PULL_DISTANCE) {
                    startRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The list still scrolls as usual; the pull only changes the header's text and visibility
        // and never moves the rows.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so this fires when the footer is the last
        // visible row.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
