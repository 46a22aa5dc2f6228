/*
 * Drives phone-and-password sign-in and, after a successful login, connects the account to the
 * chat service. On creation it starts and binds XXService, whose binder returns the service
 * instance kept in mXxService, which then reports connection changes back here. A login click
 * validates the fields, posts a form to MyUrl.LOGIN, decodes the reply's Base64 body, and on
 * success stores the profile in preferences. It then fetches the user's doctors into the local
 * database and asks the bound service to log into chat with the stored user id and password. How
 * the screen closes depends on the "login" extra from its starter; the result carries a "back"
 * code.
 */
package com.uh.rdsp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.able.myDoctorSingleResult;
import com.uh.rdsp.able.myDoctorSingleResultBean;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.LoginBody;
import com.uh.rdsp.chat.IConnectionStatusCallback;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.mycenter.ForgotPasswordActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.push.LoginConfig;
import com.uh.rdsp.push.LoginTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.L;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rsdp.db.DBManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * description:登陆
 * 
 */
public class LoginActivity extends BaseActivity implements
		IConnectionStatusCallback {
	private final String TAG = "LoginActivity";
	private EditText userEt, paswEt;
	/**
	 * Hold the values read from the fields on the last login click; saveUesrInfo stores pasword,
	 * and the code "2" branch of analyze forwards both, so they must be set before login runs.
	 */
	private String pasword, username;
	private InputMethodManager manager;
	private DBManager dbManager;
	private SharedPrefUtil mSharedPrefUtil;
	/**
	 * Copied from the "login" extra in init; analyze uses it to choose how to close after success,
	 * and null or empty just finishes.
	 */
	private String LOGIN_VALUE;
	private LoginConfig loginConfig;
	/**
	 * Non-null only between onServiceConnected and onServiceDisconnected, so analzeMydoctor checks
	 * it before the chat login.
	 */
	private XXService mXxService;
	/**
	 * Action set on the bind intent in bindXMPPService.
	 */
	public static final String LOGIN_ACTION = "com.way.action.LOGIN";

	@Override
	protected void setContentView() {
		// Starting the service before binding means unbinding in onDestroy does not stop it, since
		// a started service outlives its bindings.
		startService(new Intent(LoginActivity.this, XXService.class));
		bindXMPPService();
		setContentView(R.layout.activity_login);
		((MyApplication) getApplication()).activityList.add(this);
		loginConfig = new LoginConfig();
		dbManager = new DBManager(this);
		manager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * description:初始化数据
	 */
	@Override
	public void init(Bundle savedInstanceState) {
		LOGIN_VALUE = getIntent().getStringExtra("login");
		userEt = (EditText) findViewById(R.id.login_user);
		paswEt = (EditText) findViewById(R.id.login_pasw);
		// The same preference file supplies push_userid and token to login and receives the
		// profile written by saveUesrInfo.
		mSharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
	}

	/**
	 * description:设置点击监听
	 */
	@Override
	public void setListener() {
		((Button) findViewById(R.id.login_btn)).setOnClickListener(onClickListener);
		((TextView) findViewById(R.id.login_regist)).setOnClickListener(onClickListener);
		((TextView) findViewById(R.id.login_forgetpasw)).setOnClickListener(onClickListener);
	}

	/**
	 * description:返回键点击监听
	 * 
	 * @param keyCode
	 *            按键
	 * @param event
	 *            点击事件
	 * @return boolean 是否已处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Only the first event of a held back key is handled; it returns RESULT_OK (-1) with back
		// "2", which the caller can tell apart from the success codes "3" and "4" set in analyze.
		// Repeats go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("back", "2");
			setResult(-1, intent);
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * description:点击监听
	 */
	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			// 注册
			case R.id.login_regist:
				intent = new Intent(LoginActivity.this, RegistActivity.class);
				intent.putExtra("otype", "1");
				startActivity(intent);
				break;
			// 忘记密码
			case R.id.login_forgetpasw:
				intent = new Intent(LoginActivity.this,
						ForgotPasswordActivity.class);
				intent.putExtra("otype", "0");
				startActivity(intent);
				break;
			// 登陆
			case R.id.login_btn:
				// With no network the fields are neither read nor validated; only a toast is
				// shown.
				if (NetUtil.getConnectState(LoginActivity.this) == NetUtil.NetWorkState.NONE) {
					UIUtil.showToast(LoginActivity.this, R.string.netiswrong);
				} else {
					pasword = paswEt.getText().toString();
					username = userEt.getText().toString();
					// Each check sets an error on its field and breaks out of the switch, so only
					// the first failing rule is shown and login is not called.
					if (TextUtils.isEmpty(username)) {
						userEt.setError(getResources().getString(
								R.string.phoneisnull));
						break;
					}
					if (!IDUtil.isMobileNO(username)) {
						userEt.setError(getResources().getString(
								R.string.phoneiswrong));
						break;
					}
					if (TextUtils.isEmpty(pasword)) {
						paswEt.setError(getResources().getString(
								R.string.paswisnull));
						break;
					}
					// Accepted lengths are 6 to 14 characters inclusive; for example 5 or 15
					// characters both show the same paswiswrong error.
					if (pasword.length() < 6) {
						paswEt.setError(getResources().getString(
								R.string.paswiswrong));
						break;
					}
					if (pasword.length() > 14) {
						paswEt.setError(getResources().getString(
								R.string.paswiswrong));
						break;
					}
					login(username, pasword);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * description:登陆操作
	 * 
	 * @param name
	 *            手机号
	 * @param psw
	 *            密码
	 */
	private void login(String name, String psw) {
		// Push ids stored in this preference file; either may be null if never saved and is passed
		// into the form as is.
		String user_id = mSharedPrefUtil.getString("push_userid", null);
		String channel_id = mSharedPrefUtil.getString("token",
				null);
		DebugLog.debug(
				TAG,
				JSONObjectUtil
						.getJSONObjectUtil(activity)
						.LoginFormBodyJson(userEt.getText().toString(),
								paswEt.getText().toString(), user_id,
								channel_id));
		// The override splits the reply into its Base64 body and head strings and hands them to
		// analyze; any parse failure, including a reply that is not a JSON object, is only
		// printed, so the user sees no message.
		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity).LoginFormBodyJson(
						name, psw, user_id, channel_id), MyUrl.LOGIN) {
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
					analyze(body, head);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * description:解析结果
	 * 
	 * @param result
	 *            加密后的body
	 * @param result2
	 *            加密后的head
	 */
	private void analyze(String result, String result2)
			throws UnsupportedEncodingException, IOException, JSONException {
		// The body is decoded once here just to read its code, then decoded again in the chosen
		// branch so Gson can map it onto the matching bean.
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(result),
				"UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
		DebugLog.debug(TAG, bodyCode);
		// Three codes are handled: success, the fail constant, and "2", which shows the server
		// message and opens LoginWithCodeActivity with the typed phone and password. Any other
		// code does nothing visible.
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			LoginBody body = gson.fromJson(new String(Base64.decode(result),
					"UTF-8"), LoginBody.class);
			DebugLog.debug(TAG, "" + body.getResult());
			// The profile is saved before loadMyDctor because the doctor request and the later
			// chat login read userid and pasword back from preferences.
			saveUesrInfo(body);
			loadMyDctor();
			// Empty finishes with no result; "myself" and "server" return RESULT_OK with back "3"
			// or "4"; "regist" opens MainActivity and finishes; any other value leaves this screen
			// open.
			if (TextUtils.isEmpty(LOGIN_VALUE)) {
				finish();
			} else if (LOGIN_VALUE.equals("myself")) {
				Intent intent = new Intent();
				intent.putExtra("back", "3");
				setResult(-1, intent);
				finish();
			} else if (LOGIN_VALUE.equals("server")) {
				Intent intent = new Intent();
				intent.putExtra("back", "4");
				setResult(-1, intent);
				finish();
			} else if (LOGIN_VALUE.equals("regist")) {
				this.startActivity(MainActivity.class);
				finish();
			}
		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
			Gson gson = new Gson();
			FailBody body = gson.fromJson(new String(Base64.decode(result),
					"UTF-8"), FailBody.class);
			DebugLog.debug(TAG,
					new StringBuilder().append(body.getCode()).toString());
			UIUtil.showToast(this, body.getResult());
		} else if (bodyCode.equals("2")) {
			Gson gson = new Gson();
			FailBody body = gson.fromJson(new String(Base64.decode(result),
					"UTF-8"), FailBody.class);
			DebugLog.debug(TAG,
					new StringBuilder().append(body.getCode()).toString());
			UIUtil.showToast(this, body.getResult());
			Bundle bundle = new Bundle();
			bundle.putString("loginUser", username);
			bundle.putString("loginPsw", pasword);
			this.startActivityWithBundle(LoginWithCodeActivity.class, bundle);
		}
	}

	/**
	 * description:保存用户信息
	 * 
	 * @param body
	 *            登陆返回的信息
	 */
	private void saveUesrInfo(LoginBody body) {
		// The typed password is stored, not one from the server, so the chat login in
		// analzeMydoctor uses what the user entered.
		mSharedPrefUtil.putString("pasword", pasword);
		mSharedPrefUtil.putString("id", body.getResult().getId());
		mSharedPrefUtil.putString("addrcountry", body.getResult()
				.getAddrcountry());
		mSharedPrefUtil.putString("addrprovince", body.getResult()
				.getAddrprovince());
		mSharedPrefUtil.putString("addrcity", body.getResult()
				.getAddrcity());
		mSharedPrefUtil.putString("address", body.getResult()
				.getAddress());
		mSharedPrefUtil.putString("birthdate", body.getResult()
				.getBirthdate());
		mSharedPrefUtil.putString("gender", body.getResult().getGender());
		mSharedPrefUtil
				.putString("userid", body.getResult().getUserid());
		mSharedPrefUtil.putString("idcard", body.getResult()
				.getIdcard());
		mSharedPrefUtil.putString("createdate", body.getResult()
				.getCreatedate());
		mSharedPrefUtil.putString("username", body.getResult()
				.getUsername());
		mSharedPrefUtil.putString("phone", body.getResult().getPhone());
		mSharedPrefUtil.putString("headimg", body.getResult().getHeadimg());
		// The chat preferences instead get the server's userid and userpwd as account and
		// password.
		PreferenceUtils.setPrefString(activity, "account",
				body.getResult().getUserid());
		PreferenceUtils.setPrefString(activity, "password",
				body.getResult().getUserpwd());
		// islogin and first are set to true on every successful login.
		mSharedPrefUtil.putBoolean("islogin", true);
		mSharedPrefUtil.putBoolean("first", true);
		mSharedPrefUtil.commit();
	}

	/**
	 * description:聊天物件登陆
	 */
	private void ChatLogion() {
		LoginTask loginTask = new LoginTask(baseActivity, loginConfig);
		loginTask.execute();
	}

	/**
	 * description:触屏事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the touch-down hides the keyboard; the event still goes to the default handler.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			hideSoftKeyboard();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * description:隐藏软键盘
	 */
	void hideSoftKeyboard() {
		// Nothing is done when the soft input mode is already the hidden state, or when no view
		// has focus and so no window token exists.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(
						activity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * description:恢复
	 */
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	/**
	 * description:暂停
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * description:关闭
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindXMPPService();
	}

	/**
	 * description:XMPP服务连接
	 */
	ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to XXService.XXBinder, so this works only for that service;
			// registering makes the service call connectionStatusChanged here.
			mXxService = ((XXService.XXBinder) service).getService();
			mXxService.registerConnectionStatusCallback(LoginActivity.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the reference makes analzeMydoctor skip the chat login until the service
			// connects again.
			mXxService.unRegisterConnectionStatusCallback();
			mXxService = null;
		}

	};

	/**
	 * description:状态改变
	 */
	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
		// Only states 0 and -1 are logged with the reason; any other state is ignored.
		if (connectedState == 0) {
			DebugLog.debug(TAG,
					getString(R.string.request_send_ok) + reason);
		} else if (connectedState == -1) {
			DebugLog.debug(TAG,
					getString(R.string.request_failed) + reason);
		}
	}

	/**
	 * description:添加账号
	 * 
	 * @param account
	 *            账号
	 * @return 账号
	 */
	private String splitAndSaveServer(String account) {
		// For "1001@host", split gives ["1001", "host"]; "host" is saved as server and "1001"
		// returned. If the host is gmail.com or googlemail.com, or the custom server preference is
		// talk.google.com, the full "1001@host" is returned instead. An account without @ is
		// returned unchanged and nothing is saved.
		if (account.contains("@")) {
			String customServer = PreferenceUtils.getPrefString(this,
					"account_customserver", "");
			String res[] = account.split("@");
			String userName = res[0];
			String server = res[1];
			if ("gmail.com".equals(server) || "googlemail.com".equals(server)) {
				userName = account;
			} else if ("talk.google.com".equals(customServer)) {
				userName = account;
			}
			PreferenceUtils.setPrefString(this, "server",
					server);
			account = userName;
		}
		return account;
	}

	/**
	 * description:解绑XMPP服务
	 */
	private void unbindXMPPService() {
		try {
			// unbindService throws IllegalArgumentException when this connection is not bound, for
			// example if binding failed; that case is only logged so onDestroy completes.
			unbindService(mServiceConnection);
			L.i(LoginActivity.class, "[SERVICE] Unbind");
		} catch (IllegalArgumentException e) {
			L.e(LoginActivity.class, "Service wasn't bound!");
		}
	}

	/**
	 * description:绑定XMPP服务
	 */
	private void bindXMPPService() {
		L.i(LoginActivity.class, "[SERVICE] Unbind");
		Intent mServiceIntent = new Intent(this, XXService.class);
		mServiceIntent.setAction(LOGIN_ACTION);
		// The connection arrives later through mServiceConnection, so mXxService is still null
		// right after this call.
		bindService(mServiceIntent, mServiceConnection, BIND_AUTO_CREATE | BIND_DEBUG_UNBIND);
	}

	/**
	 * description:获取医生
	 */
	private void loadMyDctor() {
		// The form is built twice with the stored userid and the fixed arguments 1 and 1000, once
		// for the log and once for the request.
		try {
			DebugLog.debug(TAG,
					JSONObjectUtil
							.getJSONObjectUtil(activity)
							.AfterAdvisoryFormBody(
									mSharedPrefUtil.getString("userid",
											null), 1, 1000));
			// With no network only a toast is shown, so neither the doctor list nor the chat login
			// in analzeMydoctor happens for this login.
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources()
						.getString(R.string.netiswrong));
			} else {
				BaseTask baseTask = new BaseTask(
						activity,
						JSONObjectUtil.getJSONObjectUtil(activity)
								.AfterAdvisoryFormBody(mSharedPrefUtil.getString(
										"userid", null), 1, 1000),
						MyUrl.MYDOCTOR_SIGLE) {
					// Parsing errors are caught and printed here, so a bad reply silently skips
					// the database update and the chat login.
					@Override
					protected void onPostExecute(String result) {
						try {
							super.onPostExecute(result);
							analzeMydoctor(result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				baseTask.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * description:接口返回结果
	 * 
	 * @param result
	 *            返回结果
	 */
	private void analzeMydoctor(String result) throws Exception {
		// Same envelope as the login reply: a JSON object whose Base64 body and head are decoded;
		// only the body is used beyond logging.
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
		DebugLog.debug(TAG, bodyCode);

		Gson gson = new Gson();
		myDoctorSingleResult mAfterAdvisoryResultBean = gson.fromJson(
				new String(Base64.decode(body), "UTF-8"),
				myDoctorSingleResult.class);
		DebugLog.debug(
				TAG,
				new StringBuilder()
						.append(mAfterAdvisoryResultBean.getCode())
						.toString());
		// The stored list is replaced, not merged: records under my_doctor are cleared first, then
		// each returned doctor is saved, so an empty result leaves none.
		if (mAfterAdvisoryResultBean.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
			dbManager.ClearSearchHistory("my_doctor");
			for (myDoctorSingleResultBean msg : mAfterAdvisoryResultBean
					.getResult().getResult()) {
				dbManager.savemyDoctor(msg);
				DebugLog.debug(TAG, "保存成功...");
			}
			// The chat account is the stored userid plus "@" and the fixed host;
			// splitAndSaveServer strips the host again unless one of its Google cases applies, and
			// saves it as server. The login is skipped if the service is not bound yet.
			String mAccount = mSharedPrefUtil.getString("userid", null);
			mAccount = splitAndSaveServer(new StringBuilder().append(mAccount)
					.append("@").append("xmpp-server.example").toString());
			String mPassword = mSharedPrefUtil.getString("pasword", null);
			if (mXxService != null) {
				mXxService.Login(mAccount, mPassword);
			}
		}
	}
}
