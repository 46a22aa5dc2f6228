/*
 * Shows a paged list of help categories and opens a category's notice list when a row is tapped.
 * The list's refresh callback resets pageNo to 1 and its load-more callback raises it. Both then
 * call loadData, which builds a page request and runs a CategoryPageTask. The task reads the
 * shared pageNo to decide whether to replace or append to doctorHelpList, which the adapter also
 * holds. It also sets loadState, which is handed to the list when the task finishes.
 */
package com.uh.rdsp.home.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.bean.homebean.DoctorHelpResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DoctorHelpActivity extends BaseActivity implements KJListView$KJListViewListener{

	 KJListView listView;
	 DoctorHelpAdapter adapter;
	 SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	 
	 /**
	  * The same list object is given to the adapter in init, so the task's clear and addAll change
	  * what the adapter shows.
	  */
	 List<DoctorHelpBean> doctorHelpList=new ArrayList<DoctorHelpBean>();
	 /**
	  * One-based page number sent in each request; CategoryPageTask reads it again when the
	  * response arrives.
	  */
	 int pageNo=1;
	 // 1: more pages to load, -1: last page reached
	 int loadState=0;
	 
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctor_help);
	}

	
	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}
	
	@Override
	public void init(Bundle savedInstanceState) {
		setTitle(getString(R.string.doctor_doctor_help));
		
		listView=(KJListView) findViewById(R.id.doctor_help_list);
		adapter=new DoctorHelpAdapter(doctorHelpList, activity);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		
		listView.setRefreshTime(dateFormat.format(new Date()));
		listView.startRefresh();
		
		listView.setOnItemClickListener(new CategoryClickListener(this));
		
	}

	@Override
	public void setListener() {
		
	}

	
	private void loadData(){
		if (isNetConnectedWithHint()){
			stop();
			// The body carries the current pageNo and the shared page-size constant.
			String body = JSONObjectUtil.VisitFormBody(pageNo, MyConst.PAGESIZE);
			absBaseTask = new CategoryPageTask(this, activity, body, 
					"https://service.example/Agent_User/app/treatmenttype/queryPage");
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
		// The page number is raised only when a request goes out.
		if (isNetConnectedWithHint()) {
			pageNo++;
			loadData();
		} else {
			// With no connection pageNo stays put, and the pending load-more is stopped with the
			// last known loadState.
			listView.stopRefreshData(loadState);
		}
	}
	
	static final class CategoryClickListener implements AdapterView.OnItemClickListener {
		final DoctorHelpActivity activity;
		CategoryClickListener(DoctorHelpActivity doctorHelpActivity) {
			activity = doctorHelpActivity;
		}

				@Override
				public final void onItemClick(AdapterView<?> adapterview, View view,
						int i, long l) {
					Intent intent = new Intent(activity,DoctorhelpListActivity.class);
					Bundle bundle=new Bundle();
					// list positions are offset by one against the data
					bundle.putSerializable("guide", (Serializable) activity.doctorHelpList.get(i-1));
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
	}

	/**
	 * Handles one page of categories; a code other than "1" shows the server message as a toast
	 * and steps a load-more page back, so it is asked for again.
	 */
	static final class CategoryPageTask extends AbsBaseTask {
		final DoctorHelpActivity activity;
		@Override
		protected void onResponse(String result) throws Exception {
			
			try{
				DoctorHelpResultBean doctorHelpResultBean=new Gson().fromJson(result, DoctorHelpResultBean.class);
				// Only code "1" counts as success; a null code throws and ends up in the catch
				// below.
				if(doctorHelpResultBean.getCode().equals("1")){
					// Page 1 replaces the list (refresh), and later pages append to it.
					if(activity.pageNo==1){
						activity.doctorHelpList.clear();
					}
					activity.doctorHelpList.addAll(doctorHelpResultBean.getResult().getResult());
					// setList gets the same list back here, so the explicit notifyDataSetChanged
					// is what redraws the rows; DoctorHelpAdapter.setList does not notify.
					activity.adapter.setList(activity.doctorHelpList);
					activity.adapter.notifyDataSetChanged();
					// Uses the server's page counters: currentPageNo 2 of totalPageCount 3 gives
					// 1, and 3 of 3 gives -1.
					if(doctorHelpResultBean.getResult().getCurrentPageNo() < doctorHelpResultBean.getResult().getTotalPageCount()) {
						activity.loadState = 1;
					}else{
						activity.loadState=-1;
					}
					
				}else{
					
					UIUtil.showToast(activity.appContext, doctorHelpResultBean.getMsg());
					// Example: a failed load-more of page 3 drops pageNo back to 2, so the next
					// load-more asks for 3 again; a refresh stays at 1.
					if (activity.pageNo > 1) {
						activity.pageNo--;
					}
				}
			}catch(Exception e){
				// Parse errors and null fields are only printed, so the list and loadState stay as
				// they were.
				e.printStackTrace();
			}
		}
		
		@Override
		protected void doOnFinallyBlock() {
			// Stamps the refresh time, then passes loadState to the list, whether the response
			// succeeded or not.
			activity.listView.setRefreshTime(activity.dateFormat.format(new Date()));
			activity.listView.stopRefreshData(activity.loadState);
		}
		CategoryPageTask(DoctorHelpActivity doctorHelpActivity, Context context, String requestBody, String requestUrl) {
			super(context, requestBody, requestUrl, true);
			activity = doctorHelpActivity;
		}
	}
}
