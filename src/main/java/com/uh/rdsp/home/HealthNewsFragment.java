/*
 * Shows a paged, pull-to-refresh list of health news for the position passed to newInstance. init
 * wires the adapter and starts the list's refresh. onRefresh resets pageIndex to 1 and onLoadMore
 * raises it, and both then call loadPage, which stops earlier tasks and requests that page. Page 1
 * replaces the list and later pages append to it; the last page's size goes to stopRefreshData.
 * Tapping a row opens the detail activity with that row's bean.
 */
package com.uh.rdsp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.bean.homebean.HealthNewsResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HealthNewsFragment extends BaseFragment implements KJListViewListener {

	public HealthNewsAdapter adapter;
	KJListView listView;
	LinearLayout emptyView;
	private final String TAG = HealthNewsFragment.class.getSimpleName();
	/**
	 * Read from the fragment arguments and sent with every page request, so the fragment must be
	 * created through newInstance.
	 */
	private int position;
	/**
	 * Page numbers start at 1; a failed or skipped load steps this back so the same page is
	 * requested again.
	 */
	int pageIndex = 1;
	/**
	 * Item count of the most recent successful page; a failed response leaves the previous value
	 * in place.
	 */
	int lastPageSize = 0;
	/**
	 * Shared with the adapter; init replaces it with a fresh list before building the adapter.
	 */
	public List<HealNewsBean> list = new ArrayList<HealNewsBean>();

	public static Fragment newInstance(int position) {
		HealthNewsFragment newsFragment = new HealthNewsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		newsFragment.setArguments(bundle);
		return newsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_health_news, container, false);
	}

	@Override
	protected void init(View view, Bundle savedInstanceState) {
		emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);
		listView = (KJListView) view.findViewById(R.id.fragment_list_news_lv);
		list = new ArrayList<HealNewsBean>();
		adapter = new HealthNewsAdapter(mContext, list);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new java.util.Date()));
		listView.startRefresh();
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long itemId) {
				Intent intent = new Intent(mContext,HealthNewsDetaileActivity.class);
				Bundle bundle = new Bundle();
				// Row positions are offset by one from list indexes, so row 1 opens item 0.
				bundle.putSerializable("HealNewsBean", list.get(position-1));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			
		});
	
	}

	@Override
	protected void setAdapter() {

	}

	private void loadPage() {
		if (isNetConnectedWithHint()) {
			//提前停止未完成的任务
			stop();
		DebugLog.debug(TAG, JSONObjectUtil.MyNewsItemFormBodyJson(pageIndex,MyConst.PAGESIZE,
				position, "creatorname,createtime,content,imagesurl,id,title,sourceurl"));
		absBaseTask = new AbsBaseTask(getActivity(),
				JSONObjectUtil.MyNewsItemFormBodyJson(pageIndex,MyConst.PAGESIZE,
						position, "creatorname,createtime,content,imagesurl,id,title,sourceurl"),
				"https://api.example/Agent_User/app/consult/queryPage", false) {

			@Override
			protected void onResponse(String result) throws Exception {
						// A parse failure throws out of onResponse and skips the visibility and
						// stopRefreshData calls below.
						JSONObject resultObject = (JSONObject) new JSONTokener(result).nextValue();
						String code = resultObject.getString("code");
						DebugLog.debug(TAG, code);
						if (code.equals("1")) {
							Gson gson = new Gson();
							HealthNewsResultBean healthNewsResultBean = gson.fromJson(result, HealthNewsResultBean.class);
							lastPageSize = healthNewsResultBean.getResult().getResult().size();
							// Clearing on page 1 makes a refresh replace the list: after three
							// loaded pages of ten items, a refresh leaves ten items.
							if(pageIndex == 1){
								list.clear();
							}
							list.addAll(healthNewsResultBean.getResult().getResult());
							adapter.setList(list);
							adapter.notifyDataSetChanged();
							DebugLog.debug(TAG,"newssize:"+healthNewsResultBean.getResult().getResult().size());
						} else if (pageIndex > 1) {
							pageIndex--;
						}
				// This runs after failures too, so a failed first load with nothing cached shows
				// the empty view.
				if (list.size() == 0) {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
				}
				listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new java.util.Date()));
				listView.stopRefreshData(lastPageSize);
			}
		};
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
		} else if (pageIndex > 1) {
			pageIndex--;
		}
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadPage();
	}

	@Override
	public void onLoadMore() {
		// The page number rises before the request; loadPage lowers it again when the page is not
		// loaded, so the next load asks for that page again.
		pageIndex++;
		loadPage();
	}
}
