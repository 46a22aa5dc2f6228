/*
 * Shows the notification list page by page, with pull-to-refresh and load-more, and opens an
 * order's detail when an item is tapped. init builds the adapter over the shared list and starts a
 * refresh. onRefresh resets the page to 1 and, like onLoadMore, calls load, which posts the phone
 * number stored in preferences, the page size and the page number. analye decodes the reply,
 * clears the list on page 1, appends the new page and advances currpageno. A tap fetches that
 * item's order and starts MessageOfOrderdetailActivity with both the order and the tapped item.
 */
package com.uh.rdsp.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FragmentMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingorder.OrderInfoBean;
import com.uh.rdsp.bookingorder.OrderInfoResultBean;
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
 * 通知
 */
@SuppressLint("SimpleDateFormat")
public class BookingMessageActivity extends BaseActivity implements
		KJListView.KJListViewListener, View.OnClickListener {

	private final String TAG = "BookingMessageActivity";
	private KJListView listView;

	public FragmentMessageAdapter mFragmentMessageAdapter;
	public SharedPrefUtil sharedPrefUtil;
	private BaseTask baseTask;

	/**
	 * 分页页码
	 */
	private int currpageno = 1;
	/**
	 * Backing list shared by reference with the adapter; analye changes it in place and then
	 * notifies the adapter.
	 */
	public List<FragmentMessageListBean> list = new ArrayList<FragmentMessageListBean>();
	/**
	 * Item count of the most recent page reply, passed to stopRefreshData; an offline load passes
	 * the previous value unchanged.
	 */
	private int num;

	@Override
	protected void setContentView() {
		// Also registers this activity in the application's activityList.
		setContentView(R.layout.activity_bookmessage);
		((MyApplication) getApplication()).activityList.add(this);
	}

	public void backup(View view) {
		finish();
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The phone value read from this preference file identifies the user in every list
		// request.
		sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
		listView = (KJListView) this.findViewById(R.id.fragment_listview);
		mFragmentMessageAdapter = new FragmentMessageAdapter(list, activity);
		listView.setAdapter(mFragmentMessageAdapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is skipped and every other position is shifted down by one before
				// indexing list, so tapping position 3 opens list[2].
				if (position - 1 >= 0) {
					DebugLog.debug(TAG, "订单状态："
							+ list.get(position - 1).getType());
					// position is passed on unshifted; the reply handler applies the same
					// minus-one offset.
					LoadDetaileing(list.get(position - 1).getOrderid(), position);
				}
			}
		});

	}

	/**
	 * 加载数据
	 */
	private void load() {
		try {
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(
						activity,
						getResources().getString(
								R.string.netiswrong));
				// Ends the refresh or load-more indicator even though no request was sent.
				listView.stopRefreshData(num);
			} else {
				DebugLog.debug(
						TAG,
						JSONObjectUtil.getJSONObjectUtil(activity)
								.MessagerFormBody(
										sharedPrefUtil.getString(
												"phone", null),
										MyConst.PAGESIZE,
										currpageno));
				// Cancels any list request still running and clears the field before the new
				// request is built.
				stop();
				// The body carries the stored phone, MyConst.PAGESIZE and the current page number.
				baseTask = new BaseTask(
						activity,
						JSONObjectUtil.getJSONObjectUtil(activity)
								.MessagerFormBody(
										sharedPrefUtil.getString(
												"phone", null),
										MyConst.PAGESIZE,
										currpageno), MyUrl.MESSAGECENTER) {
					@Override
					protected void onPreExecute() {
					}

					@Override
					protected void onPostExecute(String result) {
						// Parsing runs before the indicator stops, so num already holds this
						// page's item count.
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
			// Asks for the next page without resetting currpageno, the same as onLoadMore.
			load();
			break;
		default:
			break;
		}

	}

	@Override
	public void onRefresh() {
		// Starting again from page 1 makes analye clear the list before it adds the reply.
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	/**
	 * Expects a JSON object whose body and head fields are Base64 text; the decoded body is itself
	 * JSON with a code field. On the success code, Gson maps the same decoded body onto
	 * FragmentMessageMain, whose nested result list is the page. Any parse failure is printed and
	 * swallowed, leaving list and currpageno unchanged.
	 */
	private void analye(String result) {
		try {
			org.json.JSONTokener jsonParser = new org.json.JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			org.json.JSONTokener jsonBody = new org.json.JSONTokener(new String(
					Base64.decode(body), "UTF-8"));

			JSONObject bodyperson = (JSONObject) jsonBody.nextValue();
			String bodyCode = bodyperson.getString("code");
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				// Clearing happens only for page 1, so load-more replies are appended after the
				// existing items.
				if (currpageno == 1) {
					list.clear();
					mFragmentMessageAdapter.setList(list);
					mFragmentMessageAdapter.notifyDataSetChanged();

				}
				Gson gson = new Gson();
				FragmentMessageMain mFragmentMessageMain = gson.fromJson(
						new String(Base64.decode(body), "UTF-8"),
						FragmentMessageMain.class);
				DebugLog.debug(TAG, mFragmentMessageMain.getCode() + "");

				// Example: a refresh whose reply holds 10 items clears the list, adds 10, sets num
				// to 10 and moves currpageno to 2 for the next load-more.
				num = mFragmentMessageMain.getResult().getResult().size();
				if (mFragmentMessageMain.getResult().getResult().size() > 0) {
					list.addAll(mFragmentMessageMain.getResult().getResult());
					mFragmentMessageAdapter.setList(list);
					mFragmentMessageAdapter.notifyDataSetChanged();
					currpageno++;
				} else if (mFragmentMessageMain.getResult().getResult().size() == 0) {
					// An empty page shows a toast and leaves currpageno as it is, so the next
					// load-more asks for the same page again.
					UIUtil.showToast(activity,
							"暂无消息");
				} else {
					UIUtil.showToast(
							activity,
							getResources().getString(R.string.readnull));
				}
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				// On the failure code, the decoded body maps onto FailBody, and its result text is
				// shown to the user.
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

	/**
	 * 加载订单
	 */
	private void LoadDetaileing(String id, final int position) {

		// Fetches one order by id from MyUrl.ORDERINFO. On the success code, the detail screen
		// receives the order under the key message and the tapped list item under message2; any
		// other code shows nothing.
		if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(activity, R.string.netiswrong);
		} else {
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity)
					.OrderInfo(id));

			BaseTask baseTask = new BaseTask(activity,
					JSONObjectUtil.getJSONObjectUtil(activity).OrderInfo(id),
					MyUrl.ORDERINFO) {

				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						org.json.JSONTokener jsonParser = new org.json.JSONTokener(
								result);
						JSONObject person = (JSONObject) jsonParser
								.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body),
								"UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head),
								"UTF-8"));

						org.json.JSONTokener jsonBody = new org.json.JSONTokener(
								new String(Base64.decode(body),
										"UTF-8"));

						JSONObject bodyperson = (JSONObject) jsonBody
								.nextValue();
						String bodyCode = bodyperson.getString("code");
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							OrderInfoResultBean orderInfoResultBean = gson
									.fromJson(new String(Base64.decode(body),
											"UTF-8"),
											OrderInfoResultBean.class);
							OrderInfoBean order = orderInfoResultBean
									.getResult();
							// The order's type is copied from the tapped list item, not taken from
							// the order reply.
							order.setType(list.get(position - 1).getType());
							Bundle bundle = new Bundle();
							bundle.putSerializable("message2",
									list.get(position - 1));
							bundle.putSerializable("message", order);
							startActivityWithBundle(
									MessageOfOrderdetailActivity.class, bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		}
	}
}
