/*
 * Lets a signed-in user link an inpatient record by entering an admission number and a
 * verification code. init fills two tip labels and colours the end of the second one red.
 * bangdingClick checks both inputs and posts them, with the stored user id, to the bind endpoint.
 * A reply code of "1" opens HospitalServiceActivity and closes this screen; any other code shows
 * the server's msg. BindTip opens the instructions screen.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BindingActivity extends BaseActivity {

	@Bind(R.id.et_hospitalId)
	EditText ethospitalId;
	@Bind(R.id.et_security_code)
	EditText etsecuritycode;
	@Bind(R.id.login_btn)
	Button loginBtn;
	@Bind(R.id.tv_tip1)
	TextView tip1;
	@Bind(R.id.tv_tip2)
	TextView tip2;

	String logTag = "BindingActivity";

	/**
	 * The last values read from the two inputs, refreshed on each bangdingClick.
	 */
	private String hospitalId, securityCode;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_binding);
		ButterKnife.bind(this);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tip1.setText(getResources().getString(R.string.bind_tip1));
		tip2.setText(getResources().getString(R.string.bind_tip2));
		SpannableStringBuilder builder = new SpannableStringBuilder(tip2.getText().toString());
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
		// The red span runs from index 18 up to, but not including, the last character. A
		// 25-character tip therefore colours indices 18 to 23. The text must be at least 19
		// characters long for this range to be valid.
		builder.setSpan(redSpan, 18, tip2.getText().toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tip2.setText(builder);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void backClick(View v) {
		finish();
	}

	public void BindTip(View v) {
		Intent intent = new Intent(this, BindTipActivity.class);
		startActivity(intent);
	}

	public void bangdingClick(View v) {
		hospitalId = ethospitalId.getText().toString();
		securityCode = etsecuritycode.getText().toString();
		// The inputs are checked in order, so an empty admission number is reported before an
		// empty code. No request is sent in either case.
		if (TextUtils.isEmpty(hospitalId)) {
			UIUtil.showToast(activity, "请输入住院号");
		} else if (TextUtils.isEmpty(securityCode)) {
			UIUtil.showToast(activity, "请输入验证码");
		} else {
			// Read from shared preferences; the value is null when no user id was saved.
			String userId = mSharedPrefUtil.getString("userid", null);
			// stop() is called before absBaseTask is replaced by the new request.
			stop();
			absBaseTask = new AbsBaseTask(this, JSONObjectUtil
					.BinDingFromJson(userId, hospitalId, securityCode),
					                             "https://api.booking.example/Agent_User/app/healthUser/bindUser", true) {

				@Override
				protected final void onResponse(String result) throws Exception {
					try {
						JSONTokener jsonTokener = new JSONTokener(result);
						JSONObject joinJobj = (JSONObject) jsonTokener
								                                      .nextValue();
						// getString throws when code or msg is absent. The catch below only logs
						// that failure, so the user sees no message.
						String code = joinJobj.getString("code");
						String message = joinJobj.getString("msg");
						// Only the exact string "1" counts as success.
						if (code.equals("1")) {
							startActivity(HospitalServiceActivity.class);
							finish();
						} else {
							UIUtil.showToast(BindingActivity.this.activity, message);
						}

					} catch (Exception e) {
						e.printStackTrace();
						DebugLog.error(logTag, e.getMessage());
					}
					// This sits outside the try, so it runs after a successful parse and after a
					// failed one.
					BindingActivity.this.stop();
				}
			};
			// The task is kept in absTaskList before it is started.
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
		}
	}
}
