/*
 * Shows a paged, pull-to-refresh list of health education entries and opens the tapped entry in
 * one of two detail screens. init connects the adapter to the shared items list and starts a
 * refresh. onRefresh and onLoadMore set page and call loadData, which sends a JSON request built
 * from intent extras and the stored phone. The response handler replaces items on page 1 and
 * appends on later pages, then shows either the list or the empty message. The edutype extra picks
 * both the title and the empty-message text.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.old.OldBaseTitleActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.HealthPromotionBean;
import com.uh.rdsp.bean.homebean.hospitalservice.HealthPromotionBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthPromotionActivity extends OldBaseTitleActivity implements
		KJListViewListener {

	private static final String TAG = HealthPromotionActivity.class
			.getSimpleName();
	@Bind(R.id.listview)
	KJListView listview;
	@Bind(R.id.no_message)
	TextView no_message;

	/**
	 * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is enough
	 * to show new rows.
	 */
	List<ResultEntityBean> items = new ArrayList<ResultEntityBean>();
	HealthPromotionAdapter adapter;

	/**
	 * Page number sent with each request: refresh sets it to 1 and each load-more adds one, so a
	 * refresh followed by two load-mores asks for page 3.
	 */
	int page = 1;
	int refreshMode = 0;

	@Override
	@Nullable
	protected String getTitleString() {
		// edutype 1, 2 and 3 each set their own empty-message text and title; any other value,
		// including the default 0 for a missing extra, leaves the text unchanged and gives an
		// empty title.
		if (getIntent().getIntExtra("edutype", 0) == 1) {
			no_message.setText(getString(R.string.no_msg_jiankang));
			return getString(R.string.jiankangjiaoyu);
		} else if (getIntent().getIntExtra("edutype", 0) == 2) {
			no_message.setText(getString(R.string.no_healthpromotionmsg2));
			return getString(R.string.healthpromotionintr2);
		} else if (getIntent().getIntExtra("edutype", 0) == 3) {
			no_message.setText(getString(R.string.no_msg_kepu));
			return getString(R.string.yaojianhuietc);
		}
		return "";
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hospitalinfo);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		adapter = new HealthPromotionAdapter(items, activity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		listview.startRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		page += 1;
		loadData();
	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are offset by one from items: with 3 items, positions 1 to 3 map
				// to indices 0 to 2, and position 0 or anything past the last item is ignored.
				if (position < 1 || position > items.size()) {
					return;
				}
				//转发（自定义） 添加一个type 值为4
				if (items.get(position - 1).getType() == 4) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("HosputalPromotionItem", items.get(position - 1));
					startActivityWithBundle(HospitalPromotionItemActivity2.class, bundle);
				} else {
					Bundle bundle = new Bundle();
					bundle.putSerializable("HosputalPromotionItem", items.get(position - 1));
					startActivityWithBundle(HospitalPromotionItemActivity.class, bundle);
				}


			}
		});
	}

	private void loadData() {
		DebugLog.debug(
				TAG,
				JSONObjectUtil.HealthPromotionFormJson(getIntent()
						.getStringExtra("hospitaluid"),
						mSharedPrefUtil.getString("phone", null),
						getIntent().getStringExtra("Id"), page,
						getIntent().getIntExtra("edutype", 0)));
		stop();
		absBaseTask = new AbsBaseTask(
				activity,
				JSONObjectUtil.HealthPromotionFormJson(getIntent()
						.getStringExtra("hospitaluid"),
						mSharedPrefUtil.getString("phone", null),
						getIntent().getStringExtra("Id"), page,
						getIntent().getIntExtra("edutype", 0)),
				"https://api.hospital.example/Agent_User/app/healthedu/queryHealthEdu",
				false) {

			@Override
			protected void onResponse(String result) throws Exception {
				// Page 1 comes from a refresh, so old rows are dropped before the new page is
				// added; later pages append.
				if (page == 1) {
					items.clear();
				}
				HealthPromotionBean bean = new Gson().fromJson(result,
						HealthPromotionBean.class);
				items.addAll(bean.getResult().getResult());
				adapter.setList(items);
				adapter.notifyDataSetChanged();
				listview.setRefreshTime(new SimpleDateFormat("HH:mm")
						.format(new Date()));
				listview.stopRefreshData(refreshMode);

				// Checked after merging, so an empty later page keeps the list visible as long as
				// earlier pages had rows.
				if (items.size() == 0) {
					no_message.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				} else {
					no_message.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}
			}
		};
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}
}
