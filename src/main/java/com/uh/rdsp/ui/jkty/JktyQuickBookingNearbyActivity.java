/*
 * Shows hospitals as markers on an AMap 2D map, grey or blue by access state, and opens a
 * hospital's detail when its marker or info window is tapped. The activity forwards its lifecycle
 * events to the MapView. init takes the map, sets this class as its load, marker, info-window and
 * location-source handler, and centres on a fixed default point. When the map has loaded,
 * queryHospitals fetches hospitals filtered by the search text, and showHospitals turns each into
 * a bitmap marker whose snippet holds its index in the hospitals list. A single location fix,
 * started by activate, places or moves the current-position marker, which has no snippet and so is
 * ignored when selected.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JktyQuickBookingNearbyActivity extends BaseActivity implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {

  /**
   * Used only in init, where the camera fits to this single point before any location fix arrives.
   */
  private static final LatLng defaultCenter = new LatLng(37.8705039771, 112.5487786141);
  private AMap aMap;

  @BindView(R.id.activity_quick_booking_nearby_map)
  MapView mMapView;

  private LocationSource.OnLocationChangedListener locationListener;
  private Marker locationMarker;
  private AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = null;
  /**
   * Each marker's snippet is its index in this list, so list order must match the markers on the
   * map; changing the list without redrawing would make snippets point at the wrong hospitals.
   */
  private List<Hospital> hospitals = new ArrayList<>();
  @BindView(R.id.search_et)
  EditText mSearchEdit;
  /**
   * Set only in searchClick and never reset. Once true, showHospitals fits the camera around the
   * results, and onLocationChanged adds a new location marker instead of moving the old one.
   */
  private boolean searching;

  public static Intent callIntent(Context context) {
    return new Intent(context, JktyQuickBookingNearbyActivity.class);
  }

  @Override
  public boolean isAdd2ActivityList1() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The MapView has its own lifecycle, so this and the resume, pause, save and destroy overrides
    // pass each activity event on to it.
    mMapView.onCreate(savedInstanceState);

  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
  }

  @Override
  public void setContentView() {
    setContentView(R.layout.activity_quick_booking_nearby);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setMyActTitle(getString(R.string.activity_quick_booking_nearby_title));
    // The map is fetched and its listeners wired only once, so a repeated init does not set them
    // again.
    if (aMap == null) {
      aMap = mMapView.getMap();
      setupMap();
    }
    LatLngBounds bounds = new LatLngBounds.Builder().include(defaultCenter).build();
    // Zooms to 15, then fits bounds holding only defaultCenter with 10 px padding, which centres
    // the view on that point.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A keyboard search clears the list and the map. locationMarker is reset because
        // aMap.clear removed it, so the next fix adds a fresh marker. This path leaves searching
        // unchanged, so the camera is not fitted to the results.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // 搜索，设置自己需要的搜索内容
          hospitals.clear();
          aMap.clear();
          locationMarker = null;
          queryHospitals();
          return true;
        }
        return false;
      }
    });
  }

  private void setupMap() {
    aMap.setOnMapLoadedListener(this);
    aMap.setOnMarkerClickListener(this);
    aMap.setOnInfoWindowClickListener(this);
    aMap.setInfoWindowAdapter(this);
    aMap.setLocationSource(this);
    aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
  }

  @Override
  public void onMapLoaded() {
    queryHospitals();
  }

  @Override
  public boolean onMarkerClick(final Marker marker) {
    onHospitalSelected(marker);
    // Returning false keeps the map's default marker-click handling as well as opening the
    // hospital.
    return false;
  }

  private void onHospitalSelected(Marker marker) {
    // 当前位置标记没有附加数据，不对应医院
    if (marker.getSnippet() == null) {
      return;
    }
    // The snippet is parsed as an index into hospitals, so snippet "3" selects hospitals.get(3).
    // Its id, picture and name are saved, and the department keys are cleared.
    mSharedPrefUtil.putString("hosId", hospitals.get(Integer.parseInt(marker.getSnippet())).getId());
    mSharedPrefUtil.putString("hosImg", hospitals.get(Integer.parseInt(marker.getSnippet())).getPictureurl());
    mSharedPrefUtil.putString("hosname", hospitals.get(Integer.parseInt(marker.getSnippet())).getHospitalname());
    mSharedPrefUtil.putString("departid", null);
    mSharedPrefUtil.putString("departname", null);
    mSharedPrefUtil.commit();
    // The preferences are committed before this check, so they change even when only a toast is
    // shown. Any accessflag other than 0 or 2 opens the detail screen.
    if (hospitals.get(Integer.parseInt(marker.getSnippet())).getAccessflag() == 0) {//accessflag未接入
      UIUtil.showToast(appContext, getString(R.string.hospital_state_hint_access));
    } else if (2 == hospitals.get(Integer.parseInt(marker.getSnippet())).getAccessflag()) {//accessflag维护
      UIUtil.showToast(appContext, getString(R.string.hospital_state_hint_maintain));
    } else {
      Hospital hospital = hospitals.get(Integer.parseInt(marker.getSnippet()));
      HospitalDetailNewActivity.startAty(appContext, hospital.getId(), hospital.getHospitalname(), hospital.getHosptype());
    }
  }

  /**
   * 监听自定义infowindow窗口的infowindow事件回调
   */
  @Override
  public View getInfoWindow(Marker marker) {
    // A new view is inflated for each request. Returning a view here replaces the whole default
    // window, which is why getInfoContents returns null.
    View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
    customMarkerWindow(marker, view);
    return view;
  }

  /**
   * 监听自定义infowindow窗口的infocontents事件回调
   */
  @Override
  public View getInfoContents(Marker marker) {
    return null;
  }

  /**
   * Sets searching before clearing, so showHospitals fits the camera to the results and a later
   * location fix adds a new marker instead of moving the one that aMap.clear removed.
   */
  public void searchClick(View v) {
    searching = true;
    hospitals.clear();
    aMap.clear();
    queryHospitals();
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    onHospitalSelected(marker);
  }

  public void customMarkerWindow(Marker marker, View view) {
    String title = marker.getTitle();
    TextView titleUi = ((TextView) view.findViewById(R.id.custom_info_window_title));
    if (title != null) {
      titleUi.setText(title);
    }
  }

  /**
   * 查询医院列表
   */
  private void queryHospitals() {
    // With no network it returns before any request, so after a search the list and the map stay
    // empty.
    if (!isNetConnectedWithHint()) return;
    JsonObject params = new JsonObject();
    // One page of up to 1000 rows is requested and no further pages are fetched. An empty search
    // box sends an empty hospitalname.
    params.addProperty("pageSize", 1000);
    params.addProperty("currentPageNo", 1);
    params.addProperty("hospitalname", mSearchEdit.getText().toString());
    HealthClient.createService(InterfaceService.class).queryHospitalForPage(params.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RespSubscriber<PageResult<Hospital>>(this) {
              @Override
              public void onSuccess(PageResult<Hospital> hosPageResult) {
                handleResult(hosPageResult);
              }

              public void handleResult(PageResult<Hospital> hosPageResult) {
                showHospitals(hosPageResult);
              }
            });
  }

  private void showHospitals(PageResult<Hospital> hosPageResult) {
    // A null result leaves the list and the map untouched, but the keyboard is hidden either way.
    if (hosPageResult.getResult() != null) {
      // The list is replaced by the server's list, so the index snippets added below point into
      // this same list.
      hospitals = hosPageResult.getResult();
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      for (int i = 0; i < hospitals.size(); i++) { // 遍历要显示的数据把当前需要显示的Point保存到对应的LatLngBounds.Builder
        LatLng latLng = new LatLng(hospitals.get(i).getLatitude(), hospitals.get(i).getLongitude());
        View view = View.inflate(activity, R.layout.custom_marker_layout, null);
        TextView text = (TextView) view.findViewById(R.id.custom_marker_layout_text);
        ImageView image = (ImageView) view.findViewById(R.id.custom_marker_layout_image);
        text.setText(hospitals.get(i).getHospitalname());
        // Grey matches the two accessflag values that onHospitalSelected only answers with a
        // toast, 0 and 2.
        if (hospitals.get(i).getAccessflag() == 0 || hospitals.get(i).getAccessflag() == 2) {
          image.setImageResource(R.drawable.location_marker_gray);
        } else {
          image.setImageResource(R.drawable.location_marker_blue);
        }
        // The loop index becomes the snippet, so the third hospital gets "2".
        addHospitalMarker(latLng, convertViewToBitmap(view), String.valueOf(i));
        builder.include(latLng);
      }
      // Only a search with at least one result fits the camera around all markers with 10 px
      // padding. Otherwise only the zoom changes and the current centre stays.
      if (searching && !hospitals.isEmpty()) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 10));
      } else {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
      }
    }
    SoftInputMethodUtil.hideSoftInputMethod(appContext, mSearchEdit);
  }

  /**
   * Measures the view at its natural size using UNSPECIFIED specs, lays it out at that size, and
   * returns its drawing cache, which lets an inflated layout serve as a marker icon.
   */
  public static Bitmap convertViewToBitmap(View view) {
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(widthMeasureSpec, heightMeasureSpec);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    view.buildDrawingCache();
    return view.getDrawingCache();
  }


  /**
   * 往地图上添加一个 Marker。使用 BitmapDescriptor 显示指定的自定义 Marker 图片
   *
   * @param latlng    坐标
   * @param bitmap    自定义 Marker 图片
   * @param extrasStr 附加数据
   * @return 添加的 Marker
   */
  private Marker addHospitalMarker(LatLng latlng, Bitmap bitmap, String extrasStr) {
    // Returns null when the map or the position is missing; showHospitals ignores the return
    // value.
    if (null == aMap || null == latlng) {
      return null;
    }
    return aMap.addMarker(new MarkerOptions()
            .anchor(0.5f, 1)
            .position(latlng)
            .snippet(extrasStr)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // Error code 0 means a usable fix. Any other result, or none, only shows a failure toast.
    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
      LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
      LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).build();
      aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
      aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
      // Moves the existing marker unless searching is set or the marker was dropped; in those
      // cases a new marker is added, since aMap.clear may have removed the old one.
      if (locationMarker != null && !searching) {
        locationMarker.setPosition(latLng);
      } else {
        locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_now_marker)));
      }
    } else {
      UIUtil.showToast(appContext, "定位失败");
    }
  }

  @Override
  public void activate(OnLocationChangedListener onLocationChangedListener) {
    this.locationListener = onLocationChangedListener;
    // The client is built once per activation. With setOnceLocation(true), each startLocation
    // gives a single fix, so lacationClick has to start it again to get another.
    if (locationClient == null) {
      locationClient = new AMapLocationClient(this.getApplicationContext());
      locationOption = new AMapLocationClientOption();
      locationClient.setLocationListener(this);
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      locationOption.setOnceLocation(true);
      locationClient.setLocationOption(locationOption);
      locationClient.startLocation();
    }
  }

  @Override
  public void deactivate() {
    locationListener = null;
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    locationClient = null;
  }

  public void lacationClick(View v) {
    // Asks for a new fix only while a client exists, which is between activate and deactivate.
    if (locationClient != null) {
      locationClient.startLocation();
    }
  }

}
