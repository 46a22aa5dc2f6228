/*
 * Shows the user's payment bills as a paged list, with a drop-down on the title that filters them
 * by order state. Each resume starts a list refresh; onRefresh and onLoadMore set pageNo and call
 * requestBillList, whose result fills orderAdapter and sets hasNextPage for stopRefresh. The first
 * title click fetches the state list once and prepends a "全部" entry; later clicks reuse it in a
 * popup. Picking a state stores its code in orderState, clears the rows and refreshes. Back either
 * closes only this screen or the whole stored activity list, depending on the launch flags.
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

import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.joanzapata.android.QuickAdapter;
import com.john.testlog.MyLogger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.pay.OrderStateBean;
import com.uh.rdsp.bean.pay.PayOrderListBean;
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
 * 结算流程 账单首页
 */
public class PayBillingActivity extends PayBaseActivity implements KJListView.KJListViewListener {
    /**
     * Extra keys read in handleBack; if either is true, leaving this screen closes the whole
     * stored activity list instead of only this activity.
     */
    public static final String INTENT_KEY_IS_FROM_CONFIRMPAY = "com.uh.rdsp.home.pay.PayBillingActivityIsFromConfirmPay";
    public static final String INTENT_KEY_IS_FROM_PAYSUCCESS = "com.uh.rdsp.home.pay.PayBillingActivityIsFromPaySuccess";
    private static final String TAG = "PayBillingActivity";
    @BindView(R.id.pay_billing_listview)
    KJListView orderListView;
    @BindView(R.id.pay_billing_mask_view)
    View popWindowBgView;
    @BindView(R.id.pay_billing_root_layout)
    View rootLayout;
    @BindView(R.id.base_title)
    TextView titleTv;
    @BindView(R.id.pay_billing_no_data_tv)
    TextView noDataTv;
    private PopupWindow popupWindow;
    private List<OrderStateBean> orderStates;
    private QuickAdapter<PayOrderListBean.PayOrderBean> orderAdapter;
    /**
     * Formats only hour and minute, so the refresh label shows a time like "14:05" with no date.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Page asked for next; a refresh sets it to 1, each load-more raises it by one, and
     * handleBillPage compares it with 1 to decide on the empty view.
     */
    private int pageNo = 1;
    /**
     * State code sent as "orderstate"; it stays empty until a state is picked, which matches the
     * code of the "全部" entry, so the first load has no state filter.
     */
    private String orderState = "";
    /**
     * 0 when the latest response was the final page, 1 otherwise; handed to the list when its
     * loading animation stops.
     */
    private int hasNextPage = 0;
    /**
     * Index in orderStates of the checked entry; it starts at 0 because the "全部" entry inserted at
     * index 0 is created checked.
     */
    private int selectedIndex = 0;

    @Override
    public int getContentViewId() {
        return R.id.pay_billing_listview;
    }

    @Override
    public int getEmptyViewId() {
        return R.id.pay_billing_no_data_layout;
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Launch intent without a feetype extra, so requestBillList sends no fee-type filter.
     */
    public static Intent getIntent(Context cxt, boolean isFromConfirmPay, boolean paySuccess) {
        Intent intent = new Intent(cxt, PayBillingActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, isFromConfirmPay);
        intent.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, paySuccess);
        return intent;
    }

