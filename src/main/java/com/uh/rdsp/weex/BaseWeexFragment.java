/*
 * Ties one Weex SDK instance to the fragment's life. onCreateView opens the login preferences and
 * builds the view through createView and initView. onViewCreated then renders getRenderUrl.
 * renderWeexPage replaces any earlier instance and records its id in the application under the
 * URL's last path segment. destroyInstance removes that record and the instance together.
 * Lifecycle calls are passed to the instance, render errors put an error fragment into
 * fl_container, and startWeexPage opens other pages through the router.
 */
package com.uh.rdsp.weex;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.weex.page.FragmentWeexError;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment showing one Weex page (the main tabs): createView and initView make its view, then
 * it renders getRenderUrl() with getOptions() and hands the page's view to onWeexRenderCreated.
 * The page's instance id is kept in the application under the page's file name while it lives.
 */
public abstract class BaseWeexFragment extends Fragment implements IWXRenderListener, IRenderWeexListener {

    protected WXSDKInstance mWXSDKInstance;

    /**
     * Set in onCreateView, so it is null before the view is created.
     */
    protected SharedPrefUtil mSharedPrefUtil;

    private String pageName;

    /** By default the title bar (base_title_layout: base_back_arrow_iv, base_title, ll_menu) over fl_container. */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_weex_page, container, false);
    }

    public abstract void initView(View rootView);

    public abstract String getRenderUrl();

    public Map<String, Object> getOptions() {
        return new HashMap<>();
    }

    public abstract void onWeexRenderCreated(WXSDKInstance instance, View view);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The preferences file loginUserSharedPref is opened before createView and initView run,
        // so both can already use it.
        mSharedPrefUtil = new SharedPrefUtil(getContext().getApplicationContext(), "loginUserSharedPref");
        // createView can be overridden to supply another layout, and initView receives whichever
        // root it returns.
        View rootView = createView(inflater, container, savedInstanceState);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rendering starts only once the view exists, because error pages are placed into
        // fl_container inside that view.
        renderWeexPage();
    }

    @Override
    public void renderWeexPage() {
        // Any earlier instance and its id record are dropped first, so a re-render from the error
        // page leaves only one instance registered.
        destroyInstance();
        String url = getRenderUrl();
        // pageName is the URL's last path segment; for example, a URL ending in /dist/mine.js
        // gives mine.js. destroyInstance uses it again to remove the record.
        pageName = Uri.parse(url).getLastPathSegment();
        // The instance takes the host activity as its context, so this must run while the fragment
        // is attached, when getActivity is not null.
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);
        BaseApplication.context().putWeexInstanceId(pageName, mWXSDKInstance.getInstanceId());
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
        // The child fragment manager is used because fl_container lies in this fragment's own
        // view, not in the activity's layout.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, error).commitAllowingStateLoss();
    }

    /** Opens a Weex page in its own screen (route weex/navigator), as BaseActivity.startWeexPage does. */
    public void startWeexPage(String title, String routerUrl) {
        startWeexPage(title, routerUrl, null);
    }

    public void startWeexPage(String title, String routerUrl, String params) {
        ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator");
        route.withParams("title", title).withParams("router_url", routerUrl);
        // A null or empty title also adds hasTitleBar set to false.
        if (TextUtils.isEmpty(title)) {
            route.withParams("hasTitleBar", false);
        }
        // router_params is added only when params is non-empty.
        if (!TextUtils.isEmpty(params)) {
            route.withParams("router_params", params);
        }
        route.open();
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
            mWXSDKInstance = null;
        }
    }
}
