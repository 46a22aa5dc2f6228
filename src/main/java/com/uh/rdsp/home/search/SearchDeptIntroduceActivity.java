/*
 * Shows one department's introduction in the web view supplied by BaseWebViewActivity. getIntent
 * packs the department id and name, setupUI uses the name as the title, and getTargetUrlParams
 * supplies the id as the only parameter for the target URL.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

/**
 * 科室介绍
 */

public class SearchDeptIntroduceActivity extends BaseWebViewActivity {

    public static Intent getIntent(Context context, int deptID, String deptName) {
        Intent intent = new Intent(context, SearchDeptIntroduceActivity.class);
        intent.putExtra("deptID", deptID);
        intent.putExtra("deptName", deptName);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(2130903097);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        setTopTitle(getIntent().getStringExtra("deptName"));
    }

    @Override
    protected boolean isShowBackArrow() {
        return true;
    }

    @Override
    protected boolean isShowRightBtn() {
        return true;
    }

    @Override
    protected boolean isShowCloseBtn() {
        return false;
    }

    @Override
    protected int getWebViewResId() {
        return R.id.wv_main;
    }

    @Override
    protected String getTargetUrl() {
        return "https://m.example/m/comdeptintro";
    }

    @Override
    protected String[] getTargetUrlParams() {
        // A missing "deptID" extra falls back to 0, so the page is requested with "0".
        return new String[]{"" + getIntent().getIntExtra("deptID", 0)};
    }
}
