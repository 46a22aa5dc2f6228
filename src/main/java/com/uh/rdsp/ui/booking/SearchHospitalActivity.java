/*
 * Searches hospitals by name and shows the results a page at a time in a list that asks for more
 * as the user scrolls. The keyboard search action and the search button both reset currentPage to
 * 1 and call searchHospitals. searchHospitals checks the keyword and network, then sends the page
 * number, the keyword and any stored non-zero coordinates. On success it clears the list for page
 * 1, appends the rows, stores the total page count and advances currentPage. onLoadMoreRequested
 * uses the same two counters to fetch the next page or end loading, and tapping a row opens either
 * a branch list or a department screen.
 */
package com.uh.rdsp.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.jakewharton.rxbinding.view.RxView;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.ui.booking.hospital.BranchHosListActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.EventSubscriber;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SearchHospitalActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private TextView searchButton;
    private ClearEditText searchEditText;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * Re-read from the edit text on every request, including load-more, so the next page is
     * requested with whatever text is in the box at that moment.
     */
    private String keyword;
    /**
     * Number of the next page to request; it starts at 1 and the success handler adds one after
     * each page, so after page 1 arrives it holds 2.
     */
    private int currentPage = 1;
    /**
     * Copied from each response; it stays 0 until the first success, so a load-more before any
     * search ends loading at once because 1 <= 0 is false.
     */
    private int totalPages;
    /**
     * Shown only when a response leaves the list with no rows; it replaces the loading view set at
     * the start of each request.
     */
    private View emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context,SearchHospitalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_hospital);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        searchButton = (TextView)findViewById(R.id.tv_searc);
        searchEditText = (ClearEditText)findViewById(R.id.search_et);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        // Inflated against the RecyclerView's parent but not attached (attachToRoot false), so the
        // adapter can place it later.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_layout,
                (ViewGroup) recyclerView.getParent(),false);
        SoftInputMethodUtil.showSoftInputMethod(this,searchEditText);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getItemDecoration());
        adapter = new DataBindingAdapter<>(R.layout.data_bind_item_hospital, BR.item);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                    // Resetting to 1 makes the success handler clear the old results before adding
                    // the new ones.
                    currentPage = 1;
                    searchHospitals();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setListener() {

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Hospital hospital = (Hospital) adapter.getItem(position);
                // A hospital with children opens its branch list whatever its access flag is. With
                // no children, access flag 0 or 2 shows a hint, and any other value opens the
                // department screen.
                if (hospital.getChildCount() == 0) {
                    if (hospital.getAccessflag() == 0) {
                        UIUtil.showToast(activity, getString(R.string.hospital_state_hint_access));
                    } else if (2 == hospital.getAccessflag()) {
                        UIUtil.showToast(activity, getString(R.string.hospital_state_hint_maintain));
                    } else {
                        HospitalDepartMentActivity1_5.startAty(activity,hospital.getId(),hospital.getHospitalname(),hospital.getHosptype());
                    }
                } else {
                    BranchHosListActivity.startAty(activity,hospital.getId(), hospital.getHospitalname());
                }
            }
        });

        // throttleFirst lets through only the first tap in each 5-second window, so repeated taps
        // do not start overlapping searches.
        RxView.clicks(searchButton).throttleFirst(5,TimeUnit.SECONDS).subscribe(new EventSubscriber(){
            @Override
            public void onClick() {
                currentPage = 1;
                searchHospitals();
            }
        });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this,R.color.main_bg))
                .setSize(1)
                .build();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check runs in a Runnable posted to the RecyclerView, not directly inside the
        // adapter's callback.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPages 3, after pages 1 to 3 have loaded currentPage is 4, so
                // loadMoreEnd is called instead of another request.
                if (currentPage <= totalPages) {
                    searchHospitals();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    private void searchHospitals() {
        SoftInputMethodUtil.hideSoftInputMethod(this,searchEditText);
        keyword = searchEditText.getText().toString();
        // An empty box shows a toast and returns before any request, leaving currentPage and the
        // list unchanged.
        if (TextUtils.isEmpty(keyword)) {
            UIUtil.showToast(this,"请输入医院名称");
            return;
        }

        if (!isNetConnectedWithHint()) {
            return;
        }
        // A loading layout is shown as the empty view while the request is in flight.
        adapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) recyclerView.getParent());
        JsonObject requestParameter = new JsonObject();
        requestParameter.addProperty("pageSize", MyConst.PAGESIZE);
        requestParameter.addProperty("currentPageNo", currentPage);
        requestParameter.addProperty("hospitalname", keyword);
        // Coordinates are stored as strings; each is sent only when it is non-empty and not "0",
        // otherwise its key is left out of the request.
        String userLatitude=mSharedPrefUtil.getString("LOCATION_LATITUDE",null);
        String userLongitude=mSharedPrefUtil.getString("LOCATION_LONGITUDE",null);
        if(!TextUtils.isEmpty(userLongitude)&&!"0".equals(userLongitude)){
            requestParameter.addProperty("longitude",userLongitude);
        }
        if(!TextUtils.isEmpty(userLatitude)&&!"0".equals(userLatitude)) {
            requestParameter.addProperty("latitude", userLatitude);
        }
        AgentClient.createService(InterfaceService.class)
                .queryHospitalList(requestParameter.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<Hospital>>(this){

                    @Override
                    public void onSuccess(PageResult<Hospital> hospitalPageResult) {
                        handleHospitalPage(hospitalPageResult);
                    }

                    public void handleHospitalPage(PageResult<Hospital> hospitalPageResult) {
                        // Only the first page clears the old rows, so a new search replaces the
                        // list while later pages are appended.
                        if (currentPage == 1) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        totalPages = hospitalPageResult.getTotalPageCount();
                        adapter.addData(hospitalPageResult.getResult());
                        // Advanced only after a successful page, so a failed request leaves the
                        // next load-more asking for the same page again.
                        currentPage ++;
                        adapter.loadMoreComplete();

                        // Checks the whole list, not just this page, so the empty view appears
                        // only when the search found nothing at all.
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(emptyView);
                        }
                    }
                });

    }
}
