/*
 * Symptom picker screen: the left list shows body parts and the right, pageable list shows the
 * symptoms of the selected part, which the user checks and submits. init reads the body part id
 * and sex from the intent, then requests the body-part list. It drops one entry depending on sex,
 * highlights the part matching the intent and starts the right list's refresh. A left click,
 * onRefresh and onLoadMore all go through loadDiseases, which shares pageNo, loadedPageNo and
 * loadState with them to append or replace symptom pages. submitClick collects the checked symptom
 * ids and opens the hospital search with them.
 */
package com.uh.rdsp.home.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.ZJDisease;
import com.uh.rdsp.bean.homebean.searchbean.ZjBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 症状选择
 */
public class ZjActivity extends BaseActivity implements KJListView.KJListViewListener {

    private static final String TAG = ZjActivity.class.getSimpleName();

    /**
     * 标题
     */
    @Bind(R.id.tv_single_title)
    TextView title;

    /**
     * 左边
     */
    @Bind(R.id.zz_lv_header)
    ListView leftLv;

    @Bind(R.id.zz_lv_lv)
    KJListView rightLv;

    zjLeftAdapter leftAdapter;
    zjRightAdapter rightAdapter;
    /**
     * Body parts after the sex filter; indices match leftLv positions, so the left click handler
     * reads the chosen part by position here.
     */
    List<ZjBean.ResultEntity> leftItems = new ArrayList();
    /**
     * Symptoms from every page loaded so far for bodyId; right clicks toggle their ischeck flag
     * and submitClick reads it.
     */
    List<ZJDisease.PageEntity.ResultEntity> rightItems = new ArrayList<ZJDisease.PageEntity.ResultEntity>();
    int bodyId = 0;
    int sex = 1;
    /**
     * Page sent with the next symptom request; only loadDiseases' success path records it in
     * loadedPageNo.
     */
    int pageNo = 1;
    int loadedPageNo = 0; // last page of symptoms that was actually added to rightItems

