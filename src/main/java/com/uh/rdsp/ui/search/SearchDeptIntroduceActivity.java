/*
 * Shows a department introduction in the common web view, with the department name as the page
 * title and the department id as the URL parameter.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

public class SearchDeptIntroduceActivity extends BaseWebViewActivity{

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    public static Intent getIntent(Context context,int deptID,String deptName) {
        Intent intent = new Intent(context, SearchDeptIntroduceActivity.class);
        intent.putExtra("deptID",deptID);
        intent.putExtra("deptName",deptName);
        return intent;
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public String getTargetUrl() {
        return "https://m.hospital-booking.example/m/comdeptintro";
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return true;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // super.setupUI runs first, and then the title is replaced with the deptName extra.
        setTopTitle(getIntent().getStringExtra("deptName"));
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public String[] getTargetUrlParams() {
        // The int deptID extra is turned into its decimal string; a missing extra gives "0".
        return new String[] {getIntent().getIntExtra("deptID",0)+""};
    }
}
