/*
 * Shows a paged list of doctor posts, filtered by the choices held on the hosting
 * DoctorDynamicActivity, and lets the user like or unlike a post. Pull-to-refresh, load-more and
 * filter events all end in load, which appends one server page to results and tells the list
 * whether more pages remain; a failed load steps the page counter back. Like toggles arrive over
 * EventBus as ResultEntityBean events, and results coming back from the detail screen update the
 * tapped row in place. The host must be a DoctorDynamicActivity, because load casts mActivity to
 * it.
 */
package com.uh.rdsp.ui.ysdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.service.ExpertForumDetailActivity;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.adapter.DoctorDynamicAdapter;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDynamic extends BaseFragment implements KJListView.KJListViewListener {
    @BindView(R.id.listview)
    KJListView mKlst;
    @BindView(R.id.layout_view)
    TextView mLayoutView;
    /**
     * The adapter is given this same list, so the list is redrawn by clearing or adding here and
     * then calling notifyDataSetChanged.
     */
    private final List<ResultEntityBean> results = new ArrayList<>();
    private DoctorDynamicAdapter adapter;
    /**
     * Passed to stopRefreshData: 1 while more pages remain and -1 once the last page has loaded;
     * it keeps its last value when a load fails.
     */
    private int loadState = 1;
    /**
     * Page number of the latest request, counted from 1.
     */
    private int currentPage = 1;
    /**
     * Position as reported by the click, so it counts any header rows; onActivityResult uses it to
     * update that row.
     */
    private int clickedPosition;
    /**
     * Chooses the empty-list message: true shows the "nothing matched, change the filters" text,
     * false the "no posts yet" text.
     */
    private boolean filterActive = false;

    public FragmentDynamic() {
    }

    /**
     * Puts type and pname into the arguments bundle.
     */
    public static FragmentDynamic newInstance(int type, String pname) {
        FragmentDynamic newsFragment = new FragmentDynamic();
        Bundle bundle = new Bundle();
        bundle.putString("pname", pname);
        bundle.putInt("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void init(View rootview, Bundle bundle) {
        // EventBus throws if the same subscriber registers twice, so this check lets init run more
        // than once without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter = new DoctorDynamicAdapter(results, mActivity, this);
        mKlst.setAdapter(adapter);
        mKlst.setKJListViewListener(this);
        mKlst.setPullLoadEnable(true);
        // "HH:mm" gives 24-hour time such as 14:05.
        mKlst.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.CANADA).format(new Date()));
        mKlst.startRefresh();

        mKlst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResultEntityBean bean = (ResultEntityBean) parent.getAdapter().getItem(position);
                // A null item is ignored, so such a click neither records a position nor opens a
                // screen.
                if (bean != null) {
                    clickedPosition = position;
                    // A post with ctype 1 opens the forum detail and expects no result; any other
                    // type opens the post detail with request code 0, which onActivityResult
                    // handles.
                    if (bean.getCtype() == 1) {
                        ExpertForumDetailActivity.startAty(mActivity, bean.getFid());
                    } else {
                        startActivityForResult(DoctorDynamicDetailActivity.callIntentFromPrimary(mActivity, String.valueOf(bean.getId())), 0);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with RESULT_OK updates a row; the extras carry the post's new like state
        // and counts, and a missing key reads as 0.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int isup = bundle.getInt("isup");
            int upnum = bundle.getInt("upnum");
            int selectnum = bundle.getInt("selectnum");
            adapter.updataItem(mKlst, clickedPosition, isup, upnum, selectnum);
        }
    }

    // 刷新
    @Override
    public void onRefresh() {
        // The page is reset and the list emptied before page 1 is requested, so a refresh never
        // appends to old rows.
        this.currentPage = 1;
        results.clear();
        adapter.notifyDataSetChanged();
        load(currentPage);
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if it fails, pageNotLoaded moves it back. For
        // example, a failed page 3 returns the counter to 2, so the next load-more asks for 3
        // again.
        currentPage++;
        load(currentPage);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // A filter change empties the list and requests the event's page with the activity's
        // current filters; currentPage is reset to 1 for later load-more calls.
        results.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        this.load(messageEvent.getPage());
        // Set after load is called, but the response is delivered on the main thread only after
        // this method returns, so onSuccess already sees the new value.
        filterActive = messageEvent.isFlag();
    }

    @Subscribe
    public void onGreatEvent(ResultEntityBean bean) {
        // A guest is sent to login instead. For a logged-in user, isup 1 means the post is already
        // liked, so the like is withdrawn; otherwise a like is given.
        if (new LoginUtil(mActivity).isLogin()) {
            if (bean.getIsup() == 1) {//取消点赞
                cancelGreat(bean);
            } else {
                giveGreat(bean);
            }
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    public void load(int currentPage) {
        // When offline it returns without touching the list, after stepping a load-more page
        // back and stopping the refresh or load-more state.
        if (!isNetConnectedWithHint()) {
            pageNotLoaded();
            return;
        }

        String sex = ((DoctorDynamicActivity) mActivity).mSex;
        String crowdCode = ((DoctorDynamicActivity) mActivity).mCrowdcode;
        String hospitalCode = ((DoctorDynamicActivity) mActivity).mHospitalCode;
        String depCode = ((DoctorDynamicActivity) mActivity).mDepChildCode;
        // "0000" becomes an empty code, while null or empty stays as it is: "0000" gives "", and
        // "H01" stays "H01". The same rule is applied to the department and disease codes.
        hospitalCode = TextUtils.isEmpty(hospitalCode) ? hospitalCode : "0000".equals(hospitalCode) ? "" : hospitalCode;
        depCode = TextUtils.isEmpty(depCode) ? depCode : "0000".equals(depCode) ? "" : depCode;

        String diseaseCode = ((DoctorDynamicActivity) mActivity).mDiseaseChildCode;
        diseaseCode = TextUtils.isEmpty(diseaseCode) ? diseaseCode : "0000".equals(diseaseCode) ? "" : diseaseCode;
        // userid is null when none is stored. The page sent here is the parameter, which can
        // differ from the field when onMessageEvent calls load.
        String json = JSONObjectUtil.DoctorsDynamicformJson(mSharedPrefUtil.getString("userid", null), sex, crowdCode, hospitalCode, depCode, diseaseCode, currentPage);
        HealthClient.createService(InterfaceService.class)
                .doctorDynamic(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        Gson gson = new Gson();
                        final DoctorDynamicBean info = gson.fromJson(json,
                                DoctorDynamicBean.class);
                        // Appends rather than replaces, so every caller that starts over clears
                        // results first.
                        results.addAll(info.getResult().getResult());
                        adapter.notifyDataSetChanged();
                        // Page 2 of 3 gives loadState 1 and keeps load-more on; page 3 of 3 gives
                        // -1.
                        if (info.getResult().getCurrentPageNo() < info.getResult()
                                .getTotalPageCount()) {
                            loadState = 1;

                        } else {
                            loadState = -1;
                        }
                        mKlst.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.CANADA).format(new Date()));
                        mKlst.stopRefreshData(loadState);
                        if (filterActive) {
                            mLayoutView.setText("抱歉，没有找到相关动态，可更换条件重新筛选");
                        } else {
                            mLayoutView.setText("抱歉~还没有医生发布动态");
                        }

                        // Visibility depends on the whole accumulated list, so an empty later page
                        // still leaves the earlier rows visible.
                        if (results.size() > 0) {
                            mLayoutView.setVisibility(View.GONE);
                            mKlst.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutView.setVisibility(View.VISIBLE);
                            mKlst.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Both error paths let the base subscriber handle the error first and then
                        // undo the page step.
                        super.onError(msg);
                        pageNotLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageNotLoaded();
                    }
                });
    }

    /** Steps a load-more page back, so that it is asked for again, and stops the refresh or load-more state. */
    private void pageNotLoaded() {
        // On page 1 nothing changes, so a failed refresh retries page 1.
        if (currentPage > 1) {
            currentPage--;
        }
        mKlst.stopRefreshData(loadState);
    }

    private void giveGreat(final ResultEntityBean bean) {
        if (!isNetConnectedWithHint())
            return;

        String json = JSONObjectUtil.DoctorsDynamicGreatformJson(mSharedPrefUtil.getString("userid", null), String.valueOf(bean.getId()));
        HealthClient.createService(InterfaceService.class)
                .doctorDynamicGreat(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject jsonSrc) {
                        Gson gson = new Gson();
                        final FailBody info = gson.fromJson(jsonSrc, FailBody.class);
                        // Only code "1" counts as success; any other code leaves the bean and the
                        // row unchanged.
                        if (info.getCode().equals("1")) {
                            //点赞数量加一
                            bean.setUpnum(bean.getUpnum() + 1);
                            bean.setIsup(1);
                            // The row index is the bean's own position plus the header count;
                            // position 4 with one header updates row 5.
                            adapter.updataItem(mKlst, mKlst.getHeaderViewsCount() + bean.getPosition(), bean.getIsup(), bean.getUpnum(), bean.getSelectnum());
                        }
                    }
                });
    }

    private void cancelGreat(final ResultEntityBean bean) {
        if (!isNetConnectedWithHint())
            return;
        String json = JSONObjectUtil.DoctorsDynamicGreatformJson(mSharedPrefUtil.getString("userid", null), String.valueOf(bean.getId()));

        HealthClient.createService(InterfaceService.class)
                .delDoctorDynamicGreat(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Gson gson = new Gson();
                        final FailBody info = gson.fromJson(jsonObject, FailBody.class);
                        if (info.getCode().equals("1")) {
                            // The count is clamped so it never goes below 0: 1 becomes 0, and 0
                            // stays 0.
                            if (bean.getUpnum() >= 1) {
                                bean.setUpnum(bean.getUpnum() - 1);
                            } else {
                                bean.setUpnum(0);
                            }
                            bean.setIsup(0);
                            adapter.updataItem(mKlst, mKlst.getHeaderViewsCount() + bean.getPosition(), bean.getIsup(), bean.getUpnum(), bean.getSelectnum());
                        }
                    }
                });
    }
}
