/*
 * Shows the user's booking history in a paged pull-to-refresh list and opens order details for
 * qualifying entries. onRefresh resets pageNo to 1 and onLoadMore increments it; both then call
 * loadData, which posts the stored user id and page. The response handler replaces or extends the
 * shared orders list that backs the adapter and sets loadState from the server's page counters.
 * The finally block stops the list's indicator with that state and swaps between the list and the
 * empty layout.
 */
package com.uh.rdsp.home.bookingorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderOtherAdapter1_5;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 历史记录
 */
public class FragmentHistory extends BaseFragment implements View.OnClickListener, KJListViewListener {

    KJListView listView;
    BookingOrderOtherAdapter1_5 adapter;
    /**
     * Formats the last-refresh label as hour:minute, e.g. 14:05.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Same list instance the adapter was built on. It is cleared and appended in place and never
     * reassigned, so notifyDataSetChanged sees the changes.
     */
    final List<BookingOrderMain1_5.BookOrderListBean1_5> orders = new ArrayList<>();
    LinearLayout emptyLayout;
    /**
     * 1-based page index sent to the server. It is stepped back after a failed load-more so the
     * same page is asked for again.
     */
    int pageNo = 1;
    private List<BaseTask> taskList = new ArrayList<>();
    /**
     * Passed to stopRefreshData: 1 while more pages remain, -1 once the last page has arrived.
     */
    int loadState = 1;
    private static final String logTag = FragmentHistory.class.getSimpleName();

    public static FragmentHistory newInstance() {
        return new FragmentHistory();
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#createView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#init(android.view.View, android.os.Bundle)
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // 数据为空展示看见
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptey);

        // 初始化listview
        listView = (KJListView) view.findViewById(R.id.booking_list_view);
        adapter = new BookingOrderOtherAdapter1_5(orders, getActivity());
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true); // 设置加载更多
        listView.setRefreshTime(timeFormat.format(new Date())); // 刷新时间
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#setAdapter()
     */
    @Override
    protected void setAdapter() {

    }

    /**
     * listView item的点击事件
     */
    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the parent's adapter by position rather than from
                // orders directly, and a null item is ignored.
                final BookingOrderMain1_5.BookOrderListBean1_5 item = (BookingOrderMain1_5.BookOrderListBean1_5) parent.getAdapter().getItem(position);
                if (item == null) return;
                // Only orders with paystatus 2 and paystate 3 or 11 open the detail screen, with
                // mode 2. Taps on any other order do nothing.
                if (item.getPaystatus() == 2 && (item.getPaystate() == 3 || item.getPaystate() == 11)) {
                    startActivity(BookOrderInfoActivity.CallIntent(getActivity(), item, 2));
                }
            }
        });
    }


    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Starts the list's refresh on every resume, so the history is reloaded whenever the user
        // comes back to this screen.
        listView.startRefresh();
    }

    @Override
    public void onDestroyView() {
        cancelAllAbsTask(taskList);
        super.onDestroyView();
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The retry button reloads the current pageNo without changing it.
            case R.id.retry:
                loadData();
                break;

            default:
                break;
        }
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.view.KJListView.KJListViewListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.view.KJListView.KJListViewListener#onLoadMore()
     */
    @Override
    public void onLoadMore() {
        pageNo += 1;
        loadData();
    }

    /**
     * 请求网络历史挂号数据
     */
    private void loadData() {
        // With no connection no request is made, and neither pageNo nor the list indicator is
        // touched here.
        if (isNetConnectedWithHint()) {
            // stop() is called before absBaseTask is replaced with a new request.
            stop();
            // The user id is read from shared preferences under "userid" and is null if nothing
            // was stored there.
            DebugLog.debug(logTag, JSONObjectUtil.BookinghistoryFormBodyJsons(mSharedPrefUtil.getString("userid", null), pageNo));
            absBaseTask = new AbsBaseTask(mContext, JSONObjectUtil.BookinghistoryFormBodyJsons(mSharedPrefUtil.getString("userid", null), pageNo), "https://booking.example/Agent_User/app/harsUserinfo/orderHistory", false) {

                @Override
                protected void onResponse(String result) throws Exception {
                    final BookingOrderMain1_5 bookingMain = new Gson().fromJson(result, BookingOrderMain1_5.class);

                    // Success needs code "1" and a non-null inner result list. Otherwise the
                    // failure branch runs, even when the code is "1".
                    if ("1".equals(bookingMain.getCode()) && bookingMain.getResult() != null && bookingMain.getResult().getResult() != null) {
                        // Page 1 replaces the rows and later pages append, so a refresh never
                        // duplicates old rows.
                        if (pageNo == 1) {
                            orders.clear();
                        }
                        if (!bookingMain.getResult().getResult().isEmpty()) {
                            orders.addAll(bookingMain.getResult().getResult());
                        }
                        adapter.notifyDataSetChanged();
                        // Example: currentPageNo 2 of totalPageCount 3 keeps loadState at 1 and
                        // load-more stays available; 3 of 3 sets it to -1.
                        if (bookingMain.getResult().getCurrentPageNo() < bookingMain.getResult().getTotalPageCount()) {
                            // 可以继续分页
                            loadState = 1;
                        } else {
                            // 无可以再分页了
                            loadState = -1;
                        }
                    } else {
                        loadState = 1;
                        // Undoes the increment from onLoadMore. A failed request for page 3 resets
                        // pageNo to 2, so the next load-more asks for page 3 again; page 1 stays
                        // 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        UtilToast.showToast(mContext, bookingMain.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // Sets the label to the current time, stops the indicator with loadState, then
                    // shows the list or the empty layout depending on whether orders has any rows.
                    listView.setRefreshTime(timeFormat.format(new Date())); // 刷新时间
                    //  显示刷新状态
                    listView.stopRefreshData(loadState);
                    if (orders.isEmpty()) {
                        ViewUtil.hideView(listView, true);
                        ViewUtil.showView(emptyLayout);
                    } else {
                        ViewUtil.hideView(emptyLayout, true);
                        ViewUtil.showView(listView);
                    }
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        }
    }
}
