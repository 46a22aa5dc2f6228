/*
 * Shows a paged, pull-to-refresh list of doctors found by a search. The search filters come from
 * shared preferences (department, hospital, work date, city) plus the doctorrankid field. init
 * binds the adapter to the shared list and starts a refresh, and the KJListView callbacks
 * onRefresh and onLoadMore both call load. load cancels any running BaseTask and posts the search
 * for page currpageno. The task's onPostExecute passes the reply to analyze, which replaces or
 * extends list, advances currpageno and sets num, and then stopRefreshData receives num; tapping a
 * row saves that doctor's fields before opening DoctorDetaileActivity1_5.
 */
package com.uh.rdsp.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentDoctor1 extends BaseFragment implements
		KJListView.KJListViewListener {
	private ImageButton btn_top;
	private KJListView listview;
	/**
	 * The search in flight, or null; stop cancels it before load replaces it.
	 */
	private BaseTask baseTask;
	private final String TAG = "FragmentDoctor1";

	/**
	 * Page the next load asks for: 1 at start, reset to 1 by onRefresh, raised by one after each
	 * successful reply.
	 */
	public int currpageno = 1;
	private String doctorrankid;
	/**
	 * The single list the adapter shows; analyze clears it for page 1 and appends later pages, and
	 * row clicks read from it.
	 */
	private List<DoctorPageListBean> list;
	private FliterDoctorAdapter adapter;
	private String workdate;
	/**
	 * Entry count of the last successful page, handed to stopRefreshData; unchanged when the
	 * network is down or a reply fails.
	 */
	private int num = 0;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_filterdoctor, container,false);
		return view;
	}

	@Override
	public void init(View container, Bundle savedInstanceState) {
		list = new ArrayList<DoctorPageListBean>();
		btn_top = (ImageButton) container.findViewById(R.id.top);
		listview = (KJListView) container
				.findViewById(R.id.doctor_listview);

		// The adapter and analyze share this same list object, so analyze's changes appear after
		// notifyDataSetChanged.
		adapter = new FliterDoctorAdapter(list, mActivity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		listview.startRefresh();

	}

	@Override
	public void setAdapter() {

	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 条目点击事件
				if (position - 1 >= 0) {
					// List positions run one ahead of list indices, so position 0 is ignored and
					// position 3 reads list.get(2); the four values are committed before the
					// detail activity is started.
					mSharedPrefUtil.putString("doctorname", list.get(position - 1).getDoctorname());
					mSharedPrefUtil.putString("doctorid", list.get(position - 1).getId());
					mSharedPrefUtil.putString("doctorrank", list.get(position - 1).getDoctorrank());
					mSharedPrefUtil.putString("doctorimg", list.get(position - 1).getPictureurl());
					mSharedPrefUtil.commit();
					Intent intent = new Intent(mContext,DoctorDetaileActivity1_5.class);
					startActivity(intent);
					
				}
			}
		});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			boolean flag = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				// At idle, reaching the last row shows the top button and being at the first row
				// hides it; the hide check runs second, so when every row fits on screen both hold
				// and the button ends hidden.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 当进入空闲的时候，判断可视的是否等于最后
					if (listview.getLastVisiblePosition() == listview.getCount() - 1) {
						btn_top.setVisibility(View.VISIBLE);

					}
					if (view.getFirstVisiblePosition() == 0) {
						btn_top.setVisibility(View.GONE);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				DebugLog.debug(
						TAG,
						firstVisibleItem + "," + visibleItemCount + ","
								+ totalItemCount + "|"
								+ listview.getFirstVisiblePosition() + ","
								+ listview.getLastVisiblePosition());
				if (totalItemCount > 12) {
					flag = true;
				} else {
					flag = false;
				}
			}
		});

	}

	void load() {
		// No request is sent and currpageno stays put; stopRefreshData is still called, with num
		// from the last successful page.
		if (NetUtil.getConnectState(mActivity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(mActivity, R.string.netiswrong);
			listview.stopRefreshData(num);
		} else {
			// Cancels the earlier task before baseTask is overwritten, so only the newest request
			// stays referenced.
			stop();
			workdate = mSharedPrefUtil
					.getString("workdate", null);

			// The body depends on currpageno, MyConst.PAGESIZE, the saved departid, hosId,
			// workdate and cityId, and doctorrankid; it is logged here and then built again for
			// the task.
			DebugLog.debug(
					TAG,
					JSONObjectUtil.getJSONObjectUtil(mActivity)
							.SearchDoctorFormBodyJson(
									currpageno,
									MyConst.PAGESIZE,
									mSharedPrefUtil
											.getString("departid", null),
									mSharedPrefUtil.getString("hosId", null),
									workdate, doctorrankid, mSharedPrefUtil.getString("cityId", null)));

			baseTask = new BaseTask(mActivity, JSONObjectUtil
					.getJSONObjectUtil(mActivity).SearchDoctorFormBodyJson(
							currpageno, MyConst.PAGESIZE,
							mSharedPrefUtil.getString("departid", null),
							mSharedPrefUtil.getString("hosId", null), workdate,
							doctorrankid, mSharedPrefUtil.getString("cityId", null)),
					MyUrl.SEARCH_BOOKINGDOCTOR) {

				// analyze runs first so num reflects this reply before stopRefreshData uses it;
				// the refresh time is updated whatever analyze found.
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					analyze(result);
					listview.setRefreshTime(new SimpleDateFormat("HH:mm")
							.format(new Date()));
					listview.stopRefreshData(num);

				}
			};
			baseTask.execute();
		}
	}

	@Override
	public void onRefresh() {
		// Returning to page 1 also makes a successful reply clear the old rows in analyze.
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		// Keeps currpageno, which already points past the last page that loaded.
		load();
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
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

	
	/**
	 * The reply is a JSON object whose body and head fields hold Base64 text; head is only logged,
	 * while the decoded body is read twice, once as JSON for its code and once by Gson as a
	 * DoctoPage. Any exception is caught and only printed.
	 */
	private void analyze(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);

			JSONObject person = (JSONObject) jsonParser.nextValue();

			String body = person.getString("body");

			String head = person.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					(body)), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue())
					.getString("code");
			DebugLog.debug(TAG, bodyCode);
			// Only a code equal to DOWN_RESULT_SUCC touches the list; any other code shows
			// download_hint and leaves list, num and currpageno as they were, so the next load
			// asks for the same page.
			if (bodyCode
					.equals(MyConst.DOWN_RESULT_SUCC)) {
				// 成功
				// 先判断是下载还是下拉刷新

				// 若下拉刷新
				if (currpageno == 1) {
					list.clear();
				}

				Gson gson = new Gson();
				DoctoPage queryDoctoPage = gson.fromJson(new String(Base64
						.decode((body)), "UTF-8"), DoctoPage.class);

				DebugLog.debug(TAG, queryDoctoPage.getCode() + "");
				DebugLog.debug(TAG, queryDoctoPage.getResult().getResult()
						.size()
						+ "");
				num = queryDoctoPage.getResult().getResult().size();

				list.addAll(queryDoctoPage.getResult().getResult());

				adapter.setList(list);
				adapter.notifyDataSetChanged();

				// Advances even when the page was empty: after a successful page 1 the next
				// load-more asks for page 2, and an empty page still moves on and shows the
				// readnull toast.
				currpageno++;
				if (queryDoctoPage.getResult().getResult().size() <= 0) {
					UIUtil.showToast(mActivity, R.string.readnull);
				}

			} else {
				// 失败

				UIUtil.showToast(mActivity, R.string.download_hint);

			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
