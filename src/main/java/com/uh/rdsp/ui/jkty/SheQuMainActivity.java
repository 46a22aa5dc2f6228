/*
 * Shows one hospital's page: a header with its picture, name, address, phone and introduction plus
 * three tabs, above a pull-to-refresh list. init reads the hospital id and name from the launching
 * intent, inflates the header into a holder, requests the hospital details and selects tab 0.
 * selectTab swaps the list adapter and refresh listener for the chosen tab. Only the doctor tab
 * requests pages, through loadDoctors and handleDoctorPage, which share currentPage and
 * loadMoreState. A doctor click either stores the doctor in shared preferences and opens a
 * schedule route, or opens a doctor page, depending on an intent flag.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 社区主页
 */
public class SheQuMainActivity extends BaseActivity {

    public static final int HOSPITAL_OPEN_STATE_ACCESS = 0;// 接入
    // 社区维护
    public static final int HOSPITAL_OPEN_STATE_MAINTAIN = 2;
    /**
     * Created in init before the first selectTab call, which reads its fields, so it must exist
     * before any tab is chosen.
     */
    private TopHeadLayoutHolder topHeadHolder;

    private KJListView listView;
    /**
     * Formats the list's last-refresh label as hour:minute in the default locale, e.g. 14:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private RequestOptions requestOptions;
    /**
     * Set only when the detail request succeeds; the call icon's click handler reads the phone
     * number from it.
     */
    private HospitalResult hospitalResult;

    /**
     * Starts at -1 so the selectTab(0) call from init is not skipped by the same-tab check.
     */
    private int selectedTab = -1;

    // 是否还有下一页：1 有，-1 没有
    private int loadMoreState = 1;

    // 当前加载页的页码
    private int currentPage = 1;

    /**
     * The two extra keys written here are read back in init and loadDoctors, so the keys must
     * match in all three places.
     */
    public static Intent callIntent(Context context, String departmentId, String departmentName) {
        Intent intent = new Intent(context, SheQuMainActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalId", departmentId);
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalName", departmentName);
        return intent;
    }

    /**
     * Same as callIntent, plus the flag that sends doctor item clicks to the schedule route
     * instead of the doctor page.
     */
    public static Intent callIntentSheQuJieShao(Context context, String departmentId, String departmentName, boolean isFromSheQuDept) {
        Intent intent = new Intent(context, SheQuMainActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalId", departmentId);
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalName", departmentName);
        intent.putExtra("HospitalDepartMentActivity1_5IsFromSheQuDept", true);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_she_qu_main);
    }

    @Override
    public void init(Bundle bundle) {
        // The name extra becomes the title; the id extra drives both the hospital request and the
        // doctor list filter.
        setMyActTitle(getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalName"));
        initRequestOptions();
        this.listView = (KJListView) findViewById(R.id.activity_she_qu_main_listview);

        // 添加社区Top
        View topHead = LayoutInflater.from(appContext).inflate(R.layout.activity_she_qu_main_top, null);
        // The holder binds its fields from the header here, before selectTab and the hospital
        // response write to them.
        this.topHeadHolder = new TopHeadLayoutHolder(topHead);

        // Added with isSelectable false, so the header row is not clickable as a list item.
        listView.addHeaderView(topHead, null, false);

        // The request is asynchronous, so the header's name, address, picture and phone stay
        // unfilled until its onSuccess runs.
        loadHospital(getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalId"));

        // Installs the doctor adapter and its listener and starts a refresh on the list.
        selectTab(0);

        // The three header labels map to indices 0, 1 and 2, matching the branches in selectTab.
        topHead.findViewById(R.id.activity_she_qu_main_top_zhuan_jia_lie_biao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });

        topHead.findViewById(R.id.activity_she_qu_main_top_ji_gou_jie_shao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });

        topHead.findViewById(R.id.activity_she_qu_main_top_ji_gou_ping_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
            }
        });

