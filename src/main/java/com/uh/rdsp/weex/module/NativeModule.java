/*
 * Exposes native UI actions to Weex pages: closing the page, picking a province, city and county,
 * dialing a number, selecting and previewing photos, sharing through OnekeyShare and returning to
 * MainActivity. Each method takes the context from the current Weex instance. Most of them cast it
 * to Activity or BaseWeexActivity, so they depend on that kind of host. Actions that need runtime
 * permissions request them through RxPermissions first, then either proceed or show a toast.
 */
package com.uh.rdsp.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uh.rdsp.R;
import com.uh.rdsp.listener.PlatformActionListenerImpl;
import com.uh.rdsp.listener.ShareContentCustomizeCallbackImpl;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class NativeModule extends WXModule {
    @JSMethod
    public void finishPage() {
        Context currentCtx = mWXSDKInstance.getContext();
        //获取到当前的 context
        ((Activity) currentCtx).finish();
    }

    @JSMethod
    public void selectCity(JSCallback jsCallback) {
        Context currentCtx = mWXSDKInstance.getContext();
        // Any failure while reading city.json from assets, parsing it or building the picker is
        // caught and only printed, so JS then gets no callback at all.
        try {
            //加载默认城市列表
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            String address = AssetsUtils.readText(currentCtx, "city.json");
            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            // The JSON must match the picker's Province model, because Gson builds that type
            // directly from the asset text.
            data.addAll(new Gson().<ArrayList<AddressPicker.Province>>fromJson(address, type));

            AddressPicker picker = new AddressPicker((Activity) currentCtx, data);
            picker.setOffset(2);
            // The picker opens on a fixed default province, city and county.
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setLineColor(ContextCompat.getColor(currentCtx, R.color.blue));
            picker.setTextColor(ContextCompat.getColor(currentCtx, R.color.blue), ContextCompat.getColor(currentCtx, R.color.text_color_lowlight));
            picker.setOnAddressPickListener((province, city, county) -> {
                Map<String, String> result = new HashMap<>(3);
                result.put("province", province);
                result.put("city", city);
                result.put("county", county);
                // invokeAndKeepAlive, unlike invoke, leaves the JS callback registered, so it can
                // be called again after this pick.
                jsCallback.invokeAndKeepAlive(result);
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void dialTel(String tel) {
        Context currentCtx = mWXSDKInstance.getContext();
        RxPermissions rxPermissions = new RxPermissions((BaseWeexActivity) currentCtx);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    // Dialing happens only if CALL_PHONE is granted; if it is denied, a toast
                    // tells the user to enable it in settings and nothing is dialed.
                    if (granted) {
                        CallUtil.dialTel(mWXSDKInstance.getContext(), tel);
                    } else {
                        UIUtil.showToast(mWXSDKInstance.getContext(), "您没有授权该权限，请在设置中打开授权", true);
                    }
                });
    }

    @JSMethod
    public void selectPhotos(ArrayList<String> selectedPhotos, int maxCount) {
        Context currentCtx = mWXSDKInstance.getContext();
        RxPermissions rxPermissions = new RxPermissions((BaseWeexActivity) currentCtx);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions merges camera and storage into one boolean, so the picker
                    // opens only when both are granted.
                    if (granted) {
                        // The picker starts from the hosting activity with at most maxCount photos
                        // and the given paths preselected; nothing is returned to JS from this
                        // method.
                        PhotoPicker.builder()
                                .setPhotoCount(maxCount)
                                .setGridColumnCount(4)
                                .setSelected(selectedPhotos)
                                .start((Activity) mWXSDKInstance.getContext());
                    } else {
                        UIUtil.showToast(mWXSDKInstance.getContext(), "您没有授权该权限，请在设置中打开授权", true);
                    }
                });
    }

    @JSMethod
    public void checkPhotos(ArrayList<String> photoPaths, int selectedPosition) {
        // Opens a preview of the given paths, starting at selectedPosition.
        PhotoPreview.builder()
                .setPhotos(photoPaths)
                .setCurrentItem(selectedPosition)
                .start((Activity) mWXSDKInstance.getContext());
    }

    @JSMethod
    public void share(String params) {
        // params must be a JSON object with id, shareTitle, shareOutUrl, sharePic and
        // shareContent; if one is absent, get returns null and the getAsString call throws.
        JsonObject jsonObj = new Gson().fromJson(params, JsonObject.class);
        String orderId = jsonObj.get("id").getAsString();
        String title = jsonObj.get("shareTitle").getAsString();
        String url = jsonObj.get("shareOutUrl").getAsString();
        String imgUrl = jsonObj.get("sharePic").getAsString();
        String content = jsonObj.get("shareContent").getAsString();
        // site is optional and falls back to the app name string resource.
        String site = jsonObj.has("site") ? jsonObj.get("site").getAsString() : mWXSDKInstance.getContext().getString(R.string.app_name);

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // The same shareOutUrl serves as the title link, the site link and the shared link.
        oks.setTitleUrl(url);
        oks.setSiteUrl(url);
        oks.setUrl(url);
        oks.setSite(site);
        oks.setImageUrl(imgUrl);
        // The body text is not set on oks directly; shareContent and the url are handed to the
        // customize callback instead.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallbackImpl(content, url));

        // The order id goes to the result listener together with the context, so share outcomes
        // can be linked to that id.
        oks.setCallback(new PlatformActionListenerImpl(mWXSDKInstance.getContext(), orderId));
        // 启动分享GUI
        oks.show(mWXSDKInstance.getContext());
    }

    @JSMethod
    public void backHome() {
        Intent intent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives this intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod
    public void backHomeForTabIndex(int tab) {
        Bundle bundle = new Bundle();
        // The tab index travels as the "TAB" extra; when MainActivity is reused because of
        // SINGLE_TOP, the extra arrives through onNewIntent.
        bundle.putInt("TAB", tab);
        Intent intent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        mWXSDKInstance.getContext().startActivity(intent);
    }
}
