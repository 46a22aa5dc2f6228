/*
 * Shows the outcome of a payment from arguments packed by newInstance. init unpacks them and takes
 * the host activity as IPayResult for title changes and finishing. bindOrderInfo then fills either
 * the booking panel (orderId present) or the billing panel (orderId empty) before handlePayResult
 * picks the success or failure path. Those paths toggle the same panels, set the bottom button's
 * label and style parts of tip texts with spans; the button's click handler later branches on that
 * label. On success, feeType 53 swaps the order panels for a recharge panel; otherwise the
 * insurance selection screen may open.
 */
package com.uh.rdsp.ui.pay;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.interf.IPayResult;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 该Fragment的功能：展示预约单支付结果。有orderId与无orderId的支付结果在同一界面中分别展示
 */
public class FragmentBookingPayResult extends BaseFragment {
    @BindView(R.id.iv_pay_result_img) ImageView ivPayResultImg;// 支付图片状态显示
    @BindView(R.id.result_btn) Button resultBtn;           // 底部按钮

    // 支付成功
    @BindView(R.id.include_has_orderid_pay_success) View includeHasOrderidPaySuccess;// 预约单层
    @BindView(R.id.include_no_orderid_pay_success) View includeNoOrderidPaySuccess;// 缴费单层
    @BindView(R.id.linear_has_orderid) LinearLayout linearHasOrderid;// 有预约单时显示
    @BindView(R.id.linear_no_orderid) LinearLayout linearNoOrderid;// 有缴费单时显示
    @BindView(R.id.tv_pay_fail_detail) TextView tvPayFailDetail;// 支付失败详情
    @BindView(R.id.tv_payMsgNotice) TextView tvPayMsgNotice;//中间位置界面值显示信息

    // 支付失败
    @BindView(R.id.include_pay_fail) View includePayFail;

    // 充值成功
    @BindView(R.id.include_recharge_pay_success) View includeRechargePaySuccess;

    // 预约单层
    @BindView(R.id.tv_order_num) TextView tvOrdeNum;    //当有orderid的时候显示
    @BindView(R.id.tv_createdate) TextView tvCreateTime;// 创建时间
    @BindView(R.id.tv_check_num) TextView tvCheckNum;// 检验号

    // 缴费单层
    @BindView(R.id.tv_no_orderid_orderid) TextView tvContentOrderid;//有编号号的时候显示
    @BindView(R.id.tv_no_orderid_createdate) TextView tvContentTime;// 创建时间
    @BindView(R.id.tv_no_orderid_hospital_name) TextView tvContentHospital;// 医院名称
    @BindView(R.id.tv_no_orderid_item) TextView tvContentItem;// 支付项目

    // 成功支付时，特殊的提示语
    @BindView(R.id.pay_tip_success_tel) TextView payTipSuccessTel;//预约挂号
    @BindView(R.id.pay_tip_billing_success_tel) TextView payTipBillingSuccessTel;//缴费成功
    @BindView(R.id.pay_tip_recharge_success_tel) TextView payTipRechargeSuccessTel;// 充值成功

    // 支付失败时的提示语
    @BindView(R.id.pay_tip1_fail_tel) TextView payTip1FailTel;
    @BindView(R.id.pay_tip2_fail_tel) TextView payTip2FailTel;

    /**
     * Copied from the arguments in init; whether orderId is empty decides which panel is used
     * throughout.
     */
    private String orderId; // 预约的id
    private String visitDate;
    private String hisFlowCode; // 检验号
    private String orderUno;
    private String createTime; // 创建时间
    private String hospitalName;
    private String payItem; // 支付项目

    private IPayResult payResultCallback;// 返回按钮回调事件
    /**
     * Defaults to 11 when absent from the arguments; only 53 is treated specially.
     */
    private int feeType; // 费用类型，53为充值

