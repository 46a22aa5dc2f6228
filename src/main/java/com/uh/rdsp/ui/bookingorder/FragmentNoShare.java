/*
 * Shows booking orders that are still waiting for a comment, as a paged list with pull-to-refresh.
 * BaseRecyViewFragment owns the list, the adapter and the page counter; this class supplies the
 * layout, adapter, divider and empty message, and fetches pages in onRefreshData. A swipe resets
 * the page to 1 and fetches again, and page 1 replaces the old rows. Taps on child views show a
 * barcode dialog, open the comment screen, or show the illness description.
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
import com.uh.rdsp.adapter.BookingShareAdapter1_5;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.news.ConditionDescriptionActivity;
import com.uh.rdsp.ui.news.DiscussDoctorActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentNoShare extends BaseRecyViewFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout swipeLayout;
    /**
     * Takes no arguments, so every instance starts the same and gets its rows from onRefreshData.
     */
    public static FragmentNoShare newInstance() {
        FragmentNoShare fragment = new FragmentNoShare();
        return fragment;
    }


    @Override
    public void initView() {
        // Message and watermark shown while there are no orders waiting for a comment.
        setEmptyView("目前没有待评论预约单",R.drawable.watermark_booking_history_not_doctor);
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
        // Built with the activity as its context.
        return new BookingShareAdapter1_5(getActivity());
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookingOrder bookingOrder= (BookingOrder) adapter.getItem(position);
        // Only orders with paystatus 2 and paystate 3 open the detail screen, here with 1 as the
        // last argument.
        if (bookingOrder.getPaystatus()==2 && bookingOrder.getPaystate()==3){
            startActivity(BookOrderInfoActivity.CallIntent(getActivity(),bookingOrder,1));
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider.Builder(getActivity()).
                setStyle(3).
                setColor(ContextCompat.getColor(getActivity(), R.color.main_bg)).
                setSize(10).
                build();
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookingOrder bookingOrder=(BookingOrder) adapter.getItem(position);
        // Child taps are told apart by view id. The barcode button shows a barcode built from the
        // order's content, using three dp sizes converted to pixels, together with its hint, in a
        // dialog that does not close on outside taps.
        if (view.getId()==R.id.get_booking_order_id_tv){
            new AlertDialog(getActivity()).builder()
                    .setBarcode(GenerateBitmapUtil.createBarcode(getActivity(),bookingOrder.getBarCodeContent(), DisplayUtil.dp2Px_Int(1,getActivity()),
                            DisplayUtil.dp2Px_Int(50,getActivity()),
                            DisplayUtil.dp2Px_Int(0,getActivity()),false))
                    .setMsg(bookingOrder.getBarCodeHint())
                    .setPositiveButton(getString(R.string.confirm))
                    .setCanceledOnTouchOutside(false)
                    .show();
        }else if (view.getId()==R.id.iv_write){
            Intent intent = new Intent(getActivity(), DiscussDoctorActivity.class);
            // Passes the whole order under the key BookOrderListBean1_5. This putExtra overload
            // requires BookingOrder to be Serializable or Parcelable.
            intent.putExtra("BookOrderListBean1_5",bookingOrder);
            startActivity(intent);
        }else if (view.getId()==R.id.conditiondescription){
            Intent intent = new Intent(getActivity(), ConditionDescriptionActivity.class);
            // Sends only the illness description text, under the key ConditionDescription.
            intent.putExtra("ConditionDescription", bookingOrder.getIllnessdesc());
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshData() {
        // The user id comes from BaseDataInfoUtil and the page size from MyConst.PAGESIZE; both
        // are sent with the current page number.
        String formBody= JSONObjectUtil.BookingNFormoSharedBodyJsons(BaseDataInfoUtil.getUserId(getActivity()),mCurrentPageNo,MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .orderNoComment(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity(), true,this) {

                    @Override
                    public void onSuccess(Object data) {
                        handlePageResult((PageResult<BookingOrder>) data);
                    }

                    public void handlePageResult(PageResult<BookingOrder> pageResult) {
                        // Page 1 means a fresh load, so the old rows are dropped before the new
                        // ones are added. Later pages are appended.
                        if (mCurrentPageNo == 1) {
                            mAdapter.getData().clear();
                        }
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                        // Stops the spinner only after the rows are in place. Unlike the history
                        // list, this handler does not touch any button in the host activity.
                        swipeLayout.setRefreshing(false);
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
