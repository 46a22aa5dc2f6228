/*
 * Hosts an AMap 2D map inside a Weex page, configures it from the JS props center, location,
 * marker and zoom, and forwards the activity lifecycle to the MapView. initComponentHostView
 * creates the map and fetches its controller, and every prop setter depends on that controller.
 * The component acts as the map's location source: when the location prop enables the my-location
 * layer, AMap calls activate, which starts a one-shot high-accuracy fix. onLocationChanged then
 * moves the camera to the fix and marks it, and deactivate stops and destroys the client. Two JS
 * methods pass a destination to an installed Gaode or Baidu map app, or show a toast when that app
 * is missing.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.util.GPSUtil;
import com.uh.rdsp.util.UIUtil;

public class WxGaodeMapComponent extends WXComponent<MapView>
  implements AMapLocationListener, LocationSource {
  /**
   * Set once from mapView in initMap; the prop setters dereference it without a null check, so
   * they rely on the host view having been created first.
   */
  private AMap aMap;
  /**
   * Non-null only between activate and deactivate; the check in activate uses it to avoid starting
   * a second client.
   */
  private AMapLocationClient mLocationClient = null;
  private AMapLocationClientOption mLocationOption = null;
  MapView mapView;

  public WxGaodeMapComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
    super(instance, dom, parent);
  }

  @Override protected MapView initComponentHostView(@NonNull Context context) {
    mapView = new MapView(context);
    // Null saved state because the component has no bundle to restore; onActivityCreate calls
    // onCreate again the same way.
    mapView.onCreate(null);
    initMap();
    return mapView;
  }

  private void initMap() {
    if (aMap == null) {
      aMap = mapView.getMap();
    }
    setUpMap();
  }

  private void setUpMap() {
    UiSettings uiSettings = aMap.getUiSettings();

    //比例尺控件
    uiSettings.setScaleControlsEnabled(true);

    //放大缩小按钮
    uiSettings.setZoomControlsEnabled(true);

    //指南针
    uiSettings.setCompassEnabled(true);

    //设置定位监听
    aMap.setLocationSource(this);
  }

  @WXComponentProp(name = "center")
  public void setCenter(double[] center) {
    if (center == null) {
      return;
    }
    // The array holds latitude then longitude, and it needs at least two elements.
    LatLng location = new LatLng(center[0], center[1]);
    // A bounds built from a single point has both corners on that point, so framing it with 10 px
    // padding centers the camera on the coordinate; for example, [30.27, 120.15] becomes a
    // zero-size box at that spot.
    LatLngBounds latLngBounds = new LatLngBounds.Builder().include(location).build();

    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10));
  }

  @WXComponentProp(name = "location")
  public void setLocation(boolean location) {
    //显示缺省定位按钮
    aMap.getUiSettings().setMyLocationButtonEnabled(location);
    // Enabling the layer makes AMap call activate on this component, and disabling it calls
    // deactivate.
    aMap.setMyLocationEnabled(location);
  }

  @WXComponentProp(name = "marker")
  public void setMarker(String[] marks) {
    // Entries 0 and 1 are the latitude and longitude strings, and any further entries are ignored;
    // text that is not a number makes parseDouble throw.
    if (marks.length < 2) {return;}
    BitmapDescriptor endBitmapDesc = null;
    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources()
      , R.drawable.location_marker_blue);
    endBitmapDesc = BitmapDescriptorFactory.fromBitmap(bitmap);

    LatLng point = new LatLng(Double.parseDouble(marks[0]), Double.parseDouble(marks[1]));

    MarkerOptions markerOptions = new MarkerOptions();
    // Anchor (0.5, 1.0) places the bottom-center of the icon on the point, so the tip of the pin
    // marks the coordinate.
    markerOptions.anchor(0.5f, 1.0f)
      .position(point)
      .icon(endBitmapDesc);
    // Markers accumulate: nothing removes a marker added by an earlier call or by a location fix.
    aMap.addMarker(markerOptions);
  }

  @WXComponentProp(name = "zoom")
  public void setZoom(int zoom) {
    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
  }

  @Override public void onActivityCreate() {
    super.onActivityCreate();
    mapView.onCreate(null);
  }

  @Override public void onActivityResume() {
    super.onActivityResume();
    mapView.onResume();
  }

  @Override public void onActivityPause() {
    super.onActivityPause();
    mapView.onPause();
  }

  @Override public void onActivityStop() {
    super.onActivityStop();
    // Stop is forwarded as a second pause; the map is released only in onActivityDestroy.
    mapView.onPause();
  }

  @Override public void onActivityDestroy() {
    super.onActivityDestroy();
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  @Override public void activate(OnLocationChangedListener listener) {
    // A repeat activate while a client exists does nothing. The listener argument is not stored;
    // fixes are applied directly in onLocationChanged through aMap.
    if (mLocationClient == null) {
      //初始化定位
      mLocationClient = new AMapLocationClient(BaseApplication.context());
      //初始化定位参数
      mLocationOption = new AMapLocationClientOption();
      //设置定位回调监听
      mLocationClient.setLocationListener(this);
      //设置为高精度定位模式
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      // With a single fix the client delivers one result and then stops on its own, so the camera
      // jumps to the user's position only once per activation.
      mLocationOption.setOnceLocation(true);//设置单次定位
      //设置定位参数
      mLocationClient.setLocationOption(mLocationOption);
      mLocationClient.startLocation();
    }
  }

  @Override public void deactivate() {
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
    }
    // Reset even when no client existed, so the next activate always builds a fresh client.
    mLocationClient = null;
  }

  @Override public void onLocationChanged(AMapLocation amapLocation) {
    // Error code 0 marks a successful fix; failed fixes are dropped without feedback.
    if (amapLocation != null && amapLocation.getErrorCode() == 0) {
      LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
      LatLngBounds latLngBounds = new LatLngBounds.Builder().include(location).build();
      aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 10));
      aMap.addMarker(new MarkerOptions().position(location)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_now_marker)));
    }
  }

  @JSMethod public void startGaoDeMap(String lat, String lng) {
    // The navigation intent is sent only when this package is installed, because startActivity
    // would fail with no app to handle the scheme.
    if (isPackageInstalled("com.autonavi.minimap")) {
      // The lat and lng strings are inserted into the URI exactly as JS passes them, with no
      // parsing or escaping.
      String url = String.format("amapuri://route/plan/?dlat=%s&dlon=%s&dev=0&t=0", lat, lng);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setPackage("com.autonavi.minimap");
      getContext().startActivity(intent);
    } else {

      UIUtil.showToast(getContext(), "没有安装高德地图");
    }
  }

  @JSMethod public void startBaiduMap(String lat, String lng) {
    // Converts GCJ-02 coordinates to BD-09 before building the URI. Parsing happens before the
    // install check, so invalid strings throw even when the Baidu app is missing.
    double[] bd09 = GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
    if (isPackageInstalled("com.baidu.BaiduMap")) {
      String url = String.format("baidumap://map/geocoder?location=%s,%s", bd09[0], bd09[1]);
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      getContext().startActivity(intent);
    } else {
      UIUtil.showToast(getContext(), "没有安装百度地图");
    }
  }

  /**
   * Static and based on the application context, so it can be called without a component instance.
   */
  public static boolean isPackageInstalled(String packagename) {
    // Queries the package manager for the package.
    try {
      BaseApplication.context().getPackageManager().getPackageInfo(packagename, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
