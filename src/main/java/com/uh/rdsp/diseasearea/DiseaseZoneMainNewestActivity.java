/*
 * Shows one disease zone: a header with the zone's details sits above a paged list of questions
 * for the department passed in the launch intent. startAty stores the DeptInfo under "deptInfo"
 * and initView reads it back, so onRefreshData and onListItemClick depend on initView having run.
 * onRefreshData posts a JSON query (dept id, user id, page number, page size) and hands the parsed
 * rows and total page count to setData. A tapped row is remembered in selectedProblem so that a
 * later MessageEvent with page 9 can mark that same row as upvoted. The EventBus registration made
 * in initView is removed in onDestroy.
 */
package com.uh.rdsp.diseasearea;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.diseasearea.adapter.ProblemFragmentAdapterNew;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiseaseZoneMainNewestActivity extends BaseRecyViewActivity {

    private DiseaseZoneMainViewHolder viewHolder;

    private DeptInfo deptInfo;
    /**
     * Holds the row object the adapter returned for the last tap; onMessageEvent edits it in
     * place, so a notify is enough to redraw it. It is null until a row has been tapped.
     */
    private ZoneProblemListBean.ResultBean.ProblemResultBean selectedProblem;

    @BindView(R.id.activity_disease_zone_main_new_btn)
    Button mAskBtn;

    /**
     * The extra key "deptInfo" must match the key read in initView.
     */
    public static void startAty(Context context, DeptInfo dept) {
        Intent intent = new Intent(context, DiseaseZoneMainNewestActivity.class);
        intent.putExtra("deptInfo", dept);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_disease_zone_main_newest);
    }

    @Override
    public void initView() {

        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        deptInfo = getIntent().getParcelableExtra("deptInfo");
        viewHolder = new DiseaseZoneMainViewHolder(this);
        // The header view comes from DiseaseZoneMainViewHolder, which inflates it detached so the
        // adapter can attach it here.
        mAdapter.addHeaderView(viewHolder.getView());
        // Keeps the header shown together with the empty view when a page returns no rows.
        mAdapter.setHeaderAndEmpty(true);

        viewHolder.setViewData(deptInfo);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ProblemFragmentAdapterNew(this);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedProblem = (ZoneProblemListBean.ResultBean.ProblemResultBean) adapter.getItem(position);

        // The detail screen gets the tapped row, the zone's dept id and the constant 1.
        startActivity(DiseaseZoneAskAnswerDetailActivity.callIntent(activity, selectedProblem, deptInfo.getId(), 1));
    }

    @Override
    public void onRefreshData() {

        String reqestData = JSONObjectUtil.zoneInteractionListBodyJson(
                deptInfo.getId(), BaseDataInfoUtil.getUserId(appContext), mCurrentPageNo, MyConst.PAGESIZE);

        AgentClient.createService(InterfaceService.class).queryZoneInteractionList(reqestData)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject t) {
                        ZoneProblemListBean listBean = new Gson().fromJson(t, ZoneProblemListBean.class);

                        // Rows sit one level down in the reply: result holds both the row list and
                        // totalPageCount.
                        setData(listBean.getResult().getResult(), listBean.getResult().getTotalPageCount());
                        // The ask button is made visible only once a page has loaded successfully.
                        ViewUtil.showView(mAskBtn);
                    }
                });
    }

    /**
     * Logged-in users go to NewProblemActivity with the same DeptInfo; anyone else is sent to
     * LoginActivity instead.
     */
    public void onClickInsertProblem(View view) {
        LoginUtil loginUtil = new LoginUtil(this);
        if (loginUtil.isLogin()) {
            NewProblemActivity.startAty(this, deptInfo);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only events whose page is 9 are handled; all others are ignored.
        if (event.page == 9) {
            selectedProblem.setUpstate(1);
            // upnum is kept as a string, so it is parsed, incremented and written back, e.g. "4"
            // becomes "5".
            selectedProblem.setUpnum(String.valueOf(Integer.valueOf(selectedProblem.getUpnum()) + 1));
            mAdapter.notifyDataSetChanged();
        }
    }
}
