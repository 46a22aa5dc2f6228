/*
 * Shows a web page in a screen whose title comes either from a plain string or from a string
 * resource. Callers build the launching Intent with one of the two getIntent overloads, and each
 * overload also stores a boolean mode flag. setContentView reads that flag to choose the title
 * source. init turns on JavaScript in the bound web view and loads the URL stored in the same
 * Intent.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class SimpleWebViewActivity extends BaseActivity{
    @Bind(R.id.webView)
    LJWebView webView;
    private final static String INTENT_KEY_WEB_VIEW_URL = "com.uh.rdsp.home.pay.url";
    private final static String INTENT_KEY_WEB_VIEW_TITLES = "com.uh.rdsp.home.pay.titlesString";//不要与intRes一同使用
    /**
     * Boolean flag that selects which of the two title extras is read. Each getIntent overload
     * always writes it.
     */
    private final static String INTENT_KEY_WEB_VIEW_INT_RES_MODE = "com.uh.rdsp.home.pay.title.isIntRes";//是否使用的intRes类型的标题
    private final static String INTENT_KEY_WEB_VIEW_TITLE_INT_RES = "com.uh.rdsp.home.pay.titleInt";//不要与Titles同时使用

    public static Intent getIntent(Context context, String url, String titleStrings){
        Intent intent = new Intent(context,SimpleWebViewActivity.class);
        intent.putExtra(INTENT_KEY_WEB_VIEW_URL,url);
        intent.putExtra(INTENT_KEY_WEB_VIEW_TITLES,titleStrings);
        intent.putExtra(INTENT_KEY_WEB_VIEW_INT_RES_MODE,false);
        return intent;
    }
    public static Intent getIntent(Context context,String url,@StringRes int titleInt){
        Intent intent = new Intent(context,SimpleWebViewActivity.class);
        intent.putExtra(INTENT_KEY_WEB_VIEW_URL,url);
        intent.putExtra(INTENT_KEY_WEB_VIEW_TITLE_INT_RES,titleInt);
        intent.putExtra(INTENT_KEY_WEB_VIEW_INT_RES_MODE,true);
        return intent;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_simple_web_view);
        {
            if(getIntent().getBooleanExtra(INTENT_KEY_WEB_VIEW_INT_RES_MODE,false)){
                try{
                // A missing resource id falls back to -1, and getString throws for that id. The
                // catch prints the stack trace and leaves the title unset.
                setTitle(getString(getIntent().getIntExtra(INTENT_KEY_WEB_VIEW_TITLE_INT_RES,-1)));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // An Intent built without either overload has the flag default to false, so this
                // branch runs. It then passes null when no title string was stored.
                setTitle(getIntent().getStringExtra(INTENT_KEY_WEB_VIEW_TITLES));
            }
        }
    }
    @Override
    public void init(Bundle savedInstanceState) {
        webView.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra(INTENT_KEY_WEB_VIEW_URL));
    }
}
