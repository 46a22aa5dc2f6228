/*
 * Screen shown after a successful payment. startAty adds the order id to the caller's bundle and
 * puts both the bundle and the visit date on the intent. init reads the order details and the
 * serialized WechatPayResultEvent back out and hands them all to a FragmentBookingPayResult placed
 * in fl_container. The IPayResult methods retitle the page or pass the app's activity list to
 * ActivityUtil.finishActivity. The back key is swallowed.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.interf.IPayResult;
import com.uh.rdsp.util.ActivityUtil;

public class PayResultsActivity extends BaseActivity implements IPayResult {
    /**
     * Keys for the values carried inside the INTENT_KEY_BUNDLE bundle. Only INTENT_KEY_BUNDLE
     * itself is a direct intent extra.
     */
    public static final String INTENT_KEY_BUNDLE = "com.uh.rdsp.PayResultActivityBundle";
    public static final String INTENT_KEY_PAY_RESULT = "com.uh.rdsp.PayResultActivityPayResult";
    public static final String INTENT_KEY_ORDER_NUM = "com.uh.rdsp.PayResultActivityOrderNum";
    public static final String INTENT_KEY_CHECK_NUM = "com.uh.rdsp.PayResultActivityCheckNum";
    public static final String INTENT_KEY_VISIT_DATE = "com.uh.rdsp.PayResultActivityVisitDate";
    public static final String INTENT_KEY_CREATE_TIME = "com.uh.rdsp.PayResultActivityCreateTime";
    public static final String INTENT_KEY_HOSPITAL = "com.uh.rdsp.PayResultActivityHospital";
    public static final String INTENT_KEY_ITEM = "com.uh.rdsp.PayResultActivityitem";
    public static final String INTENT_KEY_FEE_TYPE = "com.uh.rdsp.PayResultActivityFeeType";
    public static final String INTENT_KEY_ORDER_ID = "com.uh.rdsp.PayResultActivityOrderId";

    /**
     * bundle must be non-null because the order id is written into it. The caller's bundle is
     * changed in place before it is attached.
     */
    public static void startAty(Context context, Bundle bundle, String orderId, String visitDate) {
        Intent intent = new Intent(context, PayResultsActivity.class);
        bundle.putString(INTENT_KEY_ORDER_ID, orderId);
        // The visit date travels as its own "visitdate" extra, outside the bundle, so init reads
        // it with getStringExtra.
        intent.putExtra("visitdate", visitDate);
        intent.putExtra(INTENT_KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_results);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(R.string.title_pay_success);
        Bundle bundle = getIntent().getBundleExtra(INTENT_KEY_BUNDLE);
        // These reads fetch the bundle extra again and use it directly, so they expect startAty's
        // bundle to be present.
        String checkNum = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_CHECK_NUM);
        String orderNum = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDER_NUM);
        String createTime = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_CREATE_TIME);
        String visitDate = getIntent().getStringExtra("visitdate");
        String hospital = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_HOSPITAL);
        String item = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ITEM);
        // getInt returns 0 when the fee type was never put into the bundle.
        int feeType = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getInt(INTENT_KEY_FEE_TYPE);
        String orderId = "";
        // orderId keeps the empty string only if the bundle is missing. A bundle without the key
        // gives null here.
        if (bundle != null) {
            orderId = bundle.getString(INTENT_KEY_ORDER_ID);
        }
        // The pay result was stored as a Serializable, so it has to be cast back to
        // WechatPayResultEvent.
        WechatPayResultEvent payResult = (WechatPayResultEvent) getIntent().getBundleExtra(INTENT_KEY_BUNDLE)
                .getSerializable(INTENT_KEY_PAY_RESULT);
        FragmentBookingPayResult fragmentBookingPayResult = FragmentBookingPayResult.newInstance(feeType,
                orderId,visitDate, checkNum, orderNum, createTime, hospital, item, payResult);
        // replace swaps whatever fragment is in fl_container for the result fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragmentBookingPayResult).commit();
    }

    @Override
    public void setPageTitle(String pageTitle) {
        setMyActTitle(pageTitle);
    }

    /**
     * The empty body consumes the back key, so this screen cannot be left with back.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finshActivity() {
        // Hands the application's tracked activity list to ActivityUtil.finishActivity.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
