/*
 * Shows a finished booking and offers the next steps from it. init fills the order, patient, visit
 * time, hospital, department and doctor labels from the serializable "BookResult" extra, and the
 * fee from the "price" extra. ConditionDescriptionClick later reads the order id back from its
 * label, so it depends on init having run. isAdd2ActivityList1 returns true, and the back, home,
 * my-orders and system-back handlers all pass the app's activity list to
 * ActivityUtil.finishActivity instead of finishing this screen alone.
 */
package com.uh.rdsp.home.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.bookingbean.BookResult.BookResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5.BookOrderListBean1_5;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.home.booking.hospital.BookingNotesActivity;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BookOrderDetailActivity1_5 extends BaseActivity {

    private TextView orderIdTv;
    /**
     * This pattern must match both the "workdate" preference and the TimeUtil.getPeriodDate
     * string; if either does not match, parse throws and the day gap stays at 0.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_book_order_detail1_5);

    }

    @Override
    public void init(Bundle savedInstanceState) {


        BookResultBean book = (BookResultBean) getIntent().getSerializableExtra("BookResult");
        TextView name;
        TextView time;
        TextView address;
        TextView dept;
        TextView doctor;
        TextView price;

        orderIdTv = (TextView) findViewById(R.id.orderid);
        name = (TextView) findViewById(R.id.name);
        time = (TextView) findViewById(R.id.time);
        address = (TextView) findViewById(R.id.address);
        dept = (TextView) findViewById(R.id.dept);
        doctor = (TextView) findViewById(R.id.dr);

        price = (TextView) findViewById(R.id.registration_fee);

        // With no "BookResult" extra the labels keep their layout text, but the fee line below is
        // still set.
        if (null != book) {


            orderIdTv.setText(book.getOrderid());
            name.setText(book.getUsername());

            if (book.getBpretime() == 1) { //9点前挂号
                time.setText(book.getVisitdate());
            } else { // 9点后挂号
                // Two tabs separate the visit date from the period name.
                time.setText(book.getVisitdate() + "\t\t" + book.getPeriodname());
            }

            doctor.setText(book.getDoctorname());
            address.setText(book.getHospitalname());
            dept.setText(book.getDeptname());
        }
        // This sits outside the null check, so a missing "price" extra is concatenated as the text
        // "null" before the currency sign.
        price.setText(getIntent().getStringExtra("price") + "元");

    }

    @Override
    public void setListener() {

    }

    /**
     * Packs the order id shown on screen and the number of days to the chosen visit date into a
     * new order bean with state 0. It then opens the condition description editor with that bean
     * and mode 1.
     */
    public void ConditionDescriptionClick(View view) {

        BookOrderListBean1_5 bookOrderListBean1_5 = new BookOrderListBean1_5();
        bookOrderListBean1_5.setOrderid(orderIdTv.getText().toString());
        // QuickBookingActivity stores this key whenever it sets a date; here it is null if the key
        // is absent.
        String workDate = mSharedPrefUtil.getString("workdate", null);
        String strTime = TimeUtil.getPeriodDate('9', 0).toString();
        int day = 0;
        try {
            Date date1 = dateFormat.parse(strTime);
            Date date2 = dateFormat.parse(workDate);
            day = TimeUtil.getGapCount(date1, date2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        bookOrderListBean1_5.setSurplusdate(String.valueOf(day));//就诊时间距离现在的天数
        bookOrderListBean1_5.setState(0);
        startActivity(ConditionDescriptionEditActivity.callIntent(activity,
                1,
                bookOrderListBean1_5));
    }

    public void bookdetail_back(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    /**
     * Opens the booking notes for the hospital id from BaseDataInfoUtil, passed under the key
     * "parentId".
     */
    public void nitice(View view) {
        String hospitalId = BaseDataInfoUtil.getHospitalId(activity);
        Intent intent = new Intent(activity, BookingNotesActivity.class);
        intent.putExtra("parentId", hospitalId);
        startActivity(intent);
    }

    public void MyOrderClick(View view) {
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
