/*
 * Takes one high-accuracy location fix with the AMap client and returns the location string to JS
 * through the callback. Each call builds its own client. The listener stops and destroys that
 * client after the first result it receives.
 */
package com.uh.rdsp.weex.module;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.BaseApplication;

public class LocationModule extends WXModule {
    @JSMethod(uiThread = true)
    public void getCurrentLocation(JSCallback jsCallback) {
        AMapLocationClient mLocationClient = new AMapLocationClient(BaseApplication.context());

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //选择高精度优先模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is requested along with the coordinates.
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(location -> {
            // Stopping and destroying here ends the client after its first report, so this
            // listener does not keep firing for later updates.
            jsCallback.invoke(location.toStr());
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        });
        //启动定位
        mLocationClient.startLocation();
    }
}
