/*
 * Shows the fee summary and a paged list of fee rows for the id passed in the intent. init sizes
 * the header columns, attaches a ListingFeesChildAdapter over dataList to the KJListView and
 * starts a refresh. The list's refresh and load-more callbacks set page and call loadPage.
 * loadPage sends the id and page as JSON, and its onResponse fills the summary TextViews, styles
 * their leading characters and merges the returned rows into dataList. page is the state that
 * links the callbacks to each request, and dataList is the list handed to the adapter.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean;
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
 * 住院子清单
 */

public class ListingfeesChildActivity extends BaseActivity implements KJListView.KJListViewListener {

    @Bind(R.id.listview)
    KJListView listview;
    @Bind(R.id.allfee)

    TextView allfee;
    @Bind(R.id.planfee)
    TextView planfee;
    @Bind(R.id.deposit)
    TextView deposit;
    @Bind(R.id.selffee)
    TextView selffee;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.carestate)
    TextView carestate;
    @Bind(R.id.carefeetotal)
    TextView carefeetotal;
    @Bind(R.id.countfee)
    TextView countfee;
    @Bind(R.id.no_listfeechild)
    TextView no_listfeechild;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tips)
    TextView tips;
    /**
     * Log tag used when loadPage prints the request body.
     */
    private String tag = "ListingfeesChildActivity";
    private int screenWidth;
    /**
     * Page number sent with each request. onRefresh resets it to 1 and onLoadMore increments it
     * before loading.
     */
    int page = 1;
    ListingFeesChildAdapter adapter;
    /**
     * Rows from every page loaded so far. It is cleared when the response to page 1 arrives.
     */
    List<ListingFeesChildBean.DataEntity.ListEntity> dataList = new ArrayList<ListingFeesChildBean.DataEntity.ListEntity>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.container_listfees_child);

    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedState) {
        tips.setFocusable(true);
        tips.setFocusableInTouchMode(true);
        tips.requestFocus();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The header columns split the screen 70/30. On a 1080 px wide screen that gives 756 and
        // 324. The same screenWidth is passed to the adapter.
        tvName.setWidth((int) (screenWidth * 0.7));
        tvPrice.setWidth((int) (screenWidth * 0.3));
        TimeUtil.getPeriodDate('5', 0);
        adapter = new ListingFeesChildAdapter(activity, dataList, screenWidth);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // init never calls loadPage directly; the first request depends on startRefresh leading to
        // the onRefresh callback below.
        listview.startRefresh();
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Opens ListinfeesChildPriceActivity with the same id and hospitaluid extras this screen was
     * started with. If an extra is missing, getStringExtra returns null and that null is passed
     * on.
     */
    public void moreClick(View view){
        Bundle bundle=new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("hospitaluid", getIntent().getStringExtra("hospitaluid"));
        startActivityWithBundle(ListinfeesChildPriceActivity.class,bundle );
    }
    @Override
    public void backClick(View view) {
        finish();
    }

    /**
     * Builds the request body from the intent's id and the current page and logs it. It then runs
     * the request as a new AbsBaseTask stored in absBaseTask.
     */
    private void loadPage() {
        DebugLog.debug(tag, JSONObjectUtil.ListingFeesChildFormJson(getIntent().getStringExtra("id"), page));
        // stop() is called before absBaseTask is replaced by the new task.
        stop();
        absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.ListingFeesChildFormJson(getIntent().getStringExtra("id"), page), "https://infonline.example/Agent_User/app/hospitalservice/queryMDetailByDayNew", true) {

            @Override
            protected void onResponse(String msg) throws Exception {
                // Any exception here lands in the catch, which still ends the list's refresh
                // state. This includes a null data object, a null cdate passed to replace, or a
                // span range longer than its text.
                try {
                    Gson gson = new Gson();
                    ListingFeesChildBean bean = gson.fromJson(msg, ListingFeesChildBean.class);
                    allfee.setText(getResources().getString(R.string.listingfees_child01) + bean.getData().getAllfee());
                    planfee.setText(getResources().getString(R.string.listingfees_child02) + bean.getData().getPlanfee());
                    deposit.setText(getResources().getString(R.string.listingfees_child03) + bean.getData().getDeposit());
                    selffee.setText(getResources().getString(R.string.listingfees_child04) + bean.getData().getSelffee());
                    balance.setText(getResources().getString(R.string.listingfees_child05) + "\n" + bean.getData().getBalance());
                    // Only a carestate of exactly 1 counts as passed. Any other value, including
                    // 0, shows the not-passed text.
                    if (bean.getData().getCarestate() == 1) {
                        carestate.setText("医保卡审核已通过");

                    } else {
                        carestate.setText("医保卡审核未通过");
                    }
                    carefeetotal.setText(getResources().getString(R.string.listingfees_child06) + bean.getData().getCarefeetotal());
                    countfee.setText(getResources().getString(R.string.dialogtitle_container) + bean.getData().getCountfee());
                    SpannableStringBuilder style1 = new SpannableStringBuilder(countfee.getText().toString());
                    // Colors the first three characters of the total green. setSpan throws if the
                    // text is shorter than three characters.
                    style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green1)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    countfee.setText(style1);
                    // The TIME placeholder in the tips string is replaced with the cdate value
                    // from the server.
                    tips.setText(getResources().getString(R.string.listinfees_tips).replace("TIME", bean.getData().getCdate()));
                    SpannableString span = new SpannableString(allfee.getText().toString());
                    // One MyStyle span covers the first five characters of allfee, planfee,
                    // deposit and balance, and the first three characters of selffee. Each text is
                    // read back from its view after the label and value were joined above.
                    TextAppearanceSpan textSpan = new TextAppearanceSpan(activity, R.style.MyStyle);
                    span.setSpan(textSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    allfee.setText(span, TextView.BufferType.SPANNABLE);
                    SpannableString planFeespan = new SpannableString(planfee.getText().toString());
                    planFeespan.setSpan(textSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    planfee.setText(planFeespan, TextView.BufferType.SPANNABLE);
                    SpannableString depositspan = new SpannableString(deposit.getText().toString());
                    depositspan.setSpan(textSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    deposit.setText(depositspan, TextView.BufferType.SPANNABLE);
                    SpannableString selfFeespan = new SpannableString(selffee.getText().toString());
                    selfFeespan.setSpan(textSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    selffee.setText(selfFeespan, TextView.BufferType.SPANNABLE);
                    SpannableString BalanceSpan = new SpannableString(balance.getText().toString());
                    BalanceSpan.setSpan(textSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    balance.setText(BalanceSpan, TextView.BufferType.SPANNABLE);

                    SpannableString CurrentSpan = new SpannableString(carefeetotal.getText().toString());
                    TextAppearanceSpan textSpan1 = new TextAppearanceSpan(activity, R.style.MyStyle);
                    CurrentSpan.setSpan(textSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    carefeetotal.setText(CurrentSpan, TextView.BufferType.SPANNABLE);

                    // Page 1 replaces the list and later pages add to it. For example, a refresh
                    // that returns 10 rows leaves 10, and a following load-more that returns 4
                    // leaves 14.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getData().getList());
                    adapter.setList(dataList);
                    // The empty view and the list swap visibility based on the total row count,
                    // not this page's count.
                    if (dataList.size() == 0) {
                        listview.setVisibility(View.GONE);
                        no_listfeechild.setVisibility(View.VISIBLE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        no_listfeechild.setVisibility(View.GONE);
                    }
                    listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // stopRefreshData receives the row count of this page only. In the example
                    // above that is 4, not 14.
                    listview.stopRefreshData(bean.getData().getList().size());

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the empty view appears only if nothing has been loaded yet, so
                    // rows from earlier pages stay on screen. The refresh then ends with a count
                    // of 0.
                    if (dataList.size() == 0) {
                        listview.setVisibility(View.GONE);
                        no_listfeechild.setVisibility(View.VISIBLE);
                    }
                    listview.stopRefreshData(0);
                }
                // stop() runs again once the response has been handled, on both the success and
                // the failure path.
                stop();
            }
        };
        // The task is added to absTaskList before it is executed.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();

    }

    @Override
    public void onRefresh() {
        // Starts again from the first page, whose response clears dataList before adding rows.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before loading. For example, after pages 1 and 2 the next request
        // asks for page 3.
        page++;
        loadPage();
    }
}
