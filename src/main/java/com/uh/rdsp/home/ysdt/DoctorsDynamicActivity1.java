/*
 * Lists doctor news items page by page and filters them by three cascading choices. Each filter
 * label fetches its option list and shows it in a drop-down popup, and spinnerIndex records which
 * filter is open. The popup's selection callback stores that filter's code, then clears the list
 * and reloads page one with all three codes. Pull-to-refresh restarts at page one and load-more
 * asks for the next page; both fill the same items list that the adapter displays. Option requests
 * go into their own task list, which is stopped before each new option request and on destroy.
 */
package com.uh.rdsp.home.ysdt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Style1;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.home.DoctorDynamicDetailActivity;
import com.uh.rdsp.home.DoctorsdynamicAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * description: 医生动态
 */
public class DoctorsDynamicActivity1 extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener, KJListView.KJListViewListener {

    private final static String TAG = DoctorsDynamicActivity1.class.getSimpleName();

    @Bind(R.id.doctorsdynamic_listview)
    KJListView listview;

    @Bind(R.id.layout_show_default)
    TextView layoutView;

    @Bind(R.id.spinner_1)
    TextView spinner1;
    @Bind(R.id.spinner_2)
    TextView spinner2;
    @Bind(R.id.spinner_3)
    TextView spinner3;

    SpinerPopWindow popWindow;
    /**
     * Holds the entries of whichever filter was fetched last; onItemClick indexes into it, so it
     * has to match the popup currently shown.
     */
    List<Style1.ResultEntity> options = new ArrayList<>();

    DoctorsdynamicAdapter adapter;
    final List<DoctorDynamicBean.ResultEntity.ResultEntityBean> items = new ArrayList<>();

    /**
     * Never changed here, so every detail screen is opened with TYPE 1.
     */
    int dynamicType = 1;

    /**
     * Each code stays null until the user picks a value, and null codes are passed as they are
     * into the list request.
     */
    private String firstCode;
    private String secondCode;
    private String thirdCode;
    /**
     * 0 before any filter is opened; 1, 2 or 3 tells onItemClick which code and label a selection
     * updates.
     */
    private int spinnerIndex = 0;

    /**
     * Page of the last successful load; lastPageSize is how many items that page returned, and it
     * is handed to the list view each time loading stops.
     */
    private int pageIndex = 1;
    int lastPageSize = 0;

