/*
 * Shows the family-doctor signing questions-and-answers page in the shared web view screen. The
 * overrides supply the layout, web view id, page address and button flags to the base class. Only
 * the back arrow is shown, and no URL parameters are added.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

public class MoreFamilyDoctorServiceActivity extends BaseWebViewActivity {
    public static void startAty(Context context){
        Intent intent = new Intent(context, MoreFamilyDoctorServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String[] getTargetUrlParams() {
        // Returns an empty array rather than null when there are no parameters.
        return new String[0];
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void setupUI() {
        super.setupUI();
        setTopTitle("家庭医生签约问答");
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }

    @Override
    public String getTargetUrl() {
        return "https://m.booking-portal.example/m/familydoctor_instro";
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    /**
     * There is nothing else to set up here; the title is set in setupUI after the base setup runs.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }
}
