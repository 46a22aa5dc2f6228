/*
 * The form is filled from the serialized bean. Sex and the default flag are tracked in the string
 * fields SEXTYPE and ISDEFAULT. On submit, the network and then each field are checked in order. A
 * JSON body is built from the form, the bean's user id and location data from
 * "loginUserSharedPref", and it is posted with BaseTask to MyUrl.UPDATE_COMMPERSON. The reply's
 * base64 "body" is decoded and its message shown, and the screen closes only on the success code.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyBean;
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
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Edits a saved common patient passed in as the "CommPatient" extra. On a saved update it returns
 * RESULT_OK with the edited name under "name".
 */
public class UpdateCommPatientActivity extends BaseActivity {

	private final String TAG = "AddCommDoctorActivity";
	private EditText phoneEt, usernameEt, IDEt;
	private RadioButton manRadio, womanRadio;
	private RelativeLayout backRl;
	private RadioGroup sexRg;
	private CheckBox CommonPatCb;
	/**
	 * Sex is sent as "1" for man and "0" for woman. It starts at "1", so a patient whose sex
	 * matches neither value is submitted as a man.
	 */
	private String SEXTYPE = "1";
	/**
	 * This is recomputed from the checkbox on every submit, so its initial value is never sent.
	 */
	private String ISDEFAULT = "0";
	private TextView addTv;
	public SharedPrefUtil sharedPrefUtil;
	CommDoctorBodyBean commDoctor;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_updatecommpatient);
		MyApplication app = (MyApplication) getApplication();
		app.activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The caller must supply "CommPatient"; without it commDoctor is null and the setText
		// calls below throw. getUsersex must also be non-null for the equals checks.
		commDoctor = (CommDoctorBodyBean) getIntent().getSerializableExtra("CommPatient");
		addTv = (TextView) findViewById(R.id.commdoctor_add);
		usernameEt = (EditText) findViewById(R.id.addcommdoctor_username);
		IDEt = (EditText) findViewById(R.id.addcommdoctor_id);
		phoneEt = (EditText) findViewById(R.id.addcommdoctor_phone);
		backRl = (RelativeLayout) findViewById(R.id.commdoctor_back);
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		sexRg = (RadioGroup) findViewById(R.id.radioGroup);
		manRadio = (RadioButton) findViewById(R.id.radioMan);
		womanRadio = (RadioButton) findViewById(R.id.radioWoman);
		CommonPatCb = (CheckBox) findViewById(R.id.addcomm_checkbox);
		
		usernameEt.setText(commDoctor.getUsername());
		IDEt.setText(commDoctor.getIdcard());
		phoneEt.setText(commDoctor.getPhone());
		if(commDoctor.getUsersex().equals("男"))
			manRadio.setChecked(true);
		else if(commDoctor.getUsersex().equals("女")) {
			womanRadio.setChecked(true);
			// SEXTYPE is set directly so the loaded sex is sent even if the user never touches the
			// radio group.
			SEXTYPE = "0";
		}
		// Only an isdefault value of 1 checks the box; any other value leaves it unchecked.
		if(commDoctor.getIsdefault() == 1)
			CommonPatCb.setChecked(true);
	}

	@Override
	public void setListener() {
		addTv.setOnClickListener(onClickListener);
		backRl.setOnClickListener(onClickListener);
		sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// This keeps SEXTYPE in step with later radio choices; other ids leave it
				// unchanged.
				if (checkedId == R.id.radioMan) {
					SEXTYPE = "1";
				} else if (checkedId == R.id.radioWoman) {
					SEXTYPE = "0";
				}
			}
		});

	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.commdoctor_back:
				finish();
				break;
			case R.id.commdoctor_add:
				AddPerson();
				break;
			}

		}
	};
	// 接口
	private void update(String body) {

		BaseTask baseTask = new BaseTask(this, body,
				MyUrl.UPDATE_COMMPERSON) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// The reply is JSON with base64-encoded "body" and "head". Any parse or decode
					// failure, whether here or in analze, is printed and swallowed, so the form
					// stays open with no toast.
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body").toString();
					String head = person.getString("head").toString();
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

					analze(result);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
		baseTask.execute();

	}

	// OK 解析
	private void analze(String result) throws JSONException,
			UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body").toString();
		String head = person.getString("head").toString();
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		// The decoded body is itself JSON. Its "code" decides success, and the same text is mapped
		// onto FailBody to get the message to show.
		jsonParser = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		JSONObject rs = (JSONObject) jsonParser.nextValue();
		String code = rs.getString("code").toString();
		DebugLog.debug(TAG, code);
		// The result is shown whatever the code value is; the screen closes with RESULT_OK only on
		// the success code, so on a failure the edits stay in the form.
		Gson gson = new Gson();
		FailBody result1 = gson.fromJson(new String(Base64.decode(body),
				"UTF-8"), FailBody.class);
		DebugLog.debug(TAG, result1.getCode() + "");
		UIUtil.showToast(this, result1.getResult());
		if (!code.equals(MyConst.DOWN_RESULT_SUCC)) {
			return;
		}
		Intent mIntent = new Intent();  
        mIntent.putExtra("name",usernameEt.getText().toString());
        setResult(RESULT_OK, mIntent);  
        finish();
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

	private void AddPerson() {
		// With no network, a toast is shown and nothing is validated or sent.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
			return;
		}
		if (CommonPatCb.isChecked()) {
			ISDEFAULT = "1";
		} else {
			ISDEFAULT = "0";
		}
		DebugLog.debug(TAG, ISDEFAULT);
		DebugLog.debug(TAG, SEXTYPE);
		String username = usernameEt.getText().toString();
		String phone = phoneEt.getText().toString();
		String id = IDEt.getText().toString();
		// Only the first failing check gets an error, in this order: name empty, ID empty, ID
		// failing validateIdCard18, phone empty, phone failing isMobileNO. Nothing is sent until
		// all pass.
		if (TextUtils.isEmpty(username)) {
			usernameEt.setError(getResources().getString(R.string.userisnull));
		} else if (TextUtils.isEmpty(id)) {
			IDEt.setError(getResources().getString(R.string.idisnull));
		} else if (!IDUtil.validateIdCard18(id)) {
			IDEt.setError(getResources().getString(R.string.idiswrong));
		} else if (TextUtils.isEmpty(phone)) {
			phoneEt.setError(getResources().getString(R.string.phoneisnull));
		} else if (!IDUtil.isMobileNO(phone)) {
			phoneEt.setError(getResources().getString(R.string.phoneiswrong));
		} else {
			// commDoctor.getUserid() identifies the record being edited. Address, userid,
			// addrprovince and addrcountry come from the logged-in user's prefs, and each is "0"
			// when absent.
			String body = JSONObjectUtil.getJSONObjectUtil(activity).UpdateCommonFormBodyJson(commDoctor.getUserid(),
					username, phone, id,
					sharedPrefUtil.getString("address", "0"),
					sharedPrefUtil.getString("userid", "0"), SEXTYPE,
					sharedPrefUtil.getString("addrprovince", "0"),
					sharedPrefUtil.getString("addrcountry", "0"), ISDEFAULT);
			update(body);
		}

	}
}
