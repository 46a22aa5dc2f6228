/*
 * Shows an AMap map with the device position and markers for facilities of type "4" in a chosen
 * area, and opens a detail screen when a marker or its info window is tapped. init reads the area
 * from the intent, registers with EventBus and sets up the map. onMapLoaded runs the first
 * searchHospitals, whose reply goes to showHospitals; that method replaces mList and adds one
 * marker per entry, with the entry's list index as the snippet. A keyboard search, the search
 * button or an area choice clears the list and the map before querying again. Picking an area
 * loads the area list once, shows a dialog and posts the chosen index back through EventBus to
 * selectCitysEvent.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.util.SendMessageEvent;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 附近家庭医生
 */
public class FamilyDoctorNearbyActivity extends BaseActivity implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {

    /**
     * Each activity lifecycle callback below is forwarded to this MapView, which needs them to
     * create, show, pause, save and free its map.
     */
    @BindView(R.id.act_family_doctor_nearby_map)
    MapView mMapView;
    /**
     * Fetched once from mMapView in init; every marker and camera change goes through it.
     */
    private AMap aMap;

    @BindView(R.id.search_et)
    EditText mSearchEdit; // 搜索框

    @BindView(R.id.activity_family_doctor_nearby_top_layout)
    RelativeLayout mTopLayout;

    @BindView(R.id.base_title)
    TextView mActTitle;

    /**
     * Stored by activate and cleared by deactivate.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Position marker added in onLocationChanged; the keyboard search path nulls it after
     * aMap.clear() has removed it from the map.
     */
    private Marker mLoactionMarker;
    /**
     * Set to true by the search button or an area pick and never reset here; while true,
     * showHospitals fits the camera to the results and each location fix adds a new position
     * marker.
     */
    private boolean isSearching;
    /**
     * Fixed fallback point the camera centers on in init, before any location fix arrives.
     */
    private static final LatLng DEFAULT_CENTER = new LatLng(37.8705039771, 112.5487786141);

    /**
     * Area id sent as cityid; null or empty means no area filter, as for the all-areas entry.
     */
    private String cityId;
    private String cityName;

    /**
     * Replaced by each search reply; a marker's snippet is its index in this list, so the list
     * must match the markers on the map.
     */
    private List<Hospital> mList = new ArrayList<Hospital>();
    /**
     * Index 0 is the added all-areas entry and the rest follow the server order, matching
     * mCityNames position for position.
     */
    private List<AreaResultListBean.AreaResult> mAreaResultList = new ArrayList<>();

    /**
     * Dialog labels built from mAreaResultList; null until the first area load, which is how
     * showAreaClick decides whether to fetch.
     */
    private String[] mCityNames;

    public static Intent callIntent(Context context) {
        return new Intent(context, FamilyDoctorNearbyActivity.class);
    }

