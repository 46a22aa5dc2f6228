/*
 * Shows one booking order passed as a serialized `OrderInfoBean` under the "message" extra. The
 * name, hospital, department, doctor, price and visit time are copied straight into text views.
 * The order type then picks the message text and the status label, and decides whether the hint or
 * the footer is hidden.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.bookingbean.OrderInfoResultBean.OrderInfoBean;

public class MessageOfOrderDetailActivity extends BaseActivity {


    private TextView  usernameView,messageView,doctorNameView,hospitalNameView,deptNameView,visitTimeView,hintView,priceView,statusView;
    public OrderInfoBean orderInfoBean;
    public FragmentMessageListBean FragmentMessage;
    private TextView titleView;
    private RelativeLayout footerLayout;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_messageoforderdetail);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }
    
    @Override
    public void init(Bundle savedInstanceState) {
        footerLayout=(RelativeLayout)findViewById(R.id.footer_layout);
        // `orderInfoBean` is read without a null check, so every launch must put an
        // `OrderInfoBean` under "message".
        orderInfoBean =(OrderInfoBean) getIntent().getSerializableExtra("message");
        FragmentMessage=(FragmentMessageListBean) getIntent().getSerializableExtra("message2");
        usernameView    = (TextView) findViewById(R.id.common_person_name);
        
        messageView=(TextView) findViewById(R.id.orderinfo);

        doctorNameView = (TextView) findViewById(R.id.doctorname_textView2);
        
        hospitalNameView = (TextView) findViewById(R.id.notice_hospitalname);

        deptNameView = (TextView) findViewById(R.id.ivsigname);//注意：这个控件用来显示科室名称。
        
        visitTimeView= (TextView) findViewById(R.id.arrivetime_textView2);

        hintView= (TextView) findViewById(R.id.hint);
        
        priceView= (TextView) findViewById(R.id.price_textView2);
        
        statusView= (TextView) findViewById(R.id.status);
        
        // The name is filled before the title lookup; the order of these view assignments does not
        // matter, since each touches a different view.
        usernameView.setText(orderInfoBean.getUsername());
        
        titleView = (TextView) findViewById(R.id.text_title);
        
        titleView.setText("详情");
        
        hospitalNameView.setText(orderInfoBean.getHospitalname());
        deptNameView.setText(orderInfoBean.getDeptname());
        doctorNameView.setText(orderInfoBean.getDoctorname());
        // The price gets a 元 suffix; a price of 15 shows as "15元".
        priceView.setText(orderInfoBean.getOrderprice()+"元");
        // Date and period are joined by one space, as in the type 4 message below.
        visitTimeView.setText(orderInfoBean.getVisitdate()+" "+orderInfoBean.getPeriodname());
        // Types 1 to 5 are handled; any other type leaves the message and status at their layout
        // defaults and the hint visible.
        if (orderInfoBean.getType()==1){
            messageView.setText("您已预约成功，预约号为"+orderInfoBean.getOrderid()+"，"+"请按时就诊。");
            hintView.setText("如需了解更多，您可以查看本院预约须知或前往就医指南了解该医院科室。");
            statusView.setText("未就诊");
        }//未就诊
        else if (orderInfoBean.getType()==2){
            // For a cancelled order the hint is hidden and only the cancellation message remains.
            messageView.setText("您的预约号"+orderInfoBean.getOrderid()+"的预约已经取消成功。");
            hintView.setVisibility(View.GONE);
            statusView.setText("已取消");
        }//取消
        else if (orderInfoBean.getType()==3){
        	// A stopped-clinic order is the only type that hides the footer, and its message shows
        	// just the order id.
        	footerLayout.setVisibility(View.GONE);
            messageView.setText(orderInfoBean.getOrderid());//TODO 已停诊需要设置相关的字样
            hintView.setVisibility(View.GONE);
            statusView.setText("已停诊");
        }//停诊
        else if (orderInfoBean.getType()==4){
            // Builds the full reminder from the order id, visit time, hospital, department and
            // patient name, all taken from the same bean.
            messageView.setText("您的预约号"+orderInfoBean.getOrderid()+"的预约单需要在"+orderInfoBean.getVisitdate()+" "+orderInfoBean.getPeriodname()+"前往"+orderInfoBean.getHospitalname()+orderInfoBean.getDeptname()+"进行就诊，"+"请就诊人"+orderInfoBean.getUsername()+"提前做好准备。");//待就诊
            hintView.setText("如需了解更多，您可以查看本院预约须知或前往就医指南了解该医院科室。");
            statusView.setText("待就诊");

        }//待就诊
        else if (orderInfoBean.getType()==5){
            // A missed appointment hides the hint, like types 2 and 3.
            messageView.setText("您的预约号"+orderInfoBean.getOrderid()+"的预约已爽约。");
            hintView.setVisibility(View.GONE);//已爽约
            statusView.setText("已爽约");
        }//爽约

    }

}
