package com.uh.rdsp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Body;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.LoginBody;
import com.uh.rdsp.mycenter.ForgotPasswordActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.push.LoginConfig;
import com.uh.rdsp.push.LoginTask;
import com.uh.rdsp.push.XmppConnectionManager;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 验证码登陆页面
 */
public class LoginWithCodeActivity extends BaseActivity {

	private final String TAG = "LoginWithCodeActivity";
	private String userName, userPasw, usercode;
	private EditText codeEt;

	private SharedPrefUtil mSharedPrefUtil;

	private InputMethodManager manager;

	private LoginConfig loginConfig;
	private TextView sendBtn;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_logincode);
		((MyApplication) getApplication()).activityList.add(this);
		loginConfig = new LoginConfig();
		XmppConnectionManager.getInstance().init();
		
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public void init(Bundle savedInstanceState) {
		
		userName = getIntent().getStringExtra("loginUser");
		userPasw = getIntent().getStringExtra("loginPsw");
		codeEt = (EditText) findViewById(R.id.logiin_code);
		
		sendBtn = (TextView) findViewById(R.id.sendcode);
		mSharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

	}

	private void init() {

	}

	public void backClick() {
		finish();
	}

	@Override
	public void setListener() {
		((Button) findViewById(R.id.login_btn)).setOnClickListener(onClickListener);
		((TextView) findViewById(R.id.login_regist)).setOnClickListener(onClickListener);
		((TextView) findViewById(R.id.sendcode)).setOnClickListener(onClickListener);
		((TextView) findViewById(R.id.login_forgetpasw)).setOnClickListener(onClickListener);
		((RelativeLayout) findViewById(R.id.login_back)).setOnClickListener(onClickListener);
	}

	/**
	 * 触发事件处理
	 */
	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			// 登陆
			case R.id.login_btn:
				if (NetUtil.getConnectState(LoginWithCodeActivity.this) == NetUtil.NetWorkState.NONE) {
					UIUtil.showToast(LoginWithCodeActivity.this, R.string.netiswrong);
				} else {
					usercode = codeEt.getText().toString();
					if(TextUtils.isEmpty(usercode)){
						codeEt.setError("验证码不能为空");
						break;
					}
					login(userName,userPasw);
			
				}
				break;
			// 注册
			case R.id.login_regist:
				intent = new Intent(LoginWithCodeActivity.this, RegistActivity.class);
				intent.putExtra("otype", "1");
				startActivity(intent);
				break;
			// 忘记密码
			case R.id.login_forgetpasw:
				intent = new Intent(LoginWithCodeActivity.this, ForgotPasswordActivity.class);
				intent.putExtra("otype", "0");
				startActivity(intent);
				break;
			// 后退
			case R.id.login_back:
				intent = new Intent();
				intent.putExtra("back", "1");
				setResult(-1, intent);
				finish();
				break;
			case R.id.sendcode:
				getSMSCode();
				sendBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button));
				sendBtn.setEnabled(false);
				new Thread(new CountdownRunnable()).start();
				break;
			default:
				break;
			}
		}
	};

	// 发送到服务器，进行解析判断
	private void login(String user,String pasw) {
		
		mSharedPrefUtil.getString("push_userid", null);
		String channel_id = mSharedPrefUtil.getString("token", null);
		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity).LoginCodeFormBodyJson(user, codeEt.getText().toString(), channel_id),
				MyUrl.LOGINWITHCODE) {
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
	 * 解析
	 * 
	 * @param body
	 * @param head
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 * @throws JSONException
	 */
	private void analyze(String body, String head) throws UnsupportedEncodingException, IOException, JSONException {
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));

		JSONObject bodyObject = (JSONObject) jsonBody.nextValue();
		String bodyCode = bodyObject.getString("code");
		DebugLog.debug(TAG, bodyCode);

		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			LoginBody loginResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), LoginBody.class);
			DebugLog.debug(TAG, loginResult.getResult()+"");
			//保存登陆信息
			saveUesrInfo(loginResult);
			ChatLogion();
			startActivity(MainActivity.class);
			ActivityUtil.finishActivity(((MyApplication) getApplication()).activityList);
		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
			Gson gson = new Gson();
			FailBody failResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
			DebugLog.debug(TAG, "" + failResult.getCode());
			UIUtil.showToast(LoginWithCodeActivity.this, failResult.getResult());
		}else if (bodyCode.equals("2")) {
			Gson gson = new Gson();
			FailBody failResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
			DebugLog.debug(TAG, "" + failResult.getCode());
			UIUtil.showToast(LoginWithCodeActivity.this, failResult.getResult());
		}
	}

	/**
	 * 将登陆者信息存入本地
	 * 
	 * @param loginResult
	 */
	private void saveUesrInfo(LoginBody loginResult) {
		mSharedPrefUtil.putString("pasword", loginResult.getResult().getUserpwd());
		mSharedPrefUtil.putString("id", loginResult.getResult().getId());

		mSharedPrefUtil.putString("addrcountry", loginResult.getResult().getAddrcountry());
		mSharedPrefUtil.putString("addrprovince", loginResult.getResult().getAddrprovince());
		mSharedPrefUtil.putString("addrcity", loginResult.getResult().getAddrcity());
		mSharedPrefUtil.putString("address", loginResult.getResult().getAddress());
		mSharedPrefUtil.putString("birthdate", loginResult.getResult().getBirthdate());
		mSharedPrefUtil.putString("gender", loginResult.getResult().getGender());

		mSharedPrefUtil.putString("userid", loginResult.getResult().getUserid());
		mSharedPrefUtil.putString("idcard", loginResult.getResult().getIdcard());
		mSharedPrefUtil.putString("createdate", loginResult.getResult().getCreatedate());

		mSharedPrefUtil.putString("username", loginResult.getResult().getUsername());
		mSharedPrefUtil.putString("phone", loginResult.getResult().getPhone());
		mSharedPrefUtil.putString("headimg", loginResult.getResult().getHeadimg());
		mSharedPrefUtil.putBoolean("islogin", true);
		mSharedPrefUtil.putBoolean("first", true);
		mSharedPrefUtil.commit();
	}

	/**
	 * 登陆聊天
	 */
	private void ChatLogion() {
		LoginTask loginTask = new LoginTask(baseActivity, loginConfig);
		loginTask.execute();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			hideSoftKeyboard();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 隐藏键盘 *
	 */
	void hideSoftKeyboard() {
		if (activity.getWindow()
				.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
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
	
	private void getSMSCode(){
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).RegistFromBodyJson(userName,"2").toString());
		post(JSONObjectUtil.getJSONObjectUtil(activity).RegistFromBodyJson(userName,"2"));
	}
	
	
	private Handler mHandler = new Handler();
	private String CODE = null;
	private void post(String json) {
		
		try {
			BaseTask baseTask = new BaseTask(activity, json,MyUrl.VERIFICATION_CODE) {
				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();

						String body = person.getString("body");
						String head = person.getString("head");

						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						JSONObject bodyObject = (JSONObject) jsonBody.nextValue();
						String bodyCode = bodyObject.getString("code");
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							Body loginResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), Body.class);
							CODE = loginResult.getResult().getCode();
							UIUtil.showToast(activity,"验证码发送成功，请及时查收！");

						} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
							UIUtil.showToast(activity,"验证码发送失败，请稍后重试！");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		} catch (Exception e) {
			 DebugLog.debug(TAG, e.getMessage());
		}
	}
	
	// 发送验证码后的倒计时，结束后恢复按钮
	class CountdownRunnable implements Runnable{

		@Override
		public void run() {
			while(second>0){
				second--;
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						sendBtn.setTextColor(getResources().getColor(R.color.text_color_heightlight));
						sendBtn.setText(second+" 秒"); 
					}
				});
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					sendBtn.setEnabled(true);
					sendBtn.setText("获取验证码"); 
					sendBtn.setTextColor(getResources().getColor(R.color.white));
					sendBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button_bg));
				}
			});
			second = 60;
			
		}
		
	}
	private int second = 60;
}
