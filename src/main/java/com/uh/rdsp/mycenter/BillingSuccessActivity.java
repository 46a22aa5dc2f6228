/*
 * Success screen after a billing step: it raises one of two flags on the application object, then
 * offers two buttons, one to the billing list and one back to the main screen.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.ui.login.MainActivity;

public class BillingSuccessActivity extends BaseActivity {

    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_billingsuccess);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra reads as 0, so any value but 1, including no extra, sets iszhifu2.
        int flag = getIntent().getIntExtra("flag",0);
        if(flag==1){
            getAppInstance().iszhifu1 = true;
        }else {
            getAppInstance().iszhifu2 = true;
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyBillingActivity.class);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
    }
}
