/*
 * Shows the private messages for the user id stored in preferences, with pull-to-refresh and
 * load-more on one list. Every load posts only that user id to MyUrl.DOCTORMESSAGECENTER. Refresh,
 * load-more and the adapter's delete callback each reset currpageno to 1 before calling load.
 * analye decodes the reply, replaces the list contents, and swaps the list for the yaoqing layout
 * when nothing is left.
 */
package com.uh.rdsp.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.ChatMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AcceptBean;
import com.uh.rdsp.bean.AcceptResultBean;
import com.uh.rdsp.bean.FailBody;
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
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 私信
 */
@SuppressLint("SimpleDateFormat")
public class ChatMessageActivity extends BaseActivity implements
		KJListView.KJListViewListener, View.OnClickListener {

	private final String TAG = "FragmentMessageActivity";
	private KJListView listView;
	private LinearLayout yaoqing;

	public ChatMessageAdapter mFragmentMessageAdapter;
	public SharedPrefUtil sharedPrefUtil;
	private BaseTask baseTask;

	/**
	 * 分页页码
	 */
	private int currpageno = 1;
	/**
	 * Shared by reference with the adapter, which receives it again through setList after each
	 * non-empty reply.
	 */
	public List<AcceptBean> list = new ArrayList<AcceptBean>();
	/**
	 * Item count of the last successful reply, handed to stopRefreshData to end the refresh
	 * indicator.
	 */
	private int num;

	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	@Override
	protected void setContentView() {
		// Also registers this activity in the application's activityList.
		setContentView(R.layout.activity_doctormessage);
		((MyApplication) getApplication()).activityList.add(this);
	}

	public void backup(View view) {
		finish();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
		listView = (KJListView) this.findViewById(R.id.fragment_listview);
		// Layout shown in place of the list when a load leaves the list empty.
		yaoqing = (LinearLayout) this.findViewById(R.id.yaoqing);
		mFragmentMessageAdapter = new ChatMessageAdapter(list, activity);
		listView.setAdapter(mFragmentMessageAdapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		// After the adapter reports a deletion, the whole list is fetched again from page 1; the
		// isdelete flag is not read.
		mFragmentMessageAdapter.setCallBack(new ChatMessageAdapter.ICallBack() {

			@Override
			public void delete(boolean isdelete) {
				currpageno = 1;
				load();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

	}

	/**
	 * 加载数据
	 */
	private void load() {
		try {
			// Offline, a toast is shown and no request is sent.
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(
						activity,
						getResources().getString(
								R.string.netiswrong));
			} else {
				DebugLog.debug(
						TAG,
						JSONObjectUtil.getJSONObjectUtil(
								activity).DoctorMewsFormBodyJson(
								sharedPrefUtil.getString("userid", null)));
				// Cancels any unfinished earlier request and clears the field before the new one
				// is built.
				stop();
				// Unlike the notification list, the request body carries only the user id, with no
				// page number or page size.
				baseTask = new BaseTask(
						activity,
						JSONObjectUtil.getJSONObjectUtil(
								activity).DoctorMewsFormBodyJson(
								sharedPrefUtil.getString("userid", null)),
						MyUrl.DOCTORMESSAGECENTER) {
					@Override
					protected void onPreExecute() {
					}

					@Override
					protected void onPostExecute(String result) {
						// Parsing runs first, so stopRefreshData receives this reply's item count.
						analye(result);

						listView.setRefreshTime(new SimpleDateFormat("HH:mm")
								.format(new Date()));
						listView.stopRefreshData(num);
					}

				};
				baseTask.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more:
			load();
			break;
		default:
			break;
		}

	}

	@Override
	public void onRefresh() {
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		currpageno = 1;
		load();
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	/**
	 * Uses the same envelope as the other lists: a JSON object with Base64 body and head fields,
	 * where the decoded body holds a code. On success, Gson maps the body onto AcceptResultBean,
	 * whose nested result list holds the messages. Exceptions are printed and swallowed.
	 */
	private void analye(String result) {
		try {
			org.json.JSONTokener jsonParser = new org.json.JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");
			DebugLog.debug(TAG,
					new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG,
					new String(Base64.decode(head), "UTF-8"));

			org.json.JSONTokener jsonBody = new org.json.JSONTokener(
					new String(Base64.decode(body), "UTF-8"));

			JSONObject bodyperson = (JSONObject) jsonBody.nextValue();
			String bodyCode = bodyperson.getString("code");
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				// Page one clears the list before the reply is added. Since the request has no
				// page number, load-more also starts from page one so the reply replaces the list.
				if (currpageno == 1) {
					list.clear();

				}
				Gson gson = new Gson();
				AcceptResultBean mFragmentMessageMain = gson.fromJson(
						new String(Base64.decode(body), "UTF-8"),
						AcceptResultBean.class);
				DebugLog.debug(TAG, mFragmentMessageMain.getCode() + "");
				num = mFragmentMessageMain.getResult().getResult().size();
				if (mFragmentMessageMain.getResult().getResult().size() > 0) {
					list.addAll(mFragmentMessageMain.getResult().getResult());
					mFragmentMessageAdapter.setList(list);
					mFragmentMessageAdapter.notifyDataSetChanged();
					// currpageno becomes 2 after any non-empty reply, but every caller sets it
					// back to 1 before the next load.
					currpageno++;
				} else if (mFragmentMessageMain.getResult().getResult().size() == 0) {
					UIUtil.showToast(activity,
							"暂无消息");
				} else {
					UIUtil.showToast(
							activity,
							getResources().getString(R.string.readnull));
				}
				// Example: a reply with zero items after a delete leaves list empty, so the
				// yaoqing layout replaces the list view.
				if (list.size() == 0) {
					yaoqing.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				// The failure code's body maps onto FailBody, and its result text is shown in a
				// toast.
				Gson gson = new Gson();
				FailBody failBody = gson.fromJson(new String(Base64.decode(body),
						"UTF-8"), FailBody.class);
				DebugLog.debug("TAG", failBody.getResult());
				UtilToast.showToast(activity, failBody.getResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
