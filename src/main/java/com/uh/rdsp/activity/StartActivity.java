/*
 * Splash screen that shows a full-screen layout, then hands off to MainActivity or HelpActivity
 * after a delay. A worker thread sleeps five seconds, reads the "first" flag from
 * "loginUserSharedPref", starts the matching screen and finishes this one. While the screen is
 * resumed and the user is logged in, it binds to XXService. On connection it registers itself for
 * status callbacks and logs in with the stored chat account and password if the service is not yet
 * authenticated. It unbinds on pause under the same login check.
 */
package com.uh.rdsp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.chat.IConnectionStatusCallback;
import com.uh.rdsp.chat.NetUtil;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.chat.XXBroadcastReceiver;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.push.LoginTask;
import com.uh.rdsp.util.L;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

public class StartActivity extends BaseActivity implements IConnectionStatusCallback, XXBroadcastReceiver.EventHandler {
	private SharedPrefUtil sharedPrefUtil;
	private final String TAG = "StartActivity";
	private LoginUtil loginUtil;
	private XXService mXxService;
	
	@Override
	protected void setContentView() {
		// Window features must be requested before any content is set, so this call and the flags
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去除状态
		setContentView(R.layout.activity_start);
		
	}

	@Override
	public void init(Bundle savedInstanceState) {
		MyApplication app = (MyApplication) getApplication();
		// This shared list is what SettingActivity passes to ActivityUtil.finishActivity after a
		// successful logout.
		app.activityList.add(this);
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		loginUtil = new LoginUtil(activity);
		onLoading();
	}
	@Override
	public void onResume() {
		super.onResume();
		// onPause unbinds under the same check. If login state changes between resume and pause,
		// unbind can run without a bind, which unbindXMPPService absorbs by catching
		// IllegalArgumentException.
		if (loginUtil.isLogin()) 
			bindXMPPService();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (loginUtil.isLogin()) 
		{
			unbindXMPPService();
		}	
		StatService.onPause(this);
	}
	@Override
	public void setListener() {

	}
	private void unbindXMPPService() {
		try {
			unbindService(mServiceConnection);
			L.i(StartActivity.class, "[SERVICE] Unbind");
		} catch (IllegalArgumentException e) {
			L.e(LoginActivity.class, "Service wasn't bound!");
		}
	}

	private void bindXMPPService() {
		L.i(StartActivity.class, "[SERVICE] Unbind");
		Intent mServiceIntent = new Intent(this, XXService.class);
		// BIND_AUTO_CREATE starts the service if it is not already running. The two flags are
		// separate bits, so adding them gives the same value as OR-ing them.
		this.bindService(mServiceIntent, mServiceConnection,
				Context.BIND_AUTO_CREATE + Context.BIND_DEBUG_UNBIND);
	}

	private void onLoading() {
		new Thread() {
			@Override
			public void run() {
				try {
					// The splash delay is 5000 ms. It runs off the main thread so the layout stays
					// responsive.
					Thread.sleep(5000);
				} catch (Exception e) {
					Log.i(TAG, e.getMessage());
				} finally {
					// This is in finally so navigation still happens if the sleep is interrupted.
					// It is skipped when the activity is already finishing, for example if the
					// user backed out.
					if (StartActivity.this.isFinishing()) {
						return;
					}

					// If "first" is true, MainActivity opens; if it is false or missing,
					// HelpActivity opens instead.
					Boolean isSoupon = sharedPrefUtil.getBoolean("first", false);
					if (isSoupon) {
						Intent intent = new Intent(StartActivity.this,
								MainActivity.class);
						StartActivity.this.startActivity(intent);
						StartActivity.this.finish();
					} else {
						Intent intent = new Intent(StartActivity.this,
								HelpActivity.class);
						startActivity(intent);
						finish();

					}
				}
			};
		}.start();

	}

	ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mXxService = ((XXService.XXBinder) service).getService();
			mXxService.registerConnectionStatusCallback(StartActivity.this);
			// Empty strings are the defaults when no account is stored, which is the case after
			// SettingActivity's logout clears both keys.
			if (!mXxService.isAuthenticated()) {
				String usr = PreferenceUtils.getPrefString(StartActivity.this,
						"account", "");
				String password = PreferenceUtils.getPrefString(
						StartActivity.this, "password", "");
				mXxService.Login(usr, password);
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// The callback is unregistered before the reference is dropped so the service no
			// longer calls into this activity.
			mXxService.unRegisterConnectionStatusCallback();
			mXxService = null;
		}
	};

	private void ChatLogin() {
		LoginTask loginTask=new LoginTask(baseActivity,null);
		loginTask.execute();
	}

	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
		switch (connectedState) {
		default:
			break;
		}

	}

	@Override
	public void onNetChange() {
		NetUtil.getNetworkState(this);
	}
	
}
