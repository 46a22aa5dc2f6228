/*
 * Shows a list of entries, each drawn by its skill name, filtered by a letter picked from a
 * left-hand index of 全部 plus A to Z, and opens DoctorActivity for the tapped entry. init builds
 * both lists and calls loadSkill. A left tap resets the page to 1, stores the letter as keyword
 * (none for 全部) and calls loadSkill again. loadSkill posts page number, page size and keyword to
 * queryJksxAllDocSkill and adds the parsed rows on the main thread, clearing the old rows first
 * when on page 1. The right adapter's load-more requests fetch the next page until currentPage
 * passes totalPageCount.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchByDiseaseMainLeftLetterBean;
import com.uh.rdsp.bean.homebean.searchbean.TeSeBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.search.adapter.SearchByDiseaseMainLeftAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色 Activity
 */
public class TeSeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.activity_search_by_disease_activity_new_left_lv)
    ListView               mLeftLv;
    @BindView(R.id.recyclerview)
    RecyclerView           mRightLv;
    @BindView(R.id.activity_search_by_disease_activity_new_watermark)
    TextView               mWatermark;
    private   TeSeRightAdapter rightAdapter;
    private SearchByDiseaseMainLeftAdapter leftAdapter;
    /**
     * Letter filter sent to the server. Null or empty means no filter, which is the state before
     * any tap and after tapping row 0 (全部).
     */
    private String keyword;
    /**
     * Next page to request. A left tap resets it to 1, and it is advanced by one only after a
     * successful response, so a page-1 response clears the right list before adding rows.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response. It is 0 until then, and onLoadMoreRequested
     * compares it with currentPage.
     */
    private int totalPageCount;


    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startAty(Context context) {
        Intent instance = new Intent(context, TeSeActivity.class);
        context.startActivity(instance);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tese);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("按特色");
        // The left list gets 27 rows in fixed order, so row 0 is always 全部 and row n is the nth
        // letter.
        leftAdapter = new SearchByDiseaseMainLeftAdapter(appContext, buildLetterList());
        mLeftLv.setAdapter(leftAdapter);
        mRightLv.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new TeSeRightAdapter();
        mRightLv.setAdapter(rightAdapter);
        // Routes the adapter's load-more requests to onLoadMoreRequested in this activity.
        rightAdapter.setOnLoadMoreListener(this);
        // The first load runs with currentPage 1 and no keyword, so the unfiltered list is
        // requested.
        loadSkill();
    }

    /**
     * Renders each result row with the adapter_search_by_disease_right layout, filling only the
     * name view with the skill name.
     */
    class TeSeRightAdapter extends BaseQuickAdapter<TeSeBean.ResultBeanX.ResultBean, BaseViewHolder> {
        public TeSeRightAdapter() {
            super(R.layout.adapter_search_by_disease_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeSeBean.ResultBeanX.ResultBean item) {
            bindName(helper, item);
        }

        protected void bindName(BaseViewHolder helper, TeSeBean.ResultBeanX.ResultBean item) {
            // 名字
            helper.setText(R.id.adapter_search_by_disease_right_tv_name, item.getSkillname());
        }
    }

    @Override
    public void setListener() {
        mLeftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The page is reset before the request so that onSuccess clears the old results
                // instead of appending to them.
                currentPage = 1;
                leftAdapter.setPosition(position);
                SearchByDiseaseMainLeftLetterBean bean = (SearchByDiseaseMainLeftLetterBean) adapter.getAdapter().getItem(position);
                // Row 0 is 全部 and clears the filter; any other row sends its letter, e.g. row 3
                // sends C.
                if (position == 0) {
                    keyword = "";
                } else {
                    keyword = bean.getName();
                }
                loadSkill();
            }
        });
        mRightLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                TeSeBean.ResultBeanX.ResultBean item = (TeSeBean.ResultBeanX.ResultBean) adapter.getItem(position);
                Intent intent = new Intent(activity, DoctorActivity.class);
                // DoctorActivity receives the tapped entry's id under the featureid extra.
                intent.putExtra("featureid", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 构建字母列表数据
     *
     * @return 字母列表
     */
    private List<SearchByDiseaseMainLeftLetterBean> buildLetterList() {
        // 全部
        String[] allArray = {"全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // Each label becomes its own bean in array order, so a list index equals the left row
        // position used by the tap handler.
        List<SearchByDiseaseMainLeftLetterBean> letterBeanList = new ArrayList<>();
        for (String anAllArray : allArray) {
            SearchByDiseaseMainLeftLetterBean bean = new SearchByDiseaseMainLeftLetterBean();
            bean.setName(anAllArray);
            letterBeanList.add(bean);
        }
        return letterBeanList;
    }


    /**
     * 特色数据
     */
    public void loadSkill() {
        JsonObject body = new JsonObject();
        body.addProperty("currentPageNo", currentPage);
        // With 2000 rows per page, a response with totalPageCount 1 leaves currentPage at 2 after
        // success, and the next load-more request then calls loadMoreEnd.
        body.addProperty("pageSize", 2000);
        // The keyword key is left out of the body entirely when there is no filter.
        if (!TextUtils.isEmpty(keyword)) {
            body.addProperty("keyword", keyword);
        }
        HealthClient.createService(InterfaceService.class)
                .queryJksxAllDocSkill(body.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        // Clearing happens when the response arrives, not at tap time, so the old
                        // rows stay visible until the new page is back.
                        if (currentPage == 1) {
                            rightAdapter.getData().clear();
                            rightAdapter.notifyDataSetChanged();
                        }
                        try {
                            // Expects result.result to hold the row array and
                            // result.totalPageCount the page count. A missing member throws and is
                            // caught below, which leaves the list as cleared above and currentPage
                            // unchanged.
                            JsonObject object = json.getAsJsonObject("result");
                            JsonArray jsonArray = object.getAsJsonArray("result");
                            totalPageCount = object.get("totalPageCount").getAsInt();
                            Gson gson = new Gson();
                            List<TeSeBean.ResultBeanX.ResultBean> jbbwList = gson.fromJson(jsonArray, new TypeToken<List<TeSeBean.ResultBeanX.ResultBean>>() {
                            }.getType());
                            rightAdapter.addData(jbbwList);
                            // Advanced only after the rows are added, so a failed response means
                            // the next request asks for the same page.
                            currentPage++;
                            rightAdapter.loadMoreComplete();

                            // The watermark shows only when the list holds no rows after this
                            // response.
                            if (rightAdapter.getData().size() == 0) {
                                mWatermark.setVisibility(View.VISIBLE);
                            } else {
                                mWatermark.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers the page check to a later turn of the main thread's message queue.
        mRightLv.post(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPageCount 3, reaching currentPage 4 after three successful
                // loads calls loadMoreEnd, while currentPage 3 fetches another page.
                if (currentPage <= totalPageCount) {
                    loadSkill();
                } else {
                    rightAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
