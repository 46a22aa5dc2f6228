// Stand-in for the Weex SDK (before 0.18) manager: finds live instances by id and hands out the
// adapters given at initialisation.
package com.taobao.weex;

import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.ui.WXRenderManager;

public class WXSDKManager {
    private static final WXSDKManager sInstance = new WXSDKManager();
    private final WXRenderManager mRenderManager = new WXRenderManager();
    private InitConfig mInitConfig = new InitConfig.Builder().build();

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    void setInitConfig(InitConfig config) {
        mInitConfig = config;
    }

    public WXRenderManager getWXRenderManager() {
        return mRenderManager;
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return mRenderManager.getSDKInstance(instanceId);
    }

    public IWXHttpAdapter getIWXHttpAdapter() {
        IWXHttpAdapter adapter = mInitConfig.getHttpAdapter();
        // With no adapter configured, each call makes a new DefaultWXHttpAdapter, unlike Weex,
        // which creates one and keeps it.
        return adapter != null ? adapter : new DefaultWXHttpAdapter();
    }

    public IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return mInitConfig.getImgAdapter();
    }
}
