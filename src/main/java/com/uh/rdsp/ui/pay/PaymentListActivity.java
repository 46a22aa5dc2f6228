/*
 * Bill list screen. It shows the user's payment orders in a paged pull-to-refresh KJListView, with
 * a popup on the title for filtering by order state. onResume calls startRefresh. The list's
 * onRefresh and onLoadMore callbacks reset or advance pageNo and call loadPayOrders, which sends
 * the filter code, user id, page size and page number. handlePageResult then fills the adapter and
 * records hasNextPage. Order states are fetched on the first title tap, prefixed with a "全部" entry
 * and kept in stateList. Choosing a state stores its code, clears the list and refreshes.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.joanzapata.android.QuickAdapter;
import com.john.testlog.MyLogger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.pay.OrderStateBean;
import com.uh.rdsp.bean.pay.PayOrderListBean.PayOrderBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的帐单
 *
 */
public class PaymentListActivity extends PayBaseActivity implements KJListView.KJListViewListener {
    private final static String TAG = PaymentListActivity.class.getSimpleName();
    public final static String INTENT_KEY_IS_FROM_CONFIRMPAY = "com.uh.rdsp.home.pay.PayBillingActivityIsFromConfirmPay";
    public final static String INTENT_KEY_IS_FROM_PAYSUCCESS = "com.uh.rdsp.home.pay.PayBillingActivityIsFromPaySuccess";

    @BindView(R.id.pay_billing_listview)
    KJListView orderListView;
    @BindView(R.id.pay_billing_no_data_tv)
    TextView noDataTv;
    @BindView(R.id.base_title)
    TextView titleTv;
    @BindView(R.id.pay_billing_root_layout)
    View rootLayout;
    @BindView(R.id.pay_billing_mask_view)
    View popWindowBgView;

    /**
     * Formats the "last refreshed" label as hour and minute, for example 14:05.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Page number sent with the next request, counted from 1. onRefresh and refreshClick reset it
     * to 1, and onLoadMore increments it before loading.
     */
    private int pageNo = 1;
    private QuickAdapter<PayOrderBean> orderAdapter;
    /**
     * Stays null until loadOrderStates succeeds. Element 0 is always the "全部" entry added by
     * setOrderStates.
     */
    private List<OrderStateBean> stateList;
    /**
     * The empty string means no state filter; it matches the code of the "全部" entry.
     */
    private String orderStateCode = "";
    // 0: no next page, 1: has next page
    private int hasNextPage = 0;
    /**
     * Created on the first showStatePopWindow call and reused afterwards.
     */
    private PopupWindow popWindow;
    /**
     * Index of the checked entry in stateList. It starts at 0, matching the "全部" entry that
     * setOrderStates checks.
     */
    private int selectedStatePos = 0;

