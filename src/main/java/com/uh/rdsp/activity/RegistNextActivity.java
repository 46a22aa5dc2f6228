/*
 * Runs the second registration step: it collects a password and its confirmation and submits them
 * with the phone number and code received from RegistActivity. init chooses the endpoint from
 * otype, and only "1" sets url, to MyUrl.PHONE_REGIST. Regist validates the fields, fromJson
 * builds the request body from the fields that Regist has just read, and post sends it. On success
 * it passes the application's activityList to ActivityUtil.finishActivity and starts LoginActivity
 * with a bundle that maps "login" to "regist".
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import org.json.JSONObject;
import org.json.JSONTokener;

public class RegistNextActivity extends BaseActivity {
	/**
	 * Replaced in init by the CODE extra.
	 */
	private String CODE = "";
	private final String TAG = "SetPaswActivity";

	private String otype;
	private String PHONE;
	/**
	 * One JSON object is reused for every submission; each call to fromJson overwrites the same
	 * keys.
	 */
	JSONObject body = new JSONObject();
	private EditText password;
	private EditText passwordnext;
	private Button regist_next;
	/**
	 * Read from the view in Regist just before fromJson uses it, so fromJson has to run after
	 * Regist has read the fields.
	 */
	String pasword;
	String pasword_second;
	/**
	 * Stays null unless otype is "1".
	 */
	private String url;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_registnext);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		CODE = getIntent().getStringExtra("CODE");

		otype = getIntent().getStringExtra("otype");
		PHONE = getIntent().getStringExtra("PHONE");
		DebugLog.debug(TAG, CODE);
		DebugLog.debug(TAG, otype);

	
		password = (EditText) findViewById(R.id.password);
		 passwordnext = (EditText) findViewById(R.id.passwordnext);
		 regist_next = (Button) findViewById(R.id.regist_next);
		 password.getText().toString();
		 passwordnext.getText().toString();
		 // otype.equals throws if the extra is missing, so whatever starts this activity must pass
		 // otype.
		 if(otype.equals("1")){
				url = MyUrl.PHONE_REGIST;
			}
	
	}

	


	/**
	 * It is public and takes a View, which is the signature Android requires for a handler named
	 * in a layout's onClick attribute.
	 */
	public void regist_back(View view) {
		finish();
	}

	@Override
	public void setListener() {
		
		regist_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Regist();
			}
		});
	}
	private String fromJson() {
		String result = null;
		try {

			body.put("phone", PHONE);
			body.put("userpwd", pasword);
			body.put("code", CODE);
			if(otype.equals("1")){

				// With org.json on Android, putting a null value removes the key, so username and
				// idcard are left out of the body instead of being sent as null.
				body.put("username", null);
				body.put("idcard", null);
				
			}

			

			result = body.toString();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return result;
	}

	private void post(String body) {
		
		BaseTask baseTask = new BaseTask(RegistNextActivity.this, body,
				url) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				try {

					

					JSONTokener jsonParser = new JSONTokener(result);

					JSONObject person = (JSONObject) jsonParser
							.nextValue();
					// The reply's body field is Base64 JSON that is parsed straight into FailBody;
					// its code selects the branch, and its result text is shown in both branches.
					String body = person.getString("body");
					String head = person.getString("head");
					

					DebugLog.debug(TAG, new String(Base64.decode(body),
							"UTF-8"));

					DebugLog.debug(TAG, new String(Base64.decode(head),
							"UTF-8"));
					Gson gson = new Gson();
					
					FailBody failBody = gson.fromJson(new String(Base64
							.decode(body), "UTF-8"), FailBody.class);
					if (failBody.getCode()
								.equals(MyConst.DOWN_RESULT_SUCC)) {
					
					UIUtil.showToast(RegistNextActivity.this, failBody.getResult());
					// Passes the list of activities that registered themselves in setContentView
					// to ActivityUtil before opening the login screen with the "regist" marker.
					ActivityUtil.finishActivity(((MyApplication) getApplication()).activityList);
					Bundle bundle = new Bundle();
					bundle.putString("login", "regist");
					startActivityWithBundle(LoginActivity.class, bundle);
					
					
				}else{
					
					UIUtil.showToast(RegistNextActivity.this, failBody.getResult());

				}
					

				} catch (Exception e) {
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

	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void Regist() {

		// With no connection, only a toast is shown and nothing is sent.
		if (NetUtil.getConnectState(RegistNextActivity.this) == NetUtil.NetWorkState.NONE) {

			UIUtil.showToast(RegistNextActivity.this, RegistNextActivity.this
					.getResources().getString(R.string.netiswrong));
		} else {
		
			pasword = password.getText().toString();
			pasword_second = passwordnext.getText().toString();
			// For otype "1", both fields must be 6 to 14 characters long and equal: "abc123"
			// entered twice is sent, while a 5-character entry or a mismatch stops with an error.
			if(otype.equals("1")){
				if (TextUtils.isEmpty(pasword)) {
					password.setError(getResources().getString(
							R.string.paswisnull));
				} else if (pasword.length() < 6 || pasword.length() > 14) {
					password.setError(getResources().getString(
							R.string.paswiswrong));
				} else {
					if (TextUtils.isEmpty(pasword_second)) {
						passwordnext.setError(getResources().getString(
								R.string.paswisnull));

					} else if (pasword_second.length() < 6
							|| pasword_second.length() > 14) {
						passwordnext.setError(getResources().getString(
								R.string.paswiswrong));
					} else {
						if (!pasword_second.equals(pasword)) {
							UtilToast
									.showToast(RegistNextActivity.this,
											getResources().getString(
													R.string.paswnotsame));

						} else {
							post(fromJson());
						}

					}

				}
		}else{
			// Any other otype checks only the first field, and url stays null for those values.
			if (TextUtils.isEmpty(pasword)) {
				password.setError(getResources().getString(
						R.string.paswisnull));
			} else if (pasword.length() < 6 || pasword.length() > 14) {
				password.setError(getResources().getString(
						R.string.paswiswrong));
			} else {
				post(fromJson());
				
			}
		}

		}
	}

}
