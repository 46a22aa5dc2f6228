/*
 * Shows a daily fee list, one day at a time, fetched from the server and shown in a list under a
 * highlighted total. init reads a ListingFeesBean from the intent. Only when its statecostpro is 2
 * does the date bar and list appear; then maxDate becomes the latest day and that day is loaded at
 * once. Otherwise a separate layout replaces them. The previous and next buttons, the date picker
 * and the refresh button all change or reread the date text in workdate and pass it to
 * loadDailyDetail, which replaces the adapter's rows and toggles the list, empty view and total.
 * Two more handlers open the summary and detail screens, forwarding the same id and hospitaluid
 * extras.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesBean;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesInfoBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日清单
 */
public class ListingFeesActivity extends BaseActivity {

    private ListingFeesAdapter adapter;
    /**
     * Row list shared with the adapter; loadDailyDetail swaps in each response's list and hands
     * the new reference to the adapter through setList.
     */
    private List<ListingFeesInfoBean.DataEntity> dataList = new ArrayList<>();
    /**
     * maxDate is the newest day NextClick may step to, and it is only assigned in init's
     * statecostpro == 2 branch.
     */
    private String maxDate, hospDate;
    /**
     * Read from the intent extra "ListingFeesBean"; its statecostpro decides which layout init
     * shows.
     */
    private ListingFeesBean feesBean;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.workdate)
    TextView workdate;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.no_listfees)
    LinearLayout llWater;  //详情加载为空
    /**
     * Text inside the empty view; onError writes the server message here.
     */
    @BindView(R.id.tv_listfees)
    TextView tvWater;
    @BindView(R.id.layout_point)
    TextView layout_point;
    /**
     * Shown instead of scrollview whenever statecostpro is not 2.
     */
    @BindView(R.id.layout_zz)
    RelativeLayout layout_zz;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Holds the total; hidden whenever the day has no rows or the load fails.
     */
    @BindView(R.id.layout_price)
    RelativeLayout layoutPrice;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_listingfees);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.hospitalsrvice6));
        WindowManager manage = getWindowManager();
        Display display = manage.getDefaultDisplay();
        int width = display.getWidth();
        // Header columns split the screen width 30/30/15/25 percent, which sums to the full width;
        // for a 1080-pixel display that gives 324, 324, 162 and 270 pixels. The same width is also
        // passed to the adapter.
        tvName.setWidth((int) (width * 0.3));
        tvForm.setWidth((int) (width * 0.3));
        tvNum.setWidth((int) (width * 0.15));
        tvPrice.setWidth((int) (width * 0.25));
        adapter = new ListingFeesAdapter(activity, dataList, width);
        listview.setAdapter(adapter);
        if (getIntent() != null) {
            feesBean = (ListingFeesBean) getIntent().getSerializableExtra("ListingFeesBean");
            hospDate = getIntent().getStringExtra("hospdate");
            if (feesBean != null) {
                // Any status other than 2 hides the fee list and shows layout_zz. Only status 2
                // sets maxDate, writes it into workdate and loads that day, so maxDate stays null
                // in the other case.
                if (feesBean.getStatecostpro() != 2) {
                    scrollview.setVisibility(View.GONE);
                    layout_zz.setVisibility(View.VISIBLE);
                } else {
                    scrollview.setVisibility(View.VISIBLE);
                    layout_zz.setVisibility(View.GONE);
                    maxDate = TimeUtil.getPeriodDate('5', 1).toString();
                    workdate.setText(maxDate);
                    // Reads the date back from workdate, which is where every handler takes the
                    // current day from.
                    loadDailyDetail(workdate.getText().toString());
                }

            }
        }


    }

    /**
     * Opens a date picker preset to the day shown in workdate, with years from 1900 to the current
     * year and month and day limits taken from yesterday's date. It then loads and displays
     * whatever day is picked.
     */
    public void DateClick(View view) {
        Calendar now = Calendar.getInstance();
        // Calendar is lenient here, so subtracting one from day 1 rolls over to the last day of
        // the previous month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - 1);//日期控件最晚可选到昨天
        String selectTime = workdate.getText().toString();
        int yearCurr = Calendar.getInstance().get(Calendar.YEAR);
        DatePicker picker = new DatePicker(this);
        picker.setRange(1900, yearCurr);
        picker.setMonthRange(now.get(Calendar.MONTH) + 1);
        picker.setDayRange(now.get(Calendar.DAY_OF_MONTH));
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOffset(2);
        picker.setTextColor(getResources().getColor(R.color.blue), getResources().getColor(R.color.text_color_lowlight));
        // workdate must hold yyyy-MM-dd: characters 0–4 give the year, 5–7 the month and 8–10 the
        // day. Any other shape makes substring or parseInt throw.
        picker.setSelectedItem(Integer.parseInt(selectTime.substring(0, 4)), Integer.parseInt(selectTime.substring(5, 7)), Integer.parseInt(selectTime.substring(8, 10)));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with hyphens into the same yyyy-MM-dd layout that
                // DateClick parses on its next call.
                String time = year + "-" + month + "-" + day;
                loadDailyDetail(time);
                workdate.setText(time);
            }
        });
        picker.show();
    }

    /**
     * Colors the first three characters of the price text, which begins with the R.string.total
     * label set in onSuccess. It must run after that setText because it rebuilds the span from the
     * current text.
     */
    private void highlightPrice() {
        SpannableStringBuilder style = new SpannableStringBuilder(price.getText().toString());
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_heightlight)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(style);
    }

    /**
     * Steps workdate one day back via DateUtil and reloads that day; no lower bound is checked on
     * this path.
     */
    public void LastClick(View view) {
        workdate.setText(DateUtil.getLastDate(workdate.getText().toString()));
        loadDailyDetail(workdate.getText().toString());
    }

    public void NextClick(View view) {
        // The next day is computed and compared with maxDate. A result of 1 from
        // TimeUtil.DateCompare refuses the step with a toast, and any other result moves workdate
        // forward and reloads.
        if (TimeUtil.DateCompare(DateUtil.getNextDate(workdate.getText().toString()), maxDate) == 1) {
            UIUtil.showToast(activity, "没有更多");
        } else {
            workdate.setText(DateUtil.getNextDate(workdate.getText().toString()));
            loadDailyDetail(workdate.getText().toString());
        }

    }

    /**
     * Opens ListingfeesChildActivity, passing this screen's hospitaluid and id extras through
     * unchanged.
     */
    public void ListingfeesClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("hospitaluid", getIntent().getStringExtra("hospitaluid"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        startActivityWithBundle(ListingfeesChildActivity.class, bundle);
    }

    /**
     * Same forwarding as ListingfeesClick, but the target is ListingfeesDetailActivity.
     */
    public void Detail_summaryClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("hospitaluid", getIntent().getStringExtra("hospitaluid"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        startActivityWithBundle(ListingfeesDetailActivity.class, bundle);
    }

    /**
     * Requests one day's rows with a JSON body of pid (the id extra) and cdate (the given day).
     * bindToLifecycle ties the stream to the activity's lifecycle, the call runs on the io
     * scheduler, and callbacks arrive on the main thread where the views are touched.
     */
    private void loadDailyDetail(String time) {
        JsonObject data = new JsonObject();
        data.addProperty("pid", getIntent().getStringExtra("id"));
        data.addProperty("cdate", time);
        AgentClient.createService(InterfaceService.class).queryDailyDetailByDayNew(data.toString())
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject obj) {
                        ListingFeesInfoBean info = new Gson().fromJson(obj, ListingFeesInfoBean.class);
                        // The field is replaced rather than filled, so the adapter must be given
                        // the new list before notifyDataSetChanged.
                        dataList = info.getData();
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                        // An empty day swaps the list and total for the empty view; a non-empty
                        // day does the reverse.
                        if (dataList.isEmpty()) {
                            listview.setVisibility(View.GONE);
                            llWater.setVisibility(View.VISIBLE);
                            layoutPrice.setVisibility(View.GONE);
                        } else {
                            listview.setVisibility(View.VISIBLE);
                            llWater.setVisibility(View.GONE);
                            layoutPrice.setVisibility(View.VISIBLE);
                        }
                        // Total text is the R.string.total label followed by the inspection's
                        // sumfee; highlightPrice then colors its first three characters.
                        price.setText(getResources().getString(R.string.total) + info.getInspection().getSumfee());
                        highlightPrice();
                    }

                    @Override
                    public void onError(String msg) {
                        tvWater.setText(msg);
                        listview.setVisibility(View.GONE);
                        llWater.setVisibility(View.VISIBLE);
                        layoutPrice.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Bound to btn_refresh by the generated ListingFeesActivity_ViewBinding; reloads whatever day
     * workdate currently shows.
     */
    @OnClick(R.id.btn_refresh)
    public void refreshPage() {
        loadDailyDetail(workdate.getText().toString());
    }
    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
