/*
 * Shows a paged list of DoctorHelpBean rows fetched from MyUrl.DOCTOR_HELP and opens
 * DoctorhelpListActivity with the tapped row under "guide". The KJListView callbacks onRefresh and
 * onLoadMore both go through load, which starts a BaseTask whose onPostExecute hands the reply to
 * analze. The fields currpageno, list and listSize are shared across these calls: the next page to
 * ask for, the rows behind the adapter, and the row count passed to stopRefreshData.
 */
package com.uh.rdsp.date;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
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
import com.uh.rdsp.view.KJListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorHelpActivity extends BaseActivity implements
		KJListView.KJListViewListener {
	private final String TAG = "DoctorHelpActivity";
	/**
	 * Next page number to request; onRefresh sets it to 1 and each successful reply adds 1, so
	 * after pages 1 and 2 have loaded it is 3.
	 */
	private int currpageno = 1;
	private KJListView listView;
	private final List<DoctorHelpBean> list = new ArrayList<DoctorHelpBean>();
	public DoctorHelpAdapter mnDoctorHelpAdapter;
	/**
	 * Row count of the most recent reply, not of the whole list; it keeps its last value when a
	 * request fails.
	 */
	private int listSize = 0;
	public SharedPrefUtil sharedPrefUtil;
	@Override
	protected void setContentView() {
		// Registers this activity in the application's activityList, a list of the kind that exit
		// walks.
		setContentView(R.layout.activity_doctorhelp);
		((MyApplication) getApplication()).activityList
				.add(DoctorHelpActivity.this);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
		listView = (KJListView) findViewById(R.id.fragment_listview);
		mnDoctorHelpAdapter = new DoctorHelpAdapter(list, activity);
		listView.setAdapter(mnDoctorHelpAdapter);

		// 设置监听器
		listView.setKJListViewListener(this);
		// 设置能否加载更多
		listView.setPullLoadEnable(true);
		// Shown as the last refresh time, for example 14:05.
		listView.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		// 第一次加载数据
		listView.startRefresh();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position 0 is the list header
				if (position - 1 >= 0) {
					Intent intent = new Intent(DoctorHelpActivity.this,
							DoctorhelpListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("guide", list.get(position - 1));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

	}

	public void backup(View view) {
		finish();
	}

	@Override
	public void setListener() {

	}
	
	
	/*
	 * 加载指定页的数据
	 */
	private void load() {
		
		try {
			DebugLog.debug(TAG,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.VisitFormBody(MyConst.PAGESIZE,currpageno).toString());
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources().getString(R.string.netiswrong));
				// With no network, no request is made; the refresh ends with the previous reply's
				// row count and currpageno is unchanged.
				listView.stopRefreshData(listSize);
				
			} else {
				
					// Cancels and drops any earlier task, so baseTask only holds the request
					// started here.
					stop();
					baseTask = new BaseTask(
							activity,
							JSONObjectUtil.getJSONObjectUtil(activity)
									.VisitFormBody(currpageno, MyConst.PAGESIZE),
									MyUrl.DOCTOR_HELP) {
	
						@Override
						protected void onPreExecute() {
	
						}
	
						// Does not call super.onPostExecute; the list's refresh is ended here on
						// both success and failure.
						protected void onPostExecute(String result) {
							try {
								// 首先分析报文是否正确
								analze(result);
								listView.setRefreshTime(new SimpleDateFormat("HH:mm")
										.format(new Date()));
								listView.stopRefreshData(listSize);
								
							} catch (Exception e) {
								e.printStackTrace();
								listView.stopRefreshData(listSize);
							}
						};
	
					};
					baseTask.execute();
					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Throws if the reply lacks "body", "head" or "code", or if the body does not parse;
	 * onPostExecute catches it, and then the list keeps its rows and stopRefreshData is called
	 * with the previous page size.
	 */
	private void analze(String result) throws Exception {
		// 总报文返回解析
		JSONTokener jsonParser = new JSONTokener(result);
		// 此时还未读取任何json文本，直接读取就是一个jsonObject对象。
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		// body体解析
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject jsonObjectPerson = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectPerson.getString("code");
		DebugLog.debug(TAG, bodyCode);
		Gson gson = new Gson();
		DoctorHelpResultBean mDoctorHelpResultBean = gson.fromJson(new String(
				Base64.decode(body), "UTF-8"), DoctorHelpResultBean.class);
		DebugLog.debug(TAG,mDoctorHelpResultBean.getCode()+"");
		// Set before the code check, so a reply with a non-success code still updates listSize; a
		// missing result throws before any row changes.
		listSize = mDoctorHelpResultBean.getResult().getResult().size();
		if (mDoctorHelpResultBean.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
			// Page 1 replaces the rows, as after onRefresh; later pages append.
			if (currpageno == 1) {
				list.clear();
			}
			list.addAll(mDoctorHelpResultBean.getResult().getResult());
			mnDoctorHelpAdapter.setList(list);
			mnDoctorHelpAdapter.notifyDataSetChanged();
			// Advanced only on success, so a failed or rejected load-more asks for the same page
			// again.
			currpageno++;
		}
	}
	
	private BaseTask baseTask;
	/**
	 * Cancels the pending task and clears the reference; does nothing when baseTask is null.
	 */
	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}
	/**
	 * Finishes each non-null activity in mList; an exception is printed and the remaining
	 * activities are skipped.
	 */
	public void exit(List<Activity> mList) {
		try {
			for (Activity mActivity : mList) { // 遍历List执行退出应用程序的操作
				if (mActivity != null) {
					mActivity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
