/*
 * Shows the doctors linked to one disease, whose ID and name arrive through the intent built by
 * getIntent, and lets the user narrow the list by hospital type, doctor rank and area. Each filter
 * has a list whose first entry reads as "all" plus a selected index; picking an entry in a popup
 * stores the index and restarts the list refresh, and loadDoctors reads the ID at each index into
 * the request body. Pages come from onRefresh and onLoadMore, which set requestPageNo before
 * loadDoctors; the response handler clears or appends to doctors and updates pageNo. The rank and
 * area filters fetch their options from the server first, and they share the absBaseTask field
 * with the doctor request, so opening one of them ends a running doctor load.
 */
package com.uh.rdsp.home.search;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.bean.homebean.searchbean.Doctorrank;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.homebean.searchbean.SearchDoctorRankBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.home.booking.doctor.DoctorDetailActivity1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按疾病显示相关医生列表，可按医院类型、医生职称、所在地区过滤
 */
public class DoctorListByDiseaseActivity extends BaseActivity implements KJListView.KJListViewListener {

    private static final String TAG = DoctorListByDiseaseActivity.class.getSimpleName();
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.provinces_tv)
    TextView provincesTv;
    @Bind(R.id.doctor_list_title_hint_tv)
    TextView doctorListTitleHintTv;
    @Bind(R.id.hosptype_tv)
    TextView hosptypeTv;
    @Bind(R.id.hosptype_layout)
    LinearLayout hosptypeLayout;
    @Bind(R.id.doctor_rank_tv)
    TextView doctorRankTv;
    @Bind(R.id.doctor_rank_layout)
    LinearLayout doctorRankLayout;
    @Bind(R.id.area_tv)
    TextView areaTv;
    @Bind(R.id.area_layout)
    LinearLayout areaLayout;
    @Bind(R.id.doctor_listview)
    KJListView doctorListview;
    @Bind(R.id.not_find_doctor_layout)
    LinearLayout notFindDoctorLayout;
    @Bind(R.id.selectBar_layout)
    LinearLayout mSelectBarLayout;
    @Bind(R.id.popwindow_bg_view)
    View popwindowBgView;
    /**
     * Formats the time shown as the list's last-refresh label, e.g. 14:05.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Backs the adapter; rows are appended here and the adapter is told to redraw, so it must only
     * be changed on the response handler's thread.
     */
    List<DoctoPage.DoctorPageListBean> doctors = new ArrayList<>();
    /* 医院类型 */
    List<HospitalType> hospitalTypes;
    /**
     * Index into hospitalTypes of the chosen filter; 0 is the "all" entry, so a fresh screen
     * requests without that filter selected.
     */
    int hospitalTypeIndex = 0;
    /* 医生职称 */
    List<Doctorrank> doctorRanks;
    int doctorRankIndex = 0;
    /* 地区 */
    List<AreaResultListBean.AreaResult> areas;
    int areaIndex = 0;
    FliterDoctorAdapter adapter;
    int pageNo = 1;
    // Page asked for by the running doctor request; pageNo follows it once the page arrives.
    private int requestPageNo = 1;
    /**
     * Set by loadDoctors and cleared in its response; lets stopDoctorLoading know whether the
     * list's loading indicator still needs stopping.
     */
    private boolean loadingDoctors = false;

    // 疾病名称；疾病id
    private String diseaseName = "", diseaseId = "";

    /**
     * The extra keys here must match the ones read back in init; either value may be null if the
     * caller passes null.
     */
    public static Intent getIntent(Context context, String diseaseId, String diseaseName) {
        Intent intent = new Intent(context, DoctorListByDiseaseActivity.class);
        intent.putExtra("DoctorListByDiseaseActivity_diseaseId", diseaseId);
        intent.putExtra("DoctorListByDiseaseActivity_diseaseName", diseaseName);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.doctorlistbydisease_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle save) {
        diseaseId = getIntent().getStringExtra("DoctorListByDiseaseActivity_diseaseId");
        diseaseName = getIntent().getStringExtra("DoctorListByDiseaseActivity_diseaseName");
        // The name extra may be missing or empty, in which case the layout's default text stays in
        // the province label.
        if (!TextUtils.isEmpty(diseaseName)) {
            provincesTv.setText(diseaseName);
        }
        // The three filter lists must exist before the first loadDoctors, which indexes into all
        // of them.
        initHospitalTypes();
        initDoctorRanks();
        initAreas();

        // toggleFilterState and toggleMaskView cast these tags to Boolean, so they must be set
        // here or the first toggle fails on a null tag.
        hosptypeTv.setTag(false); // 过滤菜单初始值为关闭状态
        doctorRankTv.setTag(false);
        areaTv.setTag(false);

        popwindowBgView.setTag(false); // 蒙层初始值为关闭

        // Adapter and listener are in place before startRefresh so a refresh it begins has a list
        // to display into and a listener to call.
        adapter = new FliterDoctorAdapter(doctors, activity);
        doctorListview.setAdapter(adapter);
        doctorListview.setKJListViewListener(this);
        doctorListview.setPullLoadEnable(true);

        doctorListview.setRefreshTime(dateFormat.format(new Date()));
        doctorListview.startRefresh();
    }

    @Override
    public void setListener() {
        doctorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted by one, so tapping position 1 uses doctors[0]; the
                // eight values are committed together before the detail screen opens.
                mSharedPrefUtil.putString("hosId",doctors.get(position-1).getHospitaluid());
                mSharedPrefUtil.putString("hosname",doctors.get(position-1).getHospitalname());
                mSharedPrefUtil.putString("departid",doctors.get(position-1).getDeptuid());
                mSharedPrefUtil.putString("departname",doctors.get(position-1).getDeptname());
                mSharedPrefUtil.putString("doctorname",doctors.get(position-1).getDoctorname());
                mSharedPrefUtil.putString("doctorid",doctors.get(position-1).getId());
                mSharedPrefUtil.putString("doctorrank",doctors.get(position - 1).getDoctorrank());
                mSharedPrefUtil.putString("doctorimg",doctors.get(position-1).getPictureurl());
                mSharedPrefUtil.commit();
                startActivity(DoctorDetailActivity1_5.class);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.more_disease_btn, R.id.hosptype_layout, R.id.doctor_rank_layout, R.id.area_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: // 向父Activity返回
                finish();
                break;
            case R.id.more_disease_btn: // 疾病详情
                startActivity(DiseaseDetailActivity.getIntent(activity, diseaseId, diseaseName));
                break;
            case R.id.hosptype_layout: // 医院类型
                initHospitalTypes();
                // The hospital-type options are fixed, so its popup opens straight away with no
                // request; the label is toggled to its open state here and back again on dismiss.
                toggleFilterState(hosptypeTv);
                showSpinner(0, hosptypeLayout);
                break;
            case R.id.doctor_rank_layout: { // 医生职称
                if (!isNetConnectedWithHint())
                    break;
                // The rank request takes over absBaseTask, so an unfinished doctor load is ended
                // first and its loading indicator stopped with zero results.
                stopDoctorLoading();
                stopBaseTask();
                String requestStr = JSONObjectUtil.SearchAreaFormBodyJson(null);
                absBaseTask = new AbsBaseTask(activity, requestStr, "https://api.booking.example/Agent_User/hospitalinfo/docrank") {
                    @Override
                    protected void onResponse(String rlt) {
                        SearchDoctorRankBean spage = new Gson().fromJson(rlt, SearchDoctorRankBean.class);
                        // Only on code "1" with a non-empty result are the ranks rebuilt as "all"
                        // plus the server's entries and the popup shown.
                        if (spage.getCode().equals("1")) {
                            if (spage.getResult() != null && spage.getResult().size()>0) {
                                initDoctorRanks();
                                doctorRanks.addAll(spage.getResult());

                                toggleFilterState(doctorRankTv);
                                showSpinner(1, doctorRankLayout);
                            } else {
                                // With an empty result no popup opens and the selection falls back
                                // to the first entry, while the list itself is left as it was.
                                doctorRankIndex=0;
                            }
                        } else {
                            UIUtil.showToast(activity, spage.getMsg());
                        }
                    }
                };
                absBaseTask.execute();
                break;
            }
            case R.id.area_layout: { // 所在地区
                if (!isNetConnectedWithHint())
                    break;
                // Same sequence as the rank filter: end a doctor load, start the area request, and
                // open the popup only if areas come back.
                stopDoctorLoading();
                stopBaseTask();
                String requestStr = JSONObjectUtil.SearchAreaFormBodyJson(null);
                absBaseTask = new AbsBaseTask(activity, requestStr, "https://api.booking.example/Agent_User/harscommarea/queryareainfo") {
                    @Override
                    protected void onResponse(String rlt) {
                        AreaResultListBean spage = new Gson().fromJson(rlt, AreaResultListBean.class);
                        if (spage.getCode().equals("1")) {
                            if (spage.getResult() != null && spage.getResult().size()>0) {
                                initAreas();
                                areas.addAll(spage.getResult());

                                toggleFilterState(areaTv);
                                showSpinner(2, areaLayout);
                            } else {
                                areaIndex=0;
                            }
                        } else {
                            UIUtil.showToast(activity, spage.getMsg());
                        }
                    }
                };
                absBaseTask.execute();
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Stops the list's refresh state with zero new rows, so a load ended by a filter request does
     * not leave the indicator spinning.
     */
    private void stopDoctorLoading() {
        if (loadingDoctors) {
            loadingDoctors = false;
            doctorListview.stopRefreshData(0);
        }
    }

    /**
     * Built only once, since hospital types never come from the server; repeated calls keep the
     * existing list and hospitalTypeIndex valid.
     */
    private void initHospitalTypes() {
        if (hospitalTypes == null) {
            hospitalTypes = new ArrayList<>();
            hospitalTypes.add(new HospitalType("", "全部医院"));
            hospitalTypes.add(new HospitalType("1", "综合"));
            hospitalTypes.add(new HospitalType("2", "专科"));
            hospitalTypes.add(new HospitalType("3", "中医"));
        }
    }

    /**
     * Unlike hospital types, this resets to a single "all" entry each time so server results are
     * never added twice; doctorRankIndex is not reset here.
     */
    void initDoctorRanks() {
        if (doctorRanks == null)
            doctorRanks = new ArrayList<>();
        else
            doctorRanks.clear();
        doctorRanks.add(new Doctorrank("", "全部职称"));
    }

    /**
     * Resets areas to one "all" entry with blank area and parent IDs, ready for the server's areas
     * to be appended after it.
     */
    void initAreas() {
        if (areas == null)
            areas = new ArrayList<>();
        else
            areas.clear();
        AreaResultListBean.AreaResult a1 = new AreaResultListBean.AreaResult();
        a1.setAreaid("");
        a1.setAreaname("全部地区");
        a1.setParentid("");
        areas.add(a1);
    }

    /**
     * 切换过滤菜单显示状态
     */
    void toggleFilterState(TextView tv) {
        // Flips the Boolean tag first, then styles from the new value: true shows the up arrow and
        // title color, false the down arrow and muted color.
        tv.setTag(!(Boolean) tv.getTag());
        if ((Boolean) tv.getTag()) { // 展开
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow2, 0);
            tv.setTextColor(getResources().getColor(R.color.head_title_color));
        } else { // 关闭
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow2_down, 0);
            tv.setTextColor(getResources().getColor(R.color.light_black_color));
        }
    }

    /**
     * 创建菜单
     *
     * @param i    0:医院类型；1:医生职称；2:所在地区
     */
    void showSpinner(final int i, View view) {
        // A new popup is made on every open; the listener and dismiss handler both capture i,
        // which picks which list, index and label they act on.
        final SpinerPopWindow window = new SpinerPopWindow(activity);
        window.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) { // 选择一个filter后
                // Storing the index and setting the label before startRefresh means the next
                // loadDoctors already sends the new filter ID.
                if (i == 0) {
                    hospitalTypeIndex = pos;
                    hosptypeTv.setText(hospitalTypes.get(hospitalTypeIndex).getName());
                } else if (i == 1) {
                    doctorRankIndex = pos;
                    doctorRankTv.setText(doctorRanks.get(doctorRankIndex).getValue());
                } else if (i == 2) {
                    areaIndex = pos;
                    areaTv.setText(areas.get(areaIndex).getAreaname());
                }
                doctorListview.startRefresh();
            }
        });
        // The popup is filled from the matching list with the current index as its selection.
        if (i == 0) {
            window.refreshData(hospitalTypes, hospitalTypeIndex);
        } else if (i == 1) {
            window.refreshData(doctorRanks, doctorRankIndex);
        } else if (i == 2) {
            window.refreshData(areas, areaIndex);
        }
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal undoes the toggle made when the filter was opened, then hides the mask
                // again, keeping both tags paired with the popup.
                if (i == 0) {
                    toggleFilterState(hosptypeTv);
                } else if (i == 1) {
                    toggleFilterState(doctorRankTv);
                } else if (i == 2) {
                    toggleFilterState(areaTv);
                }
                window.dismiss();
                toggleMaskView();
            }
        });
        window.setAnimationStyle(R.style.Alpha_AnimationPreview);
        // The popup is placed with gravity BOTTOM and a vertical offset equal to the anchor's
        // height; the mask is toggled right after it opens.
        window.showAtLocation(view, Gravity.BOTTOM, 0, view.getHeight());
        toggleMaskView();
    }

    /**
     * 切换蒙层显示状态
     */
    void toggleMaskView() {
        // Same flip-then-apply pattern as toggleFilterState: true shows the mask with its show
        // animation, false hides it with the hide animation.
        popwindowBgView.setTag(!(Boolean) popwindowBgView.getTag());
        if ((Boolean) popwindowBgView.getTag()) { // 展开
            popwindowBgView.setVisibility(View.VISIBLE);
            popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.maskview_show));
        } else { // 关闭
            popwindowBgView.setVisibility(View.GONE);
            popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.maskview_hide));
        }
    }

    @Override
    public void onRefresh() {
        if (!isNetConnectedWithHint())
            return;
        // A refresh always starts from page 1; the response handler then clears the list before
        // adding rows.
        requestPageNo = 1;
        loadDoctors();
    }

    @Override
    public void onLoadMore() {
        if (!isNetConnectedWithHint())
            return;
        // The next page is requested, e.g. 2 after page 1; pageNo advances only once that page
        // arrives.
        requestPageNo = pageNo + 1;
        loadDoctors();
    }

    /**
     * Any task still held in absBaseTask is stopped first, so only one request at a time uses the
     * field.
     */
    private void loadDoctors() {
        stopBaseTask();
        // The page is copied into a final local so the response is handled for the page it asked
        // for, even if requestPageNo changes meanwhile.
        final int requestPage = requestPageNo;
        loadingDoctors = true;
        // Each filter's ID is read at its index, so all three lists must be non-empty; their first
        // entries are always present after the init methods.
        String hosptype = hospitalTypes.get(hospitalTypeIndex).getId();
        String doctorrank = doctorRanks.get(doctorRankIndex).getDoctorrankid();
        String area = areas.get(areaIndex).getAreaid();
        String requestStr = JSONObjectUtil.queryRecommendDoctorFormBody(diseaseId, hosptype, doctorrank, area, requestPage);
        absBaseTask = new AbsBaseTask(activity, requestStr, "https://api.booking.example/Agent_User/app/disease/queryRecommendDoctor") {
            @Override
            protected void onResponse(String rlt) {
                loadingDoctors = false;
                // On page 1 the old rows are dropped and pageNo reset before parsing, so a failed
                // refresh leaves an empty list rather than stale rows.
                if (requestPage == 1) {
                    doctors.clear();
                    pageNo = 1;
                }
                int loadResultSize = 0;
                DoctoPage d = new Gson().fromJson(rlt, DoctoPage.class);
                if (d.getCode().equals("1")) {
                    // pageNo moves only on code "1": after page 2, a failing page 3 leaves pageNo
                    // at 2 and the next load-more asks for 3 again.
                    pageNo = requestPage;
                    if (d.getResult() != null && d.getResult().getResult()!=null && d.getResult().getResult().size()>0) {
                        loadResultSize = d.getResult().getResult().size();
                        doctors.addAll(d.getResult().getResult());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(activity, d.getMsg());
                }
                doctorListview.setRefreshTime(dateFormat.format(new Date()));
                // The row count reported here is the number just added, 0 on error or empty
                // result.
                doctorListview.stopRefreshData(loadResultSize);
                // Visibility depends on the whole list, not this page: an empty later page keeps
                // earlier rows shown, while an empty first page shows the not-found layout.
                if (doctors.size() > 0) {
                    doctorListTitleHintTv.setVisibility(View.VISIBLE);
                    doctorListview.setVisibility(View.VISIBLE);
                    notFindDoctorLayout.setVisibility(View.GONE);
                } else {//无数据时
                    notFindDoctorLayout.setVisibility(View.VISIBLE);
                    doctorListview.setVisibility(View.GONE);
                    doctorListTitleHintTv.setVisibility(View.GONE);
                }
            }
        };
        absBaseTask.execute();
    }
}
