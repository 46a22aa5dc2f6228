/*
 * onCreate publishes this object for context(), runs the inherited start-up, then sets up routing,
 * the Weex engine's network and image adapters, and the module and component names that Weex pages
 * use. The inherited activityList and activityList2 collect activities so that a flow, or the
 * whole app, can finish them together. A map from Weex page file name to its current instance id
 * lets code check whether a page is live and reach it, with guarded removal so a stale instance
 * cannot erase a newer one.
 */
package com.uh.rdsp;

import android.app.Activity;

import cn.campusapp.router.Router;

import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.uh.rdsp.router.RouterTable;
import com.uh.rdsp.weex.adapter.WeexHttpAdapter;
import com.uh.rdsp.weex.adapter.WeexImageAdapter;
import com.uh.rdsp.weex.component.QRImageComponent;
import com.uh.rdsp.weex.component.WeexAudioRecorderComponent;
import com.uh.rdsp.weex.component.WeexBarCodeComponent;
import com.uh.rdsp.weex.component.WeexCardViewComponent;
import com.uh.rdsp.weex.component.WeexGaodeMapComponent;
import com.uh.rdsp.weex.component.WeexGifImageComponent;
import com.uh.rdsp.weex.component.WeexHtmlTextComponent;
import com.uh.rdsp.weex.component.WeexMarqueeTextComponent;
import com.uh.rdsp.weex.component.WeexVideoComponent;
import com.uh.rdsp.weex.component.WxGaodeMapComponent;
import com.uh.rdsp.weex.component.WxMarqueeVerticalComponent;
import com.uh.rdsp.weex.module.AppModule;
import com.uh.rdsp.weex.module.BannerModule;
import com.uh.rdsp.weex.module.DataBaseModule;
import com.uh.rdsp.weex.module.GlobalEventModule;
import com.uh.rdsp.weex.module.LocationModule;
import com.uh.rdsp.weex.module.MediaModule;
import com.uh.rdsp.weex.module.NativeModule;
import com.uh.rdsp.weex.module.PageViewModule;
import com.uh.rdsp.weex.module.PayModule;
import com.uh.rdsp.weex.module.StorageModule;
import com.uh.rdsp.weex.module.WxEventModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application base of the new code. It extends the older util.MyApplication, so the one
 * application object answers both casts and util's start-up work (update check, image loader,
 * image server, database) runs once, from super.onCreate().
 */
public class BaseApplication extends com.uh.rdsp.util.MyApplication {

    /**
     * Set at the start of onCreate; null before then.
     */
    private static BaseApplication instance;

    /** Set by the pay result screens, read by MyBillingActivity. */
    public boolean iszhifu1;
    public boolean iszhifu2;

    /** Weex page file name (e.g. "patient-home.js") -> id of its live WXSDKInstance. */
    private final Map<String, String> weexInstanceIds = new HashMap<>();

    /**
     * Returns null if called before onCreate has run.
     */
    public static BaseApplication context() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate() so that code run from it can already reach this object
        // through context().
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallBacks());

        // ---- route table and Weex engine, registered by name ----
        Router.initActivityRouter(this, new RouterTable());
        // The engine is initialized with its adapters before any module or component is
        // registered, and the Weex engine does its network and image loading through these
        // adapters.
        WXSDKEngine.initialize(this, new InitConfig.Builder()
                .setHttpAdapter(new WeexHttpAdapter())
                .setImgAdapter(new WeexImageAdapter())
                .build());
        // The module and component names the remote pages use are not in the code; these are the class names.
        WXSDKEngine.registerModule("AppModule", AppModule.class);
        WXSDKEngine.registerModule("BannerModule", BannerModule.class);
        WXSDKEngine.registerModule("DataBaseModule", DataBaseModule.class);
        WXSDKEngine.registerModule("GlobalEventModule", GlobalEventModule.class);
        WXSDKEngine.registerModule("LocationModule", LocationModule.class);
        WXSDKEngine.registerModule("MediaModule", MediaModule.class);
        WXSDKEngine.registerModule("NativeModule", NativeModule.class);
        WXSDKEngine.registerModule("PageViewModule", PageViewModule.class);
        WXSDKEngine.registerModule("PayModule", PayModule.class);
        WXSDKEngine.registerModule("StorageModule", StorageModule.class);
        WXSDKEngine.registerModule("WxEventModule", WxEventModule.class);
        // Components are registered under short names that differ from their class names.
        WXSDKEngine.registerComponent("QRImage", QRImageComponent.class);
        WXSDKEngine.registerComponent("AudioRecorder", WeexAudioRecorderComponent.class);
        WXSDKEngine.registerComponent("BarCode", WeexBarCodeComponent.class);
        WXSDKEngine.registerComponent("CardView", WeexCardViewComponent.class);
        WXSDKEngine.registerComponent("GaodeMap", WeexGaodeMapComponent.class);
        WXSDKEngine.registerComponent("GifImage", WeexGifImageComponent.class);
        WXSDKEngine.registerComponent("HtmlText", WeexHtmlTextComponent.class);
        WXSDKEngine.registerComponent("MarqueeText", WeexMarqueeTextComponent.class);
        WXSDKEngine.registerComponent("Video", WeexVideoComponent.class);
        WXSDKEngine.registerComponent("WxGaodeMap", WxGaodeMapComponent.class);
        WXSDKEngine.registerComponent("MarqueeVertical", WxMarqueeVerticalComponent.class);
    }

    /** list 1 or 2: the activities a finished flow closes together (ActivityUtil.finishActivity). */
    public void addActivity(Activity activity, int list) {
        (list == 2 ? activityList2 : activityList).add(activity);
    }

    /**
     * As in addActivity, any list number other than 2 means activityList.
     */
    public void removeActivity(Activity activity, int list) {
        (list == 2 ? activityList2 : activityList).remove(activity);
    }

    /** On leaving the app: finishes and forgets the activities of both lists. */
    public void removeActivity() {
        // Every activity is finished first; both lists are emptied only afterwards.
        for (Activity activity : activityList) {
            activity.finish();
        }
        for (Activity activity : activityList2) {
            activity.finish();
        }
        activityList.clear();
        activityList2.clear();
    }

    /**
     * Returns the live list, so the caller's changes act on it directly.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    public List<Activity> getActivityList2() {
        return activityList2;
    }

    /**
     * A page that is opened again replaces the id stored for it.
     */
    public void putWeexInstanceId(String pageName, String instanceId) {
        weexInstanceIds.put(pageName, instanceId);
    }

    public void removeWeexInstanceId(String pageName, String instanceId) {
        // The id is removed only if it is still the current one. If "patient-home.js" was given
        // "3" and then "5", removing ("patient-home.js", "3") keeps "5".
        if (instanceId != null && instanceId.equals(weexInstanceIds.get(pageName))) {
            weexInstanceIds.remove(pageName);
        }
    }

    public String getWeexInstanceId(String pageName) {
        return weexInstanceIds.get(pageName);
    }

    /**
     * Tells whether any instance id is stored for the page.
     */
    public boolean hasWeexInstanceId(String pageName) {
        return weexInstanceIds.containsKey(pageName);
    }
}
