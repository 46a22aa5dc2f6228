/*
 * Shows one payment order looked up from a scanned code. Each time the screen resumes, it checks
 * the network and the scan text from the intent extra "result". It then asks the pay service for
 * details on the io scheduler and handles the reply on the main thread. A successful reply is
 * parsed with Gson into orderDetails, which fills the labelled text lines, the item list and the
 * total, and decides which pay controls are visible. The pay and cancel handlers read that same
 * field, so they do nothing until a reply has set it. One error type hands the raw reply to the
 * order list screen and closes this one; two EventBus events can also close it.
 */
package com.uh.rdsp.ui.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.ScrollLinearLayoutManager;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 缴费详情
 */


public class PayCheckDetailActivity extends PayBaseActivity {
    @Nullable
    @Override
    public String getTitleString() {
        return "支付信息";
    }

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.orderid)
    TextView orderid;

    @BindView(R.id.content_create_list_time)
    TextView content_create_list_time;
    @BindView(R.id.content_hospitalname)
    TextView content_hospitalname;
    @BindView(R.id.content_item)
    TextView content_item;
    @BindView(R.id.content_price)
    TextView content_price;
    @BindView(R.id.content_state)
    TextView content_state;
    @BindView(R.id.backPay)
    TextView backPay;
    @BindView(R.id.content_check_number)
    TextView content_check_number;
    @BindView(R.id.content_orderno)
    TextView content_orderno;
    @BindView(R.id.content_flownum)
    TextView content_flownum;
    @BindView(R.id.content_createdate)
    TextView content_createdate;
    @BindView(R.id.content_paydate)
    TextView content_paydate;
    @BindView(R.id.paynow)
    Button paynow;
    @BindView(R.id.base_empty_view_id)
    TextView emptyViewTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalprice;

    /**
     * Last parsed reply. It is null until the first successful request and is replaced by each
     * later one. Both button handlers check it, its details and its orderuno before acting.
     */
    private PayOrderDetails orderDetails;
    /**
     * Holds the items of the current order only; fillDetailViews clears and refills it on every
     * successful reply.
     */
    private BaseQuickAdapter detailAdapter;
    /**
     * Raw scan text, read once in init and sent with the user id on every refresh. When it is
     * missing or empty, refreshPage shows the empty view and no request is made.
     */
    private String scanResult;

    /**
     * Binds one line item per row: its name, its money behind a yen sign, and the unit price times
     * the count in parentheses. The values are printed as the bean returns them, without the
     * MoneyUtil conversion that the total goes through.
     */
    class OrderDetailAdapter extends BaseQuickAdapter<PayOrderDetails.OrderdetailBean, BaseViewHolder> {

        public OrderDetailAdapter() {
            super(R.layout.adapter_pay_check_detail);
        }

        @Override
        public void convert(BaseViewHolder helper, PayOrderDetails.OrderdetailBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder viewHolder, PayOrderDetails.OrderdetailBean item) {

            viewHolder.setText(R.id.tv_name, item.getName());
            viewHolder.setText(R.id.tv_price, "¥" + item.getMoney());
            viewHolder.setText(R.id.tv_unit, "（¥" + item.getNprice() + "×" + item.getNum() + ")");
        }
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_paycheckdetial);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The check avoids EventBus's error for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        scanResult = this.getIntent().getStringExtra("result");

        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        // Turns off the list's own scrolling, so the item rows don't scroll on their own inside
        // the page.
        layoutManager.setScrollEnabled(false);

        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        mRecyclerView.addItemDecoration(itemDecoration);
        detailAdapter = new OrderDetailAdapter();

        mRecyclerView.setAdapter(detailAdapter);
    }

    /**
     * A thin divider in the main_bg colour between item rows; the style value 3 is passed to the
     * builder as given.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3).setColor(ContextCompat.getColor(this,R.color.main_bg)).setSize(1.0F).build();

    }

    /**
     * Runs on every resume, so coming back from the pay screen or another activity reloads the
     * order and its current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
    }

    /**
     * Checks three cases in order. No network shows the error view, and onClickErrorView retries
     * through this method. A missing or empty scan text shows the empty view. Otherwise every
     * state view is hidden while the request runs, and the reply picks what to show.
     */
    private void refreshPage() {
        if (!isNetConnectedWithHint()) {
            showErrorView();
        } else if (TextUtils.isEmpty(scanResult)) {
            showEmptyView();
        } else {
            hideAllView();
            requestOrderDetails();
        }
    }

    @Override
    public void setListener() {

        /**
         * 去缴费
         */
        paynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null chain makes a tap do nothing before a reply arrives, or when the order
                // has no details or no orderuno.
                if (orderDetails != null && orderDetails.getDetails() != null && orderDetails.getDetails().getOrderuno() != null) {
                    startActivity(ConfirmPayActivity.callIntent(activity, orderDetails, null, true));
                }
            }
        });

        /**
         * 取消预约单
         */
        backPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard as the pay button, so the confirmation dialog opens only once an
                // order number is known.
                if (orderDetails != null && orderDetails.getDetails() != null && orderDetails.getDetails().getOrderuno() != null) {

                    new AlertDialog(activity).builder().setTitle("提示").setMsg("确定要取消预约单").
                            setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Builds the refund request body from the order number, with 1
                                    // passed as given. The request runs on the io scheduler and
                                    // its result is delivered on the main thread.
                                    String refund = PayRequestUtil.refund(orderDetails.getDetails().getOrderuno(), 1);

                                    PayClient.createService(InterfaceService.class).refund(refund)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new JsonSubscriber(activity, true) {
                                                @Override
                                                public void onSuccess(JsonObject object) {
                                                    UIUtil.showToast(activity, "取消成功", true);
                                                    // A successful cancel closes this screen. On error,
                                                    // the server message is toasted and the screen stays
                                                    // open, so the user can try again.
                                                    finish();
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    UIUtil.showToast(activity, msg);
                                                }
                                            });

                                }
                            }).setNegativeButton("返回").show();
                }
            }
        });
    }

    /**
     * 请求扫码结果
     */
    private void requestOrderDetails() {
        // Pairs the scan text with the stored user id. The reply decides whether one order, an
        // order list or a message is shown.
        String sendScanText = PayRequestUtil.sendScanText(scanResult, BaseDataInfoUtil.getUserId(activity));
        PayClient
                .createService(InterfaceService.class)
                .sendScanText(sendScanText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    // Overridden with an empty body, so no extra final step from JsonSubscriber
                    // runs here; the views set in onSuccess or onError stay as they are.
                    @Override
                    public void onFinallyProcess(String msg) {

                    }

                    @Override
                    public void onSuccess(JsonObject object) {
                        // Expects the order under the "result" key. The parsed object replaces
                        // orderDetails, which the pay and cancel handlers read afterwards.
                        JsonObject jsonObject = object.get("result").getAsJsonObject();

                        Gson gson = new Gson();
                        orderDetails = gson.fromJson(jsonObject, PayOrderDetails.class);
                        MyLogger.showLogWithLineNum(Log.DEBUG, orderDetails.toString());
                        // A reply without details is treated as empty, not as an error.
                        if (orderDetails.getDetails() != null) {
                            bindDetails(orderDetails.getDetails());
                            showContentView();
                        } else {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(int mErrorType, String msg, JsonObject object) {
                        // Error type 0 turns the empty view into a message: an icon above the
                        // server's text. Type 3 passes the whole reply JSON to the list screen,
                        // whose onRefreshData reads its "result" array, and then closes this
                        // screen. Any other type changes no view here.
                        if (mErrorType == 0) {
                            emptyViewTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_marketers, 0, 0);
                            emptyViewTv.setText(msg);
                            showEmptyView();
                        } else if (mErrorType == 3) {
                            PayCheckDetailListActivity.start(PayCheckDetailActivity.this, object.toString());
                            finish();
                        }


                    }
                });
    }

    /**
     * Text is filled first; updatePayButtons then shows or hides some of those same lines
     * according to the state.
     */
    private void bindDetails(PayOrderDetails.DetailsEntity details) {

        fillDetailViews(details);
        updatePayButtons(details);
    }

    private void fillDetailViews(PayOrderDetails.DetailsEntity detailViews) {

        name.setText(detailViews.getName());

        // Every labelled line formats either its value or, when that value is empty, the
        // temporary_no_msg text, so no line is left blank.
        String ordernoValue = !TextUtils.isEmpty(detailViews.getOrderuno()) ?
                getString(R.string.pay_order_num_2_append, detailViews.getOrderuno()) :
                getString(R.string.pay_order_num_2_append, getString(R.string.temporary_no_msg));
        // The span runs from index 4 to the end: the first four characters keep the view's default
        // look and the rest takes style13. The other styled lines start at 5, so each offset must
        // match the fixed prefix length of its format string.
        setStyledText(orderid, ordernoValue, 4,
                ordernoValue.length(), R.style.style13);


        String createtimeValue = !TextUtils.isEmpty(detailViews.getTime()) ?
                getString(R.string.paymsg_create_list_time_append, detailViews.getTime()) :
                getString(R.string.paymsg_create_list_time_append, getString(R.string.temporary_no_msg));
        setStyledText(content_create_list_time, createtimeValue, 5,
                createtimeValue.length(), R.style.style13);

        String hospitlenameValue = !TextUtils.isEmpty(detailViews.getHospname()) ?
                getString(R.string.paymsg_collection_hospital_append, detailViews.getHospname()) :
                getString(R.string.paymsg_collection_hospital_append, getString(R.string.temporary_no_msg));
        setStyledText(content_hospitalname, hospitlenameValue, 5,
                hospitlenameValue.length(), R.style.style13);

        String titileValue = !TextUtils.isEmpty(detailViews.getTitle()) ?
                getString(R.string.paymsg_pay_items_append, detailViews.getTitle()) :
                getString(R.string.paymsg_pay_items_append, getString(R.string.temporary_no_msg));
        setStyledText(content_item, titileValue, 5,
                titileValue.length(), R.style.style13);

        // The price arrives in fen and is shown through MoneyUtil.fen2Yuan, with the currency
        // symbol in front.
        String tpriceValue = !TextUtils.isEmpty(detailViews.getTprice()) ?
                getString(R.string.paymsg_pay_money_append, getString(R.string.money_symbol)
                        + MoneyUtil.fen2Yuan(detailViews.getTprice())) :
                getString(R.string.paymsg_pay_money_append, getString(R.string.temporary_no_msg));
        setStyledText(content_price, tpriceValue, 5,
                tpriceValue.length(), R.style.style10);

        // State has no empty fallback: PayStateUtil always maps the integer to some display text.
        String stateValue = getString(R.string.paymsg_pay_status_append, PayStateUtil.getState(
                detailViews.getState(), activity));
        setStyledText(content_state, stateValue, 5,
                stateValue.length(), R.style.style12);

        // The next four lines are plain text without a span, and updatePayButtons decides whether
        // they are visible.
        String flowNmValue = !TextUtils.isEmpty(detailViews.getHisflowcode()) ?
                getString(R.string.paymsg_flow_number_append, detailViews.getHisflowcode()) :
                getString(R.string.paymsg_flow_number_append, getString(R.string.temporary_no_msg));
        content_check_number.setText(flowNmValue);


        String thirdpayorderValue = !TextUtils.isEmpty(detailViews.getThirdpayorderno()) ?
                getString(R.string.paymsg_transaction_number_append, detailViews.getThirdpayorderno()) :
                getString(R.string.paymsg_transaction_number_append, getString(R.string.temporary_no_msg));
        content_orderno.setText(thirdpayorderValue);


        String flownumberValue = !TextUtils.isEmpty(detailViews.getFlownumber()) ?
                getString(R.string.paymsg_check_number_append, detailViews.getFlownumber()) :
                getString(R.string.paymsg_check_number_append, getString(R.string.temporary_no_msg));
        content_flownum.setText(flownumberValue);


        String createtimValue = !TextUtils.isEmpty(detailViews.getCreatetime()) ?
                getString(R.string.pay_create_time_append, detailViews.getCreatetime()) :
                getString(R.string.pay_create_time_append, getString(R.string.temporary_no_msg));
        content_createdate.setText(createtimValue);


        String paytimeValue = !TextUtils.isEmpty(detailViews.getPaytime()) ?
                getString(R.string.paymsg_pay_time_append, detailViews.getPaytime()) :
                getString(R.string.paymsg_pay_time_append, getString(R.string.temporary_no_msg));
        content_paydate.setText(paytimeValue);

        // Clears before appending, so repeated refreshes don't pile up items from earlier replies.
        detailAdapter.getData().clear();
        detailAdapter.addData(detailViews.getOrderdetail());
        // Shows the same total below the item list, also converted from fen.
        mTvTotalprice.setText("总价：¥" + MoneyUtil.fen2Yuan(detailViews.getTprice()));
    }

    /**
     * Applies one text appearance to the range from start up to end. EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge unstyled. start must not exceed end or the text length, or
     * setSpan throws.
     */
    private void setStyledText(TextView textView, String text, int start, int end, int style) {
        SpannableString ss = new SpannableString(text);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, style);
        ss.setSpan(textAppearanceSpan, start, end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Both buttons start hidden, and only paynow can be shown again, so the cancel button stays
     * hidden in every state. State 1 shows pay with the pay_btn text and hides the transaction and
     * check number lines. State 4 shows pay with the re_pay_btn text and shows those lines. Any
     * other state shows only the lines. The flow number line is shown only for states other than 1
     * and 4.
     */
    private void updatePayButtons(PayOrderDetails.DetailsEntity detailViews) {
        ViewUtil.hideView(backPay, true);
        ViewUtil.hideView(paynow, true);

        int state = detailViews.getState();

        if (state == 1) {
            ViewUtil.hideView(content_orderno, true);
            ViewUtil.hideView(content_flownum, true);
            paynow.setText(getString(R.string.pay_btn));
            ViewUtil.showView(paynow);

        } else if (state == 4) {
            paynow.setText(getString(R.string.re_pay_btn));
            ViewUtil.showView(paynow);
            ViewUtil.showView(content_orderno);
            ViewUtil.showView(content_flownum);
        } else  {
            ViewUtil.showView(content_orderno);
            ViewUtil.showView(content_flownum);
        }
        if (state == 1 || state == 4) {
            ViewUtil.hideView(content_check_number, true);
        } else {
            ViewUtil.showView(content_check_number);
        }
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event) {
        // Only code 1 closes this screen; events with other codes are ignored.
        int code = event.getCode();

        if (code == 1) {
            this.finish();
        }
    }

    @Override
    public void onClickErrorView() {
        refreshPage();
    }

    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "onWindowPayFinishActivityEvent...");
        finish();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