    public static Intent getIntent(Context context, boolean isFromConfirmPay, boolean isFromPaySuccess) {
        Intent intent = new Intent(context, PaymentListActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, isFromConfirmPay);
        intent.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, isFromPaySuccess);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_billing);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The mask's tag holds whether it is shown. It must start as false, because toggleMask
        // unboxes it to boolean and a null tag would throw NullPointerException.
        popWindowBgView.setTag(false);
        orderAdapter = createOrderAdapter(activity, R.layout.adapter_mybilling);
        orderListView.setAdapter(orderAdapter);
        orderListView.setKJListViewListener(this);
        orderListView.setPullLoadEnable(true);
        orderListView.setRefreshTime(timeFormat.format(new Date()));
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The list's click position is one ahead of the adapter index, so position 1 reads
                // adapter item 0.
                PayOrderBean order = orderAdapter.getItem(position - 1);
                if (order != null) {
                    MyLogger.showLogWithLineNum(Log.INFO, order.toString());
                    DebugLog.debug(TAG, " 医院his订单号：" + order.getOrderno());
                    if (order.getState() != 99) {
                        order.getState();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the front, including when returning
        // from another screen.
        refreshData();
    }

    private void refreshData() {
        // When offline, no request is made; the error view is shown instead, and its click handler
        // calls this method again.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }
        orderListView.startRefresh();
    }

    public void myBillingClick(View view) {
        // With no states cached yet, a tap only starts the fetch, and setOrderStates opens the
        // popup when data arrives. Offline, the tap does nothing beyond the hint.
        if (stateList == null) {
            if (isNetConnectedWithHint()) loadOrderStates();
            return;
        }
        showStatePopWindow();
    }

    private void showStatePopWindow() {
        // The content view, state adapter and click listener are built once. Later calls reuse
        // them with the same stateList items.
        if (popWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.mybilling_popwindow, null);
            ListView orderstatelistview = (ListView) contentView.findViewById(R.id.orderstatelistview);
            MyQuickAdapter<OrderStateBean> stateAdapter = createStateAdapter(activity, R.layout.mybilling_popwindow_item_1);
            stateAdapter.addAll(stateList);
            orderstatelistview.setAdapter(stateAdapter);
            orderstatelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unchecks the previous entry before checking the new one, so one entry is
                    // checked at a time.
                    stateList.get(selectedStatePos).setCheck(false);
                    OrderStateBean state = stateList.get(position);
                    state.setCheck(true);
                    orderStateCode = state.getCode();
                    // Position 0 is the "全部" entry, so the title goes back to the default bill
                    // title instead of that entry's text.
                    if (position == 0) {
                        titleTv.setText(getString(R.string.paybilling_title));
                    } else {
                        titleTv.setText(state.getValue());
                    }
                    titleTv.setCompoundDrawablePadding(DisplayUtil.dp2Px_Int(4, appContext));
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.select_down,0);
                    selectedStatePos = position;
                    // orderStateCode is already updated, so the refresh this starts requests page
                    // 1 with the new filter into an emptied adapter.
                    orderAdapter.clear();
                    orderListView.startRefresh();
                    popWindow.dismiss();
                }
            });

            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // These settings are applied on every show. Focus and outside touch let a tap outside the
        // popup dismiss it, which fires the dismiss listener.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleMask();
            }
        });
        popWindow.setAnimationStyle(R.style.AnimationPopup);
        View base_title_layout = findViewById(R.id.base_title_layout);
        // The y offset is the title bar height plus the gap between the decor view and the root
        // layout. For example, decor 1920, root 1845 and title 120 give 120 + 75 = 195, just under
        // the title bar.
        popWindow.showAtLocation(base_title_layout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, base_title_layout.getHeight() + getWindow().getDecorView().getHeight() - rootLayout.getHeight());
        // Shows the mask. The dismiss listener toggles it back, so each show is paired with one
        // hide.
        toggleMask();
    }

    private void toggleMask() {
        // Flips the stored flag first, then shows or hides the mask with the matching enter or
        // exit animation.
        popWindowBgView.setTag(!(boolean) popWindowBgView.getTag());
        if ((boolean) popWindowBgView.getTag()) {
            popWindowBgView.setVisibility(View.VISIBLE);
            popWindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_enter));
        } else {
            popWindowBgView.setVisibility(View.GONE);
            popWindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_exit));
        }
    }

    private MyQuickAdapter<OrderStateBean> createStateAdapter(Context context, int layoutId) {
        // Draws each state row. The checked entry gets blue text and a visible check icon; the
        // others get the highlight text colour and no icon.
        return new MyQuickAdapter<OrderStateBean>(context, layoutId) {
            @Override
            public void convert(BaseAdapterHelper helper, OrderStateBean item, int position) {
                bindStateItem((MyBaseAdapterHelper) helper, item, position);
            }

            protected void bindStateItem(MyBaseAdapterHelper helper, OrderStateBean item, int position) {
                helper.setText(R.id.mybilling_pop_item_tv, item.getValue());
                if (item.isCheck()) {
                    helper.setTextColorRes(R.id.mybilling_pop_item_tv, R.color.blue);
                    helper.setVisible(R.id.iv_single, true);
                } else {
                    helper.setTextColorRes(R.id.mybilling_pop_item_tv, R.color.text_color_heightlight);
                    helper.setVisible(R.id.iv_single, false);
                }
            }
        };
    }

    private QuickAdapter<PayOrderBean> createOrderAdapter(Context context, int layoutId) {
        return new QuickAdapter<PayOrderBean>(context, layoutId) {

            @Override
            public void convert(BaseAdapterHelper helper, PayOrderBean item) {
                bindOrderItem(helper, item);
            }

            protected void bindOrderItem(BaseAdapterHelper helper, PayOrderBean item) {
                // Placeholder text used for each field the order leaves empty or null.
                String tempStr = getString(R.string.temporary_no_msg);
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.patient_name, item.getName());
                } else {
                    helper.setText(R.id.patient_name, tempStr);
                }

                // PayStateUtil maps the numeric state to both the label and its background colour
                // resource.
                helper.setText(R.id.pay_collect_status, PayStateUtil.getState(item.getState(), activity));
                helper.setBackgroundColor(R.id.pay_collect_status, getResources().getColor(PayStateUtil.getStateColor(item.getState())));

                // States 98 and 99 hide the detail marker; every other state shows it.
                if (98 == item.getState() || 99 == item.getState()) {
                    helper.setVisible(R.id.tv_pay_billing_adater_detail, false);
                } else {
                    helper.setVisible(R.id.tv_pay_billing_adater_detail, true);
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.pay_collect_item, item.getTitle());
                } else {
                    helper.setText(R.id.pay_collect_item, tempStr);
                }


                if (!TextUtils.isEmpty(item.getHospname())) {
                    helper.setText(R.id.pay_collect_company, item.getHospname());
                } else {
                    helper.setText(R.id.pay_collect_company, tempStr);
                }

                if (!TextUtils.isEmpty(item.getTprice())) {
                    // tprice is taken as fen, converted with MoneyUtil.fen2Yuan and prefixed with
                    // the currency symbol.
                    helper.setText(R.id.pay_collecte_money, getString(R.string.money_symbol) + MoneyUtil.fen2Yuan(item.getTprice()));
                } else {
                    helper.setText(R.id.pay_collecte_money, tempStr);
                }

                if (!TextUtils.isEmpty(item.getOrderuno())) {
                    helper.setText(R.id.pay_order_orderid, item.getOrderuno());
                } else {
                    helper.setText(R.id.pay_order_orderid, tempStr);
                }

                if (!TextUtils.isEmpty(item.getCreatedate())) {
                    helper.setText(R.id.pay_collect_time, item.getCreatedate());
                } else {
                    helper.setText(R.id.pay_collect_time, tempStr);
                }

            }
        };
    }

    @NonNull
    @Override
    public String getTitleString() {
        return getString(R.string.paybilling_title);
    }

    private void loadOrderStates() {
        String whereArgs = PayRequestUtil.getOrderState();
        InterfaceService service = PayClient.createService(InterfaceService.class);
        // Bound until DESTROY, so a late response is dropped once the activity is gone. The work
        // runs on the io scheduler and the result is delivered on the main thread.
        service.getOrderState(whereArgs)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<OrderStateBean>>(this, true) {
                    @Override
                    public void onError(String msg) {
                        UIUtil.showToast(activity, msg);
                    }

                    @Override
                    public void onSuccess(List<OrderStateBean> data) {
                        setOrderStates(data);
                    }
                });

    }

    /**
     * Inserts the "全部" entry at index 0 of the received list itself, then opens the popup. It is
     * reached only while stateList is null, so the entry is added once.
     */
    public void setOrderStates(List<OrderStateBean> data) {
        this.stateList = data;
        OrderStateBean state = new OrderStateBean();
        state.setValue("全部");
        state.setCode("");
        state.setCheck(true);
        stateList.add(0, state);
        showStatePopWindow();
    }

    private void loadPayOrders(boolean showWaiting) {

        // Each request carries the current filter code and pageNo, so both must be set before this
        // call.
        String whereArgs = PayRequestUtil.getPayOrderList(orderStateCode, BaseDataInfoUtil.getUserId(activity), MyConst.PAGESIZE, pageNo);
        InterfaceService service = PayClient.createService(InterfaceService.class);
        service.getPayOrderList(whereArgs)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<PayOrderBean>>(this, showWaiting) {

                    @Override
                    public void onSuccess(PageResult<PayOrderBean> ordersResult) {
                        handlePageResult(ordersResult);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the refresh indicator is stopped with the previous
                        // hasNextPage and the error view replaces the list.
                        finishRefresh();
                        showErrorView();
                        UIUtil.showToast(activity, msg);
                    }
                });

    }

    private void finishRefresh() {
        orderListView.setRefreshTime(timeFormat.format(new Date()));
        // hasNextPage is passed through so the list knows whether more pages can be loaded.
        orderListView.stopRefreshData(hasNextPage);
    }

    public void refreshClick(View view) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // Loads page 1 directly instead of going through startRefresh.
        pageNo = 1;
        loadPayOrders(true);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadPayOrders(true);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadPayOrders(true);
    }

    public void handlePageResult(PageResult<PayOrderBean> ordersResult) {
        List<PayOrderBean> result = ordersResult.getResult();
        // Uses the server's page number: page 1 replaces the adapter contents, and later pages are
        // appended.
        if (ordersResult.getCurrentPageNo() == 1) {
            orderAdapter.clear();
        }
        orderAdapter.addAll(result);
        orderAdapter.notifyDataSetChanged();
        // On the last page no more loading is allowed. For example, page 3 of 3 gives 0, and page
        // 2 of 3 gives 1.
        if (ordersResult.getCurrentPageNo() == ordersResult.getTotalPageCount()) {
            hasNextPage = 0;
        } else {
            hasNextPage = 1;
        }
        finishRefresh();
        // The empty view appears only when the first page returns nothing. The message embeds the
        // selected state's name, or an empty string when the title is still the default.
        if (pageNo == 1 && orderAdapter.getCount() == 0) {
            String titleStr = titleTv.getText() + "";
            if (getString(R.string.paybilling_title).equals(titleStr)) {
                titleStr = "";
            }
            noDataTv.setText(getString(R.string.paybilling_water, titleStr));
            showEmptyView();
        } else {
            showContentView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses an open popup so its window does not outlive the activity.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public int getContentViewId() {
        // These two ids tell the base activity which views to use as the content view and the
        // empty view.
        return R.id.pay_billing_listview;
    }

    @Override
    public int getEmptyViewId() {
        return R.id.pay_billing_no_data_layout;
    }


    @Override
    public void onClickErrorView() {
        refreshData();
    }

    @Override
    public void backClick(View v) {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // If the screen was opened from the payment confirmation or payment success flow, back
        // passes the app's activity list to ActivityUtil.finishActivity. Otherwise only this
        // screen closes.
        if (getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, false) || getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, false)) {
            ActivityUtil.finishActivity(getAppInstance().getActivityList());
        } else {
            finish();
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
