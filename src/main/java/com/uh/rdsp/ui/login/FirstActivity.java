/*
 * Splash screen: init copies the saved area id into NetRequestUtil.AREA_ID and requests storage,
 * phone-state and audio permissions. When they are granted it starts stats tracking and the
 * database helper, then shows the start image only if ImageLoader already has it on disk; the fade
 * lasts 2 s with the image and 1 s without. At the end of the fade it opens MainActivity if the
 * "first" preference is set, otherwise the help route, and finishes. The navigated and destroyed
 * flags keep a fade that ends after onDestroy from navigating.
 */
package com.uh.rdsp.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.campusapp.router.Router;

import com.baidu.mobstat.StatService;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBHelper;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.util.UIUtil;

/**
 * 启动界面
 *
 */
public class FirstActivity extends BaseActivity {

	private ImageView splashImage;

	private DisplayImageOptions displayOptions;

	private AlphaAnimation fadeAnimation;

	private boolean navigated;
	private boolean destroyed;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_start);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Falls back to area "14" when no area id has been saved.
		NetRequestUtil.AREA_ID = mSharedPrefUtil.getString("areaid", "14");
		splashImage = (ImageView) findViewById(R.id.start_img);

		new RxPermissions(this)
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.RECORD_AUDIO)
				.subscribe(granted ->
								handlePermissionResult(granted));
	}

	/**
	 * RxPermissions emits true only when all three permissions are granted; refusing any shows a
	 * toast, and no fade or navigation follows.
	 */
	private void handlePermissionResult(Boolean granted) throws Exception {
		if (granted) {
			StatService.autoTrace(getApplicationContext(), true);
			DBHelper.getInstance(this);
			displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
			String imgUrl = BaseDataInfoUtil.getStartImageUrl(this);
			// An image url not yet in the disk cache is not downloaded here; the 1 s fade runs
			// over the layout's default image instead.
			if (!TextUtils.isEmpty(imgUrl) && ImageLoader.getInstance().isInited()
					&& ImageLoader.getInstance().getDiskCache() != null
					&& ImageLoader.getInstance().getDiskCache().get(imgUrl) != null) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "init loadImageFromLoader imgUrl = " + imgUrl);
				loadImageFromLoader(imgUrl);
			} else {
				startSplashFade(false);
			}
		} else {
			UIUtil.showToast(this, "您没有授权该权限，请在设置中打开授权", true);
		}
	}

	/**
	 * 从ImageLoader缓存中获取已经下载好的图片
	 */
	private void loadImageFromLoader(String imgUrl) {
		MyLogger.showLogWithLineNum(Log.DEBUG, "==== loadImageFromLoader ===");
		ImageLoader.getInstance().displayImage(imgUrl, splashImage, displayOptions, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "ImageLoader ==== onLoadingStarted ===");
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "ImageLoader ==== onLoadingFailed ===");
				// A failed load still fades for 1 s, so the screen goes on to navigation.
				startSplashFade(false);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "ImageLoader ==== onLoadingComplete ===");
				startSplashFade(true);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "ImageLoader ==== onLoadingCancelled ===");
			}
		});
	}

	/**
	 * 启动要显示的图片
	 */
	private void startSplashFade(boolean imgFlag) {
		// Fades from 30% to full opacity.
		fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
		if (imgFlag)
			fadeAnimation.setDuration(2000);
		else
			fadeAnimation.setDuration(1000);
		fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
		splashImage.startAnimation(fadeAnimation);
	}

	/**
	 * A static class with an explicit reference, cleared after the animation ends, so the listener
	 * stops holding the activity once it has run.
	 */
	static class SplashAnimationListener implements Animation.AnimationListener {

		private FirstActivity act;

		public SplashAnimationListener(FirstActivity activity) {
			act = activity;
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Skips navigation when the activity was destroyed before the fade ended.
			if (!act.destroyed) {
				act.navigateAfterSplash();
			}
			act = null;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	@Override
	public void onDestroy() {
		MyLogger.showLogWithLineNum(Log.DEBUG, "=== onDestroy ===");
		// destroyed is set only before navigation; the onDestroy caused by finish after navigating
		// leaves it false.
		if (!navigated) {
			destroyed = true;
			if (fadeAnimation != null) {
				fadeAnimation.cancel();
			}
		}
		// Stops any pending image load into the splash view.
		ImageLoader.getInstance().cancelDisplayTask(splashImage);
		super.onDestroy();
	}

	private void navigateAfterSplash() {
		// Set first so the onDestroy caused by the finish below does not mark the screen as
		// destroyed.
		navigated = true;
		// The "first" flag defaults to false, so a missing preference routes to the help page.
		if (mSharedPrefUtil.getBoolean("first", false)) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else {
			Router.open("activity://health.sx/main/help");
			finish();
		}
	}
}
