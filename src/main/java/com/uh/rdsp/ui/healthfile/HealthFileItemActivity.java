/*
 * Shows one health-file page in a WebView, taking the URL, title, user id and jkdaid from the
 * intent. getTargetUrl and getTargetUrlParams hand these values to the base web activity. A page
 * titled 体检报告 (physical examination report) gets a help icon, and tapping it opens a separate help
 * page.
 */
package com.uh.rdsp.ui.healthfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;

public class HealthFileItemActivity extends BaseWebViewActivity {

    public static Intent callIntent(Context context, String targetUrl, String title,String userid,String jkdaid) {
        Intent intent = new Intent(context, HealthFileItemActivity.class);
        intent.putExtra("healthFileUrl", targetUrl);
        intent.putExtra("healthFileTitle", title);
        intent.putExtra("healthFileUserid",userid);
        intent.putExtra("jkdaid",jkdaid);
        return intent;
    }

    /**
     * Also carries mainId, which switches getTargetUrlParams to its four-value form.
     */
    public static Intent callIntent_(Context context, String targetUrl, String title, String userid,String mainId,String jkdaid) {
        Intent intent = new Intent(context, HealthFileItemActivity.class);
        intent.putExtra("healthFileUrl", targetUrl);
        intent.putExtra("healthFileTitle", title);
        intent.putExtra("healthFileUserid", userid);
        intent.putExtra("healthFileMainId", mainId);
        intent.putExtra("jkdaid", jkdaid);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }
    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle(getIntent().getStringExtra("healthFileTitle"));
        // The help icon is set only for this exact title.
        if("体检报告".equals(getIntent().getStringExtra("healthFileTitle"))){
            setRightIvResource(R.drawable.icon_help_blue);
        }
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
    public void onClickRightImg() {
        // Repeats the title check from init, so the help page opens only where the help icon was
        // shown.
        if("体检报告".equals(getIntent().getStringExtra("healthFileTitle"))){
            startActivity(SimpleWebViewActivity.getIntent(this, "https://health.example/jjty/phyPhHelp", "帮助"));
        }
    }



    @Override
    public String getTargetUrl() {
        return getIntent().getStringExtra("healthFileUrl");
    }
    @Override
    public String[] getTargetUrlParams() {
        // With a mainId the values are the platform tag, mainId, userid and jkdaid; otherwise they
        // are the tag, userid and jkdaid. An empty mainId counts as absent. callIntent never sets
        // mainId, so it always produces the three-value form.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("healthFileMainId"))) {
            return new String[]{
                    "UH_RDSP_ANDROID",
                    getIntent().getStringExtra("healthFileMainId"),
                    getIntent().getStringExtra("healthFileUserid"),
                    getIntent().getStringExtra("jkdaid")};
        }
        return new String[]{
                "UH_RDSP_ANDROID",
                getIntent().getStringExtra("healthFileUserid"),
                getIntent().getStringExtra("jkdaid")};
    }
    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }
}
