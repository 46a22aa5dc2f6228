/*
 * Shows the outcome of a medical payment. Callers build the Intent with callIntent, passing a
 * Bundle whose entries use the INTENT_KEY_* constants. init copies the order id, time, hospital
 * and item from that Bundle into the bound text views, so the views must already be bound when it
 * runs. The two buttons either finish the app's tracked activities or open PayBillingActivity.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.ActivityUtil;

/**
 * <p>Title:HospitalPayResultActivity
 * <p>Description: 就医支付结果
 */
public class HospitalPayResultActivity extends BaseActivity {
    /**
     * The Bundle is stored under the class name, and each value key appends a suffix to it; for
     * example, the order key is the class name followed by "Order".
     */
    public static final String INTENT_KEY_BUNDLE = HospitalPayResultActivity.class.getName();
    public static final String INTENT_KEY_ORDERID = HospitalPayResultActivity.class.getName() + "Order";
    public static final String INTENT_KEY_TIME = HospitalPayResultActivity.class.getName() + "Time";
    public static final String INTENT_KEY_HOSPITAL = HospitalPayResultActivity.class.getName() + "Hospital";
    public static final String INTENT_KEY_ITEM = HospitalPayResultActivity.class.getName() + "Item";
    public static final String INTENT_KEY_IS_FROM_BILL = HospitalPayResultActivity.class.getName() + "IsFromBill";
    @Bind(R.id.tv_pay_msg_notice)
    TextView tvPayMsgNotice;
    @Bind(R.id.tv_orderid)
    TextView tvOrderid;
    @Bind(R.id.tv_content_time)
    TextView tvContentTime;
    @Bind(R.id.tv_content_hospital)
    TextView tvContentHospital;
    @Bind(R.id.tv_content_item)
    TextView tvContentItem;


    /**
     * Values must go inside the bundle, not straight into the Intent, because init reads them only
     * through getBundleExtra.
     */
    public static Intent callIntent(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, HospitalPayResultActivity.class);
        intent.putExtra(INTENT_KEY_BUNDLE, bundle);
        return intent;

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_result);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without the bundle the views keep the layout's text. If a key is missing, getString
        // returns null, and setText shows that as empty.
        if (null != getIntent() && null != getIntent().getBundleExtra(INTENT_KEY_BUNDLE)) {
            tvOrderid.setText(this.getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDERID));
            tvContentTime.setText(this.getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_TIME));
            tvContentHospital.setText(this.getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_HOSPITAL));
            tvContentItem.setText(this.getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ITEM));
            // The notice text is blanked whenever a bundle is present.
            tvPayMsgNotice.setText("");
        }
    }


    @OnClick(R.id.btn_back_home)
    public void backHome() {
        // Hands the application-wide activity list to ActivityUtil.finishActivity instead of
        // finishing only this screen.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @OnClick(R.id.btn_back_billing)
    public void backBilling(){
        // Opens PayBillingActivity on top of this screen; this one is not finished here.
        startActivity(PayBillingActivity.class);
    }

}
