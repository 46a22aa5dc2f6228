/*
 * Settings screen: password change and feedback open only for a logged-in user, otherwise
 * LoginActivity opens with "login" set to "1". Other entries open system settings, about, or an
 * update check. Logout asks for confirmation, then posts the user id to MyUrl.QUIT. On the success
 * code it clears the stored user and chat credentials, stops the chat service if connected, opens
 * MainActivity and finishes every activity in the application's list. mServiceConnection mirrors
 * StartActivity's, logging the chat service in with stored credentials when it is not
 * authenticated.
 */
package com.uh.rdsp.mycenter.set;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.SuccResult;
import com.uh.rdsp.chat.IConnectionStatusCallback;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.mycenter.SystemsettingActivity;
import com.uh.rdsp.mycenter.UpdatePaswActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.L;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UpdateUtil;
import com.uh.rdsp.view.AlertDialog;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingActivity extends BaseActivity implements
		IConnectionStatusCallback {
	private final String TAG = "SettingActivity";
	LoginUtil loginUtil;
	private Button home_logout;
	private final static int REQUEST_CODE = 1;
	/**
	 * This stays null until mServiceConnection connects; quit checks it before touching the chat
	 * service.
	 */
	private XXService mXxService;

	public static void start(Context context) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_settings);
		MyApplication app = (MyApplication) getApplication();
		app.activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		loginUtil = new LoginUtil(this);
	}

	@Override
	public void setListener() {

	}

	public void setting_back(View view) {
		finish();
	}

	public void updatePasword(View view) {
		LoginUtil mlogin=new LoginUtil(activity);
		// A new LoginUtil is created on each click, so the login state is read fresh at that
		// moment.
		if (mlogin.isLogin()) 
			startActivity(UpdatePaswActivity.class);
		else
		{Intent intent=new Intent(SettingActivity.this,
				LoginActivity.class);
		intent.putExtra("login", "1");
		startActivity(intent);
		}
	}

	public void set(View view) {
		startActivity(SystemsettingActivity.class);
	}

	public void feedback(View view) {
		LoginUtil mlogin=new LoginUtil(activity);
		if (mlogin.isLogin()) 
			startActivity(FeedbackActiviy1_5.class);
		else
		{Intent intent=new Intent(SettingActivity.this,
				LoginActivity.class);
		intent.putExtra("login", "1");
		startActivity(intent);
		}
	}

	/**
	 * Asks the server for its newest version: offers it when it is newer, else shows the "latest
	 * edition" toast.
	 */
	public void updateVersion(View view) {
		new UpdateUtil(this).checkUpdateVersion(true);
	}

	public void abount(View view) {
		startActivity(AboutUsActivity.class);
	}

	public void logOut(View view) {
		logout();

	}

	private void logout() {
		// Only the confirm button calls quit; the cancel handler is empty.
		new AlertDialog(this).builder()
				.setTitle(getString(R.string.current_account)).setMsg(" ")
				.setPositiveButton("确认退出", new View.OnClickListener() {
					public void onClick(View v) {
						quit();
					}
				}).setNegativeButton(getString(R.string.cancle), new View.OnClickListener() {
					public void onClick(View v) {
					}
				}).show();

	}
	
	private void quit(){
		BaseTask baseTask = new BaseTask(activity,
				JSONObjectUtil.jsonObjectUtil.Quit(mSharedPrefUtil.getString("userid", null)),
				MyUrl.QUIT) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					jsonParser = new JSONTokener(new String(Base64
							.decode(body), "UTF-8"));
					JSONObject bodyJson = (JSONObject) jsonParser.nextValue();
					String code = bodyJson.getString("code");
					DebugLog.debug(TAG, code);
					// Only the success code logs the user out locally. Any other code shows the
					// server message and leaves the session and prefs untouched.
					if (code.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						SuccResult succResult = gson.fromJson(new String(Base64
								.decode(body), "UTF-8"), SuccResult.class);
						UIUtil.showToast(activity,
								succResult.getMsg());
						
						  // All four user keys are set to null, then commit is called once after
						  // them.
						  mSharedPrefUtil.putString("userid", null);
						  mSharedPrefUtil.putString("username", null);
						  mSharedPrefUtil.putString("headimg", null);
						  mSharedPrefUtil.putString("phone", null);
						  mSharedPrefUtil.commit();
						  
						  // These are the keys that StartActivity's and this class's service
						  // connections read to log the chat service in.
						  PreferenceUtils.setPrefString(activity, "account", null);
						  PreferenceUtils.setPrefString(activity, "password", null);
						  
						  // The chat session is logged out first, then the binding is dropped,
						  // then the service is stopped.
						  if (mXxService != null) {
								mXxService.logout();
								unbindXMPPService();
								mXxService.stopSelf();
							}
						  // MainActivity is started before the list is finished. The list includes
						  // this activity, registered in setContentView.
						  startActivity(MainActivity.class);
						  ActivityUtil.finishActivity(((MyApplication)getApplication()).activityList);
						 
					} else {
						Gson gson = new Gson();
						SuccResult succResult = gson.fromJson(new String(Base64
								.decode(body), "UTF-8"), SuccResult.class);
						UIUtil.showToast(activity,
								succResult.getMsg());
					}

				} catch (Exception e) {
					// Any parse failure is only printed, so the user stays logged in and sees no
					// message.
					e.printStackTrace();
				}

			}

		};
		baseTask.execute();	
	}
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
		
	}
	private void unbindXMPPService() {
		try {
			unbindService(mServiceConnection);
			L.i(SettingActivity.class, "[SERVICE] Unbind");
		} catch (IllegalArgumentException e) {
			// unbindService throws IllegalArgumentException when the connection was never bound;
			// that case is logged and ignored.
			L.e(SettingActivity.class, "Service wasn't bound!");
		}
	}
	
	ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mXxService = ((XXService.XXBinder)service).getService();
			mXxService.registerConnectionStatusCallback(SettingActivity.this);
			if(!mXxService.isAuthenticated()){
				String usr =PreferenceUtils.getPrefString(SettingActivity.this, "account", "");
				String password =PreferenceUtils.getPrefString(SettingActivity.this, "password", "");
				mXxService.Login(usr, password);
			}
				
		}
		@Override
        public void onServiceDisconnected(ComponentName name) {
			mXxService.unRegisterConnectionStatusCallback();
            mXxService = null;
        }
	};

}
