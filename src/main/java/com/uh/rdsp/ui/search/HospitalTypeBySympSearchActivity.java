/*
 * Lists hospitals that match a symptom id passed in by intent, filtered by a hospital type and an
 * area chosen from drop-down popups, with pull-to-refresh and page-by-page loading. init builds
 * the fixed type list and an area list holding only the "全部地区" entry, then starts the list
 * refresh; refresh, load-more and any popup choice all go through loadHospitals, which sends the
 * current page, type id, area id and symptom id. Area entries are fetched again each time the area
 * bar is tapped. Arrow and overlay states flip a Boolean kept in each view's tag, so each popup
 * shown must be matched by one dismiss. Tapping a hospital saves its id in shared preferences, and
 * the adapter reads it to highlight that row.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean.HosBean;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.SpinerPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 根据症状搜索医院列表
 */
public class HospitalTypeBySympSearchActivity extends BaseActivity implements View.OnClickListener, KJListView.KJListViewListener {

    /**
     * Builds the launch intent; the extra key must match the one read in init, or sympId stays
     * null and is sent that way as the sympid filter.
     */
    public static Intent getIntent(Context context, String symptomId) {
        Intent intent = new Intent(context, HospitalTypeBySympSearchActivity.class);
        intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id", symptomId);
        return intent;
    }

    private TextView hospTypeTv;
    private LinearLayout hospTypeLayout;
    private TextView areaTv;
    private LinearLayout areaLayout;
    private KJListView listView;
    private QuickAdapter<HosBean> hosAdapter;
    private LinearLayout noHospitalLayout; // 无医院时显示的布局

    private List<HospitalType> hospitalTypes;
    private List<AreaResult> areaResults;

