/*
 * Shows the user's booking orders of one type in a paged pull-to-refresh list, and lets the user
 * cancel an order after a confirmation dialog, edit its condition description, or open its
 * details. A refresh resets currentPage to 1 and a load-more raises it before requestOrders runs.
 * The response replaces the list on page 1 and appends on later pages, and it sets loadState from
 * the page counts. The adapter shares bookingOrders, so each change to the list is followed by
 * notifyDataSetChanged. After each request the empty view or the list is shown, depending on
 * whether bookingOrders is empty.
 */
package com.uh.rdsp.home.bookingorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderAdapter1_5;
import com.uh.rdsp.adapter.BookingOrderAdapter1_5.ConditiondescriptionClick;
import com.uh.rdsp.adapter.BookingOrderAdapter1_5.ICallBack;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5.BookOrderListBean1_5;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentTreat extends BaseFragment implements OnClickListener, KJListViewListener {
	public static FragmentTreat newInstance() {
		return new FragmentTreat();
	}

	LinearLayout emptyView;
	KJListView listView;
	BookingOrderAdapter1_5 adapter;
	/**
	 * The adapter is built on this same list instance, so the list is changed in place and never
	 * reassigned.
	 */
	final List<BookOrderListBean1_5> bookingOrders = new ArrayList<>();
	final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

	/**
	 * Page number starting at 1. A failed response rolls it back by one so the next load-more asks
	 * for the same page again.
	 */
	int currentPage = 1;
	// 1 while more pages can be loaded, -1 once the last page has been reached
	int loadState = 1;
	/**
	 * Holds the cancel-order requests; they are cancelled before each new cancellation and in
	 * onDestroy.
	 */
	List<BaseTask> tasks = new ArrayList<>();

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_treat, container, false);
	}

	@Override
	protected void init(View parent, Bundle savedInstanceState) {
		emptyView = (LinearLayout) parent.findViewById(R.id.ll_emptyView);
		listView = (KJListView) parent.findViewById(R.id.fragmenttreat_listview);
		adapter = new BookingOrderAdapter1_5(bookingOrders, getActivity());
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(timeFormat.format(new Date()));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume, not only on first show, so the list is reloaded when the user
		// comes back from screens started here.
		listView.startRefresh();
	}

	@Override
	protected void setListener() {
		adapter.setCallBack(new ICallBack() {

			@Override
			public void delete(final int position) {
				new AlertDialog(mActivity).builder().setTitle("提示").setMsg("确定要取消预约单").setPositiveButton("确定", new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Nothing is cancelled or sent without a connection;
						// isNetConnectedWithHint handles the hint itself.
						if (isNetConnectedWithHint() == false)
							return;

						// Drops any cancel request still running, so only the latest confirmation
						// is acted on.
						cancelAllAbsTask(tasks);
						new AbsBaseTask(mActivity, JSONObjectUtil.DeleteBookingOrderFormBodyJson(BaseDataInfoUtil.getUserId(getActivity()),
								bookingOrders.get(position).getOrderid()), "https://api.booking.example/Agent_User/order/cancel") {
							@Override
							protected void onResponse(String responseInfo) throws Exception {
								FailBody fail = new Gson().fromJson(responseInfo, FailBody.class);
								// Code "1" removes the order locally by the position captured when
								// the dialog opened, without reloading. Any other code reloads
								// from page 1 to resync. The server message is shown in both
								// cases.
								if ("1".equals(fail.getCode())) {
									bookingOrders.remove(position);
									adapter.notifyDataSetChanged();
								} else
									listView.startRefresh();
								UIUtil.showToast(context, fail.getMsg());
							}

							@Override
							protected void doOnFinallyBlock() {
								// Runs for the cancel request as well, since removing the last
								// order must switch to the empty view.
								if (bookingOrders.isEmpty()) {
									ViewUtil.hideView(listView, true);
									ViewUtil.showView(emptyView);
								} else {
									ViewUtil.hideView(emptyView, true);
									ViewUtil.showView(listView);
								}
							}
						}.executeAndAddTaskList(true, true, tasks);

					}
				}).setNegativeButton("返回").show();

			}
		});
		adapter.setConditiondescriptionClick(new ConditiondescriptionClick() {

			@Override
			public void conditiondescriptionClick(int position) {
				startActivity(ConditionDescriptionEditActivity.callIntent(mActivity, 0,
						bookingOrders.get(position)));

			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read through the list's own adapter and is null-checked before use.
				BookOrderListBean1_5 bookingOrder = (BookOrderListBean1_5) parent.getAdapter().getItem(position);
				// Only orders with paystatus 2 can open. A type-0 order whose surplusdate is "0"
				// never opens. Otherwise details open for paystate 3 or 11, or for paystate 1 when
				// endtreat is not 1. For example, paystate 1 with endtreat 0 opens, and with
				// endtreat 1 it does nothing.
				if (bookingOrder != null && bookingOrder.getPaystatus() == 2) {
					if (bookingOrder.getOrdertype() == 0 && "0".equals(bookingOrder.getSurplusdate()))
						return;
					if (bookingOrder.getPaystate() == 3 || bookingOrder.getPaystate() == 11
							|| (bookingOrder.getEndtreat() != 1 && bookingOrder.getPaystate() == 1))
						startActivity(BookOrderInfoActivity.CallIntent(getActivity(), bookingOrder, 0));
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Retries with the current page instead of resetting it.
			case R.id.error_layout:
				requestOrders();
				break;
		}

	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		requestOrders();
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		requestOrders();
	}

	private void requestOrders() {
		if (!isNetConnectedWithHint()) {
			return;
		}
		stop();
		// Asks for currentPage of the orders whose type is MyConst.BOOKORDER_TYPE_DJZ.
		absBaseTask = new AbsBaseTask(mContext, JSONObjectUtil.BookingOrderFormBodyJson(BaseDataInfoUtil
				.getUserId(getActivity()), currentPage, MyConst.BOOKORDER_TYPE_DJZ,null),
				"https://api.booking.example/Agent_User/app/harsUserinfo/queryAppointmentRec", false) {

			@Override
			protected void doOnFinallyBlock() {
				listView.setRefreshTime(timeFormat.format(new Date()));
				// loadState is 1 or -1 and decides whether load-more stays available.
				listView.stopRefreshData(loadState);
				if (bookingOrders.isEmpty()) {
					ViewUtil.hideView(listView, true);
					ViewUtil.showView(emptyView);
				} else {
					ViewUtil.hideView(emptyView, true);
					ViewUtil.showView(listView);
				}
			}

			@Override
			protected void onResponse(String responseInfo) throws Exception {
				BookingOrderMain1_5 bookingorder = new Gson().fromJson(responseInfo, BookingOrderMain1_5.class);
				if ("1".equals(bookingorder.getCode())) {
					// A successful code with no result list leaves the list, the page and
					// loadState unchanged.
					if (bookingorder.getResult() == null || bookingorder.getResult().getResult() == null)
						return;
					// Page 1 replaces the old orders and later pages append, so a refresh never
					// shows duplicates.
					if (currentPage == 1)
						bookingOrders.clear();
					if (bookingorder.getResult().getResult().size() > 0)
						bookingOrders.addAll(bookingorder.getResult().getResult());
					adapter.notifyDataSetChanged();
					// For example, page 2 of 3 sets loadState to 1 so more can load, and page 3 of
					// 3 sets it to -1.
					if (bookingorder.getResult().getCurrentPageNo() < bookingorder.getResult().getTotalPageCount())
						loadState = 1;
					else
						loadState = -1;
				} else {
					// After a failure load-more stays enabled and the page is rolled back. For
					// example, page 3 fails, currentPage returns to 2, and the next load-more
					// requests 3 again.
					loadState = 1;
					if (currentPage > 1)
						currentPage--;
					UtilToast.showToast(mContext, bookingorder.getMsg());
				}

			}
		};
		absBaseTask.executeAndAddTaskList(absTaskList);
	}

	@Override
	public void onDestroy() {
		// Cancel requests still in flight are stopped before the fragment goes away.
		cancelAllAbsTask(tasks);
		super.onDestroy();
	}
}
