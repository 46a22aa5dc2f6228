/*
 * Shows an advert page in a web view. Callers build the launch intent with `getIntent`, which
 * stores the URL and title under class-qualified keys. `setContentView` sets the title, using "详情"
 * when it is empty, and `init` then loads the URL with JavaScript enabled.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 首页广告显示的WEB页面
 *
 */
public class HomeAdvertActivity extends BaseActivity {

    @Bind(R.id.ljwebview)
    LJWebView webview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home_advert);
        // The title is read here, in the layout step, so it is set before `init` runs.
        String advertTitle = getIntent().getStringExtra(HOME_ADVERT_ACTIVITY_ADVERT_TITLE_KEY);
        setTitle(TextUtils.isEmpty(advertTitle) ? "详情" : advertTitle);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 得到广告的url
        webview.setJavaScriptEnabled(true);
        // The URL is read from the extra that `getIntent` wrote, so this screen should be started
        // through that builder.
        String advertUrl = getIntent().getStringExtra(HOME_ADVERT_ACTIVITY_ADVERT_URL_KEY);
        webview.loadUrl(advertUrl);
    }

    /** 广告URL对应的key */
    private final static String HOME_ADVERT_ACTIVITY_ADVERT_URL_KEY = HomeAdvertActivity.class.getName() + "AdvertToUrl";
    /** 广告标题对应的key */
    private final static String HOME_ADVERT_ACTIVITY_ADVERT_TITLE_KEY = HomeAdvertActivity.class.getName() + "AdvertToTitle";

    /**
     * Both keys carry the class name as a prefix, so they cannot collide with plain extra names
     * from other screens.
     */
    public static Intent getIntent(Context context, String advertUrl, String advertTitle) {
        Intent intent = new Intent(context, HomeAdvertActivity.class);
        intent.putExtra(HOME_ADVERT_ACTIVITY_ADVERT_URL_KEY, advertUrl);
        intent.putExtra(HOME_ADVERT_ACTIVITY_ADVERT_TITLE_KEY, advertTitle);
        return intent;
    }
}
