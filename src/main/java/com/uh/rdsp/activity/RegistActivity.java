/*
 * Runs the first registration step: it validates a phone number, asks the server for an SMS
 * verification code and compares the user's entry with the code carried in the server's reply.
 * Tapping the code button calls getSMSCode, which builds a request body and hands it to post; the
 * asynchronous callback decodes a Base64 body and stores the returned code in CODE. A ClassCut
 * worker thread counts the shared second field down and posts button updates through mHandler. The
 * next button opens RegistNextActivity only when the phone is valid, the code field is filled, the
 * agreement box is checked and the entry equals CODE, and it forwards CODE, otype and the phone.
 */
package com.uh.rdsp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Body;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("ShowToast")
public class RegistActivity extends BaseActivity {
	String TAG = "RegistActivity";
	/**
	 * Stays null until a successful reply arrives, so before that the next-step comparison is
	 * always false, because inputCode.equals(null) returns false.
	 */
	private String CODE =null;
	private CheckBox isAgreeCb;
	
	private EditText passEt;
	private EditText phoneEt;
	private TextView regist_btn;
	private TextView confirmTv;
	private TextView contentTv;
	private String phone;
	/**
	 * Copied from the launching intent and forwarded unchanged; RegistNextActivity chooses its
	 * endpoint from it.
	 */
	private String otype;
	/**
	 * Created on the main thread, so runnables that ClassCut posts here run on the UI thread,
	 * where the button may be changed.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Seconds left in the resend countdown. ClassCut's worker thread and the posted UI runnables
	 * both read it, and it returns to 60 when a countdown ends.
	 */
	private int second = 60;

	@Override
	protected void setContentView() {
		// Adding itself to activityList lets RegistNextActivity pass the whole chain of
		// registration screens to ActivityUtil after a successful registration.
		setContentView(R.layout.activity_regist);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		phoneEt = (EditText) findViewById(R.id.regist_phone);
		passEt = (EditText) findViewById(R.id.regist_pass);

		
		
		isAgreeCb=(CheckBox)findViewById(R.id.regist_checkbox);
		confirmTv=(TextView)findViewById(R.id.regist_confirm);
		contentTv=(TextView)findViewById(R.id.regist_content);
		
		otype = getIntent().getStringExtra("otype");
		DebugLog.debug(TAG, otype);

	}

