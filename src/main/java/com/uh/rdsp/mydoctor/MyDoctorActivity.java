/*
 * Shows the user's followed doctors in a pull-to-refresh, load-more list and opens a doctor's
 * detail screen on tap. onRefresh resets currpageno to 1 and onLoadMore keeps it. Both call
 * Loading, which first cancels any running task through stop, then posts a paged request with the
 * stored userid to MyUrl.GET_SAVE_DOCTOR. analze decodes the reply, replaces the list on page 1 or
 * appends to it on later pages, and moves the page counter forward only when rows arrive. The list
 * object is the same one MyDoctorAdapter holds.
 */
package com.uh.rdsp.mydoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.doctor.DoctoPage;
import com.uh.rdsp.doctor.DoctorDetaileActivity1_5;
import com.uh.rdsp.doctor.DoctorPageListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class MyDoctorActivity extends BaseActivity implements KJListView.KJListViewListener{
	private final String TAG = "MyDoctorActivity";
	private int currpageno = 1;
	private MyDoctorAdapter adapter;
	/**
	 * Same instance as the adapter's; it is cleared and appended in place, so the adapter sees the
	 * changes once it is notified.
	 */
	private final List<DoctorPageListBean> list = new ArrayList<DoctorPageListBean>();
	private KJListView listview;
	private String userId = "";
	private LinearLayout shuiyin;
	private final int listSize = 0;
	private BaseTask baseTask;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_mydoctor);
	}
	@Override
	public void init(Bundle savedInstanceState) {
		shuiyin = (LinearLayout) findViewById(R.id.shuiyin);
		// Read once here; every later page request sends this value.
		userId = mSharedPrefUtil.getString("userid", null);
		listview = (KJListView) findViewById(R.id.doctor_listview);
		adapter = new MyDoctorAdapter(list,activity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(
				new SimpleDateFormat("HH:mm").format(new Date()));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row positions are one ahead of list indexes and position 0 is ignored, e.g.
				// tapping position 3 opens list.get(2).
				if (position - 1 >= 0) {
					// 保存当前工作日期
					mSharedPrefUtil.putString("workdate",TimeUtil.getPeriodDate('8', 1).toString());
					mSharedPrefUtil.commit();
					// 给bean对象赋值
					Bundle bundle = new Bundle();
					bundle.putSerializable("DoctorDean", (Serializable) list.get(position-1));
					startActivityWithBundle(DoctorDetaileActivity1_5.class, bundle);
				}
			}

		});
	}
	@Override
	public void setListener() {
		
	}
	public void back(View view){
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Triggers the list view's refresh every time the screen comes back to the front.
		listview.startRefresh();
	}
	
	
	private void Loading(String id) {
		// Cancelling first keeps a late reply from an earlier request from being parsed against
		// the new currpageno.
		stop();
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).MyDoctorFormBodyJson(currpageno, MyConst.PAGESIZE, id));
		baseTask = new BaseTask(this,JSONObjectUtil.getJSONObjectUtil(activity).FavorotesDoctorFormBodyJson(
						id, MyConst.PAGESIZE, currpageno),MyUrl.GET_SAVE_DOCTOR) {

					@Override
					protected void onPostExecute(String result) {
						// A failure in analze skips the two list view calls below, so the refresh
						// state is ended only after a reply is parsed.
						try {
							analze(result);
							listview.setRefreshTime(new SimpleDateFormat(
									"HH:mm").format(new Date()));
							listview.stopRefreshData(listSize);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					protected void onPreExecute() {
					}
				};

		baseTask.execute();

	}
	// 解析数据
	private void analze(String result) throws Exception {
		JSONTokener jtokener = new JSONTokener(result);
		JSONObject joMain = (JSONObject) jtokener.nextValue();
		String body = joMain.getString("body");
		String head = joMain.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		/* 对返回的数据进行验证 ，并解析 */
		JSONTokener jsonParser = new JSONTokener(new String(
				Base64.decode(body), "UTF-8"));
		JSONObject person = (JSONObject) jsonParser.nextValue();
		// 得到code的值
		String code = person.getString("code");
		DebugLog.debug(TAG, code);
		if(code.equals(MyConst.DOWN_RESULT_SUCC)){
			// Page 1 means a refresh, so old rows are dropped before the new page is added; later
			// pages append.
			if (currpageno == 1) {
				list.clear();
			}
			Gson gson = new Gson();
			DoctoPage doctoPage = gson.fromJson(
					new String(Base64.decode(body), "UTF-8"), DoctoPage.class);
			// currpageno goes up only when a page brings rows, so after an empty page the next
			// load-more asks for the same page again.
			if(doctoPage.getResult().getResult().size()==0){
				UIUtil.showToast(activity, "暂无关注医生");
			}else{
				list.addAll(doctoPage.getResult().getResult());
				adapter.setList(list);
				adapter.notifyDataSetChanged();
				currpageno += 1;
			}
			// When no doctors are followed, the placeholder layout shuiyin is shown.
			if(list.size()==0){
				listview.setVisibility(View.VISIBLE);
				shuiyin.setVisibility(View.VISIBLE);
			}
		}else {
			Gson gson = new Gson();
			FailBody failBody=gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
		}
		
	}
	@Override
	public void onRefresh() {
		currpageno = 1;
		Loading(userId);
		
	}
	@Override
	public void onLoadMore() {
		Loading(userId);		
	}
	/**
	 * Cancels the running task and clears the field, so the next Loading always starts a new task.
	 */
	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

}
