/*
 * Shows the paged notices of one help category, passed in the intent under "guide", and opens a
 * notice's detail screen on tap. Refresh resets pageNo to 1 and load-more raises it. loadData
 * sends pageNo, a fixed page size of 20 and the category id, and a NoticePageTask fills helpList,
 * which the adapter shares. The task sets loadState from the server's total page count and the
 * local pageNo.
 */
package com.uh.rdsp.home.help;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.HelpResult;
import com.uh.rdsp.bean.HelpResult$HelpListBean;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorhelpListActivity extends BaseActivity implements KJListView$KJListViewListener{

	static final String TAG = DoctorhelpListActivity.class.getSimpleName();

	KJListView listView;
	HelpAdapter1 adapter;
	SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	/**
	 * Created in init and handed to the adapter, so the task's clear and addAll change the rows
	 * directly.
	 */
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
		
		// No null check follows; the caller in DoctorHelpActivity puts a Serializable
		// DoctorHelpBean under this key.
		doctorHelp=(DoctorHelpBean) getIntent().getSerializableExtra("guide");
		
		
		listView = (KJListView) findViewById(R.id.nav_list);
		
		titleView=(TextView) findViewById(R.id.titleTextView);
		helpList = new ArrayList<HelpResult$HelpListBean>();
		adapter = new HelpAdapter1(activity, helpList);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(dateFormat.format(new Date()));
		listView.startRefresh();
		
		// Names over 15 characters are cut to their first 14 plus "...": a 20-character name shows
		// as 17 characters, while a name of exactly 15 characters shows in full.
		if(doctorHelp.getName().length() > 15) {
			titleView.setText(doctorHelp.getName().substring(0, 14) + "...");
		}else {
			titleView.setText(doctorHelp.getName());
		}
	}

	@Override
	public void setListener() {
		// The item listener is attached here rather than in init, unlike on the category screen.
		listView.setOnItemClickListener(new NoticeClickListener(this));
	}

	

	
	private void loadData(){
		if (isNetConnectedWithHint()){
			stop();
			
			// The body is built twice, once for the debug log and once for the request; both use
			// the same pageNo, pageSize and category id.
			DebugLog.debug(TAG, JSONObjectUtil.VisitFormBody2(pageNo, pageSize,doctorHelp.getId()));
			absBaseTask = new NoticePageTask(this, activity, JSONObjectUtil.VisitFormBody2(pageNo, pageSize,doctorHelp.getId())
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
	
	static final class NoticeClickListener implements AdapterView.OnItemClickListener {
		final DoctorhelpListActivity activity;
		NoticeClickListener(DoctorhelpListActivity listActivity) {
			activity = listActivity;
		}
		

				@Override
				public final void onItemClick(AdapterView<?> adapterview, View view,
						int i, long l) {
					Bundle bundle = new Bundle();
					// list positions are offset by one against the data
					bundle.putSerializable("HelpListBean", (Serializable) activity.helpList.get(i-1));
					activity.startActivityWithBundle(HelpDetailActivity.class, bundle);
				}
	}

	static final class NoticePageTask extends AbsBaseTask {
		final DoctorhelpListActivity activity;
		@Override
		protected void onResponse(String result) throws Exception {
			// Only "code" is read at first; a response that is not a JSON object throws here, and
			// nothing in this method catches it.
			String code=((JSONObject) new JSONTokener(result).nextValue()).getString("code");
			DebugLog.debug(DoctorhelpListActivity.TAG, code);
			if(code.equals("1")){
				if(activity.pageNo == 1) {
					activity.helpList.clear();
				}
				Gson gson = new Gson();
				HelpResult helpResult = gson.fromJson(result, HelpResult.class);
				activity.helpList.addAll(helpResult.getResult().getResult());
				// HelpAdapter1.setList notifies the ListView itself, so no separate notify call is
				// needed.
				activity.adapter.setList(activity.helpList);
				int totalPage= helpResult.getResult().getTotalPageCount();
				// Compares the local pageNo with the server total: page 2 of 3 gives 1, and page 3
				// of 3 gives -1; a total of 0 on page 1 also gives -1.
				if(activity.pageNo < totalPage) {
					activity.loadState = 1;
				}else{
					activity.loadState=-1;
				}					
		
				
			}else if(code.equals("0")){
				Gson gson=new Gson();
				FailBody hreFailBody = gson.fromJson(result, FailBody.class);
				UtilToast.showToast(activity.appContext, hreFailBody.getResult());
			}
		}
		
		@Override
		protected void doOnFinallyBlock() {
			// Same completion step as the category task: a new refresh time, then loadState is
			// passed to the list.
			activity.listView.setRefreshTime(activity.dateFormat.format(new Date()));
			activity.listView.stopRefreshData(activity.loadState);
		}
		NoticePageTask(DoctorhelpListActivity listActivity, Context context, String requestBody, String requestUrl) {
			super(context, requestBody, requestUrl, true);
			activity = listActivity;
		}
	}
}
