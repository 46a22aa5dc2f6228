/*
 * Shows a paged, pull-to-refresh list of doctor notices and a right-side drawer for filtering them
 * by label and by hospital. On start, init fires a chain of four label requests, each one started
 * from the previous one's response, filling the four chip groups. Alongside them runs a separate
 * request for the area and hospital tree. Tapping chips adds or removes entries in selectedLabels,
 * and tapping a hospital stores hospitalId; submitClick reloads page 1 with both. Each task
 * created here is kept in runningTasks so stopBaseTask can cancel unfinished ones, while pageIndex
 * and resultCount are shared between refresh, load-more and the task callbacks.
 */
package com.uh.rdsp.home.ysdt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.bean.LableHosBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.home.DoctorDynamicDetailActivity;
import com.uh.rdsp.home.DoctorsdynamicAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.MyListView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements KJListViewListener so the list's pull-down and pull-up gestures call onRefresh and
 * onLoadMore below.
 */
public class DoctorsDynamicActivity extends BaseActivity implements KJListView.KJListViewListener {

    static final String TAG = DoctorsDynamicActivity.class.getSimpleName();

    KJListView dynamicListView;

    DoctorsdynamicAdapter dynamicAdapter;

    /**
     * Backing list handed to dynamicAdapter in init; it is final so the adapter and this activity
     * keep sharing one list, which is cleared on page 1 and appended to on later pages.
     */
    final List<ResultEntityBean> dynamics = new ArrayList<>();

    TextView emptyText;
    //筛选相关
    private DrawerLayout filterDrawer;
    private ImageView arrowImage1;
    private ImageView arrowImage2;
    private ImageView arrowImage3;
    private ImageView arrowImage4;

    private TextView titleText;
    /**
     * All four flags start false, so every chip group starts expanded and the first tap on its
     * arrow hides it.
     */
    private boolean folded1, folded2, folded3, folded4;
    /**
     * Type and value pairs sent in the label request bodies; thirdValue is the only value
     * rewritten later, by taps on third-group chips.
     */
    private String firstType = "1";
    private String firstValue = "0";
    FlowGroupView firstFlow;
    FlowGroupView secondFlow;
    FlowGroupView thirdFlow;
    FlowGroupView fourthFlow;
    List<LableBean.ResultEntity> firstLabels = new ArrayList<>();
    List<LableBean.ResultEntity> secondLabels = new ArrayList<>();
    List<LableBean.ResultEntity> thirdLabels = new ArrayList<>();
    List<LableBean.ResultEntity> fourthLabels = new ArrayList<>();

    /**
     * Shared by the chips of all four groups; it goes into the page request body and into the
     * third-type label request, so a tap affects both.
     */
    List<LableBean.ResultEntity> selectedLabels = new ArrayList<>();

    String secondType = "2";
    String secondValue = "0";
    String thirdType = "3";
    String thirdValue = "0";
    String fourthType = "4";
    String fourthValue = "0";


    //页码
    int pageIndex = 1;
    /**
     * Number of notices in the last page that loaded; it is passed to stopRefreshData and keeps
     * its old value when a request fails or the device is offline.
     */
    int resultCount = 0;

    /**
     * Every AbsBaseTask this activity starts is added here so stopBaseTask can cancel the
     * unfinished ones.
     */
    ArrayList<AbsBaseTask> runningTasks = new ArrayList<AbsBaseTask>();

    MyListView hosListView;
    HosAdapter hosAdapter;

    LableHosBean hosBean;

    /**
     * Only submitClick sets this, and nothing here sets it back, so once a filter has been
     * submitted every later empty result shows the filter message.
     */
    boolean filtering = false;

    /**
     * Null means no hospital filter; HosAdapter item taps set it and resetClick clears it.
     */
    String hospitalId;

