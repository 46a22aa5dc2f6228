/*
 * Shows a paged list of reviews for the doctor whose id is read from shared preferences under
 * "doctorid". init wires the list view to the adapter and this listener, then starts a refresh.
 * Both onRefresh and onLoadMore go through Loading, which cancels any running task and posts the
 * request for page currpageno. In onPostExecute the Base64 body is decoded and parsed with Gson,
 * and its records go into the list the adapter shares. currpageno is the paging cursor: it is
 * reset to 1 on refresh and advanced only when a page brings back records.
 */
package com.uh.rdsp.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.DoctorEvaluationAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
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

public class DoctorEvaluationActivity extends BaseActivity implements KJListView.KJListViewListener {
    private final String TAG =  "DoctorEvaluationActivity";
    private TextView Tv_attitude_count;
    private TextView Tv_result_count;
    private KJListView listview;
    private DoctorEvaluationAdapter adapter;
    /**
     * Shared with the adapter: page 1 clears it and later pages append to it, so it holds every
     * record loaded since the last refresh.
     */
    private final List<DoctorDicssBean> list = new ArrayList<DoctorDicssBean>();
    private LinearLayout shuiyin;
    /**
     * Null when the preference is missing; it is passed unchanged into every request body.
     */
    private String dcotorid;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctor_evaluation);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        shuiyin = (LinearLayout) this.findViewById(R.id.shuiyin);
        Tv_attitude_count = (TextView) findViewById(R.id.attitude_count);
        Tv_result_count = (TextView) findViewById(R.id.result_count);
        listview= (KJListView) this.findViewById(R.id.listview);
        dcotorid = mSharedPrefUtil.getString("doctorid", null);
        adapter = new DoctorEvaluationAdapter(activity, list);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        // 设置上拉刷新可用
        listview.setPullLoadEnable(true);
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * Next page to request. It starts at 1 and goes up after each page that returns records, so
     * after pages 1 and 2 both return data it is 3.
     */
    private int currpageno = 1;
    /**
     * Record count of the last successful page, handed to stopRefreshData; only the success branch
     * assigns it, so on an error the previous count is reused.
     */
    private int num;
    private BaseTask baseTask;
    /**
     * 加载网络数据
     */
    private void Loading(){
        // Cancels the earlier task first, so a slow reply for an older page is not applied on top
        // of the page being requested now.
        stop();
        DebugLog.debug(TAG, JSONObjectUtil
                .getJSONObjectUtil(activity)
                .DicussDoctorFormBodyJson(
                        currpageno,
                        MyConst.PAGESIZE,dcotorid));

        // Builds the request body a second time for the task; both builds read the same
        // currpageno, so the logged body matches the one sent.
        baseTask = new BaseTask(
                activity,
                JSONObjectUtil
                        .getJSONObjectUtil(activity)
                        .DicussDoctorFormBodyJson(
                                currpageno,
                                MyConst.PAGESIZE,dcotorid), MyUrl.DICUSSDOCTOR) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    JSONTokener jsonParser = new JSONTokener(result);
                    // The reply must be a JSON object with body and head strings; if either key is
                    // missing a JSONException is thrown and handled in the catch below.
                    JSONObject person = (JSONObject) jsonParser.nextValue();
                    String body = person.getString("body"); //取出body
                    String head=person.getString("head");

                    DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
                    DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
                    JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body) , "UTF-8"));
                    JSONObject errfail = (JSONObject) jsonBody.nextValue();
                    String bodyCode= errfail.getString("code");
                    DebugLog.debug(TAG,bodyCode);

                    Gson gson = new Gson();

                    DoctorDicssResultBean diccuss = gson.fromJson(new String(Base64.decode(body), "UTF-8"), DoctorDicssResultBean.class);
                    // A null code here throws NullPointerException, which is caught below and
                    // shown as the readnull toast.
                    if (diccuss.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {

                        // Page 1 means a refresh, so old records are dropped; any later page is
                        // appended.
                        if(currpageno==1){
                            list.clear();
                        }
                        // Walks three levels of result to reach the record list; if any level is
                        // missing the NullPointerException lands in the catch.
                        num = diccuss.getResult().getResult().getResult().size();
                        if (num>0){
                            // Both counters are overwritten by each non-empty page, so they show
                            // the totals from the latest reply.
                            Tv_attitude_count.setText(diccuss.getResult().getCount().getDoctorattitude()+"条好评");
                            Tv_result_count.setText(diccuss.getResult().getCount().getTreatmenteffect()+"条好评");
                            list.addAll(diccuss.getResult().getResult().getResult());
                            // The adapter receives the full accumulated list.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();

                            // Advances only after a non-empty page, so after an empty page the
                            // next load asks for the same page again.
                            currpageno++;
                        }else {
                            UIUtil.showToast(activity, R.string.readnull);
                        }
                        // Once nothing at all has been loaded, the list is hidden and the shuiyin
                        // layout is shown in its place.
                        if(list.size()==0){
                            listview.setVisibility(View.GONE);
                            shuiyin.setVisibility(View.VISIBLE);
                        }
                    }
                    listview.setRefreshTime(new SimpleDateFormat("HH:mm")
                            .format(new Date()));
                    // Reached for success and non-success codes alike, so the pull or load
                    // indicator always stops.
                    listview.stopRefreshData(num);

                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty reply already got BaseTask's connection-failure toast.
                    if (!TextUtils.isEmpty(result)) {
                        UIUtil.showToast(activity, R.string.readnull);
                    }
                    listview.stopRefreshData(num);
                }
            }

        };
        baseTask.execute();
    }

    @Override
    public void onRefresh() {
        // Resetting before Loading makes the success branch clear the old records.
        currpageno = 1;
        Loading();
    }

    @Override
    public void onLoadMore() {
        // Continues from currpageno as left by the last page that returned records.
        Loading();
    }

    /**
     * Nulls the field after cancelling, so calling it again when no task is running does nothing.
     */
    public void stop(){
        if (baseTask != null){
            baseTask.cancel(true);
            baseTask = null;
        }
    }
}
