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
 * Third doctor list tab, whose requests are filtered by doctor type "11".
 */
public class FragmentDoctor3 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * Shared with the adapter and changed in place, so it must never be reassigned.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	/**
	 * Page to request next; it is reset by refresh, and the reply handler rolls it back after a
	 * failed load-more.
	 */
	public int currpageno = 1;
	// doctor type filter sent with the search request
	private final String docType = "11";
	/**
	 * 1 while more pages remain, -1 once the last page has arrived.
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
		// Starts the initial load through onRefresh.
		listView.startRefresh();
	}

	/**
	 * This override does nothing, since the adapter is already attached in init.
	 */
	@Override
	public void setAdapter() {
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new FragmentDoctor3$1(this));
	}

	final void loadDoctors() {
		if (isNetConnectedWithHint()) {
			// Stops any task still in flight, so an older reply cannot overwrite the newer
			// request.
			stop();
			workDate = ((DoctorActivity) mActivity).workdate;
			String strReserveDay = null;

			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// City filtering is used only when not coming from a symptom or department and not
			// booking for today.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					docType, cityId, strReserveDay);

			absBaseTask = new FragmentDoctor3$2(this, mActivity, postJson,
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
		// Increments before the request; a failed load makes the reply handler decrement it again.
		currpageno++;
		loadDoctors();
	}

}
