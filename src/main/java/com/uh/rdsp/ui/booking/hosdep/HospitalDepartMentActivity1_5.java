/*
 * Lists a hospital's departments with sticky index headers and a side index bar, and opens the
 * doctor list for a tapped row. init reads the entry mode, hospital and department from the
 * intent, builds the list, decorations and index bar, then calls onRefreshData. That method
 * requests one large page of departments. In the default mode with a hospital type other than "4",
 * it pins rows to the top and fills the notice text from the result. The same dataList instance is
 * then handed to the index bar, the header decoration and the adapter. Tapping the notice opens
 * HosImportantActivity for this hospital.
 */
package com.uh.rdsp.ui.booking.hosdep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosdepBeanResult1_5;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.util.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * init must run before onRefreshData or any click, because the views, adapter and decorations are
 * only created there.
 */
public class HospitalDepartMentActivity1_5 extends BaseActivity {
    /**
     * 入口来源：
     * 0：默认进入
     * 2：按科室（deptId）查询
     */
    private int entrySource;

    /**
     * Parsed with Integer.parseInt in onRefreshData, so in the default entry mode it must hold a
     * decimal integer.
     */
    private String hospitalId;
    private String hospitalName;
    /**
     * Left at -1 when the launching intent carries no "deptId", as in both default-mode launchers.
     */
    private int deptId;//科室id
    private String hospitalType;

    @BindView(R.id.fl_container)
    FrameLayout frameLayout;

    /**
     * Sent as the orderday filter on load and forwarded to DoctorActivity and the hospital detail
     * page.
     */
    private boolean isBookingToday = false;//预约挂号当日有号

    private RecyclerView recyclerView;
    private HospitalDepartmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Draws the sticky group headers from the tags of dataList.
     */
    private SuspensionDecoration suspensionDecoration;

    private DividerItemDecoration dividerDecoration;
    private IndexBar indexBar;
    @BindView(R.id.tv_important)
    TextView mTvImportant;
    /**
     * Passed to the index bar, which shows the pressed letter in it.
     */
    private TextView sideBarHint;

    /**
     * Inflated without attaching and only installed once a load ends with no rows, replacing the
     * loading view.
     */
    private View emptyView;

    //这里的数据应该是含有Tag的，也实现了ISuspensionInterface接口
    private List<HosdepBeanResult1_5.HosdepBean1_5> dataList = new ArrayList<>();

    /**
     * Default entry (from = 0) without the today flag, so isBookingToday reads false.
     */
    public static void startAty(Context mContext, String id, String hosname, String hosType) {
        Intent intent = new Intent(mContext, HospitalDepartMentActivity1_5.class);
        intent.putExtra("from", 0);
        intent.putExtra("hosId", id);
        intent.putExtra("hosName", hosname);
        intent.putExtra("hosType", hosType);
        mContext.startActivity(intent);
    }

    /**
     * Default entry (from = 0) that also carries the today-booking flag.
     */
    public static void startAty(Context mContext, String id, String hosname, String hosType, boolean isBookingToday) {
        Intent intent = new Intent(mContext, HospitalDepartMentActivity1_5.class);
        intent.putExtra("from", 0);
        intent.putExtra("hosId", id);
        intent.putExtra("hosName", hosname);
        intent.putExtra("hosType", hosType);
        intent.putExtra("isBookingToday", isBookingToday);
        mContext.startActivity(intent);
    }

    /**
     * Department entry (from = 2): loading filters by deptId and skips the pinned-row handling.
     */
    public static void startAty(Context mContext, String id, String hosname, String hosType, int deptId) {
        Intent intent = new Intent(mContext, HospitalDepartMentActivity1_5.class);
        intent.putExtra("from", 2);
        intent.putExtra("hosId", id);
        intent.putExtra("hosName", hosname);
        intent.putExtra("hosType", hosType);
        intent.putExtra("deptId", deptId);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hosdepart1_5);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        // Returns true unconditionally, overriding the base class's hook of this name.
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        entrySource = getIntent().getIntExtra("from", 0);
        hospitalId = getIntent().getStringExtra("hosId");
        hospitalName = getIntent().getStringExtra("hosName");
        // The -1 default matters only in the department mode, where deptId is sent as commonid.
        deptId = getIntent().getIntExtra("deptId", -1);
        hospitalType = getIntent().getStringExtra("hosType");
        isBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        setMyActTitle(hospitalName);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The same LinearLayoutManager is given to the index bar below, so a touch on an index
        // letter can scroll this list.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // Uses the list's parent for layout params only; attaching happens later through
        // adapter.setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_layout, (ViewGroup) recyclerView.getParent(), false);
        adapter = new HospitalDepartmentAdapter(this);
        recyclerView.setAdapter(adapter);


