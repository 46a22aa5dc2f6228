/*
 * Shows a paged list of the logged-in user's notifications, lets the user tick entries and delete
 * them, and opens a detail screen for a tapped entry. init wires the list and calls load(), which
 * posts the stored phone number, page size and current page to the notification endpoint.
 * anzlyze_load decodes the reply, appends the entries to the shared list (or replaces them on page
 * 1) and advances currpageno. Pull-to-refresh resets the page to 1, load-more reuses the already
 * advanced page, and a successful delete clears the ticks and reloads from page 1.
 */
package com.uh.rdsp.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.NotificationAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NotificaitionActivity extends BaseActivity implements
		com.uh.rdsp.view.KJListView.KJListViewListener {

	private final String TAG = "NotificaitionActivity";
	private com.uh.rdsp.view.KJListView listview;
	private NotificationAdapter adapter;
	private TextView sizeTv;
	private RelativeLayout moreRl, delRl, backRl;
	/**
	 * The adapter is built on this same instance, so edits here only reach the screen after
	 * notifyDataSetChanged.
	 */
	private final List<NotificationResultListBean> list = new ArrayList<NotificationResultListBean>();
	private SharedPrefUtil sharedPrefUtil;

	/**
	 * Next page to request; it only grows after a successful parse, so a failed request leaves it
	 * unchanged and the next load asks for the same page again.
	 */
	private int currpageno = 1;
	/**
	 * Number of entries in the most recently parsed page, handed to the list when a refresh stops.
	 */
	private int lastPageSize = 0;
	
	BaseTask baseTask;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_notificaition);
		((MyApplication) this.getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil=new SharedPrefUtil(this, "loginUserSharedPref");
		backRl = (RelativeLayout) findViewById(R.id.notification_back);
		moreRl = (RelativeLayout) findViewById(R.id.notification_more);
		delRl = (RelativeLayout) findViewById(R.id.notification_delete);
		sizeTv = (TextView) findViewById(R.id.notification_size);
		listview = (com.uh.rdsp.view.KJListView) findViewById(R.id.notification_listview);
		adapter = new NotificationAdapter(this, list);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		// startRefresh only shows the refresh state; the following load() does the actual fetch of
		// page 1.
		listview.startRefresh();
		load();
	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(onItemClickListener);
		backRl.setOnClickListener(onClickListener);
		delRl.setOnClickListener(onClickListener);
		moreRl.setOnClickListener(onClickListener);
	}
	private void load(){
		// Cancels any load still in flight, so a reply for an older page cannot arrive after the
		// request that replaces it; the field only ever holds the current load task.
		stop();
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).NOtificationFormBody(sharedPrefUtil.getString("phone", null), MyConst.PAGESIZE + "", currpageno + ""));
		baseTask=new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.NOtificationFormBody(sharedPrefUtil.getString("phone", null), MyConst.PAGESIZE + "", currpageno + ""),
				MyUrl.NOTIFICATION) {

			@Override
			protected void onPreExecute() {
				
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					// Parsing errors are caught below and only printed, which also skips the
					// refresh-time update and stopRefreshData.
					anzlyze_load(result);
					listview.setRefreshTime(new SimpleDateFormat("HH:mm")
							.format(new Date()));
					listview.stopRefreshData(lastPageSize);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		};
		baseTask.execute();
		
	}
	
	public void stop(){
		if(baseTask!=null)
		{
			baseTask.cancel(true);
			baseTask=null;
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

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position 0 is the list header
			if (position - 1 >= 0) {
				Intent intent = new Intent(NotificaitionActivity.this,
						NotificaitionDetaileActivity.class);
				Bundle bundle = new Bundle();
				// The key must match the one NotificaitionDetaileActivity reads; the -1 offsets
				// the header row.
				bundle.putSerializable("notificationActivity",
						list.get(position - 1));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.notification_back:
				finish();
				break;
			case R.id.notification_delete:
				delNotificatification();
				break;
			case R.id.notification_more:
				// Switches the adapter into tick mode and swaps the more button for the delete
				// button; with an empty list nothing changes.
				if (list.size() > 0) {
					adapter.setVisibility(true);
					adapter.setList(list);
					adapter.notifyDataSetChanged();
					moreRl.setVisibility(View.GONE);
					delRl.setVisibility(View.VISIBLE);
				}

				break;
			}

		}
	};

	@Override
	public void onRefresh() {
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}

	private void deleteNotifi(String id) {

		DebugLog.debug(TAG, id);
		// This local task shadows the field, so stop() never cancels a delete.
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil
				.getJSONObjectUtil(activity).DEL_NOtificationFormBody(id),
				MyUrl.NOTIFICATION_DELETE) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				analyze_del(result);
			}
		};
		baseTask.execute();
	}

	private void delNotificatification() {
		if (list.size() > 0) {
			StringBuffer sBuffer = new StringBuffer();
			// IsSelect keys are positions in list, so they must stay aligned with it. For example,
			// if positions 0 and 2 are ticked with ids 7 and 9, the buffer becomes "7,9," and
			// deleteNotifi receives "7,9".
			for (Map.Entry<Integer, Boolean> entry : adapter.IsSelect
					.entrySet()) {
				DebugLog.debug(TAG, "key= " + entry.getKey() + " and value= "
						+ entry.getValue());
				if (entry.getValue()) {
					sBuffer.append(list.get(entry.getKey()).getId() + ",");
				}
			}
			// comma-separated ids without the trailing comma
			if (sBuffer.length() > 0) {
				String id = sBuffer.toString().substring(0,
						sBuffer.length() - 1);
				deleteNotifi(id);
			}

		}
	}

	/**
	 * The reply is JSON whose head and body fields are Base64 text; the decoded body is JSON
	 * carrying a code. Only the success code updates the list, and any parse error is thrown to
	 * the caller.
	 */
	private void anzlyze_load(String result) throws JSONException,
			UnsupportedEncodingException, IOException, JsonSyntaxException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject reply = (JSONObject) jsonParser.nextValue();
		String body = reply.getString("body");
		String head = reply.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject bodyJsObject = (JSONObject) jsonBody.nextValue();
		String bodyCode = bodyJsObject.getString("code");
		DebugLog.debug(TAG, bodyCode);
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			// Page 1 replaces the list, so a refresh or a post-delete reload does not duplicate
			// entries.
			if(currpageno==1)
			list.clear();
			Gson gson = new Gson();
			NotificationResult notificationResult = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), NotificationResult.class);
			lastPageSize=notificationResult.getResult().getResult().size();
			list.addAll(notificationResult.getResult().getResult());
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			currpageno++;
			// Shows the server's total count, not the number of entries loaded so far.
			sizeTv.setText("共"+notificationResult.getResult().getTotalCount()+"条消息");
		} else {
			UIUtil.showToast(NotificaitionActivity.this, R.string.download_hint);
		}
	}

	/**
	 * Uses the same reply format as anzlyze_load, but catches its own errors; a failed delete
	 * leaves the list and its ticks unchanged.
	 */
	private void analyze_del(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject reply = (JSONObject) jsonParser.nextValue();
			String body = reply.getString("body");
			String head = reply.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(
					Base64.decode(body), "UTF-8"));
			JSONObject bodyJsObject = (JSONObject) jsonBody.nextValue();
			String bodyCode = bodyJsObject.getString("code");
			DebugLog.debug(TAG, bodyCode);
			if(bodyCode.equals(MyConst.DOWN_RESULT_SUCC))
			{
				// Unticks each ticked position, so the reloaded list starts with nothing selected.
				for (Map.Entry<Integer, Boolean> entry : adapter.IsSelect
						.entrySet()) {
					if (entry.getValue()) {
						adapter.IsSelect.put(entry.getKey(), false);
					}
				}
				// Reloads from page 1, so the list is rebuilt without the deleted entries.
				currpageno = 1;
				load();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
