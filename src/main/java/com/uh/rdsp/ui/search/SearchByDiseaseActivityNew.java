/*
 * Lists diseases in a paged, pull-to-refresh right list, filtered by a letter chosen in the left
 * list or by a typed keyword. Every query is built from currentPage, searchKeyword and
 * selectedLetter, so each handler sets these fields first and then calls loadDiseases.
 * handleDiseaseResponse replaces the list on page 1, appends on later pages, and sets refreshState
 * to tell the list whether more pages exist. A keyword search keeps any selected letter, while a
 * letter tap clears the keyword. Tapping a disease opens DoctorListByDiseaseActivity.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchByDiseaseMainLeftLetterBean;
import com.uh.rdsp.bean.homebean.searchbean.SearchDiseaseBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.search.adapter.SearchByDiseaseMainLeftAdapter;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按疾病搜索
 */
public class SearchByDiseaseActivityNew extends BaseActivity implements KJListView.KJListViewListener {

    @BindView(R.id.activity_search_by_disease_activity_new_title_layout)
    RelativeLayout mTilteLayout;
    @BindView(R.id.activity_search_by_disease_activity_new_search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.activity_search_by_disease_activity_new_search_edittext)
    EditText mSearchEt;
    @BindView(R.id.activity_search_by_disease_activity_new_left_lv)
    ListView mLeftLv;
    @BindView(R.id.activity_search_by_disease_activity_new_right_lv)
    KJListView mRightLv;
    @BindView(R.id.activity_search_by_disease_activity_new_watermark)
    TextView mWatermark;

    /**
     * Formats the last-refresh label that the right list shows after each successful load.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private SearchByDiseaseMainLeftAdapter leftAdapter;
    private MyQuickAdapter<SearchDiseaseBean.PageEntity.ResultEntity> rightAdapter;

    private int refreshState = 1; // 传给 stopRefreshData 的状态：1 还有下一页，-1 已是最后一页
    /**
     * The 1-based page sent with each request. Every new query resets it to 1, and onLoadMore
     * raises it before loading.
     */
    private int currentPage = 1;
    /**
     * Null sends no keyword. It is set only by a non-empty search and is cleared by letter taps
     * and by cancel.
     */
    private String searchKeyword;
    /**
     * Null means no letter filter, which the first left row selects.
     */
    private String selectedLetter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_by_disease_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order of the letter list matters: row 0 must be the all entry, since the click
        // handler treats position 0 as clearing the filter.
        leftAdapter = new SearchByDiseaseMainLeftAdapter(appContext, buildLetterList());
        mLeftLv.setAdapter(leftAdapter);

