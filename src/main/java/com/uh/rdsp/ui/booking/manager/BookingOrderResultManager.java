/*
 * Fills a booking result layout, already set on a window, with order details, and makes its notice
 * link open the notice screen for the booking. setup logs the inputs at verbose level, fills the
 * views and then binds the click. Both steps find their views through the window's decor view.
 * Empty text values show a placeholder, payStatus decides the price row, and the booking number
 * appears only when it has a real value.
 */
package com.uh.rdsp.ui.booking.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.pay.BookingNoticeActivity;
import com.uh.rdsp.util.ViewUtil;

/**
 * Has only static methods and keeps no state, so each setup call works only on the window it is
 * given.
 */
public class BookingOrderResultManager {
    public static void setup(@NonNull Window window, String bookingId, String username, String time, String doctorName, String hosNmame, String deName, String price, String payStatus,String num) {
        MyLogger.showLogWithLineNum(Log.VERBOSE, "===================== BookingOrderResultManager setup =====================");
        MyLogger.showLogWithLineNum(Log.VERBOSE, "userName = " + username);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "time = " + time);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "doctorName = " + doctorName);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "hospitalName = " + hosNmame);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "departmantName = " + deName);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "orderPrice = " + price);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "payStatus = " + payStatus);
        // Only fills views and sets one listener, so calling it again on the same window replaces
        // both.
        fillResultViews(window, username, time, doctorName, hosNmame, deName, price, payStatus,num);
        bindNoticeClick(window, bookingId);
    }

    private static void fillResultViews(@NonNull Window window, String username, String time, String doctorName, String hosNmame, String deName, String price, String payStatus,String num) {
        // The decor view holds the window's whole hierarchy, so every id below must exist in the
        // layout set on this window, or findViewById returns null.
        View root = window.getDecorView();
        Context context = window.getContext();
        TextView userNameTextView = (TextView) root.findViewById(R.id.booking_order_result_username);
        TextView timeTextView = (TextView) root.findViewById(R.id.booking_order_result_time);
        TextView doctorNameTextView = (TextView) root.findViewById(R.id.booking_order_result_doctorname);
        TextView hosNmameTextView = (TextView) root.findViewById(R.id.booking_order_result_hosname);
        TextView deNameTextView = (TextView) root.findViewById(R.id.booking_order_result_dename);
        TextView priceTextView = (TextView) root.findViewById(R.id.booking_order_result_price);
        TextView  bookingNumTitleTv=(TextView) root.findViewById(R.id.booking_order_result_title_num);
        TextView  bookingNumTv=(TextView) root.findViewById(R.id.booking_order_result_num);
        View priceLayout = root.findViewById(R.id.booking_order_result_price_layout);

        // Each text field follows the same rule: null or "" shows the placeholder string, and any
        // other value is shown as given.
        if (!TextUtils.isEmpty(username)) {
            userNameTextView.setText(username);
        } else {
            userNameTextView.setText(context.getString(R.string.temporary_no_msg));
        }
        if (!TextUtils.isEmpty(time)) {
            timeTextView.setText(time);
        } else {
            timeTextView.setText(context.getString(R.string.temporary_no_msg));
        }
        if (!TextUtils.isEmpty(doctorName)) {
            doctorNameTextView.setText(doctorName);
        } else {
            doctorNameTextView.setText(context.getString(R.string.temporary_no_msg));
        }
        if (!TextUtils.isEmpty(hosNmame)) {
            hosNmameTextView.setText(hosNmame);
        } else {
            hosNmameTextView.setText(context.getString(R.string.temporary_no_msg));
        }
        if (!TextUtils.isEmpty(deName)) {
            deNameTextView.setText(deName);
        } else {
            deNameTextView.setText(context.getString(R.string.temporary_no_msg));
        }
        if (!TextUtils.isEmpty(price)) {
            priceTextView.setText(price);
        } else {
            priceTextView.setText(context.getString(R.string.temporary_no_msg));
        }

        // "1" shows the price row and "2" hides it. Any other value, null included, leaves the
        // visibility set in the layout.
        if ("1".equals(payStatus)) {
            ViewUtil.showView(priceLayout);
        }else if("2".equals(payStatus)){
            ViewUtil.hideView(priceLayout,true);
        }
        // For example, "3" makes the number and its title visible and shows "3". Null, "" or "0"
        // change neither view, so they keep the visibility set in the layout.
        if(!TextUtils.isEmpty(num)&&!"0".equals(num)){
            bookingNumTv.setVisibility(View.VISIBLE);
            bookingNumTitleTv.setVisibility(View.VISIBLE);
            bookingNumTv.setText(num);
        }
    }

    private static void bindNoticeClick(Window window, final String bookingId) {
        View root = window.getDecorView();
        final Context context = window.getContext();
        root.findViewById(R.id.booking_order_result_booking_must_know).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MyLogger.showLogWithLineNum(Log.VERBOSE, "bookingMustKnowTv click");
                        // The bookingId captured when setup ran is passed to the notice screen
                        // each time the link is tapped.
                        context.startActivity(BookingNoticeActivity.getIntent(context, bookingId));
                    }
                });
    }
}
