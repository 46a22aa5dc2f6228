/*
 * Lets the user pick a body part from a left list and tick symptoms from a paged right list, then
 * opens the hospital search with the ticked symptom ids. init reads the body-part id and sex from
 * the intent and calls loadBodyParts. That call fills the left list, drops one entry depending on
 * sex and, if the intent's id is found, selects it and starts a refresh of the right list. A left
 * tap or a refresh loads page 1 of that part's symptoms through loadDiseases, and load-more raises
 * page and appends. The ticked state lives on the symptom beans in rightItems, which submitClick
 * reads.
 */
package com.uh.rdsp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.ZJDisease;
import com.uh.rdsp.bean.homebean.searchbean.ZjBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ZjActivity extends BaseActivity implements KJListView.KJListViewListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_lv)
    ListView leftLv;
    @BindView(R.id.right_lv)
    KJListView rightLv;
    private static final String TAG = "ZjActivity";
    private zjLeftAdapter leftAdapter;
    private zjRightAdapter rightAdapter;
    private List<ZjBean.ResultEntity> leftItems = new ArrayList<>(); // left listview data
    private List<ZJDisease.PageEntity.ResultEntity> rightItems = new ArrayList<>(); // right listview data
    /**
     * Set from the BWID extra and replaced on each left tap; onRefresh and onLoadMore reuse it.
     */
    private int bodyId = 0;//身体部位id
    /**
     * Comes from the SEX extra, default 1. It is sent with each symptom query and decides which
     * body-part id is dropped from the left list.
     */
    private int sex = 1;
    /**
     * Page to request. onRefresh and left taps reset it to 1, and onLoadMore raises it before the
     * request.
     */
    private int page = 1;
    /**
     * Value handed to stopRefreshData after each symptom response, set to 1 or -1 in loadDiseases.
     */
    private int loadState = 1;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_zj);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The BWID value is also passed to the left adapter's constructor as its selected
        // position.
        bodyId = getIntent().getIntExtra("BWID", 0);
        sex = getIntent().getIntExtra("SEX", 1);
        leftAdapter = new zjLeftAdapter(activity, leftItems, bodyId, leftLv);
        leftLv.setAdapter(leftAdapter);
        rightAdapter = new zjRightAdapter(activity, rightItems);
        rightLv.setAdapter(rightAdapter);
        rightLv.setKJListViewListener(this);
        // The refresh time label is seeded with the current HH:mm and updated after each symptom
        // response.
        rightLv.setPullLoadEnable(true);
        rightLv.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        loadBodyParts();
    }

    /**
     * Joins the ids of ticked symptoms with commas and passes that string to
     * HospitalTypeBySympSearchActivity; e.g. ticked ids 5 and 9 give "5,9," with a trailing comma.
     * With nothing ticked it only shows a toast.
     */
    public void submitClick(View v) {
    	/* 清除缓存的已选科室*/
        mSharedPrefUtil.putString("hosId", null);
        // The saved hosId is cleared and committed before the check, so it is cleared even when no
        // symptom is ticked and no search starts.
        mSharedPrefUtil.commit();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < rightItems.size(); i++) {
            if (rightItems.get(i).ischeck()) {
                stringBuilder.append(rightItems.get(i).getId());
                stringBuilder.append(",");
            }
        }
        Intent intent;
        if (stringBuilder.length() == 0) {
            UIUtil.showToast(activity, "请选择症状");
        } else {
            intent = HospitalTypeBySympSearchActivity.getIntent(activity, stringBuilder.toString());
            startActivity(intent);
        }
    }

    @Override
    public void setListener() {
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets paging and empties the right list at once, so rows from the previous body
                // part are not shown while the new ones load.
                page = 1;
                rightItems.clear();
                rightAdapter.notifyDataSetChanged();
                bodyId = leftItems.get(position).getId();
                // The adapter highlights a row only when both its position and its id match the
                // values passed here.
                leftAdapter.setPosition(position, leftItems.get(position).getId());
                loadDiseases(bodyId);
            }
        });
        rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 accounts for the KJListView header row, so row 1 maps to rightItems
                // index 0; header and footer rows are ignored.
                if (position - 1 < 0 || position - 1 >= rightItems.size()) {
                    return;
                }
                // Flips the ticked state. Ticks live on the beans, so switching body parts or
                // refreshing to page 1 drops them along with the cleared rows.
                if (!rightItems.get(position - 1).ischeck()) {
                    rightItems.get(position - 1).setIscheck(true);
                } else {
                    rightItems.get(position - 1).setIscheck(false);
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current body part; loadDiseases replaces the old
        // rows only when that page returns results.
        page = 1;
        loadDiseases(bodyId);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so loadDiseases asks for the next page and appends its rows.
        page++;
        loadDiseases(bodyId);
    }

    private void loadBodyParts() {
        // Without a network the right list is hidden and the body parts are never requested, which
        // leaves the left list empty.
        if (!isNetConnectedWithHint()) {
            ViewUtil.hideView(rightLv, true);
            return;
        }
        String params = JSONObjectUtil.MYShareFormBodyJson("", "", 1, 1000);
        AgentClient.createService(InterfaceService.class).querybodypage(params).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        Gson gson = new Gson();
                        ZjBean bean = gson.fromJson(json, ZjBean.class);
                        // Results are used only when the code field equals "1"; any other code
                        // leaves the left list unchanged.
                        if ("1".equals(bean.getCode())) {
                            // Appends rather than replaces, so the list grows if this runs more
                            // than once.
                            leftItems.addAll(bean.getResult());
                            Iterator<ZjBean.ResultEntity> it = leftItems.iterator();
                            while (it.hasNext()) {
                                ZjBean.ResultEntity item = it.next();
                                // Removing through the iterator keeps the loop valid while
                                // filtering. With sex 1 the entry with id 112 is removed, with sex
                                // 2 the one with id 111, and any other sex value keeps all
                                // entries.
                                if (1 == sex) {
                                    if (112 == item.getId()) {
                                        it.remove();
                                    }
                                } else if (2 == sex) {
                                    if (111 == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }
                            leftAdapter.notifyDataSetChanged();
                            // Selects the first entry whose id equals bodyId and starts the right
                            // list's refresh. If none matches, nothing is selected and no symptoms
                            // are loaded from here.
                            for (int i = 0; i < leftItems.size(); i++) {
                                if (bodyId == leftItems.get(i).getId()) {
                                    leftAdapter.setPosition(i, bodyId);
                                    ViewUtil.showView(rightLv);
                                    rightLv.startRefresh();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    private void loadDiseases(int bodyId) {
        // Sends page, body part and sex. sex comes from the intent and does not change on this
        // screen.
        String params = JSONObjectUtil.DISEASE(page, bodyId, sex);
        AgentClient.createService(InterfaceService.class).querysympbybody(params).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        Gson gson = new Gson();
                        ZJDisease bean = gson.fromJson(json, ZJDisease.class);
                        // There are three outcomes: a page with results, a success without a page,
                        // or another code. The last two only set loadState.
                        if ("1".equals(bean.getCode())) {
                            if (bean.getPage() != null && bean.getPage().getResult() != null) {
                                // Clearing here, and not only at tap time, makes a pull-to-refresh
                                // replace the old rows.
                                if (page == 1) {//这一页是第一页
                                    rightItems.clear();
                                }
                                // Example: currentPageNo 2 of totalPageCount 3 gives 1, and page 3
                                // of 3 gives -1.
                                if (bean.getPage().getCurrentPageNo() < bean.getPage().getTotalPageCount()) {//这一页不是最后一页
                                    loadState = 1;
                                } else {//这一页是最后一页
                                    loadState = -1;
                                }
                                rightItems.addAll(bean.getPage().getResult());
                                rightAdapter.notifyDataSetChanged();
                            } else {//没有更多数据了
                                if (page == 1) {//第一页都没有数据了
                                    loadState = 1;
                                } else {
                                    loadState = -1;
                                }
                            }
                        } else {//都没有数据了
                            if (page == 1) {//第一页都没有数据了
                                loadState = 1;
                            } else {
                                loadState = -1;
                            }
                        }
                        // Runs for every response that reaches onSuccess, whatever the branch
                        // above, so the refresh indicator is stopped with the latest loadState.
                        rightLv.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                        rightLv.stopRefreshData(loadState);
                    }
                });


    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
