/*
 * Hosts the patient home page in Weex and adds native work around it. It locates the device with
 * AMap, resolves the service area from the city and district, and shows a gift dialog with an
 * advert image. Results are saved in the "loginUserSharedPref" preferences and through
 * BaseDataInfoUtil, and the area id also goes into NetRequestUtil.AREA_ID. The advert reply and
 * the gift-state reply each store their result in a field and check the other's field, so the
 * dialog can show once both have arrived. The page receives the area flag through the
 * isTaiYuanArea global event.
 */
package com.uh.rdsp.weex.page;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.AreaBean;
import com.uh.rdsp.bean.homebean.AdvertServiceResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.PackageInfoUtil;
import com.uh.rdsp.util.PhoneInfoUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.weex.BaseWeexActivity;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class WeexHomeActivity extends BaseWeexActivity {

    private FrameLayout container;
    private TextView titleView, locationView;

    /**
     * Created in startLocating and stopped after its first location callback.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Set from the last location fix and sent as cityname and countryname in the area request.
     */
    private String city, district;
    private SharedPrefUtil sharedPref;
    /**
     * URL of the first advert at position 11. It stays null until the advert reply arrives, and no
     * dialog is shown without it.
     */
    private String advertImageUrl;
    /**
     * Last gift-state reply, null until loadPresentState succeeds. The advert callback checks it
     * and reads receivecount and usercount from it.
     */
    private JsonObject presentResult;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_weex);
    }

    @Override
    public void initView() {
        // The guard is needed because EventBus throws when a subscriber is registered twice.
        // getEvent only receives events while this registration holds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        container = (FrameLayout) findViewById(R.id.fl_container);
        titleView = (TextView) findViewById(R.id.tv_title);
        // Must be created before the three requests below, since their callbacks read and write
        // it.
        sharedPref = new SharedPrefUtil(getApplicationContext(), "loginUserSharedPref");
        // Location, advert and gift state are all requested together and finish in any order. The
        // dialog appears when the later of the advert URL and the gift state arrives.
        startLocating();
        // Position 11 is the only position whose reply onSuccess acts on.
        loadAdvert(11);
        loadPresentState();
    }


    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> params = new HashMap<>();
        params.put("isJkty", false);
        return params;
    }

    /**
     * 获取 WXSdkInstance 成功后执行方法
     *
     * @param wxsdkInstance 该实例代表当前页面
     * @param view          该 view 是可视化的 View
     */
    @Override
    public void onWeexRenderCreated(WXSDKInstance wxsdkInstance, View view) {
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title from the saved product name, which defaults to "山西" before any area
        // has been saved.
        titleView.setText("健康" + sharedPref.getString("productname", "山西"));
        Map<String, Object> params = new HashMap<>();
        // flag is true when the saved area id contains "1401". For example, "140105" gives true,
        // while the default "14" gives false.
        params.put("flag", sharedPref.getString("areaid", "14").contains("1401"));
        // mWXSDKInstance is inherited. The page receives the flag again each time the activity
        // resumes, not only after an area lookup.
        mWXSDKInstance.fireGlobalEventCallback("isTaiYuanArea", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe()
    public void getEvent(MessageEvent messageEvent) {
        // Only events with page 32 are handled. They fetch the gift state again, which can show
        // the dialog again if an advert URL is already loaded.
        if (messageEvent.page == 32) {
            loadPresentState();
        }
    }


    @Override
    public void onBackPressed() {
        // Back is passed to the parent activity, so this activity expects to run inside one.
        getParent().onBackPressed();
    }

    public void onScanClick(View view) {
        // Scanning requires a logged-in user; otherwise the login route opens instead.
        if (new LoginUtil(activity).isLogin()) {
            CaptureActivity.startAct(this, "MyDoctorActivity");
        } else {
            Router.open("activity://health.sx/main/login");
        }
    }

    public void switchLocation(View view) {
        Router.open("activity://health.sx/location/switch");
    }

    /**
     * 启动高德定位服务
     */
    private void startLocating() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // Address lookup is switched on because saveLocation reads the province, city, district
        // and address from each fix.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping inside the callback means startLocating yields a single fix.
                saveLocation(aMapLocation);
                locationClient.stopLocation();
            }
        });
        locationClient.startLocation();
    }

    private void saveLocation(AMapLocation aMapLocation) {
        // A null fix is ignored and leaves all stored location values and the title unchanged.
        if (aMapLocation != null) {
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            // 保存地址
            sharedPref.putString("LOCATION_PROVINCE", aMapLocation.getProvince())
                    .putString("LOCATION_CITY", aMapLocation.getCity())
                    .putString("LOCATION_DISTRICT", aMapLocation.getDistrict())
                    .putString("LOCATION_ADDRESS", aMapLocation.getAddress())
                    .putString("LOCATION_LATITUDE", aMapLocation.getLatitude() + "")
                    .putString("LOCATION_LONGITUDE", aMapLocation.getLongitude() + "")
                    .putString("latitude", aMapLocation.getLatitude() + "")
                    .putString("longitude", aMapLocation.getLongitude() + "")
                    .commit();
            // locationView is never assigned in the code shown, so the label is only set when it
            // exists.
            if (locationView != null) {
                locationView.setText(district);
            }
            // An area lookup needs both city and district. If either is empty, the area id falls
            // back to "14" and the title to the saved product name, and no isTaiYuanArea event is
            // fired.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                loadHealthArea();
            } else {
                if (locationView != null) {
                    ViewUtil.hideView(locationView, true);
                }
                NetRequestUtil.AREA_ID = "14";
                titleView.setText("健康" + sharedPref.getString("productname", "山西"));
            }
        }
    }

    /**
     * 加载服务区域
     */
    private void loadHealthArea() {
        // Builds the area request from the located district and city, and adds userid only when
        // one is known. The request runs on the io scheduler, and its reply is handled on the main
        // thread, so the views can be touched directly.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("countryname", district);
        requestBody.addProperty("cityname", city);
        String userId = BaseDataInfoUtil.getUserId(activity);
        if (!TextUtils.isEmpty(userId)) {
            requestBody.addProperty("userid", userId);
        }
        HealthClient.createService(InterfaceService.class)
                .getHealthArea(requestBody.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        // A missing or empty result leaves the area id, the preferences and the
                        // title as they were.
                        JsonObject jsonObject = object.getAsJsonObject("result");
                        if (jsonObject != null && jsonObject.size() > 0) {
                            AreaBean areaBean = new Gson().fromJson(jsonObject, AreaBean.class);
                            if (areaBean != null) {
                                // The new area id goes into NetRequestUtil and into the
                                // preferences. IS_OPEN_SIGN_SERVER is true only when healthstatus
                                // equals 1.
                                NetRequestUtil.AREA_ID = areaBean.getAreaid();
                                // 保存服务区域信息
                                sharedPref.putString("productname", areaBean.getProductname())
                                        .putString("areaname", areaBean.getAreaname())
                                        .putString("areaid", areaBean.getAreaid())
                                        .putBoolean("IS_OPEN_SIGN_SERVER", areaBean.getHealthstatus() == 1)
                                        .commit();
                                titleView.setText("健康" + areaBean.getProductname());
                                Map<String, Object> params = new HashMap<>();
                                // Rebuilds the flag from the area id just saved, in the same way
                                // as onResume, so the page learns the new area at once.
                                params.put("flag", sharedPref.getString("areaid", "14").contains("1401"));
                                mWXSDKInstance.fireGlobalEventCallback("isTaiYuanArea", params);
                            }
                        }
                    }
                });
    }

    /**
     * 获取广告信息
     *
     * @param position 广告位置
     */
    private void loadAdvert(final int position) {
        // Builds the advert query from a fixed image size, the saved userid, the position, the
        // phone model, the system version and the app version. If no userid is saved, Gson writes
        // a JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imgsize", "480*1080");
        jsonObject.addProperty("userid", sharedPref.getString("userid", null));
        jsonObject.addProperty("position", position);
        jsonObject.addProperty("phonemodel", PhoneInfoUtil.getPhoneModel());
        jsonObject.addProperty("system", PhoneInfoUtil.getSysVersion());
        jsonObject.addProperty("version", PackageInfoUtil.getVersionName(activity));
        AgentClient.createService(InterfaceService.class)
                .getServiceAdvert(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(final JsonObject jsonObject) {
                        AdvertServiceResultBean jsonBean = new Gson().fromJson(jsonObject, AdvertServiceResultBean.class);
                        // Only the first advert in the result list is used. An empty list leaves
                        // advertImageUrl unset.
                        if (position == 11) {
                            if (jsonBean.getResult().size() > 0) {
                                advertImageUrl = jsonBean.getResult().get(0).getIMGURL();
                                // Shows the dialog only if the gift-state reply has already
                                // arrived, the stored state is "1" and the URL is not empty.
                                // Otherwise persistPresentState shows it when the gift state
                                // arrives.
                                if (presentResult != null && "1".equals(BaseDataInfoUtil.getPresentState(activity)) && !TextUtils.isEmpty(advertImageUrl)) {
                                    showDialog(JsonUtils.getString(presentResult, "receivecount"), JsonUtils.getInt(presentResult, "usercount"));
                                }
                            }
                        }
                    }

                    // Errors are ignored, so advertImageUrl stays unset and no dialog can appear.
                    @Override
                    public void onError(String errMessage) {

                    }
                });
    }


    private void loadPresentState() {
        // Requests the gift state for the current user. The reply is handled on the main thread
        // and then persisted.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        AgentClient.createService(InterfaceService.class)
                .presentState(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object object) {
                        persistPresentState((JsonObject) object);
                    }

                    public void persistPresentState(JsonObject result) {
                        // Stores every field of the reply through BaseDataInfoUtil before the
                        // check below. That check reads back the state that was just saved.
                        BaseDataInfoUtil.putPresentState(activity, JsonUtils.getString(result, "presentState"));
                        BaseDataInfoUtil.putPresentNum(activity, JsonUtils.getString(result, "currentcount"));
                        BaseDataInfoUtil.putUserInsuranceNum(activity, JsonUtils.getInt(result, "usercount"));
                        BaseDataInfoUtil.putInsuranceCondition(activity, JsonUtils.getString(result, "condition"));
                        BaseDataInfoUtil.putHeadlineNumberId(activity, JsonUtils.getString(result, "headlineNumberId"));
                        BaseDataInfoUtil.putHealthHeadlineState(activity, JsonUtils.getString(result, "healthHeadlineState"));

                        presentResult = result;
                        String presentState = BaseDataInfoUtil.getPresentState(activity);
                        // The dialog needs the state to be "1" and an advert URL already loaded.
                        // If the advert request is still pending, the advert reply shows it.
                        if ("1".equals(presentState) && !TextUtils.isEmpty(advertImageUrl)) {
                            showDialog(JsonUtils.getString(result, "receivecount"), JsonUtils.getInt(result, "usercount"));
                        }
                    }

                    // Errors are ignored, and presentResult keeps any earlier reply.
                    @Override
                    public void onError(String errMessage) {

                    }
                });
    }

    public void showDialog(String num, final int userCount) {
        double screenWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.home_insurance_dialog, null);
        // The dialog view is at least 90% of the screen width. For example, on a 1080-pixel-wide
        // screen that is 972 pixels.
        view.setMinimumWidth((int) (screenWidth * 0.9));
        final Dialog dialog = new Dialog(activity, R.style.alert_dialog);
        // Touching outside does not close the dialog; only the cancel view does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alert_dialog);
        window.setGravity(Gravity.CENTER);
        final ImageView viewInsurance = (ImageView) view.findViewById(R.id.iv_insurance_advert);
        // Tapping the advert area opens insurance, with userCount choosing the route.
        view.findViewById(R.id.rl_insur).setOnClickListener(v -> openInsurance(userCount, v));
        TextView cancelView = (TextView) view.findViewById(R.id.iv_cancle);
        TextView giftNumView = (TextView) view.findViewById(R.id.tv_gift_num);
        String text = "已有" + num + "人领取";
        // Styles the first two characters and, in a second pass, the last three. With num "25" the
        // text has 7 characters, so the styled ranges are 0 to 2 and 4 to 7.
        CharSequence spannableString = SpannableUtil.getColorAndStyleText(activity, text, R.style.home_insurance_dialog, 0, 2);
        CharSequence charSequence = SpannableUtil.getColorAndStyleText(activity, spannableString, R.style.home_insurance_dialog, (text.length() - 3), text.length());
        giftNumView.setText(charSequence);
        cancelView.setOnClickListener((v) -> dismissDialog(dialog, v));
        // Delivers the loaded advert image into the dialog's image view.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                setAdvertImage(drawable, transition);
            }

            public void setAdvertImage(Drawable derawable, Transition<? super Drawable> transition) {
                viewInsurance.setImageDrawable(derawable);
            }
        };
        // The dialog is shown from the listener's ready callback, so it appears only after the
        // advert image has loaded; if loading fails it never shows. Returning false lets Glide
        // still pass the image on to the target.
        Glide.with(activity)
                .load(advertImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return showOnReady(resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean showOnReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dialog.show();
                        return false;
                    }
                }).into(simpleTarget);
    }

    private void openInsurance(int userCount, View view) {
        // A positive userCount opens the insurance box. Zero or a negative value starts
        // insurance-type selection with code "1012".
        if (userCount > 0) {// 跳转
            Router.open("activity://health.sx/mine/insurance-box");
        } else {// 投保
            SelectInsuranceTypeActivity.startAty(activity, "1012");
        }
    }

    /**
     * Takes the clicked view only so that its signature fits the click listener.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/patient-home.js";
    }


}
