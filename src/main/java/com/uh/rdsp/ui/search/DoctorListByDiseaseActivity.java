/*
 * Shows a paged list of doctors for one disease, filtered by hospital type, doctor rank and area,
 * and opens a doctor's schedule on tap. initView reads the disease from the Intent and seeds each
 * filter list with a catch-all entry at index 0, so onRefreshData can always read the selected
 * entry of every list. Tapping a filter bar opens a SpinerPopWindow; the rank and area options are
 * fetched from the server first, while hospital types are local. Picking an item stores its index,
 * resets to page 1 and reloads. Whether a popup is open is kept in Boolean view tags that
 * toggleArrow and toggleMaskView flip, so each show must be matched by exactly one dismiss.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.bean.homebean.searchbean.Doctorrank;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.SpinerPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称: DoctorListByDiseaseActivity
 * 内容摘要: 推荐专家
 */
public class DoctorListByDiseaseActivity extends BaseRecyViewActivity {

    /**
     * Selected positions into hospitalTypes, doctorRanks and areas; 0 is the catch-all entry each
     * list starts with, so the first request sends empty ids for all three filters.
     */
    private int hospitalTypeIndex = 0;
    private int doctorRankIndex = 0;
    private int areaIndex = 0;

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.tv_provinces)
    TextView provincesTv;
    @BindView(R.id.hosptype_tv)
    TextView hosptypeTv;
    @BindView(R.id.hosptype_layout)
    LinearLayout hosptypeLayout;
    @BindView(R.id.doctor_rank_tv)
    TextView doctorRankTv;
    @BindView(R.id.doctor_rank_layout)
    LinearLayout doctorRankLayout;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.select_bar_layout)
    LinearLayout mSelectBarLayout;
    @BindView(R.id.popwindowBgView)
    View popwindowBgView;

    /**
     * Both are read from the Intent in initView; diseaseId is sent as "disid" on every list
     * request and is passed on to the disease detail screen.
     */
    private String diseaseName = "";
    private String diseaseId = "";

    /**
     * Options shown in the popups, each with its catch-all entry at index 0. doctorRanks and areas
     * are cleared and refilled every time their popup loads, while hospitalTypes is built only
     * once.
     */
    private List<HospitalType> hospitalTypes;
    private List<Doctorrank> doctorRanks;
    private List<AreaResultListBean.AreaResult> areas;

    /**
     * The extra keys written here must match the ones read in initView and onRefreshData; "from"
     * chooses which server query onRefreshData calls and is also handed to the adapter.
     */
    public static Intent getIntent(Context context,String diseaseId,String diseaseName,String from) {
        Intent intent = new Intent(context, DoctorListByDiseaseActivity.class);
        intent.putExtra("DoctorListByDiseaseActivity_diseaseId", diseaseId);
        intent.putExtra("DoctorListByDiseaseActivity_diseaseName", diseaseName);
        intent.putExtra("from",from);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_list_by_disease);
    }

    @Override
    public void initView() {
        diseaseId = getIntent().getStringExtra("DoctorListByDiseaseActivity_diseaseId");
        diseaseName = getIntent().getStringExtra("DoctorListByDiseaseActivity_diseaseName");

        // A missing or empty disease name leaves the label with its layout text.
        if (!TextUtils.isEmpty(diseaseName)) {
            provincesTv.setText(diseaseName);
        }

        // The lists must exist before onRefreshData runs, since it indexes each one with the
        // current selection.
        initHosptypes();
        initDoctorRanks();
        initAreas();

        // Every tag starts as false (closed); the toggles unbox the tag with a Boolean cast, so it
        // must hold a value before the first toggle.
        hosptypeTv.setTag(false);
        doctorRankTv.setTag(false);
        areaTv.setTag(false);
        popwindowBgView.setTag(false);

        ((FliterDoctorAdapter) mAdapter).setFrom(getIntent().getStringExtra("from"));
    }

    /**
     * initView casts mAdapter back to FliterDoctorAdapter, so this must stay that type.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        return new FliterDoctorAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        DoctoPage.DoctorPageListBean bean = (DoctoPage.DoctorPageListBean) adapter.getItem(position);

        // Stores the chosen hospital, department and doctor in shared preferences and commits them
        // before the schedule route opens, because the route itself only receives the doctor's id
        // and name.
        mSharedPrefUtil.putString("hosId", bean.getHospitaluid());
        mSharedPrefUtil.putString("hosname", bean.getHospitalname());
        mSharedPrefUtil.putString("departid", bean.getDeptuid());
        mSharedPrefUtil.putString("departname", bean.getDeptname());
        mSharedPrefUtil.putString("doctorname", bean.getDoctorname());
        mSharedPrefUtil.putString("doctorid", bean.getId());
        mSharedPrefUtil.putString("doctorrank", bean.getDoctorrank());
        mSharedPrefUtil.putString("doctorimg", bean.getPictureurl());
        mSharedPrefUtil.commit();

        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule")).withParams(
                "doctorid",
                bean.getId()).withParams(
                "doctorname", bean.getDoctorname()).open();
    }


    /**
     * Builds the request body from the disease id, the three selected filter ids, the page size
     * and mCurrentPageNo, then posts it. Example: with every filter at index 0 on page 1,
     * hosptype, doctorrankid and cityid are all sent as empty strings.
     */
    @Override
    public void onRefreshData() {

        String hosptype = hospitalTypes.get(hospitalTypeIndex).getId();
        String doctorRank = doctorRanks.get(doctorRankIndex).getDoctorrankid();
        String area = areas.get(areaIndex).getAreaid();

        JsonObject object = new JsonObject();
        object.addProperty("disid", diseaseId);
        object.addProperty("hosptype", hosptype);
        object.addProperty("doctorrankid", doctorRank);
        object.addProperty("pageSize", MyConst.PAGESIZE);
        object.addProperty("currentPageNo", mCurrentPageNo);
        object.addProperty("cityid", area);

        InterfaceService service;

        // A "from" equal to "asking-expert-main.js" uses the talk-doctor query; any other value,
        // null included, uses the recommend-doctor query. Both branches parse the reply the same
        // way.
        if("asking-expert-main.js".equals(getIntent().getStringExtra("from"))){
            service = AgentClient.createService(InterfaceService.class);
            service.queryTalkDoctor(object.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(this,DoctorListByDiseaseActivity.this) {
                        @Override
                        public void onSuccess(JsonObject object) {
                            // Page 1 means a fresh load or a changed filter, so the old rows are
                            // dropped before the new page goes in; higher pages are added after
                            // the existing rows.
                            if (mCurrentPageNo == 1) {
                                mAdapter.getData().clear();
                            }

                            DoctoPage doctoPage = new Gson().fromJson(object, DoctoPage.class);
                            // Hands the page's rows and the total page count to setData.
                            setData(doctoPage.getResult().getResult(),doctoPage.getResult().getTotalPageCount());
                        }
                    });
        }else{
            service = AgentClient.createService(InterfaceService.class);
            service.queryRecommendDoctor(object.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(this,DoctorListByDiseaseActivity.this) {
                        @Override
                        public void onSuccess(JsonObject object) {
                            if (mCurrentPageNo == 1) {
                                mAdapter.getData().clear();
                            }

                            DoctoPage doctoPage = new Gson().fromJson(object, DoctoPage.class);
                            setData(doctoPage.getResult().getResult(),doctoPage.getResult().getTotalPageCount());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rank and area need the network, as their options are fetched before the popup opens;
     * hospital types are local, so that popup opens offline.
     */
    @OnClick({R.id.back_iv, R.id.disease_detail_layout, R.id.hosptype_layout, R.id.doctor_rank_layout, R.id.area_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.disease_detail_layout:
                startActivity(DiseaseDetailActivity.getIntent(activity, diseaseId, diseaseName));
                break;
            case R.id.hosptype_layout:
                showHosptypePopup();
                break;
            case R.id.doctor_rank_layout:
                if (isNetConnectedWithHint()) {
                    showDoctorRankPopup();
                }
                break;
            case R.id.area_layout:
                if (isNetConnectedWithHint()) {
                    showAreaPopup();
                }
                break;
        }
    }

    /**
     * The arrow switches to its open look before the popup shows; the popup's dismiss listener
     * switches it back.
     */
    private void showHosptypePopup() {
        initHosptypes();
        toggleArrow(hosptypeTv);
        showSpinerPopup(0, hosptypeLayout);
    }

    /**
     * Built only on the first call; later calls leave the list and its selection as they are. The
     * first entry's empty id means no hospital-type filter.
     */
    private void initHosptypes() {
        if (hospitalTypes == null) {
            hospitalTypes = new ArrayList<>();
            hospitalTypes.add(new HospitalType("", "全部医院"));
            hospitalTypes.add(new HospitalType("1", "综合"));
            hospitalTypes.add(new HospitalType("2", "专科"));
            hospitalTypes.add(new HospitalType("3", "中医"));
        }
    }

    /**
     * The rank list is fetched every time the popup is asked for, and the subscription ends at
     * DESTROY so a late reply does not reach a destroyed screen. On error only a toast shows, and
     * the arrow and mask stay untouched.
     */
    private void showDoctorRankPopup() {
        String areasBody = JSONObjectUtil.SearchAreaFormBodyJson(null);
        AgentClient.createService(InterfaceService.class)
                .queryDoctorRankList(areasBody)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {

                        addDoctorRanks((List<Doctorrank>) o);

                    }

                    public void addDoctorRanks(List<Doctorrank> result) {

                        // Resets the list to the catch-all entry before adding the server's ranks,
                        // so reopening the popup does not duplicate entries; doctorRankIndex is
                        // kept and points at the same position in the refreshed list.
                        initDoctorRanks();
                        doctorRanks.addAll(result);
                        toggleArrow(doctorRankTv);
                        showSpinerPopup(1, doctorRankLayout);

                    }

                    @Override
                    public void onError(String message) {
                        UIUtil.showToast(activity, message);
                    }
                });
    }

    /**
     * Whether the list is new or reused, it ends with exactly one entry, the catch-all with an
     * empty rank id.
     */
    private void initDoctorRanks() {
        if (doctorRanks == null) {
            doctorRanks = new ArrayList<>();
        }
        else {
            doctorRanks.clear();
        }
        doctorRanks.add(new Doctorrank("", "全部职称"));
    }

    /**
     * Posts an empty JSON object to fetch the areas. The popup opens only when the code is "1" and
     * the result is non-empty; an empty result just resets areaIndex to 0, and any other code
     * shows the server's message.
     */
    private void showAreaPopup() {

        JsonObject object = new JsonObject();

        AgentClient.createService(InterfaceService.class)
                .queryAreaInfo(object.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        AreaResultListBean bean = new Gson().fromJson(object, AreaResultListBean.class);
                        if (bean.getCode().equals("1")) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                initAreas();
                                areas.addAll(bean.getResult());
                                toggleArrow(areaTv);
                                showSpinerPopup(2, areaLayout);
                            } else {
                                areaIndex = 0;
                            }
                        } else {
                            UIUtil.showToast(activity, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same reset as initDoctorRanks: one catch-all area with empty id and parent id, after which
     * the server's areas are appended.
     */
    private void initAreas() {

        if (areas == null) {
            areas = new ArrayList<>();
        } else {
            areas.clear();
        }

        AreaResultListBean.AreaResult entity = new AreaResultListBean.AreaResult();
        entity.setAreaid("");
        entity.setAreaname("全部地区");
        entity.setParentid("");
        areas.add(entity);
    }

    // The Boolean tag holds whether the filter's popup is open
    private void toggleArrow(TextView tv) {
        // Flips the tag first, then styles from the new value: true gives the pressed-down icon
        // and blue text, false the normal icon and low-light text. One call on open and one on
        // dismiss return the label to its starting look.
        tv.setTag(!((Boolean) tv.getTag()));
        if ((Boolean) tv.getTag()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_press_down, 0);
            tv.setTextColor(getResources().getColor(R.color.blue));
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_normal_up, 0);
            tv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        }
    }

    // type: 0 = hospital type, 1 = doctor rank, 2 = area
    private void showSpinerPopup(final int type, View v) {
        // A new popup is built for each open, and its listeners act on the type captured here.
        final SpinerPopWindow popWindow = new SpinerPopWindow(activity);
        popWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Stores the picked position, shows its label, then sets page 1 so onRefreshData
                // clears the old rows before adding the new results.
                if (type == 0) {
                    hospitalTypeIndex = pos;
                    hosptypeTv.setText(hospitalTypes.get(hospitalTypeIndex).getName());
                } else if (type == 1) {
                    doctorRankIndex = pos;
                    doctorRankTv.setText(doctorRanks.get(doctorRankIndex).getValue());
                } else if (type == 2) {
                    areaIndex = pos;
                    areaTv.setText(areas.get(areaIndex).getAreaname());
                }

                mCurrentPageNo = 1;
                onRefreshData();
            }
        });

        // The list is passed together with the current index for that filter.
        if (type == 0) {
            popWindow.refreshData(hospitalTypes, hospitalTypeIndex);
        } else if (type == 1) {
            popWindow.refreshData(doctorRanks, doctorRankIndex);
        } else if (type == 2) {
            popWindow.refreshData(areas, areaIndex);
        }

        // On dismiss the arrow and the mask are toggled back, pairing with the toggleArrow before
        // the popup is shown and the toggleMaskView right after it, so both tags stay in step.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 0) {
                    toggleArrow(hosptypeTv);
                } else if (type == 1) {
                    toggleArrow(doctorRankTv);
                } else if (type == 2) {
                    toggleArrow(areaTv);
                }
                popWindow.dismiss();
                toggleMaskView();
            }
        });

        popWindow.setAnimationStyle(R.style.AnimationPopup);
        // Shown with bottom gravity and a vertical offset of the tapped bar's height; the mask
        // turns on right after.
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, v.getHeight());
        toggleMaskView();
    }

    /**
     * Same flip-then-apply pattern as toggleArrow, applied to the dimming view behind the popup:
     * true shows it with the enter animation, false hides it with the exit animation.
     */
    private void toggleMaskView() {
        popwindowBgView.setTag(!((Boolean) popwindowBgView.getTag()));
        if ((Boolean) popwindowBgView.getTag()) {
            popwindowBgView.setVisibility(View.VISIBLE);
            popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_enter));
        } else {
            popwindowBgView.setVisibility(View.GONE);
            popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bookshelf_folder_editer_exit));
        }
    }
}