	@Override
	public void setListener() {
		regist_btn = (TextView) findViewById(R.id.regist_btn);

		regist_btn.setOnClickListener(onClickListener);

		RelativeLayout regist_back = (RelativeLayout) findViewById(R.id.regist_back);
		regist_back.setOnClickListener(onClickListener);

		confirmTv.setOnClickListener(onClickListener);
		contentTv.setOnClickListener(onClickListener);
		
		Button regist_next = (Button) findViewById(R.id.regist_next);
		regist_next.setOnClickListener(onClickListener);
	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.regist_back:

				finish();

				break;
			case R.id.regist_btn:
				
				
					
				// The empty check runs first, then the format check in IDUtil.isMobileNO; only a
				// number that passes both sends a request and starts the countdown.
				phone = phoneEt.getText().toString();

				if (TextUtils.isEmpty(phone)) {
					phoneEt.setError(getResources().getString(
							R.string.phoneisnull));
					
				} else if (!IDUtil.isMobileNO(phone)) {
					phoneEt.setError(getResources().getString(
							R.string.phoneiswrong));
				} else{
					// The button is disabled right after the request and stays disabled until
					// ClassCut re-enables it about 60 seconds later.
					getSMSCode();
					regist_btn.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.main_button));
					regist_btn.setEnabled(false);
					new Thread(new ClassCut()).start();
					}

				break;
			case R.id.regist_next:
				// Runs the same phone checks as the code button, then checks the code field, the
				// agreement checkbox and finally the match against CODE; the first check that
				// fails shows its message and stops the rest.
				inputCode=passEt.getText().toString();
				phone = phoneEt.getText().toString();
				
				if (TextUtils.isEmpty(phone)) {
					phoneEt.setError(getResources().getString(
							R.string.phoneisnull));
					
				} else if (!IDUtil.isMobileNO(phone)) {
					phoneEt.setError(getResources().getString(
							R.string.phoneiswrong));
				}else if(TextUtils.isEmpty(inputCode)){
					passEt.setError(getResources().getString(
							R.string.phoneisnull));
				}else if(!isAgreeCb.isChecked()){
					UtilToast.showToast(RegistActivity.this, "请用户同意协议");
				}else if (inputCode.equals(CODE)) {
					
					// Reached only when the typed code equals the stored server code; for example,
					// after a reply whose result code is 4821, typing 4821 opens the next step.
					intent = new Intent(RegistActivity.this,
							RegistNextActivity.class);
					intent.putExtra("CODE", CODE);
					intent.putExtra("otype", otype);
					intent.putExtra("PHONE", phoneEt.getText().toString());
					startActivity(intent);
					
				}else{
					UIUtil.showToast(RegistActivity.this, R.string.verification_error);
				}
				
				
					break;
			case R.id.regist_confirm:
			
				
				// The confirm and content labels both open AgreementActivity and finish this
				// screen, so this screen is no longer on the back stack behind the agreement.
				intent = new Intent(RegistActivity.this,
						AgreementActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.regist_content:
				
				
				intent = new Intent(RegistActivity.this,
						AgreementActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}

	};
	/**
	 * Set from the code field on every tap of the next button, before the comparison.
	 */
	private String inputCode = null;

	/**
	 * Sends body to MyUrl.VERIFICATION_CODE through a BaseTask, and handles the reply in
	 * onPostExecute.
	 */
	private void post(String body) {

		try {

			BaseTask baseTask = new BaseTask(RegistActivity.this, body,
					MyUrl.VERIFICATION_CODE) {
				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);

						// The reply is a JSON object whose body and head fields are Base64
						// strings; body decodes to JSON whose code field selects the success
						// branch or the failure branch.
						JSONTokener jsonParser = new JSONTokener(result);

						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");

						DebugLog.debug(TAG,
								new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG,
								new String(Base64.decode(head), "UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));
						JSONObject personBody = (JSONObject) jsonBody
								.nextValue();
						String bodyCode = personBody.getString("code");
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							Body bodyInfo = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"), Body.class);

							DebugLog.debug(TAG, bodyInfo.getResult().getCode());
							// Holds the code from the server for the comparison the next button
							// makes.
							CODE = bodyInfo.getResult().getCode();
							
							
				UtilToast.showToast(RegistActivity.this, "验证码已发送你手机上，请及时查看");
						} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
							// On the failure code, the result text from the decoded body is shown
							// to the user unchanged.
							Gson gson = new Gson();
							FailBody failBody = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"), FailBody.class);
							DebugLog.debug(TAG, failBody.getResult());
							UtilToast.showToast(RegistActivity.this, failBody.getResult());
						}

					} catch (Exception e) {
						// Any parse or decode failure is only printed, and CODE keeps its earlier
						// value.
						e.printStackTrace();

					}
				}
			};
			// execute returns at once; CODE is set later, when onPostExecute runs.
			baseTask.execute();
		} catch (Exception e) {

			// Exceptions thrown while building or starting the task are only logged.
			DebugLog.debug(TAG, e.getMessage());
		}
	}

	public void onResume() {
		super.onResume();
		// Reports the page's resume and pause to Baidu Mobile Stats alongside the lifecycle calls.
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void getSMSCode() {
		// Without a connection only a toast is shown and no request is sent, but the countdown
		// that the caller starts still runs.
		if (NetUtil.getConnectState(RegistActivity.this) == NetUtil.NetWorkState.NONE) {

			UtilToast.showToast(RegistActivity.this,
					RegistActivity.this.getResources().getString(
							R.string.netiswrong));
		} else {
			// The request body is built twice, once for the log and once to send, from the current
			// phone text and the fixed argument "1".
			DebugLog.debug(
					TAG,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.RegistFromBodyJson(phoneEt.getText().toString(),
									"1"));
			post(JSONObjectUtil.getJSONObjectUtil(activity).RegistFromBodyJson(
					phoneEt.getText().toString(), "1"));
		}
	}
	/** Counts the resend button down once per second, then re-enables it. */
	class ClassCut implements Runnable {
		@Override
		public void run() {
			// Each pass decrements second before posting, so the label reads 59, 58, and so on
			// down to 1, one second apart. Each runnable reads second when it runs, so a label can
			// show a slightly later value.
			while (second > 0) {
				second--;

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						regist_btn.setTextColor(getResources()
								.getColor(R.color.text_color_heightlight));
						regist_btn.setText(second + " 秒");
					}
				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
			// After the loop, a final runnable restores the button's enabled state, text, colour
			// and background.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					regist_btn.setEnabled(true);
					regist_btn.setText("获取验证码");
					regist_btn.setTextColor(getResources()
							.getColor(R.color.white));
					regist_btn.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.main_button_bg));

				}
			});

			// The reset runs on the worker thread after the restore is posted, so a later tap
			// starts a fresh 60-second count.
			second = 60;
		}
	}

	
}
