/*
 * Runs a keyword search screen. While the input is empty it shows a list of hot keywords, fetched
 * once at start-up; once text is typed it switches to a pageable result list. The search key,
 * refresh and load-more all go through load, which cancels any pending search and posts the
 * keyword with the page number. analyze then decodes the reply, appends the page and advances
 * currpageno, and onLoad stops the list's refresh state with num. Taps on either list store the
 * chosen ids in mSharedPrefUtil before opening the next screen.
 */
package com.uh.rdsp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HotAdapter1;
import com.uh.rdsp.adapter.SearchAdapter1;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.doctor.DoctorActivity;
import com.uh.rdsp.doctor.DoctorDetaileActivity1_5;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ClearEditText;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchActivity1 extends BaseActivity implements KJListView.KJListViewListener {
	private final String TAG="SearchActivity";
	private ClearEditText inputEt;
	private KJListView listview;
	private RelativeLayout backRl;
	private SearchAdapter1 searchAdapter;
	/**
	 * Backs the result list. Pages are appended in order, and the list is emptied when a new
	 * search starts or when a page-1 reply arrives.
	 */
	private  List<SearchResultList> list = new ArrayList<SearchResultList>();
	private BaseTask baseTask;
	/**
	 * Next page to request, starting at 1. analyze advances it only after a non-empty page: a
	 * first page with results moves it to 2, and an empty page leaves it where it was for the next
	 * load-more.
	 */
	private int currpageno =1;
	private String selectValue;
	 private CustomListView listView_hot;
	 private HotAdapter1 hotadapter;
	 private List<SearchHotResultBean>  list_hot = new ArrayList<SearchHotResultBean>();
	 
	 /**
	  * Size of the latest batch received, written by both analyze and the hot-keyword reply, and
	  * passed to stopRefreshData in onLoad and init.
	  */
	 private  int num =0;
	 
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_search1);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		inputEt = (ClearEditText) findViewById(R.id.search_et);
	    listview = (KJListView) findViewById(R.id.search_listview);
		backRl = (RelativeLayout) findViewById(R.id.search_back);
		listView_hot = (CustomListView) findViewById(R.id.search_listview_hot);
	

		searchAdapter = new SearchAdapter1(list, this);
		// The adapter was built with the previous list instance. analyze later calls setList, so
		// the adapter follows this new instance.
		list = new ArrayList<SearchResultList>();
		listview.setAdapter(searchAdapter);
		// 设置刷新监听接口
		listview.setKJListViewListener(this);
	   // 设置允许上拉加载
	   listview.setPullLoadEnable(true);
	  listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));

	    //首次进入页面，开启自动加载进度
      listview.startRefresh();
	  
	  //第一次进入刷新时间
	  listview. setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
	 // num is still 0 here, so the refresh started above is stopped with a count of zero.
	 listview.stopRefreshData(num);

	 LoadHot();
		
	}

	public void onResume(){
	    super.onResume();
	    StatService.onResume(this);
	    }

	public void onPause() {
	    super.onPause();
	    StatService.onPause(this);
	    }

	@Override
	public void setListener() {
		backRl.setOnClickListener(onClickListener);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position is shifted down by one before indexing list, so row 0 of
				// the list view maps to no entry. The id is stored as text for the detail screen.
				mSharedPrefUtil.putString("doctorid", list.get(position - 1).getId() + "");
				mSharedPrefUtil.commit();
				startActivity(DoctorDetaileActivity1_5.class);
			}
		});

		inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty input shows the hot keywords and a non-empty one shows the result list.
				// Only visibility changes here; no request is sent.
				selectValue = inputEt.getText().toString();
				if (selectValue.length() == 0) {
					listView_hot.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				} else {
					listView_hot.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				DebugLog.debug(TAG, "afterTextChanged");
			}
		});
		
		inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action is handled. Returning false for any other
				// action leaves it to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) inputEt
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// Old results are cleared and the page reset to 1 before querying, so the new
					// keyword's first page replaces what was shown.
					list.clear();
					searchAdapter.notifyDataSetChanged();
					currpageno=1;
					selectValue = inputEt.getText().toString();
					load(selectValue);

					return true;
				}
				return false;
			}
		});

	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.search_back:
				finish();
				break;
			// Same path as the keyboard search: page 1, result list visible, old rows cleared,
			// then load with the current text.
			case R.id.search_iv:
				currpageno =1;
				listView_hot.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				list.clear();
				selectValue = inputEt.getText().toString();
				load(selectValue);

				break;
			}
		}
	};

	private void load(String selectValue) {
		// An empty keyword only shows a toast and sends nothing. Refresh or load-more with no text
		// typed therefore makes no request.
		if (TextUtils.isEmpty(selectValue)) {
			UIUtil.showToast(this, "请输入搜索关键字");
		} else {
			// Cancels the previous search request before starting the next, so the one built here
			// replaces it in baseTask.
			stop();
			 baseTask = new BaseTask(this,
					JSONObjectUtil.getJSONObjectUtil(activity).Search_BodyJson(selectValue,currpageno ,MyConst.PAGESIZE) ,
					MyUrl.SEARCH_DOC) {
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					// onLoad runs after analyze even when parsing fails, because analyze catches
					// its own exceptions.
					analyze(result);
					onLoad();
					
				}
			};
			baseTask.execute();
		}

	}

	private void analyze(String result) {

		try {
			// The reply is JSON with Base64 fields "body" and "head". Only body is parsed further,
			// after decoding it as UTF-8 JSON.
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			JSONObject jsonBodyResult = (JSONObject) jsonBody.nextValue();

			String bodyCode = jsonBodyResult.getString("code");
			DebugLog.debug(TAG, bodyCode);
			// The body's code is compared with the success constant. On success the page is
			// appended; otherwise the body's message is toasted.
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

				// A page-1 reply replaces the list instead of appending, which makes refresh and
				// new searches start clean.
				if(currpageno==1){
		        	list.clear();
				}
				Gson gson = new Gson();// 生成Gson对象
				SearchResult bodyMianBean = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), SearchResult.class);

				num= bodyMianBean.getPage().getResult().size();
						
				// currpageno advances only when rows arrived. An empty page shows a toast and
				// keeps both the page number and the existing rows.
				if(bodyMianBean.getPage().getResult().size() >0){
					list.addAll(bodyMianBean.getPage().getResult());
					searchAdapter.setList(list);
					searchAdapter.notifyDataSetChanged();

					currpageno++;
					
					listView_hot.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}else{
					
					UIUtil.showToast(this, "没有找到相关信息");
				}

			} else {

				Gson gson = new Gson();// 生成Gson对象

				// The same decoded body is mapped to SearchResult only to read its message for the
				// toast.
				SearchResult bodyMianBean = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), SearchResult.class);

				UIUtil.showToast(this, bodyMianBean.getMsg());
			}

		} catch (Exception e) {

			// Any parse or decode failure is printed and dropped, leaving list and currpageno
			// unchanged.
			e.printStackTrace();
		}

	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh restarts at page 1 with the last keyword typed.
		currpageno= 1;
		load(selectValue);

	}

	@Override
	public void onLoadMore() {
		
		// Requests whatever page analyze last advanced to; for example, after pages 1 and 2 have
		// loaded, this asks for page 3.
		load(selectValue);

	}
	
	 /**
	  * Cancels and forgets the pending search task if there is one. It does nothing when baseTask
	  * is null.
	  */
	 public void stop(){
	        if(baseTask!=null){
	        	baseTask.cancel(true);
	        	baseTask=null;
	        }
	    }

	 private void onLoad() {
	    	//下拉刷新完成，这里是数据刷新之后所做的任务
	    	
			DebugLog.debug(TAG, "搜索"+num);
			listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
			// Ends the list's loading state with the count from the latest batch.
			listview.stopRefreshData(num);
			
			
		}
		
	 
	 private void LoadHot(){
			// Uses a local task rather than the field, so stop() in load never cancels this
			// request.
			BaseTask baseTask = new BaseTask(this,
					JSONObjectUtil.getJSONObjectUtil(activity).HotFormBody(10),
					MyUrl.HOT) {

				@Override
				@SuppressWarnings("unused")
				protected void onPostExecute(String result) {
					super.onPostExecute(result);

					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");

						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
								body), "UTF-8"));
						JSONObject jsonBodyResult = (JSONObject) jsonBody.nextValue();

						String bodyCode = jsonBodyResult.getString("code");
						DebugLog.debug(TAG, bodyCode);
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

						Gson gson = new Gson();// 生成Gson对象
							SearchHotResult searchResult = gson.fromJson(new String(
									Base64.decode(body), "UTF-8"), SearchHotResult.class);
							
							// Overwrites num with the hot-keyword count, which the next onLoad
							// will pass on if no search reply replaces it first.
							num= searchResult.getResult().size();
							
							DebugLog.debug(TAG,searchResult.getResult().size()+"");
							// Replaces list_hot and builds a new adapter on each successful reply,
							// with fixed divider sizes.
							list_hot = searchResult.getResult();
							hotadapter = new HotAdapter1(list_hot,SearchActivity1.this);
							listView_hot.setDividerHeight(30);
							listView_hot.setDividerWidth(40);
						      listView_hot.setAdapter(hotadapter);
						      // The click listener reads list_hot when a tap happens, so it
						      // follows the list set just above.
						      listClick();
						      
						      
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
					
				}


			};

			baseTask.execute();
		}
		
		
		 private void listClick(){
			 listView_hot.setOnItemClickListener(new OnItemClickListener() {

				 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					 // htype picks the destination. "1" opens hospital departments, "3" opens
					 // doctor details and "2" opens the doctor list; any other value does nothing.
					 // The selection is passed through mSharedPrefUtil, not intent extras.
					 if (list_hot.get(position).getHtype().equals("1")) {
								Intent intent = new Intent(activity,
										HospitalDepartMentActivity1_5.class);
								mSharedPrefUtil.putString("hosId",list_hot.get(position).getHid());
								mSharedPrefUtil.putString("hosname",list_hot.get(position).getKeyword());
								// Department keys are set to null so a department chosen earlier
								// is not carried into this hospital view.
								mSharedPrefUtil.putString("departid", null);
								mSharedPrefUtil.putString("departname",null);
								mSharedPrefUtil.commit();
								activity.startActivity(intent);
							} else if (list_hot.get(position).getHtype().equals("3")) {
								Intent intent = new Intent(activity,
										DoctorDetaileActivity1_5.class);
								mSharedPrefUtil.putString("doctorname",list_hot.get(position).getKeyword());
								mSharedPrefUtil.putString("doctorid",list_hot.get(position).getHid());
								mSharedPrefUtil.commit();
								activity.startActivity(intent);
							} else if (list_hot.get(position).getHtype().equals("2")) {
								Intent intent = new Intent(activity,
										DoctorActivity.class);
								// 科室信息
								mSharedPrefUtil.putString("departid", list_hot.get(position).getHid());
								mSharedPrefUtil.putString("departname", list_hot.get(position).getKeyword());
								// Hospital keys are set to null so an earlier hospital choice does
								// not narrow this department's doctor list.
								mSharedPrefUtil.putString("hosId", null);
								mSharedPrefUtil.putString("hosname", null);
								
								mSharedPrefUtil.commit();
								activity.startActivity(intent);
							}
						}

			
				 });
			 
		 }

	 }