        topHead.findViewById(R.id.icon_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the number from the loaded hospital response; an empty number returns
                // without showing any dialog.
                String telephoneno = hospitalResult.getResult().getTelephoneno();
                if (TextUtils.isEmpty(telephoneno)) {
                    return;
                }
                // 号码最多取前12位
                final String phone = telephoneno.length() > 12 ? telephoneno.substring(0, 12) : telephoneno;
                // Dialing waits for the positive button; the trimmed number is final so that
                // button's listener can capture it.
                new AlertDialog(activity).builder().setTitle("提示").setMsg("确认拨号吗？").
                        setPositiveButton("确认", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CallUtil.dialTel(activity, phone);
                    }
                }).setNegativeButton("取消").show();
            }
        });
    }

    /**
     * A repeat of the current tab returns at once, so tapping the active tab neither rebuilds its
     * adapter nor reloads.
     */
    private void selectTab(int selectTabIndex) {
        if (selectedTab == selectTabIndex) {
            return;
        }

        // Recorded before the branch work, so the next call's guard compares against this tab.
        selectedTab = selectTabIndex;

        // Doctor tab: hides the intro and no-evaluation texts, shows the doctor-list underline and
        // hides the intro underline.
        if (selectTabIndex == 0) {
            setTabTextColors(getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.text_color_content),
                    getResources().getColor(R.color.text_color_content));

            showDoctorTab();
            ViewUtil.hideView(topHeadHolder.mSheQuJieShao, true);
            ViewUtil.hideView(topHeadHolder.mIvNoPingJiaData, true);
            ViewUtil.showView(topHeadHolder.zhuanJiaLieBiaoLine);
            ViewUtil.hideView(topHeadHolder.jiGouJieShaoLine, false);
        }

        // Intro tab: shows the introduction text in the header and moves the underline from the
        // doctor-list label to the intro label.
        if (selectTabIndex == 1) {
            setTabTextColors(getResources().getColor(R.color.text_color_content),
                    getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.text_color_content));
            showIntroTab();
            ViewUtil.showView(topHeadHolder.mSheQuJieShao);
            ViewUtil.hideView(topHeadHolder.mIvNoPingJiaData, true);
            ViewUtil.hideView(topHeadHolder.zhuanJiaLieBiaoLine, false);
            ViewUtil.showView(topHeadHolder.jiGouJieShaoLine);
        }

        // Evaluation tab: shows the no-evaluation text and hides the introduction text and both
        // underlines handled here.
        if (selectTabIndex == 2) {
            setTabTextColors(getResources().getColor(R.color.text_color_content),
                    getResources().getColor(R.color.text_color_content),
                    getResources().getColor(R.color.blue));
            showEvaluationTab();
            ViewUtil.showView(topHeadHolder.mIvNoPingJiaData);
            ViewUtil.hideView(topHeadHolder.mSheQuJieShao, true);
            ViewUtil.hideView(topHeadHolder.zhuanJiaLieBiaoLine, false);
            ViewUtil.hideView(topHeadHolder.jiGouJieShaoLine, false);
        }

    }

    /**
     * Arguments follow the tab order 0, 1, 2; the caller passes blue for the selected tab and the
     * content color for the other two.
     */
    private void setTabTextColors(int doctorListColor, int introColor, int evaluationColor) {
        topHeadHolder.zhuanJiaLieBiao.setTextColor(doctorListColor);
        topHeadHolder.jiGouJieShao.setTextColor(introColor);
        topHeadHolder.jiGouPingJia.setTextColor(evaluationColor);
    }

    /**
     * The same watermark image serves as the hospital picture's placeholder while it loads and as
     * its replacement when loading fails.
     */
    private void initRequestOptions() {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.watermark_bg)
                .error(R.drawable.watermark_bg);
    }

    /**
     * The id goes out as a JSON body with one "id" property; the reply is handled on the main
     * thread because onSuccess writes to views.
     */
    private void loadHospital(String hospId) {
        JsonObject params = new JsonObject();
        params.addProperty("id", hospId);

        HealthClient.createService(InterfaceService.class).queryForHosById(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject joHospitalResult) {
                        hospitalResult = new Gson().fromJson(joHospitalResult, HospitalResult.class);

                        hospitalResult = new Gson().fromJson(joHospitalResult, HospitalResult.class);
                        // With a null result the header keeps whatever the layout shows.
                        if (hospitalResult.getResult() != null) {
                            // 图片url
                            Glide.with(activity)
                                    .load(hospitalResult.getResult().getPictureurl())
                                    .apply(requestOptions)
                                    .into(topHeadHolder.sheQuImg);
                            topHeadHolder.sheQuAddr.setText(hospitalResult.getResult().getAddress());
                            topHeadHolder.sheQuName.setText(hospitalResult.getResult().getHospitalname());
                            // The phone text and call icon are shown or hidden together, depending
                            // on whether the number is empty.
                            if (TextUtils.isEmpty(hospitalResult.getResult().getTelephoneno()) == false) {
                                ViewUtil.showView(topHeadHolder.sheQutel);
                                ViewUtil.showView(topHeadHolder.sheQutelIcon);
                            } else {
                                ViewUtil.hideView(topHeadHolder.sheQutel, true);
                                ViewUtil.hideView(topHeadHolder.sheQutelIcon, true);
                            }
                            topHeadHolder.sheQutel.setText(hospitalResult.getResult().getTelephoneno());

                            // With no info text, the intro view shows a placeholder message,
                            // centered, with a drawable above it and a lighter text color.
                            if (!TextUtils.isEmpty(hospitalResult.getResult().getInfo())) {
                                topHeadHolder.mSheQuJieShao.setText(hospitalResult.getResult().getInfo());
                            } else {
                                topHeadHolder.mSheQuJieShao.setText("暂无相关介绍");
                                topHeadHolder.mSheQuJieShao.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_no_data_no_space, 0, 0);
                                topHeadHolder.mSheQuJieShao.setGravity(Gravity.CENTER);
                                topHeadHolder.mSheQuJieShao.setTextColor(getResources().getColor(R.color.water_tv_color));
                            }

                        }
                    }
                });
    }

    /**
     * The intro tab lists no rows: its adapter gets layout id 0 and never receives items, so
     * refresh and load-more only update the time label and stop.
     */
    private void showIntroTab() {
        MyQuickAdapter<String> adapter = createIntroAdapter(activity, 0);

        listView.setAdapter(adapter);

        listView.setKJListViewListener(new KJListView.KJListViewListener() {
            @Override
            public void onRefresh() {
                listView.setRefreshTime(timeFormat.format(new Date()));
                // Passing -1 reports that there are no further pages, the same meaning
                // loadMoreState gives -1.
                listView.stopRefreshData(-1);
            }

            @Override
            public void onLoadMore() {
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(-1);
            }
        });

        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    /**
     * Mirrors the intro tab: an empty adapter whose refresh and load-more stop with -1 and make no
     * request.
     */
    private void showEvaluationTab() {
        MyQuickAdapter<String> adapter = createEvaluationAdapter(activity, 0);

        listView.setAdapter(adapter);

        listView.setKJListViewListener(new KJListView.KJListViewListener() {
            @Override
            public void onRefresh() {
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(-1);
            }

            @Override
            public void onLoadMore() {
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(-1);
            }
        });

        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    /**
     * A new doctor adapter is built each time this tab is selected, so returning to it starts from
     * an empty list. The refresh listener resets currentPage to 1 and load-more increments it,
     * before loadDoctors reads it.
     */
    private void showDoctorTab() {
        final MyQuickAdapter<DoctoPage.DoctorPageListBean> adapter = createDoctorAdapter(activity, R.layout.adapter_she_qu_doctor_list);
        listView.setAdapter(adapter);

        // 控制列表的刷新和加载更多
        this.listView.setKJListViewListener(new KJListView.KJListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadDoctors(adapter);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; a failed load steps it back, e.g. a failed page
                // 3 returns it to 2, so the next load-more asks for 3 again.
                currentPage++;
                loadDoctors(adapter);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DoctoPage.DoctorPageListBean item = (DoctoPage.DoctorPageListBean) parent.getAdapter().getItem(position);
                // The flag set by callIntentSheQuJieShao picks between the two destinations; a
                // null item does nothing in either branch.
                if (getIntent().getBooleanExtra("HospitalDepartMentActivity1_5IsFromSheQuDept", false)) {
                    if (item != null) {
                        // Stores the doctor's name, id, rank, picture and a work date, and commits
                        // them before the schedule route opens.
                        mSharedPrefUtil.putString("doctorname", item.getDoctorname());
                        mSharedPrefUtil.putString("doctorid", item.getId());
                        mSharedPrefUtil.putString("doctorrank", item.getDoctorrank());
                        mSharedPrefUtil.putString("doctorimg", item.getPictureurl());
                        mSharedPrefUtil.putString("workdate", TimeUtil.getPeriodDate('8', 1).toString());
                        mSharedPrefUtil.commit();
                        ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule");
                        route.withParams("doctorid", item.getId())
                                .withParams("doctorname", item
                                .getDoctorname())
                                .open();
                    }
                } else if (item != null) {
                    // The doctor page route gets the id as a string, the name, and this class's
                    // simple name under two parameter keys.
                    ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main");
                    route.withParams("doctorId", "" + item.getId())
                            .withParams("doctorName", item
                            .getDoctorname())
                            .withParams("DoctorDetaileActivity", getClass().getSimpleName())
                            .withParams("source", getClass().getSimpleName())
                            .open();
                }
            }
        });

        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    /**
     * Fills each doctor row: photo, name, and rank, department and skill rows that are hidden when
     * empty. The blue divider appears only when rank and department are both non-empty; with a
     * rank but an empty department it stays hidden.
     */
    private MyQuickAdapter<DoctoPage.DoctorPageListBean> createDoctorAdapter(Context context, int
            layoutId) {
        MyQuickAdapter<DoctoPage.DoctorPageListBean> adapter = new MyQuickAdapter(context, layoutId) {
            // Built once per adapter and reused for every row, with the doctor logo as both
            // placeholder and error image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.doctor_logo)
                    .error(R.drawable.doctor_logo);

            @Override
            public void convert(BaseAdapterHelper helper, Object o, int position) {
                // The adapter is created without a type argument, so convert receives Object and
                // casts it; any item that is not a DoctorPageListBean would throw here.
                bindItem((MyBaseAdapterHelper) helper, (DoctoPage.DoctorPageListBean) o, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, DoctoPage.DoctorPageListBean item, int position) {

                ImageView img = helper.getView(R.id.adapter_she_qu_doctor_list_head);
                // A row layout without the photo view skips the image load instead of failing.
                if (img != null) {
                    Glide.with(activity)
                            .load(item.getPictureurl())
                            .apply(options)
                            .into(img);
                }

                helper.setText(R.id.adapter_she_qu_doctor_list_doctor_name, item.getDoctorname());

                String doctorrank = item.getDoctorrank();
                String deptname = item.getDeptname();

                View adapterShequDoctorRank = helper.getView(R.id.adapter_she_qu_doctor_list_rank);
                if (!TextUtils.isEmpty(doctorrank)) {
                    ViewUtil.showView(adapterShequDoctorRank);
                    helper.setText(R.id.adapter_she_qu_doctor_list_rank, item.getDoctorrank());

                } else {
                    ViewUtil.hideView(adapterShequDoctorRank, true);
                }

                View adapterShequDoctorDept = helper.getView(R.id.adapter_she_qu_doctor_list_dept);
                if (!TextUtils.isEmpty(deptname)) {
                    ViewUtil.showView(adapterShequDoctorDept);
                    helper.setText(R.id.adapter_she_qu_doctor_list_dept, item.getDeptname());
                } else {
                    ViewUtil.hideView(adapterShequDoctorDept, true);
                }
                View adapterShequDoctorBlueLine = helper.getView(R.id.adapter_she_qu_doctor_list_blue_divider);

                if (TextUtils.isEmpty(doctorrank) || TextUtils.isEmpty(deptname)) {
                    //隐藏蓝色的 |
                    ViewUtil.hideView(adapterShequDoctorBlueLine, true);
                } else {
                    //都显示
                    ViewUtil.showView(adapterShequDoctorBlueLine);
                }


                View adapterShequDoctorSkill = helper.getView(R.id.adapter_she_qu_doctor_list_skill);
                if (!TextUtils.isEmpty(item.getSkill())) {
                    ViewUtil.showView(adapterShequDoctorSkill);
                    // The skill text is shown after a prefix taken from a string resource.
                    helper.setText(R.id.adapter_she_qu_doctor_list_skill, getString(R.string.adapter_she_qu_doctor_list_1) + item.getSkill());
                } else {
                    ViewUtil.hideView(adapterShequDoctorSkill, true);
                }
            }
        };
        return adapter;
    }

    /**
     * Called with layout id 0; bindItem does nothing, so the adapter can hold strings but binds no
     * content.
     */
    private MyQuickAdapter<String> createIntroAdapter(Context context, int layoutId) {
        MyQuickAdapter<String> adapter = new MyQuickAdapter(context, layoutId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object o, int position) {
                bindItem((MyBaseAdapterHelper) helper, (String) o, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, String item, int position) {

            }
        };
        return adapter;
    }

    private MyQuickAdapter<String> createEvaluationAdapter(Context context, int layoutId) {
        MyQuickAdapter<String> adapter = new MyQuickAdapter(context, layoutId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object o, int position) {
                bindItem((MyBaseAdapterHelper) helper, (String) o, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, String item, int position) {

            }
        };
        return adapter;
    }

    /**
     * Fetches the page held in currentPage, so callers must set it first: 1 for a refresh,
     * incremented for load-more. With no network it rolls back a load-more page and stops the
     * refresh, then returns before any request is made.
     */
    private void loadDoctors(final MyQuickAdapter<DoctoPage.DoctorPageListBean> adapter) {

        // For example, if load-more had raised the page to 3, it drops back to 2; page 1 stays 1.
        // The list is stopped with the current loadMoreState unchanged.
        if (!isNetConnectedWithHint()) {
            if (currentPage > 1) {
                currentPage--;
            }
            listView.stopRefreshData(loadMoreState);
            return;
        }

        // The body holds pageSize, currentPageNo and, only when the hospital id extra is
        // non-empty, hospitaluid; without it the request carries no hospital filter.
        JsonObject body = new JsonObject();
        body.addProperty("pageSize", MyConst.PAGESIZE);
        body.addProperty("currentPageNo", currentPage);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalId"))) {
            body.addProperty("hospitaluid", getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.familydoctor_hospitalId"));
        }

        HealthClient.createService(InterfaceService.class).queryFamilyDoctorList(body.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The page is handled before stopRefreshData, so the list receives the
                        // loadMoreState this response produced.
                        handleDoctorPage(jsonObject, adapter);
                        listView.setRefreshTime(timeFormat.format(new Date()));
                        listView.stopRefreshData(loadMoreState);
                    }
                });
    }

    private void handleDoctorPage(JsonObject jsonObject, MyQuickAdapter<DoctoPage
            .DoctorPageListBean> adapter) {
        // The reply is parsed with Gson; success means code "1" with both nested result levels
        // non-null.
        DoctoPage resultObj = new Gson().fromJson(jsonObject, DoctoPage.class);

        // 如果请求成功并返回了数据
        if ("1".equals(resultObj.getCode()) && resultObj.getResult() != null && resultObj.getResult().getResult() != null) {
            // 如果是第一页，老的数据需要清空
            if (currentPage == 1) {
                adapter.clear();
            }

            // 根据是否还有下一页设置加载状态
            if (resultObj.getResult().getCurrentPageNo() < resultObj.getResult().getTotalPageCount()) {
                // For example, page 2 of 3 gives 1, meaning more pages remain; page 3 of 3 gives
                // -1, meaning there is no next page.
                loadMoreState = 1;
            } else {
                loadMoreState = -1;
            }

            // On page 1 this fills the just-cleared adapter; on later pages it appends after the
            // existing rows.
            adapter.addAll(resultObj.getResult().getResult());

        } else {
            // A failed page, or a reply without data, rolls the page back so a retry asks for it
            // again, e.g. a failed page 4 leaves currentPage at 3. A failed page 1 stays at 1 and
            // keeps the old rows.
            loadMoreState = 1;
            if (currentPage > 1) {
                currentPage--;
            }

            UIUtil.showToast(appContext, R.string.download_hint);
        }
    }

    /**
     * Holds the header's views; the binding class fills its fields during construction, and
     * selectTab and the hospital response then write to them.
     */
    static class TopHeadLayoutHolder {

        @BindView(R.id.activity_she_qu_main_top_zhuan_jia_lie_biao)
        TextView zhuanJiaLieBiao;
        @BindView(R.id.activity_she_qu_main_top_ji_gou_ping_jia)
        TextView jiGouPingJia;
        @BindView(R.id.activity_she_qu_main_top_ji_gou_jie_shao)
        TextView jiGouJieShao;
        @BindView(R.id.activity_she_qu_main_top_zhuan_jia_lie_biao_view)
        View zhuanJiaLieBiaoLine;
        @BindView(R.id.activity_she_qu_main_top_ji_gou_ping_jia_view)
        View jiGouPingJiaLine;
        @BindView(R.id.activity_she_qu_main_top_ji_gou_jie_shao_view)
        View jiGouJieShaoLine;

        @BindView(R.id.activity_she_qu_main_top_booking)
        TextView bookingLabel;

        @BindView(R.id.activity_she_qu_main_top_she_qu_img)
        ImageView sheQuImg;
        @BindView(R.id.activity_she_qu_main_top_she_qu_addr)
        TextView sheQuAddr;
        @BindView(R.id.activity_she_qu_main_top_she_qu_name)
        TextView sheQuName;
        @BindView(R.id.activity_she_qu_main_top_she_qu_tel)
        TextView sheQutel;
        @BindView(R.id.icon_call)
        ImageView sheQutelIcon;

        // 社区介绍
        @BindView(R.id.activity_she_qu_main_she_qu_jieshao)
        TextView mSheQuJieShao;
        // 暂无评价
        @BindView(R.id.activity_she_qu_main_no_ping_jia)
        TextView mIvNoPingJiaData;

        /**
         * Binding runs in the constructor, so every field is set once a holder exists, and a
         * missing view id throws here.
         */
        TopHeadLayoutHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
