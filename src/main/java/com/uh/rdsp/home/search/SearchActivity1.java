/*
 * Searches doctors by a keyword, first taken from the "selectValue" extra and then from the input
 * box, showing paged results with pull-to-refresh and load-more. search() runs on the button or
 * the keyboard's search action: it hides the keyboard, rejects an empty keyword, resets to page 1,
 * records the keyword in search history, and requests. onRefresh and onLoadMore resend the last
 * stored keyword. The response handler fills the adapter, sets refreshMode and swaps between the
 * list and the empty text. Tapping a result stores the doctor id in preferences and opens the
 * doctor screen.
 */
package com.uh.rdsp.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SearchAdapter1;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchResult;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ClearEditText;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SearchActivity1 extends BaseActivity implements KJListView.KJListViewListener {
    private static final String TAG = SearchActivity1.class.getSimpleName();

    private String keyword;

    private ClearEditText searchInput;
    TextView emptyText;
    KJListView listView;
    SearchAdapter1 adapter;
    /**
     * One-based page requested; reset by search and onRefresh, incremented by onLoadMore.
     */
    int pageNo = 1;

    /**
     * Passed to stopRefreshData: 1 while more pages remain, -1 on the last page.
     */
    int refreshMode = 1;
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search1);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        emptyText = (TextView) findViewById(R.id.activity_access_message_empty);
        searchInput = (ClearEditText) findViewById(R.id.fragment_search_input);
        listView = (KJListView) findViewById(R.id.fragment_search_list_view);
        // The extra must be present, since its length is read two lines below to put the cursor at
        // the end of the text.
        keyword = getIntent().getStringExtra("selectValue");
        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
        adapter = new SearchAdapter1(this, null);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    /**
     * Takes a View so it can act as a click handler; the view is ignored.
     */
    public void searchClick(View v) {
        search();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list positions are offset by one for the pull-to-refresh header
                mSharedPrefUtil.putString("doctorid", adapter.getDataList().get(position - 1).getId() + "");
                mSharedPrefUtil.commit();
                Bundle bundle = new Bundle();
                // Tells the doctor screen which screen opened it.
                bundle.putString("DoctorDetaileActivity", "SearchActivity1");
                startActivityWithBundle(DoctorMainActivity.class, bundle);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                switch (actionId) {
                    // Only the keyboard's search action is consumed; other actions return false
                    // and keep their default handling.
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        ret = true;
                        break;
                }
                return ret;
            }
        });
    }

    final void search() {
        SoftInputMethodUtil.hideSoftInputMethod(this, searchInput);
        keyword = searchInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            UIUtil.showToast(this, "\u8bf7\u8f93\u5165\u533b\u751f\u59d3\u540d\u6216\u62fc\u97f3\u9996\u5b57\u6bcd");
        } else if (isNetConnectedWithHint()) {
            pageNo = 1;
            // Empties the list before the request so old results vanish at once.
            adapter.clearDataListAndNotify();
            // Inserts only when the query returns 0, keeping one history row per keyword and user
            // id.
            if (DBManager.getInstance(activity).querySearchHistoryFromCondition(keyword, mSharedPrefUtil.getString("userid", null)) == 0) {
                DBManager.getInstance(activity).insertSerachHistory(keyword, mSharedPrefUtil.getString("userid", null), TimeUtil.getTime());
            }
            requestSearch(keyword);
        }
    }

    private void requestSearch(String key) {
        stop();
        // Page size is fixed at 10.
        String formBody = JSONObjectUtil.Search_BodyJson(key, pageNo, 10);
        absBaseTask = new AbsBaseTask(this, formBody, "https://api.example/Agent_User/indexinfo/querydetailbytype", false) {
            @Override
            protected final void onResponse(String response) throws Exception {
                String code = new JSONObject(response).getString("code");
                SearchResult aa = new Gson().fromJson(response, SearchResult.class);
                if ("1".equals(code)) {
                    if (aa.getPage() != null) {
                        if (pageNo == 1) {
                            adapter.clearDataList();
                        }

                        // Uses the server's current page, not pageNo: page 2 of 5 sets 1, page 5
                        // of 5 sets -1.
                        if (aa.getPage().getCurrentPageNo() < aa.getPage().getTotalPageCount()) {
                            refreshMode = 1;
                        } else {
                            refreshMode = -1;
                        }
                        adapter.addDataListAndNotify(aa.getPage().getResult());
                    } else if (pageNo == 1) {
                        adapter.clearDataListAndNotify();
                    }
                } else {
                    // On an error code, load-more stays enabled and the server message is shown.
                    refreshMode = 1;
                    UIUtil.showToast(SearchActivity1.this, aa.getMsg());
                }
                // Runs after every parsed response, so the header stops and the list or empty text
                // is chosen in each case.
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(refreshMode);
                if (adapter.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                }
            }
        };
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestSearch(keyword);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        requestSearch(keyword);
    }
}
