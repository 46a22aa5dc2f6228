/*
 * Shows a paged list of the logged-in user's recent patients in a KJListView. init binds the
 * adapter to the shared list and starts a refresh. onRefresh resets page to 1 and onLoadMore keeps
 * the current page; both call load, which sends the page request for the stored userid and hands
 * the reply to analyze. analyze clears list on page 1, appends the returned items, and moves page
 * forward only when items came back.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.historypatientbean.HistoryPartientBean;
import com.uh.rdsp.historypatientbean.HistoryPartientPageBean;
import com.uh.rdsp.home.HomeActivity1_5;
import com.uh.rdsp.mycenter.adapter.HistoryPatientAdapter;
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

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 最近访问界面
 *
 */
public class HistoryPatientActivity extends BaseActivity implements
        KJListView.KJListViewListener {
	public HistoryPatientAdapter historyadapter;
	private KJListView history_patient_listview;
	/**
	 * The adapter receives this same instance, so analyze changes it in place and then notifies
	 * the adapter.
	 */
	public List<HistoryPartientBean> list = new ArrayList<HistoryPartientBean>();
	/**
	 * Next page to request, starting at 1; analyze increments it after each non-empty page.
	 */
	public int page = 1;
	private RelativeLayout nopatient;
	/**
	 * Always 0; it is passed to stopRefreshData after each load.
	 */
	private final int num = 0;
	private SharedPrefUtil mSharedPrefUtil;
	private final String TAG = "HistoryPatientActivity";
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_history_patient1_5);
		((MyApplication) this.getApplication()).activityList
				.add(this);
	}

	@Override
	public void init(Bundle bundle) {
		// The userid read from this preference file goes into every request, defaulting to "0"
		// when absent.
		mSharedPrefUtil = new SharedPrefUtil(this,
				"loginUserSharedPref");
		history_patient_listview = (KJListView) findViewById(R.id.history_patient_listview);
		nopatient = (RelativeLayout) findViewById(R.id.nopatient);
		historyadapter = new HistoryPatientAdapter(this, list);
		history_patient_listview.setAdapter(historyadapter);
		history_patient_listview.setKJListViewListener(this);
		history_patient_listview.setPullLoadEnable(true);
		history_patient_listview.setRefreshTime((new SimpleDateFormat("HH:mm"))
				.format(new Date()));
		history_patient_listview.startRefresh();
	}

	@Override
	public void setListener() {
		((RelativeLayout) findViewById(R.id.history_patient_back))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		((ImageView) findViewById(R.id.homepage)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens HomeActivity1_5 without finishing this screen.
				startActivity(new Intent(HistoryPatientActivity.this, HomeActivity1_5.class));
			}
		});
	}

	private void load() {
		// Debug output only: it formats page 1 with size 10, whatever the current page is.
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).Remove_Common_Patient(1, 10,
				mSharedPrefUtil.getString("userid", "0")));
		// Requests the current page, 10 rows, from MyUrl.REMOVE_COMMON_PATIENT.
		BaseTask usertask = new BaseTask(
				this,
				JSONObjectUtil.getJSONObjectUtil(activity).Remove_Common_Patient(page, 10, mSharedPrefUtil.getString(
						"userid", "0")),
				MyUrl.REMOVE_COMMON_PATIENT) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// If analyze throws, the refresh-time update and stopRefreshData are skipped,
					// since both follow it inside the same try.
					analyze(result);
					history_patient_listview
							.setRefreshTime((new SimpleDateFormat("HH:mm"))
									.format(new Date()));
					history_patient_listview.stopRefreshData(num);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		usertask.execute();
	}

	/**
	 * 开始解析数据
	 *
	 * @param result
	 * @throws JSONException
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	private void analyze(String result) throws JSONException,
			UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		// The reply is a JSON object with Base64 body and head fields; body decodes to UTF-8 JSON
		// whose code decides the outcome.
		JSONObject person = (JSONObject) jsonParser.nextValue();
		// 下载body部分
		String body = person.getString("body");
		// 下载head部分
		String head = person.getString("head");

		DebugLog.debug(TAG,
				new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG,
				new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
		DebugLog.debug(TAG, bodyCode);
		// A non-success code only shows readnull; list and page stay as they were.
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			// Page 1 means a refresh, so old rows are dropped before the new ones are added; later
			// pages append.
			if (page == 1) {
				list.clear();
			}
			Gson gson = new Gson();
			HistoryPartientPageBean historypartientpagebean = gson.fromJson(
					new String(Base64.decode(body), "UTF-8"),
					HistoryPartientPageBean.class);

			DebugLog.debug(
					TAG,
					historypartientpagebean.getCode() + "");
			// Example: page 1 returns 10 items, so list holds 10 and page becomes 2. If page 2
			// then returns none, page stays 2 and readnull is shown.
			if (historypartientpagebean.getResult().getResult().size() > 0) {
                history_patient_listview.setVisibility(View.VISIBLE);
                list.addAll(historypartientpagebean.getResult().getResult());
                historyadapter.setList(list);
                historyadapter.notifyDataSetChanged();
                page++;
            } else {
                historyadapter.notifyDataSetChanged();
                // nopatient is shown only when nothing has been loaded at all.
                if (list.isEmpty()) {
                    nopatient.setVisibility(View.VISIBLE);
                }
                UIUtil.showToast(HistoryPatientActivity.this, R.string.readnull);
            }
        } else {
            UIUtil.showToast(HistoryPatientActivity.this, R.string.readnull);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Restarting at page 1 makes analyze clear the list before adding rows.
		page = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		// Load more requests the page already advanced by the last non-empty result.
		load();
	}
}
