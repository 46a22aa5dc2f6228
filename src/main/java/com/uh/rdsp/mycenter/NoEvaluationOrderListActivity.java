/*
 * Screen for orders still waiting for an evaluation, titled "待评价"; all it does is host
 * FragmentNoShare in fl_container.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.ui.bookingorder.FragmentNoShare;

public class NoEvaluationOrderListActivity extends BaseActivity {
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, NoEvaluationOrderListActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.act_no_eva_order);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("待评价");
        // replace removes any fragment already in the container, including one restored after
        // recreation, so only one list is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentNoShare.newInstance()).commit();
    }
}