    /**
     * 获取一个实例
     *
     * @param feeType       费用类型
     * @param orderId       预约ID
     * @param visitDate     就诊日期
     * @param hisFlowCode   检验号
     * @param orderUno      订单编号
     * @param createTime    创建时间
     * @param hospitalName  医院名称
     * @param payItem       支付项目
     * @param resultEvent   支付结果
     * @return 新的实例
     */
    public static FragmentBookingPayResult newInstance(int feeType, String orderId, String visitDate, String hisFlowCode,//
                                                       String orderUno, String createTime, String hospitalName, String payItem,//
                                                       WechatPayResultEvent resultEvent) {
        // Values are kept in the arguments bundle so they survive the fragment being recreated;
        // init reads back the same keys, including the lower-case "orderuno".
        FragmentBookingPayResult fragmentBookingPayResult = new FragmentBookingPayResult();
        Bundle bundle = new Bundle();
        bundle.putInt("feeType", feeType);
        bundle.putString("orderId", orderId);
        bundle.putString("visitDate", visitDate);
        bundle.putString("hisFlowCode", hisFlowCode);
        bundle.putString("orderuno", orderUno);
        bundle.putString("createTime", createTime);// 创建时间
        bundle.putString("hospitalName", hospitalName);// 医院
        bundle.putString("payItem", payItem);// 支付项目
        bundle.putSerializable("resultEvent", resultEvent);// 支付结果
        fragmentBookingPayResult.setArguments(bundle);
        return fragmentBookingPayResult;
    }

