/*
 * Shows a two-pane department picker: a top-level list filled from the server, and a sub-list of
 * the selected entry's children, where tapping a child opens DepartMentActivity with that child.
 * init selects row 0, attaches an empty sub-list adapter and calls load. load's parsed response
 * replaces list and then calls loadChild for the first entry. Tapping a top-level row records its
 * index in copyposition and calls loadChild for that entry. Both requests go to the same URL and
 * differ only in the id put in the request body, which is null for the top level. Each response is
 * a JSON wrapper whose base64 body is itself JSON, and its code field is checked before Gson
 * parsing.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.RankAdapter;
import com.uh.rdsp.adapter.RankDetailAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.BookingDepartmentQuery;
import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommonDepartActivity extends BaseActivity {

	private final String TAG = "CommDepartActivity";
	private ListView listView;
	private RankAdapter rankAdapter;
	private RelativeLayout imageView_back;// 返回
	private ListView subListView;
	private RankDetailAdapter subAdapter;
	/**
	 * Top-level entries shown by rankAdapter. analyze replaces this reference with the parsed
	 * page, and the item listener reads the field at click time, so a click indexes the page most
	 * recently set.
	 */
	private List<BookingDepartmentQueryResultBean> list = new ArrayList<BookingDepartmentQueryResultBean>();

	/**
	 * Children of the selected entry. analyzeChild points this field at each new page, and the
	 * sub-list click handler reads the field when tapped, so it indexes the page loaded last.
	 */
	private List<BookingDepartmentQueryResultBean> listChild = new ArrayList<BookingDepartmentQueryResultBean>();
	/**
	 * Index of the last tapped top-level row, passed to each new RankDetailAdapter. It stays 0
	 * until the first tap, which matches the row highlighted by selectDefult.
	 */
	private int copyposition = 0;


	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_depart);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		listView = (ListView) findViewById(R.id.listView);
		imageView_back = (RelativeLayout) findViewById(R.id.srea_back);

		subListView = (ListView) findViewById(R.id.subListView);

		rankAdapter = new RankAdapter(this, list);
		listView.setAdapter(rankAdapter);
		// Selection and the sub-list adapter are set up before load, so the first response has
		// adapters to update.
		selectDefult();

		load();

	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The index is saved before loadChild so that analyzeChild can pass it to the
				// adapter it builds for this entry's children.
				rankAdapter.setSelectedPosition(position);
				rankAdapter.notifyDataSetInvalidated();
				copyposition = position;
				loadChild(list.get(position).getId());
			}
		});
		imageView_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * 默认初始化
	 */
	private void selectDefult() {

		// Highlights row 0 before any data arrives. analyze later requests the children of entry
		// 0, so the highlight and the sub-list agree on first display.
		rankAdapter.setSelectedPosition(0);
		rankAdapter.notifyDataSetInvalidated();
		// Starts over the empty listChild; analyzeChild replaces this adapter with one over the
		// fetched page.
		subAdapter = new RankDetailAdapter(getApplicationContext(), listChild, 0);
		subListView.setAdapter(subAdapter);
		subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						Intent intent = new Intent(CommonDepartActivity.this, DepartMentActivity.class);
						Bundle bundle=new Bundle();
						// The child bean is passed under the key FIRSI_DEPART, which
						// DepartMentActivity reads to get the id it queries.
						bundle.putSerializable("FIRSI_DEPART", listChild.get(position));
						
						intent.putExtras(bundle);
						DebugLog.debug(TAG, listChild.get(position).getId());
						startActivity(intent);

			}
		});

	}
	private void load() {
		// With no connection the request is skipped and only a toast is shown.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, getResources().getString(R.string.netiswrong));
		} else {

			// A null id in the request body asks for the top-level entries; loadChild sends the
			// same request with an entry's id.
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).SearchDepartmentFormBodyJson(null), MyUrl.SEARCH_COMM_DEPARTMENT) {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(String result) {
					// Any parse or field error is caught and printed here, leaving the current
					// lists as they were.
					try {
						super.onPostExecute(result);
						analyze(result);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			};
			baseTask.execute();

		}
	}
	private void loadChild(String id) {
		DebugLog.debug(TAG, id);

		// Same endpoint as load, with the entry id in the body to get that entry's children.
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).SearchDepartmentFormBodyJson(id), MyUrl.SEARCH_COMM_DEPARTMENT) {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					analyzeChild(result);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		baseTask.execute();

	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	/**
	 * 页面失去焦点时统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	/**
	 * Parses the wrapper: body and head are base64 strings, and the body decodes as UTF-8 JSON
	 * whose code field decides success. On success Gson reads the decoded body again into
	 * BookingDepartmentQuery. A missing body, head or code throws JSONException to the caller's
	 * catch.
	 */
	private void analyze(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		final JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code") + "";
		DebugLog.debug(TAG, bodyCode);
		// 成功时解析
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			BookingDepartmentQuery data = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookingDepartmentQuery.class);
			DebugLog.debug(TAG, data.getCode() + "");

			// An empty page changes nothing. Otherwise list is replaced and the first entry's
			// children are requested, matching the row-0 highlight.
			if (data.getPage().size() > 0) {
				list = data.getPage();
				rankAdapter.setList(list);
				rankAdapter.notifyDataSetChanged();
				loadChild(list.get(0).getId());
			}
		} else {
			UIUtil.showToast(this, R.string.download_hint);

		}
	}
	/**
	 * Same decoding as analyze, but a second check on the Gson-parsed code guards the replacement
	 * of the sub-list.
	 */
	private void analyzeChild(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		final JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code") + "";
		DebugLog.debug(TAG, bodyCode);
		// 成功时解析
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			BookingDepartmentQuery data = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookingDepartmentQuery.class);
			DebugLog.debug(TAG, data.getCode() + "");

			if (data.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
				// Empties the list object the previous adapter still holds, then points the field
				// at the new page.
				listChild.clear();
				listChild = data.getPage();

				// A fresh adapter is built rather than updating the old one, and it carries
				// copyposition, the last tapped top-level row.
				subAdapter = new RankDetailAdapter(this, listChild, copyposition);
				subListView.setAdapter(subAdapter);
			}
		} else {
			UIUtil.showToast(this, R.string.download_hint);

		}
	}


}
