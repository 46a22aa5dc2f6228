/*
 * Logs a user in with phone and password and stores the returned profile in shared preferences,
 * with the chat account and password kept separately. Afterwards it leaves according to the
 * caller's "login" extra. backTarget is read from the intent in init and refreshed in onNewIntent;
 * it decides whether back opens MainActivity or just finishes. The login button and the keyboard's
 * Done action both go through doLogin, which validates the input before sending. Forgot password
 * is opened for result with request code 1, so the password field is cleared on return.
 */
package com.uh.rdsp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.LoginBody;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.UpdatePaswActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能介绍：用户登录
 */
public class LoginActivity extends BaseActivity {
	private static final String logTag = LoginActivity.class.getSimpleName();
	public static final String LOGIN_ACTION = "com.way.action.LOGIN";
	private EditText phoneEdit;
	EditText passwordEdit;
	/**
	 * Compared with backTarget; any other value, including the default 0, only finishes.
	 */
	private final int returnMode = 1;// 0直接关闭，1首页
	private int backTarget;
	/**
	 * Caller tag from the "login" extra; null or empty means a plain finish after login.
	 */
	String loginFrom;
	@Override
	protected void setContentView() {
		setContentView(R.layout.login_activity);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		loginFrom = getIntent().getStringExtra("login");
		phoneEdit = (EditText) findViewById(R.id.login_userinterfude);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		// Defaults to 0 when the extra is missing, so back only finishes.
		backTarget = getIntent().getIntExtra(UpdatePaswActivity.TAG, 0);
		DebugLog.debug(logTag, "init()" + backTarget);
		
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Re-read when this instance receives a new intent; loginFrom is not refreshed here.
		backTarget = intent.getIntExtra(UpdatePaswActivity.TAG, 0);
		DebugLog.debug(logTag, "onNewIntent()" + backTarget);
	}