    int loadState = 1; // state passed to rightLv.stopRefreshData(), 1 or -1
    private ArrayList<BaseTask> taskList = new ArrayList<BaseTask>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.zj_activity);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle arg0) {
        // Missing extras give body id 0, which matches no part and leaves the right list unloaded,
        // and sex 1.
        bodyId = getIntent().getIntExtra("BWID", 0);
        sex = getIntent().getIntExtra("SEX", 1);

        leftAdapter = new zjLeftAdapter(activity, leftItems,bodyId, leftLv);
        leftLv.setAdapter(leftAdapter);

        rightAdapter = new zjRightAdapter(activity, rightItems);
        rightLv.setAdapter(rightAdapter);
        rightLv.setKJListViewListener(this);
        rightLv.setPullLoadEnable(true);

        rightLv.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));

        // With no connection the right list is hidden and no request is made, so the left list
        // also stays empty.
        if (!isNetConnectedWithHint()) {
            ViewUtil.hideView(rightLv, true);
            return;
        }
        stop();
        absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.MYShareFormBodyJson("","",1,1000), "https://api.booking.example/Agent_User/app/disease/querybodypage",true) {
            @Override
            protected final void onResponse(String strResult) throws Exception {
                ZjBean result = new Gson().fromJson(strResult, ZjBean.class);
                if ("1".equals(result.getCode())) {
                    // Any code other than "1" leaves both lists untouched.
                    leftItems.addAll(result.getResult());
                    //去除性别没有的
                    Iterator<ZjBean.ResultEntity> re = leftItems.iterator();
                    while (re.hasNext()){
                        ZjBean.ResultEntity d = re.next();
                        if (1 == sex){
                            if (112 == d.getId()){
                                re.remove();
                            }
                        }else if (2 == sex){
                            if (111 == d.getId()){
                                re.remove();
                            }
                        }
                    }
                    leftAdapter.notifyDataSetChanged();

                    //判断哪个部位
                    for (int i = 0; i < leftItems.size(); i++) {
                        if (bodyId == leftItems.get(i).getId()) {
                            leftAdapter.setPosition(i,bodyId);
                            ViewUtil.showView(rightLv);
                            rightLv.startRefresh();
                            return;
                        }
                    }
                    return;
                }
            }
        };
        absBaseTask.executeAndAddTaskList(absTaskList);
    }

    /**
     * 跳转点击事件
     *
     * @param v
     */
    public void submitClick(View v) {
        //清除已选医院
        mSharedPrefUtil.putString("hosId",null);
        mSharedPrefUtil.commit();

        StringBuilder sb = new StringBuilder();
        // Checked ids are joined with a trailing comma, e.g. checked ids 5 and 9 give "5,9,". An
        // empty result means nothing is checked.
        for (int j = 0; j < rightItems.size(); j++) {
            if (rightItems.get(j).ischeck()) {
                sb.append(rightItems.get(j).getId()+",");
            }
        }
        if (sb.length() == 0) {
            UIUtil.showToast(activity, "请选择症状");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id", sb.toString());
            startActivity(HospitalTypeBySympSearchActivity.getIntent(activity, bundle));
        }
    }

    @Override
    public void setListener() {
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Switching body part resets paging and empties the symptom list before requesting
                // page 1. Setting loadedPageNo to 0 makes a later load-more also ask for page 1 if
                // this request fails.
                pageNo = 1;
                loadedPageNo = 0;
                rightItems.clear();
                rightAdapter.notifyDataSetChanged();
                bodyId = leftItems.get(i).getId();
                leftAdapter.setPosition(i,leftItems.get(i).getId());
                loadDiseases(bodyId);
            }
        });
        rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index is i - 1 because the KJListView header takes position 0; header and
                // footer rows are ignored.
                if (i - 1 < 0 || i - 1 >= rightItems.size()) {
                    return;
                }
                // Each click flips the symptom's checked state; checks are kept across pages until
                // the list is cleared.
                if (!rightItems.get(i - 1).ischeck()) {
                    rightItems.get(i - 1).setIscheck(true);
                } else {
                    rightItems.get(i - 1).setIscheck(false);
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // loadedPageNo is left as is here, so a failed refresh does not change what load-more asks
        // for next.
        pageNo = 1;
        loadDiseases(bodyId);
    }

    @Override
    public void onLoadMore() {
        // pageNo is the page after the last one actually loaded, so a failed request is retried
        // by the next load-more.
        pageNo = loadedPageNo + 1;
        loadDiseases(bodyId);
    }

    final void loadDiseases(int id) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // taskList holds only symptom requests; it is passed to stopBaseTask before every new
        // request and again in onDestroy.
        stopBaseTask(taskList);
        // The request carries the current pageNo, the given body part id and sex.
        new AbsBaseTask(activity, JSONObjectUtil.DISEASE(pageNo, id,sex), "https://api.booking.example/Agent_User/app/disease/querysympbybody",true) {
            @Override
            protected final void onResponse(String strResult) throws Exception {
                ZJDisease result = new Gson().fromJson(strResult, ZJDisease.class);
                // An error code, a missing page or a missing result list all leave rightItems
                // unchanged and set loadState from pageNo: 1 for the first page, -1 for a later
                // one.
                if (!"1".equals(result.getCode())) {
                    if (pageNo == 1) {
                        loadState = 1;
                    } else {
                        loadState = -1;
                    }
                } else {
                    if (result.getPage() == null) {
                        if (pageNo == 1) {
                            loadState = 1;
                        } else {
                            loadState = -1;
                        }
                    } else {
                        if (result.getPage().getResult() == null) {
                            if (pageNo == 1) {
                                loadState = 1;
                            } else {
                                loadState = -1;
                            }
                        } else {
                            // Page 1 replaces the list instead of appending, so a pull-to-refresh
                            // does not duplicate rows.
                            if (pageNo == 1) {
                                rightItems.clear();
                            }
                            // E.g. currentPageNo 2 of totalPageCount 3 gives 1, while 3 of 3 gives
                            // -1.
                            if(result.getPage().getCurrentPageNo() < result.getPage().getTotalPageCount()){
                                loadState = 1;
                            }else{
                                loadState = -1;
                            }
                            rightItems.addAll(result.getPage().getResult());
                            loadedPageNo = pageNo;
                            rightAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            protected final void doOnFinallyBlock() {
                rightLv.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                // Ends the list's refresh or load-more with the loadState computed in onResponse.
                rightLv.stopRefreshData(loadState);
            }
        }.executeAndAddTaskList(taskList);
    }

    @Override
    protected void onDestroy() {
        stopBaseTask(taskList);
        super.onDestroy();
    }
}
