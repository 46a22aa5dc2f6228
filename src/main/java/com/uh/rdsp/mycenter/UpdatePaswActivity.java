/*
 * Lets the user change their password. A click first checks the network, then that all three
 * fields are filled, that the new and confirm values are 6 to 14 characters and that they match.
 * Only then is a JSON body of the stored user id, old password and new password sent to the
 * modifyPassword service. Code "1" in the reply clears the stored login fields and restarts the
 * task at the login screen; any other code only shows the server message.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePaswActivity extends BaseActivity {
	private EditText oldPaswInput;
	private EditText newPaswInput;
	private EditText confirmPaswInput;
	private Button updateButton;
	private SharedPrefUtil loginPrefUtil;
	public static final String TAG = "UpdatePaswActivity";

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_updatepasw);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setMyActTitle(UpdatePaswActivity.this.getString(R.string.update_pasw));

		// Read only for the "userid" put into the request body; the logout step writes through the
		// inherited mSharedPrefUtil instead.
		loginPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		oldPaswInput = (EditText) findViewById(R.id.updatepasw_oldpasw);
		newPaswInput = (EditText) findViewById(R.id.updatepasw_newpasw);
		confirmPaswInput = (EditText) findViewById(R.id.updatepasw_newpasw_confirm);
		updateButton = (Button) findViewById(R.id.updatepasw_btn);

	}

	@Override
	public void setListener() {
		// updateButton is assigned in init, so init has to run before this or setOnClickListener
		// throws a NullPointerException.
		updateButton.setOnClickListener(updateClickListener);

	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}

	private final View.OnClickListener updateClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.updatepasw_btn:
				// The network is checked before any field, so offline users see only the network
				// toast, never a validation one.
				if (!isNetConnectedWithHint()) {
					UIUtil.showToast(UpdatePaswActivity.this, R.string.netiswrong);
					return;
				}

				// One toast covers any empty field, and the method ends here without a request.
				if (TextUtils.isEmpty(newPaswInput.getText()) || TextUtils.isEmpty(oldPaswInput.getText())||TextUtils.isEmpty(confirmPaswInput.getText())) {
					UtilToast.showToast(UpdatePaswActivity.this, UpdatePaswActivity.this.getString(R.string.paswisnull));
				}else{
					// Bounds are inclusive: 5 characters is rejected, 6 and 14 pass, 15 is
					// rejected. The old password has no length check.
					if (newPaswInput.getText().toString().length()<6||newPaswInput.getText().toString().length()>14){
						UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong));
					}else if (confirmPaswInput.getText().toString().length()<6||confirmPaswInput.getText().toString().length()>14){
						UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong));
					}else {
						// Matching is case-sensitive and exact, so a trailing space makes the two
						// values differ.
						if(newPaswInput.getText().toString().equals(confirmPaswInput.getText().toString())){
							// "0" is sent as the user id when none is stored; the confirm text is
							// used as the new password, which equals the new field at this point.
							String updatepasw_forminfoJson = JSONObjectUtil.UpdatePaswFormBodyJson(loginPrefUtil.getString("userid", "0"),
											oldPaswInput.getText().toString(), confirmPaswInput.getText().toString());
							requestPasswordUpdate(updatepasw_forminfoJson);
						}else {
							UtilToast.showToast(UpdatePaswActivity.this, getString(R.string.paswnotsame));
						}
					}

				}



				break;
			}

		}
	};

	// -------------------------------------------------网络请求---------------------------------------------------//

	/**
	 * UpdatePaswActivity updatepasw相关服务接口请求
	 * @param parames json
	 */
	private void requestPasswordUpdate(String parames) {
		stop();
		// The call runs on the io scheduler and the reply is handled on the main thread;
		// bindToLifecycle ends the subscription with the activity's lifecycle, so a reply arriving
		// after it ends is not handled.
		AgentClient
				.createService(InterfaceService.class)
				.modifyPassword(parames)
				.compose(this.<JsonObject> bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {

					@Override
					public void onSuccess(JsonObject result) {

						// Every reply, success or not, is read as a FailBody, and only its code
						// and result text are used.
						FailBody mfailBody = new Gson().fromJson(result,
								FailBody.class);
						if (mfailBody.getCode().equals("1")) {//登录跳转返回
							UIUtil.showToast(UpdatePaswActivity.this,
									mfailBody.getResult());
							// The four user fields are set to null and then committed together, so
							// the next screen finds no logged-in user.
							UpdatePaswActivity.this.mSharedPrefUtil.putString("userid", null);
							UpdatePaswActivity.this.mSharedPrefUtil.putString("username", null);
							UpdatePaswActivity.this.mSharedPrefUtil.putString("headimg", null);
							UpdatePaswActivity.this.mSharedPrefUtil.putString("phone", null);
							UpdatePaswActivity.this.mSharedPrefUtil.commit();
							Intent loginIntent = new Intent(UpdatePaswActivity.this.activity,
									LoginActivity.class);
							// NEW_TASK plus CLEAR_TASK removes every activity in the task, this
							// one included, so Back cannot return to this screen.
							loginIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							// Two extras tell the login screen where it was opened from: key TAG
							// with value 1, and key "login" with value TAG.
							loginIntent.putExtra(UpdatePaswActivity.TAG, 1); // 给定标记
							loginIntent.putExtra("login", UpdatePaswActivity.TAG);
							UpdatePaswActivity.this.activity.startActivity(loginIntent);
						}else{
							// The user stays on this screen with the fields unchanged and can
							// retry.
							UIUtil.showToast(UpdatePaswActivity.this,
									mfailBody.getResult());
						}
					}
				});
	}


}
