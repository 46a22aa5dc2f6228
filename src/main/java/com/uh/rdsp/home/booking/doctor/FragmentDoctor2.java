/*
 * Lists doctors of one type in pages for the department chosen in the host DoctorActivity, with
 * pull-to-refresh and load-more, and opens the detail screen for a tapped doctor. init copies the
 * activity's flags, wires the adapter and listener, and starts a refresh. onRefresh resets to page
 * 1 and onLoadMore advances a page, and both call loadDoctors, which posts a search body through
 * DoctorPageTask. The task writes back into the fragment's doctors, currpageno and loadState, then
 * ends the list's loading state and toggles the empty view.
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

public class FragmentDoctor2 extends BaseFragment implements KJListView$KJListViewListener {
	TextView emptyView;
	KJListView listView;

	/**
	 * This is the list given to the adapter. A page-1 response replaces its contents and later
	 * pages append to it.
	 */
	final List<DoctoPage$DoctorPageListBean> doctors = new ArrayList<DoctoPage$DoctorPageListBean>();
	FliterDoctorAdapter adapter;

	boolean isBookingToday;
	private boolean isFromDept;
	private boolean isFromSymp;
	// doctor type filter sent with the search request
	private final String docType = "4";
	/**
	 * Holds the 1-based page number. It is raised before loading more and lowered again when the
	 * load does not happen or fails.
	 */
	public int currpageno = 1;
	/**
	 * Tells stopRefreshData whether more pages exist: 1 means more pages remain and -1 means the
	 * last page is loaded.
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

			// Only when booking today is the reserve-day value set; otherwise null is sent.
			if (isBookingToday) {
				// 今日挂号
				strReserveDay = MyConst.ORDER_DAT;
			}

			String cityId = null;
			// The saved city id is used only when the search did not come from symptoms or a
			// department and is not for today; otherwise cityId stays null.
			if (!isFromSymp && (!isFromDept) && (!isBookingToday)) {
				cityId = mSharedPrefUtil.getString("cityId", null);
			}

			String postJson = JSONObjectUtil.SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE,
					((DoctorActivity) mActivity).depId,
					mSharedPrefUtil.getString("hosId", null), workDate,
					docType, cityId, strReserveDay);

			// The task keeps a reference to this fragment and updates its list and paging state
			// when the response arrives.
			absBaseTask = new DoctorPageTask(this, mActivity, postJson,
					"https://booking.example/Agent_User/app/doctorwork/querypage");
			absBaseTask.executeAndAddTaskList(absTaskList);
		} else {
			// Offline, roll back the page raised by onLoadMore, so 4 becomes 3. Page 1 stays at 1.
			if (currpageno > 1) {
				currpageno--;
			}
			listView.stopRefreshData(loadState);
		}

	}

	@Override
	public void onRefresh() {
		// Going back to page 1 lets onResponse drop the old rows.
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

		DoctorClickListener(FragmentDoctor2 fragmentDoctor2) {
			fragment = fragmentDoctor2;
		}

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view, int i,
				long l) {
			DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
					.getAdapter().getItem(i);
			// Nothing happens for a null item.
			if (doctorpagelistbean != null) {
				// The doctor's name, id, rank and picture, together with the work date, are saved
				// and committed before the detail activity is started.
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
				// The bean itself also goes in the intent under the key "Fragment", so it must be
				// Serializable.
				bundle.putSerializable("Fragment", doctorpagelistbean);
				bundle.putBoolean("isBookingToday", fragment.isBookingToday);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			}
		}

		final FragmentDoctor2 fragment;

	}

	static final class DoctorPageTask extends AbsBaseTask {
		@Override
		protected final void onResponse(String s) throws Exception {
			Gson gson = new Gson();
			DoctoPage doctopage = (DoctoPage) gson.fromJson(s,
					DoctoPage.class);
			// The response counts as a success only if code is "1" and both the page and its list
			// are non-null.
			if ("1".equals(doctopage.getCode())
					&& doctopage.getResult() != null
					&& doctopage.getResult().getResult() != null) {
				// Page 1 clears the list, so a refresh replaces the rows rather than appending to
				// them.
				if (fragment.currpageno == 1)
					fragment.doctors.clear();
				// For example, page 1 of 5 gives loadState 1, while page 5 of 5 gives -1, which
				// ends load-more.
				if (doctopage.getResult().getCurrentPageNo() < doctopage
						.getResult().getTotalPageCount()) {
					fragment.loadState = 1;
				} else {
					fragment.loadState = -1;
				}
				fragment.doctors.addAll(doctopage.getResult().getResult());
				fragment.adapter.notifyDataSetChanged();
			} else {
				// On failure, step back one page if past page 1 and show an error toast.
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
			// An empty result shows the empty view instead of the list, with wording picked by
			// isBookingToday.
			if (fragment.doctors.isEmpty()) {
				if (fragment.isBookingToday)
					fragment.emptyView.setText(fragment.getString(2131099922));
				else
					fragment.emptyView.setText(fragment.getString(2131099921));
				SpannableString spannablestring = new SpannableString(
						fragment.emptyView.getText().toString());
				// Restyles the text from index 7 to its end. Flag 33 is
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

		DoctorPageTask(FragmentDoctor2 fragmentDoctor2, Context context,
				String body, String url) {
			super(context, body, url, true);
			fragment = fragmentDoctor2;
		}

		final FragmentDoctor2 fragment;

	}
}