        rightAdapter = createDiseaseAdapter(appContext, R.layout.adapter_search_by_disease_right);
        mRightLv.setAdapter(rightAdapter);
        // Registering this activity makes onRefresh and onLoadMore the entry points for loads
        // started by the list's gestures.
        mRightLv.setKJListViewListener(this);
        mRightLv.setPullLoadEnable(true);
        mRightLv.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // init calls no load method directly; loading goes through the list's refresh and
        // load-more callbacks.
        mRightLv.startRefresh();
    }

    @Override
    public void setListener() {
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The page and keyword are reset only when a search with a non-empty keyword
                // starts a load.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    SoftInputMethodUtil.hideSoftInputMethod(appContext, mSearchEt);
                    String keyword = mSearchEt.getText().toString();

                    // An empty keyword only shows a toast. The page, filters and layouts stay
                    // unchanged, yet the action is still consumed.
                    if (keyword.length() == 0) {
                        UIUtil.showToast(activity, getString(R.string.booking_select_disease_search));
                    } else {
                        currentPage = 1;
                        searchKeyword = keyword;
                        // The keyword has already been copied into searchKeyword, so the box can
                        // be cleared and the title bar restored before the request.
                        ViewUtil.showView(mTilteLayout);
                        ViewUtil.hideView(mSearchLayout, true);
                        mSearchEt.setText(null);

                        loadDiseases();
                    }
                    // Returning true consumes the search key; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });

        mLeftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any letter tap starts a fresh query from page 1, so the response replaces the
                // list.
                currentPage = 1;
                leftAdapter.setPosition(position);
                SearchByDiseaseMainLeftLetterBean letterBean = (SearchByDiseaseMainLeftLetterBean) parent.getAdapter().getItem(position);

                if (position == 0) { // 点击全部
                    // Both filters are cleared, so the request asks for all diseases.
                    searchKeyword = null;
                    selectedLetter = null;
                    loadDiseases();
                } else {
                    searchKeyword = null;
                    // The row's name, for example "B", becomes the letter filter, and any earlier
                    // keyword is dropped.
                    selectedLetter = letterBean.getName();
                    loadDiseases();
                }
            }
        });

        mRightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchDiseaseBean.PageEntity.ResultEntity diseaseEntity = (SearchDiseaseBean.PageEntity.ResultEntity) parent.getAdapter().getItem(position);
                // The null check skips positions that yield no disease item.
                if (diseaseEntity != null) {
                    int disid = diseaseEntity.getDisid();
                    String disname = diseaseEntity.getDisname();
                    // The disease id is sent as a string. This activity's "from" extra is
                    // forwarded unchanged, and it is null if it was never set.
                    startActivity(DoctorListByDiseaseActivity.getIntent(activity, String.valueOf(disid), disname, getIntent().getStringExtra("from")));
                }
            }
        });
    }

    @OnClick({R.id.activity_search_by_disease_activity_new_search_btn})
    public void searchBtnClick(View view) {
        // Only swaps the title bar for the search bar; no request is made until a search is
        // submitted.
        ViewUtil.showView(mSearchLayout);
        ViewUtil.hideView(mTilteLayout, true);
    }

    @OnClick({R.id.activity_search_by_disease_activity_new_cancel_search})
    public void cancleClick(View view) {
        mTilteLayout.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        mSearchEt.setText(null);

        // Cancel drops the keyword but keeps selectedLetter, then reloads page 1 with the letter
        // filter alone.
        searchKeyword = null;
        currentPage = 1;
        loadDiseases();
    }

    /**
     * 从服务器获取disease数据
     */
    private void loadDiseases() {
        // The body carries the current page plus the keyword and the letter; null means that
        // filter is absent.
        String jsonParam = JSONObjectUtil.SearchDiseaseNewFormBodyJson(currentPage, searchKeyword, selectedLetter);
        HealthClient.createService(InterfaceService.class).getDisease(jsonParam)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                })
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // The list is refilled first, because the handler updates refreshState,
                        // which stopRefreshData reads on the next line.
                        handleDiseaseResponse(response);
                        mRightLv.setRefreshTime(formatter.format(new Date()));
                        // refreshState tells the list whether more pages can be pulled.
                        mRightLv.stopRefreshData(refreshState);

                        if (rightAdapter.getCount() == 0) { // 如果数据为空则显示自定义的空页面
                            ViewUtil.showView(mWatermark);
                            ViewUtil.hideView(mRightLv, true);
                        } else {
                            ViewUtil.hideView(mWatermark, true);
                            ViewUtil.showView(mRightLv);
                        }
                    }

                    @Override
                    public void onError(int code, String message, JsonObject response) {
                        // Error results go through the same handler, which shows the server's msg
                        // as a toast and steps the page back.
                        handleDiseaseResponse(response);
                    }
                });
    }

    /**
     * 处理疾病列表网络结果
     */
    private void handleDiseaseResponse(JsonObject response) {
        // A result counts as usable only when code is "1" and both page and its result list are
        // present.
        SearchDiseaseBean searchDiseaseBean = new Gson().fromJson(response, SearchDiseaseBean.class);
        if ("1".equals(searchDiseaseBean.getCode()) && null != searchDiseaseBean.getPage() && null != searchDiseaseBean.getPage().getResult()) {
            if (currentPage == 1) { // 清空
                rightAdapter.clear();
            }
            rightAdapter.addAll(searchDiseaseBean.getPage().getResult()); // 数据
            // For example, with totalPageCount 3, pages 1 and 2 set refreshState to 1, and page 3
            // sets it to -1.
            if (currentPage < searchDiseaseBean.getPage().getTotalPageCount()) { // 页码小于最大页数
                refreshState = 1;
            } else {
                refreshState = -1;
            }
        } else {
            UIUtil.showToast(appContext, searchDiseaseBean.getMsg());
            // Stepping back undoes the increment made by onLoadMore, so a later load-more retries
            // the failed page.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * 数据源
     */
    private List<SearchByDiseaseMainLeftLetterBean> buildLetterList() {
        // Builds 23 entries: the all entry first, then 22 letters, with I, O, U and V absent.
        List<SearchByDiseaseMainLeftLetterBean> letterBeanList = new ArrayList<>();
        String[] letters = new String[]{"全部", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
        for (String letter : letters) {
            SearchByDiseaseMainLeftLetterBean letterBean = new SearchByDiseaseMainLeftLetterBean();
            letterBean.setName(letter);
            letterBeanList.add(letterBean);
        }

        return letterBeanList;
    }

    /**
     * 创建疾病的adapter
     */
    private MyQuickAdapter<SearchDiseaseBean.PageEntity.ResultEntity> createDiseaseAdapter(Context context, int resourceId) {
        // Each disease row shows only its name; the item is cast from Object because the adapter
        // is created raw.
        return new MyQuickAdapter(context, resourceId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object item, int position) {
                bindItem((MyBaseAdapterHelper) helper, (SearchDiseaseBean.PageEntity.ResultEntity) item, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, SearchDiseaseBean.PageEntity.ResultEntity item, int position) {
                helper.setText(R.id.adapter_search_by_disease_right_tv_name, item.getDisname());
            }
        };
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the handler clear the list before it adds the fresh results.
        currentPage = 1;
        loadDiseases();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is incremented before the request. A failed load steps it back.
        currentPage++;
        loadDiseases();
    }
}
