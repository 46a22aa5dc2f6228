/*
 * Runs the launch splash. Online, it asks the server for a start image sized to the screen, stores
 * the returned URL in shared preferences, then shows the stored image or, if there is none, fades
 * in the default view. Offline, it shows the stored image only when ImageLoader already holds it
 * in its disk cache. Fades last 1.8 s after a successful load and 0.5 s otherwise, with
 * StartAnimationListener attached. goToNextPage opens MainActivity or HelpActivity depending on
 * the "first" preference, and onDestroy cancels the fade unless that jump already happened.
 */
package com.uh.rdsp.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.loginbean.StartImgBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.ScreenUtils;

import unnamed.StartAnimationListener;

/**
 * 启动界面
 */
public class StartActivity extends BaseActivity {

    private DisplayImageOptions imageOptions;

    /**
     * Kept in a field so onDestroy can cancel a running fade.
     */
    private AlphaAnimation fadeAnimation;

    /**
     * 正常跳转到下一页
     */
    private boolean jumped;

    /**
     * Set only in onDestroy when no jump happened, and read from outside through
     * isActivityDestroyed.
     */
    private boolean destroyed;

    private ImageView splashImage;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_start);
    }

    public static boolean isActivityDestroyed(StartActivity act) {
        return act.destroyed;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        splashImage = (ImageView) findViewById(R.id.splash_image);
        // Disk caching lets a later offline launch find the image through the disk-cache check in
        // the else branch.
        imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
        if (isNetConnected()) {
            stopBaseTask();
            // The size is sent as width*height, e.g. "1080*1920" on a 1080 by 1920 screen.
            String jsonBody = JSONObjectUtil.AdvertFormBody("999",ScreenUtils.getScreenWidth(activity)+"*"+ScreenUtils.getScreenHeight(activity));
            absBaseTask = new AbsBaseTask(StartActivity.this, jsonBody, "https://booking.example/Agent_User/sysimg/getSysimg", false) {
                @Override
                protected void onResponse(String resultJson) throws Exception {
                    //本地数据解析器
                    Gson gson = new Gson();
                    StartImgBean httpResult = gson.fromJson(resultJson, StartImgBean.class);
                    if ("1".equals(httpResult.getCode())) {
                        // Only the first result's URL is kept; if the code is not "1", the
                        // previously stored URL stays in place.
                        String imageUrl = httpResult.getResult().get(0).getImgurl();
                        mSharedPrefUtil.putString("start_image", imageUrl);//缓存当前启动图的图片地址
                        mSharedPrefUtil.commit();
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // Reading the stored URL instead of the response means an address saved on an
                    // earlier launch is still used when this request stored nothing new.
                    String imageUrl = mSharedPrefUtil.getString("start_image", null);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        loadImage(imageUrl);
                    } else {
                        startFadeIn(false);
                    }
                }
            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        } else {
            // 防止未联网，缓存在内存被抹去了
            String imageUrl = mSharedPrefUtil.getString("start_image", null);
            // Offline the URL cannot be downloaded, so it is used only when ImageLoader is
            // initialized and its disk cache already has that file.
            if (!TextUtils.isEmpty(imageUrl) && ImageLoader.getInstance().isInited()
                    && ImageLoader.getInstance().getDiskCache() != null
                    && ImageLoader.getInstance().getDiskCache().get(imageUrl) != null
                    ) {
                loadImage(imageUrl);
            } else {
                startFadeIn(false);
            }
        }
    }


    private void loadImage(final String imageUrl) {
        MyLogger.showLogWithLineNum(3, "==== loadImageFromLoader ===");
        ImageLoader.getInstance().displayImage(imageUrl, splashImage, imageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String arg0, View arg1) {
                MyLogger.showLogWithLineNum(2, "ImageLoader ==== onLoadingStarted ===");
            }

            @Override
            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                MyLogger.showLogWithLineNum(2, "ImageLoader ==== onLoadingFailed ===");
                // A failed load still fades in, using the short 0.5 s duration.
                startFadeIn(false);
            }

            @Override
            public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                MyLogger.showLogWithLineNum(2, "ImageLoader ==== onLoadingComplete ===");
                startFadeIn(true);
            }

            @Override
            public void onLoadingCancelled(String arg0, View arg1) {
                // No fade is started for a cancelled load.
                MyLogger.showLogWithLineNum(2, "ImageLoader ==== onLoadingCancelled ===");

            }
        });
    }

    private void startFadeIn(boolean loadFromUrl) {
        // Fades from 30% to full opacity, so the view is never fully hidden at the start.
        fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
        if (loadFromUrl) {
            fadeAnimation.setDuration(1800);
        } else {
            fadeAnimation.setDuration(500);
        }
        fadeAnimation.setAnimationListener(new StartAnimationListener(this));
        splashImage.startAnimation(fadeAnimation);
    }

    public static void goToNextPage(
            StartActivity activity) {
        activity.jumped = true;
        // "first" defaults to false, so a missing preference sends the user to HelpActivity.
        if(activity.mSharedPrefUtil.getBoolean("first",false)){
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }else{
            activity.startActivity(new Intent(activity, HelpActivity.class));
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        MyLogger.showLogWithLineNum(3, "=== onDestroy ===");
        // jumped is true after a normal move to the next page; only otherwise is the screen marked
        // destroyed and the fade cancelled.
        if (!jumped) {
            destroyed = true;
            if (fadeAnimation != null) {
                fadeAnimation.cancel(); //防止activity不可见还更新画面
            }
        }
        // Cancelling any pending display keeps ImageLoader from loading into the view of a
        // destroyed screen.
        ImageLoader.getInstance().cancelDisplayTask(splashImage);
        super.onDestroy();
    }

}
