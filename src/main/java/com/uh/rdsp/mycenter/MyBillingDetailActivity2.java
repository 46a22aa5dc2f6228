/*
 * Shows a second billing detail layout whose button opens MyBillingDetailActivity; the back action
 * closes it.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class MyBillingDetailActivity2 extends BaseActivity {


    @BindView(R.id.btn)
    Button btn;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mybillingdetail2);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "flag" extra is set, so MyBillingDetailActivity reads the default 0 and
                // forwards 0 to BillingSuccessActivity.
                startActivity(MyBillingDetailActivity.class);
            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState) {


    }

    @Override
    public void backClick(View view) {
        finish();
    }
}