        /**
         * 1. 实例化，没什么好说的
         */
        suspensionDecoration = new SuspensionDecoration(HospitalDepartMentActivity1_5.this, dataList);
        /**
         * 2.HeaderView Title 的背景是可以单独设置的，这里只是提供一个通用的设置
         */
        suspensionDecoration.setColorTitleBg(ContextCompat.getColor(activity, R.color.main_bg));
        /**
         * 3. 添加分割线(ItemDecoration)
         */
        dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Resources.getDrawable(int) is the older overload without a theme argument.
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        // The header decoration is added before the divider, so it is the first to be drawn and
        // offset.
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(dividerDecoration);

        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        indexBar.setmPressedShowTextView(sideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        // Runs after the adapter, decorations and index bar exist, because the response callback
        // writes to all of them.
        onRefreshData();

        recyclerView.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HosdepBeanResult1_5.HosdepBean1_5 bean = (HosdepBeanResult1_5.HosdepBean1_5) adapter.getItem(position);
                if (bean != null) {
                    // "" + getHospitaluid() turns the numeric id into the String that
                    // DoctorActivity.startAty takes.
                    DoctorActivity.startAty(activity, "" + bean.getHospitaluid(), bean.getId(), bean.getDeptname(), isBookingToday);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Packs the hospital id, type and today flag into JSON, with an empty commonid, and opens the
     * hospital page through the base class's startWeexPage under the hospital name.
     */
    public void HopitalDetailClick(View view) {
        JsonObject jo = new JsonObject();
        jo.addProperty("hospitalid", hospitalId);
        jo.addProperty("commonid", "");
        jo.addProperty("isToday", isBookingToday);
        jo.addProperty("hosType", hospitalType);

        startWeexPage(hospitalName, "https://weex.booking.example/js/hospital-main.js", jo.toString());

    }


    /**
     * 加载医院科室
     */
    public void onRefreshData() {
        // Shows the loading layout until the response arrives. If the response brings no rows, it
        // is replaced by emptyView.
        adapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) recyclerView.getParent());
        JsonObject jsonObject = new JsonObject();
        // Asks for page 1 with a page size of 1000 and requests no other page, so a hospital with
        // more departments shows only the first 1000.
        jsonObject.addProperty("pageSize", 1000);
        jsonObject.addProperty("currentPageNo", 1);
        jsonObject.addProperty("hospitaluid", hospitalId);
        // The department mode filters by commonid. Otherwise orderday is "1" for today bookings,
        // or a JSON null.
        if (entrySource == 2) {
            jsonObject.addProperty("commonid", deptId);
        } else {
            jsonObject.addProperty("orderday", isBookingToday ? "1" : null);
        }

        AgentClient.createService(InterfaceService.class)
                .queryDeptForPage(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity) {

                    @Override
                    public void onSuccess(JsonObject response) {
                        Gson gson = new Gson();
                        // getPage() may be null, which the checks below handle, but bean itself is
                        // dereferenced without a check.
                        HosdepBeanResult1_5 bean = gson.fromJson(response, HosdepBeanResult1_5.class);
                        // Rows are only decorated when the page has results; a null page adds
                        // no rows below.
                        if (bean.getPage() != null && !(bean.getPage().getResult().isEmpty())) {
                            // Insertion index for the synthetic row: 0, or 1 when a convenient row
                            // already heads the list.
                            int convenientDoctor = 0;
                            // Hospital type "4" and the department mode skip pinning entirely.
                            if (entrySource == 0 && !"4".equals(hospitalType)) {
                                // Only the first result is checked. A convenient row further down
                                // keeps its own tag and is not pinned.
                                if ("1".equals(bean.getPage().getResult().get(0).getConvenienttype())) {
                                    //如果返回的Data第一条是 便民科室
                                    bean.getPage().getResult().get(0).setTop(true).setBaseIndexTag("↑");
                                    convenientDoctor = 1;
                                }
                                //  加一条 名为 全部科室的 便民科室

                                HosdepBeanResult1_5.HosdepBean1_5 data = new HosdepBeanResult1_5.HosdepBean1_5();
                                data.setDeptname("全部科室");
                                data.setTop(true).setBaseIndexTag("↑");
                                // Throws NumberFormatException if hospitalId is not a decimal
                                // integer, and the exception is not caught inside this callback.
                                data.setHospitaluid(Integer.parseInt(hospitalId));
                                // Example with results [C(convenienttype "1"), A, B]: C is pinned
                                // and the new row lands at index 1, giving [C, new, A, B]. With
                                // [A, B] the list becomes [new, A, B].
                                bean.getPage().getResult().add(convenientDoctor, data);

                                try {
                                    // Reads the third row after insertion. In the examples above
                                    // that is A for [C, new, A, B] and B for [new, A, B]. With
                                    // [new, A], get(2) throws IndexOutOfBoundsException and the
                                    // catch hides the notice.
                                    HosdepBeanResult1_5.HosdepBean1_5 noticeRow = bean.getPage().getResult().get(2);
                                    if (noticeRow != null) {
                                        // An empty notice on that row leaves the text view's
                                        // existing content in place.
                                        if (!TextUtils.isEmpty(noticeRow.getImportant())) {
                                            mTvImportant.setText(noticeRow.getImportant());
                                        }
                                    } else {
                                        mTvImportant.setText("温馨提示");
                                    }
                                } catch (Exception e) {
                                    // Any exception from the lookup or setText hides the notice
                                    // view instead of leaving partial text.
                                    mTvImportant.setVisibility(View.GONE);
                                }
                            }


                        }
                        // dataList is appended to, not replaced, so a second call would add the
                        // rows again.
                        if (bean.getPage() != null) {
                            dataList.addAll(bean.getPage().getResult());
                        }
                        // The index bar and the header decoration take dataList after all
                        // insertions, so their tags match the adapter's positions.
                        indexBar.setmSourceDatas(dataList).invalidate();//数据赋值完之后进行index的查找和显示
                        suspensionDecoration.setmDatas(dataList);
                        // addData copies the row references into the adapter's own list, so later
                        // changes to dataList are not seen by the adapter.
                        adapter.addData(dataList);

                        // The empty view is swapped in only when the adapter holds no rows, for
                        // example when the page is null or empty.
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(emptyView);
                        }
                    }
                });
    }


    @OnClick(R.id.tv_important)
    public void onImportantClick(View view) {
        // Opens the notes screen for the same hospital id that is used for loading.
        HosImportantActivity.startAty(this, hospitalId);
    }

    /**
     * Has no body; calling it does nothing.
     */
    public void addressClick(View view) {
    }


    /**
     * Uses the inner container layout for every row and rebuilds the row's children on each bind.
     * This lets convenient and ordinary departments share a single view type.
     */
    class HospitalDepartmentAdapter extends BaseQuickAdapter<HosdepBeanResult1_5.HosdepBean1_5, BaseViewHolder> {
        private Context context;

        public HospitalDepartmentAdapter(Context context) {
            // The base layout's root must be a RelativeLayout, because bindDeptItem casts the
            // convert view to one.
            super(R.layout.adapter_empty_hosdep1_5);
            this.context = context;
        }

        /**
         * Implement this method and use the helper to adapt the view to the given item.
         *
         * @param helper A fully initialized helper.
         * @param item   The item that needs to be displayed.
         */
        @Override
        public void convert(final BaseViewHolder helper, final HosdepBeanResult1_5.HosdepBean1_5 item) {
            bindDeptItem(helper, item);

        }

        /**
         * 绑定Item数据
         */
        protected void bindDeptItem(BaseViewHolder helper, final HosdepBeanResult1_5.HosdepBean1_5 item) {
            ((RelativeLayout) helper.getConvertView()).removeAllViews();
            // The same params object is mutated and set back, so its bottom margin must be reset
            // on every bind. Otherwise a recycled view keeps the convenient row's margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getConvertView().getLayoutParams();
            // Rows with convenienttype "1" use the convenient layout. All other rows use the
            // normal department layout.
            if ("1".equals(item.getConvenienttype())) {
                // Inflated with a null parent, so the layout's root params are dropped and addView
                // applies default ones.
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_hosdep1_5_convenient, null);
                TextView textView = view.findViewById(R.id.adapter_hos_dep_1_5_textview);
                textView.setText(item.getDeptname());
                // The 10dp bottom margin, converted to pixels, sets convenient rows apart from the
                // list below.
                params.setMargins(0, 0, 0, DisplayUtil.dp2Px_Int(10, context));
                ((RelativeLayout) helper.getConvertView()).addView(view);
            } else {
                // frameLayout serves only as the parent for resolving layout params; attachToRoot
                // is false, so the view goes into the row, not the frame.
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_hosdep1_5, frameLayout, false);
                TextView textView = view.findViewById(R.id.adapter_hos_dep_1_5_textview);
                textView.setText(item.getDeptname());
                ImageView tags = view.findViewById(R.id.iv_famous_dept);
                // The badge shows only when the row has a non-empty zone id.
                if (!TextUtils.isEmpty(item.getZoneid())) {
                    tags.setVisibility(View.VISIBLE);
                } else {
                    tags.setVisibility(View.GONE);
                }
                // The arrow is hidden on every normal row.
                view.findViewById(R.id.arrow).setVisibility(View.GONE);
                params.setMargins(0, 0, 0, 0);
                ((RelativeLayout) helper.getConvertView()).addView(view);
            }
            // Setting the params back applies the margin just chosen.
            helper.getConvertView().setLayoutParams(params);
        }
    }


}
