/*
 * Confirmation screen shown after a booking is made. It reads the BookResultBean passed under
 * "BookResult" and a price string passed under "price", and shows them. Public methods that take a
 * View act as click handlers for back, notices, my orders and home. MyOrderClick and homeClick
 * open a new screen, then finish every activity in the application's activityList, including this
 * one, which setContentView added.
 */
package com.uh.rdsp.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.activity.MainActivity;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.BookResultBean;
import com.uh.rdsp.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.hospital.BookingNotes;
import com.uh.rdsp.util.ActivityManeger;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.MyApplication;

import java.util.List;

/**
 * 预约订单详情绑定类
 */
public class BookOrderDetailActivity1_5 extends BaseActivity {
    private ActivityManeger maneger;
    private List<Activity> list;
    private String HospitalId;
    private TextView tv_OrderId;
    private TextView username;
    private TextView time;
    private TextView doctorname;
    private TextView hosname;
    private TextView dename;
    private TextView price;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bookingdetail1_5);
        ((MyApplication) getApplication()).activityList.add(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires the intent to carry a BookResultBean under "BookResult"; the getters below read
        // it.
        BookResultBean bookresultBean = (BookResultBean) getIntent().getSerializableExtra("BookResult");
        String prices=getIntent().getStringExtra("price");
        tv_OrderId = (TextView) findViewById(R.id.bookingdetaile_id);
        tv_OrderId.setText(bookresultBean.getOrderid());
        getResources().getString(R.string.booking_next_first);
        username = (TextView) findViewById(R.id.username);
        time = (TextView) findViewById(R.id.time);
        doctorname = (TextView) findViewById(R.id.doctorname);
        hosname = (TextView) findViewById(R.id.hosname);
        dename = (TextView) findViewById(R.id.dename);
        price = (TextView) findViewById(R.id.price);
        username.setText(bookresultBean.getUsername());
        time.setText(bookresultBean.getVisitdate());
        doctorname.setText(bookresultBean.getDoctorname());
        hosname.setText(bookresultBean.getHospitalname());
        dename.setText(bookresultBean.getDeptname());
        // The price string is shown as passed in, with "元" appended; it is not parsed or
        // formatted.
        price.setText(prices+"元");

    }

    public void bookdetail_back(View v) {
        finish();
    }

    /**
     * 注意事项页面
     *
     * @param v
     */
    public void nitice(View v) {
        // The hospital id comes from shared preferences saved under "hosId" and defaults to null.
        // It is passed on as "parentId" for BookingNotes.
        HospitalId = mSharedPrefUtil.getString(
                "hosId", null);
        Intent intent = new Intent(BookOrderDetailActivity1_5.this,
                BookingNotes.class);
        intent.putExtra("parentId", HospitalId);
        startActivity(intent);

    }

    @Override
    public void setListener() {
    }

    /**
     * 查看我的预约订单
     *
     * @param v
     */
    public void MyOrderClick(View v) {
        // The next screen is started before the list is finished. The new activity's own
        // registration, if any, happens later, so finishActivity closes only the earlier screens
        // and this one.
        startActivity(MyBookingOrderActivity.class);
        ActivityUtil.finishActivity(((MyApplication) getApplication()).activityList);
    }

    /**
     * 完成页面，点击返回主页
     *
     * @param v
     */
    public void homeClick(View v) {
        startActivity(MainActivity.class);
        ActivityUtil.finishActivity(((MyApplication) getApplication()).activityList);
    }

    /**
     * 按返回键关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Returning true for the back key consumes it after closing only this screen. Other
        // activities in activityList stay open, unlike MyOrderClick and homeClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = true;
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
