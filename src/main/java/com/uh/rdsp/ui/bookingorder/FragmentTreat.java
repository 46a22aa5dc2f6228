/*
 * Shows the user's not-yet-visited booking orders in a paged, pull-to-refresh list and lets them
 * open, cancel or describe their condition for an order. The list, the adapter mAdapter, the page
 * counter mCurrentPageNo and setData come from BaseRecyViewFragment; this class supplies the
 * adapter type, layout and divider. onRefreshData fetches the page in mCurrentPageNo and clears
 * the list first when that page is 1. A pull-down, the host activity's refresh button and a
 * successful return from the description editor all set the page to 1 before calling it. A
 * confirmed cancel removes the row locally instead of reloading.
 */
package com.uh.rdsp.ui.bookingorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderAdapter1_5;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.IncludeImageDialog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentTreat extends BaseRecyViewFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout swipeLayout;
    /**
     * Holds this fragment so the anonymous click listener in showCancelDialog can call
     * bindToLifecycle on it, because there `this` is the listener.
     */
    FragmentTreat self;


    public static FragmentTreat newInstance() {
        return new FragmentTreat();
    }

    @Override
    public void initView() {
        // showCancelDialog depends on this assignment, so initView must run before any cancel is
        // confirmed.
        self = this;
        // Message and image the base class shows when the list has no rows.
        setEmptyView("目前没有未就诊预约单", R.drawable.watermark_booking_history_not_doctor);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_swipe_ly);
        // Makes a pull-down call onRefresh, which reloads from page 1.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BookingOrderAdapter1_5(mActivity);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookingOrder item = (BookingOrder) adapter.getItem(position);
        // A position with no item is ignored.
        if (item == null) {
            return;
        }
        // Details open only when paystatus is 2 and either paystate is 3 or 11, or paystate is 1
        // with endtreat not 1. For example, paystatus 2, paystate 1 and endtreat 0 opens the
        // details, while endtreat 1 does nothing.
        if (item.getPaystatus() == 2) {
            if (item.getPaystate() == 3 || item.getPaystate() == 11 || (item.getEndtreat() != 1 && item.getPaystate() == 1)) {
                startActivity(BookOrderInfoActivity.CallIntent(getActivity(), item, 0));
            }
        }
    }

    @Override
    public void onRefreshData() {
        // Request body holds the user id, the current page number and the BOOKORDER_TYPE_DJZ order
        // type, so this tab only lists that type.
        String json = JSONObjectUtil.BookingOrderFormBodyJson(BaseDataInfoUtil.getUserId(getActivity()), mCurrentPageNo, MyConst.BOOKORDER_TYPE_DJZ, null);
        // The request is bound to the fragment's lifecycle, runs on an I/O thread and delivers on
        // the main thread because the callbacks touch views.
        AgentClient.createService(InterfaceService.class).queryAppointmentRec(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<BookingOrder>>(getActivity(), true, this) {
                    @Override
                    public void onSuccess(PageResult<BookingOrder> requestResult) {
                        this.showResult(requestResult);
                    }

                    public void showResult(PageResult<BookingOrder> pageResult) {
                        // Page 1 is a fresh load, so old rows are dropped before setData. Later
                        // pages are appended. For example, a pull-down sets page 1, clears the
                        // rows, then adds page 1's results with the total page count.
                        if (mCurrentPageNo == 1) {
                            mAdapter.getData().clear();
                        }
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                        // Stops the spinner and re-enables the host activity's refresh button once
                        // data has arrived.
                        swipeLayout.setRefreshing(false);
                        ((MyBookingOrderActivity) getActivity()).btnRefresh.setClickable(true);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure only the spinner stops; the rows already shown stay, and the
                        // host's button is left as it was.
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.swipe_fragment_recycler_view_;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Draws main_bg-coloured gaps of size 10 between rows.
        return new RecyclerViewDivider.Builder(getActivity())
                .setStyle(3)
                .setColor(ContextCompat.getColor(getActivity(), R.color.main_bg))//颜色资源
                .setSize(10f).build();
    }

    //显示Dialog,取消订单
    private void showCancelDialog(final BookingOrder bookingOrder, final int position) {
        // Asks for confirmation first; only the positive button sends the cancel request.
        new AlertDialog(mActivity).builder()
                .setTitle("提示")
                .setMsg("确定要取消预约单")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent without a network connection.
                        if (!isNetConnectedWithHint()) {
                            return;
                        }
                        // Body holds the user id and the id of the order being cancelled.
                        String paramJSON = JSONObjectUtil.DeleteBookingOrderFormBodyJson(BaseDataInfoUtil.getUserId(getActivity()), bookingOrder.getOrderid());
                        AgentClient.createService(InterfaceService.class).cancelOrder(paramJSON)
                                .compose(self.bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new JsonSubscriber(getActivity(), true) {

                                    @Override
                                    public void onSuccess(JsonObject jsonElements) {
                                        // The response is parsed as FailBody only to read its
                                        // message for the success dialog.
                                        FailBody requestResult = new Gson().fromJson(jsonElements, FailBody.class);
                                        // Removes the row at the position captured when the dialog
                                        // opened, then lets the base class react to a list that
                                        // may now be empty.
                                        mAdapter.remove(position);
                                        adapterIsEmpty();
                                        new IncludeImageDialog(mActivity).builder()
                                                .setmContentImage(R.drawable.success_logo_large, R.drawable.success_logo_small, requestResult.getMsg())
                                                .setPositiveButton("我知道了").show();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Server or network errors are shown in a dialog, and the
                                        // row stays.
                                        new IncludeImageDialog(mActivity).builder()
                                                .setmContentImage(R.drawable.error_logo_large, R.drawable.error_logo_small, message)
                                                .setPositiveButton("我知道了").show();
                                    }
                                });
                    }
                }).setNegativeButton("返回").show();
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BookingOrder bookingOrder = (BookingOrder) baseQuickAdapter.getItem(position);
        // Child clicks are routed by view id: the cancel button, the billing view opening the
        // order details, and the condition description opening its editor.
        if (view.getId() == R.id.adapter_bookorder_btn) {
            showCancelDialog(bookingOrder, position);
        } else if (view.getId() == R.id.tv_billing) {
            startActivity(BookOrderInfoActivity.CallIntent(mActivity, bookingOrder, 0));
        } else if (view.getId() == R.id.adapter_conditiondescription) {
            // Request code 0 is the one onActivityResult reloads on.
            startActivityForResult(ConditionDescriptionEditActivity.callIntent(mActivity, 0, bookingOrder), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 0 reloads, from page 1, so a saved description
        // appears. Other results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mCurrentPageNo = 1;
                    onRefreshData();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts at the first page.
        mCurrentPageNo = 1;
        onRefreshData();
    }
}
