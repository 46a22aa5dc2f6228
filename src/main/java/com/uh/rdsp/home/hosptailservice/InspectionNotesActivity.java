/*
 * Lists a department's inspection notes page by page and opens one on tap. init sets up the
 * adapter and empty-state text and starts a refresh; onRefresh and onLoadMore set pageIndex and
 * call loadInspections, which posts the hospital and department uids from the intent together with
 * that page. Its response replaces the shared resultList on page 1, appends to it otherwise, and
 * switches between showing the list and the empty-state text.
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
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionNotesBean;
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

@SuppressWarnings("unused")
public class InspectionNotesActivity extends BaseActivity implements
		KJListViewListener {
	@Bind(R.id.tv_water)
	TextView tvWater;
	@Bind(R.id.listview)
	KJListView listview;
	InspectionNotesAdapter adapter;
	private String logTag = "InspectionNotesActivity";
	/**
	 * Shared with the adapter and with the item-click handler, which indexes into it.
	 */
	List<InspectionNotesBean.ResultEntity.ResultEntityBean> resultList = new ArrayList<InspectionNotesBean.ResultEntity.ResultEntityBean>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.act_inspectionnotes);
		// Binding must follow setContentView so the lookups find the layout's views.
		ButterKnife.bind(this);
	}

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
	public void init(Bundle savedInstanceState) {
		tvWater.setText("暂无检验须知");
        setDrawableUtil.setCompoundDrawables(tvWater, R.mipmap.no_count_hospital, activity,2);
		adapter = new InspectionNotesAdapter(resultList, activity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm")
				.format(new Date()));
		listview.startRefresh();
	}

	int pageIndex = 1;
	int lastCount = 0;

	@Override
	public void onRefresh() {
		// Going back to page 1 makes the response clear the list, so a refresh replaces rather
		// than appends.
		pageIndex = 1;
		loadInspections();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request; a failed response steps it back, so after a failed load
		// of page 3 the next load-more asks for page 3 again.
		pageIndex++;
		loadInspections();
	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position is offset by the list header
				Bundle bundle = new Bundle();
				// Position 0 is the header, so tapping position 1 opens resultList[0]; the header
				// and any position outside the list are ignored.
				int index = position - 1;
				if (index < 0 || index >= resultList.size()) {
					return;
				}
				bundle.putString("Id", resultList.get(index).getId() + "");
				startActivityWithBundle(InspectionNotesItemActivity.class, bundle);
			}
		});
	}

	@Override
	public void backClick(View v) {
		finish();
	}

	private void loadInspections() {

		DebugLog.debug(logTag, JSONObjectUtil.InspectionFormJson(
				getIntent().getStringExtra("hospitaluid"),
				getIntent().getStringExtra("deptid"), pageIndex));
		stop();
		absBaseTask = new AbsBaseTask(activity, JSONObjectUtil
				.InspectionFormJson(getIntent().getStringExtra("hospitaluid"),
						getIntent().getStringExtra("deptid"), pageIndex),
				"https://hospital.example/Agent_User/app/test/queryHosTestList", false) {

			@Override
			protected void onResponse(String response) throws Exception {
				try {
					// Clearing happens before parsing, so a failed refresh leaves the list empty
					// and the catch shows the empty-state text.
					if (pageIndex == 1) {
						resultList.clear();
					}
					Gson gson = new Gson();
					InspectionNotesBean band = gson.fromJson(response,
							InspectionNotesBean.class);
					// A reply missing either result level throws here and is handled by the catch
					// below.
					resultList.addAll(band.getResult().getResult());
					adapter.setList(resultList);
					adapter.notifyDataSetChanged();
					listview.setRefreshTime(new SimpleDateFormat("HH:mm")
							.format(new Date()));
					listview.stopRefreshData(lastCount);
					if (resultList.size() > 0) {
						listview.setVisibility(View.VISIBLE);
                        tvWater.setVisibility(View.GONE);
                    }else{
						listview.setVisibility(View.GONE);
                        tvWater.setVisibility(View.VISIBLE);
                    }
				} catch (Exception e) {
					e.printStackTrace();
					// Page 1 is never decremented, keeping pageIndex at least 1.
					if (pageIndex > 1) {
						pageIndex--;
					}
					adapter.notifyDataSetChanged();
					listview.stopRefreshData(lastCount);
					if (resultList.size() == 0) {
						listview.setVisibility(View.GONE);
						tvWater.setVisibility(View.VISIBLE);
					}
				}
				stop();
			}

		};
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

}
