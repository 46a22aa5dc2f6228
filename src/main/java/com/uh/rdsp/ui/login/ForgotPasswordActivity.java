/*
 * Lets a user reset a forgotten password by phone number: one button requests an SMS verification
 * code and another submits the phone, new password and code. Both handlers validate the input and
 * check the network before calling InterfaceService through AgentClient, running the request on
 * the io scheduler and the callbacks on the main thread. A successful code request disables tvCode
 * and starts CodeCountdown, which counts countdownSeconds down once a second on tvCode's message
 * queue until resetCountdown restores the button. onDestroy removes that callback so no tick runs
 * after the screen is gone. A successful reset sets result code 1 and closes the activity.
 */
package com.uh.rdsp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码界面
 *
 */
public class ForgotPasswordActivity extends BaseActivity {

	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_pasw)
	EditText etPasw;
	@BindView(R.id.et_repasw)
	EditText etRepasw;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.tv_code)
	TextView tvCode;
	@BindView(R.id.btn)
	Button btn;
	/**
	 * Seconds left before another code may be requested; run() decrements before displaying, so a
	 * fresh 120 shows 119 first, and resetCountdown puts it back to 120.
	 */
	private int countdownSeconds = 120;
	/**
	 * A single shared instance, so removeCallbacks in resetCountdown and onDestroy can cancel the
	 * exact runnable that post and postDelayed queued.
	 */
	private CodeCountdown countdownTask = new CodeCountdown();

    @Override
	public void setContentView() {
        setContentView(R.layout.activity_forgetpasw);
	}

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops any pending countdown tick so it cannot touch tvCode after the activity is
        // destroyed.
        tvCode.removeCallbacks(countdownTask);
        stopBaseTask(baseTasks);
        super.onDestroy();
    }

    /**
     * Checks run in the order phone, code, password, confirmation, and each failure shows one
     * toast and returns, so only the first problem is reported.
     */
    public void submitClick(View view){// 提交修改

        String phone = etPhone.getText().toString();
        // 判断是否是手机号 密码
        if(TextUtils.isEmpty(phone)){
            UIUtil.showToast(activity, getResources().getString(R.string.phoneisnull), true);
            return;
        }else if(!IDUtil.isMobileNO(phone)){
            UIUtil.showToast(activity, getResources().getString(R.string.phoneiswrong), true);
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            UIUtil.showToast(activity, "请输入验证码", true);
            return;
        }

        String password = etPasw.getText().toString();
        String confirmPassword = etRepasw.getText().toString();

        if(TextUtils.isEmpty(password)){
            UIUtil.showToast(activity, getResources().getString(R.string.paswisnull), true);
            return ;
        }else if (password.length()<6||password.length()>14){
            UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong), true);
            return ;
        }else if(TextUtils.isEmpty(confirmPassword)){
            UIUtil.showToast(activity, getResources().getString(R.string.paswisnull), true);
            return ;
        }else if (confirmPassword.length()<6||confirmPassword.length()>14){
            UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong), true);
            return ;
        }else {
            if(!confirmPassword.equals(password)){
                UIUtil.showToast(activity,getString(R.string.paswnotsame),true);
                return ;
            }
            // The request is sent only when every check passed and the network check reports a
            // connection.
            if (isNetConnectedWithHint())
            submitPasswordReset(JSONObjectUtil.forgetPaswfromJson(phone,password,etCode.getText().toString()));
        }
    }

    public void smsCodeClick(View view) {//获取验证码
        String phone = etPhone.getText().toString();

        if(TextUtils.isEmpty(phone)){
            UIUtil.showToast(activity, getResources().getString(R.string.phoneisnull), true);
            return;
        }else if(!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(activity, getResources().getString(R.string.phoneiswrong), true);
            return;
        }
        // Only the phone number is validated before requesting a code; the code and password
        // fields may still be empty here.
        if (isNetConnectedWithHint())
            requestVerifyCode(JSONObjectUtil.RegistFromBodyJson(etPhone.getText().toString(),"0"));
    }

    private void requestVerifyCode(String body){
		InterfaceService apiService = AgentClient.createService(InterfaceService.class);
		JsonSubscriber subscriber = new JsonSubscriber(this, true) {
			@Override
			public void onSuccess(JsonObject json) {
				// On success the button is restyled and disabled so no second code can be
				// requested while the countdown runs; post starts the first tick without delay.
				tvCode.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.main_button));
				tvCode.setEnabled(false);
				tvCode.setTextColor(getResources().getColor(R.color.text_color_heightlight));
				tvCode.post(countdownTask);

				UIUtil.showToast(activity, "验证码发送成功，请及时查看！", true);
			}

			@Override
			public void onError(JsonObject json) {
				// A failed request restores the button and counter, then shows the result text
				// parsed from the error body as a FailBody.
				resetCountdown();
				Gson gson = new Gson();
				FailBody fail = gson.fromJson(json, FailBody.class);
				UIUtil.showToast(ForgotPasswordActivity.this, fail.getResult(), true);
			}
        };
		apiService.sendValiCode(body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * Cancelling pending callbacks first keeps an earlier tick from running after the reset and
	 * decrementing the fresh 120.
	 */
	private void resetCountdown() {
		tvCode.removeCallbacks(countdownTask);
		tvCode.setEnabled(true);
		tvCode.setText("重新获取");
		tvCode.setTextColor(getResources().getColor(R.color.white));
		tvCode.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.main_button_bg));
		countdownSeconds = 120;
	}

	class CodeCountdown implements Runnable {

		@Override
		public void run() {
			// Example: starting at 120, the ticks show 119, 118 and so on down to 1 at one-second
			// intervals; the tick that brings the count to 0 calls resetCountdown instead of
			// rescheduling.
			countdownSeconds--;
			if (countdownSeconds > 0) {
				tvCode.setText("剩余" + countdownSeconds + "秒");
				tvCode.postDelayed(countdownTask, 1000l);
			} else {
				resetCountdown();
			}
		}

	}

    private void submitPasswordReset(String data){
        stopBaseTask();
        InterfaceService apiService = AgentClient.createService(InterfaceService.class);
        RespSubscriber subscriber = new RespSubscriber(this,true) {
            @Override
            public void onError(String msg, Object result) {
                showErrorToast(msg,(String)result);
            }

            @Override
            public void onSuccess(Object result) {
                showSuccessAndFinish((String)result);
            }

            public void showSuccessAndFinish(String result){
                UIUtil.showToast(ForgotPasswordActivity.this,result,true);
                Intent i = new Intent();
                // Result code 1 with an empty Intent tells the calling activity that the reset
                // succeeded before this screen finishes.
                setResult(1,i);
                ForgotPasswordActivity.this.finish();
            }

            public void showErrorToast(String msg,String result){
                UIUtil.showToast(ForgotPasswordActivity.this, result, true);
            }
        };
        apiService.resetPassword(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private List<BaseTask> baseTasks = new ArrayList<>();
}
