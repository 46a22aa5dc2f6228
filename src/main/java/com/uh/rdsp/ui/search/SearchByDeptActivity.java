/*
 * Shows a two-pane department picker: the left list holds top-level departments and the right list
 * holds the children of the highlighted left entry. loadDepts(0) fills the left pane and, on
 * success, calls loadDepts with the first left entry's id to fill the right pane. Tapping a left
 * row moves the highlight, sets the stored "hosId" value to null and loads that entry's children.
 * Tapping a right row opens HospitalTypeByDeptSearchActivity with the child's id and name. The
 * click handlers index into leftDepts and rightDepts, so those lists must hold the same items, in
 * the same order, as the adapters.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchPublicDept;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索--按科室搜索
 */
public class SearchByDeptActivity extends BaseActivity {
    /**
     * The layout must contain both list view ids, because the generated binding looks them up as
     * required views.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_by_dept);
    }

    @BindView(R.id.activity_search_by_dept__left_listview)
    ListView mDeptLeftListView;
    @BindView(R.id.activity_search_by_dept__right_listview)
    ListView mDeptRightListView;

    private MyQuickAdapter<SearchPublicDept> leftAdapter;
    private MyQuickAdapter<SearchPublicDept> rightAdapter;

    /**
     * Each successful load replaces these lists and refills the matching adapter from them. Click
     * positions are resolved against these lists, not against the adapters.
     */
    private List<SearchPublicDept> leftDepts = new ArrayList<>();
    private List<SearchPublicDept> rightDepts = new ArrayList<>();

    /**
     * Index of the left row drawn with a white background; every other left row gets main_bg. It
     * starts at 0 because the first load shows the first entry's children.
     */
    private int selectedLeftPosition = 0;

    /**
     * Icon for each left row, picked by position. The array has 34 entries, so rows 0 to 33 take
     * their icon from here and row 34 onward falls back to R.drawable.dept_logo.
     */
    private int[] deptLogos = {
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000,
            R.drawable.common_dept_first_80000, R.drawable.common_dept_first_80000
    };

    /**
     * Written just before starting the next activity and not read anywhere else in this class.
     */
    private int selectedDeptId;
    private String selectedDeptName;

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_search_by_dept_title));

        // Both adapters are attached before the first request, since the success callback fills
        // them in place.
        leftAdapter = createLeftAdapter(activity, R.layout.adapter_common_dept_first);
        mDeptLeftListView.setAdapter(leftAdapter);
        rightAdapter = createRightAdapter(activity, R.layout.adapter_common_dept_second);
        mDeptRightListView.setAdapter(rightAdapter);

        // Type 0 asks for the top-level list; its success handler then chains the request for the
        // right pane.
        loadDepts(0);
    }

    @Override
    public void setListener() {
        mDeptLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                mSharedPrefUtil.putString("hosId", null);
                mSharedPrefUtil.commit();

                selectedLeftPosition = position;
                // Redrawing the rows lets bindItem repaint both the old and the new highlighted
                // row.
                leftAdapter.notifyDataSetChanged();

                // The entry's id becomes the type argument, so the response lands in the right
                // pane. An entry whose id is 0 would reload the left pane instead, because the
                // branch is chosen by type == 0.
                loadDepts(leftDepts.get(position).getId());
            }
        });

        mDeptRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks up the tapped child in rightDepts, which the last right-pane load filled.
                selectedDeptId = rightDepts.get(position).getId();
                selectedDeptName = rightDepts.get(position).getDeptname();
                startActivity(HospitalTypeByDeptSearchActivity.getIntent(activity, selectedDeptId, selectedDeptName));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取科室
     */
    private void loadDepts(final int type) {
        // Builds the request body from type and calls querydept on a worker thread, with the
        // result delivered on the main thread; bindToLifecycle ties the request to this activity's
        // lifecycle. Type 0 selects the left pane; any other value is a parent department's id,
        // and its children go to the right pane.
        String jsonParam = JSONObjectUtil.SearchCommonDeptFormBodyJson(type);
        AgentClient.createService(InterfaceService.class).querydept(jsonParam)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // The "page" member holds the department array that Gson turns into
                        // SearchPublicDept objects.
                        JsonArray resultsJsonArray = response.getAsJsonArray("page");
                        if (type == 0) {
                            // Clearing first keeps a reload from appending to the old rows.
                            leftAdapter.clear();
                            leftDepts = new Gson().fromJson(resultsJsonArray, new TypeToken<ArrayList<SearchPublicDept>>() {
                            }.getType());
                            leftAdapter.addAll(leftDepts);
                            leftAdapter.notifyDataSetChanged();
                            // For example, if the first left entry has id 12, this issues
                            // loadDepts(12), which then fills the right pane.
                            loadDepts(leftDepts.get(0).getId());
                        } else {
                            // Only the right pane is replaced; the left list and its highlight
                            // stay as they are.
                            rightAdapter.clear();
                            rightDepts = new Gson().fromJson(resultsJsonArray, new TypeToken<ArrayList<SearchPublicDept>>() {
                            }.getType());
                            rightAdapter.addAll(rightDepts);
                            rightAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Errors only show a toast; both lists keep their previous contents.
                        UIUtil.showToast(appContext, message);
                    }
                });
    }

    /**
     * 创建LeftAdapter
     */
    private MyQuickAdapter<SearchPublicDept> createLeftAdapter(Context context, int resourceId) {
        // The adapter is created raw, so convert receives Object and casts the helper and the item
        // before binding.
        return new MyQuickAdapter(context, resourceId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object item, int position) {
                bindItem((MyBaseAdapterHelper) helper, (SearchPublicDept) item, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, SearchPublicDept item, int position) {
                // Rows beyond the icon array use the generic logo instead of indexing past its
                // end.
                if (position < deptLogos.length) {
                    helper.setImageResource(R.id.first_dept_logo, deptLogos[position]);
                } else {
                    helper.setImageResource(R.id.first_dept_logo, R.drawable.dept_logo);
                }
                helper.setText(R.id.first_dept_name, item.getDeptname());
                // Comparing against selectedLeftPosition on every bind keeps the tapped row
                // highlighted after notifyDataSetChanged.
                if (selectedLeftPosition == position) {
                    helper.setBackgroundRes(R.id.first_dept_layout, R.color.white);
                } else {
                    helper.setBackgroundRes(R.id.first_dept_layout, R.color.main_bg);
                }
            }
        };
    }

    /**
     * 创建RightAdapter
     */
    private MyQuickAdapter<SearchPublicDept> createRightAdapter(Context context, int resourceId) {
        // Right rows show only the department name; no highlight is tracked for this pane.
        return new MyQuickAdapter(context, resourceId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object item, int position) {
                bindItem((MyBaseAdapterHelper) helper, (SearchPublicDept) item, position);
            }

            protected void bindItem(MyBaseAdapterHelper helper, SearchPublicDept item, int position) {
                helper.setText(R.id.second_dept_name, item.getDeptname());
            }
        };
    }
}