    /**
     * Same as the three-argument form plus a feetype extra, which is only sent to the server when
     * it equals "17".
     */
    public static Intent getIntent(Context cxt, boolean isFromConfirmPay, boolean paySuccess, String feetype) {
        Intent intent = new Intent(cxt, PayBillingActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, isFromConfirmPay);
        intent.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, paySuccess);
        intent.putExtra("feetype", feetype);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_billing);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The mask's tag holds its shown state as a Boolean; it must be set before toggleMaskView
        // runs, because unboxing a missing tag would throw a NullPointerException.
        popWindowBgView.setTag(false);
        orderAdapter = createOrderAdapter(activity, R.layout.adapter_mybilling);
        orderListView.setAdapter(orderAdapter);
        orderListView.setKJListViewListener(this);
        // 设置能上下拉刷新
        orderListView.setPullLoadEnable(true);
        // 设置刷新时间
        orderListView.setRefreshTime(timeFormat.format(new Date()));

        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's positions run one ahead of the adapter's, so position 1 maps to
                // adapter item 0.
                PayOrderListBean.PayOrderBean bean = orderAdapter.getItem(position - 1);
                if (bean != null) {
                    MyLogger.showLogWithLineNum(Log.INFO, bean.toString());
                    DebugLog.debug(TAG, " 医院his订单号：" + bean.getOrderno());
                    //支付成功/已取消不跳转详情
                    if (bean.getState() != 99 && bean.getState() != 98) {
                        startActivity(BillDetailActivity.getIntent(PayBillingActivity.this, bean.getOrderno(), bean.getOrderuno(), bean.getPtype()));
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at first start, so the list is reloaded
        // each time the screen comes back.
        refreshData();
    }

    private void refreshData() {
        // Without a network the error view is shown and no request is made; onClickErrorView
        // retries through this same method.
        if (!isNetConnectedWithHint()) {
            showErrorView();
        } else {
            orderListView.startRefresh();
        }
    }


    public void myBillingClick(View view) {
        // The state list is fetched only once: the first click opens the popup from the request's
        // success callback, and later clicks reuse the cached list.
        if (null == orderStates) {
            if (isNetConnectedWithHint())
                requestOrderState();
        } else {
            showPopWindow();
        }
    }

    private void showPopWindow() {
        // The popup and its adapter are built once, over the list cached in orderStates; later
        // shows reuse them.
        if (null == popupWindow) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.mybilling_popwindow, null);
            ListView orderStateListView = (ListView) contentView.findViewById(R.id.orderstatelistview);
            MyQuickAdapter<OrderStateBean> adapter = createPopAdapter(activity, R.layout.mybilling_popwindow_item_1);
            adapter.addAll(orderStates);
            orderStateListView.setAdapter(adapter);
            orderStateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                    // Unchecks the previous entry before checking the new one, so the old entry
                    // loses the check mark that bindPopItem draws.
                    orderStates.get(selectedIndex).setCheck(false);
                    OrderStateBean bean = orderStates.get(postion);
                    bean.setCheck(true);
                    orderState = bean.getCode();

                    //切换标题  如果是全部，直接显示默认标题
                    if (postion == 0) {
                        titleTv.setText(getString(R.string.paybilling_title));
                    } else {
                        titleTv.setText(bean.getValue());
                    }
                    titleTv.setCompoundDrawablePadding(DisplayUtil.dp2Px_Int(4, appContext));
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_down, 0);

                    selectedIndex = postion;

                    // 刷新列表
                    orderAdapter.clear();
                    orderListView.startRefresh();
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Applied on every show, these settings let a touch outside the popup dismiss it;
        // dismissal then runs toggleMaskView to hide the mask.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleMaskView();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimationPopup);
        View baseTitleLayout = findViewById(R.id.base_title_layout);
        // The y offset puts the popup just below the title bar: window height minus root height is
        // the space above the root, plus the title height. E.g. window 1920, root 1848, title 144
        // gives y = 216.
        popupWindow.showAtLocation(baseTitleLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, baseTitleLayout.getHeight() + getWindow().getDecorView().getHeight() - rootLayout.getHeight());
        // Paired with the call in onDismiss: this one shows the mask and the dismiss call hides
        // it, so the tag goes false, true, false on each open and close.
        toggleMaskView();
    }

    private void toggleMaskView() {
        popWindowBgView.setTag(!(Boolean) popWindowBgView.getTag());
        if ((Boolean) popWindowBgView.getTag()) {
            popWindowBgView.setVisibility(View.VISIBLE);
            popWindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_enter));
        } else {
            popWindowBgView.setVisibility(View.GONE);
            popWindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_exit));
        }
    }

    private MyQuickAdapter<OrderStateBean> createPopAdapter(final Context context, int layoutResId) {
        return new MyQuickAdapter<OrderStateBean>(context, layoutResId) {
            @Override
            public void convert(BaseAdapterHelper helper, OrderStateBean item, int position) {
                // The cast needs the helper to be a MyBaseAdapterHelper, the subtype that offers
                // setTextColorRes.
                bindPopItem((MyBaseAdapterHelper) helper, item, position);
            }

            protected void bindPopItem(MyBaseAdapterHelper helper, OrderStateBean item, int position) {
                helper.setText(R.id.mybilling_pop_item_tv, item.getValue());
                // The checked entry is drawn in blue with the tick image; every other entry gets
                // the normal text colour and no tick.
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

    private QuickAdapter<PayOrderListBean.PayOrderBean> createOrderAdapter(final Context context, int layoutResId) {
        return new QuickAdapter<PayOrderListBean.PayOrderBean>(context, layoutResId) {

            @Override
            public void convert(BaseAdapterHelper helper, PayOrderListBean.PayOrderBean item) {
                bindOrderItem(helper, item);
            }

            protected void bindOrderItem(BaseAdapterHelper helper, PayOrderListBean.PayOrderBean item) {

                // Placeholder shown for any text field the server left null or empty.
                String not_set = getString(R.string.temporary_no_msg);

                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.patient_name, item.getName());
                } else {
                    helper.setText(R.id.patient_name, not_set);
                }
                // The status text and its background colour both come from PayStateUtil, keyed by
                // the same numeric state.
                helper.setText(R.id.pay_collect_status, PayStateUtil.getState(item.getState(), activity));

                helper.setBackgroundColor(R.id.pay_collect_status, getResources().getColor(PayStateUtil.getStateColor(item.getState())));

                //支付成功或者已取消 不显示详情
                if (98 == item.getState() || 99 == item.getState()) {
                    helper.setVisible(R.id.tv_pay_billing_adater_detail, false);
                } else {
                    helper.setVisible(R.id.tv_pay_billing_adater_detail, true);
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.pay_collect_item, item.getTitle());
                } else {
                    helper.setText(R.id.pay_collect_item, not_set);
                }
                // Unlike the other fields, a missing hospital name hides its whole row instead of
                // showing the placeholder.
                if (!TextUtils.isEmpty(item.getHospname())) {
                    helper.setVisible(R.id.layout_pay_collect_company, true);
                    helper.setText(R.id.pay_collect_company, item.getHospname());
                } else {
                    helper.setVisible(R.id.layout_pay_collect_company, false);
                    helper.setText(R.id.pay_collect_company, not_set);
                }
                if (!TextUtils.isEmpty(item.getTprice())) {
                    // The server amount goes through MoneyUtil.fen2Yuan, and the currency symbol
                    // from resources is put in front of it.
                    helper.setText(R.id.pay_collecte_money, getString(R.string.money_symbol) + MoneyUtil.fen2Yuan(item.getTprice()));
                } else {
                    helper.setText(R.id.pay_collecte_money, not_set);
                }
                if (!TextUtils.isEmpty(item.getOrderuno())) {
                    helper.setText(R.id.pay_order_orderid, item.getOrderuno());
                } else {
                    helper.setText(R.id.pay_order_orderid, not_set);
                }
                if (!TextUtils.isEmpty(item.getCreatedate())) {
                    helper.setText(R.id.pay_collect_time, item.getCreatedate());
                } else {
                    helper.setText(R.id.pay_collect_time, not_set);
                }
                if (!TextUtils.isEmpty(item.getCpatientcode())) {
                    helper.setText(R.id.pay_cardnum, item.getCpatientcode());
                } else {
                    helper.setText(R.id.pay_cardnum, not_set);
                }
            }
        };
    }


    @NonNull
    @Override
    public String getTitleString() {
        return getString(R.string.paybilling_title);
    }

    private void requestOrderState() {
        String orderstateRequest = PayRequestUtil.getOrderState();
        // Bound until DESTROY, so the callback can still open the popup after a pause; only
        // destroying the activity drops it.
        PayClient.createService(InterfaceService.class).getOrderState(orderstateRequest)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<OrderStateBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OrderStateBean> orderstatelist) {
                        setOrderStates(orderstatelist);
                    }

                    private void setOrderStates(List<OrderStateBean> orderstatelist) {
                        orderStates = orderstatelist;
                        OrderStateBean total = new OrderStateBean();
                        total.setValue("全部");
                        total.setCode("");
                        total.setCheck(true);
                        // The "全部" entry goes to index 0 with an empty code and is checked,
                        // matching selectedIndex 0 and the initial empty orderState; picking it
                        // makes showPopWindow restore the default title.
                        orderStates.add(0, total);
                        showPopWindow();
                    }


                    @Override
                    public void onError(String error) {
                        UIUtil.showToast(activity, error);
                    }

                });
    }

    private void requestBillList(boolean showLoadAnim) {
        JsonObject json = new JsonObject();
        json.addProperty("orderstate", orderState);
        json.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        json.addProperty("pageSize", MyConst.PAGESIZE);
        json.addProperty("currentPageNo", pageNo);
        // The feetype extra is sent only when it equals "17"; any other value, or no value, leaves
        // the field out of the request.
        if (String.valueOf(17).equals(getIntent().getStringExtra("feetype"))) {
            json.addProperty("feetype", getIntent().getStringExtra("feetype"));
        }
        PayClient.createService(InterfaceService.class).getPayOrderList(json.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<PayOrderListBean.PayOrderBean>>(this, showLoadAnim) {
                    @Override
                    public void onSuccess(PageResult<PayOrderListBean.PayOrderBean> data) {
                        handleBillPage(data);
                    }

                    private void handleBillPage(PageResult<PayOrderListBean.PayOrderBean> data) {
                        // Page 1 replaces the current rows and later pages append, so a refresh
                        // never shows old rows twice.
                        if (data.getCurrentPageNo() == 1) {
                            orderAdapter.clear();
                        }
                        orderAdapter.addAll(data.getResult());
                        orderAdapter.notifyDataSetChanged();

                        // E.g. page 3 of 3 sets hasNextPage to 0, and page 2 of 3 sets it to 1;
                        // stopRefresh passes the value on to the list.
                        if (data.getCurrentPageNo() == data.getTotalPageCount()) { //当前页已是最后一页
                            hasNextPage = 0;
                        } else {
                            hasNextPage = 1;
                        }
                        stopRefresh();
                        // The empty view appears only when the first page comes back with no rows;
                        // an empty later page keeps the rows already shown.
                        if (pageNo == 1 && orderAdapter.getCount() == 0) {
                            String state = titleTv.getText() + "";
                            // While the title shows the default text, no state name goes into the
                            // no-data message; otherwise the name of the picked state is inserted
                            // into it.
                            if(getString(R.string.paybilling_title).equals(state)){
                                state = "";
                            }
                            noDataTv.setText(getString(R.string.paybilling_water, state));
                            showEmptyView();
                        } else {
                            showContentView();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the loading animation stops with the previous hasNextPage,
                        // and the error view replaces the list.
                        stopRefresh();
                        showErrorView();
                        UIUtil.showToast(activity, error);
                    }
                });
    }

    private void stopRefresh() {
        // 结束下拉刷新和上拉加载动画
        orderListView.setRefreshTime(timeFormat.format(new Date()));
        // Passes the flag set by the latest successful page, or the last one set before a failure.
        orderListView.stopRefreshData(hasNextPage);
    }



    /**
     * Click handler that reloads from page 1 with the current state filter; without a network only
     * the hint appears.
     */
    public void refreshClick(View view) {
        if (isNetConnectedWithHint()) {
            pageNo = 1;
            requestBillList(true);
        }
    }


    @Override
    public void onRefresh() {
        // 刷新监听
        pageNo = 1;
        requestBillList(true);
    }

    @Override
    public void onLoadMore() {
        // 上拉加载监听，加载下一页
        pageNo += 1;
        requestBillList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing an open popup here also runs its dismiss listener, which flips the mask flag
        // back.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    @Override
    public void onClickErrorView() {
        refreshData();
    }

    @Override
    public void backClick(View view) {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // If the launch intent set either flag, back finishes every activity in the application's
        // stored list; otherwise only this activity closes.
        if (getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, false) || getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, false)) {
            ActivityUtil.finishActivity(getAppInstance().getActivityList());
        } else {
            finish();
        }
    }
}
