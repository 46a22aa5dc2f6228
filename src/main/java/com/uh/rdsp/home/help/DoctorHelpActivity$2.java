package com.uh.rdsp.home.help;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.homebean.DoctorHelpResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.UIUtil;

import java.util.Date;

/**
 * Handles one page of categories; a code other than "1" shows the server message as a toast.
 */
final class DoctorHelpActivity$2 extends AbsBaseTask {
	final DoctorHelpActivity activity;
	@Override
	protected void onResponse(String result) throws Exception {
		
		try{
			DoctorHelpResultBean doctorHelpResultBean=new Gson().fromJson(result, DoctorHelpResultBean.class);
			if(doctorHelpResultBean.getCode().equals("1")){
				// Page 1 replaces the list, so a pull to refresh drops the pages loaded before.
				if(activity.pageNo==1){
					activity.doctorHelpList.clear();
				}
				activity.doctorHelpList.addAll(doctorHelpResultBean.getResult().getResult());
				activity.adapter.setList(activity.doctorHelpList);
				activity.adapter.notifyDataSetChanged();
				// When the current page is below the total, loading more stays possible; otherwise
				// loadState -1 ends paging.
				if(doctorHelpResultBean.getResult().getCurrentPageNo() < doctorHelpResultBean.getResult().getTotalPageCount()) {
					activity.loadState = 1;
				}else{
					activity.loadState=-1;
				}
				
			}else{
				
				UIUtil.showToast(activity.appContext, doctorHelpResultBean.getMsg());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void doOnFinallyBlock() {
		activity.listView.setRefreshTime(activity.dateFormat.format(new Date()));
		activity.listView.stopRefreshData(activity.loadState);
	}
	DoctorHelpActivity$2(DoctorHelpActivity activity2, Context context, String s, String s1) {
		super(context, s, s1, true);
		activity = activity2;
	}
}
