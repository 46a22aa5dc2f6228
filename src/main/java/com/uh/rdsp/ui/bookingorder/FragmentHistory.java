/*
 * Shows the user's past booking orders as a paged list with pull-to-refresh. BaseRecyViewFragment
 * owns the list, the adapter and the page counter; this class supplies the layout, adapter,
 * divider and empty message, and fetches each page in onRefreshData. A swipe resets the page to 1
 * and fetches again. A successful response clears the old rows on page 1, adds the results, stops
 * the spinner and re-enables the host activity's refresh button.
 */
package com.uh.rdsp.ui.bookingorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderOtherAdapter1_5;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.news.ConditionDescriptionActivity;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentHistory extends BaseRecyViewFragment implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * Filled by the view binding and assigned again in init.
     */
    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout swipeLayout;

    /**
     * Takes no arguments, so every instance starts the same and gets its rows from onRefreshData.
     */
    public static FragmentHistory newInstance() {
        FragmentHistory fragment = new FragmentHistory();
        return fragment;
    }


    @Override
    public void initView() {
        // Message and watermark shown while the list has no rows.
        setEmptyView("目前没有历史预约单", R.drawable.watermark_booking_history_history);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Looks the layout up directly and registers this fragment as its listener, so a swipe
        // calls onRefresh.
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_swipe_ly);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.swipe_fragment_recycler_view_;
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new BookingOrderOtherAdapter1_5(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Divider between rows, drawn in the main background color. The style and size values are
        // handed to the divider builder as given.
        return new RecyclerViewDivider.Builder(getActivity()).
                setStyle(3).
                setColor(ContextCompat.getColor(getActivity(), R.color.main_bg)).
                setSize(10).
                build();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookingOrder bookingOrder = (BookingOrder) adapter.getItem(position);
        // Only a non-null order with paystatus 2 and paystate 3 or 11 opens the detail screen,
        // with 2 as the last argument. Taps on any other row are ignored.
        if (bookingOrder != null && bookingOrder.getPaystatus() == 2  && (bookingOrder.getPaystate() == 3 || bookingOrder.getPaystate() == 11)) {
            startActivity(BookOrderInfoActivity.CallIntent(getActivity(), bookingOrder, 2));
        }
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookingOrder bookingOrder=(BookingOrder) adapter.getItem(position);
        // Child taps are told apart by view id. The barcode button builds a bitmap from the
        // order's barcode content, using three dp sizes converted to pixels. It shows that bitmap
        // with the order's hint in a dialog that does not close on outside taps.
        if (view.getId() == R.id.get_booking_order_id_tv) {
            new AlertDialog(getActivity()).builder()
                    .setBarcode(GenerateBitmapUtil.createBarcode(getActivity(),bookingOrder.getBarCodeContent(), DisplayUtil.dp2Px_Int(1,getActivity()),
                            DisplayUtil.dp2Px_Int(50,getActivity()),
                            DisplayUtil.dp2Px_Int(0,getActivity()),false))
                    .setMsg(bookingOrder.getBarCodeHint())
                    .setPositiveButton(getString(R.string.confirm))
                    .setCanceledOnTouchOutside(false)
                    .show();
        }else if (view.getId()==R.id.tv_conditiondescription){
            // The illness description tap opens a screen that receives the order's description
            // text under the key ConditionDescription.
            Intent intent = new Intent(getActivity(), ConditionDescriptionActivity.class);
            intent.putExtra("ConditionDescription", bookingOrder.getIllnessdesc());
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshData() {
        // The request body combines the user id kept in shared preferences (null if none is
        // stored) with the current page number.
        String formbody= JSONObjectUtil.BookinghistoryFormBodyJsons(mSharedPrefUtil.getString("userid", null),mCurrentPageNo);
        AgentClient.createService(InterfaceService.class)
                .getOrderHistory(formbody)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity(), true,this) {

                    @Override
                    public void onSuccess(Object data) {
                        handlePageResult((PageResult<BookingOrder>) data);
                    }

                    public void handlePageResult(PageResult<BookingOrder> pageResult) {
                        // Page 1 means a fresh load, so the old rows are dropped before the new
                        // ones are added. Later pages are appended to the rows already shown.
                        if (mCurrentPageNo == 1) {
                            mAdapter.getData().clear();
                        }
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                        swipeLayout.setRefreshing(false);
                        ((MyBookingOrderActivity)getActivity()).btnRefresh.setClickable(true);
                    }

                });
    }

    @Override
    public void onRefresh() {
        // Resetting the page makes the success handler clear the list before it adds the first
        // page.
        mCurrentPageNo = 1;
        onRefreshData();
    }

}
