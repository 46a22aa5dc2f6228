/*
 * Ties one Weex SDK instance to the activity's life. renderWeexPage replaces any earlier instance,
 * registers the activity for its render events and records its id in the application under the
 * URL's last path segment. Resume, pause and stop are passed on to the instance while it exists.
 * destroyInstance removes the record and the instance together. Render errors put an error
 * fragment into fl_container, and that fragment can call renderWeexPage again.
 */
package com.uh.rdsp.weex;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.weex.page.FragmentWeexError;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity showing one Weex page: after initView it renders getRenderUrl() with getOptions()
 * and hands the page's view to onWeexRenderCreated. The page's instance id is kept in the
 * application under the page's file name while the activity lives.
 */
public abstract class BaseWeexActivity extends BaseActivity implements IWXRenderListener, IRenderWeexListener {

    protected WXSDKInstance mWXSDKInstance;

    private String pageName;

    /** Title bar (base_title_layout: base_back_arrow_iv, base_title, ll_menu) over fl_container. */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_weex_page);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView runs first, so the subclass's views exist before rendering begins.
        initView();
        renderWeexPage();
    }

    public abstract void initView();

    public abstract String getRenderUrl();

    /**
     * By default this is a new empty map on each call, and it is passed to renderByUrl as the
     * render options.
     */
    public Map<String, Object> getOptions() {
        return new HashMap<>();
    }

    public abstract void onWeexRenderCreated(WXSDKInstance instance, View view);

    public void setDefaultTitle(String title) {
        setMyActTitle(title);
    }

    @Override
    public void renderWeexPage() {
        // Any earlier instance and its id record are dropped first, so a re-render from the error
        // page leaves only one instance registered.
        destroyInstance();
        String url = getRenderUrl();
        // pageName is the URL's last path segment; for example, a URL ending in /dist/home.js
        // gives home.js. It keys both the id record and the render, and destroyInstance uses it
        // again for the removal.
        pageName = Uri.parse(url).getLastPathSegment();
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        BaseApplication.context().putWeexInstanceId(pageName, mWXSDKInstance.getInstanceId());
        // APPEND_ASYNC rendering means onViewCreated and onException arrive later through this
        // activity as the listener.
        mWXSDKInstance.renderByUrl(pageName, url, getOptions(), null, WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        onWeexRenderCreated(instance, view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    /** Shows the error page, whose button renders the page again. */
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        FragmentWeexError error = FragmentWeexError.newInstance(errCode, msg);
        error.setPageReloadListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, error).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        // The instance is released first, and the field is cleared, so later lifecycle calls skip
        // it.
        destroyInstance();
        super.onDestroy();
    }

    private void destroyInstance() {
        if (mWXSDKInstance != null) {
            BaseApplication.context().removeWeexInstanceId(pageName, mWXSDKInstance.getInstanceId());
            mWXSDKInstance.onActivityDestroy();
            // A null field turns every lifecycle forward into a no-op and lets a second
            // destroyInstance do nothing.
            mWXSDKInstance = null;
        }
    }
}
