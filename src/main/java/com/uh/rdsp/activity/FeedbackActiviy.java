/*
 * Sends user feedback. The submit button runs feedBack, which checks for a network connection and
 * non-empty text. It then builds a request from the user id, user name and typed text and hands it
 * to post. post runs a BaseTask against the feedback address and Base64-decodes the reply. It
 * compares the body's code with the success constant and toasts either the success string or the
 * server's failure message. The back area closes the screen, and StatService hears of each resume
 * and pause.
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

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 描述：意见反馈
 */
public class FeedbackActiviy extends BaseActivity {
	private String TAG= "FeedbackActiviy";
	private EditText opinionEt;
	private Button feedBtn;
	private RelativeLayout backRl;
		
	/**
	 * Opened on the "loginUserSharedPref" file in init. The stored "userid" and "username" go into
	 * each feedback request.
	 */
	public SharedPrefUtil sharedPrefUtil;
		
	/**
	 * One listener serves both clickable views and dispatches on view id. setListener attaches it
	 * after init has looked the views up.
	 */
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.feedback_back:
				finish();
				break;
			case R.id.feedback_btn:
				feedBack();//意见反馈
				break;
			default:
				break;
			}
		}
	};
		
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_feedback);
		((MyApplication)this.getApplication()).activityList.add(this);
	}
	
	@Override
	public void init(Bundle savedInstanceState) {
		opinionEt = (EditText) findViewById(R.id.feedback_et);
		feedBtn = (Button) findViewById(R.id.feedback_btn);
		backRl = (RelativeLayout) findViewById(R.id.feedback_back);
		
		sharedPrefUtil=new SharedPrefUtil(this, "loginUserSharedPref");
		
	}
	
	@Override
	public void setListener() {
		feedBtn.setOnClickListener(onClickListener);
		
		backRl.setOnClickListener(onClickListener);
	}
	/**
	 * 功能：意见反馈功能
	 */
	private void post(String body) {
		// The body argument is the finished request text. Inside onPostExecute a local named body,
		// the reply's own "body" field, shadows it.
		BaseTask baseTask = new BaseTask(this, body, MyUrl.FEED_BACK) {
			
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				//使用google-gson库实现
				try {
					JSONTokener jsonParser=new JSONTokener(result);
					JSONObject person=(JSONObject) jsonParser.nextValue();
					String body=(String) person.getString("body");
					String head=(String) person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
									
					JSONTokener jsonBody=new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					String bodyCode=((JSONObject) jsonBody.nextValue()).getString("code");
					DebugLog.debug(TAG, bodyCode);

					// The FailBody parse has to succeed before either toast appears; only the
					// success code counts as success.
					Gson gson=new Gson();
					FailBody body1=gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
					
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						UIUtil.showToast(FeedbackActiviy.this, R.string.feedback_submit_success);
						// The screen closes only on the success code; on a failure code or a parse
						// error it stays open so the text is kept.
						finish();
					} else {
						// On failure the toast shows the FailBody's result text as sent by the
						// server.
						UIUtil.showToast(FeedbackActiviy.this, body1.getResult());
					}
								
				} catch (Exception e) {
					// Errors are printed and logged only. No toast appears, and the screen stays
					// open.
					e.printStackTrace();
					DebugLog.debug(TAG, e.getMessage());
				}
			}
		};
		baseTask.execute();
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
	private void feedBack() {
		// The network check comes first, so without a connection the empty-text message never
		// appears.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {// 没网
			UIUtil.showToast(this, R.string.netiswrong);

		} else if (TextUtils.isEmpty(opinionEt.getText().toString())) {// 意见为空
			UIUtil.showToast(this, R.string.regist_opinion);
		}  else {
			try {
				// The user id and user name come from the login preferences under "userid" and
				// "username". The text is read again from the field at send time.
				post(
						JSONObjectUtil.jsonObjectUtil.FeedBackFormBodyJson(
								sharedPrefUtil.getString("userid", null), sharedPrefUtil.getString("username", null),
								opinionEt.getText().toString()));
			} catch (Exception e) {
				// An error while building the request is printed only. No request is sent and no
				// message is shown.
				e.printStackTrace();
			}
		}
	}

	
	
	

}
