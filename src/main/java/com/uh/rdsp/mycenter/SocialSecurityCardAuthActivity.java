/*
 * Loads an authorization web page given by the "url" extra and watches where it navigates. Any URL
 * that starts with the "inspect_url" extra is stopped and handled in native code. The payment
 * success address goes to handleAuthSuccess, which reports the URL's query data to the pay service
 * and opens the pay result screen. Every other matching URL goes to bindSiCard, which posts the
 * card binding and then tells the Weex card list page to refresh. Title, card type, card id and
 * order data all come from the starting intent.
 */
package com.uh.rdsp.mycenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.util.Log;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.taobao.weex.WXSDKManager;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.pay.PayResultsActivity;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.LJWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SocialSecurityCardAuthActivity extends BaseActivity {
    @BindView(R.id.webview)
    LJWebView webView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_simple_webview);
        setMyActTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void init(Bundle savedInstanceState) {

        webView.setJavaScriptEnabled(true);
        webView.setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                MyLogger.showLogWithLineNum(Log.WARN, url);

                // Returning true stops the WebView from loading the matched URL, while other URLs
                // load normally. The success address is only checked inside this branch, so it
                // must itself start with inspect_url.
                if (url.startsWith(getIntent().getStringExtra("inspect_url"))) {

                    if (url.startsWith("http://www.health-app.example/pay/security/success")) {
                        handleAuthSuccess(url);
                    } else {
                        bindSiCard(url);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 绑定社保信息
     */
    private void bindSiCard(String url) {
        // The request body is a JSON string with userid, sscardtype and cardid; the last two come
        // from the intent.
        JsonObject bindRequest = new JsonObject();
        bindRequest.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        bindRequest.addProperty("sscardtype", getIntent().getStringExtra("sscardtype"));
        bindRequest.addProperty("cardid", getIntent().getStringExtra("cardid"));
        String param = bindRequest.toString();

        // The call runs on the IO scheduler, and the success dialog is shown on the main thread.
        AgentClient.createService(InterfaceService.class)
                .updateSicardBind(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity) {
                    @Override
                    public void onSuccess(JsonObject t) {
                        new AlertDialog(SocialSecurityCardAuthActivity.this.activity).builder().setTitle("健康山西提示您")
                                .setMsg("社保卡绑定授权成功")
                                .setPositiveButton("确认", v -> notifyWeexRefresh(url, v))
                                .show();
                    }

                    private void notifyWeexRefresh(String url, View v) {
                        // AppManager's finishActivity is called twice before the refresh is sent.
                        AppManager.getAppManager().finishActivity();
                        AppManager.getAppManager().finishActivity();

                        Map<String, Object> datas = new HashMap<>(1);
                        datas.put("url", url);
                        // The refresh goes to the Weex instance the application registered for
                        // social-security-card-list.js: the "refreshPage" global event is fired
                        // with the matched URL under "url".
                        String key = BaseApplication.context().getWeexInstanceId("social-security-card-list.js");
                        WXSDKManager.getInstance().getSDKInstance(key).fireGlobalEventCallback("refreshPage", datas);
                    }
                });
    }

    private void handleAuthSuccess(String url) {
        WechatPayResultEvent result = new WechatPayResultEvent(0, "", "", "", 5);

        JsonObject param = new JsonObject();
        Uri parsedUrl = Uri.parse(url);
        // Each query parameter becomes a JSON property, e.g. ...?a=1&b=2 gives {"a":"1","b":"2"};
        // for a repeated key getQueryParameter returns only the first value.
        for (String key : parsedUrl.getQueryParameterNames()) {
            param.addProperty(key, parsedUrl.getQueryParameter(key));
        }
        String parameter = param.toString();

        // The notify result is not waited for: onSuccess is empty, and the result screen opens
        // right after the request starts.
        PayClient.createService(InterfaceService.class)
                .pmmpayAuthcodeNotify(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject t) {

                    }
                });
        // The starting intent's extras are reused, so orderuno, visitdate and anything else the
        // caller passed reach the result screen along with the result event.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", result);

        PayResultsActivity.startAty(activity, bundle,
                bundle.getString("orderuno"),
                bundle.getString("visitdate"));
        finish();
    }
}
