/*
 * Shows the user's paged list of bookings still awaiting evaluation, with pull-to-refresh,
 * load-more and per-row deletion. onRefresh and onLoadMore set pageNo and call loadData, which
 * posts the user id, page and page size. The response handler fills the orders list behind the
 * adapter and sets loadState. The finally block then stops the list indicator and picks between
 * the list and the empty layout. Taps on qualifying rows are copied into a BookOrderListBean1_5 so
 * the detail screen can open them, and the adapter's delete callback removes rows locally.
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
import com.uh.rdsp.adapter.BookingShareAdapter1_5;
import com.uh.rdsp.bean.homebean.bookingbean.BookingNoSharedMain;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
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
 * 未评价界面
 */
public class FragmentNoShare extends BaseFragment implements View.OnClickListener, KJListViewListener {

    KJListView listView;
    BookingShareAdapter1_5 adapter;
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Backs the adapter; both loadData and the delete callback change it in place.
     */
    List<BookingNoSharedMain.BookNoSharedListBean> orders = new ArrayList<>();
    private static final String logTag = FragmentNoShare.class.getSimpleName();
    int pageNo = 1;
    /**
     * 1 while more pages remain, -1 after the last page; handed to stopRefreshData.
     */
    int loadState = 1;
    LinearLayout emptyLayout;

    public static FragmentNoShare newInstance() {
        return new FragmentNoShare();
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#createView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_share, container, false);
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#init(android.view.View, android.os.Bundle)
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        listView = (KJListView) view.findViewById(R.id.booking_list_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptey);
        adapter = new BookingShareAdapter1_5(orders, getActivity());
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true); // 设置加载更多
        listView.setRefreshTime(timeFormat.format(new Date())); // 刷新时间
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#setListener()
     */
    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap position is reduced by one before indexing orders. Only orders with
                // paystatus 2 and paystate 3 open the detail screen.
                if (orders.get(position - 1).getPaystatus() == 2 && orders.get(position - 1).getPaystate() == 3) {
                    // Copies just the surplus date, pay state, state and order number into the
                    // bean type the detail screen takes, and passes mode 1 instead of the history
                    // screen's 2.
                    BookingOrderMain1_5.BookOrderListBean1_5 bookListBean = new BookingOrderMain1_5.BookOrderListBean1_5();
                    bookListBean.setSurplusdate(orders.get(position - 1).getSurplusdate());
                    bookListBean.setPaystate(orders.get(position - 1).getPaystate());
                    bookListBean.setState(orders.get(position - 1).getState());
                    bookListBean.setOrderno(orders.get(position - 1).getOrderno());
                    startActivity(BookOrderInfoActivity.CallIntent(getActivity(), bookListBean, 1));
                }
            }
        });
    }

    /* (non-Javadoc)
     * @see com.uh.rdsp.service.collect.BaseFragment#setAdapter()
     */
    @Override
    protected void setAdapter() {
        // Registers the delete callback, which removes the row at the given index from orders and
        // refreshes the views. The callback makes no request itself.
        adapter.setCallBack(new BookingShareAdapter1_5.ICallBack() {

            @Override
            public void delete(int postion) {
                orders.remove(postion);
                adapter.notifyDataSetChanged();
                // After the last row is removed, the list is hidden and the empty layout shown,
                // the same switch doOnFinallyBlock makes after a load.
                if (orders == null || orders.size() == 0) {
                    ViewUtil.hideView(listView, true);
                    ViewUtil.showView(emptyLayout);
                } else {
                    ViewUtil.hideView(emptyLayout, true);
                    ViewUtil.showView(listView);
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
        listView.startRefresh();
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.retry:
                loadData();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, and that page's response clears orders before adding
        // rows.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page; onResponse steps this back if the server reports a failure.
        pageNo += 1;
        loadData();
    }

    private void loadData() {
        if (isNetConnectedWithHint()) {
            stop();
            // Unlike the history screen, this request takes the user id from BaseDataInfoUtil and
            // also sends MyConst.PAGESIZE.
            absBaseTask = new AbsBaseTask(mContext, JSONObjectUtil.BookingNFormoSharedBodyJsons(BaseDataInfoUtil.getUserId(mContext), pageNo, MyConst.PAGESIZE), "https://booking.example/Agent_User/app/harsUserinfo/ordernocomment", false) {

                @Override
                protected void onResponse(String result) throws Exception {
                    final BookingNoSharedMain bookingMain = new Gson().fromJson(result, BookingNoSharedMain.class);
                    // Code "1" with a null result leaves orders, pageNo and loadState unchanged,
                    // so the finally block reuses the previous indicator state.
                    if ("1".equals(bookingMain.getCode())) {

                        if (bookingMain.getResult() != null && bookingMain.getResult().getResult() != null) {
                            // Page 1 replaces the list; later pages are appended.
                            if (pageNo == 1) {
                                orders.clear();
                            }
                            if (bookingMain.getResult().getResult().size() > 0) {
                                orders.addAll(bookingMain.getResult().getResult());
                            }
                            adapter.notifyDataSetChanged();
                            // Example: page 1 of 4 keeps loadState at 1; page 4 of 4 sets it to
                            // -1, which stopRefreshData then receives.
                            if (bookingMain.getResult().getCurrentPageNo() < bookingMain.getResult().getTotalPageCount()) {
                                loadState = 1;
                            } else {
                                loadState = -1;
                            }
                        }
                    } else {
                        // A non-"1" code restores loadState to 1 and shows the server's msg as a
                        // toast.
                        loadState = 1;
                        // A failed load-more steps pageNo back, e.g. from 2 to 1, so the next
                        // onLoadMore requests page 2 again; on page 1 it stays 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        UtilToast.showToast(mContext, bookingMain.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // Sets the label to now, stops the indicator with loadState, then shows the
                    // list or the empty layout depending on whether orders has any rows.
                    listView.setRefreshTime(timeFormat.format(new Date())); // 刷新时间
                    // 显示刷新状态
                    listView.stopRefreshData(loadState);
                    if (orders == null || orders.size() == 0) {
                        ViewUtil.hideView(listView, true);
                        ViewUtil.showView(emptyLayout);
                    } else {
                        ViewUtil.hideView(emptyLayout, true);
                        ViewUtil.showView(listView);
                    }
                }
            };
            // Runs the task and registers it in the inherited absTaskList.
            absBaseTask.executeAndAddTaskList(absTaskList);
        }

    }
}
