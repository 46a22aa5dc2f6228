/*
 * Presents a paged doctor list of one type for the department selected in DoctorActivity, and
 * supports pull-to-refresh and load-more. A tap saves the doctor to shared preferences and opens
 * the detail screen. init reads the activity's flags, connects the adapter and listener, and
 * starts the first refresh. Each refresh or load-more sets currpageno and calls loadDoctors, which
 * sends the search through DoctorPageTask. That task fills doctors, sets loadState and adjusts
 * visibility once the request ends.
 */
package com.uh.rdsp.home.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage$DoctorPageListBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentDoctor3 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * This backing list is passed to the adapter. It is reset by a page-1 response and extended by
	 * each later page.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	/**
	 * Holds the next page to request, counted from 1. A load that cannot start or that fails moves
	 * it back.
	 */
	public int currpageno = 1;
	// doctor type filter sent with the search request
	private final String docType = "11";
	/**
	 * Handed to stopRefreshData: 1 while further pages exist and -1 after the final page.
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
		listView.startRefresh();
	}

	/**
	 * Nothing to do here, because init already creates the adapter and sets it on the list.
	 */
	@Override
	public void setAdapter() {
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new DoctorClickListener(this));
	}

	final void loadDoctors() {
		if (isNetConnectedWithHint()) {
			stop();
			workDate = ((DoctorActivity) mActivity).workdate;
			String strReserveDay = null;

			// The reserve-day value is sent only for today's bookings and is null otherwise.
			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// The city id from preferences is added only for a plain search, not for symptom,
			// department or same-day flows.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					docType, cityId, strReserveDay);

			// The new task holds this fragment, so its callbacks can update doctors, currpageno
			// and loadState.
			absBaseTask = new DoctorPageTask(this, mActivity, postJson,
					"https://booking.example/Agent_User/app/doctorwork/querypage");
			absBaseTask.executeAndAddTaskList(absTaskList);
		} else {
			// Without network, reverse the increment made by onLoadMore, for example 2 back to 1,
			// so the same page is asked for again.
			if (currpageno > 1) {
				currpageno--;
			}
			listView.stopRefreshData(loadState);
		}

	}

	@Override
	public void onRefresh() {
		// A refresh sets page 1, which causes onResponse to clear the list first.
		currpageno = 1;
		loadDoctors();
	}

	@Override
	public void onLoadMore() {
		currpageno++;
		loadDoctors();
	}

	static final class DoctorClickListener implements
			AdapterView.OnItemClickListener {

		DoctorClickListener(FragmentDoctor3 fragmentDoctor3) {
			fragment = fragmentDoctor3;
		}

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view, int i,
				long l) {
			DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
					.getAdapter().getItem(i);
			// A null item leads to no action.
			if (doctorpagelistbean != null) {
				// The doctor's details and the activity's work date are stored in shared
				// preferences and committed before the detail screen is launched.
				fragment.mSharedPrefUtil.putString("doctorname",
						doctorpagelistbean.getDoctorname());
				fragment.mSharedPrefUtil.putString("doctorid",
						doctorpagelistbean.getId());
				fragment.mSharedPrefUtil.putString("doctorrank",
						doctorpagelistbean.getDoctorrank());
				fragment.mSharedPrefUtil.putString("doctorimg",
						doctorpagelistbean.getPictureurl());
				fragment.mSharedPrefUtil.putString("workdate",
						((DoctorActivity) fragment.mActivity).workdate);
				fragment.mSharedPrefUtil.commit();
				Intent intent = new Intent(fragment.mContext,
						DoctorDetailActivity1_5.class);
				Bundle bundle = new Bundle();
				// The selected bean is also passed in the intent as a Serializable extra under
				// "Fragment".
				bundle.putSerializable("Fragment", doctorpagelistbean);
				bundle.putBoolean("isBookingToday", fragment.isBookingToday);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			}
		}

		final FragmentDoctor3 fragment;

	}

	static final class DoctorPageTask extends AbsBaseTask {
		@Override
		protected final void onResponse(String s) throws Exception {
			DoctoPage doctopage = (DoctoPage) (new Gson()).fromJson(s,
					DoctoPage.class);
			// Only code "1" with a non-null page and list is treated as success; every other
			// response goes to the failure branch.
			if ("1".equals(doctopage.getCode())
					&& doctopage.getResult() != null
					&& doctopage.getResult().getResult() != null) {
				if (fragment.currpageno == 1)
					fragment.doctors.clear();
				// For example, currentPageNo 4 with totalPageCount 4 sets -1, while 3 of 4 keeps
				// it at 1.
				if (doctopage.getResult().getCurrentPageNo() < doctopage
						.getResult().getTotalPageCount()) {
					fragment.loadState = 1;
				} else {
					fragment.loadState = -1;
				}
				fragment.doctors.addAll(doctopage.getResult().getResult());
				fragment.adapter.notifyDataSetChanged();
			} else {
				// On failure, go back a page unless already on page 1, and show an error toast.
				fragment.loadState = 1;
				if (fragment.currpageno > 1)
					fragment.currpageno--;
				UIUtil.showToast(fragment.mActivity, 2131099942);
			}
		}

		@Override
		protected final void doOnFinallyBlock() {
			fragment.listView.setRefreshTime((new SimpleDateFormat("HH:mm"))
					.format(new Date()));
			fragment.listView.stopRefreshData(fragment.loadState);
			// If the list is empty, hide it and show the empty view, whose message depends on
			// isBookingToday.
			if (fragment.doctors.isEmpty()) {
				if (fragment.isBookingToday)
					fragment.emptyView.setText(fragment.getString(2131099922));
				else
					fragment.emptyView.setText(fragment.getString(2131099921));
				SpannableString spannablestring = new SpannableString(
						fragment.emptyView.getText().toString());
				// Applies the text appearance from character 7 to the end. Flag 33 is
				// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
				spannablestring
						.setSpan(new TextAppearanceSpan(fragment.mActivity,
								2131296666), 7, fragment.emptyView.getText()
								.toString().length(), 33);
				fragment.emptyView.setText(spannablestring,
						android.widget.TextView.BufferType.SPANNABLE);
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.listView.setVisibility(View.GONE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
			}
		}

		DoctorPageTask(FragmentDoctor3 fragmentDoctor3, Context context,
				String body, String url) {
			super(context, body, url, true);
			fragment = fragmentDoctor3;
		}

		final FragmentDoctor3 fragment;

	}
}