	/**
	 * 返回
	 */
	@Override
	public void backClick(View v) {
		if (backTarget == returnMode) {// 回到主页面
			startActivity(MainActivity.class);
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled as in backClick, and the super call still runs after the branch.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (backTarget == returnMode) {
				startActivity(MainActivity.class);
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * 注册
	 */
	public void RegistClick(View v) {
		startActivity(RegistActivity.class);
	}

	/**
	 * 忘记密码
	 */
	public void forgetClick(View v) {
		// Request code 1 is the value onActivityResult checks.
		startActivityForResult(ForgotPasswordActivity.class, 1);
	}

	/**
	 * 从忘记密码页返回时清空密码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The password is cleared whatever resultCode is, so leaving the reset page without
		// resetting also empties it.
		if (requestCode == 1) {
			passwordEdit.setText(null);
		}
	}

    /**
     * 登录按钮
     */
    public void loginClick(View v) {
        doLogin();
    }
    
     final void doLogin() {
        // Unlike ForgotPasswordActivity, the network check runs before input validation, so
        // offline users see the network hint even with empty fields.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String username = phoneEdit.getText().toString();
        String pasw = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.error_phone_number_null));
            return;
        }
        if (!IDUtil.isMobileNO(username)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.error_phone_number_error));
            return;
        }
        if (TextUtils.isEmpty(pasw)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.error_password_null));
            return;
        }
        // Lengths 6 to 14 pass; both bounds show the same message, so "12345" and a 15-character
        // password are both rejected.
        if(pasw.length()<6){
            UIUtil.showToast(appContext, getResources().getString(R.string.error_password_error));
            return;
        }
        if(pasw.length()>14){
            UIUtil.showToast(appContext, getResources().getString(R.string.error_password_error));
            return;
        }
        stopBaseTask();
        // Besides phone and password, the body carries the token from
        // BaseDataInfoUtil.getXinGeToken.
        absBaseTask = new AbsBaseTask(this, JSONObjectUtil.LoginFormBodyJson(
                username, pasw,
                BaseDataInfoUtil.getXinGeToken(this)),
                "https://booking.example/Agent_User/app/harsUserinfo/login", true) {
            @Override
            protected final void onResponse(String json) throws JSONException {
                // Code "1" stores the profile and leaves, and "0" shows the server's message; any
                // other code does nothing visible.
                String code = new JSONObject(json).getString("code");
                if ("1".equals(code)) {
                    LoginBody loginBody = new Gson().fromJson(json, LoginBody.class);
                    // The profile fields plus islogin and first are written to mSharedPrefUtil and
                    // followed by a single commit call.
                    mSharedPrefUtil.putString("pasword", loginBody.getResult().getUserpwd());
                    mSharedPrefUtil.putString("id", loginBody.getResult().getId());
                    mSharedPrefUtil.putString("addrcountry", loginBody.getResult().getAddrcountry());
                    mSharedPrefUtil.putString("addrprovince", loginBody.getResult().getAddrprovince());
                    mSharedPrefUtil.putString("addrcity", loginBody.getResult().getAddrcity());
                    mSharedPrefUtil.putString("address", loginBody.getResult().getAddress());
                    mSharedPrefUtil.putString("birthdate", loginBody.getResult().getBirthdate());
                    mSharedPrefUtil.putString("gender", loginBody.getResult().getGender());
                    mSharedPrefUtil.putString("userid", loginBody.getResult().getUserid());
                    mSharedPrefUtil.putString("idcard", loginBody.getResult().getIdcard());
                    mSharedPrefUtil.putString("createdate", loginBody.getResult().getCreatedate());
                    mSharedPrefUtil.putString("username", loginBody.getResult().getUsername());
                    mSharedPrefUtil.putString("phone", loginBody.getResult().getPhone());
                    mSharedPrefUtil.putString("headimg", loginBody.getResult().getHeadimg());
                    // 聊天登录用的账号和密码
                    PreferenceUtils.setPrefString(activity, "account", loginBody.getResult().getUserid());
                    PreferenceUtils.setPrefString(activity, "password", loginBody.getResult().getUserpwd());
                    mSharedPrefUtil.putBoolean("islogin", true);
                    // The "first" flag is set to true here, as HelpActivity.clickStart also does.
                    mSharedPrefUtil.putBoolean("first", true);
                    mSharedPrefUtil.commit();
                    // "myself" and "server" return RESULT_OK (-1) with back extra "3" and "4". The
                    // UpdatePaswActivity tag opens MainActivity first. Empty, "regist" and
                    // "registnext" finish without a result, and any other value stays on this
                    // screen.
                    if(TextUtils.isEmpty(loginFrom)){
                    	finish();
                    }else if(loginFrom.equals("myself")){
                    	Intent intent=new Intent();
						intent.putExtra("back","3");
						setResult(-1,intent);
                    	finish();
                    }else if(loginFrom.equals("server")){
                    	Intent intent=new Intent();
						intent.putExtra("back","4");
						setResult(-1,intent);
                    	finish();
                    }else if(loginFrom.equals("regist")){
                    	finish();
                    }else if(loginFrom.equals("registnext")){
                    	finish();
                    }else if(loginFrom.equals(UpdatePaswActivity.TAG)){
                    	startActivity(MainActivity.class);
                    	finish();
                    }
                } else if ("0".equals(code)) {
                    FailBody fail = new Gson().fromJson(json, FailBody.class);
                    UIUtil.showToast(LoginActivity.this, fail.getResult());
                }
            }
        };
        absBaseTask.executeAndAddTaskList(absTaskList);
    }

	@Override
    public void setListener() {
        // Done on the password keyboard hides the input method and runs the same doLogin as the
        // button; returning true consumes Done, while false leaves other actions to the default
        // handling.
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputMethodUtil.hideSoftInputMethod(activity, passwordEdit);
                    doLogin();
                    return true;
                }
                return false;
            }
        });

    }
}
