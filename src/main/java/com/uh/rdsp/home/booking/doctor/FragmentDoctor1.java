package com.uh.rdsp.home.booking.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage$DoctorPageListBean;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List page that searches doctors, with pull-to-refresh and load-more paging; this tab sends
 * extraDate in the request where the other tabs send a doctor type.
 */
public class FragmentDoctor1 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * Final and shared with the adapter, so responses change its contents in place rather than
	 * replacing it.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	/**
	 * Page to request next; starts at 1, goes back to 1 on refresh, and the response handler steps
	 * it back after a failed load-more.
	 */
	public int currpageno = 1;
	private String extraDate;
	/**
	 * 1 while more pages remain, -1 once the last page arrived; passed to the list when a load
	 * finishes.
	 */
	int loadState = 1;
	private String workDate;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(2130903117, container,
				false);
	}

	@Override
	public void init(View view, Bundle savedInstanceState) {
		isBookingToday = ((DoctorActivity) mActivity).mIsBookingToday;
		isFromDept = ((DoctorActivity) mActivity).mIsFromDept;
		isFromSymp = ((DoctorActivity) mActivity).mIsFromSymp;
		emptyView = (TextView) view.findViewById(2131493123);
		listView = (KJListView) view.findViewById(2131493286);
		adapter = new FliterDoctorAdapter(doctors, mActivity, isBookingToday);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		// Starting the refresh triggers onRefresh, which makes the first request for page 1.
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new FragmentDoctor1$1(this));
	}

	final void loadDoctors() {
		if (isNetConnectedWithHint()) {
			// Stops the previous task before starting a new one, so an older response cannot land
			// after a newer one.
			stop();
			workDate = ((DoctorActivity) mActivity).workdate;
			String strReserveDay = null;

			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// The stored city filter is sent only on the plain flow: not from symptoms, not from a
			// department and not booking for today.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					extraDate, cityId, strReserveDay);
			absBaseTask = new FragmentDoctor1$2(this, mActivity, postJson,
					"https://booking.example/Agent_User/app/doctorwork/querypage");
			absBaseTask.executeAndAddTaskList(absTaskList);
		} else {
			if (currpageno > 1) {
				currpageno--;
			}
			listView.stopRefreshData(loadState);
		}

	}

	@Override
	public void onRefresh() {
		currpageno = 1;
		loadDoctors();
	}

	@Override
	public void onLoadMore() {
		// Increments before the request; if the page fails to load, the response handler
		// decrements it again.
		currpageno++;
		loadDoctors();
	}

}
