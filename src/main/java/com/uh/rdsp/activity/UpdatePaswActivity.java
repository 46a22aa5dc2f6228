/*
 * Lets a signed-in user change their password from three fields: old, new and confirm. One shared
 * click listener handles both the back area and the submit button. On submit it checks
 * connectivity, rejects any empty field or a new password that differs from the confirmation, then
 * builds a request body from two stored user ids and the old and confirmed passwords and hands it
 * to post. post runs a BaseTask against the update URL, decodes the Base64 response body into a
 * FailBody, shows its result text and closes the screen only when the code means success.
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
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import org.json.JSONObject;
import org.json.JSONTokener;

public class UpdatePaswActivity extends BaseActivity {

	private final String TAG = "UpdatePaswActivity";
	private EditText oldPaswEt;
	private EditText newPaswEt;
	private EditText confirmEt;
	private Button changesBtn;
	private SharedPrefUtil sharedPrefUtil;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_updatepasw);
		((MyApplication)getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The "loginUserSharedPref" store supplies "userid" and "id" at submit time; either one
		// defaults to "0" when absent.
		sharedPrefUtil = new SharedPrefUtil(UpdatePaswActivity.this,
				"loginUserSharedPref");
		oldPaswEt = (EditText) findViewById(R.id.updatepasw_oldpasw);
		newPaswEt = (EditText) findViewById(R.id.updatepasw_newpasw);
		confirmEt = (EditText) findViewById(R.id.updatepasw_newpasw_confirm);
		changesBtn = (Button) findViewById(R.id.updatepasw_btn);
		RelativeLayout back = (RelativeLayout) findViewById(R.id.updatepasw_back);
		// The back area is wired here in init while the submit button is wired in setListener;
		// both go through the same id switch.
		back.setOnClickListener(onClickListener);
	}

	@Override
	public void setListener() {
		changesBtn.setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {

			switch (arg0.getId()) {
			case R.id.updatepasw_back:
				UpdatePaswActivity.this.finish();
				break;
			case R.id.updatepasw_btn:
				// Connectivity is checked first, so with no network the user gets only the network
				// toast and no field validation runs.
				if (NetUtil.getConnectState(UpdatePaswActivity.this) == NetUtil.NetWorkState.NONE) {
					UIUtil.showToast(UpdatePaswActivity.this,
							R.string.netiswrong);
				} else {
					if(TextUtils.isEmpty(newPaswEt.getText())||
							TextUtils.isEmpty(oldPaswEt.getText())||
							TextUtils.isEmpty(confirmEt.getText())){
						UtilToast.showToast(UpdatePaswActivity.this, getString(R.string.inputnull));
						// Returning here skips the request entirely; the next tap validates again
						// from scratch.
						return;
					}
					if(newPaswEt.getText().toString().equals(confirmEt.getText().toString())){
						// The confirm field's text is sent as the new password, which equals the
						// new field's text because the check above just compared them.
						post(JSONObjectUtil.jsonObjectUtil.UpdatePaswFormBodyJson(sharedPrefUtil.getString("userid", "0"),sharedPrefUtil.getString("id", "0"),
								oldPaswEt.getText().toString(),confirmEt.getText().toString()));
						
					}else{
						UtilToast.showToast(UpdatePaswActivity.this, getString(R.string.paswnotsame));
					}
					
				}
				break;
			}
		}
	};

	private void post(String jsonTest) {
		BaseTask baseTask = new BaseTask(UpdatePaswActivity.this, jsonTest,
				MyUrl.UPDATE_UESR_PASW) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					// A non-object response, a missing "body" or "head" key or bad Base64 all end
					// in the catch below, where no toast appears and the screen stays open.
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body),
							"UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head),
							"UTF-8"));
					Gson gson = new Gson();
					FailBody failBody = gson.fromJson(
							new String(Base64.decode(body), "UTF-8"),
							FailBody.class);
					DebugLog.debug(TAG, failBody.getCode() + "");

					// Either way the server's result text is shown; only the success code also
					// finishes the activity.
					if (failBody.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
						UIUtil.showToast(UpdatePaswActivity.this,failBody.getResult());
						UpdatePaswActivity.this.finish();
					} else {
						UIUtil.showToast(UpdatePaswActivity.this, failBody.getResult());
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
		// Page tracking for the analytics service, paired with the call in onPause.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
