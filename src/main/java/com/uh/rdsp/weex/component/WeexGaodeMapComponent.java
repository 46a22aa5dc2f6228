/*
 * Embeds a 2D AMap MapView whose props control camera center, zoom, markers and the my-location
 * layer. The component also acts as the map's location source and marker click listener. Every
 * prop setter and JS method uses aMap, which is set up only in initComponentHostView, so the host
 * view must exist first. Enabling location makes the map call activate, which starts a one-shot
 * AMapLocationClient. Its fix comes back through onLocationChanged, recenters the map and is
 * broadcast as a global event. Marker taps become global events too, and activity lifecycle calls
 * are forwarded to the MapView.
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
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高德地图
 */

public class WeexGaodeMapComponent extends WXComponent<MapView> implements
        AMapLocationListener, AMap.OnMarkerClickListener, LocationSource {
    /**
     * This is the same object as the host view. It is kept so the lifecycle forwards and initMap
     * can reach it.
     */
    MapView mapView;
    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so at most one client
     * exists at a time.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    /**
     * Sink supplied by the map for location fixes. It is set in activate and cleared in
     * deactivate, so fixes arriving after deactivate are not passed on.
     */
    private LocationSource.OnLocationChangedListener mListener;

    public WeexGaodeMapComponent(final WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected MapView initComponentHostView(@NonNull Context context) {
        mapView = new MapView(context);
        // MapView needs onCreate before use. A null bundle means no saved map state is restored.
        mapView.onCreate(null);
        initMap();

        return mapView;
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Turns on the scale bar, zoom buttons and compass. The my-location button is left to the
        // showLocationButton prop.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        aMap.setOnMarkerClickListener(this);// 设置marker点击事件监听
        aMap.setLocationSource(this);// 设置定位监听
    }

    @WXComponentProp(name = "center")
    public void setCenter(double[] coordinate) {
        // Null or empty input is ignored. Otherwise index 0 is latitude and index 1 is longitude,
        // so two entries are expected.
        if (coordinate == null || coordinate.length == 0) {
            return;
        }
        LatLng latlng = new LatLng(coordinate[0], coordinate[1]);
        // Bounds built from a single point collapse to that point. The camera therefore moves to
        // show just this coordinate, with 10 pixels of padding.
        LatLngBounds bounds = new LatLngBounds.Builder().include(latlng).build();
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 10);//它的作用是地图的移动形式显示坐标点的集合以地图的形式显示
        aMap.moveCamera(update);
    }

    @WXComponentProp(name = "location")
    public void setLocation(boolean location) {
        // With LocationSource registered in setUpMap, turning this on makes the map call activate
        // on this component, and turning it off leads to deactivate.
        aMap.setMyLocationEnabled(location);
    }

    @WXComponentProp(name = "showLocationButton")
    public void setShowLocationButton(boolean show) {
        aMap.getUiSettings().setMyLocationButtonEnabled(show);
    }

    @WXComponentProp(name = "marker")
    public void setMarker(String[] coordinate) {
        // Entries are strings parsed as latitude, then longitude. A non-numeric string throws
        // NumberFormatException from parseDouble.
        if (coordinate.length < 2) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.location_marker_blue);
        LatLng latLng = new LatLng(Double.parseDouble(coordinate[0]), Double.parseDouble(coordinate[1]));
        // Anchor (0.5, 1) puts the icon's bottom centre on the coordinate, so the tip of the pin
        // marks the point.
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)//修改点图标与经纬度匹配点的相对位置
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    @WXComponentProp(name = "markers")
    public void setMarkers(List<Map<String, String>> coordinates) {
        int drawId = 0;
        // Markers are added on top of existing ones and nothing is cleared first. Setting the prop
        // again adds the same markers again unless clearMarkers runs in between.
        for (int i = 0; i < coordinates.size(); i++) {
            // The default pin is reset on each iteration, so one entry's icon does not carry over
            // to the next.
            drawId = R.drawable.location_marker_blue;
            if (coordinates.get(i).containsKey("icon")) {
                drawId = getContext().getResources().getIdentifier(coordinates.get(i).get("icon"), "drawable", getContext().getPackageName());
            }
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawId);
            // Each entry needs "latitude" and "longitude" as numeric strings. "snippet" is
            // optional and becomes an empty string when absent.
            LatLng latLng = new LatLng(Double.parseDouble(coordinates.get(i).get("latitude")),
                    Double.parseDouble(coordinates.get(i).get("longitude")));
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1)
                    .position(latLng)
                    .snippet(coordinates.get(i).containsKey("snippet") ? coordinates.get(i).get("snippet") : "")
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));


        }
    }

    @WXComponentProp(name = "zoom")
    public void setZoom(int zoom) {
        // zoomTo changes only the zoom level and keeps the current camera center.
        CameraUpdate update = CameraUpdateFactory.zoomTo(zoom);
        aMap.moveCamera(update);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call. The client, however, is built and started only
        // when none exists yet.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(BaseApplication.context());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client. Nulling it afterwards lets the next activate build a
        // fresh one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mListener = null;
    }

    /**
     * 定位回调
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is a successful fix. Any other code is dropped without an event or a
            // recenter.
            if (amapLocation.getErrorCode() == 0) {
                if (mListener != null) {
                    mListener.onLocationChanged(amapLocation);
                }
                double[] points = new double[2];
                points[0] = amapLocation.getLatitude();
                points[1] = amapLocation.getLongitude();
                // Recenters through the same path as the center prop, using latitude at index 0
                // and longitude at index 1.
                setCenter(points);
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("errorCode", amapLocation.getErrorCode());
                result.put("errorInfo", amapLocation.getErrorInfo());
                result.put("latitude", amapLocation.getLatitude());
                result.put("longitude", amapLocation.getLongitude());
                result.put("accuracy", amapLocation.getAccuracy());
                result.put("time", amapLocation.getTime());
                result.put("address", amapLocation.getAddress());
                result.put("country", amapLocation.getCountry());
                result.put("province", amapLocation.getProvince());
                result.put("city", amapLocation.getCity());
                result.put("district", amapLocation.getDistrict());
                result.put("street", amapLocation.getStreet());
                result.put("streetNum", amapLocation.getStreetNum());
                result.put("cityCode", amapLocation.getCityCode());
                result.put("adCode", amapLocation.getAdCode());
                // This is a global instance event, not a component event. Because failures never
                // reach this point, errorCode in the payload is always 0.
                getInstance().fireGlobalEventCallback("onLocationChanged",
                        result);
            }
        }
    }

    /**
     * 自定义的icon参数名称：icon
     * snippet：提示信息
     * latitude：纬度
     * longitude：经度
     *
     * @param parts
     */
    @JSMethod
    public void addMarker(Map<String, String> parts) {
        // A null or empty map is ignored. Otherwise the keys match the markers prop, and a missing
        // latitude or longitude makes parseDouble throw.
        if (parts == null || parts.size() == 0) {
            return;
        }
        int drawId = 0;
        drawId = R.drawable.location_marker_blue;
        if (parts.containsKey("icon")) {
            drawId = getContext().getResources().getIdentifier(parts.get("icon"), "drawable", getContext().getPackageName());
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), drawId);
        LatLng latLng = new LatLng(Double.parseDouble(parts.get("latitude")), Double.parseDouble(parts.get("longitude")));
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .position(latLng)
                .snippet(parts.containsKey("snippet") ? parts.get("snippet") : "")
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    @JSMethod
    public void clearMarkers() {
        // Empties the map of the markers added by the marker props and addMarker.
        aMap.clear();
    }

    @JSMethod
    public void startGaoDeMap(String latitude, String longitude) {
        // Launches only when this package is installed, otherwise a toast is shown. The
        // coordinates go into the route URI exactly as given, and the intent is pinned to that
        // package.
        if (isPackageInstalled("com.autonavi.minimap")) {
            String path = String.format("amapuri://route/plan/?dlat=%s&dlon=%s&dev=0&t=0", latitude, longitude);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(path));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            getContext().startActivity(intent);
        } else {
            UIUtil.showToast(getContext(), "没有安装高德地图");
        }
    }

    @JSMethod
    public void startBaiduMap(String latitude, String longitude) {
        // The conversion runs before the package check, so non-numeric input throws even when the
        // app is absent. points[0] and points[1] fill the location parameter in that order.
        double[] points = GPSUtil.gcj02_To_Bd09(Double.parseDouble(latitude), Double.parseDouble(longitude));
        if (isPackageInstalled("com.baidu.BaiduMap")) {
            String path = String.format("baidumap://map/geocoder?location=%s,%s", points[0], points[1]);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(path));
            getContext().startActivity(intent);
        } else {
            UIUtil.showToast(getContext(), "没有安装百度地图");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception is
     * turned into false.
     */
    public static boolean isPackageInstalled(String packagename) {
        try {
            BaseApplication.context().getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // position carries the marker's LatLng object, and snippet is empty for markers added
        // without one. Returning true marks the click as consumed, so the map skips its default
        // marker-click handling.
        Map<String, Object> result = new HashMap<>();
        result.put("position", marker.getPosition());
        result.put("snippet", marker.getSnippet());
        getInstance().fireGlobalEventCallback("onMarkerClick", result);
        return true;
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        mapView.onCreate(null);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        mapView.onResume();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mapView.onPause();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        mapView.onPause();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The null check covers a destroy that arrives before the host view was ever created.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
