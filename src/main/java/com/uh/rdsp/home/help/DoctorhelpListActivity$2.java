package com.uh.rdsp.home.help;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.HelpResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.UtilToast;

import java.util.Date;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads "code" first and parses the full body only once it is known.
 */
final class DoctorhelpListActivity$2 extends AbsBaseTask {
	final DoctorhelpListActivity activity;
	@Override
	protected void onResponse(String result) throws Exception {
		// A body that is not a JSON object makes this cast throw before anything changes.
		String code=((JSONObject) new JSONTokener(result).nextValue()).getString("code");
		DebugLog.debug(DoctorhelpListActivity.TAG, code);
		if(code.equals("1")){
			if(activity.pageNo == 1) {
				activity.helpList.clear();
			}
			Gson gson = new Gson();
			HelpResult helpResult = gson.fromJson(result, HelpResult.class);
			activity.helpList.addAll(helpResult.getResult().getResult());
			activity.adapter.setList(activity.helpList);
			// Paging compares the local pageNo with the total, not the page number the server
			// returned.
			int totalPage= helpResult.getResult().getTotalPageCount();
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
		activity.listView.setRefreshTime(activity.dateFormat.format(new Date()));
		activity.listView.stopRefreshData(activity.loadState);
	}
	DoctorhelpListActivity$2(DoctorhelpListActivity activity2, Context context, String s, String s1) {
		super(context, s, s1, true);
		activity = activity2;
	}
}