    /**
     * These extra keys are the ones init reads; empty strings give no area filter and an all-areas
     * title.
     */
    public static void startAct(Context context, String addreountryid, String addrcountryName) {
        Intent intent = new Intent(context, FamilyDoctorNearbyActivity.class);
        intent.putExtra("addrcountryid", addreountryid);
        intent.putExtra("addrcountryName", addrcountryName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Pairs with the registration in init, so EventBus no longer holds this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_family_doctor_nearby);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The isRegistered check stops a repeated init from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        cityId = getIntent().getStringExtra("addrcountryid");
        // A missing or empty name falls back to the all-areas label for the title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("addrcountryName"))) {
            cityName = getIntent().getStringExtra("addrcountryName");
        } else {
            cityName = getString(R.string.common_all_cheng_qu);
        }
        setMyActTitle(cityName);
        // The map is fetched and its listeners are installed only on the first pass.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setupMap();
        }

        // The camera starts at zoom 15, centered on DEFAULT_CENTER through a one-point bounds with
        // 10 px padding, until a location fix or a search moves it.
        LatLngBounds bounds = new LatLngBounds.Builder().include(DEFAULT_CENTER).build();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search, and any other key press is left to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the map also removes the position marker, so the reference is
                    // nulled and the next fix adds a new one; this path leaves isSearching
                    // unchanged.
                    mList.clear();
                    aMap.clear();
                    mLoactionMarker = null;
                    searchHospitals();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Search-button handler: marks the screen as searching so the camera will fit the results,
     * then clears the list and every marker before querying with the current text.
     */
    public void searchClick(View v) {
        isSearching = true;
        mList.clear();
        aMap.clear();
        searchHospitals();
    }

    /**
     * 设置地图相关信息
     */
    private void setupMap() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // The location source, together with setMyLocationEnabled(true) below, lets the map call
        // activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onMapLoaded() {
        // The first search runs once the map is ready, using the area from the intent and the
        // current search text.
        searchHospitals();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        openHospitalFromMarker(marker);
        // Returning false leaves the map's default marker handling, such as showing the info
        // window, in place.
        return false;
    }

    private void openHospitalFromMarker(Marker marker) {
        // The position marker is added without a snippet; any marker without one is ignored.
        if (marker.getSnippet() == null) {
            return;
        }
        // The snippet is the marker's index in mList as set in showHospitals, e.g. "2" picks the
        // third hospital.
        Hospital h = mList.get(Integer.parseInt(marker.getSnippet()));
        // accessflag 0 and 2 each show a hint toast instead of opening details; any other value
        // opens HospitalDetailNewActivity.
        if (h.getAccessflag() == 0) {
            UIUtil.showToast(appContext, getString(R.string.hospital_state_hint_access_1));
        } else if (2 == h.getAccessflag()) {
            UIUtil.showToast(appContext, getString(R.string.hospital_state_hint_maintain_1));
        } else {
            HospitalDetailNewActivity.startAty(this, h.getId(),
                    h.getHospitalname(), h.getHosptype());
        }
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Always null; the whole window comes from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated each time the map asks for an info window.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        customMarkerWindow(marker, view);

        return view;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        openHospitalFromMarker(marker);
    }

    /**
     * 设置窗口返回view
     */
    public void customMarkerWindow(Marker marker, View view) {
        // 设置窗口标题
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.custom_info_window_title));
        // Hospital markers are added without a title, so for them the layout's own text stays.
        if (title != null) {
            titleUi.setText(title);
        }
    }

    private void searchHospitals() {
        // No request is made when the network check fails.
        if (!isNetConnectedWithHint()) {
            return;
        }

        JsonObject queryJson = new JsonObject();
        // Only the first page of at most 100 entries is asked for, so one search never places more
        // than 100 markers.
        queryJson.addProperty("pageSize", 100); // 每页条数
        queryJson.addProperty("currentPageNo", 1);
        queryJson.addProperty("hosptype", "4");
        // cityid is left out for a null or empty id, so the server gets no area filter.
        if (!TextUtils.isEmpty(cityId)) {
            queryJson.addProperty("cityid", cityId);
        }
        // The search text is always sent, even when empty.
        queryJson.addProperty("hospitalname", mSearchEdit.getText().toString());

        HealthClient.createService(InterfaceService.class)
                .queryHospitalList(queryJson.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(FamilyDoctorNearbyActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The subscriber passes an untyped object, which is cast to a page of
                        // Hospital.
                        PageResult<Hospital> hospitals = (PageResult<Hospital>) data;
                        showHospitals(hospitals);
                    }
                });
    }

    private void showHospitals(PageResult<Hospital> hospitals) {
        // A null result list leaves mList and the map unchanged, but the keyboard is still hidden
        // and the empty-count toast still checked.
        if (hospitals.getResult() != null) {
            mList = hospitals.getResult();
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            for (int i = 0; i < mList.size(); i++) {
                // Each entry becomes a marker whose icon is a small inflated layout showing the
                // name, with a gray pin for accessflag 0 or 2 and a blue one otherwise.
                LatLng latlng = new LatLng(mList.get(i).getLatitude(), mList.get(i)
                        .getLongitude());
                View view = View.inflate(activity, R.layout.custom_marker_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.custom_marker_layout_text);
                ImageView imgView = (ImageView) view.findViewById(R.id.custom_marker_layout_image);
                textView.setText(mList.get(i).getHospitalname());
                if (mList.get(i).getAccessflag() == 0 || mList.get(i).getAccessflag() == 2) {
                    imgView.setImageResource(R.drawable.location_marker_gray);
                } else {
                    imgView.setImageResource(R.drawable.location_marker_blue);
                }
                // The icon is rendered with JktyQuickBookingNearbyActivity.convertViewToBitmap,
                // not with the method of the same name in this class.
                Bitmap icon = JktyQuickBookingNearbyActivity.convertViewToBitmap(view);
                // The loop index becomes the snippet, e.g. i = 0 gives "0", which ties the marker
                // back to mList.get(0).
                addHospitalMarker(latlng, icon, String.valueOf(i));
                build.include(latlng);
            }
            // The camera fits all markers only after an explicit search with results; the first
            // automatic load just sets zoom 13 and keeps the current center.
            if (isSearching && !mList.isEmpty()) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                LatLngBounds bounds = build.build();
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
            } else {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
            }

        }
        SoftInputMethodUtil.hideSoftInputMethod(appContext, mSearchEdit);
        // The no-results toast depends on the server's total count, not on mList.
        if (hospitals.getTotalCount() == 0) {
            UIUtil.showToast(appContext, "没有社区？换个条件试试");
        }
    }

    /**
     * view转换bitmap
     *
     * @param view 要转换的View对象
     * @return bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the detached view take its natural size, and layout at 0,0 gives
        // the drawing cache real dimensions to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 往地图上添加医院的位置标识
     */
    private Marker addHospitalMarker(LatLng latLng, Bitmap icon, String id) {
        if (aMap != null && latLng != null) {
            // anchor(0.5f, 1f) puts the bottom middle of the icon on the point, so the pin's tip
            // marks the location.
            MarkerOptions mMarkerOptions = new MarkerOptions().anchor(0.5f, 1f).position(latLng)
                    .snippet(id)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon));
            return aMap.addMarker(mMarkerOptions);
        }
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Error code 0 means success; a null fix or any other code shows a failure toast.
        if (aLocation != null && aLocation.getErrorCode() == 0) {
            LatLng latLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
            LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).build();
            // Zoom is set first, then the one-point bounds centers the camera on the fix.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
            // The held marker is moved only before any search; once isSearching is set, every fix
            // adds a new marker, since the searches that set it clear the map.
            if (mLoactionMarker != null && !isSearching) {
                mLoactionMarker.setPosition(latLng);
            } else {
                mLoactionMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.location_now_marker)));
            }
        } else {
            UIUtil.showToast(appContext, "定位失败");
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationListener = onLocationChangedListener;
        // The client is built and started only when none exists; deactivate destroys it and nulls
        // the field, so a later activate builds a new one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The once-only request is set before the option is handed to the client; relocating
            // is done by lacationClick.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            // The client is stopped before onDestroy releases it.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Opens the community-finding screen with the current area id and name.
     */
    public void zhaoSheQuClick(View view) {
        FamilyDoctorZhaoSheQuActivity.startAct(activity, cityId, cityName);
    }

    public void showAreaClick(View view) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // Areas are fetched once; later taps reuse mCityNames.
        if (mCityNames == null) {
            loadAreas();
        } else {
            showAreaDialog();
        }
    }

    private void loadAreas() {
        HealthClient.createService(InterfaceService.class)
                .queryAreaInfo("")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        handleAreaList(jsonObject);
                    }

                    @Override
                    public void onError(String error) {
                        UIUtil.showToast(activity, error);
                    }
                });
    }

    private void handleAreaList(JsonObject jsonObject) {
        Gson gson = new Gson();
        AreaResultListBean areaResultListBean = gson.fromJson(jsonObject, AreaResultListBean.class);
        mAreaResultList = new ArrayList<>();
        // An added first entry with a null area id stands for all areas. Example: the server
        // returns 3 areas, the dialog shows 4 items, and item 2 maps to the second server area.
        AreaResultListBean.AreaResult areaAll = new AreaResultListBean.AreaResult();
        areaAll.setAreaname(getString(R.string.common_all_cheng_qu));
        areaAll.setAreaid(null);
        mAreaResultList.add(areaAll);
        List<AreaResultListBean.AreaResult> areaResultList = areaResultListBean.getResult();
        mAreaResultList.addAll(areaResultList);

        // Names are copied in the same order, so a dialog index is also an index into
        // mAreaResultList.
        mCityNames = new String[mAreaResultList.size()];
        for (int i = 0; i < mAreaResultList.size(); i++) {
            mCityNames[i] = mAreaResultList.get(i).getAreaname();
        }
        showAreaDialog();
    }

    /**
     * 重新定位的点击接口方法
     */
    public void lacationClick(View v) {
        // Does nothing until activate has created the client; with the once-only option, each tap
        // asks for one new fix.
        if (locationClient != null)
            locationClient.startLocation();
    }

    private void showAreaDialog() {
        new AlertDialog.Builder(this).setTitle("选择地区")
                .setItems(mCityNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The tapped index travels as the event payload with type 19 and comes
                        // back through EventBus to selectCitysEvent.
                        EventBus.getDefault().post(new SendMessageEvent<>(i, 19));
                    }
                }).show();
    }

    @Subscribe
    public void selectCitysEvent(SendMessageEvent<Integer> event) {
        // Events of any other type are ignored.
        if (event.type == 19) {
            isSearching = true;
            // event.t is the dialog index, looked up in the list the names came from; the
            // all-areas entry sets cityId to null.
            cityId = mAreaResultList.get(event.t).getAreaid();
            cityName = mAreaResultList.get(event.t).getAreaname();
            mActTitle.setText(cityName);
            mList.clear();
            aMap.clear();
            searchHospitals();
        }
    }
}
