/*
 * Payment-result screen with two click actions. callIntent records whether the user came from a
 * bill and can also record an order id. init logs both values and labels jumpBtn as either paying
 * bills or booking history. Clicking that button opens the bill-payment screen or the
 * booking-order list according to the same flag. It then finishes the activities held in the
 * application's activity list, which is all the home action does.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.util.ActivityUtil;

public class WindowPayActivity extends BaseTitleWithActivityListActivity{
    @Override
    protected boolean isAdd2ActivityList1() {
        return true;//加入Activity列表，返回首页时统一关闭
    }
    public static final String INTENT_KEY_IS_FROM_BILL = "com.uh.rdsp.WindowPayActivityIsFromBill";
    public static Intent callIntent(Context context,boolean isFromBill){
        Intent intent = new Intent(context, WindowPayActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_BILL,isFromBill);
        return intent;
    }
    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.window_pay_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_window_pay);
    }
    public static Intent callIntent(Context context, String orderID, boolean isFromBill) {
        Intent intent = new Intent(context, WindowPayActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_BILL,isFromBill);
        // The order id is stored under a literal key, and init reads it back with that same
        // literal only to write it to the log.
        intent.putExtra("com.uh.rdsp.WindowPayActivityOrderId",orderID);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The flag defaults to false, so a launch without it gets the booking-history label.
        boolean isFromBill =  getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BILL,false);
        MyLogger.showLogWithLineNum(Log.INFO,
                "isFromBill = "+isFromBill+
                        ", orderId = "+getIntent().getStringExtra("com.uh.rdsp.WindowPayActivityOrderId"));
        if(isFromBill){
            jumpBtn.setText(R.string.pay_bills);
        }else{
            jumpBtn.setText(R.string.book_history);
        }
    }

    @Bind(R.id.jumpBtn)
    Button jumpBtn;
    public void goHomeClick(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    public void bookHistoryOrPayBillClick(View view) {
        // Reads the flag from the Intent again with the same default, so the screen opened follows
        // the same rule as the label set in init.
        if(getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BILL,false)){
            startActivity(PayBillingActivity.class);
        }else{
            startActivity(MyBookingOrderActivity.class);
        }
        // The next screen is started first, and the listed activities are finished afterwards.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }
}
