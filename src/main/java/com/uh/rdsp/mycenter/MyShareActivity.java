/*
 * Loads the user's shares page by page into a KJListView. Loading first cancels any running task
 * through stop. It then sends user_id, colId "1", currpageno and MyConst.PAGESIZE, and passes the
 * reply's Base64 body to analyze. analyze clears the list on page 1, appends the page and advances
 * currpageno. onRefresh resets to page 1, while onLoadMore requests the already advanced page.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 我的分享
 *
 */
public class MyShareActivity extends BaseActivity implements
		KJListView.KJListViewListener {

	private KJListView listView;
	private MyShareAdapter adapter;
	private BaseTask baseTask;
	private final String TAG = "MyShareActivity";
	private int currpageno = 1;
	/**
	 * Item count of the last successful page, passed to stopRefreshData; a failed load passes the
	 * previous value.
	 */
	private int num = 0;
	private final List<MyShareBean> list = new ArrayList<MyShareBean>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_share);
	}

	@Override
	public void init(Bundle bundle) {
		listView = (KJListView) findViewById(R.id.lv);
		adapter = new MyShareAdapter(activity);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime((new SimpleDateFormat("HH:mm"))
				.format(new Date()));
		listView.startRefresh();
		Loading();

	}

	public void back(View v) {
		finish();
	}

	@Override
	public void setListener() {

	}

	@Override
	public void onRefresh() {
		currpageno = 1;
		Loading();
	}

	@Override
	public void onLoadMore() {
		Loading();
	}

	// 停止加载
	public void stop() {
		// Cancelling the earlier task keeps its onPostExecute from running, so an older page
		// cannot be appended after a newer request.
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	private void Loading() {
		stop();
		String colId = "1";
		// user_id is null when no userid is stored and is passed into the request as it is.
		String user_id = mSharedPrefUtil.getString("userid", null);
		DebugLog.debug(
				TAG,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.MYShareFormBodyJson(user_id, colId, this.currpageno,
								MyConst.PAGESIZE));
		baseTask = new BaseTask(activity,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.MYShareFormBodyJson(user_id, colId, this.currpageno,
								MyConst.PAGESIZE), MyUrl.MYSHARE) {

			// Empty override without a super call, so BaseTask's own pre-execute step does not run
			// here.
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					// 下载body部分
					String body = person.getString("body");
					// 下载head部分
					String head = person.getString("head");
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					analyze(body, head);
					listView.setRefreshTime((new SimpleDateFormat("HH:mm"))
							.format(new Date()));
					listView.stopRefreshData(num);
				} catch (Exception e) {
					e.printStackTrace();
					// stopRefreshData is also called on errors, with num unchanged from the last
					// success.
					listView.stopRefreshData(num);
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * 开始解析数据
	 *
	 * @param result
	 * @throws Exception
	 */
	private void analyze(String result, String head) throws Exception {
		// 获取body
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(result),
				"UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
		DebugLog.debug(TAG, bodyCode);
		// Only success changes state; the fail branch is empty, so list, num and currpageno stay
		// unchanged.
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			if (currpageno == 1) {
				list.clear();
			}
			Gson gson = new Gson();
			MyShareResultBean myShareResultBean = gson.fromJson(new String(
					Base64.decode(result), "UTF-8"), MyShareResultBean.class);
			// Example: a page of 10 sets num to 10, appends 10 rows and moves currpageno from 1 to
			// 2.
			num = myShareResultBean.getResult().getResult().size();
			list.addAll(myShareResultBean.getResult().getResult());
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			currpageno++;
		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {

		}
	}

}
