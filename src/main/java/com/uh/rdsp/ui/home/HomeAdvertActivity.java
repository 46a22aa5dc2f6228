/*
 * Shows an advert link in an LJWebView. Callers build the launching intent with getIntent(context,
 * url, title), which stores both values under prefixed keys. setContentView sets the screen title
 * from the title extra, and init enables JavaScript and loads the URL extra.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class HomeAdvertActivity extends BaseActivity {
    /**
     * Prefixed onto both extra keys so they cannot collide with other extras in the same intent.
     */
    private static final String EXTRA_PREFIX = "com.uh.rdsp.home.HomeAdvertActivity";
    private static final String EXTRA_URL = "AdvertToUrl";
    private static final String EXTRA_TITLE = "AdvertToTitle";

    @BindView(R.id.homeAdvertWebview)
    LJWebView webview;

    /**
     * A static helper with the same name as Activity.getIntent(); the no-argument calls below
     * still return the intent that started this activity.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, HomeAdvertActivity.class);
        intent.putExtra(EXTRA_PREFIX + EXTRA_URL, url);
        intent.putExtra(EXTRA_PREFIX + EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_advert);
        String title = getIntent().getStringExtra(EXTRA_PREFIX + EXTRA_TITLE);
        // A missing or empty title falls back to the default "详情".
        if (TextUtils.isEmpty(title)) {
            title = "详情";
        }
        setMyActTitle(title);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webview.setJavaScriptEnabled(true);
        webview.loadUrl(getIntent().getStringExtra(EXTRA_PREFIX + EXTRA_URL));
    }
}
