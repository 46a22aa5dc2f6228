/*
 * As soon as the layout is set, opens the address from the "thirdurl" extra in whichever app
 * handles an ACTION_VIEW intent; init and setListener do nothing.
 */
package com.uh.rdsp.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class PayLoadingActivity extends BaseActivity{

    String thirdPartyUrl;
    LJWebView webView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_payloading);
        thirdPartyUrl = getIntent().getStringExtra("thirdurl");
        webView = (LJWebView) findViewById(R.id.webview);

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Uri.parse throws on a null extra, before startActivity is reached.
        Uri content_url = Uri.parse(thirdPartyUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

}
