/*
 * Searches doctors by a keyword received under "selectValue" and shows the results page by page in
 * a pull-to-refresh list; tapping a row opens the doctor page through a router route. init puts
 * the keyword in the edit box and starts a refresh. The search button or the keyboard's search
 * action runs doSearch, which saves the keyword to local history once per user and reloads from
 * page 1. loadDoctors posts the keyword and page, and both success and error responses go to
 * handleResult, which updates the rows, the paging state and the empty text.
 */
package com.uh.rdsp.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SearchAdapter1;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchResult;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ClearEditText;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SearchActivity1 extends BaseActivity implements KJListView.KJListViewListener {
	private static final String TAG = "SearchActivity1";
	private TextView emptyTv;
	private ClearEditText searchEdit;
	private KJListView resultList;
	private SearchAdapter1 adapter;
	private String keyword;
	private int pageNo = 1;
	private int pageState = 1;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
			Locale.SIMPLIFIED_CHINESE);

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_search1);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		emptyTv = (TextView) findViewById(R.id.layout_tv);
		searchEdit = (ClearEditText) findViewById(R.id.search_et);
		resultList = (KJListView) findViewById(R.id.search_listview);

		// 接收搜索关键字
		keyword = getIntent().getStringExtra("selectValue");
		searchEdit.setText(keyword);
		// The intent must carry selectValue; if it is missing, keyword is null and length() throws
		// here.
		searchEdit.setSelection(keyword.length());

		// 医生列表适配
		adapter = new SearchAdapter1(this, null);
		resultList.setAdapter(adapter);
		resultList.setKJListViewListener(this);
		resultList.setPullLoadEnable(true);
		// 初始化刷新信息
		resultList.setRefreshTime(timeFormat.format(new Date()));
		// 加载数据
		resultList.startRefresh();
	}

	/** 点击搜索 */
	public void searchClick(View view) {
		doSearch();
	}

	@Override
	public void setListener() {
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Takes the item from the parent's adapter at the raw click position, then routes
				// with the doctor's id, name and this class name as source.
				SearchResult.SearchResultList searchResultList = (SearchResult.SearchResultList) parent
						.getAdapter().getItem(position);

                ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                        .withParams("doctorId", "" + searchResultList.getId())
                        .withParams("doctorName", searchResultList.getDoctorname())
                        .withParams("source", getClass().getSimpleName())
                        .open();
			}
		});

		searchEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							doSearch();
							return true;
						} else
							return false;
					}
				});
	}

	private void doSearch() {
		// 隐藏键盘
		SoftInputMethodUtil
				.hideSoftInputMethod(SearchActivity1.this, searchEdit);
		// Stores the new text in the field, so later refresh and load-more search for it too.
		keyword = searchEdit.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			UIUtil.showToast(this, "请输入医生姓名或拼音首字母");
			return;
		}

		if (isNetConnectedWithHint()) {
			pageNo = 1;
			adapter.clearDataListAndNotify();
			// 向数据库中插入
			DBManager dbManager = DBManager.getInstance(activity);
			// The keyword is inserted only when no history row exists for it and the current
			// userid, which avoids duplicates.
			int searchCount = dbManager.querySearchHistoryFromCondition(keyword,
					mSharedPrefUtil.getString("userid", null));
			if (searchCount == 0) {
				DBManager.getInstance(activity).insertSerachHistory(keyword,
						mSharedPrefUtil.getString("userid", null),
						TimeUtil.getTime());
			}

			loadDoctors(keyword);
		}
	}

	/**
	 * 请求医生信息
	 */
	private void loadDoctors(String keyword) {
		// While offline, the load-more increment is undone so the same page is asked for next
		// time.
		if (!isNetConnectedWithHint()) {
			if (pageNo > 1) {
				pageNo--;
			}
			return;
		}

		stop();
		// Builds the request body with a page size of 10.
		String jsonObjectStr = JSONObjectUtil.Search_BodyJson(keyword, pageNo,
				10);

		// 发送数据
		AgentClient.createService(InterfaceService.class)
				.queryDoctorDetailByType(jsonObjectStr)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {

					@Override
					public void onSuccess(JsonObject jsonObject) {
						handleResult(jsonObject);
					}

					@Override
					public void onError(int code, String message, JsonObject jsonObject) {
						// Error responses are parsed the same way, so a failure code reaches the
						// toast branch in handleResult.
						handleResult(jsonObject);
					}
				});

	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		// 重新搜索数据
		loadDoctors(keyword);
	}

	@Override
	public void onLoadMore() {
		pageNo++;
		// 加载下一页数据
		loadDoctors(keyword);
	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}

	private void handleResult(JsonObject jsonObject) {
		SearchResult searchResult = new Gson().fromJson(jsonObject,
				SearchResult.class);
		if ("1".equals(searchResult.getCode())) {
			if (searchResult.getPage() != null) {
				if (pageNo == 1) {
					adapter.clearDataList();
				}

				// 设置加载状态
				if (searchResult.getPage().getCurrentPageNo() < searchResult
						.getPage().getTotalPageCount()) {
					pageState = 1;
				} else {
					pageState = -1;
				}

				// 把请求结果添加到集合
				adapter.addDataListAndNotify(searchResult.getPage().getResult());

			} else {// 没有搜索到相关信息
				// A first-page reply with no page object empties the list, and the empty text is
				// then shown.
				if (pageNo == 1) {
					adapter.clearDataListAndNotify();
				}
			}
		} else {
			// On a failure code, the page is lowered so the next load-more retries the same page,
			// and load-more stays enabled.
			pageState = 1;
			if (pageNo > 1) {
				pageNo--;
			}
			// 请求出错
			UIUtil.showToast(this, searchResult.getMsg());
		}

		// 结束刷新
		resultList.setRefreshTime(timeFormat.format(new Date()));
		resultList.stopRefreshData(pageState);

		// Switches between the list and the empty text based on the adapter's final contents.
		if (adapter.isEmpty()) {
			resultList.setVisibility(View.GONE);
			emptyTv.setVisibility(View.VISIBLE);
		} else {
			resultList.setVisibility(View.VISIBLE);
			emptyTv.setVisibility(View.GONE);
		}

	}
}
