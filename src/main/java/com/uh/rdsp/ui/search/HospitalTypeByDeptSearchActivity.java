/*
 * Lists the hospitals that offer one department, page by page, and lets the user narrow them by
 * hospital type and by area. The department id and name arrive in the Intent built by getIntent
 * and are read in init, which also fills both filter lists before the list's first refresh. Every
 * reload goes through loadHospitals, which sends the current page number and the chosen filter
 * indexes and hands the page to applyPageResult. Type choices are a fixed local list, while area
 * choices are fetched again each time the area filter is opened. Boolean view tags track whether
 * each filter arrow and the popup background are open.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.SpinerPopWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Both filter lists keep an "all" entry at index 0, so hospTypeIndex and areaIndex start at 0 and
 * mean no filter.
 */
public class HospitalTypeByDeptSearchActivity extends BaseActivity implements View.OnClickListener, KJListView.KJListViewListener {
    private LinearLayout hospTypeLayout;
    private TextView hospTypeText;
    private LinearLayout areaLayout;
    private TextView areaText;
    private RelativeLayout deptNameLayout;
    private TextView deptNameText;

    private KJListView hospitalListView;
    private LinearLayout emptyHintLayout;
    private View popBgView;

    private QuickAdapter<Hospital> hospitalAdapter;
    // 时间的格式
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private int pageNo = 1; // 页码(默认1)
    private int hospTypeIndex = 0; // 医院类型的index，0表示全部医院
    private int areaIndex = 0;// 地区的index，0表示全部地区
    private List<HospitalType> hospTypes;
    private List<AreaResultListBean.AreaResult> areas;

    private int deptId;
    private String deptName;
    /**
     * Passed to stopRefreshData after every load or failed load-more, so it must hold the state of
     * the last page that was applied.
     */
    private int moreFlag = 1; // 1表示有更多的数据标记，-1表示没有更多的数据标记

    /**
     * The two extra keys must match the ones read in init. A missing department id is read there
     * as -1.
     */
    public static Intent getIntent(Context context, int deptId, String deptName) {
        Intent intent = new Intent(context, HospitalTypeByDeptSearchActivity.class);
        intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptId", deptId);
        intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptName", deptName);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospital_type_by_dept);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_hospital_type_by_dept_title));
        // deptName must be read before initViews, which writes it into the department label.
        deptId = getIntent().getIntExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptId", -1);
        deptName = getIntent().getStringExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptName");
        initViews();
        hospTypeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        deptNameLayout.setOnClickListener(this);
        // Both filter lists are filled before the first refresh because loadHospitals reads the
        // entry at each current index.
        ensureHospTypes();
        resetAreas();
        // toggleArrow and toggleBgView unbox these tags as Boolean, so each tag needs a value
        // before the first toggle. false means closed.
        hospTypeText.setTag(false);
        areaText.setTag(false);
        popBgView.setTag(false);
        hospitalAdapter = createHospitalAdapter(activity, R.layout.adapter_hospital);
        hospitalListView.setAdapter(hospitalAdapter);
        hospitalListView.setKJListViewListener(this);
        hospitalListView.setPullLoadEnable(true);
        hospitalListView.setRefreshTime(timeFormat.format(new Date()));
        hospitalListView.startRefresh();
    }

    private void initViews() {
        hospTypeText = (TextView) findViewById(R.id.hosptype_tv);
        hospTypeLayout = (LinearLayout) findViewById(R.id.hosptype_layout);
        areaText = (TextView) findViewById(R.id.area_tv);
        areaLayout = (LinearLayout) findViewById(R.id.area_layout);
        deptNameText = (TextView) findViewById(R.id.dept_name);
        deptNameLayout = (RelativeLayout) findViewById(R.id.dept_name_layout);
        hospitalListView = (KJListView) findViewById(R.id.activity_hospital_type_by_dept_listview);
        emptyHintLayout = (LinearLayout) findViewById(R.id.no_hospital_linear);
        popBgView = findViewById(R.id.popwindowBgView);
        deptNameText.setText(deptName);
    }

