package com.uh.rdsp.home.help;

import android.os.Bundle;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HelpResult$HelpListBean;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the notices of one category, twenty to a page.
 */
public class DoctorhelpListActivity extends BaseActivity implements KJListView$KJListViewListener{

	static final String TAG = DoctorhelpListActivity.class.getSimpleName();

	KJListView listView;
	HelpAdapter1 adapter;
	SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	List<HelpResult$HelpListBean> helpList;
	int pageNo=1;
	// 1: more pages to load, -1: last page reached
	int loadState=0;
	private int pageSize=20;
	private DoctorHelpBean doctorHelp;
	private TextView titleView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctor_guide_list);
	}


	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}
	
	@Override
	public void init(Bundle savedInstanceState) {
		
		// Needs the "guide" extra; without it doctorHelp is null and init throws on getName.
		doctorHelp=(DoctorHelpBean) getIntent().getSerializableExtra("guide");
		
		
		listView = (KJListView) findViewById(R.id.nav_list);
		
		titleView=(TextView) findViewById(R.id.titleTextView);
		helpList = new ArrayList<HelpResult$HelpListBean>();
		adapter = new HelpAdapter1(activity, helpList);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(dateFormat.format(new Date()));
		// startRefresh comes before the title is set, so the first request already runs with
		// doctorHelp.
		listView.startRefresh();
		
		// A name over 15 characters keeps its first 14, for example 20 characters become 14 plus
		// "...".
		if(doctorHelp.getName().length() > 15) {
			titleView.setText(doctorHelp.getName().substring(0, 14) + "...");
		}else {
			titleView.setText(doctorHelp.getName());
		}
	}

	@Override
	public void setListener() {
		// Item clicks are set in setListener here, unlike the category screen, which sets them in
		// init.
		listView.setOnItemClickListener(new DoctorhelpListActivity$1(this));
	}

	

	
	private void loadData(){
		if (isNetConnectedWithHint()){
			stop();
			
			// The body is built twice, once to log and once to send; both use the same page and
			// id.
			DebugLog.debug(TAG, JSONObjectUtil.VisitFormBody2(pageNo, pageSize,doctorHelp.getId()));
			absBaseTask = new DoctorhelpListActivity$2(this, activity, JSONObjectUtil.VisitFormBody2(pageNo, pageSize,doctorHelp.getId())
					, "https://service.example/Agent_User/app/treatmentNotice/querypage");
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
		}
	}
	@Override
	public void onRefresh() {
		pageNo = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// As on the category screen, the page number is raised only when a request goes out.
		if (isNetConnectedWithHint()) {
			pageNo++;
			loadData();
		} else {
			listView.stopRefreshData(loadState);
		}
	}
	
}
