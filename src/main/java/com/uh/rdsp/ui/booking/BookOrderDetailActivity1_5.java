/*
 * Shows a booking's confirmation details from a BookResult bean and a price passed in the
 * launching intent. Layout-declared click handlers route the user onward from there. The back
 * button, back press, home and my-orders actions all call ActivityUtil.finishActivity on the app's
 * activity list, and my-orders first starts the order list. The condition-description action
 * builds a BookingOrder from the displayed order id. It sets the remaining-days count to the gap
 * between a TimeUtil date and a "workdate" read from shared preferences.
 */
package com.uh.rdsp.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.ui.booking.hospital.BookingNotesActivity;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.TimeUtil;

import java.text.SimpleDateFormat;

public class BookOrderDetailActivity1_5 extends BaseActivity {
    private TextView orderIdView;
    private BookResult.BookResultBean bookResult;
    /**
     * Uses the pattern that both dates in ConditionDescriptionClick must match for parse to
     * succeed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bookingdetail1_5);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Null when the extra is absent, in which case every text view except price keeps its
        // layout text.
        bookResult = (BookResult.BookResultBean) getIntent().getSerializableExtra("BookResult");
        orderIdView = (TextView) findViewById(R.id.bookingdetaile_id);
        TextView userName = (TextView) findViewById(R.id.username);
        TextView visitdateSiminame = (TextView) findViewById(R.id.time);
        TextView doctorName = (TextView) findViewById(R.id.doctorname);
        TextView hospitalname = (TextView) findViewById(R.id.hosname);
        TextView deptName = (TextView) findViewById(R.id.dename);

        TextView price = (TextView) findViewById(R.id.price);

        if (bookResult != null) {
            orderIdView.setText(bookResult.getOrderid());
            userName.setText(bookResult.getUsername());

            // A bpretime of 1 shows the visit date alone; any other value appends two tabs and the
            // period name, as in "date\t\tperiod".
            if (bookResult.getBpretime() == 1) {
                visitdateSiminame.setText(bookResult.getVisitdate());
            } else {
                visitdateSiminame.setText(bookResult.getVisitdate() + "\t\t" + bookResult.getPeriodname());
            }

            doctorName.setText(bookResult.getDoctorname());
            hospitalname.setText(bookResult.getHospitalname());
            deptName.setText(bookResult.getDeptname());
        }
        // Set regardless of bookResult, and a missing "price" extra is concatenated as the text
        // "null元".
        price.setText(getIntent().getStringExtra("price") + "元");

    }

    public void ConditionDescriptionClick(View view) {
        BookingOrder bookingOrder = new BookingOrder();
        // Taken from the displayed text, so it is whatever the layout holds when no BookResult was
        // passed.
        bookingOrder.setOrderid(orderIdView.getText().toString());
        // Null when the key was never stored; parsing null then throws, and the catch below leaves
        // day at 0.
        String workdate = mSharedPrefUtil.getString("workdate", null);

        String today = TimeUtil.getPeriodDate('9', 0).toString();
        int day = 0;
        try {
            // Any parse failure of either date, including a null workdate, is caught and keeps the
            // remaining-days value at 0.
            day = TimeUtil.getGapCount(dateFormat.parse(today), dateFormat.parse(workdate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored as a decimal string, e.g. a gap of 3 becomes "3".
        bookingOrder.setSurplusdate(day + "");
        bookingOrder.setState(0);
        startActivity(ConditionDescriptionEditActivity.callIntent(activity, 1, bookingOrder));

    }

    @Override
    public void setListener() {

    }

    public void bookdetail_back(View v) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    public void nitice(View v) {

        // Does nothing when the intent carried no BookResult, as init also allows.
        if (bookResult == null) {
            return;
        }
        String hospitaluid = bookResult.getHospitaluid();

        Intent intent = new Intent(activity, BookingNotesActivity.class);
        intent.putExtra("parentId", hospitaluid);
        startActivity(intent);
    }

    public void MyOrderClick(View view) {
        // The order list is started before the tracked activities are finished, so the user lands
        // on it.
        startActivity(MyBookingOrderActivity.class);
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    public void homeClick(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @Override
    public void onBackPressed() {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }
}
