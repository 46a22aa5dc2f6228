/*
 * Confirms an SMS verification code and lets the user request a new one. The expected code, an
 * operation type and the phone number arrive as Intent extras. On submit the typed text is
 * compared with the stored CODE, and on a match all three values are forwarded to SetPaswActivity
 * and this screen finishes. The resend button posts a request through BaseTask, disables itself
 * and starts a ClassCut countdown; the response handler replaces CODE with the server's new code.
 * The countdown thread shares the second field with the UI and routes every view change through
 * mHandler, which belongs to the main thread.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * =================验证码确认=====================
 */
public class VerificationActivity extends BaseActivity {
	private final String TAG = "VerificationActivity";
	/**
	 * Holds the code the typed input must match; it starts from the "CODE" extra and is rewritten
	 * by each resend response.
	 */
	private String CODE;
	private String otype;
	private String PHONE;
	private EditText codeEt;
	private TextView secondTv;
	private TextView phoneTv;
	private Button sendBtn;
	private final Handler mHandler = new Handler();
	/**
	 * Seconds left in the current countdown; ClassCut's background thread decrements it and sets
	 * it back to 60 when done.
	 */
	private int second = 60;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_verification);
		((MyApplication) getApplication()).activityList.add(this);
		// A countdown starts as soon as the content view is set, before any resend tap.
		new Thread(new ClassCut()).start();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		otype = getIntent().getStringExtra("otype");
		CODE = getIntent().getStringExtra("CODE");
		PHONE = getIntent().getStringExtra("PHONE");
		phoneTv = (TextView) findViewById(R.id.verification_phone);
		codeEt = (EditText) findViewById(R.id.verification_et);
		secondTv = (TextView) findViewById(R.id.verification_num);
		sendBtn = (Button) findViewById(R.id.verification_sendmeil);
		phoneTv.setText("已经向" + PHONE + "发送了短信验证码");

	}

	@Override
	public void setListener() {
		((Button) findViewById(R.id.verification_submit))
				.setOnClickListener(onClickListener);
		((RelativeLayout) findViewById(R.id.verification_back))
				.setOnClickListener(onClickListener);
		sendBtn.setOnClickListener(onClickListener);
	}

	/**
	 * 点击事件的监听
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.verification_back:
				VerificationActivity.this.finish();
				break;
			case R.id.verification_submit:
				String inputCode = codeEt.getText().toString();
				// When CODE is null, from a missing extra or a failed resend, no input can match,
				// so only the error toast appears.
				if (inputCode.equals(CODE)) {
					Intent intent = new Intent(VerificationActivity.this,
							SetPaswActivity.class);
					intent.putExtra("CODE",CODE);
					intent.putExtra("otype",otype);
					intent.putExtra("PHONE",PHONE);
					VerificationActivity.this.startActivity(intent);
					VerificationActivity.this.finish();
				} else {
					UIUtil.showToast(VerificationActivity.this,
							R.string.verification_error);
				}
				break;
			case R.id.verification_sendmeil:
				// The same phone and operation type are sent again, so the new code belongs to the
				// same flow.
				post(JSONObjectUtil.getJSONObjectUtil(activity)
						.RegistFromBodyJson(PHONE, otype));
				sendBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.main_button));
				// Stays disabled until ClassCut's final posted runnable turns it back on after
				// second reaches 0.
				sendBtn.setEnabled(false);
				new Thread(new ClassCut()).start();
				break;
			default:
				break;
			}
		}
	};

	private void post(String json1) {
		try {
			BaseTask baseTask = new BaseTask(VerificationActivity.this,
					json1, MyUrl.VERIFICATION_CODE) {
				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body),
								"UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head),
								"UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));
						JSONObject objectBody = (JSONObject) jsonBody
								.nextValue();
						String bodyCode = objectBody.getString("code");
						// CODE is cleared before the result is checked, so any reply that is not
						// the success code leaves nothing to match and the older code stops
						// working; a parse error before this line keeps the previous code.
						CODE = null;
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							Body bodyResult = gson
									.fromJson(
											new String(Base64.decode(body),
													"UTF-8"),
											Body.class);
							// The decoded body is parsed a second time as Body, and the new code
							// is read from its nested result object.
							CODE = bodyResult.getResult().getCode();
						} else if (bodyCode
								.equals(MyConst.DOWN_RESULT_FAIL)) {
							Gson gson = new Gson();
							FailBody failBody = gson
									.fromJson(
											new String(Base64.decode(body),
													"UTF-8"),
											FailBody.class);
							DebugLog.debug(TAG, failBody.getResult());
							// The server's failure message is only logged; the user sees a fixed
							// toast.
							UtilToast.showToast(VerificationActivity.this,"验证码发送失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class ClassCut implements Runnable {
		public void run() {
			// Each pass decrements, posts the new value and then sleeps one second, so starting
			// from 60 the label counts 59, 58 and so on down to 0 over about a minute.
			while (second > 0) {
				second--;
				mHandler.post(new Runnable() {
					public void run() {
						secondTv.setText(String.valueOf(second));
					}
				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// After the loop, one posted runnable re-enables the button, restores its normal
			// background and resets the label to 60.
			mHandler.post(new Runnable() {
				public void run() {
					sendBtn.setEnabled(true);
					secondTv.setText("60");
					sendBtn.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.main_button_bg));
				}
			});
			// Reset after the loop so the next ClassCut thread starts again from 60.
			second = 60;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking for the analytics service, paired with the call in onPause.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
