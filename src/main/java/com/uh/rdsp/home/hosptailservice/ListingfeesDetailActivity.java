/*
 * Shows a paged list of fee rows, a total and a timestamp line for the id passed in the intent.
 * init sizes four header columns, attaches a ListingFeesDetailAdapter over dataList to the
 * KJListView and starts a refresh. onRefresh and onLoadMore set page and call loadPage, whose
 * onResponse fills tips and total and merges rows into dataList. A response code of 0 takes a
 * separate branch that shows a total of 0.00 and the current time instead of values from the
 * server.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 住院明细清单
 */

public class ListingfeesDetailActivity extends BaseActivity implements KJListView.KJListViewListener {

    @Bind(R.id.listview)
    KJListView listview;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvForm)
    TextView tvForm;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.no_listfeedetail)
    TextView no_listfeedetail;
    private ListingFeesDetailAdapter adapter;
    /**
     * Page number sent with each request. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Rows from every page loaded so far. It is cleared when the response to page 1 arrives in the
     * non-zero-code branch.
     */
    List<ListingFeesDetailBean.DataEntity.ListEntity> dataList = new ArrayList<ListingFeesDetailBean.DataEntity.ListEntity>();
    AbsBaseTask task;
    private int screenWidth;
    private String tag = "ListingfeesChildActivity";
    private String periodDate;

    @Override
    protected void setContentView() {
        setContentView(R.layout.container_listfees_detail);
        // Fills the @Bind fields from the layout set just above. It must come after
        // setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedState) {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The four columns take 40%, 25%, 10% and 25% of the screen width. On a 1080 px wide
        // screen that gives 432, 270, 108 and 270, which together fill the width.
        tvName.setWidth((int) (screenWidth * 0.4));
        tvForm.setWidth((int) (screenWidth * 0.25));
        tvNum.setWidth((int) (screenWidth * 0.1));
        tvPrice.setWidth((int) (screenWidth * 0.25));
        periodDate = TimeUtil.getPeriodDate('5', 0).toString();
        adapter = new ListingFeesDetailAdapter(activity, dataList, screenWidth);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();


    }


    @Override
    public void setListener() {

    }

    @Override
    public void onRefresh() {
        // Starts again from the first page.
        page = 1;
        loadPage();
        stop();

    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before loading. For example, after page 2 the request asks for
        // page 3.
        page++;
        loadPage();
        stop();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    private void loadPage() {
        DebugLog.debug(tag, JSONObjectUtil.ListingFeesChildFormJson(getIntent().getStringExtra("id"), page));
        AbsBaseTask pageTask = new AbsBaseTask(activity, JSONObjectUtil.ListingFeesChildFormJson(getIntent()
                .getStringExtra("id"), page), "https://infonline.example/Agent_User/app/hospitalservice/queryDailyByDayNew", true) {

            @Override
            protected void onResponse(String msg) throws Exception {
                try {
                    Gson gson = new Gson();
                    ListingFeesDetailBean bean = gson.fromJson(msg, ListingFeesDetailBean.class);

                    // For code 0, tips shows the current time and total shows a fixed 0.00. The
                    // data is used only to choose between the list and the empty view, and
                    // dataList is left unchanged.
                    if (bean.getCode() == 0) {
                        // The current time is formatted as yyyy-MM-dd HH:mm:ss, because no cdate
                        // from the server is used in this branch.
                        tips.setText(getResources().getString(R.string.listinfees_tips).replace("TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                        total.setText(getResources().getString(R.string.dialogtitle_container) + "0.00");
                        SpannableStringBuilder style1 = new SpannableStringBuilder(total.getText().toString());
                        // Colors the first three characters of the total green.
                        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green1)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        total.setText(style1);
                        // Both a null data object and an empty list show the empty view.
                        if (bean.getData() == null || bean.getData().getList().size() == 0) {
                            no_listfeedetail.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            no_listfeedetail.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // For any other code, tips takes its time from cdate and total takes its
                        // value from countfee.
                        tips.setText(getResources().getString(R.string.listinfees_tips).replace("TIME", bean.getData().getCdate()));
                        total.setText(getResources().getString(R.string.dialogtitle_container) + bean.getData().getCountfee());
                        SpannableStringBuilder style1 = new SpannableStringBuilder(total.getText().toString());
                        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green1)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        total.setText(style1);

                        // Rows are appended. When the first page is loaded the list is cleared
                        // first, so a refresh does not repeat the rows that were already shown.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(bean.getData().getList());
                        // The empty view depends on the total row count, not on this page's count.
                        if (dataList.size() == 0) {
                            no_listfeedetail.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else {
                            no_listfeedetail.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }
                    }
                    listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // Runs for both branches and passes the number of rows in this page's list.
                    listview.stopRefreshData(bean.getData().getList().size());
                } catch (Exception e) {
                    // Failures are only printed. Views and dataList keep whatever had been set
                    // before the exception.
                    e.printStackTrace();
                }
            }
        };
        // The new task is added to absTaskList before it is executed.
        absTaskList.add(pageTask);
        pageTask.execute();
    }

    @Override
    public void stop() {
        // Cancels only a task that exists, is not already cancelled and has not finished, and then
        // clears the field. cancel(true) also allows the running background thread to be
        // interrupted.
        if (task != null && !task.isCancelled() && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            task = null;
        }
    }

}
