/*
 * Shows the details of one booked appointment, taken from the BookOrderListBean passed in the
 * launching intent under the key "Fragment". setContentView sets the layout and adds this screen
 * to the application's shared activityList. init reads the bean, looks up each TextView and fills
 * it, so it needs that layout to be in place already. The back button closes the screen, and
 * onResume and onPause report each visit to Baidu StatService.
 */
package com.uh.rdsp.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingorder.BookOrderListBean;
import com.uh.rdsp.util.DecimalFormatUtil;
import com.uh.rdsp.util.MyApplication;

/**
 * 预约订单详情绑定类
 */
public class BookOrderDetailActivity extends BaseActivity{
    BookOrderListBean bookOrderListBean;
    private String TAG="BookOrderDetailActivity";
    private TextView tv_doctor_time;//时间
    private TextView tv_takeno_add;//取号地点
    private TextView tv_hospital;//医院
    private TextView tv_doctor;//医生
    private TextView tv_outpatientTime;//就诊日期
    private TextView tv_outpatienType;//专科
    private TextView tv_doller;//费用
    private TextView tv_patient;//就诊人
    private TextView tv_ID; //身份证号
    private TextView tv_tel;//手机号
    private TextView tv_doctor_type;//挂号类型
    private TextView tv_phone;//提示信息内容

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_fragmentbookingdetail);
        ((MyApplication)getApplication()).activityList.add(this);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Every getter below reads this bean, so the launching intent must carry a
        // BookOrderListBean under "Fragment".
        bookOrderListBean = (BookOrderListBean) getIntent().getSerializableExtra("Fragment");

        tv_doctor_time=(TextView)findViewById(R.id.bookingdetaile_doctor_time);
        tv_takeno_add=(TextView)findViewById(R.id.bookingdetaile_takeno_add);
        tv_hospital=(TextView)findViewById(R.id.bookingdetaile_doctor_hopital);
        tv_doctor=(TextView)findViewById(R.id.bookingdetaile_doctor);
        tv_outpatientTime=(TextView)findViewById(R.id.bookingdetaile_outpatientTime);
        tv_outpatienType=(TextView)findViewById(R.id.bookingdetaile_outpatienttype);
        tv_doller=(TextView)findViewById(R.id.bookingdetaile_doller);
        tv_patient=(TextView)findViewById(R.id.bookingdetaile_patient);
        tv_ID=(TextView)findViewById(R.id.bookingdetaile_id);
        tv_tel=(TextView)findViewById(R.id.bookingdetaile_tel);
        tv_doctor_type=(TextView)findViewById(R.id.bookingdetaile_doctor_type);
        tv_phone=(TextView)findViewById(R.id.phone);

        tv_doctor.setText(bookOrderListBean.getDoctorname());
        // Shows only the first 10 characters of visitdate, the date part of a value such as
        // "yyyy-MM-dd HH:mm:ss". A visitdate shorter than 10 characters throws here.
        tv_doctor_time.setText(bookOrderListBean.getVisitdate().substring(0,10));

        tv_doctor_type.setText(bookOrderListBean.getRaturetype());
        tv_tel.setText(bookOrderListBean.getPhone());
        // getPrice must hold a parseable number; Double.valueOf throws on text such as "abc". The
        // formatted amount gets a "元" suffix.
        tv_doller.setText(DecimalFormatUtil.form(Double.valueOf(bookOrderListBean.getPrice()))+"元");
        tv_hospital.setText(bookOrderListBean.getHospitalname());
        tv_ID.setText(bookOrderListBean.getIdcard());
        tv_outpatienType.setText(bookOrderListBean.getWorkrank());
        tv_takeno_add.setText(bookOrderListBean.getNoplace());
        // A date-only value of 10 characters or fewer is shown whole, followed by the weekday.
        // Longer values show date, weekday, then characters 11 to 15. For "yyyy-MM-dd HH:mm:ss"
        // those characters are the "HH:mm" time, so this branch needs at least 16 characters.
        if(bookOrderListBean.getVisitdate().length()<=10){
            tv_outpatientTime.setText(bookOrderListBean.getVisitdate() +" "+ bookOrderListBean.getWeekinfo());

        }else {
            tv_outpatientTime.setText(bookOrderListBean.getVisitdate().substring(0,10) + " " +
                    bookOrderListBean.getWeekinfo() + " " +bookOrderListBean.getVisitdate().substring(11,16));
        }
        tv_patient.setText(bookOrderListBean.getUsername());

        // Tells the user the booking-success SMS went to the phone number stored on the order.
        tv_phone.setText("1、预约成功短信已发送到手机 "+bookOrderListBean.getPhone()+"。");

    }

    /**
     * Only the back view's id is handled; clicks from any other view fall to default and do
     * nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bookdetail_back://返回
                    finish();
                    break;
                default:
                    break;
            }

        }
    };
    @Override
    public void setListener() {
        ((RelativeLayout) findViewById(R.id.bookdetail_back)).setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with StatService.onPause so the stats service can measure time spent on
        // this screen.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
