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
 * Same doctor list as the first tab, except that every request is filtered by doctor type "4".
 */
public class FragmentDoctor2 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * Final and shared with the adapter, so responses change its contents in place.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	// doctor type filter sent with the search request
	private final String docType = "4";
	/**
	 * Page to request next; refresh sets it back to 1, and after a failed load-more the reply
	 * handler takes it back by one.
	 */
	public int currpageno = 1;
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
		// Starting the refresh calls onRefresh, which requests page 1.
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new FragmentDoctor2$1(this));
	}

	final void loadDoctors() {
		if (isNetConnectedWithHint()) {
			// Stops the running task first, so a stale response cannot overwrite newer data.
			stop();
			workDate = ((DoctorActivity) mActivity).workdate;
			String strReserveDay = null;

			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// The saved city filter is added only when the user came from neither a symptom nor a
			// department and is not booking for today.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					docType, cityId, strReserveDay);

			absBaseTask = new FragmentDoctor2$2(this, mActivity, postJson,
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
		// Increments before the request; the reply handler undoes it if loading that page fails.
		currpageno++;
		loadDoctors();
	}

}