    @Override
    public void setListener() {
        hospitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is one ahead of the adapter index, so the adapter item is at position -
                // 1. The stored hosId is what the adapter uses to colour the last opened hospital.
                mSharedPrefUtil.putString("hosId", hospitalAdapter.getItem(position - 1).getId());
                mSharedPrefUtil.putString("departid", null);
                mSharedPrefUtil.commit();
                Hospital h = hospitalAdapter.getItem(position - 1);
                HospitalDepartMentActivity1_5.startAty(activity, h.getId(), h.getHospitalname(), h.getHosptype(), deptId);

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
        pageNo++;
        if (!isNetConnectedWithHint()) {
            pageNo--;
            // Ends the list's loading state while keeping the current more-data flag.
            hospitalListView.stopRefreshData(moreFlag);
            return;
        }
        loadHospitals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows so a hospital opened from this screen shows in the highlight colour on
        // return.
        hospitalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hosptype_layout:
                showHospTypeSpinner();
                break;
            case R.id.area_layout:
                // Areas are fetched again on each tap. The spinner opens only after a successful
                // reply.
                if (isNetConnectedWithHint()) {
                    loadAreas();
                }
                break;
            case R.id.dept_name_layout:
                startActivity(SearchDeptIntroduceActivity.getIntent(appContext, deptId, deptName));
                break;
        }
    }

    private void showHospTypeSpinner() {
        ensureHospTypes();
        toggleArrow(hospTypeText);
        showSpinner(0, hospTypeLayout);
    }

    /**
     * Builds the type list once. The ids are the hosptype values sent in the request, and index 0
     * with an empty id means all types.
     */
    private void ensureHospTypes() {
        if (hospTypes == null) {
            hospTypes = new ArrayList<>();
            hospTypes.add(new HospitalType("", "全部医院"));
            hospTypes.add(new HospitalType("1", "综合"));
            hospTypes.add(new HospitalType("2", "专科"));
            hospTypes.add(new HospitalType("3", "中医"));
        }
    }

    /**
     * 查询地理信息
     **/
    private void loadAreas() {
        if (!isNetConnectedWithHint()) {
            return;
        }
        Observable<JsonObject> observable = HealthClient.createService(InterfaceService.class)
                .queryAreaInfo("");
        observable
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {

                    @Override
                    public void onSuccess(JsonObject json) {
                        AreaResultListBean listBean = new Gson().fromJson(json, AreaResultListBean.class);
                        // A code other than "1" shows the server message, and the arrow and
                        // spinner stay closed.
                        if (listBean.getCode().equals("1")) {
                            // Resetting before addAll keeps the "all areas" entry at index 0, with
                            // the fetched areas after it.
                            resetAreas();
                            toggleArrow(areaText);
                            areas.addAll(listBean.getResult());
                            showSpinner(1, areaLayout);
                        } else {
                            UIUtil.showToast(activity, listBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reuses the same list instance and always leaves exactly one entry, "all areas", whose empty
     * ids mean no area filter.
     */
    private void resetAreas() {
        if (areas == null) {
            areas = new ArrayList<>();
        } else {
            areas.clear();
        }
        AreaResultListBean.AreaResult result = new AreaResultListBean.AreaResult();
        result.setAreaid("");
        result.setAreaname("全部地区");
        result.setParentid("");
        areas.add(result);
    }

    /**
     * Flips the tag each call, so calls must pair up: one when a spinner opens and one when it is
     * dismissed. true shows the pressed-down arrow in blue, and false shows the up arrow in the
     * low-light colour.
     */
    private void toggleArrow(TextView view) {
        view.setTag(!((Boolean) view.getTag()));
        if (((Boolean) view.getTag())) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_press_down, 0);
            view.setTextColor(getResources().getColor(R.color.blue));
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_normal_up, 0);
            view.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        }
    }

    /**
     * 选择spinner
     **/
    private void showSpinner(final int mode, View source) {
        final SpinerPopWindow popWindow = new SpinerPopWindow(activity);
        popWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

            @Override
            public void onItemClick(int pos) {
                if (mode == 0) {
                    hospTypeIndex = pos;
                    hospTypeText.setText(hospTypes.get(pos).getName());
                } else if (mode == 1) {
                    areaIndex = pos;
                    areaText.setText(areas.get(pos).getAreaname());
                }
                // A new filter always restarts paging, so applyPageResult clears the old rows.
                pageNo = 1;
                loadHospitals();
            }
        });
        if (mode == 0) {
            // The current index is passed so the popup can mark the present choice.
            popWindow.refreshData(hospTypes, hospTypeIndex);
        } else if (mode == 1) {
            popWindow.refreshData(areas, areaIndex);
        }
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Flips back the arrow that was flipped when this spinner opened.
                if (mode == 0) {
                    toggleArrow(hospTypeText);
                } else if (mode == 1) {
                    toggleArrow(areaText);
                }
                popWindow.dismiss();
                toggleBgView();
            }
        });
        popWindow.setAnimationStyle(R.style.AnimationPopup);
        // The popup is placed at the bottom with a y offset equal to the source view's height.
        popWindow.showAtLocation(source, Gravity.BOTTOM, 0, source.getHeight());
        // This call opens the background view. The matching call in onDismiss closes it.
        toggleBgView();
    }

    private void toggleBgView() {
        // Flips the background state. true makes the view visible with the enter animation, and
        // false hides it with the exit animation.
        popBgView.setTag(!((Boolean) popBgView.getTag()));
        if ((Boolean) popBgView.getTag()) {
            popBgView.setVisibility(View.VISIBLE);
            popBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_enter));
        } else {
            popBgView.setVisibility(View.GONE);
            popBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_exit));
        }
    }

    /**
     * 查询医院列表
     **/
    private void loadHospitals() {
        if (!isNetConnectedWithHint()) {
            return;
        }
        stopBaseTask();
        // For example, hospTypeIndex 2 sends "2" (专科), and areaIndex 0 sends the empty area id.
        String hospType = hospTypes.get(hospTypeIndex).getId();
        String areaId = areas.get(areaIndex).getAreaid();
        JsonObject mJsonObject = new JsonObject();
        // The request sends page size, page number, hospital type and area (each empty for all) and
        // department id as one JSON string.
        mJsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        mJsonObject.addProperty("currentPageNo", pageNo);
        mJsonObject.addProperty("hosptype", hospType);
        mJsonObject.addProperty("cityid", areaId);
        // deptId is -1 when the starting Intent had no department id.
        mJsonObject.addProperty("commonid", deptId);
        Observable observable = HealthClient.createService(InterfaceService.class)
                .queryHospitalForPage(mJsonObject.toString());

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The raw Observable delivers an Object, which is cast to a page of
                        // hospitals here.
                        applyResult((PageResult<Hospital>) o);
                    }

                    public void applyResult(PageResult<Hospital> result) {
                        applyPageResult(result);
                        // Applied after the page is merged, so the empty hint appears only when no
                        // rows remain in the adapter.
                        if (hospitalAdapter.getCount() == 0) {// 数据为空的时候进行提示
                            ViewUtil.showView(emptyHintLayout);
                            ViewUtil.hideView(hospitalListView, true);
                        } else {
                            ViewUtil.showView(hospitalListView);
                            ViewUtil.hideView(emptyHintLayout, true);
                        }
                        hospitalListView.setRefreshTime(timeFormat.format(new Date()));
                        // Ends the pull or load-more state and passes whether more pages remain.
                        hospitalListView.stopRefreshData(moreFlag);
                    }
                });
    }

    /**
     * Page 1 replaces the adapter contents and later pages append to them. moreFlag is 1 while
     * pageNo is below the total page count. For example, page 2 of 3 gives 1 and page 3 of 3 gives
     * -1.
     */
    private void applyPageResult(PageResult<Hospital> result) {
        if (result.getResult() != null) {
            if (pageNo == 1) {
                hospitalAdapter.clear();
            }
            hospitalAdapter.addAll(result.getResult());
            int totalPageCount = result.getTotalPageCount();
            if (pageNo < totalPageCount) {
                moreFlag = 1;
            } else {
                moreFlag = -1;
            }
        } else {
            if (pageNo == 1) {
                moreFlag = 1;
            } else {
                moreFlag = -1;
            }
        }
    }

    private QuickAdapter<Hospital> createHospitalAdapter(Context context, int adapterLayoutId) {
        return new QuickAdapter<Hospital>(context, adapterLayoutId) {
            // Reads the stored hosId for every row and colours the name blue when it matches this
            // hospital's id.
            protected void convertHospital(BaseAdapterHelper helper, Hospital h) {
                helper.setText(R.id.adapter_hosp_type_by_dept_name_tv, h.getHospitalname());
                String hosid = mSharedPrefUtil.getString("hosId", null);
                if (!TextUtils.isEmpty(hosid) && hosid.equals(h.getId())) {
                    helper.setTextColor(R.id.adapter_hosp_type_by_dept_name_tv, context.getResources().getColor(R.color.blue));
                } else {
                    helper.setTextColor(R.id.adapter_hosp_type_by_dept_name_tv, context.getResources().getColor(R.color.text_color_content));
                }
            }

            @Override
            protected void convert(BaseAdapterHelper helper, Hospital item) {
                convertHospital(helper, item);
            }
        };
    }
}
