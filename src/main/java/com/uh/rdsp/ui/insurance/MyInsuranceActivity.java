/*
 * Hosts three FragmentInsuranceList tabs in a FragmentTabHost, each created with a different
 * "insurance_status" argument, and lets three radio buttons switch between them. init builds the
 * host and tabs and opens TAB_1. The setTab methods are called from checked-change listeners on
 * the buttons and move to the matching tab. tabHost is assigned only in init, so those methods
 * need init to have run first.
 */
package com.uh.rdsp.ui.insurance;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class MyInsuranceActivity extends BaseActivity {
    public static final String TAB_1 = "TAB_1";
    public static final String TAB_2 = "TAB_2";
    public static final String TAB_3 = "TAB_3";


    @BindView(R.id.rdbtn_ensure)
    protected RadioButton mTab1;
    @BindView(R.id.rdbtn_claims)
    protected RadioButton mTab2;
    @BindView(R.id.rdbtn_expire)
    protected RadioButton mTab3;

    private FragmentTabHost tabHost;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_insurance);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("保障详情");

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

        // setup must come before addTab; it gives the host the fragment manager and the container
        // id where tab fragments are placed.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        Bundle bundle1 = new Bundle();
        bundle1.putString("insurance_status", "wait");//进行中

        Bundle bundle2 = new Bundle();
        bundle2.putString("insurance_status", "ok");//已生效

        Bundle bundle3 = new Bundle();
        bundle3.putString("insurance_status", "fail");//已失效


        //添加tab选项卡
        tabHost.addTab(tabHost.newTabSpec(TAB_1).setIndicator(TAB_1), FragmentInsuranceList.class, bundle1);
        tabHost.addTab(tabHost.newTabSpec(TAB_2).setIndicator(TAB_2), FragmentInsuranceList.class, bundle2);
        tabHost.addTab(tabHost.newTabSpec(TAB_3).setIndicator(TAB_3), FragmentInsuranceList.class, bundle3);

        tabHost.setCurrentTabByTag(TAB_1);
    }

    @OnCheckedChanged(R.id.rdbtn_ensure)
    public void setTab1() {
        // The listener fires both for a button being unchecked and for one being checked. For
        // example, moving from ensure to claims calls setTab1, which does nothing because mTab1 is
        // no longer checked, and setTab2, which switches to TAB_2.
        if (mTab1.isChecked()) {
            tabHost.setCurrentTabByTag(TAB_1);
        }
    }

    @OnCheckedChanged(R.id.rdbtn_claims)
    public void setTab2() {
        if (mTab2.isChecked()) {
            tabHost.setCurrentTabByTag(TAB_2);
        }
    }

    @OnCheckedChanged(R.id.rdbtn_expire)
    public void setTab3() {
        if (mTab3.isChecked()) {
            tabHost.setCurrentTabByTag(TAB_3);
        }
    }

}
