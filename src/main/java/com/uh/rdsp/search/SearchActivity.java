/*
 * A search screen that sends a complex-search request on every text change, keeps a local keyword
 * history and shows hot keywords from the server. init loads the history from DBManager into
 * HistoryAdapter and requests the hot keywords. setListener wires the query box so that each edit
 * calls load(), the search key saves the keyword, and the clear button empties the box. Server
 * replies are JSON with Base64 "body" and "head" fields. The decoded body carries a "code", which
 * is compared with MyConst.DOWN_RESULT_SUCC before Gson maps the body to a result bean.
 */
package com.uh.rdsp.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.custom.vg.list.CustomListView;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HotAdapter;
import com.uh.rdsp.adapter.SearchAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;
import com.uh.rsdp.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SearchActivity extends BaseActivity {
	private final String TAG = "SearchActivity";

	private InputMethodManager inputMethodManager;
	private EditText query;
	private List<SearchHotResultBean> list_hot = new ArrayList<SearchHotResultBean>();
	private HotAdapter hotadapter;
	private ImageButton clearSearch;
	private CustomListView listView_hot;
	private SearchAdapter searchAdapter;
	private final List<SearchResultList> list = new ArrayList<SearchResultList>();
	/**
	 * Fixed at 1, so every search asks only for the first page of MyConst.PAGESIZE results.
	 */
	private final int currpageno = 1;
	private int num;
	private Button btn_clear;
	private MyListView historylv;
	private HistoryAdapter historadapter;
	/**
	 * The same list object is shared with historadapter, so clearing it in place also empties the
	 * adapter's data.
	 */
	private List<String> historys;
	private DBManager dbManager;

	@Override
	protected void setContentView() {
		// Also registers this activity in the application's activityList.
		setContentView(R.layout.activity_search);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		query = (EditText) findViewById(R.id.query);
		clearSearch = (ImageButton) findViewById(R.id.search_clear);
		listView_hot = (CustomListView) findViewById(R.id.search_listview_hot);
		btn_clear = (Button) findViewById(R.id.clear);
		historylv = (MyListView) findViewById(R.id.lv);
		dbManager = new DBManager(activity);
		historys = new ArrayList<String>();
		historys = dbManager.querySearchHistory();
		// The clear-history button is shown only when at least one keyword is stored when the
		// screen opens.
		if (historys.size() > 0) {
			btn_clear.setVisibility(View.VISIBLE);
		} else {
			btn_clear.setVisibility(View.GONE);
		}
		DebugLog.debug(TAG, " querySearchHistory =" + historys.size());
		historadapter = new HistoryAdapter(historys, activity);
		historylv.setAdapter(historadapter);
		LoadHot();
	}

	@Override
	public void setListener() {
		query.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// INVISIBLE keeps the clear icon's layout space, so the box does not resize while
				// typing.
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit, including a clear, calls load, so each keystroke sends a new search
				// request.
				load(s.toString());

			}
		});
		clearSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text triggers afterTextChanged with an empty value. That shows the
				// "enter a keyword" toast.
				query.getText().clear();
				hideSoftKeyboard();
			}
		});

		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Returning false for other editor actions leaves them to the default handling.
				boolean result = false;
				// The search action saves a non-empty keyword to history and hides the keyboard,
				// because the search has already run on each text change.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = query.getText().toString();
					if (!TextUtils.isEmpty(keyword)) {
						dbManager.insertSerachHistory(keyword);
					}

					InputMethodManager imm = (InputMethodManager) query
							.getContext().getSystemService(
									Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					result = true;
				}
				return result;
			}
		});
	}

	/**
	 * Passes "SearchHistory" to ClearSearchHistory, then clears the shared list and refreshes the
	 * history rows.
	 */
	public void clearClick(View view) {
		dbManager.ClearSearchHistory("SearchHistory");
		historys.clear();
		historadapter.setList(historys);
		historadapter.notifyDataSetChanged();
	}

	void hideSoftKeyboard() {
		// The keyboard is hidden only when the window's soft-input mode is not already
		// SOFT_INPUT_STATE_HIDDEN and some view has focus to supply a window token.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Posts the hot-keyword form body to MyUrl.HOT and, when the decoded code signals success,
	 * rebuilds HotAdapter from the returned list.
	 */
	private void LoadHot() {

		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity).HotFormBody(10),
				MyUrl.HOT) {

			@Override
			protected void onPostExecute(String result) {

				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					String bodyCode = ((JSONObject) jsonBody.nextValue())
							.getString("code");
					DebugLog.debug(TAG, bodyCode);
					// On any other code nothing changes, and the hot-keyword list stays empty.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						SearchHotResult searchResult = gson.fromJson(
								new String(Base64.decode(body), "UTF-8"),
								SearchHotResult.class);
						num = searchResult.getResult().size();

						DebugLog.debug(TAG, searchResult.getResult().size()
								+ "");
						list_hot = searchResult.getResult();
						hotadapter = new HotAdapter(list_hot, SearchActivity.this);
						listView_hot.setDividerHeight(30);
						listView_hot.setDividerWidth(40);
						listView_hot.setAdapter(hotadapter);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		baseTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		/**
		 * 由SDK发起Resume事件统计
		 */
		StatService.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		/**
		 * 由SDK发起Pause事件统计
		 */
		StatService.onPause(this);

	}

	private void load(String value) {

		// An empty value, for example after the clear button, shows the "please enter a search
		// keyword" toast instead of sending a request.
		if (TextUtils.isEmpty(value)) {
			UIUtil.showToast(SearchActivity.this, "请输入搜索关键字");
		} else {
			// The request body is built twice: once for this log line and once for the request
			// itself.
			DebugLog.debug(TAG, JSONObjectUtil
					.getJSONObjectUtil(activity).Search_BodyJson(value,
							currpageno, MyConst.PAGESIZE));

			BaseTask baseTask = new BaseTask(this,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.Search_BodyJson(value, currpageno,
									MyConst.PAGESIZE), MyUrl.COMPLEX_SEARCH) {

				@Override
				protected void onPostExecute(String result) {

					super.onPostExecute(result);

					analyze(result);

				}
			};
			baseTask.execute();
		}

	}

	/**
	 * Decodes the body once to read "code" and then again for Gson. On success it checks the size
	 * of the result page; on failure it shows the server's msg.
	 */
	private void analyze(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(
					Base64.decode(body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue())
					.getString("code");
			DebugLog.debug(TAG, bodyCode);
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				list.clear();
				Gson gson = new Gson();
				SearchResult bodyMianBean = gson.fromJson(
						new String(Base64.decode(body), "UTF-8"),
						SearchResult.class);

				num = bodyMianBean.getPage().getResult().size();
				// A success reply with an empty result list shows the "no related information
				// found" toast.
				if (bodyMianBean.getPage().getResult().size() <= 0) {
					UIUtil.showToast(SearchActivity.this, "没有找到相关信息");

				}
			} else {
				// On a non-success code the body is still mapped to SearchResult so that its msg
				// can be shown as a toast.
				Gson gson = new Gson();
				SearchResult bodyMianBean = gson.fromJson(
						new String(Base64.decode(body), "UTF-8"),
						SearchResult.class);
				UIUtil.showToast(SearchActivity.this, bodyMianBean.getMsg());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
