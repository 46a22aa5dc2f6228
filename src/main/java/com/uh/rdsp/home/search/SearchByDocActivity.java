/*
 * Shows a logged-in user a horizontal strip of doctors fetched from the server, together with that
 * user's saved search history, and launches the keyword search screen. init binds the RecyclerView
 * to the shared results list, and setAdapter binds the history grid. onResume refetches the
 * doctors and reloads history when the user is logged in; otherwise it shows a login prompt. The
 * keyboard search action and searchClick both pass the keyword to SearchActivity1 under
 * SELECT_VALUE and record it through saveSearchHistory. Every history read and write is keyed by
 * the "userid" value in shared preferences.
 */
package com.uh.rdsp.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderSearchHistoryAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean.ResultEntity;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.booking.doctor.DoctorDetailActivity1_5;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class SearchByDocActivity extends BaseActivity {
	RecyclerView recyclerView;//预约记录
	private GridView historyGrid; // 历史记录表
	EditText searchInput;
	String keyword;
	TextView emptyHint;
	private BookingOrderSearchHistoryAdapter historyAdapter;//历史记录adapter
	/**
	 * Refilled in place and never reassigned; galleryAdapter was built with this list in init and
	 * is notified after each change.
	 */
	final List<ResultEntity> results = new ArrayList<>();
	GalleryAdapter galleryAdapter;
	public static final String SELECT_VALUE = "selectValue";
	/**
	 * Replaced wholesale by loadSearchHistory, so the grid click listener always indexes the list
	 * most recently handed to historyAdapter.
	 */
	List<String> historyList;
	private static final String TAG = SearchByDocActivity.class.getName();
	@Override
	protected void setContentView() {
		setContentView(2130903194);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		recyclerView = (RecyclerView) findViewById(R.id.my_appointment_record_gallery);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		galleryAdapter = new GalleryAdapter(results, activity);
		recyclerView.setAdapter(galleryAdapter);
		searchInput = (EditText) findViewById(R.id.et_search_input);
		historyGrid = (GridView) findViewById(R.id.show_history_value);
		emptyHint = (TextView) findViewById(R.id.empty_hint);
	}

	@Override
	public void setListener() {
		/*医生预约*/
		galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {//画廊事件
			@Override
			public void onItemClick(int position) {
				// A tap on an empty or null slot does nothing, so no doctor id is written to
				// preferences.
				if (results.isEmpty() || results.get(position) == null) {
					return;
				}
				// The detail screen gets the doctor through the shared "doctorid" preference
				// rather than an intent extra, so commit must finish before the activity starts.
				mSharedPrefUtil.putString("doctorid", String.valueOf(results.get(position).getId()));//进入医生详情页面将医生的id传入
				mSharedPrefUtil.commit();
				Intent mIntent = new Intent();
				mIntent.setClass(SearchByDocActivity.this, DoctorDetailActivity1_5.class);
				startActivity(mIntent);
			}
		});
		//输入框键盘搜索按钮点击监听事件
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only a launched search returns true and consumes the action; any other IME
				// action, or a blank keyword, returns false.
				boolean flag = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyword = searchInput.getText().toString();
					// Trimming first means a keyword of only spaces counts as empty and only
					// triggers the hint toast.
					if (TextUtils.isEmpty(keyword.trim())== true) { //如果没输入内容就不进行查询请输入内容
						UIUtil.showToast(SearchByDocActivity.this,"请输入医生姓名或拼音首字母");
					} else {
						Intent mIntent = new Intent(); //否则跳转到搜索结果页面
						mIntent.putExtra(SELECT_VALUE, keyword);
						mIntent.setClass(SearchByDocActivity.this, SearchActivity1.class);
						startActivity(mIntent);
						saveSearchHistory();
						flag = true;//取消键盘自动打开
					}
				}
				return flag;
			}
		});
		//历史记录点击监听事件
		historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// A history tap refreshes that entry's timestamp and reuses the keyword without
				// calling saveSearchHistory, since the entry already exists.
				keyword = historyList.get(position);//直接转到搜索页面，并更新历史记录时间
				DBManager.getInstance(activity).updateSearchHistory(TimeUtil.getTime(), keyword, mSharedPrefUtil.getString("userid", null));
				Intent mIntent = new Intent();
				mIntent.putExtra(SELECT_VALUE, keyword);
				mIntent.setClass(SearchByDocActivity.this, SearchActivity1.class);
				startActivity(mIntent);
			}
		});
	}

	@Override
	public void setAdapter() {
		// Starts empty and stays empty until onResume loads the stored history for a logged-in
		// user.
		historyList = new ArrayList<String>();
		historyAdapter = new BookingOrderSearchHistoryAdapter(historyList, this);
		historyGrid.setAdapter(historyAdapter);//历史记录
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The strip is cleared before any request so earlier doctors never show while a new fetch
		// runs or after logging out.
		results.clear();
		galleryAdapter.notifyDataSetChanged();
		if (new LoginUtil(activity).isLogin()){//判断是否登录，有网则显示预约记录，不显示则直接显示历史搜索
			if (isNetConnectedWithHint()) {
				// Any earlier request is stopped so two responses cannot both append to results.
				stopBaseTask();
				String obj = JSONObjectUtil.searchInfo(mSharedPrefUtil.getString("userid", null));
				absBaseTask = new AbsBaseTask(this, obj, "https://api.example/Agent_User/app/doctorwork/queryneardoctor", true) {
							@Override
							protected void onResponse(String jsonResponse) throws Exception {
								Gson gson = new Gson();
								SearchBean alevel = gson.fromJson(jsonResponse, SearchBean.class);
								// Code "1" fills the strip; code "0" re-parses the same JSON as
								// FailBody and toasts its result; any other code, or a null
								// result, leaves the views unchanged.
								if ("1".equals(alevel.getCode())) {
									if (alevel.getResult() != null) {
										results.addAll(alevel.getResult());
										galleryAdapter.notifyDataSetChanged();
										if (!results.isEmpty()) {
											recyclerView.setVisibility(View.VISIBLE);
											emptyHint.setVisibility(View.GONE);
										}else {
											emptyHint.setText("无预约记录");
											recyclerView.setVisibility(View.GONE);
											emptyHint.setVisibility(View.VISIBLE);
										}
									}
								} else if ("0".equals(alevel.getCode())) {
									UtilToast.showToast(SearchByDocActivity.this,new Gson().fromJson(jsonResponse, FailBody.class).getResult());
								}
							}};
				absBaseTask.executeAndAddTaskList(absTaskList);
			}
			// History loads for a logged-in user even when offline, because it comes from the
			// local database.
			loadSearchHistory();
		} else {
			SpannableString spannableString = new SpannableString("登录查看预约记录");
			// Only characters 0 to 2 of the prompt get the styled appearance.
			spannableString.setSpan(new TextAppearanceSpan(this, 2131296654), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			emptyHint.setText(spannableString, TextView.BufferType.SPANNABLE);
			recyclerView.setVisibility(View.GONE);
			emptyHint.setVisibility(View.VISIBLE);
		}
	}
    /*搜索框搜索操作*/
	public void searchClick(View view) {
		keyword = searchInput.getText().toString();
		// The timestamp update runs before the blank check, so it applies whenever the text
		// matches a stored entry.
		if (historyList.contains(keyword)) {//如果查询的字符串已经存在于历史记录中，更新此列的时间，下次查询此历史记录时记录会更新
			DBManager.getInstance(activity).updateSearchHistory(TimeUtil.getTime(), keyword, mSharedPrefUtil.getString("userid", null));
		}
		if (TextUtils.isEmpty(keyword.trim())== true) {
			UIUtil.showToast(this,"请输入医生姓名或拼音首字母");//没有输入
		} else {//有输入进行查询
			Intent mIntent = new Intent();
			mIntent.putExtra(SELECT_VALUE, keyword);
			mIntent.setClass(this, SearchActivity1.class);
			startActivity(mIntent);
			saveSearchHistory();//保存搜索历史
		}
	}

	/**
	 * 检索框保存搜索历史
	 * **/
	final void saveSearchHistory() {
		// A count of 0 means this user has no row for the keyword, so a repeated search adds no
		// duplicate row.
		int count = DBManager.getInstance(activity).querySearchHistoryFromCondition(keyword, mSharedPrefUtil.getString("userid", null));//查询这条记录是否是登陆用户曾经查询过的记录
		DebugLog.debug(TAG, "count:" + count);
		if (count == 0) {//没有查询过，进行数据库保存
			DBManager.getInstance(activity).insertSerachHistory(keyword, mSharedPrefUtil.getString("userid", null), TimeUtil.getTime());
		}
	}

	//点击X关闭搜索页面
	public void back(View view) {
		finish();
	}

	//清除历史记录
	public void clearHistory(View view) {
		// The grid is reloaded only when clearing succeeds; on failure the old entries stay
		// visible.
		if (DBManager.getInstance(activity).ClearSearchHistory("SearchHistory", mSharedPrefUtil.getString("userid", null))) {
			loadSearchHistory();
			historyAdapter.setList(historyList);
		}
	}
	//加载历史记录
	private void loadSearchHistory() {
		historyList = DBManager.getInstance(activity).querySearchHistory(mSharedPrefUtil.getString("userid", null));
		historyAdapter.setList(historyList);
	}
	public void toLogin(View v) {
		startActivity(LoginActivity.class);
	}

}
