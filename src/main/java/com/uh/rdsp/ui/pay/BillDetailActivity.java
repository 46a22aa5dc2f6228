/*
 * Shows the detail of one payment order: it fetches the order from the pay service, fills the
 * trade, payment-order, appointment and barcode sections, and offers a pay button that opens
 * ConfirmPayActivity with arguments chosen by ptype. init reads the order numbers and ptype from
 * the launch intent and sets up the itemized list. Each onResume refetches unless the pay
 * countdown has already reached zero. When the appointment carries a pay timeout, an OverTimeTask
 * reposted on payOverTimeTv every second drives a countdown, and at zero a non-cancelable dialog
 * finishes the listed activities. The fields bookingInfo, orderInfo and payOverTime carry state
 * between the request callbacks, the countdown and the pay button.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.ImageViewUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.ScrollLinearLayoutManager;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on helpers it does not define, such as showContentView, showErrorView, bindToLifecycle,
 * isNetConnectedWithHint, activity and appContext, so they come from PayBaseActivity or its
 * ancestors.
 */
public class BillDetailActivity extends PayBaseActivity {
    private static final String TAG = "BillDetailActivity";

    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.tv_flowno)
    TextView tvFlowNo;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.tv_drugwindow)
    TextView mTvDrugWindow;
    @BindView(R.id.tv_paystate)
    TextView tvPaystate;
    @BindView(R.id.payNowBtn)
    Button payNowBtn;

    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.linear_check_num)
    LinearLayout linearCheckNum;
    @BindView(R.id.tv_businessno)
    TextView tvBusinessno;
    @BindView(R.id.linear_businessno)
    LinearLayout linearBusinessNo;
    @BindView(R.id.linear_flowno)
    LinearLayout linearFlowNo;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.linear_createdate)
    LinearLayout linearCreateDate;
    @BindView(R.id.tv_paydate)
    TextView tvPaydate;
    @BindView(R.id.linear_paydate)
    LinearLayout linearPaydate;

    @BindView(R.id.tv_title_book_info)
    TextView tvTitleBookInfo;
    @BindView(R.id.linear_book_info)
    LinearLayout linearBookInfo;
    @BindView(R.id.tv_visitpeople)
    TextView tvVisitPeople;
    @BindView(R.id.layout_visitpeople)
    LinearLayout layoutVisitpeople;
    @BindView(R.id.tv_visitdate)
    TextView tvVisitdate;
    @BindView(R.id.layout_visitdate)
    LinearLayout layoutVisitdate;
    @BindView(R.id.tv_visithospital)
    TextView tvVisithospital;
    @BindView(R.id.layout_visithospital)
    LinearLayout layoutVisithospital;
    @BindView(R.id.tv_visitdep)
    TextView tvVisitdep;
    @BindView(R.id.layout_visitdep)
    LinearLayout layoutVisitdep;
    @BindView(R.id.tv_visitdoc)
    TextView tvVisitdoc;
    @BindView(R.id.layout_visitdoc)
    LinearLayout layoutVisitdoc;
    @BindView(R.id.cardnumber)
    TextView cardnumber;
    @BindView(R.id.layout_cardnumber)
    LinearLayout layoutCardNumer;
    @BindView(R.id.ll_orderid)
    LinearLayout llBookNum;
    @BindView(R.id.tv_bookNum)
    TextView tvBookNum;
    @BindView(R.id.book_order_history_pay_overtime_top_hint_tv)
    TextView payOverTimeTopHintTv;
    @BindView(R.id.book_order_history_pay_overtime_tv)
    TextView payOverTimeTv;
    @BindView(R.id.book_order_history_pay_overtime_bottom_hint_tv)
    TextView payOverTimeBottomHintTv;
    @BindView(R.id.refreshBtn)
    ImageView refreshBtn;
    //详单
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalprice;
    @BindView(R.id.ll_pay_detail)
    LinearLayout mLlPayDetail;

    @BindView(R.id.bill_detail_barcode_content_tv)
    TextView tvBarcodeHint;

    @BindView(R.id.bill_detail_bar_code_layout)
    LinearLayout layoutBarcode;
    @BindView(R.id.bill_detail_barcode_iv)
    ImageView ivBarcode;
    @BindView(R.id.layout_hospital)
    LinearLayout layoutHospital;
    @BindView(R.id.layout_tip)
    LinearLayout layoutTip;
    /**
     * Sent as "orderno" by the orderno-based detail query, which is used for every ptype except
     * 17, 53, 54 and 55.
     */
    private String payOrderNo;
    /**
     * Sent as "orderuno" both by the orderuno-based detail query and by pollPayState.
     */
    private String orderUno;
    /**
     * Text shown in any field whose server value is empty.
     */
    private String placeholderText;
    /**
     * The pending one-second countdown tick. It is null whenever no countdown is running, and it
     * is cleared on pause and when the count reaches zero.
     */
    private OverTimeTask overTimeTask;
    /**
     * Counts down once per tick. -1 means no countdown is shown, and 0 means it has expired.
     * Because it starts at -1, the first onResume always loads; once it reaches 0, onResume stops
     * refetching.
     */
    private int payOverTime = -1;
    /**
     * Appointment part of the last full response, set by fillOrderInfo and null when the order has
     * none. The pay button reads its work date, and the hint methods read its state.
     */
    private BookRederinfoBean.ResultEntity.OrderinfoEntity orderInfo;
    private BaseQuickAdapter detailAdapter;
    /**
     * Last full response, set only by requestBillDetail. The pay button, updateStateViews and the
     * ptype check in fillPayorderInfo all read it.
     */
    private BookRederinfoBean bookingInfo;
    /**
     * From the intent, defaulting to 0. It picks both the detail endpoint and the
     * ConfirmPayActivity factory.
     */
    private int ptype;
    /**
     * Expiry dialogs kept so onDestroy can dismiss any that are still open.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();
    public static final String INTENT_KEY_ORDERUNO = "com.uh.rdsp.home.pay.BillDetailActivityOrderuno";


    /**
     * Builds the launch intent. init reads these three extras back under the same keys, so the
     * keys must stay in sync.
     */
    public static Intent getIntent(Context context, String payOrderNo, String orderUno, int ptype) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("PAYORDERNO", payOrderNo);
        intent.putExtra(INTENT_KEY_ORDERUNO, orderUno);
        intent.putExtra("ptype", ptype);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids registering twice, which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        payOrderNo = getIntent().getStringExtra("PAYORDERNO");
        orderUno = getIntent().getStringExtra(INTENT_KEY_ORDERUNO);
        // A missing extra gives 0, which falls through to the default endpoint and the default pay
        // branch.
        ptype = getIntent().getIntExtra("ptype", 0);
        placeholderText = getString(R.string.temporary_no_msg);

        // Turns off scrolling in the list itself through setScrollEnabled(false). The rows are
        // replaced on each successful load.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(getItemDecoration());
        detailAdapter = new DetailAdapter();
        mRecyclerView.setAdapter(detailAdapter);

    }

    /**
     * Divider between detail rows, drawn in the main_bg color, built with the RecyclerViewDivider
     * builder.
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1.0F)
                .build();
    }

    @Override
    public void setListener() {
        payNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a full response with a payment order has loaded.
                if (bookingInfo != null && bookingInfo.getResult() != null
                        && bookingInfo.getResult().getPayorderinfo() != null) {
                    BookRederinfoBean.ResultEntity.PayorderinfoEntity payorderinfo = bookingInfo.getResult().getPayorderinfo();
                    // The branch is chosen by the intent's ptype, while the payment order's own
                    // ptype is what gets forwarded.
                    if (ptype == 51) {
                        // Only this branch also passes the appointment's orderid.
                        startActivity(ConfirmPayActivity.callIntentSpecial(activity,
                                payorderinfo.getHospitaluid() + "", payorderinfo.getOrderuno(), payorderinfo.getPtype(),
                                bookingInfo.getResult().getOrderinfo().getOrderid()));
                    } else if (ptype == 17) {
                        startActivity(ConfirmPayActivity.callIntentHosDeposit(activity,
                                payorderinfo.getInpcode(), payorderinfo.getHospitaluid() + "", payorderinfo.getOrderuno(), payorderinfo.getPtype()));
                    } else if (ptype == 53) {
                        startActivity(ConfirmPayActivity.callIntentMedicalCard(activity,
                                payorderinfo.getHospitaluid() + "", payorderinfo.getOrderuno(), payorderinfo.getPtype()));
                    } else if (ptype == 54 || ptype == 55) {

                        startActivity(ConfirmPayActivity.callIntentOnlineVisit(activity,
                                payorderinfo.getOrderno(), payorderinfo.getOrderuno(), payorderinfo.getPtype()));
                    } else {

                        // Default path: it passes orderno, null, true and the appointment work
                        // date, or "" when there is no appointment.
                        startActivity(ConfirmPayActivity.callIntent(activity,
                                payorderinfo.getOrderno(), null, true, orderInfo != null ? orderInfo.getWorkdate() : ""));
                    }
                }
            }
        });
    }


    @Override
    @Nullable
    public String getTitleString() {
        return this.getString(R.string.title_activity_bill_detail);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Skipped at 0 so an expired order is not reloaded and its expiry dialog is not rebuilt on
        // every return to this screen.
        if (payOverTime != 0) {
            refreshData();
        }
    }

    /**
     * When offline, it shows the error view and hides the refresh button. Otherwise it runs the
     * full detail query.
     */
    private void refreshData() {
        if (!isNetConnectedWithHint()) {
            showErrorView();
            ViewUtil.hideView(refreshBtn, true);
        } else {
            requestBillDetail();
        }
    }

    @Override
    public void onClickErrorView() {
        refreshData();
    }

    /**
     * 查询订单详情
     */
    private void requestBillDetail() {
        // Both bodies are built, but only the one matching ptype is sent.
        JsonObject orderUnoBody = new JsonObject();
        orderUnoBody.addProperty("orderuno", orderUno);
        orderUnoBody.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        JsonObject orderNoBody = new JsonObject();
        orderNoBody.addProperty("flag", 1);
        orderNoBody.addProperty("orderno", payOrderNo);
        orderNoBody.addProperty("userid", BaseDataInfoUtil.getUserId(activity));

        Observable<JsonObject> observable;
        // For example, ptype 0 or 51 goes to getPayOrderByOrderNo with flag 1, while 17, 53, 54 or
        // 55 goes to getpayorderbyorderuno.
        if (ptype != 53 && ptype != 54 && ptype != 55 && ptype != 17) {
            observable = PayClient.createService(InterfaceService.class).getPayOrderByOrderNo(orderNoBody.toString());
        } else {
            //住院押金、医疗卡查询
            observable = PayClient.createService(InterfaceService.class).getpayorderbyorderuno(orderUnoBody.toString());
        }
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so the view updates below are made there. bindToLifecycle ties the subscription to this
        // activity.
        observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject bean) {
                        // Overwrites the field, so the pay button and later state checks use this
                        // response.
                        bookingInfo = new Gson().fromJson(bean.toString(), BookRederinfoBean.class);
                        BookRederinfoBean.ResultEntity result = bookingInfo.getResult();
                        // The itemized list is shown only when the server ptype is not 11 and the
                        // detail list is non-empty. Clearing before adding keeps rows from an
                        // earlier load from piling up.
                        if (result.getPayorderinfo().getPtype() != 11 && !result.getPayorderinfo().getOrderdetail().isEmpty()) {
                            mLlPayDetail.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mTvTotalprice.setVisibility(View.VISIBLE);
                            detailAdapter.getData().clear();
                            detailAdapter.addData(result.getPayorderinfo().getOrderdetail());
                            mTvTotalprice.setText("总价：¥" + MoneyUtil.fen2Yuan(result.getPayorderinfo().getTprice()));
                        }
                        // fillPayorderInfo must run after the field is set above, because it reads
                        // bookingInfo. fillOrderInfo sets orderInfo before starting the countdown,
                        // whose hint methods read it.
                        fillTradeInfo(result);
                        fillPayorderInfo(result);
                        fillOrderInfo(result);
                        fillBarcode(result);
                        showContentView();
                        ViewUtil.showView(refreshBtn);

                        //判断是否需要绑定就诊卡
                        if (result.getOrderinfo() != null
                                && result.getPayorderinfo().getState() == 1
                                && "2".equals(result.getOrderinfo().getPromptbindcard())) {

                            AlertDialog dialog = new AlertDialog(activity)
                                    .builder()
                                    .setTitle("提示")
                                    .setMsgAlignLeft(TextUtils.isEmpty(result.getOrderinfo().getPromptbindcardcontent()) ?
                                            "是否绑定就诊卡" : result.getOrderinfo().getPromptbindcardcontent())
                                    .setPositiveButton("是", view -> startMedicalCardBind(result, view))
                                    .setCanceledOnTouchOutside(false)
                                    .setNegativeButton("否");

                            dialog.show();
                        }
                    }

                    // Passes the hospital uid as a string, the logged-in user id, the
                    // appointment's userid and its orderid.
                    private void startMedicalCardBind(BookRederinfoBean.ResultEntity result, View view) {
                        startActivity(MedcialCardBandActivity.getCallIntent(activity,
                                result.getPayorderinfo().getHospitaluid() + "",
                                BaseDataInfoUtil.getUserId(activity),
                                result.getOrderinfo().getUserid(),
                                result.getOrderinfo().getOrderid()));
                    }

                    @Override
                    public void onError(String msg) {
                        // Shows the error view, hides the refresh button and toasts the server
                        // message.
                        showErrorView();
                        ViewUtil.hideView(refreshBtn, true);
                        UIUtil.showToast(getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Lighter query by orderuno alone. It parses into a local variable, so the bookingInfo field
     * keeps the earlier full response, and the appointment section is not refilled.
     */
    private void pollPayState() {
        JsonObject object = new JsonObject();
        object.addProperty("orderuno", orderUno);

        PayClient.createService(InterfaceService.class).getPayStateByOrderNo(object.toString())
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject bean) {
                        BookRederinfoBean bookingInfo = new Gson().fromJson(bean, BookRederinfoBean.class);
                        // When the state is 3, any running countdown is stopped. Setting
                        // payOverTime to -1 makes setupOverTime hide the countdown views, and it
                        // also stops onResume from skipping the refresh.
                        if (bookingInfo.getResult().getPayorderinfo().getState() == 3) {
                            //缴费成功取消支付倒计时显示
                            if (overTimeTask != null) {
                                payOverTimeTv.removeCallbacks(overTimeTask);
                                overTimeTask = null;
                            }
                            payOverTime = -1;
                            setupOverTime();
                            // Shows the booking number from the cached appointment, but only when
                            // the booking-number view already holds text.
                            if (orderInfo != null && tvBookNum.length() > 0) {
                                ViewUtil.showView(llBookNum);
                                tvBookNum.setText(orderInfo.getOrderid());
                            }
                        }
                        // Refreshes the trade, payment-order and barcode sections from the polled
                        // result. The appointment section is left as it was.
                        fillTradeInfo(bookingInfo.getResult());
                        fillPayorderInfo(bookingInfo.getResult());
                        fillBarcode(bookingInfo.getResult());
                        showContentView();
                    }

                    @Override
                    public void onError(String msg) {
                        showErrorView();
                    }
                });
    }


    /**
     * 填充支付单部分
     */
    private void fillPayorderInfo(BookRederinfoBean.ResultEntity result) {
        // When the payment order is null, every view in this section keeps its previous content.
        BookRederinfoBean.ResultEntity.PayorderinfoEntity payorderinfoEntity = result.getPayorderinfo();
        if (payorderinfoEntity != null) {
            MyLogger.showLogWithLineNum(Log.INFO, payorderinfoEntity.toString());
            //用户
            if (!TextUtils.isEmpty(payorderinfoEntity.getName())) {
                tvUser.setText(payorderinfoEntity.getName());
            } else {
                tvUser.setText(placeholderText);
            }
            //订单编号
            if (!TextUtils.isEmpty(payorderinfoEntity.getOrderuno())) {
                tvOrderNum.setText(payorderinfoEntity.getOrderuno());
            } else {
                tvOrderNum.setText(placeholderText);
            }
            //医院
            if (!TextUtils.isEmpty(payorderinfoEntity.getHospname())) {
                layoutHospital.setVisibility(View.VISIBLE);
                tvHospital.setText(payorderinfoEntity.getHospname());
            } else {
                layoutHospital.setVisibility(View.GONE);
                tvHospital.setText(placeholderText);
            }
            //项目
            if (!TextUtils.isEmpty(payorderinfoEntity.getTitle())) {
                tvProject.setText(payorderinfoEntity.getTitle());
            } else {
                tvProject.setText(placeholderText);
            }
            //支付金额
            if (!TextUtils.isEmpty(payorderinfoEntity.getTprice())) {
                // The price is formatted through MoneyUtil.fen2Yuan and inserted into the
                // money_symbol_append string.
                tvPayprice.setText(getString(R.string.money_symbol_append, MoneyUtil.fen2Yuan(payorderinfoEntity.getTprice())));
            } else {
                tvPayprice.setText(placeholderText);
            }
            if (!TextUtils.isEmpty(payorderinfoEntity.getPrompmsg())) {
                mTvDrugWindow.setText(payorderinfoEntity.getPrompmsg());
            } else {
                mTvDrugWindow.setText(placeholderText);
            }
            int state = payorderinfoEntity.getState();
            // The label text and color both come from PayStateUtil for the same state value.
            tvPaystate.setText(PayStateUtil.getState(state, this));
            tvPaystate.setTextColor(getResources().getColor(PayStateUtil.getStateColor(state)));

            updateStateViews(state);
            // Nothing here hides the tip again, so once shown it stays visible for the life of
            // this activity.
            if (state == 3 && bookingInfo.getResult().getPayorderinfo().getPtype() == 53) {
                layoutTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据支付单状态显示相应的标签
     */
    private void updateStateViews(int state) {
        if (bookingInfo != null && bookingInfo.getResult() != null && bookingInfo.getResult().getOrderinfo() != null
                && bookingInfo.getResult().getOrderinfo().getSurplusdate() != null) {
            "0".equals(bookingInfo.getResult().getOrderinfo().getSurplusdate());
            bookingInfo.getResult().getOrderinfo().getOrdertype();
        }
        //支付按钮的状态
        if (state == 1) {
            ViewUtil.showView(payNowBtn);
            payNowBtn.setText(getString(R.string.pay_btn));
        } else if (state == 4) {
            ViewUtil.showView(payNowBtn);
            payNowBtn.setText(getString(R.string.re_pay_btn));
        } else if (state == 2) {
            ViewUtil.hideView(payNowBtn, true);
        } else if (state == 3 || state == -3) {
            ViewUtil.hideView(payNowBtn, true);
        }
        //交易信息
        if (state == 3 || state == -3) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.showView(linearBusinessNo);
            ViewUtil.showView(linearFlowNo);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.showView(linearPaydate);
        } else if (state == 1) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.hideView(linearBusinessNo, true);
            ViewUtil.hideView(linearFlowNo, true);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.hideView(linearPaydate, true);
        } else if (state == 4 || state == 2 || state == 5 || state == 7 || state == 8
                || state == 9 || state == 10 || state == 6 || state == 12 || state == 11) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.showView(linearBusinessNo);
            ViewUtil.showView(linearFlowNo);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.hideView(linearPaydate, true);
        }

        //待支付、重新支付时隐藏HIS流水号
        if (state == 1 || state == 4) {
            ViewUtil.hideView(linearCheckNum, true);
        } else {
            ViewUtil.showView(linearCheckNum);
        }

    }

    /**
     * 填充交易单部分
     */
    private void fillTradeInfo(BookRederinfoBean.ResultEntity result) {
        // When there is no trade info, the five trade fields keep their previous text. Their
        // visibility is decided separately in updateStateViews.
        BookRederinfoBean.ResultEntity.PaytradeinfoEntity paytradeinfoEntity = result.getPaytradeinfo();
        if (paytradeinfoEntity != null) {
            //HIS流水号
            String hisflowcode = paytradeinfoEntity.getHisflowcode();
            if (!TextUtils.isEmpty(hisflowcode)) {
                tvCheckNum.setText(hisflowcode);
            } else {
                tvCheckNum.setText(placeholderText);
            }
            //第三方支付单号
            String thirdpayorderno = paytradeinfoEntity.getThirdpayorderno();
            if (!TextUtils.isEmpty(thirdpayorderno)) {
                tvBusinessno.setText(thirdpayorderno);
            } else {
                tvBusinessno.setText(placeholderText);
            }
            //流水号
            String orderid = paytradeinfoEntity.getOrderid();
            if (!TextUtils.isEmpty(orderid)) {
                tvFlowNo.setText(orderid);
            } else {
                tvFlowNo.setText(placeholderText);
            }
            //开单时间
            String cdate = paytradeinfoEntity.getCdate();
            if (!TextUtils.isEmpty(cdate)) {
                tvCreatedate.setText(cdate);
            } else {
                tvCreatedate.setText(placeholderText);
            }
            //支付时间
            String otime = paytradeinfoEntity.getOtime();
            if (!TextUtils.isEmpty(otime)) {
                tvPaydate.setText(otime);
            } else {
                tvPaydate.setText(placeholderText);
            }
        }
    }

    /**
     * 填充有关预约信息部分
     */
    private void fillOrderInfo(BookRederinfoBean.ResultEntity result) {
        // Stored even when null, so later code and the pay button see that the current order has
        // no appointment.
        orderInfo = result.getOrderinfo();
        if (orderInfo != null) {
            ViewUtil.showView(tvTitleBookInfo);
            ViewUtil.showView(linearBookInfo);
            //就诊人
            if (!TextUtils.isEmpty(orderInfo.getUsername())) {
                tvVisitPeople.setText(orderInfo.getUsername());
            } else {
                layoutVisitpeople.setVisibility(View.GONE);
                tvTitleBookInfo.setVisibility(View.GONE);
            }
            //预约号
            if (orderInfo.getState() != 10) {
                ViewUtil.showView(llBookNum);
                if (!TextUtils.isEmpty(orderInfo.getOrderid())) {
                    tvBookNum.setText(orderInfo.getOrderid());
                } else {
                    llBookNum.setVisibility(View.GONE);
                }
            }
            //就诊日期
            if (!TextUtils.isEmpty(orderInfo.getWorkdate())) {
                tvVisitdate.setText(orderInfo.getWorkdate());
            } else {
                layoutVisitdate.setVisibility(View.GONE);
            }
            //就诊医生
            if (!TextUtils.isEmpty(orderInfo.getDoctorname())) {
                tvVisitdoc.setText(orderInfo.getDoctorname());
            } else {
                layoutVisitdoc.setVisibility(View.GONE);
            }
            //就诊医院
            if (!TextUtils.isEmpty(orderInfo.getHospitalname())) {
                tvVisithospital.setText(orderInfo.getHospitalname());
            } else {
                layoutVisithospital.setVisibility(View.GONE);
            }
            //就诊科室
            if (!TextUtils.isEmpty(orderInfo.getDeptname())) {
                tvVisitdep.setText(orderInfo.getDeptname());
            } else {
                layoutVisitdep.setVisibility(View.GONE);
            }
            //就诊卡号
            cardnumber.setText(orderInfo.getCardnum());
            if (TextUtils.isEmpty(orderInfo.getCardnum())) {
                layoutCardNumer.setVisibility(View.GONE);
            } else {
                layoutCardNumer.setVisibility(View.VISIBLE);
            }
            // Each full load restarts the countdown from the server value. onPause has already
            // cleared any running task before the refetch triggered by onResume.
            payOverTime = orderInfo.getPayovertime();
            setupOverTime();


        } else {//没有就诊信息，此部分隐藏
            ViewUtil.hideView(tvTitleBookInfo, true);
            ViewUtil.hideView(linearBookInfo, true);
            ViewUtil.hideView(payOverTimeTopHintTv, true);
            ViewUtil.hideView(payOverTimeTv, true);
            ViewUtil.hideView(payOverTimeBottomHintTv, true);
        }
    }

    /**
     * Precondition: orderInfo must be non-null whenever payOverTime is at least 0, because the
     * hint methods read its state. The call from pollPayState sets payOverTime to -1 first and so
     * never reaches them.
     */
    private void setupOverTime() {
        if (payOverTime >= 0) {
            // A tick task is created only for a positive count. For a server value of 0, no task
            // exists, updateCountdown leaves the value at 0 without posting, and the dialog below
            // is the only one shown.
            if (payOverTime > 0) {
                overTimeTask = new OverTimeTask(this);
            }

            updateTopHint();
            updateCountdown();
            updateBottomHint();
            ViewUtil.showView(payOverTimeTopHintTv);
            ViewUtil.showView(payOverTimeTv);
            ViewUtil.showView(payOverTimeBottomHintTv);

            if (payOverTime == 0) {
                AlertDialog dialog = new AlertDialog(activity)
                        .builder()
                        .setTitle("提示")
                        .setMsg(getString(R.string.booking_order_result_pay_over_hint))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finishes the activities in the application's activity list
                                // rather than only this screen.
                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                // Kept so onDestroy can dismiss it if the activity goes away while the dialog is
                // still showing.
                dialogs.add(dialog);
                dialog.show();
            }

        } else {//不需要显示支付倒计时
            ViewUtil.hideView(payOverTimeTopHintTv, true);
            ViewUtil.hideView(payOverTimeTv, true);
            ViewUtil.hideView(payOverTimeBottomHintTv, true);
        }
    }

    /**
     * Decrements before displaying, so a server value of 120 first shows 119. Each posted tick
     * then removes one more until 0.
     */
    private void updateCountdown() {
        if (payOverTime > 0) {
            payOverTime--;
        }

        // The code expects at least two strings here, used as the two numeric parts of the
        // display.
        String[] payOverTimeArray = TimeUtil.getPayOverTimeArray(payOverTime);
        MyLogger.showLogWithLineNum(Log.WARN, "payOverTime: " + payOverTime + ", formatTime = " + payOverTimeArray[0] + ", " + payOverTimeArray[1]);

        String payOverTimeTvContent = getString(R.string.book_order_history_pay_over_time, payOverTimeArray[0], payOverTimeArray[1]);
        SpannableString spannableString = new SpannableString(payOverTimeTvContent);
        // The span offsets assume the formatted text is the first value, one unit character, one
        // other character, the second value, one unit character, one more character, then the
        // remainder. For example, with "05" and "30" the spans are [0,2) time, [2,3) unit, [4,6)
        // time, [6,7) unit and [8,end) other.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time),
                0, payOverTimeArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time_unit),
                payOverTimeArray[0].length(), payOverTimeArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time),
                payOverTimeArray[0].length() + 2, payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time_unit),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length(),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_other),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length() + 1 + 1, payOverTimeTvContent.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        payOverTimeTv.setText(spannableString);

        // At zero, the tick is removed and detached, then the expiry dialog is shown. This runs
        // only while a task exists, so a countdown that started at 0 does not get a second dialog
        // here.
        if (payOverTime == 0) {
            if (overTimeTask != null) {
                payOverTimeTv.removeCallbacks(overTimeTask);
                overTimeTask.detach();
                overTimeTask = null;

                AlertDialog dialog = new AlertDialog(activity)
                        .builder()
                        .setTitle("提示")
                        .setMsg(getString(R.string.booking_order_result_pay_over_hint))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                dialogs.add(dialog);
                dialog.show();
            }
        } else {
            if (overTimeTask != null) {
                // Reposts the same task on the view's message queue, so the ticks continue until
                // pause, the zero case or a paid result.
                payOverTimeTv.postDelayed(overTimeTask, 1000);
            }
        }
    }

    /**
     * Appointment state 10 gets one fixed label and every other state gets the other. orderInfo
     * must not be null here.
     */
    private void updateTopHint() {
        if (orderInfo.getState() == 10) {
            payOverTimeTopHintTv.setText("预约中");//预约中
        } else {
            payOverTimeTopHintTv.setText("预约成功，等待支付");//预约成功，等待支付
        }
    }

    /**
     * Chooses the hint string by the same state-10 test as the top hint.
     */
    private void updateBottomHint() {
        String bottomHint = null;
        if (orderInfo.getState() == 10) {
            bottomHint = getString(R.string.book_order_history_pay_over_time_hint_);
        } else {
            bottomHint = getString(R.string.book_order_history_pay_over_time_hint);
        }

        SpannableString spannableString = new SpannableString(bottomHint);
        // The first six characters get the red style and the rest get the yellow style. Both hint
        // strings must be at least six characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_result_pay_over_time_tv_red),
                0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_result_pay_over_time_tv_yellow),
                6, bottomHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        payOverTimeBottomHintTv.setText(spannableString);
    }

    private void fillBarcode(BookRederinfoBean.ResultEntity result) {
        // The barcode and its hint are shown or hidden independently. Either one can appear
        // without the other.
        String barCodeContent = result.getBarCodeContent();
        if (!TextUtils.isEmpty(barCodeContent)) {
            // Builds the bitmap with values of 1, 50 and 0 dp converted to pixels, and false as
            // the last argument.
            Bitmap barcodeBitmap = GenerateBitmapUtil.createBarcode(appContext, barCodeContent, DisplayUtil.dp2Px_Int(1, appContext),
                    DisplayUtil.dp2Px_Int(50, appContext), DisplayUtil.dp2Px_Int(0, appContext), false);
            ImageViewUtil.setImageBitmap(ivBarcode, barcodeBitmap);

            ViewUtil.showView(layoutBarcode);
        } else {
            ViewUtil.hideView(layoutBarcode, true);
        }

        if (TextUtils.isEmpty(result.getBarCodeHint())) {
            ViewUtil.hideView(tvBarcodeHint, true);
        } else {
            ViewUtil.showView(tvBarcodeHint);
            tvBarcodeHint.setText(result.getBarCodeHint());
        }
    }

    /**
     * Polls only the payment state. Unlike refreshData, going offline here leaves the refresh
     * button visible.
     */
    public void refreshClick(View view) {
        if (!isNetConnectedWithHint()) {
            showErrorView();
        } else {
            pollPayState();
        }
    }

    /**
     * Any posted WindowPayFinishActivityEvent closes this screen, for as long as the subscription
     * registered in init lasts, which is until onDestroy.
     */
    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "onWindowPayFinishActivityEvent...");
        finish();
    }

    /**
     * Stops the countdown while the screen is hidden. payOverTime keeps its value, and onResume
     * refetches, restarting the countdown from the server value unless it had reached 0.
     */
    @Override
    public void onPause() {
        payOverTimeTv.removeCallbacks(overTimeTask);
        if (overTimeTask != null) {
            overTimeTask.detach();
            overTimeTask = null;
        }
        super.onPause();
    }

    /**
     * Static, so it holds no implicit reference to the activity. After detach clears target, a
     * tick that was already posted does nothing.
     */
    static class OverTimeTask implements Runnable {
        private BillDetailActivity target;

        public OverTimeTask(BillDetailActivity target) {
            this.target = target;
        }

        @Override
        public void run() {
            if (target != null) {
                target.updateCountdown();
            }
        }

        public void detach() {
            target = null;
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }


    /**
     * Dismisses every stored expiry dialog and unregisters from EventBus before the base class
     * tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (dialogs != null && !dialogs.isEmpty()) {
            for (AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Binds each payment-order detail entry to one adapter_pay_check_detail row.
     */
    class DetailAdapter extends BaseQuickAdapter<BookRederinfoBean.ResultEntity.OrderdetailBean, BaseViewHolder> {

        public DetailAdapter() {
            super(R.layout.adapter_pay_check_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookRederinfoBean.ResultEntity.OrderdetailBean item) {
            fillDetailItem(helper, item);
        }

        /**
         * Values are printed exactly as returned, with no MoneyUtil conversion, unlike the total.
         * For example, nprice 5 and num 3 give "（¥5×3)".
         */
        protected void fillDetailItem(BaseViewHolder helper, BookRederinfoBean.ResultEntity.OrderdetailBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_price, "¥" + item.getMoney());
            helper.setText(R.id.tv_unit, "（¥" + item.getNprice() + "×" + item.getNum() + ")");
        }
    }

}
