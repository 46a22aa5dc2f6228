/*
 * Shows a web page in a BaseWebViewActivity titled with a fixed heading. The department id from
 * the launch intent is the only URL parameter, and the page shows a back arrow with no close or
 * right button.
 */
package com.uh.rdsp.diseasearea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

public class DiseaseAreaWaterMarkActivity extends BaseWebViewActivity {
    /**
     * Build the launch intent here so the extra key always matches the one getTargetUrlParams
     * reads back.
     */
    public static Intent callIntent(Context context, String deptId) {
        Intent intent = new Intent(context, DiseaseAreaWaterMarkActivity.class);
        intent.putExtra("com.uh.rdsp.diseasearea.DiseaseAreaWaterMarkActivity_deptId", deptId);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void setupUI() {
        super.setupUI();
    }

    @Override
    public String[] getTargetUrlParams() {
        // Returns a one-element array; if the extra is missing, that element is null.
        final String deptId = getIntent().getStringExtra("com.uh.rdsp.diseasearea.DiseaseAreaWaterMarkActivity_deptId");
        return new String[]{deptId};
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Only the title is set here.
        setTopTitle("疾病专区");
    }

    @Override
    public String getTargetUrl() {
        return "https://m.booking.example/m/dieasearea";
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
    public int getWebViewResId() {
        // The web view id must exist in activity_common_webview, the layout set in setContentView.
        return R.id.common_web_view;
    }
}
