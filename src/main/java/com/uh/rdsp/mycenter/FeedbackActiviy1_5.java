/*
 * Collects free-text feedback and posts it together with the stored user id and name. The submit
 * button runs feedBack, which checks the network and the text field, then builds the request body
 * and calls post. The task in post decodes the reply and either closes the screen with a success
 * toast or shows the server's message. The back row simply finishes the activity.
 */
package com.uh.rdsp.mycenter;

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
 * 意见反馈
 * 
 */
public class FeedbackActiviy1_5 extends BaseActivity {
	/** UI对象声明 **/
	// /输入框
	private EditText opinionEt;

	/** 提交 */
	private Button feedBtn;

	private RelativeLayout backRl;

	public SharedPrefUtil sharedPrefUtil;
	private String TAG = "FeedbackActiviy";

	// 点击监听
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.feedback_back:
				finish();
				break;
			case R.id.feedback_btn:
				// 点击提交按钮
				feedBack();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_feedback);
		((MyApplication) getApplication()).activityList.add(this);

	}

	/***
	 * post
	 * */
	private void post(String body) {

		// The success toast and finish() run only if the reply parses with "body", "head" and the
		// success code. A failure code shows the server's text; any exception is logged. Both leave
		// the screen open so the text is kept.
		BaseTask baseTask = new BaseTask(this, body, MyUrl.FEED_BACK) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {

					JSONTokener jsonParser = new JSONTokener(result);
					// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					// 输出结果
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject bodyjson = (JSONObject) jsonBody.nextValue();
					String bodyCode = bodyjson.getString("code");
					DebugLog.debug(TAG, bodyCode);

					Gson gson = new Gson();

					// The body is parsed as FailBody on every reply, but its result text is read
					// only when the code is not success.
					FailBody body2 = gson.fromJson(new String(Base64.decode(
							body), "UTF-8"), FailBody.class);

					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						UIUtil.showToast(FeedbackActiviy1_5.this,
								R.string.feedback_submit_success);
						finish();
					} else {
						// Every code other than success ends up here, not only the failure
						// constant.
						UIUtil.showToast(FeedbackActiviy1_5.this, body2.getResult());
					}
				} catch (Exception e) {
					e.printStackTrace();
					DebugLog.debug(TAG, e.getMessage());

				}

			}
		};
		baseTask.execute();
	}

	

	/** 初始化函数* */
	public void init(Bundle saveInstanceState) {
		opinionEt = (EditText) findViewById(R.id.feedback_et);
		feedBtn = (Button) findViewById(R.id.feedback_btn);
		backRl = (RelativeLayout) findViewById(R.id.feedback_back);
		// The user id and name for the request are read from the "loginUserSharedPref" store.
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
	}

	/** 设置控件某些事件的监听* */
	public void setListener() {
		feedBtn.setOnClickListener(onClickListener);
		backRl.setOnClickListener(onClickListener);

	}

	// 百度统计
	@Override
	public void onResume() {
		super.onResume();
		// Stats sessions open here and close in onPause.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/***
	 * 提交反馈
	 */
	private void feedBack() {
		// When offline, submission stops at a toast before the text is checked.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
			return;
		}
		// TextUtils.isEmpty rejects only null or zero-length text, so text made only of spaces is
		// still sent.
		if (TextUtils.isEmpty(opinionEt.getText().toString())) {
			UIUtil.showToast(this, R.string.regist_opinion);
			return;
		}

		try {
			// The body is built through the static JSONObjectUtil.jsonObjectUtil from userid,
			// username (null if never stored) and the raw text; if building throws, the exception
			// is printed and nothing is sent.
			post(JSONObjectUtil.jsonObjectUtil.FeedBackFormBodyJson(sharedPrefUtil.getString("userid", null),sharedPrefUtil.getString("username", null), opinionEt.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
