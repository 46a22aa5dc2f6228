/*
 * Shows the result of a hospital payment. It reads order id, time, hospital and item strings from
 * a bundle carried in the launching intent and puts them into bound text views. It also offers two
 * buttons: one hands the app's activity list to ActivityUtil.finishActivity, the other opens
 * PayBillingActivity. callIntent builds the launching intent, and init fills the views.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.ActivityUtil;

public class HospitalPayResultActivity extends BaseActivity {

    // bundle key
    public static final String INTENT_KEY_BUNDLE = "com.uh.rdsp.home.pay.HospitalPayResultActivity";
    // arguments key
    public static final String INTENT_KEY_ORDERID = "com.uh.rdsp.home.pay.HospitalPayResultActivityOrder";
    /**
     * Like INTENT_KEY_ORDERID, this key and the ones below are looked up inside the nested args
     * bundle, not as direct extras of the intent.
     */
    public static final String INTENT_KEY_TIME = "com.uh.rdsp.home.pay.HospitalPayResultActivityTime";
    public static final String INTENT_KEY_HOSPITAL = "com.uh.rdsp.home.pay.HospitalPayResultActivityHospital";
    public static final String INTENT_KEY_ITEM = "com.uh.rdsp.home.pay.HospitalPayResultActivityItem";
    public static final String INTENT_KEY_IS_FROM_BILL = "com.uh.rdsp.home.pay.HospitalPayResultActivityIsFromBill";
    @BindView(R.id.tv_payMsgNotice)
    TextView tvPayMsgNotice;
    @BindView(R.id.content_orderid)
    TextView tvOrderid;
    @BindView(R.id.content_time)
    TextView tvContentTime;
    @BindView(R.id.content_hospital)
    TextView tvContentHospital;
    @BindView(R.id.content_item)
    TextView tvContentItem;


    /**
     * Callers put the strings into args under the INTENT_KEY_* keys, and the whole bundle travels
     * as one extra under INTENT_KEY_BUNDLE. If args is null, the views keep their layout text.
     */
    public static Intent callIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, HospitalPayResultActivity.class);
        // arguments
        intent.putExtra(INTENT_KEY_BUNDLE, args);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospital_pay_result);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loadPayResultInfo();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Fills the result views from the bundle passed in the intent.
     */
    private void loadPayResultInfo(){
        // Without an intent or the nested bundle, nothing is set. A key missing from the bundle
        // makes getString return null for that view.
        if (getIntent()!=null&&getIntent().getBundleExtra(INTENT_KEY_BUNDLE)!=null) {
            tvOrderid.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDERID));
            tvContentTime.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_TIME));
            tvContentHospital.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_HOSPITAL));
            tvContentItem.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ITEM));
            tvPayMsgNotice.setText("");
        }
    }


    @OnClick(R.id.btn_backHome)
    public void backHome() {
        // Passes the application's whole activity list to ActivityUtil.finishActivity, not just
        // this screen.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @OnClick(R.id.btn_backBilling)
    public void backBilling() {
        // Opens PayBillingActivity through the base-class helper; this activity is not finished
        // here.
        startActivity(PayBillingActivity.class);
    }
}
