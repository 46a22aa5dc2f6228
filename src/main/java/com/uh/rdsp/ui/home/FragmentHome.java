/*
 * Runs the home screen: a Weex page loaded from a remote bundle, set inside a native shell with an
 * area title, a scan button and a message icon with a count badge. initView wires the clicks, asks
 * for location and camera permissions and sends three independent requests. The service-advert
 * request and the gift-state request can return in either order, and each callback checks the
 * other's stored result, so the insurance gift dialog opens only after both have arrived. A
 * granted coarse-location permission starts a single AMap fix whose city and district are sent to
 * the area service, which updates shared preferences, the title and an "isTaiYuanArea" global
 * event for the Weex page. onResume refreshes the unread-message badge and resends the title and
 * event from stored preferences.
 */
package com.uh.rdsp.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.campusapp.router.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taobao.weex.WXSDKInstance;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.AreaBean;
import com.uh.rdsp.bean.homebean.AdvertServiceResultBean;
import com.uh.rdsp.bean.loginbean.StartImgBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.PackageInfoUtil;
import com.uh.rdsp.util.PhoneInfoUtil;
import com.uh.rdsp.util.ScreenUtils;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.weex.BaseWeexFragment;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FragmentHome extends BaseWeexFragment {

    /**
     * Unread-message badge, hidden by loadMsgCount when the server reports zero and showing the
     * number otherwise.
     */
    private SuperTextView msgBadge;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment's container adds the returned view
        // itself.
        return inflater.inflate(R.layout.activity_home_weex, parentView, false);
    }

    @Override
    public void initView(View rootView) {
        // Receives the rendered Weex view in onWeexRenderCreated, which adds nothing while this is
        // still null.
        rootContainer = rootView.findViewById(R.id.fl_container);
        titleView = rootView.findViewById(R.id.tv_title);
        msgBadge = rootView.findViewById(R.id.tv_msg);
        // Must exist before loadAdvert reads "userid" here and before onResume and saveLocation
        // read "productname" and "areaid".
        sharedPref = new SharedPrefUtil(getContext().getApplicationContext(), "loginUserSharedPref");
        rootView.findViewById(R.id.tv_title).setOnClickListener(this::openAreaPicker);
        rootView.findViewById(R.id.iv_scan).setOnClickListener(this::openScanPage);
        msgIcon = rootView.findViewById(R.id.iv_msg);
        msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message page opens only for a logged-in user; anyone else is routed to the
                // login activity.
                if (new LoginUtil(getActivity()).isLogin()) {
                    startWeexPage("消息", "https://weex.booking.example/js/message-main.js");
                } else {
                    Router.open("activity://health.sx/main/login");
                }
            }
        });
        //Request permission.

        RxPermissions appPermission = new RxPermissions(this);
        // requestEach emits one Permission per name, so handlePermissionResult runs three times.
        // Only a granted coarse-location permission starts locating, and each denial shows its own
        // toast, so up to three toasts can appear.
        appPermission.requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA).subscribe(this::handlePermissionResult);
        // The first two requests both feed showDialog; the third only caches the start image and
        // does not depend on them.
        loadAdvert();
        loadPresentState();
        loadMainAdvert();
    }

    /**
     * The View parameter goes unused; it is there so the method fits View.OnClickListener as a
     * method reference.
     */
    private void openAreaPicker(View view) {
        startWeexPage("选择地区", "https://weex.booking.example/js/patient-location-switch.js");
    }

    /**
     * Opens the scanner directly without a runtime camera check, unlike onScanClick, and relies on
     * the camera request made in initView.
     */
    private void openScanPage(View view) {
        if (new LoginUtil(getActivity()).isLogin()) {
            CaptureActivity.startAct(getActivity(), "MyDoctorActivity");
        } else {
            Router.open("activity://health.sx/main/login");
        }
    }

    /**
     * Declared to throw Exception so it can be used as an RxJava Consumer in subscribe.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            /* User approved location using permission dialog. */
            if (permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                startLocation();
            }
        } else {
            UIUtil.showToast(getActivity(), "您没有授权该权限，请在设置中打开授权", true);
        }
    }

    /**
     * Builds the request with a fixed "480*1080" image size and position 11. When no "userid" is
     * stored, Gson records the property as JSON null.
     */
    private void loadAdvert() {
        JsonObject advertObject = new JsonObject();
        advertObject.addProperty("imgsize", "480*1080");
        advertObject.addProperty("userid", sharedPref.getString("userid", null));
        advertObject.addProperty("position", 11);
        advertObject.addProperty("phonemodel", PhoneInfoUtil.getPhoneModel());
        advertObject.addProperty("system", PhoneInfoUtil.getSysVersion());
        advertObject.addProperty("version", PackageInfoUtil.getVersionName(getActivity()));
        AgentClient.createService(InterfaceService.class).getServiceAdvert(advertObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        AdvertServiceResultBean responseBean = new com.google.gson.Gson().fromJson(response, AdvertServiceResultBean.class);
                        // Only the first advert in the result list is used; an empty list leaves
                        // the advert fields null, so the dialog cannot open.
                        if (responseBean.getResult().size() > 0) {
                            advertImageUrl = responseBean.getResult().get(0).getIMGURL();
                            String urlc = responseBean.getResult().get(0).getIMGTOURL().contains("?") ? "&" : "?";
                            String otherinfo = urlc + "name=" + URLEncoder.encode(BaseDataInfoUtil.getUserName(getActivity())) + "&mobile=" + BaseDataInfoUtil.getUserPhone(getActivity()) + "&idno=" + BaseDataInfoUtil.getUserIdCard(getActivity());
                            // Kept for onInsuranceClick, which opens it when the user has no
                            // insurance yet.
                            advertTargetUrl = responseBean.getResult().get(0).getIMGTOURL() + otherinfo;
                            // Opens the dialog only if the gift state has already arrived, its
                            // stored state is "1" and an image URL exists. Otherwise
                            // savePresentState opens it when that response comes in later.
                            if (presentResponse != null && "1".equals(BaseDataInfoUtil.getPresentState(getActivity())) && !TextUtils.isEmpty(advertImageUrl)) {
                                showDialog(JsonUtils.getString(presentResponse, "receivecount"), JsonUtils.getInt(presentResponse, "usercount"));
                            }
                        }
                    }

                    // Errors are ignored, so advertImageUrl stays null and neither callback will
                    // open the dialog.
                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    private void loadPresentState() {
        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("userid", BaseDataInfoUtil.getUserId(getActivity()));
        AgentClient.createService(InterfaceService.class).presentState(requestObj.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber(getActivity()) {
            @Override
            public void onSuccess(Object data) {
                // RespSubscriber passes the data as Object, and this path assumes it is a
                // JsonObject.
                savePresentState((JsonObject) data);
            }

            /**
             * 保存赠送信息
             */
            public void savePresentState(JsonObject response) {
                // Saves the gift state, the remaining count, the user's insurance count and the
                // condition; the state saved here is read back just below.
                BaseDataInfoUtil.putPresentState(getActivity(), JsonUtils.getString(response, "presentState"));
                BaseDataInfoUtil.putPresentNum(getActivity(), JsonUtils.getString(response, "currentcount"));
                BaseDataInfoUtil.putUserInsuranceNum(getActivity(), JsonUtils.getInt(response, "usercount"));
                BaseDataInfoUtil.putInsuranceCondition(getActivity(), JsonUtils.getString(response, "condition"));
                // Stored so that an advert response arriving later can still open the dialog with
                // these counts.
                presentResponse = response;
                // Reads back the state saved above and needs the advert image URL to be present
                // already, which mirrors the check in loadAdvert.
                if ("1".equals(BaseDataInfoUtil.getPresentState(getActivity())) && !TextUtils.isEmpty(advertImageUrl)) {
                    showDialog(JsonUtils.getString(response, "receivecount"), JsonUtils.getInt(response, "usercount"));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private ImageView msgIcon;
    private String advertImageUrl;
    private String advertTargetUrl;
    /**
     * Null until the gift-state request succeeds; loadAdvert uses its null check to tell whether
     * that response has arrived.
     */
    private JsonObject presentResponse;

    private TextView titleView;

    /**
     * Builds the gift dialog but shows it only once Glide has loaded the advert image, so a failed
     * image load means no dialog. For example, a 1080-pixel-wide screen gives a minimum content
     * width of 972.
     */
    public void showDialog(String receiveCount, int insuranceCount) {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display sizeDisplay = manager.getDefaultDisplay();
        double screenWidth = sizeDisplay.getWidth();
        // Inflated with no parent, so the root's layout sizes are not applied; the minimum width
        // set next gives the width instead.
        View dialogContentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.home_insurance_dialog, null);
        dialogContentView.setMinimumWidth((int) (screenWidth * 0.9));
        final Dialog dialog = new Dialog(getActivity(), R.style.alert_dialog);
        // Taps outside the dialog do not close it; the close view is the explicit way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogContentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.alert_dialog);
        dialogWindow.setGravity(Gravity.CENTER);
        final ImageView advertImage = (ImageView) dialogContentView.findViewById(R.id.iv_insurance_advert);
        TextView close = (TextView) dialogContentView.findViewById(R.id.iv_cancle);
        //有X人领取
        TextView textView = (TextView) dialogContentView.findViewById(R.id.tv_gift_num);
        // With receiveCount "25" the text is "已有25人领取". The first call styles characters 0–2
        // ("已有") and the second styles the last three ("人领取"), leaving the number unstyled. The
        // second call is given the first call's result so the styles stack.
        String receive = "已有" + receiveCount + "人领取";
        CharSequence mTempCharSequence = SpannableUtil.getColorAndStyleText(getActivity(), receive, R.style.home_insurance_dialog, 0, 2);
        mTempCharSequence = SpannableUtil.getColorAndStyleText(getActivity(), mTempCharSequence, R.style.home_insurance_dialog, receive.length() - 3, receive.length());
        textView.setText(mTempCharSequence);
        // insuranceCount is captured from this call and later decides which page the click opens.
        dialogContentView.findViewById(R.id.rl_insur).setOnClickListener(view -> {
            onInsuranceClick(insuranceCount, view);
        });
        close.setOnClickListener(view -> FragmentHome.dismissDialog(dialog, view));
        // Raw SimpleTarget, so the delivered resource is cast to Drawable before it is put into
        // the dialog's image.
        SimpleTarget simpleTarget = new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, Transition transition) {
                setAdvertDrawable((Drawable) resource, transition);
            }

            public void setAdvertDrawable(Drawable resource, Transition<? super Drawable> transition) {
                advertImage.setImageDrawable(resource);
            }
        };
        // The listener shows the dialog when the image is ready. Returning false lets Glide still
        // hand the drawable to simpleTarget, which sets it into advertImage.
        Glide.with(getActivity())
                .load(advertImageUrl)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling, and the dialog
                        // stays hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return onAdvertReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onAdvertReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dialog.show();
                        return false;
                    }
                })
                .into(simpleTarget);
    }

    /**
     * A user who already holds insurance (count above zero) is sent to the insurance box.
     * Otherwise the insurance type selection opens with the code "1012".
     */
    private void onInsuranceClick(int insuranceCount, View view) {
        if (insuranceCount > 0) {
            Router.open("activity://health.sx/mine/insurance-box");
        } else {
            SimpleWebViewActivity.getIntent(getActivity(), advertTargetUrl, "");
            SelectInsuranceTypeActivity.startAty(getActivity(), "1012");
        }
    }

    /**
     * Static close handler; the clicked view is not used.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public String getRenderUrl() {
        // Remote bundle rendered by the base Weex fragment, which delivers its view to
        // onWeexRenderCreated.
        return "https://weex.booking.example/js/patient-home.js";
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> props = new HashMap<>(); // 向 JSBundle 传递参数，props 参数在 JS 代码里能取到
        // Tells the home bundle it is running without the isJkty flag.
        props.put("isJkty", false);
        return props;
    }

    FrameLayout rootContainer;

    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View weexView) {
        if (rootContainer != null) {
            // Clearing first means a repeated render replaces the old Weex view instead of
            // stacking another on top.
            rootContainer.removeAllViews();
            rootContainer.addView(weexView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed only for a logged-in user; after logout it keeps whatever
        // visibility it last had.
        if (new LoginUtil(getActivity()).isLogin()) {
            loadMsgCount();
        }
        // Falls back to "山西" until an area lookup has stored a product name.
        titleView.setText("健康" + sharedPref.getString("productname", "山西"));
        Map<String, Object> map = new HashMap<>();
        // The flag is true when the stored area id contains "1401", for example "140105". The
        // default "14" gives false.
        map.put("flag", sharedPref.getString("areaid", "14").contains("1401"));
        mWXSDKInstance.fireGlobalEventCallback("isTaiYuanArea", map);
    }

    /**
     * Unlike openScanPage, this asks for the camera permission at click time before opening the
     * scanner.
     */
    public void onScanClick(View view) {
        if (new LoginUtil(getActivity()).isLogin()) {
            RxPermissions appPermission = new RxPermissions(this);
            appPermission.request(Manifest.permission.CAMERA)
                    .subscribe(this::onCameraPermission);
        } else {
            Router.open("activity://health.sx/main/login");
        }
    }

    /**
     * request emits a single Boolean that is true only when every requested permission was
     * granted.
     */
    private void onCameraPermission(Boolean granted) throws Exception {
        if (granted) {
            CaptureActivity.startAct(getActivity(), "MyDoctorActivity");
        } else {
            UIUtil.showToast(getActivity(), "您没有授权该权限，请在设置中打开授权", true);
        }
    }

    private SharedPrefUtil sharedPref;

    /**
     * Creates a new client on each call and configures a high-accuracy fix that includes address
     * fields.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //定位成功回调信息，设置相关消息
                saveLocation(aMapLocation);
                // Stops after the first callback whatever its outcome, so each start gives exactly
                // one location update.
                locationClient.stopLocation();
            }
        });

        //启动定位
        locationClient.startLocation();
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * A null location stores nothing and leaves the title and Weex flag untouched.
     */
    private void saveLocation(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            // Latitude and longitude are saved as strings under two key pairs, "LOCATION_*" and
            // the plain "latitude"/"longitude", for readers that use either name.
            sharedPref.putString("LOCATION_PROVINCE", aMapLocation.getProvince())
                    .putString("LOCATION_CITY", aMapLocation.getCity())
                    .putString("LOCATION_DISTRICT", aMapLocation.getDistrict())
                    .putString("LOCATION_ADDRESS", aMapLocation.getAddress())
                    .putString("LOCATION_LATITUDE", aMapLocation.getLatitude() + "")
                    .putString("LOCATION_LONGITUDE", aMapLocation.getLongitude() + "")
                    .putString("latitude", aMapLocation.getLatitude() + "")
                    .putString("longitude", aMapLocation.getLongitude() + "")
                    .commit();
            // The area lookup needs both city and district. Without them the code falls back to
            // area "14" and republishes the stored title and flag.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                loadHealthArea();
            } else {
                // Process-wide area id that is also set by loadHealthArea when a lookup succeeds.
                NetRequestUtil.AREA_ID = "14";
                titleView.setText("健康" + sharedPref.getString("productname", "山西"));
                Map<String, Object> map = new HashMap<>();
                map.put("flag", sharedPref.getString("areaid", "14").contains("1401"));
                mWXSDKInstance.fireGlobalEventCallback("isTaiYuanArea", map);
            }
        }
    }

    private String city;
    private String district;

    /**
     * Looks up the service area for the located district and city, adding the user id only when
     * one is stored.
     */
    private void loadHealthArea() {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("countryname", district);
        requestBody.addProperty("cityname", city);
        String oldUserId = BaseDataInfoUtil.getUserId(getContext());
        if (!TextUtils.isEmpty(oldUserId)) {
            requestBody.addProperty("userid", oldUserId);
        }
        HealthClient.createService(InterfaceService.class).getHealthArea(requestBody.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        JsonObject jsonObject = response.getAsJsonObject("result");
                        // A missing or empty "result" changes nothing, so the title and flag keep
                        // their earlier values.
                        if (jsonObject != null && jsonObject.size() > 0) {
                            //直接转化为实体,需要处理默认为null的非基本数据类型
                            AreaBean bean = new Gson().fromJson(jsonObject, AreaBean.class);
                            if (bean != null) {
                                // Updates the global area id and the stored area.
                                // IS_OPEN_SIGN_SERVER is true only when healthstatus equals 1.
                                NetRequestUtil.AREA_ID = bean.getAreaid();
                                sharedPref.putString("productname", bean.getProductname())
                                        .putString("areaname", bean.getAreaname())
                                        .putString("areaid", bean.getAreaid())
                                        .putBoolean("IS_OPEN_SIGN_SERVER", bean.getHealthstatus() == 1).commit();
                                titleView.setText("健康" + bean.getProductname());
                                Map<String, Object> map = new HashMap<>();
                                // Reads the area id that was just committed, so the Weex page gets
                                // the flag for the new area.
                                map.put("flag", sharedPref.getString("areaid", "14").contains("1401"));
                                mWXSDKInstance.fireGlobalEventCallback("isTaiYuanArea", map);
                            }
                        }
                    }
                });
    }

    /**
     * Queries the unread count by the stored phone number; onResume calls this only for a
     * logged-in user.
     */
    private void loadMsgCount() {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("phone", BaseDataInfoUtil.getUserPhone(getActivity()));
        AgentClient.createService(InterfaceService.class).queryMsgCount(requestBody.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        int count = JsonUtils.getInt(response, "result");
                        // A count of 0 hides the badge; a count of 3 shows "3".
                        if (count == 0) {
                            msgBadge.setVisibility(View.GONE);
                        } else {
                            msgBadge.setVisibility(View.VISIBLE);
                            msgBadge.setText(count + "");
                        }
                    }
                });
    }


    /**
     * Asks for position "999" at the real screen size, for example "1080*1920", unlike
     * loadAdvert's fixed size.
     */
    private void loadMainAdvert() {
        String requestBody = JSONObjectUtil.AdvertFormBody("999", ScreenUtils.getScreenWidth(getActivity()) + "*" + ScreenUtils.getScreenHeight(getActivity()));
        AgentClient.createService(InterfaceService.class).getMainAdvert(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        StartImgBean bean = new Gson().fromJson(response, StartImgBean.class);
                        // Acts only when the code is "1" and the result has at least one entry,
                        // and then uses only the first image.
                        if ("1".equals(bean.getCode()) && bean.getResult().size() > 0) {
                            String imageUrl = bean.getResult().get(0).getImgurl();
                            BaseDataInfoUtil.putStartImageUrl(getActivity(), imageUrl);
                            //这里缓存图片
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .cacheOnDisk(true)
                                    .build();
                            // Loads with a null listener, so the image is only fetched into the
                            // disk cache and not displayed here.
                            ImageLoader.getInstance().loadImage(imageUrl, options, null);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

}
