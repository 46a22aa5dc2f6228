/*
 * First registration step: collects a phone number, the password twice, an SMS code and agreement
 * consent. The send-code button asks the server for a code, and on success the button is disabled
 * and a countdown runnable is posted on it; on failure the button is reset. Submitting runs local
 * checks in a fixed order and, if all pass, hands phone, password and code in a Bundle to
 * RegistNextActivity. Static accessors expose the countdown counter, its runnable and the button
 * reset to other classes.
 */
package com.uh.rdsp.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

import unnamed.CountdownRunnable;

public class RegistActivity extends BaseActivity
{

	@Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPasw;
    @Bind(R.id.et_repassword)
    EditText etRepasw;
    @Bind(R.id.et_code)
    EditText etCode;
    /**
     * Public so that code outside this activity can change the button's state and text.
     */
    @Bind(R.id.bt_send)            
    public TextView tvCode;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.btn_option)
    TextView tvOption;

    /**
     * Counter that starts at 120 and is set back to 120 by resetSendCodeButton.
     */
    private int countdown = 120;
    /**
     * Runnable posted on tvCode after a code is sent; it is removed on reset and in onDestroy.
     */
    private CountdownRunnable countdownTask = new CountdownRunnable(this, (byte) 0);
    String password;
    String repeatPassword;

    public static CountdownRunnable getCountdownTask(RegistActivity activity) {
		return activity.countdownTask;
	}
    
    /**
     * Removes the pending runnable first so the countdown stops, then re-enables the button with
     * the retry text and green style and restores the counter to 120.
     */
    public static void resetSendCodeButton(RegistActivity activity) {
    	activity.tvCode.removeCallbacks(activity.countdownTask);
        activity.tvCode .setEnabled(true);
        activity.tvCode .setText("重新获取");
        activity.tvCode .setTextColor(activity.getResources().getColor(R.color.f_j_text_color));
        activity.tvCode .setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.main_btn_gradient_green));
        activity.countdown = 120;
	}
    
    /**
     * Returns the value before the decrement: with 120 stored, it returns 120 and leaves 119.
     */
    public static int tickCountdown(RegistActivity activity) {
    	return activity.countdown--;
		
	}
    
	public static int getCountdown(RegistActivity activity) {
		return activity.countdown;
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_regist);
	}

	@Override
	protected void onDestroy() {
		// Removes the runnable so it cannot run against this activity after it is destroyed.
		tvCode.removeCallbacks(countdownTask);
		super.onDestroy();
	}
	
	public void optionClick(View view)
	{
       Intent intent = new Intent(this,AgreementActivity.class);
       startActivity(intent);
	}
	public void smsCodeClick(View view)
	{
		String phone = etPhone.getText().toString();
    	// An empty number and a bad format are each reported by toast before the network is
    	// checked.
    	if(TextUtils.isEmpty(phone)){
    		UIUtil.showToast(activity, getResources().getString(R.string.please_enter_number) , true);
    	}else if(!IDUtil.isMobileNO(phone)){
    		UIUtil.showToast(activity, getResources().getString(R.string.number_format) , true);
    	}else {
    		if (!isNetConnectedWithHint()) {
				return;
			}
			String body = JSONObjectUtil.RegistFromBodyJson(etPhone.getText().toString(),"1");
			// Cancels the previous send-code request before a new one is stored and run.
			stopBaseTask();
			absBaseTask = new SendCodeTask(this, this, body,
					"https://api.booking.example/Agent_User/phone/sendValiCode");
			absTaskList.add(absBaseTask);
			
			absBaseTask.execute();

    	}

	}
	public void submitClick (View view)
	{
		String phone = etPhone.getText().toString();
    	if(TextUtils.isEmpty(etPhone.getText().toString())){
    		UIUtil.showToast(activity, getResources().getString(R.string.please_enter_number) , true); 
    	}else if(!IDUtil.isMobileNO(etPhone.getText().toString())){
    		UIUtil.showToast(activity, getResources().getString(R.string.number_format) , true); 
    	} else {

    			// Both passwords are stored in fields before the checks, so the equality test uses
    			// the same values that are passed on.
    			password = etPasw.getText().toString();
    			repeatPassword = etRepasw.getText().toString();

    			if(TextUtils.isEmpty(etPasw.getText().toString()))
    			{
            		UIUtil.showToast(activity, getResources().getString(R.string.please_enter_password) , true);
    			}else if(etPasw.getText().toString().length()<6||etPasw.getText().toString().length()>14) {
               	 	UIUtil.showToast(activity, getResources().getString(R.string.password_format_false) , true);
            	}else if(TextUtils.isEmpty(etRepasw.getText().toString()))
    			{
    				UIUtil.showToast(activity, getResources().getString(R.string.please_enter_password) , true);
    				
    			}else if((etRepasw.getText().toString().length()<6||etRepasw.getText().toString().length()>14)) {
               	 UIUtil.showToast(activity, getResources().getString(R.string.password_format_false) , true); 
            	}else if(!repeatPassword.equals(password))
            	{
            		UIUtil.showToast(RegistActivity.this, getResources().getString(R.string.password_not_the_same) , true);  
            		
            	}else if(TextUtils.isEmpty(etCode.getText().toString()))
            	{
            		UIUtil.showToast(RegistActivity.this, getResources().getString(R.string.check_code_not_null) , true);  
            	}else if(!checkbox.isChecked())
            	{
            		UIUtil.showToast(RegistActivity.this, "请仔细阅读注册协议并同意" , true);  
            	}else{
            		// The network check comes after every local check, so format errors are
            		// reported even when offline.
            		if (!isNetConnectedWithHint()) {
    					return;
    				}

            		// RegistNextActivity must read these same keys.
            		Bundle bundle = new Bundle();
            		bundle.putString("USER_PHONE", phone);
            		bundle.putString("USER_PASW", password);
            		bundle.putString("USER_CODE", etCode.getText().toString());
            		
            		startActivityWithBundle(RegistNextActivity.class, bundle);
            	}
    		}
	}
   
    public static final class SendCodeTask extends AbsBaseTask
    {
      final RegistActivity outerActivity;

      SendCodeTask(RegistActivity activity, Context context, String body, String url)
      {
        super(context, body, url, true);
        this.outerActivity = activity;
      }

      @Override
      protected final void onResponse(String result)
        throws Exception
      {
        // getString fails when the response has no "code" field. Code "1" disables the button,
        // posts the countdown runnable once and shows a toast; any other code resets the button
        // and shows the server's result text.
        String codeStr = new JSONObject(result).getString("code");
        if ("1".equals(codeStr))
        {
          this.outerActivity.tvCode.setBackgroundDrawable(this.outerActivity.getResources().getDrawable(2130837963));
          this.outerActivity.tvCode.setEnabled(false);
          this.outerActivity.tvCode.setTextColor(this.outerActivity.getResources().getColor(2131427477));
          // 开启倒计时
          this.outerActivity.tvCode.post(RegistActivity.getCountdownTask(this.outerActivity));
          UIUtil.showToast(this.outerActivity, "验证码已发送你手机上，请及时查看", true);
        }
        else
        {
          // 关闭倒计时，并重置按钮
          RegistActivity.resetSendCodeButton(this.outerActivity);
          FailBody failBody = new Gson().fromJson(result, FailBody.class);
          UIUtil.showToast(this.outerActivity, failBody.getResult(), true);
        }
      }
    }
}