    // 支付时间
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_pay_result, container, false);
    }

    @Override public void init(View mainView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        feeType= bundle.getInt("feeType", 11);
        orderId = bundle.getString("orderId");
        visitDate = bundle.getString("visitDate");
        hisFlowCode = bundle.getString("hisFlowCode");
        orderUno = bundle.getString("orderuno");
        createTime = bundle.getString("createTime");
        hospitalName = bundle.getString("hospitalName");
        payItem = bundle.getString("payItem");
        // The host activity must implement IPayResult; any other host fails here with a
        // ClassCastException.
        payResultCallback = (IPayResult) getActivity();
        bindOrderInfo();
    }

    /**
     * 根据有无 orderId, 显示相应的layout
     */
    private void bindOrderInfo() {
        // 有 orderID
        if (!TextUtils.isEmpty(orderId)) {
            // With an orderId the values are shown bare; without one, each is put into a format
            // string such as pay_order_num_2_append.
            tvOrdeNum.setText(orderUno);
            tvCreateTime.setText(createTime);
            tvCheckNum.setText(hisFlowCode);//检验号
        } else {// 无orderId
            tvContentOrderid.setText(getString(R.string.pay_order_num_2_append, orderUno));
            tvContentTime.setText(getString(R.string.pay_create_time_append, createTime));//创建时间
            tvContentHospital.setText(getString(R.string.paymsg_collection_hospital_append, hospitalName));//医院名称
            tvContentItem.setText(getString(R.string.payment_items_append, payItem));
        }

        // 处理支付结果
        WechatPayResultEvent resultEvent = (WechatPayResultEvent) getArguments().getSerializable("resultEvent");
        handlePayResult(resultEvent);//处理支付结果
    }

    /**
     * 返回首页
     */
    @OnClick(R.id.btn_back_homepage)
    public void onBackHomeBtnClick() {
        // Closing goes through the host activity, not through this fragment.
        payResultCallback.finshActivity();
    }

    /**
     * 底部按钮被点击
     */
    @OnClick(R.id.result_btn)
    public void onRetryPayBtnClick() {
        // 原有文字，也就是操作前的文字
        String originText = resultBtn.getText().toString();

        // Dispatches on the label set by showPaySuccess or showPayFailure: open the billing list,
        // open the booking list, or finish to retry. If no result was handled, the label keeps its
        // layout value and may match none of these, so the click does nothing.
        if (getString(R.string.myself_billing).equals(originText)) {// 我的缴费单
            startActivity(PayBillingActivity.getIntent(getActivity(), false, true));
        } else if (getString(R.string.myself_booking).equals(originText)) {// 我的预约
            startActivity(MyBookingOrderActivity.getIntent(getActivity(), false, false, true));
        } else if (getString(R.string.re_pay_btn).equals(originText)) {// 重新支付
            getActivity().finish();
        }
    }

    /**
     * 预约成功电话click
     */
    @OnClick(R.id.pay_tip_success_tel)
    public void booingSuccessTelClick() {
        CallUtil.dialTel(getActivity(), getString(R.string.pay_tip_phone1));
    }

    /**
     * 缴费成功电话click
     */
    @OnClick(R.id.pay_tip_billing_success_tel)
    public void billingSuccessTelClick() {
        CallUtil.dialTel(getActivity(), getString(R.string.pay_tip_phone1));
    }

    /**
     * 支付失败预约平台电话click
     */
    @OnClick(R.id.pay_tip1_fail_tel)
    public void failTel1Click() {
        CallUtil.dialTel(getActivity(), getString(R.string.pay_tip_phone1));
    }

    /**
     * 支付失败缴费平台电话click
     */
    @OnClick(R.id.pay_tip2_fail_tel)
    public void failTel2Click() {
        // Only this second failure tip dials pay_tip_phone2; the other three tips dial
        // pay_tip_phone1.
        CallUtil.dialTel(getActivity(), getString(R.string.pay_tip_phone2));
    }

    /**
     * 处理支付结果
     */
    private void handlePayResult(WechatPayResultEvent resultEvent) {
        if (resultEvent != null) {
            MyLogger.showLogWithLineNum(android.util.Log.WARN,
                "resp.errCode = " + resultEvent.getErrCode() + ", resp.errStr = " + resultEvent.getErrStr() + ", resp.getOpenId = " + resultEvent.getOpenId()
                    + ", resp.getTransaction = " + resultEvent.getTransaction() + ", resp.getType() = " + resultEvent.getType());
            // Only events of type 5 are handled; a null event or any other type leaves the
            // inflated layout and title unchanged.
            if (resultEvent.getType() == 5) {
                // 支付成功
                if (resultEvent.getErrCode() == 0) {
                    showPaySuccess();
                } else {
                    showPayFailure();
                }
            }
        }
    }

    /**
     * 支付成功
     */
    private void showPaySuccess() {
        payResultCallback.setPageTitle(getString(R.string.title_pay_success));// 设置 toolbar 标题
        ivPayResultImg.setImageResource(R.drawable.pay_success_img);// 支付状态图片
        // Empty orderId shows the billing rows and hides the booking ones; a present orderId does
        // the reverse. The failure panel is hidden in both cases.
        if (TextUtils.isEmpty(orderId)) {//无orderid ,缴费单号
            ViewUtil.showView(linearNoOrderid);// 有缴费单时显示
            ViewUtil.showView(includeNoOrderidPaySuccess);// 缴费单层
            ViewUtil.hideView(linearHasOrderid, true);// 有orderid的预约单
            ViewUtil.hideView(includeHasOrderidPaySuccess, true);
            ViewUtil.hideView(includePayFail, true);
            resultBtn.setText(getString(R.string.myself_billing));//跳转我的缴费单
            tvPayMsgNotice.setText("该缴费单于" + dateFormat.format(new Date()) + "支付成功");

        } else {//有预约OrderID
            ViewUtil.showView(linearHasOrderid);// 有预约单时显示
            ViewUtil.showView(includeHasOrderidPaySuccess);// 预约单层
            ViewUtil.hideView(linearNoOrderid, true);// 有缴费单时显示
            ViewUtil.hideView(includeNoOrderidPaySuccess, true);// 缴费单层
            ViewUtil.hideView(includePayFail, true);
            resultBtn.setText(getString(R.string.myself_booking));//返回我的预约
            tvPayMsgNotice.setText("您已于" + dateFormat.format(new Date()) + "支付成功");
        }

        ViewUtil.hideView(tvPayFailDetail, true);
        // 高亮且加粗成功的电话
        int index = payTipSuccessTel.getText().length();
        highlightPhoneSpan(payTipSuccessTel, index - 11, index - 1);
        index = payTipBillingSuccessTel.getText().length();
        highlightPhoneSpan(payTipBillingSuccessTel, index - 11, index - 1);
        highlightPhoneSpan(payTipRechargeSuccessTel, index - 11, index - 1);

        // For a recharge, both order panels are hidden again even though one was just shown above,
        // and only the recharge panel remains.
        if (feeType == 53) {// 充值成功
            ViewUtil.hideView(includeNoOrderidPaySuccess, true);
            ViewUtil.hideView(includeHasOrderidPaySuccess, true);
            ViewUtil.showView(includeRechargePaySuccess);
        } else { //非 充值成功
            // For other fees, when the present state is "1" and the user has no insurance on
            // record, the insurance selection screen opens on top with the visit date, order
            // number and creation time.
            if ("1".equals(BaseDataInfoUtil.getPresentState(getActivity()))) {
                if (BaseDataInfoUtil.getUserInsuranceNum(getActivity()) == 0) { // 用户没有保险信息

                    SelectInsuranceTypeActivity.startAty(getActivity(), visitDate, orderUno, createTime,
                        "1001");
                }
            }
        }
    }

    /**
     * 支付失败
     */
    private void showPayFailure() {
        payResultCallback.setPageTitle(getString(R.string.title_pay_fail));// 设置 toolbar 标题
        ivPayResultImg.setImageResource(R.drawable.pay_fail_img);// 设置 失败图片
        showFailNotice();

        // Every success panel and info row is hidden, so only the failure panel and the fail
        // detail remain visible.
        ViewUtil.hideView(includeNoOrderidPaySuccess, true);
        ViewUtil.hideView(includeHasOrderidPaySuccess, true);
        ViewUtil.hideView(includeRechargePaySuccess, true);
        ViewUtil.hideView(linearNoOrderid, true);
        ViewUtil.hideView(linearHasOrderid, true);

        ViewUtil.showView(tvPayFailDetail);
        ViewUtil.showView(includePayFail);
        resultBtn.setText(getString(R.string.re_pay_btn));

        int index = payTip1FailTel.getText().length();
        highlightPhoneSpan(payTip1FailTel, index - 11, index - 1);
        index = payTip2FailTel.getText().length();
        // The second tip gets a 13-character span (index - 14 to index - 1) and the first a
        // 10-character one; both stop before the last character.
        highlightPhoneSpan(payTip2FailTel, index - 14, index - 1);
    }

    /**
     * 高亮并添加下划线到一部分文字
     *
     * @param startIndex 起始位置
     * @param endIndex   结束位置
     */
    private void highlightPhoneSpan(TextView tv, int startIndex, int endIndex) {
        // Builds the span on a copy of the plain text, so any earlier spans on tv are dropped;
        // endIndex is exclusive.
        SpannableString phoneSpan = new SpannableString(tv.getText().toString());
        // 高亮
        phoneSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.pay_success_tip_phone), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 下划线
        phoneSpan.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(phoneSpan, TextView.BufferType.SPANNABLE);
    }

    /**
     *支付失败显示错误编码,内容变色
     */
    private void showFailNotice() {
        // A label followed by the order number; if orderUno is null, string concatenation appends
        // the text "null".
        String otext = getString(R.string.pay_order_num_2) + orderUno;

        tvPayMsgNotice.setText(otext);// 先设置文本，下方以其长度确定变色范围

        SpannableString notice = new SpannableString(otext);
        notice.setSpan(new TextAppearanceSpan(getActivity(), R.style.style0), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first three characters get style0, index 3 stays unstyled, and from index 4 to the
        // end pay_result_orderid applies, so the text needs at least 4 characters.
        // tvPayMsgNotice.length() equals the length of otext only because that text was set just
        // above.
        notice.setSpan(new TextAppearanceSpan(getActivity(), R.style.pay_result_orderid), 4, tvPayMsgNotice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayMsgNotice.setText(notice, TextView.BufferType.SPANNABLE);
    }
}