    List<LableHosBean.DataEntity> hosItems = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctors_dynamic);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        filterDrawer = (DrawerLayout) findViewById(R.id.drawer);
        firstFlow = (FlowGroupView) findViewById(R.id.fl_type1);
        secondFlow = (FlowGroupView) findViewById(R.id.fl_type2);
        thirdFlow = (FlowGroupView) findViewById(R.id.fl_type3);
        fourthFlow = (FlowGroupView) findViewById(R.id.fl_type4);
        titleText = (TextView) findViewById(R.id.left_text);
        // The span is only applied when the title view exists and has text, and it covers the text
        // from index 2 to the end.
        if (titleText != null && titleText.getText() != null && !TextUtils.isEmpty(titleText.getText().toString())) {
            titleText.setText(SpannableUtil.setSpan(titleText.getText().toString(), 2, titleText.getText().toString().length(), this, 2131296667), TextView.BufferType.SPANNABLE);
        }
        arrowImage1 = (ImageView) findViewById(R.id.iv_arrow1);
        arrowImage2 = (ImageView) findViewById(R.id.iv_arrow2);
        arrowImage3 = (ImageView) findViewById(R.id.iv_arrow3);
        arrowImage4 = (ImageView) findViewById(R.id.iv_arrow4);
        emptyText = (TextView) findViewById(R.id.tv_dynamic_empty);
        hosListView = (MyListView) findViewById(R.id.listview);
        dynamicListView = (KJListView) findViewById(R.id.lv_doctors_dynamic);
        dynamicAdapter = new DoctorsdynamicAdapter(dynamics, this);
        dynamicListView.setAdapter(dynamicAdapter);
        dynamicListView.setKJListViewListener(this);
        // Pull-up loading is enabled here, and the refresh time label is seeded with the current
        // hour and minute before the first refresh starts.
        dynamicListView.setPullLoadEnable(true);
        dynamicListView.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.CANADA).format(new Date()));
        dynamicListView.startRefresh();

        //初始化筛选数据
        DebugLog.debug(TAG, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), firstType, firstValue));
        // Each label request is created inside the previous one's onResponse, so groups load
        // strictly one after another; if a response throws while parsing, the requests after it
        // are never made and their groups stay empty.
        AbsBaseTask absBaseTask1 = new AbsBaseTask(this, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), firstType, firstValue), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {

            @Override
            protected void onResponse(String s) throws Exception {
                JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                String code = obj.getString("code");
                DebugLog.debug(TAG, code);
                Gson gson = new Gson();
                LableBean lableBean = gson.fromJson(s, LableBean.class);
                // The parsed list is stored as well as drawn so resetClick can rebuild this
                // group's chips without another request.
                firstLabels = lableBean.getResult();
                for (int i = 0; i < lableBean.getResult().size(); i++) {
                    addLabelChip(lableBean.getResult().get(i), firstFlow);
                }

                DebugLog.debug(TAG, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), fourthType, fourthValue));
                // This request uses fourthType ("4") but fills secondFlow and secondLabels.
                AbsBaseTask absBaseTask4 = new AbsBaseTask(DoctorsDynamicActivity.this, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), fourthType, fourthValue), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {
                    @Override
                    protected void onResponse(String s) throws Exception {
                        JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                        String code = obj.getString("code");
                        DebugLog.debug(TAG, code);
                        Gson gson = new Gson();
                        LableBean lableBean = gson.fromJson(s, LableBean.class);
                        secondLabels = lableBean.getResult();
                        for (int i = 0; i < lableBean.getResult().size(); i++) {
                            addLabelChip(lableBean.getResult().get(i), secondFlow);
                        }

                        DebugLog.debug(TAG, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), secondType, secondValue));
                        // This request uses secondType ("2") and fills the third group with
                        // sub-label chips, whose taps reload the fourth group.
                        AbsBaseTask absBaseTask2 = new AbsBaseTask(DoctorsDynamicActivity.this, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), secondType, secondValue), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {
                            @Override
                            protected void onResponse(String s) throws Exception {
                                JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                                String code = obj.getString("code");
                                DebugLog.debug(TAG, code);
                                Gson gson = new Gson();
                                LableBean lableBean = gson.fromJson(s, LableBean.class);
                                thirdLabels = lableBean.getResult();
                                for (int i = 0; i < lableBean.getResult().size(); i++) {
                                    addSubLabelChip(lableBean.getResult().get(i), thirdFlow);
                                }


                                DebugLog.debug(TAG, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels));
                                // The body includes selectedLabels as it stands when this response
                                // arrives, so chips tapped before then are part of the request.
                                AbsBaseTask absBaseTask3 = new AbsBaseTask(DoctorsDynamicActivity.this, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {
                                    @Override
                                    protected void onResponse(String s) throws Exception {
                                        JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                                        String code = obj.getString("code");
                                        DebugLog.debug(TAG, code);
                                        Gson gson = new Gson();
                                        LableBean lableBean = gson.fromJson(s, LableBean.class);
                                        fourthLabels = lableBean.getResult();
                                        for (int i = 0; i < fourthLabels.size(); i++) {
                                            addLabelChip(fourthLabels.get(i), fourthFlow);
                                        }
                                    }
                                };
                                absBaseTask3.execute();
                                runningTasks.add(absBaseTask3);
                            }
                        };
                        absBaseTask2.execute();
                        runningTasks.add(absBaseTask2);
                    }
                };
                absBaseTask4.execute();
                runningTasks.add(absBaseTask4);
            }
        };
        absBaseTask1.execute();
        runningTasks.add(absBaseTask1);

        // Sent with a null body and not part of the chain above, so the hospital list can arrive
        // before, between or after the label groups.
        AbsBaseTask absBaseTask5 = new AbsBaseTask(this, null, "https://api.example/Agent_User/app/doctorNotice/querynoticelabelcityhosp", false) {
            @Override
            protected void onResponse(String s) throws Exception {
                JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                String code = obj.getString("code");
                DebugLog.debug(TAG, code);
                Gson gson = new Gson();
                hosBean = gson.fromJson(s, LableHosBean.class);
                // hosAdapter is created only once this response arrives; until then it is null,
                // which is why resetClick checks it.
                hosItems = hosBean.getData();
                hosAdapter = new HosAdapter(DoctorsDynamicActivity.this, hosItems);
                hosListView.setAdapter(hosAdapter);
            }
        };
        absBaseTask5.execute();
        runningTasks.add(absBaseTask5);
    }


    @Override
    public void setListener() {
        dynamicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DoctorsDynamicActivity.this, DoctorDynamicDetailActivity.class);
                //还可以携带一些数据过去
                Bundle bundle = new Bundle();
                // The list position is shifted down by one before indexing dynamics, so position 1
                // opens the first notice; the id is passed as a string under the key "id".
                bundle.putString("id", dynamics.get(position - 1).getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Flips folded1 and shows or hides the first chip group with the matching arrow; flodClick2 to
     * flodClick4 do the same for the other groups.
     */
    public void flodClick1(View v) {
        folded1 = !folded1;
        if (folded1) {
            arrowImage1.setImageResource(R.drawable.icon_unfold);
            firstFlow.setVisibility(View.GONE);
        } else {
            arrowImage1.setImageResource(R.drawable.icon_fold);
            firstFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the filter drawer from the end side, the same side onBackPressed and submitClick
     * close.
     */
    public void filtClick(View v) {
        filterDrawer.openDrawer(Gravity.END);
    }


    public void flodClick2(View v) {
        folded2 = !folded2;
        if (folded2) {
            arrowImage2.setImageResource(R.drawable.icon_unfold);
            secondFlow.setVisibility(View.GONE);
        } else {
            arrowImage2.setImageResource(R.drawable.icon_fold);
            secondFlow.setVisibility(View.VISIBLE);
        }
    }

    public void flodClick3(View v) {
        folded3 = !folded3;
        if (folded3) {
            arrowImage3.setImageResource(R.drawable.icon_unfold);
            thirdFlow.setVisibility(View.GONE);
        } else {
            arrowImage3.setImageResource(R.drawable.icon_fold);
            thirdFlow.setVisibility(View.VISIBLE);
        }
    }

    public void flodClick4(View v) {
        folded4 = !folded4;
        if (folded4) {
            arrowImage4.setImageResource(R.drawable.icon_unfold);
            fourthFlow.setVisibility(View.GONE);
        } else {
            arrowImage4.setImageResource(R.drawable.icon_fold);
            fourthFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all chosen labels and hospital filter and redraws every group from its stored list,
     * so each rebuilt chip starts with the unselected background.
     */
    public void resetClick(View view) {
        selectedLabels.clear();
        // Old chips are removed before adding again; without it each reset would append a second
        // copy of every chip.
        secondFlow.removeAllViews();
        for (int i = 0; i < secondLabels.size(); i++) {
            addLabelChip(secondLabels.get(i), secondFlow);
        }
        firstFlow.removeAllViews();
        for (int i = 0; i < firstLabels.size(); i++) {
            addLabelChip(firstLabels.get(i), firstFlow);
        }

        thirdFlow.removeAllViews();
        for (int i = 0; i < thirdLabels.size(); i++) {
            addSubLabelChip(thirdLabels.get(i), thirdFlow);
        }

        fourthFlow.removeAllViews();
        for (int i = 0; i < fourthLabels.size(); i++) {
            addLabelChip(fourthLabels.get(i), fourthFlow);
        }
        hospitalId = null;
        // The hospital list is only redrawn when both the parsed bean and its adapter exist, that
        // is after the hospital request has answered.
        if (hosBean != null) {
            if (hosAdapter != null) {
                hosAdapter.hospitals = hosBean.getData();
                hosAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts a filtered load from page 1 using the current selectedLabels and hospitalId, then
     * closes the drawer.
     */
    public void submitClick(View view) {
        filtering = true;
        pageIndex = 1;
        loadDynamics();
        filterDrawer.closeDrawer(Gravity.END);

    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts at page 1, which makes the response replace dynamics instead
        // of appending.
        pageIndex = 1;
        loadDynamics();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is increased before the request and lowered again when the page does not load,
        // so the next load-more asks for the same page.
        pageIndex++;
        loadDynamics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list, label and hospital requests still running so their callbacks do not
        // touch this activity's views after it is destroyed.
        stopBaseTask();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer; only a second press leaves the screen.
        if (filterDrawer.isDrawerOpen(Gravity.END)) {
            filterDrawer.closeDrawer(Gravity.END);
        } else {
            finish();
        }
    }

    /**
     * Builds the page request from hospitalId, pageIndex and selectedLabels; the three leading
     * nulls leave those body fields unset.
     */
    private void loadDynamics() {
        if (isNetConnectedWithHint()) {
            AbsBaseTask absBaseTask = new AbsBaseTask(this, JSONObjectUtil.DoctorsDynamicformJson3(null, null, null, hospitalId, null, pageIndex, selectedLabels), "https://api.example/Agent_User/app/doctorNotice/queryPage", true) {
                // Per-request flag, set only when a page with code "1" has been parsed and added.
                boolean loaded;

                @Override
                protected void doOnFinallyBlock() {
                    // Rolls back the increment done by onLoadMore when this page did not load,
                    // e.g. pageIndex 3 fails and becomes 2, so the next load-more asks for page 3
                    // again; page 1 is never lowered.
                    if (!loaded && pageIndex > 1) {
                        pageIndex--;
                    }
                    // The empty text replaces the list whenever dynamics ends up empty, whether
                    // the request succeeded with no rows or failed.
                    if (dynamics.size() > 0) {
                        emptyText.setVisibility(View.GONE);
                        dynamicListView.setVisibility(View.VISIBLE);
                    } else {
                        if (filtering) {
                            emptyText.setText(" 抱歉，没有找到相关动态，可更换条件重新筛选");
                        }
                        emptyText.setVisibility(View.VISIBLE);
                        dynamicListView.setVisibility(View.GONE);
                    }
                    dynamicListView.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.CANADA).format(new Date()));
                    // Ends the refresh or load-more state, passing the size of the last page that
                    // loaded.
                    dynamicListView.stopRefreshData(resultCount);
                }

                @Override
                protected void onResponse(String s) throws Exception {
                    JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                    String code = obj.getString("code");
                    // Only code "1" is treated as success; any other code leaves dynamics and
                    // resultCount unchanged and loaded false.
                    if (code.equals("1")) {
                        Gson gson = new Gson();
                        // Page 1 replaces the list and later pages append; e.g. a refresh with 10
                        // notices gives 10 rows and resultCount 10, then page 2 with 4 gives 14
                        // rows and resultCount 4.
                        if (pageIndex == 1) {
                            dynamics.clear();
                        }
                        DoctorDynamicBean dynamicBean = gson.fromJson(s, DoctorDynamicBean.class);
                        resultCount = dynamicBean.getResult().getResult().size();
                        dynamics.addAll(dynamicBean.getResult().getResult());
                        loaded = true;
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }
            };
            absBaseTask.execute();
            runningTasks.add(absBaseTask);

        } else {
            // Offline, no request is made, so the load-more increment is undone here in the same
            // way doOnFinallyBlock does it.
            if (pageIndex > 1) {
                pageIndex--;
            }
            dynamicListView.stopRefreshData(resultCount);
        }
    }


    @Override
    protected void stopBaseTask() {
        // Skips null, finished and already cancelled tasks; cancel(true) also interrupts a task
        // whose background work is running.
        for (AbsBaseTask task : runningTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled()) {
                task.cancel(true);
            }
        }
        // Cleared after cancelling so finished or cancelled tasks are not kept in the list.
        runningTasks.clear();
    }

    /**
     * Adds a tappable chip for one label, tagged with its code, whose taps toggle the label's
     * check flag, its entry in selectedLabels and its colours.
     */
    final void addLabelChip(final LableBean.ResultEntity lable, final FlowGroupView flowGroupView) {
        final TextView tv = new TextView(this);
        tv.setBackgroundResource(R.drawable.yhff_bt_selector2);
        tv.setTextSize(13);
        tv.setTextColor(getResources().getColor(R.color.color63));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(15, 10, 15, 10);
        tv.setLayoutParams(lp);
        tv.setText(lable.getName());
        tv.setTag(lable.getCode());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lable.setIsCheck(!lable.isCheck());
                if (lable.isCheck()) {
                    // If a label with the same code is already selected, the tap returns before
                    // adding or recolouring, so selectedLabels holds at most one entry per code.
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        if (lable.getCode() == selectedLabels.get(i).getCode()) {
                            return;
                        }
                    }
                    selectedLabels.add(lable);
                    tv.setBackgroundResource(R.drawable.yhff_bt_selector1);
                    tv.setTextColor(getResources().getColor(R.color.white));

                } else {
                    // Every selected entry whose code matches is removed, then the chip goes back
                    // to the unselected colours.
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        if (lable.getCode() == selectedLabels.get(i).getCode()) {
                            selectedLabels.remove(i);
                        }
                    }
                    tv.setBackgroundResource(R.drawable.yhff_bt_selector2);
                    tv.setTextColor(getResources().getColor(R.color.color63));
                }
            }
        });
        flowGroupView.addView(tv);
        flowGroupView.requestLayout();
    }

    /**
     * Builds a chip like addLabelChip, but each tap also stores the label code in thirdValue (or
     * an empty string on deselect) and reloads the fourth group with that value and the current
     * selectedLabels.
     */
    final void addSubLabelChip(final LableBean.ResultEntity lable, final FlowGroupView flowGroupView) {
        final TextView tv = new TextView(this);
        tv.setTextSize(13);
        tv.setBackgroundResource(R.drawable.yhff_bt_selector2);
        tv.setTextColor(getResources().getColor(R.color.color63));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(15, 10, 15, 10);
        tv.setLayoutParams(lp);
        tv.setText(lable.getName());
        tv.setTag(lable.getCode());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lable.setIsCheck(!lable.isCheck());
                if (lable.isCheck()) {
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        if (lable.getCode() == selectedLabels.get(i).getCode()) {
                            return;
                        }
                    }
                    selectedLabels.add(lable);
                    tv.setBackgroundResource(R.drawable.yhff_bt_selector1);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    //子标签接口
                    thirdValue = "" + v.getTag();


                    // The fourth group's old chips are removed at once, and fourthLabels is
                    // replaced when the response arrives, so resetClick later redraws the newest
                    // list.
                    fourthFlow.removeAllViews();

                    DebugLog.debug(TAG, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels));
                    AbsBaseTask absBaseTask3 = new AbsBaseTask(DoctorsDynamicActivity.this, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {
                        @Override
                        protected void onResponse(String s) throws Exception {
                            JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                            String code = obj.getString("code");
                            DebugLog.debug(TAG, code);
                            Gson gson = new Gson();
                            LableBean lableBean = gson.fromJson(s, LableBean.class);
                            fourthLabels = lableBean.getResult();
                            for (int i = 0; i < fourthLabels.size(); i++) {
                                addLabelChip(fourthLabels.get(i), fourthFlow);
                            }

                        }
                    };
                    absBaseTask3.execute();
                    runningTasks.add(absBaseTask3);

                } else {
                    tv.setBackgroundResource(R.drawable.yhff_bt_selector2);
                    tv.setTextColor(getResources().getColor(R.color.color63));
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        // The tag was set from getCode in this method, so it is cast back to
                        // Integer to compare with the selected codes.
                        if (((Integer) v.getTag()) == (selectedLabels.get(i).getCode())) {
                            selectedLabels.remove(i);
                        }
                    }
                    //子标签接口
                    thirdValue = "";
                    // Deselecting also reloads the fourth group, now with an empty thirdValue and
                    // the reduced selectedLabels.
                    fourthFlow.removeAllViews();

                    DebugLog.debug(TAG, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels));
                    AbsBaseTask absBaseTask4 = new AbsBaseTask(DoctorsDynamicActivity.this, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), thirdType, thirdValue, selectedLabels), "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew", false) {
                        @Override
                        protected void onResponse(String s) throws Exception {
                            JSONObject obj = (JSONObject) new JSONTokener(s).nextValue();
                            String code = obj.getString("code");
                            DebugLog.debug(TAG, code);
                            Gson gson = new Gson();
                            LableBean lableBean = gson.fromJson(s, LableBean.class);
                            fourthLabels = lableBean.getResult();
                            for (int i = 0; i < fourthLabels.size(); i++) {
                                addLabelChip(fourthLabels.get(i), fourthFlow);
                            }

                        }
                    };
                    absBaseTask4.execute();
                    runningTasks.add(absBaseTask4);
                }


            }
        });
        flowGroupView.addView(tv);
        flowGroupView.requestLayout();
    }

    /**
     * Two-level hospital list: each row is an area whose name toggles a nested list of its
     * hospitals, and tapping a hospital sets the activity's hospitalId.
     */
    static final class HosAdapter extends BaseAdapter {
        final DoctorsDynamicActivity activity;

        /**
         * resetClick swaps this list directly before calling notifyDataSetChanged, which is why it
         * is not private.
         */
        List<LableHosBean.DataEntity> hospitals;


        private HosAdapter(DoctorsDynamicActivity activity, List hospitals) {
            this.activity = activity;
            this.hospitals = hospitals;
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return hospitals == null ? 0 : hospitals.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitals == null || hospitals.size() <= 0 ? null : hospitals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated once and reused through the ViewHolder stored in the view's
                // tag.
                convertView = LayoutInflater.from(activity).inflate(R.layout.dynamic_listitem_hos, null);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final LableHosBean.DataEntity entity = hospitals.get(position);

            holder.tvHos.setText(entity.getAreaname());
            // A fresh HosItemAdapter is made each time this row is drawn, so its selectedPosition
            // starts at -1 whenever the row is redrawn.
            final HosItemAdapter adapter = new HosItemAdapter(activity, entity.getHospinfo());
            holder.listview.setAdapter(adapter);
            holder.tvHos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The area's isCheck flag doubles as its expanded state; redrawing the whole
                    // list applies the new visibility and arrow.
                    entity.setIsCheck(!entity.isCheck());
                    notifyDataSetChanged();
                }
            });
            // An expanded area shows its hospital list and the icon_unfold arrow; a collapsed one
            // hides the list and shows icon_fold.
            if (entity.isCheck()) {
                holder.listview.setVisibility(View.VISIBLE);
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_unfold);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                holder.tvHos.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.listview.setVisibility(View.GONE);
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fold);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                holder.tvHos.setCompoundDrawables(null, null, drawable, null);
            }
            holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only one hospital id is kept, so a tap in any area replaces the one chosen
                    // before; the tapped row is then drawn with the check mark.
                    activity.hospitalId = entity.getHospinfo().get(position).getId() + "";
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        /**
         * Holds the row's views, bound by ButterKnife from the ids in the annotations, plus the
         * adapter that made it.
         */
        static class ViewHolder {
            final HosAdapter adapter;

            @Bind(R.id.tv_hos)
            TextView tvHos;
            @Bind(R.id.lv_doctors_dynamic)
            MyListView listview;

            ViewHolder(HosAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }
        }
    }

    static final class HosItemAdapter extends BaseAdapter {
        /**
         * -1 means no hospital is marked; getView shows the check mark and darker text only on the
         * row at this position.
         */
        int selectedPosition = -1;
        final DoctorsDynamicActivity activity;
        private List<LableHosBean.DataEntity.HospinfoEntity> hospitals;

        public HosItemAdapter(DoctorsDynamicActivity activity, List hos) {
            this.activity = activity;
            hospitals = hos;
        }

        @Override
        public int getCount() {
            return hospitals == null ? 0 : hospitals.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitals == null || hospitals.size() <= 0 ? null : hospitals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.dynamic_listitem_hos_item, null);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the hospital name; the unselected rows keep their check icon
            // INVISIBLE rather than GONE, so the icon still takes up its space.
            holder.tvname.setText(hospitals.get(position).getHospitalname());
            if (selectedPosition == position) {
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.tvname.setTextColor(activity.getResources().getColor(R.color.color63));
            } else {
                holder.iv_check.setVisibility(View.INVISIBLE);
                holder.tvname.setTextColor(activity.getResources().getColor(R.color.color99));
            }
            return convertView;
        }

        /**
         * Same pattern as HosAdapter.ViewHolder, binding the name text and the check icon of one
         * hospital row.
         */
        static class ViewHolder {
            final HosItemAdapter adapter;

            @Bind(R.id.tv_name)
            TextView tvname;
            @Bind(R.id.iv_ischecked)
            ImageView iv_check;

            ViewHolder(HosItemAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }
        }
    }
}
