/*
 * Sets a new password for a phone number using the code and phone passed in by the launching
 * screen. Regist checks connectivity and the length of one password field, fromJson writes phone,
 * password and code into the shared body object, and post sends the result to the endpoint chosen
 * in init. Only otype "0" sets url, to MyUrl.FORGETPASW. The reply's result text is always shown,
 * and a success code also closes the screen.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Head;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SetPaswActivity extends BaseActivity {
	private String CODE = "";
	private final String TAG = "SetPaswActivity";
	private EditText pawEtReplace;
	private String url;
	private String otype;
	private String PHONE;
	/**
	 * Reused on every tap; each call to fromJson overwrites its three keys.
	 */
	JSONObject body = new JSONObject();
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_setpasw);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		CODE = getIntent().getStringExtra("CODE");

		otype = getIntent().getStringExtra("otype");
		PHONE = getIntent().getStringExtra("PHONE");
		DebugLog.debug(TAG, CODE);
		DebugLog.debug(TAG, otype);

		pawEtReplace = (EditText) findViewById(R.id.set_pasw_idcard);
		
		// equals throws if the otype extra is missing, and any value other than "0" leaves url
		// null.
		if(otype.equals("0")){
				url = MyUrl.FORGETPASW;
			}

	}

	@Override
	public void setListener() {
		
		Button regist_btn = (Button) findViewById(R.id.set_pasw_btn);
		regist_btn.setOnClickListener(onClickListener);
		RelativeLayout regist_back = (RelativeLayout) findViewById(R.id.setpasw_back);

		regist_back.setOnClickListener(onClickListener);

	}

	/**
	 * The back control only finishes the screen, and the set button runs Regist.
	 */
	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.setpasw_back:

				
				finish();
				break;
			case R.id.set_pasw_btn:

				Regist();

				break;

			}
		}

	};
	/**
	 * Filled by Regist just before fromJson reads it.
	 */
	String pasword;

	private String fromJson() {
		String result = null;
		try {

			body.put("phone", PHONE);
			body.put("userpwd", pasword);
			body.put("code", CODE);
			

			result = body.toString();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return result;
	}

	private void post(String body) {
		
		BaseTask baseTask = new BaseTask(SetPaswActivity.this, body,
				url) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				try {

					

					JSONTokener jsonParser = new JSONTokener(result);

					JSONObject person = (JSONObject) jsonParser
							.nextValue();
					// The body and head fields of the reply are Base64-encoded JSON; the code in
					// the decoded body decides whether the screen closes.
					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG, new String(Base64.decode(body),
							"UTF-8"));

					DebugLog.debug(TAG, new String(Base64.decode(head),
							"UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject personBody = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = personBody.getString("code");
					Gson gson = new Gson();
					FailBody failBody = gson.fromJson(new String(Base64
							.decode(body), "UTF-8"), FailBody.class);
					Head headBean = gson.fromJson(new String(Base64
							.decode(head), "UTF-8"), Head.class);
					DebugLog.debug(TAG, failBody.getResult());
					// The server's result text is shown for success and failure alike; only the
					// success code also finishes the activity.
					UIUtil.showToast(SetPaswActivity.this, failBody.getResult());
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						
						finish();
					}

				} catch (Exception e) {
					// Parse or decode failures are only printed, and the screen stays open.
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

		if (NetUtil.getConnectState(SetPaswActivity.this) == NetUtil.NetWorkState.NONE) {

			UIUtil.showToast(SetPaswActivity.this, SetPaswActivity.this
					.getResources().getString(R.string.netiswrong));
		} else {
		
			pasword = pawEtReplace.getText().toString();
			// Uses the same 6 to 14 character rule as registration: a 14-character password is
			// sent, while a 15-character one gets the error.
			if (TextUtils.isEmpty(pasword)) {
				pawEtReplace.setError(getResources().getString(
						R.string.paswisnull));
			} else if (pasword.length() < 6 || pasword.length() > 14) {
				pawEtReplace.setError(getResources().getString(
						R.string.paswiswrong));
			} else {
				post(fromJson());
			}

	
		}
	}

}
