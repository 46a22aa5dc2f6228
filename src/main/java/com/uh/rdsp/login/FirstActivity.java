/*
 * Runs the splash screen. It displays a start image only when that image's address is already in
 * the image loader's disk cache, then fades the logo view in and gives the activity to a
 * SplashAnimationListener. The fade lasts 2 seconds after the image loads, and 1 second when there
 * is no usable cached image or loading fails. The public static isAbandoned and goNext let outside
 * code read the activity's state and move on. goNext sets navigated, and onDestroy marks the
 * screen abandoned if navigation never happened.
 */
package com.uh.rdsp.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;

import unnamed.SplashAnimationListener;

public class FirstActivity extends BaseActivity {

	private ImageView logoView;

	private AlphaAnimation fadeAnimation;
	private DisplayImageOptions imageOptions;

	/**
	 * navigated is set only by goNext; abandoned is set only in onDestroy, and only while
	 * navigated is still false.
	 */
	private boolean navigated;
	private boolean abandoned;


	@Override
	protected void setContentView() {

		setContentView(2130903203);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		logoView = (ImageView) findViewById(R.id.first_logo_img);
		imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();

		String imgUrl = BaseDataInfoUtil.getStartImageUrl(activity);

		// Any missing piece skips the image and starts the short fade at once: an empty address,
		// an uninitialised loader, no disk cache, or an address not in that cache.
		if (TextUtils.isEmpty(imgUrl) || !ImageLoader.getInstance().isInited() ||
				ImageLoader.getInstance().getDiskCache() == null ||
				ImageLoader.getInstance().getDiskCache().get(imgUrl) == null) {

			startFadeAnimation(false);

		}else{
			MyLogger.showLogWithLineNum(Log.VERBOSE,"init loadImageFromLoader imgUrl = " + imgUrl);
			MyLogger.showLogWithLineNum(Log.DEBUG,"==== loadImageFromLoader ===");

			ImageLoader.getInstance().displayImage(imgUrl, logoView,imageOptions, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

					MyLogger.showLogWithLineNum(Log.VERBOSE,"ImageLoader ==== onLoadingStarted ===");

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					MyLogger.showLogWithLineNum(Log.VERBOSE,"ImageLoader ==== onLoadingFailed ===");
					startFadeAnimation(false);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					MyLogger.showLogWithLineNum(Log.VERBOSE,"ImageLoader ==== onLoadingComplete ===");
					startFadeAnimation(true);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

					MyLogger.showLogWithLineNum(Log.VERBOSE,"ImageLoader ==== onLoadingCancelled ===");
				}
			});
		}

	}

	private void startFadeAnimation( boolean loadedImg){

		// Fades the logo from 30% to full opacity; with no cached image, for example, this takes
		// 1000 ms.
		fadeAnimation = new AlphaAnimation(0.3f, 1.0f);

		if(loadedImg){
			fadeAnimation.setDuration(2000);
		}else{
			fadeAnimation.setDuration(1000);
		}
		fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
		logoView.startAnimation(fadeAnimation);
	}

	/**
	 * 判断动画是否已被取消
	 */
	public static boolean isAbandoned(final FirstActivity first) {

		return first.abandoned;
	}

	public static void goNext(FirstActivity activity) {
		// navigated is set before any screen is started, so onDestroy, which follows finish(),
		// does not mark the screen abandoned.
		activity.navigated = true;

		// 判断是否是第一次开启应用
		boolean isFirstOpen = activity.mSharedPrefUtil.getBoolean("first", false);
		// 如果是第一次启动，则先进入功能介绍页面
		if (!isFirstOpen) {
			Intent intent = new Intent(activity,
					HelpActivity.class);
			activity.startActivity(intent);
			activity.finish();
			return;
		}

		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();

	}

	@Override
	protected void onDestroy() {

		MyLogger.showLogWithLineNum(Log.DEBUG,"=== onDestroy ===");

		// Leaving before navigation, for example by pressing back during the fade, marks the
		// screen abandoned and cancels the running fade.
		if (!this.navigated) {
			this.abandoned = true;

			if (fadeAnimation != null) {
				fadeAnimation.cancel();
			}

		}

		// Cancels any pending image display into the logo view, whether or not navigation
		// happened.
		ImageLoader.getInstance().cancelDisplayTask(logoView);
		super.onDestroy();

	}
}
