/*
 * Shows the details of one booking message, taken from two serialized intent extras. init binds
 * its text views by id and fills in the patient, hospital, department, doctor, price and visit
 * time from the order bean. It then picks the status text and explanatory lines from the order
 * type.
 */
package com.uh.rdsp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.bookingbean.OrderInfoResultBean;

public class MessageOfOrderDetailActivity extends BaseActivity{
    private TextView nameView;
    private TextView orderIdView;
    private TextView doctorNameView;
    private TextView hospitalNameView;
    private TextView depView;
    private TextView timeView;
    private TextView time2View;
    private TextView priceView;
    private TextView statueView;
    private TextView base_title;
    /**
     * Read from the "message" extra; init dereferences it without checks, so the intent must carry
     * it.
     */
    public OrderInfoResultBean.OrderInfoBean orderInfoBean;
    /**
     * Read from the "message2" extra; only the type 8 branch uses it.
     */
    public FragmentMessageListBean messageBean;

    @Override
    public void setContentView() {
        setContentView(R.layout.ordermessagedetail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderInfoBean = (OrderInfoResultBean.OrderInfoBean) getIntent().getSerializableExtra("message");
        messageBean = (FragmentMessageListBean) getIntent().getSerializableExtra("message2");

        nameView = (TextView) findViewById(R.id.name);
        orderIdView = (TextView) findViewById(R.id.orderid);
        doctorNameView = (TextView) findViewById(R.id.doctorname);
        hospitalNameView = (TextView) findViewById(R.id.hos_name);
        depView = (TextView) findViewById(R.id.dep);
        timeView = (TextView) findViewById(R.id.time);
        time2View = (TextView) findViewById(R.id.time2);
        priceView = (TextView) findViewById(R.id.price);
        statueView = (TextView) findViewById(R.id.statue);
        base_title = (TextView) findViewById(R.id.base_title);

        nameView.setText(orderInfoBean.getUsername());
        base_title.setText("详情");

        hospitalNameView.setText(orderInfoBean.getHospitalname());
        depView.setText(orderInfoBean.getDeptname());
        doctorNameView.setText(orderInfoBean.getDoctorname());
        // The yuan suffix is appended, so an orderprice of 10 displays as 10元; date and period on
        // the next line are joined by one space.
        priceView.setText(orderInfoBean.getOrderprice() + "元");
        timeView.setText(orderInfoBean.getVisitdate() + " " + orderInfoBean.getPeriodname());
        // The type selects the status: 1 booked, 2 cancelled, 8 clinic stopped, 4 visit reminder,
        // 5 missed. Types 2, 8 and 5 hide the second line. Any other type sets none of
        // orderIdView, time2View or statueView, so they keep their layout text.
        if (orderInfoBean.getType() == 1) {
            orderIdView.setText("您已预约成功，预约号为" + orderInfoBean.getOrderid() + "，请按时就诊。");
            time2View.setText("如需了解更多，您可以查看本院预约须知或前往就医指南了解该医院科室。");
            statueView.setText("未就诊");
        } else {
            if (orderInfoBean.getType() == 2) {
                orderIdView.setText("您的预约号" + orderInfoBean.getOrderid() + "的预约已经取消成功。");
                time2View.setVisibility(View.GONE);
                statueView.setText("已取消");
            } else {
                if (orderInfoBean.getType() == 8) {
                    // For a stopped clinic the text from messageBean replaces the generated
                    // sentence, so messageBean must be non-null for this type.
                    orderIdView.setText(messageBean.getMessage());
                    time2View.setVisibility(View.GONE);
                    statueView.setText("已停诊");
                } else {
                    if (orderInfoBean.getType() == 4) {
                        orderIdView.setText("您的预约号" + orderInfoBean.getOrderid() + "的预约单需要在" +
                                orderInfoBean.getVisitdate() + " " + orderInfoBean.getPeriodname() +
                                "前往" + orderInfoBean.getHospitalname() + orderInfoBean.getDeptname() +
                                "进行就诊，请就诊人" + orderInfoBean.getUsername() + "提前做好准备。");
                        time2View.setText("如需了解更多，您可以查看本院预约须知或前往就医指南了解该医院科室。");
                        statueView.setText("待就诊");
                    } else {
                        if (orderInfoBean.getType() == 5) {
                            orderIdView.setText("您的预约号" + orderInfoBean.getOrderid() + "的预约已爽约。");
                            time2View.setVisibility(View.GONE);
                            statueView.setText("已爽约");
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns true for the BaseActivity hook of this name.
     */
    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
