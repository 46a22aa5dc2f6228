/*
 * Lets a user reset a password using a phone number, an SMS code and a new password entered twice.
 * smsCodeClick checks the phone number and requests a code. On success it disables the code button
 * and posts countdownTask onto it. The static accessors give that runnable access to the private
 * countdown and to the button reset. submitClick validates every field in order and posts the
 * reset request, finishing with result code 1 on success. onDestroy removes any pending countdown
 * and stops the code-request tasks.
 */
package com.uh.rdsp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountdownRunnable;

/**
 * 功能介绍：忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity {
	private static final String logTag = ForgotPasswordActivity.class
			.getSimpleName();
	@Bind(R.id.register_userinterfude)
	EditText etPhone;
	@Bind(R.id.register_password)
	EditText etPasw;
	@Bind(R.id.register_password2)
	EditText etRepasw;
	@Bind(R.id.yanzhimaedit)
	EditText etCode;
	@Bind(R.id.yanzhimabutton)
	public TextView tvCode;
	@Bind(R.id.sure_btn_id)
	Button btn;
	/**
	 * Remaining countdown shared with countdownTask through the static accessors; resetCodeButton
	 * puts it back to 120.
	 */
	private int countdown = 120;
	/**
	 * Runnable posted onto tvCode once a code is sent; it receives this activity so it can reach
	 * the static accessors below.
	 */
	private CountdownRunnable countdownTask = new CountdownRunnable(this, (byte) 0);
	/**
	 * Code-request tasks from smsCodeClick; they are stopped before each new request and again in
	 * onDestroy.
	 */
	private List<BaseTask> tasks= new ArrayList<BaseTask>();

	// 以下静态方法供倒计时任务访问
	public static CountdownRunnable getCountdownTask(ForgotPasswordActivity self) {
		return self.countdownTask;
	}

	public static void resetCodeButton(ForgotPasswordActivity self) {
		// A queued countdown tick is removed first so it cannot run after the button has been
		// restored.
		self.tvCode.removeCallbacks(self.countdownTask);
		self.tvCode.setEnabled(true);
		self.tvCode.setText("重新获取");
		self.tvCode.setTextColor(self.getResources().getColor(R.color.green));
		self.tvCode.setBackgroundDrawable(self.getResources().getDrawable(
				R.drawable.button_green_kuang1));
		// Restoring 120 here means the next successful request starts a fresh countdown.
		self.countdown = 120;
	}

	public static int decrementCountdown(ForgotPasswordActivity self) {
		// Post-decrement returns the old value: with countdown at 120 the caller gets 120 and the
		// field becomes 119.
		return self.countdown--;
	}

	public static int getCountdown(ForgotPasswordActivity self) {
		return self.countdown;
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.forgetpasword);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}
	
	@Override
	public void init(Bundle savedInstanceState) {

	}
	
    @Override
	protected void onDestroy() {
		// Removing the callback keeps the runnable from touching the button after the activity is
		// gone.
		tvCode.removeCallbacks(countdownTask);
		stopBaseTask(tasks);
		super.onDestroy();
	}

	/**
     * 确定按钮
     */
    public void submitClick(View v) {
        // Checks run in order and stop at the first failure with a toast: phone empty, phone
        // format, code empty, then password and confirmation.
        String username = etPhone.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_phone_number_null), true);
            return;
        }
        if (!IDUtil.isMobileNO(username)) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_phone_number_error), true);
            return;
        }
        if(TextUtils.isEmpty(etCode.getText().toString())) {
            UIUtil.showToast(activity, "请输入验证码", true);
            return;
        }
        String psw = etPasw.getText().toString();
        String repsw = etRepasw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_password_null), true);
            return;
        }
        // Allowed length is 6 to 14 inclusive: 5 or 15 characters is rejected, while 6 and 14
        // pass.
        if(psw.length()<6 || psw.length() >14) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_password_error), true);
            return;
        }
        if (TextUtils.isEmpty(repsw)) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_password_null), true);
            return;
        }
        // The confirmation gets the same empty and length checks first, so a short repeat shows
        // the length error rather than the mismatch message.
        if(repsw.length()<6 || repsw.length()>14) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_password_error), true);
            return;
        }

        if (!repsw.equals(psw)) {
            UIUtil.showToast(activity, getString(R.string.repasw_error), true);
            return;
        }
        // The network check comes only after all local checks, so input errors are reported even
        // offline.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String json = JSONObjectUtil.forgetPaswfromJson(username, psw,etCode.getText().toString());
        // stopBaseTask() is called before absBaseTask is given the new request.
        stopBaseTask();
        absBaseTask = new AbsBaseTask(this, json,
				"https://booking.example/Agent_User/app/harsUserinfo/resetPassword", true) {
            
            @Override
            protected final void onResponse(String json) throws Exception {
                // The reply is parsed as FailBody whatever its code, so its result text is shown
                // on both success and failure.
                FailBody fail = new Gson().fromJson(json, FailBody.class);
                UIUtil.showToast(ForgotPasswordActivity.this, fail.getResult(), true);
                // Only code "1" finishes with result code 1; LoginActivity clears its password
                // field for request code 1 whatever the result.
                if ("1".equals(new JSONObject(json).getString("code"))) {
                    Intent intent = new Intent();
                    setResult(1, intent);
                    finish();
                }
            }
        };
        absBaseTask.executeAndAddTaskList(true, true, absTaskList);
    }

    /**
     * 发送验证码
     */
    public void smsCodeClick(View view) {
        // Only the phone number is validated before a code is requested; the code and password
        // fields are not needed yet.
        String username = etPhone.getText().toString();
        if (TextUtils.isEmpty(username)) {
            UIUtil.showToast(activity, getResources().getString(R.string.error_phone_number_null), true);
            return;
        }
        if(!IDUtil.isMobileNO(username)){
            UIUtil.showToast(activity, getResources().getString(R.string.error_phone_number_error), true);
            return;
        }
        if (!isNetConnectedWithHint()) {
            return;
        }
        String json = JSONObjectUtil.RegistFromBodyJson(etPhone.getText().toString(),"0");
        // Earlier code requests in tasks are stopped before this one is added to the same list.
        stopBaseTask(tasks);
        new AbsBaseTask(this, json, "https://booking.example/Agent_User/phone/sendValiCode", true) {
            @Override
            protected final void onResponse(String json) throws Exception {
                // On success the button is disabled and restyled before the countdown runnable is
                // posted on tvCode, so its first run happens on the UI thread.
                if ("1".equals(new JSONObject(json).getString("code"))) {
                    tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.yanzhima_bg_selector_f));
                    tvCode.setEnabled(false);
                    tvCode.setTextColor(getResources().getColor(R.color.white));
                    tvCode.post(getCountdownTask(ForgotPasswordActivity.this));
                    UIUtil.showToast(activity, "验证码发送成功，请及时查看！", true);
                } else {
                    // On any other code the button is restored, which also resets countdown to
                    // 120, and the server's result text is shown.
                    resetCodeButton(ForgotPasswordActivity.this);
                    FailBody fail = new Gson().fromJson(json, FailBody.class);
                    UIUtil.showToast(ForgotPasswordActivity.this, fail.getResult(), true);
                }

            }
        }.executeAndAddTaskList(true, true, tasks);
	}

}
