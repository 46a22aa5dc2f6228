/*
 * Fetches booking hospitals a page at a time with the type argument "2", and opens the department
 * screen for a tapped hospital. init hands the shared list to the adapter and starts a refresh.
 * After that, the pull-refresh, load-more and more-button events all lead to load, which replaces
 * any running task with a new request for currpageno. The task's onPostExecute calls analye to
 * merge the reply into the list, then passes num to stopRefreshData. Tapping a row saves the
 * hospital to shared preferences, where load also reads cityId.
 */
package com.uh.rdsp.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HospitalAdapter;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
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
import org.json.JSONTokener;

/**
 * 预约挂号
 * 
 * @ClassName: FragmentHosSpecia
 */
public class FragmentHosSpecia extends BaseFragment implements
		KJListView.KJListViewListener, View.OnClickListener {

	private final String TAG = "FragmentHosSpecia";

	private KJListView listView;

	/**
	 * Page to request next, starting at 1. A refresh sets it back to 1 and every successful reply
	 * increments it, so the third successful load asks for page 3.
	 */
	private int currpageno = 1;
	/**
	 * Number of hospitals in the last successful page. It is used to stop the list's refresh and
	 * is left unchanged by failed replies.
	 */
	private int num;

	private BaseTask baseTask;

	private HospitalAdapter hospitalAdapter;
	/**
	 * Holds every page loaded since the last refresh. Page 1 clears it, and each later page
	 * appends to it.
	 */
	public List<HosBean> list = new ArrayList<HosBean>();
	public SharedPrefUtil mSharedPrefUtil;
	private String cityid;

	public static FragmentHosSpecia newInstance() {
		FragmentHosSpecia f = new FragmentHosSpecia();
		return f;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hospital, container, false);
	}

	@Override
	protected void init(View container, Bundle savedInstanceState) {
		mSharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
		listView = (KJListView) container.findViewById(R.id.listview);
		hospitalAdapter = new HospitalAdapter(list, mActivity);
		listView.setAdapter(hospitalAdapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		listView.startRefresh();
	}

	@Override
	protected void setAdapter() {
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Row positions are shifted by one: position 0 is skipped, and position 2 opens
				// list.get(1).
				if ((position - 1) >= 0) {
					mSharedPrefUtil
							.putString("hosId", list.get(position - 1).getId());
					mSharedPrefUtil.putString("hosImg",
							list.get(position - 1).getPictureurl());
					mSharedPrefUtil.putString("hosname",
							list.get(position - 1).getHospitalname());
					// Both department keys are cleared, so the department screen starts without a
					// department left over from a previous choice.
					mSharedPrefUtil.putString("departid", null);
					mSharedPrefUtil.putString("departname", null);
					mSharedPrefUtil.commit();
					Intent intent = new Intent(mActivity,
							HospitalDepartMentActivity1_5.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("hos", list.get(position - 1));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.more: // 加载更多
			load();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Requesting page 1 makes analye discard the old entries rather than append to them.
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}

	/*
	 * 停止任务
	 */
	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	/*
	 * 
	 * 加载信息
	 */

	private void load() {
		try {
			// Logs the request body. The task below builds the same body again: page size, page,
			// type "2" and the stored cityId.
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(mActivity)
					.HospitalTypeFormBodyJson(MyConst.PAGESIZE, currpageno,
							"2", mSharedPrefUtil.getString("cityId", null))
					.toString());
			// No connection: a toast is shown and the method returns, so no request is sent and
			// the page stays the same.
			if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(mContext,
						getResources().getString(R.string.netiswrong));
				return;
			}
			// Cancels the previous task so that baseTask tracks only the newest request.
			stop();
			baseTask = new BaseTask(mActivity, JSONObjectUtil
					.getJSONObjectUtil(mActivity)
					.HospitalTypeFormBodyJson(MyConst.PAGESIZE, currpageno,
							"2", mSharedPrefUtil.getString("cityId", null)),
					MyUrl.SEARCH_BOOKINGHOSPITAL) {

				@Override
				protected void onPreExecute() {

				}

				@Override
				protected void onPostExecute(String result) {
					analye(result);
					listView.setRefreshTime(new SimpleDateFormat("HH:mm")
							.format(new Date()));
					// Reported after analye has run, so the count belongs to the page just
					// received.
					listView.stopRefreshData(num);
				}
			};
			baseTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void analye(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();

			String body = person.getString("body");
			String head = person.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			// The reply's body is Base64 text holding UTF-8 JSON. Its code field decides which
			// branch runs, and on success the same text is parsed again with Gson.
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue())
					.getString("code");
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				if (currpageno == 1) {
					list.clear();
				}
				Gson gson = new Gson();
				HosResultBean bodyMianBean = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), HosResultBean.class);
				DebugLog.debug(TAG, bodyMianBean.getCode() + "");
				// The size of the nested result list becomes num; for example, 5 hospitals set num
				// to 5 and add 5 rows.
				num = bodyMianBean.getResult().getResult().size();
				list.addAll(bodyMianBean.getResult().getResult());
				hospitalAdapter.setList(list);
				hospitalAdapter.notifyDataSetChanged();
				// Only successful replies move the counter, so a failure leaves the next load
				// asking for the same page.
				currpageno += 1;
				if (num == 0) {
					UIUtil.showToast(mActivity, R.string.readnull);
				}
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				Gson gson = new Gson();
				FailBody failBody = gson.fromJson(new String(Base64.decode(body) , "UTF-8"), FailBody.class);
				DebugLog.debug("TAG", failBody.getResult());
				// The result field of a failure body is shown as a toast, and the list stays as it
				// was.
				UtilToast.showToast(mContext, failBody.getResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
