/*
 * Shows a paged, pull-to-refresh list of examination notices for the hospital and department named
 * in the launching intent, and opens a detail screen for a tapped row. A refresh resets pageIndex
 * to 1 and a load-more raises it. Both then call loadNotices, which posts the page request and
 * merges the reply into noticeList. The adapter draws from this same list, so the list is refilled
 * in place and the adapter is told to redraw. The empty-state text and the list swap visibility
 * depending on whether noticeList holds any items.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.CheckNoticeBean;
import com.uh.rdsp.bean.homebean.hospitalservice.CheckNoticeBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.setDrawableUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckNoticeActivity extends BaseActivity implements
		KJListViewListener {
	private String logTag = CheckNoticeActivity.class.getSimpleName();
	@Bind(R.id.tv_water)
	TextView tvWater;
	@Bind(R.id.listview)
	KJListView listview;
	CheckNoticeAdapter adapter;
	/**
	 * Shared with the adapter. A page-1 reply replaces its contents and later pages append to it.
	 */
	List<ResultEntityBean> noticeList = new ArrayList<ResultEntityBean>();
	/**
	 * One-based page number sent with each request.
	 */
	int pageIndex = 1;
	int refreshCount = 0;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_check_notice);
		ButterKnife.bind(this);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tvWater.setText("暂无检查须知");
		setDrawableUtil.setCompoundDrawables(tvWater, R.drawable.ic_no_order, activity, 2);
		adapter = new CheckNoticeAdapter(noticeList, activity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		// Pull-up loading is enabled, so further pages can be requested through onLoadMore.
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		// Asks the list to begin a refresh as soon as the screen opens.
		listview.startRefresh();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadNotices();
	}

	@Override
	public void onLoadMore() {
		// The number is raised before the request, so the first load-more asks for page 2.
		pageIndex++;
		loadNotices();
	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Row positions are one past the noticeList indexes, so position 3 opens
				// noticeList.get(2). Position 0 and any position beyond the last notice are
				// ignored.
				if (position - 1 < 0 || position - 1 >= noticeList.size()) {
					return;
				}
				// The id is passed as a string under the key "Id", which CheckNoticeItemActivity
				// reads.
				bundle.putString("Id", noticeList.get(position - 1).getId() + "");
				startActivityWithBundle(CheckNoticeItemActivity.class, bundle);
			}
		});
	}

	@Override
	public void backClick(View v) {
		finish();
	}

	private void loadNotices() {
		// The request body is built from the intent's hospitaluid and deptid extras plus the
		// current pageIndex. It is built once for the log and again for the task.
		DebugLog.debug(logTag, JSONObjectUtil.CHeckNoticeFormJson(getIntent().getStringExtra("hospitaluid"),
				                                             getIntent().getStringExtra("deptid"), pageIndex));
		stop();
		absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.CHeckNoticeFormJson(getIntent().getStringExtra("hospitaluid"),
				                                                                          getIntent().getStringExtra("deptid"), pageIndex), "https://api.booking.example/Agent_User/app/check/queryHosCheckList", false) {
			@Override
			protected final void onResponse(String result) throws Exception {
				try {
					CheckNoticeBean bean = new Gson().fromJson(result, CheckNoticeBean.class);
					// A malformed reply throws here and leaves the list as it was.
					List<ResultEntityBean> items = bean.getResult().getResult();
					// For example, page 1 with 10 items leaves 10 rows, and a following page 2
					// with 5 items makes 15.
					if (pageIndex == 1) {
						noticeList.clear();
					}
					// A null item list adds nothing, but the screen is still updated below.
					if (items != null) {
						noticeList.addAll(items);
					}
					// Passing the same list back keeps the adapter pointed at noticeList before
					// the redraw.
					adapter.setList(noticeList);
					adapter.notifyDataSetChanged();

					listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
					listview.stopRefreshData(refreshCount);

					// If the list is empty after a reset, the empty-state text is shown instead of
					// the list.
					if (noticeList.size() > 0) {
						listview.setVisibility(View.VISIBLE);
						tvWater.setVisibility(View.GONE);
					} else {
						listview.setVisibility(View.GONE);
						tvWater.setVisibility(View.VISIBLE);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// The refresh indicator stops even on failure. Rows from earlier pages stay
					// visible, and the empty text appears only when nothing has been loaded.
					listview.stopRefreshData(refreshCount);
					if (noticeList.isEmpty()) {
						listview.setVisibility(View.GONE);
						tvWater.setVisibility(View.VISIBLE);
					}
				}
				// Runs on every reply, whether or not it parsed.
				CheckNoticeActivity.this.stop();
			}
		};
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}
}
