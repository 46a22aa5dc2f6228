/*
 * Loads the logged-in user's booking orders page by page from MyUrl.MY_YYD, filtered by the two
 * status values MyConst.BOOKORDER_TYPE_SY and MyConst.BOOKORDER_TYPE_YTZ. init attaches the list
 * view and starts a refresh only when a network is present. load replaces any running BaseTask and
 * posts a request for page currpageno. analye then decodes the Base64 reply, rebuilds or extends
 * list, and bumps currpageno. The page size it stores in num is passed to stopRefreshData, and row
 * taps open BookOrderDetailActivity.
 */
package com.uh.rdsp.bookingorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderOtherAdapter;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.booking.BookOrderDetailActivity;
import com.uh.rdsp.service.collect.BaseFragment;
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
 * 预约单列表（按预约状态分页加载）
 */
public class Fragment4 extends BaseFragment implements KJListView.KJListViewListener, View.OnClickListener {
	/**
	 * Page requested next: 1 after a refresh, plus one for each page that returned orders.
	 */
	private int currpageno = 1;

	public KJListView listView;
	public List<BookOrderListBean> list;
	public BookingOrderOtherAdapter bookingOrderAdapter;
	public SharedPrefUtil sharedPrefUtil;
	BaseTask baseTask;
	private final String TAG = "Fragment4";
	/**
	 * Number of orders in the last successful page, read by onPostExecute after analye runs.
	 */
	private int num = 0;

	public static Fragment4 newInstance() {
		return new Fragment4();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment2, container, false);
	}

	@Override
	protected void init(View container, Bundle savedInstanceState) {
		this.sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
		listView = (KJListView) container.findViewById(R.id.fragment_listview);
		list = new ArrayList<>();
		bookingOrderAdapter = new BookingOrderOtherAdapter(list, mContext, MyConst.BOOKORDER_TYPE_YQH);
		listView.setAdapter(bookingOrderAdapter);
		// Offline, only a toast appears; no listener is set and no data is requested.
		if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(mContext, getResources().getString(R.string.netiswrong));
		} else {
			listView.setKJListViewListener(this);
			listView.setPullLoadEnable(true);
			listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
			listView.startRefresh();
		}
	}

	@Override
	protected void setAdapter() {
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions are offset by one from list indices, so position 2 opens
				// list.get(1), and position 0 is ignored.
				if (position - 1 >= 0) {
					Intent intent = new Intent(mContext, BookOrderDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("Fragment", list.get(position - 1));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

	}

	private void load() {
		stop();
		try {
			// Unlike a single-filter request, both status constants are sent here, along with the
			// stored user id (null if absent) and the page number.
			baseTask = new BaseTask(mContext, JSONObjectUtil.getJSONObjectUtil(mActivity).BookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), currpageno, MyConst.BOOKORDER_TYPE_SY, MyConst.BOOKORDER_TYPE_YTZ), MyUrl.MY_YYD) {
				@Override
				protected void onPreExecute() {

				}

				@Override
				protected void onPostExecute(String result) {
					analye(result);
					listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
					// num is whatever analye left: the new page size on success, otherwise the
					// previous value.
					listView.stopRefreshData(num);
				}
			};
			baseTask.execute();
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
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes analye clear the list before adding the fresh first page.
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}

	public void stop() {
		// Cancels and drops the current request, if any, so the next load starts its own task.
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	//数据解析
	private void analye(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject reply = (JSONObject) jsonParser.nextValue();
			String body = reply.getString("body");
			String head = reply.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
			// Only the body's "code" is checked; the head is decoded just for logging.
			String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				// Rows are cleared only when page 1 is loaded, so load-more appends instead of
				// replacing.
				if (currpageno == 1) {
					list.clear();
				}
				Gson gson = new Gson();
				BookingOrderMain bookingOrderMain = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookingOrderMain.class);
				DebugLog.debug(TAG, bookingOrderMain.getCode() + "");
				// Example: pages of 10 then 4 orders leave list at 14 and currpageno at 3; a
				// third, empty page gives num 0 and a toast, and currpageno stays 3.
				this.num = bookingOrderMain.getResult().getResult().size();

				if (bookingOrderMain.getResult().getResult().size() > 0) {
					list.addAll(bookingOrderMain.getResult().getResult());
					bookingOrderAdapter.setList(list);
					bookingOrderAdapter.notifyDataSetChanged();
					currpageno++;
				} else
					UIUtil.showToast(mContext, getResources().getString(R.string.readnull));
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				Gson gson = new Gson();
				// A failure reply is read as FailBody, and its result message is logged and shown
				// to the user.
				FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
				DebugLog.debug(TAG, failBody.getResult());
				UtilToast.showToast(mContext, failBody.getResult());
			}
		} catch (Exception e) {
			// Decode or parse errors are only printed, leaving list and currpageno as they were
			// when the error occurred.
			e.printStackTrace();
		}
	}

}