    /**
     * Formats the last-refresh stamp shown by the list, as hours and minutes.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private String sympId; // 保存传输过来的症状id
    /**
     * One-based page sent as currentPageNo; set to 1 on refresh or filter change and raised by one
     * on load-more.
     */
    private int pageNo = 1;
    /**
     * Index into hospitalTypes; 0 is the first entry added by initHospTypes.
     */
    private int hospitalTypeIndex = 0; // 医院类型索引
    /**
     * Index into areaResults; 0 is the entry initAreas always adds first.
     */
    private int areaIndex = 0; // 地区索引
    /**
     * Passed to stopRefreshData: handleHospitalResult sets 1 while more pages remain and -1 once
     * the last page is reached.
     */
    private int pageState = 1;
    private View popBgView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospital_type_by_symp);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_hospital_type_by_dept_title));

        sympId = getIntent().getStringExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id");
        findViews();
        hospTypeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);

        // Both lists must exist before the first load, because loadHospitals reads the entry at
        // each current index.
        initHospTypes();
        initAreas();

        // The tags start as false so the first toggleArrow or toggleBgView can unbox them; a null
        // tag would throw on the cast.
        hospTypeTv.setTag(false);
        areaTv.setTag(false);
        popBgView.setTag(false);

        hosAdapter = createAdapter(activity, R.layout.adapter_hospital);
        listView.setAdapter(hosAdapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));

        listView.startRefresh();
    }

    /**
     * findViewById
     */
    private void findViews() {
        hospTypeTv = (TextView) findViewById(R.id.hosptype_tv);
        hospTypeLayout = (LinearLayout) findViewById(R.id.hosptype_layout);
        areaTv = (TextView) findViewById(R.id.area_tv);
        areaLayout = (LinearLayout) findViewById(R.id.area_layout);
        listView = (KJListView) findViewById(R.id.activity_hospital_type_by_dept_listview);
        noHospitalLayout = (LinearLayout) findViewById(R.id.no_hospital_linear);

        popBgView = findViewById(R.id.popwindowBgView);
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The clicked position is one ahead of the adapter index, so position 1 maps to
                // item 0. The saved hosId drives the row highlight, and departid is cleared so no
                // earlier department choice carries over.
                mSharedPrefUtil.putString("hosId", hosAdapter.getItem(position - 1).getId());
                mSharedPrefUtil.putString("departid", null);
                mSharedPrefUtil.commit();

                // Passes on the tapped hospital and the symptom, type and area ids of the current
                // filters.
                startActivity(SearchBySympDeptListActivity.getIntent(activity, hosAdapter.getItem(position - 1), sympId,
                        hospitalTypes.get(hospitalTypeIndex).getId(), areaResults.get(areaIndex).getAreaid()));
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadHospitals();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before loading; if there is no network, loadHospitals lowers it
        // again.
        pageNo++;
        loadHospitals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds rows so the highlight follows any hosId saved while another screen was open.
        hosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hosptype_layout: // 医院类型
                toggleHospTypePopup();
                break;
            case R.id.area_layout: // 地区
                // The area popup opens only after a successful area request, so the user gets no
                // popup while offline.
                if (isNetConnectedWithHint())
                    requestAreas();
                break;
            default:
                break;
        }
    }

    /**
     * 显示医院分类目录弹窗
     */
    private void toggleHospTypePopup() {
        // Does nothing after the first call, because the list is then non-null.
        initHospTypes();
        toggleArrow(hospTypeTv); // 箭头状态
        showSpinner(0, hospTypeLayout); // 弹出窗
    }

    /**
     * 初始化医院分类信息
     */
    private void initHospTypes() {
        if (hospitalTypes == null) {
            hospitalTypes = new ArrayList<HospitalType>();
            hospitalTypes.add(new HospitalType("", "全部医院"));
            hospitalTypes.add(new HospitalType("1", "综合"));
            hospitalTypes.add(new HospitalType("2", "专科"));
            hospitalTypes.add(new HospitalType("3", "中医"));
        }
    }

    /**
     * 请求地区信息
     */
    private void requestAreas() {
        if (!isNetConnectedWithHint())
            return;

        HealthClient.createService(InterfaceService.class)
                .queryAreaInfo("")
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        AreaResultListBean areaResultListBean =
                                new Gson().fromJson(jsonObject, AreaResultListBean.class);
                        if (areaResultListBean.getCode().equals("1")) {
                            // Resets the list to the single "all areas" entry before adding the
                            // server's areas, so repeated taps don't pile up duplicates.
                            initAreas(); // 重新初始化查询地市的结果集
                            // The arrow is flipped only on success; the popup's dismiss listener
                            // flips it back.
                            toggleArrow(areaTv); // 箭头状态
                            areaResults.addAll(areaResultListBean.getResult());
                            showSpinner(1, areaLayout);
                        }
                        else
                            UIUtil.showToast(activity, areaResultListBean.getMsg());
                    }
                });
    }

    /**
     * 初始化所属地市的信息集合
     */
    private void initAreas() {
        // Creates the list or empties it, then adds the "all areas" entry first so index 0 always
        // exists.
        if (areaResults == null) {
            areaResults = new ArrayList<AreaResult>();
        }
        else
            areaResults.clear();

        AreaResult areaResult = new AreaResult();
        areaResult.setAreaid("");
        areaResult.setAreaname("全部地区");
        areaResult.setParentid("");
        areaResults.add(areaResult);
    }

    /**
     * 切换地区和医院类别旁的箭头样式
     *
     * @param tv Textview
     */
    private void toggleArrow(TextView tv) {
        // Flips the Boolean tag and styles from the new value: false becomes true and shows the
        // blue up arrow, and the next call turns it back to the plain arrow.
        tv.setTag(!(boolean) tv.getTag());
        if ((boolean) tv.getTag()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_normal_up_blue, 0);
            tv.setTextColor(getResources().getColor(R.color.blue));
        }
        else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_normal, 0);
            tv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        }
    }

    /**
     * 显示Spinner弹窗
     *
     * @param type     0:hosp 1:area
     * @param parentVw 父view
     */
    private void showSpinner(final int type,
                             View parentVw) {

        /*初始化弹窗*/
        final SpinerPopWindow popWindow = new SpinerPopWindow(activity);
        // A choice stores its index for the matching list, updates the label and reloads from page
        // 1 with the new filter.
        popWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

            @Override
            public void onItemClick(int pos) {
                if (type == 0) { // 医院类型
                    hospitalTypeIndex = pos;
                    hospTypeTv.setText(hospitalTypes.get(pos).getName());
                }
                else if (type == 1) { // 地区
                    areaIndex = pos;
                    areaTv.setText(areaResults.get(pos).getAreaname());
                }

                // 加载
                pageNo = 1;
                loadHospitals();
            }
        });

        /*初始化数据*/
        if (type == 0)
            popWindow.refreshData(hospitalTypes, hospitalTypeIndex);
        else if (type == 1)
            popWindow.refreshData(areaResults, areaIndex);

        /*初始化触发事件*/
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the arrow of the same type is flipped back and the overlay is
                // hidden, undoing what opening did.
                if (type == 0) {
                    toggleArrow(hospTypeTv); // 箭头状态
                }
                else if (type == 1) {
                    toggleArrow(areaTv); // 箭头状态
                }
                popWindow.dismiss();
                toggleBgView();
            }
        });

        /*初始化弹窗*/
        popWindow.setAnimationStyle(R.style.AnimationPopup); // 动画效果
        popWindow.showAsDropDown(parentVw); // 布局显示位置

        // Shows the overlay; together with the toggle in onDismiss, each popup turns it on once
        // and off once.
        toggleBgView();
    }

    /**
     * 切换背景灰色覆盖层
     */
    private void toggleBgView() {
        // Uses the same tag flip as toggleArrow: true shows the overlay with the enter animation,
        // and false hides it with the exit animation.
        popBgView.setTag(!(boolean) popBgView.getTag());
        if ((boolean) popBgView.getTag()) {
            popBgView.setVisibility(View.VISIBLE);
            popBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_enter));
        }
        else {
            popBgView.setVisibility(View.GONE);
            popBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_exit));
        }
    }

    /**
     * 向服务器请求数据
     */
    private void loadHospitals() {
        // While offline, a load-more increment is undone so the next try asks for the same page
        // (page 3 goes back to 2), and the list's loading state is ended with the last pageState.
        if (!isNetConnectedWithHint()) {
            if (pageNo > 1)
                pageNo--;
            listView.stopRefreshData(pageState);
            return;
        }
        stopBaseTask();

        String hosType = hospitalTypes.get(hospitalTypeIndex).getId();
        String areaId = areaResults.get(areaIndex).getAreaid();
        JsonObject bodyObj = new JsonObject();
        // The body carries the page size, the page number and the current type, area and symptom
        // ids.
        bodyObj.addProperty("pageSize", MyConst.PAGESIZE);
        bodyObj.addProperty("currentPageNo", pageNo);
        bodyObj.addProperty("hosptype", hosType);
        bodyObj.addProperty("cityid", areaId);
        bodyObj.addProperty("sympid", sympId);

        HealthClient.createService(InterfaceService.class)
                .queryHospitalPageBySymp(bodyObj.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        handleHospitalResult(jsonObject);
                        // Checks whatever the adapter holds after handling; a failed response
                        // leaves the earlier rows, so the list stays visible.
                        if (hosAdapter.getCount() == 0) { // 皆无数据
                            ViewUtil.showView(noHospitalLayout);
                            ViewUtil.hideView(listView, true);
                        }
                        else { // 有数据
                            ViewUtil.showView(listView);
                            ViewUtil.hideView(noHospitalLayout, true);
                        }

                        //数据处理
                        listView.setRefreshTime(timeFormat.format(new Date()));
                        listView.stopRefreshData(pageState);
                    }
                });
    }

    /**
     * Counts the response as a success only when the code is "1" and a result object is present.
     */
    private void handleHospitalResult(JsonObject jsonObject) {
        // 处理结果集
        HosResultBean hosResultBean =
                new Gson().fromJson(jsonObject, HosResultBean.class);
        if ("1".equals(hosResultBean.getCode())
                && hosResultBean.getResult() != null) { // 成功

            // Page 1 replaces the rows and later pages append to them.
            if (pageNo == 1)
                hosAdapter.clear();

            hosAdapter.addAll(hosResultBean.getResult().getResult());
            int totalPage = hosResultBean.getResult().getTotalPageCount();
            // Compares the page with the total: page 2 of 3 gives 1 and keeps load-more on, while
            // page 3 of 3 gives -1.
            pageState = pageNo < totalPage ? 1 : -1;

        }
        else { // 失败
            // On failure, page 1 keeps load-more available, while a later page marks the end;
            // pageNo is not lowered here.
            if (pageNo == 1)
                pageState = 1;
            else
                pageState = -1;

            UIUtil.showToast(appContext, hosResultBean.getMsg());
        }
    }

    /**
     * 封装一个adapter
     */
    private QuickAdapter<HosBean> createAdapter(Context con, int resId) {
        return new QuickAdapter<HosBean>(con, resId) {

            @Override
            public void convert(BaseAdapterHelper adapterHelper, HosBean item) {
                bindItem(adapterHelper, item);
            }

            /**
             * 绑定数据
             */
            protected void bindItem(BaseAdapterHelper adapterHelper, HosBean item) {
                adapterHelper.setText(R.id.adapter_hosp_type_by_dept_name_tv,
                        item.getHospitalname());
                // Reads hosId on every bind, so notifyDataSetChanged in onResume refreshes the
                // highlight.
                String hosSelectId = mSharedPrefUtil.getString("hosId", null);
                //已选择此医院
                if (!TextUtils.isEmpty(hosSelectId) && hosSelectId.equals(item.getId())) {
                    adapterHelper.setTextColor(R.id.adapter_hosp_type_by_dept_name_tv,
                            context.getResources().getColor(R.color.blue));
                }
                else {
                    adapterHelper.setTextColor(R.id.adapter_hosp_type_by_dept_name_tv,
                            context.getResources().getColor(R.color.text_color_content));
                }
            }
        };
    }
}
