/*
 * Shows a paged, pull-to-refresh list of doctors for the department held by the host
 * DoctorActivity, and opens a doctor's detail screen on tap. init reads the search flags from the
 * activity, binds the adapter to the doctors list and starts a refresh. The list view calls
 * onRefresh or onLoadMore, which set currpageno and call loadDoctors. loadDoctors builds a search
 * body and runs DoctorPageTask: its onResponse fills doctors and sets loadState, and its
 * doOnFinallyBlock ends the list's loading state and switches between the list and the empty view.
 * currpageno, loadState and doctors are shared by the fragment and the task.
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

public class FragmentDoctor1 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * This list is handed to the adapter in init. It is cleared when page 1 arrives and appended
	 * to for later pages.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	/**
	 * Holds the 1-based page to request. It is moved forward before a load and moved back if that
	 * load cannot run or fails.
	 */
	public int currpageno = 1;
	private String extraDate;
	/**
	 * Passed to stopRefreshData. It is 1 while more pages remain and -1 once the last page has
	 * been loaded.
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

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new DoctorClickListener(this));
	}

	final void loadDoctors() {
		if (isNetConnectedWithHint()) {
			stop();
			workDate = ((DoctorActivity) mActivity).workdate;
			String strReserveDay = null;

			// Only today's bookings send a reserve-day value; otherwise it stays null.
			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// The city filter goes only into a general search, meaning not from symptoms, not from
			// a department and not booking today; in every other case it stays null.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					extraDate, cityId, strReserveDay);
			absBaseTask = new DoctorPageTask(this, mActivity, postJson,
					"https://booking.example/Agent_User/app/doctorwork/querypage");
			absBaseTask.executeAndAddTaskList(absTaskList);
		} else {
			// With no network, undo the increment made by onLoadMore, for example page 3 back to
			// 2, so the next pull asks for the same page. Page 1 is never lowered.
			if (currpageno > 1) {
				currpageno--;
			}
			// The list's loading state is still ended, with loadState left as it was.
			listView.stopRefreshData(loadState);
		}

	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1, which makes onResponse clear the old rows before
		// adding new ones.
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

		DoctorClickListener(FragmentDoctor1 fragmentDoctor1) {
			fragment = fragmentDoctor1;
		}

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view, int i,
				long l) {
			DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
					.getAdapter().getItem(i);
			// A null item opens nothing.
			if (doctorpagelistbean != null) {
				// The chosen doctor's name, id, rank and picture, plus the activity's work date,
				// are written to shared preferences and committed before the detail activity
				// starts.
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
				bundle.putBoolean("isBookingToday", fragment.isBookingToday);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			}
		}

		final FragmentDoctor1 fragment;

	}

	static final class DoctorPageTask extends AbsBaseTask {
		@Override
		protected final void onResponse(String s) throws Exception {
			DoctoPage doctopage = (DoctoPage) (new Gson()).fromJson(s,
					DoctoPage.class);
			// Success needs code "1", a non-null page and a non-null list. Anything else is
			// handled as a failure.
			if ("1".equals(doctopage.getCode())
					&& doctopage.getResult() != null
					&& doctopage.getResult().getResult() != null) {
				if (fragment.currpageno == 1)
					fragment.doctors.clear();
				// For example, page 2 of 3 leaves loadState at 1 so more can load, while page 3 of
				// 3 sets it to -1.
				if (doctopage.getResult().getCurrentPageNo() < doctopage
						.getResult().getTotalPageCount()) {
					fragment.loadState = 1;
				} else {
					fragment.loadState = -1;
				}
				fragment.doctors.addAll(doctopage.getResult().getResult());
				fragment.adapter.notifyDataSetChanged();
			} else {
				// On failure, step back a page as in the no-network case and show an error toast.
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
			// With no doctors, the empty view replaces the list, and its text depends on
			// isBookingToday.
			if (fragment.doctors.isEmpty()) {
				if (fragment.isBookingToday)
					fragment.emptyView.setText(fragment.getString(2131099922));
				else
					fragment.emptyView.setText(fragment.getString(2131099921));
				SpannableString spannablestring = new SpannableString(
						fragment.emptyView.getText().toString());
				// Styles the text from character 7 to the end. Flag 33 is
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

		DoctorPageTask(FragmentDoctor1 fragmentDoctor1, Context context,
				String body, String url) {
			super(context, body, url, true);
			fragment = fragmentDoctor1;
		}

		final FragmentDoctor1 fragment;

	}
}
