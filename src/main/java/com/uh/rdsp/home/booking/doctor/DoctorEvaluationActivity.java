/*
 * Shows a paged list of patient evaluations for the doctor whose id is saved in shared
 * preferences, along with counts of good reviews for attitude and treatment effect. The intent's
 * "flag" extra picks one of two endpoints. Pull-to-refresh calls onRefresh, which resets page to
 * 1, and load-more calls onLoadMore. Both run loadData, which sends page, MyConst.PAGESIZE and
 * doctorId, parses the reply with Gson, appends the results to dataList and advances page only
 * when the reply contained items.
 */
package com.uh.rdsp.home.booking.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.DoctorEvaluationAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 患者评价界面
 */
public class DoctorEvaluationActivity extends BaseActivity implements KJListView.KJListViewListener {

    static final String TAG = DoctorEvaluationActivity.class.getSimpleName();
    private String url;

    KJListView listView;
    LinearLayout emptyLayout;
    DoctorEvaluationAdapter adapter;
    final List<DoctorDicssBean> dataList = new ArrayList<>();
    /**
     * Next page to request. A value of 1 means the next successful response replaces dataList
     * instead of appending to it.
     */
    int page = 1;

    /**
     * Number of items in the latest successful page, not the overall total; it is passed to
     * stopRefreshData.
     */
    int totalCount;
    private String doctorId;
    TextView attitudeTv;
    TextView effectTv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctor_evaluation);

        int flag = getIntent().getIntExtra("flag", 0);
        // Flag 1 selects the first endpoint. Any other value, including the default 0 for a
        // missing extra, selects the second.
        if (flag == 1) {
            url = "https://service.example/Agent_User/app/harsUserComment/queryDoctorPage";
        } else {
            url = "https://service.example/Agent_User/app/harsUserComment/queryAllDoctorPage";
        }

    }


    @Override
    public void init(Bundle savedInstanceState) {

        emptyLayout = (LinearLayout)findViewById(R.id.ll_list_no);
        attitudeTv = (TextView) findViewById(R.id.tv_attitude);
        effectTv = (TextView) findViewById(R.id.tv_effect);

        listView = (KJListView) findViewById(R.id.list_result);

        doctorId = mSharedPrefUtil.getString("doctorid", null);

        // The adapter shares dataList, which loadData clears and refills.
        adapter = new DoctorEvaluationAdapter(activity,dataList);

        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // 加载数据
        listView.startRefresh();
    }

    @Override
    public void setListener(){

    }

    @Override
    public void backClick(View v) {
        finish();
    }



    private void loadData(String url) {
        // Without a network connection nothing is sent and page is left unchanged.
        if (isNetConnectedWithHint()) {
            stop();
            DebugLog.debug(TAG, JSONObjectUtil.DicussDoctorFormBodyJson(page,
                    MyConst.PAGESIZE,
                    doctorId));
            // The request body is built from the current page, so page must already be correct
            // when this runs. The task is added to absTaskList before execute.
            absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.DicussDoctorFormBodyJson(page,
                    MyConst.PAGESIZE,
                    doctorId),
                    url, false) {
                @Override
                protected void onResponse(String result) throws Exception {

                    try {
                        // 设置数据
                        JSONTokener tokener = new JSONTokener(result);
                        JSONObject obj = (JSONObject) tokener.nextValue();
                        // This code is only logged; the decision below uses the Gson-parsed code.
                        String code =obj.getString("code");
                        DebugLog.debug(TAG, code);

                        Gson gson = new Gson();
                        DoctorDicssResultBean resutBean =gson.fromJson(result,DoctorDicssResultBean.class);

                        // Only code "1" changes the list. Any other code skips straight to the
                        // empty-state check and the refresh stop.
                        if(resutBean.getCode().equals("1")){


                            // Page 1 means a refresh, so old items are cleared before the new page
                            // is added.
                            if(page == 1){
                                dataList.clear();
                            }

                            totalCount = resutBean.getResult().getResult().getResult().size();
                            // page advances only when items arrived, so an empty reply leaves the
                            // next load-more asking for the same page. Example: after a refresh,
                            // page 1 returns items and page becomes 2; if page 2 then returns
                            // none, the toast shows and page stays 2.
                            if (totalCount>0) {
                                attitudeTv.setText(resutBean.getResult().getCount().getDoctorattitude()+"条好评");
                                effectTv.setText(resutBean.getResult().getCount().getTreatmenteffect()+"条好评");
                                //数据都是从result中取出来的

                                dataList.addAll(resutBean.getResult().getResult().getResult());
                                // The adapter receives the full accumulated list.
                                adapter.setList(dataList);
                                adapter.notifyDataSetChanged();

                                page++;//页数加一
                            } else {
                                UIUtil.showToast(activity, 2131100269);
                            }
                        }



                        // When no items have accumulated, the list is hidden and the empty layout
                        // is shown instead.
                        if(dataList.size() == 0){
                            listView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                        listView.stopRefreshData(totalCount);

                    } catch (Exception e) {
                        // Any parse or view error is logged and swallowed here instead of
                        // propagating out of onResponse.
                        e.printStackTrace();
                        DebugLog.error(TAG, e.getMessage());
                    }
                }



                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                }
            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page makes loadData replace the list instead of appending to it.
        page = 1;
        loadData(url);
    }

    @Override
    public void onLoadMore() {
        // Keeps the current page, which loadData advances after each page that returned items.
        loadData(url);
    }
}
