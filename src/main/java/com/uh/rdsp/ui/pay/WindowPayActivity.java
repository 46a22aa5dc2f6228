/*
 * Shows a screen titled with the window_pay string, with a jump button and a home action. Both
 * callIntent factories store an isFromBill flag, and one also stores an order code that is only
 * logged here. init and the jump button's handler read the same flag with the same false default,
 * so the button's label and its destination agree: the billing screen when true, booking orders
 * otherwise. Both handlers finish every activity in the app's activity list.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.util.ActivityUtil;

public class WindowPayActivity extends BaseTitleWithActivityListActivity {

    public static final String INTENT_KEY_IS_FROM_BILL = "com.uh.rdsp.WindowPayActivityIsFromBill";
    @BindView(R.id.window_pay_jump_btn)
    Button jumpBtn;


    public static Intent callIntent(Context context, boolean isFromBill) {
        Intent intent = new Intent(context, WindowPayActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_BILL, isFromBill);
        return intent;
    }

    public static Intent callIntent(Context context, String orderCode, boolean isFromBill) {
        Intent intent = new Intent(context, WindowPayActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_BILL, isFromBill);
        intent.putExtra("com.uh.rdsp.WindowPayActivityOrderId", orderCode);
        return intent;
    }

    @Nullable
    @Override
    public String getTitleString() {
        return getString(R.string.window_pay);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_window_pay);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra reads as false, so the booking label is shown and the booking screen is
        // the target.
        boolean isFromBill = getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BILL, false);
        MyLogger.showLogWithLineNum(Log.INFO, "isFromBill = " + isFromBill + ", orderId = " + getIntent().getStringExtra("com.uh.rdsp.WindowPayActivityOrderId"));
        if (isFromBill) {
            jumpBtn.setText(R.string.myself_billing);
        } else {
            jumpBtn.setText(R.string.myself_booking);
        }
    }

    /**
     * Finishes each activity recorded in the app's activity list, closing the tracked stack in one
     * step.
     */
    public void goHomeClick(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    public void bookHistoryOrPayBillClick(View view) {
        boolean isFromBill = getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BILL, false);
        if (isFromBill) {
            startActivity(PayBillingActivity.class);
        } else {
            startActivity(MyBookingOrderActivity.class);
        }
        // The next screen is started before the listed activities are finished, so the user lands
        // on it as the old screens close.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
