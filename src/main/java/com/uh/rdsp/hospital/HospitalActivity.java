/*
 * Shows a paged list of hospitals filtered by the area and city ids from the launching intent.
 * Pull-to-refresh and load-more both go through load, which cancels any pending request, posts a
 * body for the current page and passes the reply to analyze. analyze decodes the reply and
 * replaces the list on page 1 or appends to it otherwise; it advances currpageno only when a page
 * brought rows. Tapping a row opens the department screen with that HosBean and records the chosen
 * hospital in the shared preferences.
 */
package com.uh.rdsp.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HospitalAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HospitalActivity extends BaseActivity implements KJListView.KJListViewListener {
	private final String TAG = "HospitalActivity";
	private KJListView mListView;
	private HospitalAdapter hospitalAdapter;
	/**
	 * This single backing list is shared with the adapter; analyze changes it in place and then
	 * notifies the adapter.
	 */
	private final List<HosBean> list = new ArrayList<HosBean>();
	/**
	 * Holds the next 1-based page to request; onRefresh resets it to 1 and analyze increments it
	 * after each non-empty page.
	 */
	private int currpageno = 1;
	@SuppressWarnings("unused")
	private final int num = 0;
	private TextView tv_size;
	private TextView tv_more;
	/**
	 * Holds the pending request, if any; stop cancels and drops it so at most one is outstanding.
	 */
	BaseTask baseTask;
	private String Areaid;
	private String cityid;
	private SharedPrefUtil sharedPrefUtil;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hospital);
		((MyApplication)getApplication()).activityList.add(HospitalActivity.this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(HospitalActivity.this, "loginUserSharedPref");
		// Either id may be null when the extra is missing, and it goes into the request body as
		// is.
		Areaid = getIntent().getStringExtra("Areaid");
		cityid = getIntent().getStringExtra("cityid");
		mListView = (KJListView) findViewById(R.id.hospital_listview);
		tv_size = (TextView) findViewById(R.id.hospital_size);
		tv_more = (TextView) LayoutInflater.from(this).inflate(R.layout.xlistview_footer, null).findViewById(R.id.xlistview_footer_hint_textview);
		hospitalAdapter = new HospitalAdapter(list, HospitalActivity.this);
		mListView.setAdapter(hospitalAdapter);
		mListView.setKJListViewListener(this);
		mListView.setPullLoadEnable(true);
		mListView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		mListView.startRefresh();
	}

	@Override
	public void setListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the list header
				if (position - 1 >= 0) {
					Intent intent = new Intent();
					intent.setClass(HospitalActivity.this, HospitalDepartMentActivity.class);
					Bundle bundle = new Bundle();
					DebugLog.debug(TAG, list.get(position-1).getId());
					bundle.putSerializable("HOSPITAL", list.get(position-1));
					intent.putExtras(bundle);
					startActivity(intent);
					// Records the pick and clears the department and doctor names so a choice made
					// under an earlier hospital is not carried over; commit then persists the
					// batch.
					sharedPrefUtil.putString("hosId", list.get(position-1).getId());
					sharedPrefUtil.putString("hosname", list.get(position-1).getHospitalname());
					sharedPrefUtil.putString("departname", null);
					sharedPrefUtil.putString("doctorname", null);
					sharedPrefUtil.commit();
				}
			}
		});
		RelativeLayout back = (RelativeLayout) findViewById(R.id.hospital_back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
	}

	@Override
	public void onRefresh() {
		currpageno = 1;
		load(Areaid, cityid);
	}

	@Override
	public void onLoadMore() {
		// There is no reset here, so the page number left by analyze is requested; after an empty
		// page the same page is asked for again.
		load(Areaid, cityid);
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	private void load(String Areaid, String cityid) {
		// Cancels first so a refresh during a load-more does not leave two replies both appending
		// to the list.
		stop();
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).BookIngHospitalkFormBodyJson(MyConst.PAGESIZE, currpageno, Areaid, cityid));
		baseTask = new BaseTask(HospitalActivity.this, JSONObjectUtil.getJSONObjectUtil(activity).BookIngHospitalkFormBodyJson(MyConst.PAGESIZE, currpageno, Areaid, cityid),
				MyUrl.SEARCH_BOOKINGHOSPITAL) {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(String result) {
				// The refresh time and loading state are reset whatever analyze did, because
				// analyze swallows its own errors.
				analyze(result);
				mListView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
				mListView.stopRefreshData(num);
			}
		};
		baseTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(HospitalActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(HospitalActivity.this);
	}

	/**
	 * The reply is a JSON object whose body and head are Base64 strings. The decoded body is
	 * parsed twice, once for its code and once by Gson into HosResultBean, and only
	 * MyConst.DOWN_RESULT_SUCC counts as success.
	 */
	private void analyze(final String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject reply = (JSONObject) jsonParser.nextValue();
			String body = reply.getString("body");
			String head = reply.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
			DebugLog.debug(TAG, bodyCode);
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				// Page 1 means a refresh, so old rows are dropped and the new page replaces them.
				if (currpageno == 1) {
					list.clear();
				}
				Gson gson = new Gson();
				HosResultBean bodyMianBean = gson.fromJson(new String(Base64.decode(body), "UTF-8"), HosResultBean.class);
				DebugLog.debug(TAG, bodyMianBean.getCode()+"");
				if (bodyMianBean.getResult().getResult().size() > 0) {
					list.addAll(bodyMianBean.getResult().getResult());
					hospitalAdapter.setList(list);
					hospitalAdapter.notifyDataSetChanged();
					currpageno++;
				} else {
					// An empty page leaves currpageno where it was, so the next load-more asks for
					// the same page.
					tv_more.setText(R.string.readnull);
					UIUtil.showToast(HospitalActivity.this, R.string.readnull);
				}
				// The label shows the server's totalCount, not the number of rows loaded so far.
				tv_size.setText("共" + bodyMianBean.getResult().getTotalCount() + "个医院");
			} else {
				UIUtil.showToast(HospitalActivity.this, R.string.readnull);
			}
		} catch (Exception e) {
			// Malformed JSON, bad Base64 or a missing key only print a stack trace, and no toast
			// is shown.
			e.printStackTrace();
		}
	}

}
