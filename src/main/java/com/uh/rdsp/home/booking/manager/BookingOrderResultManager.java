/*
 * Fills an already-inflated booking result window with order details and wires up its notice link.
 * setup finds the views through the window's decor view and writes each text argument into its
 * TextView. A null or empty argument gets the shared placeholder string instead. It then toggles
 * the payment status icon and registers a click listener that opens BookingNoticeActivity for the
 * given order id. The window's content must already hold every view id looked up here, because the
 * findViewById results are used without null checks.
 */
package com.uh.rdsp.home.booking.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.BookingNoticeActivity;
import com.uh.rdsp.util.ViewUtil;

public class BookingOrderResultManager {
    /**
     * Static and stateless: each call works only on the given window, so it can be called again to
     * refresh the values. orderId is final because the anonymous click listener captures it.
     */
    public static void setup(@NonNull Window window
            , final String orderId
            , String userName, String time, String doctorName, String hospitalName, String departmantName, String orderPrice, String payStatus) {
        // Logs every argument at level 2 before any view is touched.
        MyLogger.showLogWithLineNum(2 , "===================== BookingOrderResultManager setup =====================");
        MyLogger.showLogWithLineNum(2 , "userName = " + userName);
        MyLogger.showLogWithLineNum(2 , "time = " + time);
        MyLogger.showLogWithLineNum(2 , "doctorName = " + doctorName);
        MyLogger.showLogWithLineNum(2 , "hospitalName = " + hospitalName);
        MyLogger.showLogWithLineNum(2 , "departmantName = " + departmantName);
        MyLogger.showLogWithLineNum(2 , "orderPrice = " + orderPrice);
        MyLogger.showLogWithLineNum(2 , "payStatus = " + payStatus);

        View view = window.getDecorView();
        final Context context = window.getContext();

        TextView userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
        TextView timeTv = (TextView) view.findViewById(R.id.time_tv);
        TextView doctorNameTv = (TextView) view.findViewById(R.id.doctor_name_tv);
        TextView hospitalNameTv = (TextView) view.findViewById(R.id.hospital_name_tv);
        TextView departmantNameTv = (TextView) view.findViewById(R.id.departmant_name_tv);
        TextView orderPriceTv = (TextView) view.findViewById(R.id.order_price_tv);
        View payStatusIv = view.findViewById(R.id.pay_status_iv);

        // TextUtils.isEmpty treats null and "" the same, so a missing value shows R.string.na
        // rather than an empty field. The same pattern repeats for all six text fields.
        if (!TextUtils.isEmpty(userName)) {
            userNameTv.setText( userName );
        } else {
            userNameTv.setText( context.getString(R.string.na) );
        }

        if (!TextUtils.isEmpty(time)) {
            timeTv.setText( time );
        } else {
            timeTv.setText( context.getString(R.string.na) );
        }

        if (!TextUtils.isEmpty(doctorName)) {
            doctorNameTv.setText( doctorName );
        } else {
            doctorNameTv.setText( context.getString(R.string.na) );
        }

        if (!TextUtils.isEmpty(hospitalName)) {
            hospitalNameTv.setText( hospitalName );
        } else {
            hospitalNameTv.setText( context.getString(R.string.na) );
        }

        if ( !TextUtils.isEmpty(departmantName) ) {
            departmantNameTv.setText( departmantName );
        } else {
            departmantNameTv.setText( context.getString(R.string.na) );
        }

        if ( !TextUtils.isEmpty(orderPrice) ) {
            orderPriceTv.setText( orderPrice );
        } else {
            orderPriceTv.setText( context.getString(R.string.na) );
        }

        // Only "1" shows the status icon and only "2" hides it. Any other value, including null,
        // leaves the icon with whatever visibility the layout or an earlier call gave it.
        if ( "1".equals(payStatus)) {
            ViewUtil.showView( payStatusIv );
        } else if ( "2".equals(payStatus) ) {
            ViewUtil.hideView( payStatusIv, true);
        }

        // The decor view and context are fetched again here; they come from the same window as
        // above.
        View iconIv = window.getDecorView();
        final Context click_context = window.getContext();
        iconIv.findViewById(R.id.booking_must_know_tv).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.showLogWithLineNum(2 , "bookingMustKnowTv click");


                // Starts the notice screen from the window's context with the captured orderId, so
                // each click opens the order passed to this setup call.
                click_context.startActivity( BookingNoticeActivity.getIntent(click_context, orderId) );
            }
        });

    }
}
