/*
 * Shows the billing screen, whose rows depend on the stored phone number and whose two payment
 * labels depend on flags held on the app instance. This state is read in onResume rather than
 * init, so rows and labels are refreshed each time the screen returns to the foreground. Rows 2
 * and 3 open MyBillingDetailActivity with flag 1 or 2.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class MyBillingActivity extends BaseActivity {

    @BindView(R.id.linearlayout1)
    LinearLayout linearlayout1;
    @BindView(R.id.linearlayout2)
    LinearLayout linearlayout2;
    @BindView(R.id.linearlayout3)
    LinearLayout linearlayout3;
    @BindView(R.id.linearlayout4)
    LinearLayout linearlayout4;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mybilling);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each flag can only turn its label to the paid text in blue. A false flag leaves the text
        // and colour from the layout unchanged.
        if(getAppInstance().iszhifu1){
            tv3.setText("已缴费");
            tv3.setTextColor(getResources().getColor(R.color.blue));
        }
        if(getAppInstance().iszhifu2){
            tv4.setText("已缴费");
            tv4.setTextColor(getResources().getColor(R.color.blue));
        }

        // A missing phone yields null. Comparing with the literals on the left keeps null from
        // throwing, so such a user falls to the else branch and sees only row 4.
        String phone = mSharedPrefUtil.getString("phone", null);

        // only the listed phone numbers see the billing entries
        if("13800000001".equals(phone) ||  "13800000002".equals(phone)|| "13800000003".equals(phone)){
            linearlayout1.setVisibility(View.VISIBLE);
            linearlayout2.setVisibility(View.VISIBLE);
            linearlayout3.setVisibility(View.VISIBLE);
            linearlayout4.setVisibility(View.GONE);
        }else{
            linearlayout1.setVisibility(View.GONE);
            linearlayout2.setVisibility(View.GONE);
            linearlayout3.setVisibility(View.GONE);
            linearlayout4.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setListener() {

        // The detail screen reads this int and forwards it to BillingSuccessActivity. Rows 1 and 4
        // get no click listener here.
        linearlayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyBillingDetailActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });

        linearlayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyBillingDetailActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {


    }
}
