/*
 * Lists the logged-in user's doctors in a pull-to-refresh KJListView, fetched page by page from
 * the mydoctor endpoint using the user id read from shared preferences. Refresh resets pageIndex
 * to 1 and load-more increments it, and both go through loadDoctors. loadDoctors builds an
 * AbsBaseTask; on a response with code "1" it swaps the returned list into the adapter and
 * switches between the list and the empty view. doctorList is shared by the adapter and the click
 * handler, which passes the tapped doctor to AfterAdvisoryItemActivity under the key
 * "AFTERADVISORY".
 */
package com.uh.rdsp.home.chat;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.AfterAdvisoryMyDoctorAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.KJListView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AfterAdvisoryActivity extends BaseActivity implements KJListView.KJListViewListener {
    public SharedPrefUtil sharedPrefUtil;
    public AfterAdvisoryMyDoctorAdapter mAdvisoryMyDoctorAdapter;
    TextView emptyView;
    KJListView listView;
    /**
     * Backs both the adapter and the click handler; loadDoctors reassigns it to each successful
     * response's list and hands that new list to the adapter, so both keep indexing the same data.
     */
    List<AfterAdvisory.ResultEntity.MydoctorEntity> doctorList = new ArrayList<AfterAdvisory
            .ResultEntity.MydoctorEntity>();//我的医生
    /**
     * Size of the response's alldoctor result list, kept between responses and passed to
     * stopRefreshData; a response without code "1" leaves the last value in place.
     */
    int doctorTotal = 0;
    /**
     * 1-based page number sent with each request.
     */
    int pageIndex = 1;
    private final String TAG = AfterAdvisoryActivity.class.getSimpleName();

    @Override
    protected void setContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_chat_bookrecord);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // loadDoctors reads "userid" from this preference file; if the key is absent, null is
        // passed into the form body.
        sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
        listView = (KJListView) findViewById(R.id.list_view);
        emptyView = (TextView) findViewById(R.id.emptyView);

        SpannableString spannableString = new SpannableString(emptyView.getText().toString
                ());
        // Applies the mydoctor_empty style from character index 8 to the end of the layout's text;
        // the text must be at least 8 characters long or setSpan throws.
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.mydoctor_empty), 8,
                emptyView.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyView.setText(spannableString, TextView.BufferType.SPANNABLE);

        mAdvisoryMyDoctorAdapter = new AfterAdvisoryMyDoctorAdapter(doctorList, activity);
        listView.setAdapter(mAdvisoryMyDoctorAdapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // Called only after setKJListViewListener(this), so a refresh it triggers reaches
        // onRefresh in this activity.
        listView.startRefresh();
    }

    @Override
    public void backClick(View view){
        finish();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of doctorList indices: position 1 maps to
                // doctorList.get(0).
                AfterAdvisory.ResultEntity.MydoctorEntity doctor = doctorList.get(position
                        - 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AFTERADVISORY", doctor);
                startActivityWithBundle(AfterAdvisoryItemActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDoctors();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading, so after a refresh the first load-more requests page 2
        // and the next one page 3.
        ++pageIndex;
        loadDoctors();
    }

    public void refresh(){
        pageIndex = 1;
        loadDoctors();
    }

    //加载我的医生数据
    private void loadDoctors() {
        try {
            // Logs the same form body that is built again below for the request itself.
            DebugLog.debug(TAG, JSONObjectUtil.AfterAdvisoryFormBody(sharedPrefUtil.getString
                    ("userid", null), pageIndex, MyConst.PAGESIZE));
            if (isNetConnectedWithHint()) {
                // stop() is called before the new task is created and again once its response has
                // been handled.
                stop();
                absBaseTask = new AbsBaseTask(activity, JSONObjectUtil
                        .AfterAdvisoryFormBody(sharedPrefUtil.getString("userid", null),
                                pageIndex, MyConst.PAGESIZE),
                        "https://api.example/Agent_User/app/friends/mydoctor", false) {
                    @Override
                    protected void onResponse(String responseString) throws Exception {
                        try {
                            JSONObject jsonObject = (JSONObject) new JSONTokener
                                    (responseString).nextValue();
                            // This parse is used only for logging; a missing "code" key throws
                            // JSONException, which the catch below absorbs, skipping the list
                            // update and stopRefreshData.
                            DebugLog.debug(TAG, "" + jsonObject.getString("code"));
                            Gson gson = new Gson();
                            AfterAdvisory mAdviorys = gson.fromJson(responseString, AfterAdvisory
                                    .class);
                            DebugLog.debug(TAG, "" + mAdviorys.getCode());
                            // Only code "1" touches the list; any other code leaves it as is but
                            // still updates the refresh time and stops the refresh with the
                            // previous doctorTotal.
                            if (mAdviorys.getCode().equals("1")) {
                                if (pageIndex == 1) {
                                    doctorList.clear();
                                }
                                doctorList = mAdviorys.getResult().getMydoctor();
                                mAdvisoryMyDoctorAdapter.setList(doctorList);
                                mAdvisoryMyDoctorAdapter.notifyDataSetChanged();
                                // Shows the list when the returned page has entries, otherwise the
                                // empty-state text.
                                if(doctorList.size() > 0) {
                                    listView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    listView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                doctorTotal = mAdviorys.getResult().getAlldoctor().getResult()
                                        .size();
                            }
                            listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new
                                    Date()));
                            listView.stopRefreshData(doctorTotal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AfterAdvisoryActivity.this.stop();
                    }
                };
                // Recorded in the inherited absTaskList before it is executed.
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
