/*
 * Settings screen. init binds views and restores the message toggle from the "ringtone"
 * preference, which defaults to true. setListener saves each toggle change to that preference and
 * to the "ispush" key. It also finishes the screen on back and clears application data behind a
 * progress dialog, which a worker thread dismisses after about three seconds by posting message
 * 100 to handler. load posts a push form with the stored userid to MyUrl.PUSH, and analze decodes
 * the reply and toasts its message.
 */
package com.uh.rdsp.mycenter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.ActivityManeger;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.DataCleanManager;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SystemsettingActivity extends BaseActivity{
	private final String TAG="SystemsettingActivity";
	private ActivityManeger maneger;
	private RelativeLayout imageView_back;
	private RelativeLayout yuyuedan_main;
	/**
	 * Opened over the "loginUserSharedPref" file and read by load for userid; it is a different
	 * object from mSharedPrefUtil, which setListener writes "ispush" to.
	 */
	public SharedPrefUtil sharedPrefUtil;
	private ProgressDialog pd;//自定义的ProgressDialog

	@Override
	protected void setContentView() {
		setContentView(R.layout.systemseting);
		// Registers this screen with the ActivityManeger instance as soon as its layout is set.
		maneger = ActivityManeger.getIndece();
		maneger.setActivity(SystemsettingActivity.this);
	}
	private ToggleButton mTogreceivemessages;
	private ToggleButton mTogrevicepicture;
	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(this.activity,
				"loginUserSharedPref");// 保存的文件名，方便获取相应的数据
		imageView_back = (RelativeLayout) findViewById(R.id.yuyuedan_back);
		yuyuedan_main = (RelativeLayout) findViewById(R.id.yuyuedan_main);
		mTogreceivemessages=(ToggleButton) findViewById(R.id.switchButton);
		
		// setListener uses this toggle, so it needs init to have run first. Because the listener
		// is not attached yet, this setChecked does not write the preference back.
		mTogreceivemessages.setChecked(PreferenceUtils.getPrefBoolean(this,"ringtone", true));
	}

	@Override
	public void setListener() {
		mTogreceivemessages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				DebugLog.debug(TAG, ""+isChecked);
				// Each change writes the same value to two stores: the "ringtone" flag read in
				// init, and the "ispush" key, which commit then persists.
				PreferenceUtils.setPrefBoolean(SystemsettingActivity.this, "ringtone", isChecked);
				mSharedPrefUtil.putBoolean("ispush", isChecked);
				mSharedPrefUtil.commit();
			}
		});
		imageView_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout cleanCushion = (LinearLayout) findViewById(R.id.cleanCushion);
		cleanCushion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UIUtil.showProgressDialog(activity, "正在加载...");
				// The three-second wait below starts only after cleanApplicationData has returned.
				DataCleanManager.cleanApplicationData(getApplicationContext());
				new Thread(){//延时后通知主线程关闭进度框
					public void run(){
						try{
							// The finally block sends message 100 even if the sleep is
							// interrupted, so the dialog is always dismissed.
							sleep(3000);
						}catch(InterruptedException e) {
							e.printStackTrace();
						}finally {
							Message msgMessage = new Message();
							msgMessage.what = 100;
							handler.sendMessage(msgMessage);
						}
					}
				}.start();
			}
		});
	}
	/**
	 * Created while the activity is being constructed, so its messages are handled on that thread,
	 * where the dialog can be cancelled.
	 */
	Handler handler = new Handler() {//自定义消息队列
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 100 is the code the cleaning thread sends; other codes do nothing.
			case 100:
				UIUtil.cancelProgressDialog();
				break;

			default:
				break;
			}
		}

	};

	/**
	 * ifgetmsg goes into the push form body with the saved userid, which is null if none was
	 * saved. The body is built twice, once for the log and once for the request. With no network
	 * only a toast appears and no request is sent.
	 */
	private void load(int ifgetmsg){
		try {
			DebugLog.debug(TAG,JSONObjectUtil.getJSONObjectUtil(activity).pushFormBody( sharedPrefUtil.getString("userid", null),ifgetmsg).toString() );
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources().getString(
						R.string.netiswrong));

			}else {
				// onPostExecute runs the parent handling and then analze. Any parse error is
				// caught and printed, so a malformed reply shows no toast.
				baseTask = new BaseTask(activity, JSONObjectUtil.getJSONObjectUtil(activity).pushFormBody( sharedPrefUtil.getString("userid", null),ifgetmsg), MyUrl.PUSH) {

					@Override
					protected void onPostExecute(String result) {
						try {
							super.onPostExecute(result);
							analze(result);
						} catch (Exception e) {
							e.printStackTrace();
						}

							}
					};
					baseTask.execute();
				}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private BaseTask baseTask;
	/**
	 * Expects a JSON object whose body and head are base64 strings. The body must decode as UTF-8
	 * to JSON that contains code, or getString throws before the toast. The decoded body is then
	 * mapped to FailBody, and its msg is shown whatever the code is.
	 */
	private void analze(String result) throws Exception{
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String	body = person.getString("body");
		String	head= person.getString("head");
		DebugLog.debug(TAG,new String(Base64.decode(body),"UTF-8"));
		DebugLog.debug(TAG,new String(Base64.decode(head),"UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),"UTF-8"));
		JSONObject bodyJson = (JSONObject) jsonBody.nextValue();
		String code=bodyJson.getString("code");
		
		DebugLog.debug(TAG,code);
		Gson gson=new Gson();
		FailBody failBody=gson.fromJson(new String(Base64.decode(body),"UTF-8"), FailBody.class);
		UIUtil.showToast(activity, failBody.getMsg());
	}
	
	
	private void setVoice(){
		
	}

}