    private List<BaseTask> taskList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(2130903114);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        adapter = new DoctorsdynamicAdapter(items, activity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DoctorsDynamicActivity1.this, DoctorDynamicDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", dynamicType);
                // The clicked position is shifted down by one before indexing items, so position 1
                // opens items[0].
                bundle.putString("id", "" + items.get(position - 1).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void spinnerClick1(View v) {

        spinnerIndex = 1;
        // The first two filters fetch their options with parent code "0".
        loadSpinnerOptions(1, "0", spinner1);
    }

    public void spinnerClick2(View v) {

        spinnerIndex = 2;
        loadSpinnerOptions(2, "0", spinner2);
    }

    public void spinnerClick3(View v) {

        spinnerIndex = 3;
        // The third filter's options are requested under the chosen second code, so it only opens
        // after a value has been picked on the second filter.
        if (secondCode == null) {
            UIUtil.showToast(activity,"请选择科室");
        } else {
            loadSpinnerOptions(3, this.secondCode, spinner3);
        }
    }

    @Override
    public void backClick(View v) {
        finish();
    }

    public void submitClick(View v) {

        // Same reset as onRefresh: back to page one, empty list, then a reload with the current
        // filters.
        pageIndex = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadDynamics(1);
    }

    @Override
    public void onItemClick(int pos) {

        if (pos >= 0 && pos <= options.size()) {

            String value = options.get(pos).getName();

            if (spinnerIndex == 1) {
                spinner1.setText(value);
                firstCode = options.get(pos).getCode();
            }
            // Changing the second filter clears the third code and resets its label, because the
            // third filter's options depend on the second code.
            if (spinnerIndex == 2) {
                spinner2.setText(value);
                secondCode = options.get(pos).getCode();
                thirdCode = null;
                spinner3.setText("全部疾病");
            }
            if (spinnerIndex == 3) {
                spinner3.setText(value);
                thirdCode = options.get(pos).getCode();
            }

            // Every accepted selection restarts paging from page one with the updated codes.
            pageIndex = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            loadDynamics(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadDynamics(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, and the page index advances only when it loads. The new
        // page is appended without clearing the list.
        loadDynamics(pageIndex + 1);
    }

    /**
     * 加载医生动态列表
     */
    private void loadDynamics(final int page) {

        // Without a connection nothing is requested, and the list view is told to stop using the
        // previous page size.
        if (!isNetConnectedWithHint()) {
            listview.stopRefreshData(lastPageSize);
            return;
        }

        // stop() runs before absBaseTask is replaced by the new list request.
        stop();
        absBaseTask = new AbsBaseTask(
                activity,
                JSONObjectUtil.DoctorsDynamicformJson(mSharedPrefUtil.getString("doctorid", null), firstCode, secondCode, thirdCode, page),
                "https://api.booking.example/Agent_User/app/doctorNotice/queryPage", false) {
            @Override
            protected void onResponse(String text) throws Exception {

                JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
                String code = json.getString("code");

                // Only code "1" adds items; any other code leaves items and pageIndex unchanged.
                // For example, if pageIndex is 2 and the request for page 3 fails, pageIndex stays
                // 2 and the next load-more asks for page 3 again.
                if (code.equals("1")) {

                    //请求结果返回成功
                    DoctorDynamicBean bean = new Gson().fromJson(text, DoctorDynamicBean.class);

                    // Records how many items this page brought, for example 0 when the server has
                    // nothing more to send.
                    lastPageSize = bean.getResult().getResult().size();
                    items.addAll(bean.getResult().getResult());
                    // pageIndex moves to the requested page only here, after that page's items are
                    // in the list.
                    pageIndex = page;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void doOnFinallyBlock() {
                // Chooses between the list and the empty-state text by whether items holds
                // anything, so a filter with no results shows the text in place of the list.
                if (items.size() > 0) {
                    layoutView.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                } else {
                    layoutView.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }

                listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                listview.stopRefreshData(lastPageSize);
            }
        };
        absBaseTask.executeAndAddTaskList(absTaskList);
    }

    /**
     * 请求筛选条件的项
     */
    private void loadSpinnerOptions(final int type, String code, final TextView v) {

        if (!isNetConnected()) {
            return;
        }

        // Earlier option requests in taskList are stopped before the new one is added to it.
        stopBaseTask(taskList);

        AbsBaseTask task = new AbsBaseTask(activity, JSONObjectUtil.NewDynamicTyleBodyJson(type, code), "https://api.booking.example/Agent_User/doctor/doctorNotice/querynoticelabel", false) {
            @Override
            protected void onResponse(String text) throws Exception {

                JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
                String code = json.getString("code");

                if (code.equals("1")) {

                    Style1 style = new Gson().fromJson(text, Style1.class);
                    // Replacing options here ties the popup's positions to the indexes that
                    // onItemClick later reads.
                    options = style.getResult();

                    // A new popup is built for each response and made three times the anchor
                    // label's width, so an 80 px label gives a 240 px popup.
                    popWindow = new SpinerPopWindow(DoctorsDynamicActivity1.this);
                    popWindow.refreshData(options, 0);
                    popWindow.setItemListener(DoctorsDynamicActivity1.this);

                    popWindow.setWidth(v.getWidth() * 3);
                    popWindow.showAsDropDown(v);
                }
            }
        };
        task.executeAndAddTaskList(taskList);
    }

    @Override
    protected void onDestroy() {

        // Stops option requests still in taskList before the base class tears the activity down.
        stopBaseTask(taskList);
        super.onDestroy();
    }
}
