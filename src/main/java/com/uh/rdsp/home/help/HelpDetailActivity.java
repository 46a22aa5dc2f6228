/*
 * Shows one notice's title and date from the HelpListBean passed in the intent, then fetches the
 * notice's full content by id and loads it into the web view. init starts the request only when
 * the extra is present. HelpDetailTask writes the content into the activity's webView when the
 * response code is "1".
 */
package com.uh.rdsp.home.help;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HelpDetailResult;
import com.uh.rdsp.bean.HelpResult$HelpListBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.LJWebView;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HelpDetailActivity extends BaseActivity{	
	private HelpResult$HelpListBean helpItem;
	private TextView titleView , dateView;
	LJWebView webView;

	static final String TAG = HelpDetailActivity.class.getSimpleName();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctor_guide);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setTitle(getString(R.string.doctorhelp));
		helpItem=(HelpResult$HelpListBean) getIntent().getSerializableExtra("HelpListBean");
		webView=(LJWebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.titleTextView);
		dateView = (TextView) findViewById(R.id.timeTextView);
		
		// Without the extra, no request is sent and the views keep their layout defaults.
		if(helpItem != null) {
			titleView.setText(helpItem.getTitle());
			// Assumes createdate holds at least ten characters; only those are shown.
			dateView.setText(helpItem.getCreatedate().substring(0, 10));
			
			DebugLog.debug(TAG, JSONObjectUtil.VisitFormBody3(helpItem.getId()));
			stop();
			absBaseTask = new HelpDetailTask(this, activity, JSONObjectUtil.VisitFormBody3(helpItem.getId())
					, "https://service.example/Agent_User/app/treatmentNotice/queryDetail");
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
			
		}
	}

	static final class HelpDetailTask extends AbsBaseTask {
		final HelpDetailActivity activity;
		
		@Override
		protected void onResponse(String result) throws Exception {
			String code=((JSONObject) new JSONTokener(result).nextValue()).getString("code");
			DebugLog.debug(HelpDetailActivity.TAG, code);
			// Any other code, including "0", leaves the web view empty and shows no message.
			if (code.equals("1")) {
				Gson gson=new Gson();
				HelpDetailResult hreFailBody = gson.fromJson(result, HelpDetailResult.class);
				activity.webView.loadText(hreFailBody.getResult().getContent());
			}
			
		}
		HelpDetailTask(HelpDetailActivity detailActivity, Context context, String requestBody, String requestUrl) {
			// Passes false as the fourth argument, where both list tasks pass true.
			super(context, requestBody, requestUrl, false);
			activity = detailActivity;
		}
	}
}
