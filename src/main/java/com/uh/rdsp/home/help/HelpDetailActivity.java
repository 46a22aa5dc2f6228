package com.uh.rdsp.home.help;

import android.os.Bundle;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HelpResult$HelpListBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.LJWebView;

/**
 * Shows one notice: its title and date from the extra, and its body loaded from the server.
 */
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
		
		// Without the "HelpListBean" extra the views stay empty and no request is sent.
		if(helpItem != null) {
			titleView.setText(helpItem.getTitle());
			// Shows the first ten characters of createdate; a shorter string makes substring
			// throw.
			dateView.setText(helpItem.getCreatedate().substring(0, 10));
			
			DebugLog.debug(TAG, JSONObjectUtil.VisitFormBody3(helpItem.getId()));
			// Any task still running is stopped before the detail request starts.
			stop();
			absBaseTask = new HelpDetailActivity$1(this, activity, JSONObjectUtil.VisitFormBody3(helpItem.getId())
					, "https://service.example/Agent_User/app/treatmentNotice/queryDetail");
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
			
		}
	}

}
