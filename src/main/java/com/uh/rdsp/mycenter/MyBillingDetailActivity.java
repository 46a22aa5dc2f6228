/*
 * Shows a billing detail layout whose button opens BillingSuccessActivity, passing on the "flag"
 * int this screen was started with.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class MyBillingDetailActivity extends BaseActivity {

    @BindView(R.id.btn)
    Button btn;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mybillingdetail);
        // Binding right after the layout is set fills btn, which setListener dereferences.
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BillingSuccessActivity.class);
                // A missing extra reads as 0, which is what arrives when MyBillingDetailActivity2
                // opens this screen.
                int flag = getIntent().getIntExtra("flag", 0);

                intent.putExtra("flag", flag);
                startActivity(intent);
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
