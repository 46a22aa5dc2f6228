/*
 * Shows community hospitals as an expandable tree grouped by area, loading each level from the
 * server only when needed. init reads the arguments, builds an AndroidTreeView on an empty root,
 * and uses level and cityId to decide whether the first level holds area nodes or hospitals.
 * Clicking an area node (a JsonObject value) loads either sub-area nodes or hospitals beneath it,
 * depending on its "leaf" flag. Clicking a hospital opens its department screen or its branch
 * list. The loaders do not fetch again for a node that already has children, and emptyOnNoResult
 * decides whether an empty hospital result replaces the whole tree with the empty view.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.viewholder.TreeViewCityGrouptHolder;
import com.uh.rdsp.viewholder.TreeViewCountryGrouptHolder;
import com.uh.rdsp.viewholder.TreeViewHospitalHolder;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentCommunityList extends BaseFragment implements HospitalTypeActivity.SortInter, TreeNode.TreeNodeClickListener {

    /**
     * The arguments are read back in init, where level picks the first load: 1 loads area nodes, 3
     * loads the hospitals of cityId, and any other level loads hospitals only when cityId is six
     * characters long.
     */
    public static FragmentCommunityList newInstance(String cityId, String areaType, int level) {
        FragmentCommunityList fragment = new FragmentCommunityList();
        Bundle bundle = new Bundle();
        bundle.putString("areaType", areaType);
        bundle.putString("cityId", cityId);
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    private String areaType;
    private String cityId;

    private int level;

    /**
     * Invisible root of the tree; init's first load attaches the top level of nodes to it.
     */
    private TreeNode rootNode;

    @BindView(R.id.fl_container)
    FrameLayout mTreeContainer;

    /**
     * Owns the rendered tree; the loaders add children to a node and then call expandNode so the
     * new level appears.
     */
    private AndroidTreeView treeView;

    /**
     * Built once in init with a null parent, so it can later take the tree view's place in
     * mTreeContainer.
     */
    private View emptyView;

    @Override
    public void init(View root, Bundle savedInstanceState) {
        areaType = getArguments().getString("areaType");
        cityId = getArguments().getString("cityId");
        level = getArguments().getInt("level");
        rootNode = TreeNode.root();
        treeView = new AndroidTreeView(getActivity(), rootNode);
        treeView.setDefaultAnimation(false);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        // A saved tree state is applied only when a non-empty string is stored under
        // "treeViewState".
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("treeViewState");
            if (!TextUtils.isEmpty(state)) {
                treeView.restoreState(state);
            }
        }

        emptyView = getActivity().getLayoutInflater().inflate(R.layout.common_empty_view_layout, null, false);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.base_empty_view_id);
        emptyText.setText(R.string.hospital_no);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_hospital, 0, 0);
        // The tree view goes into the container first; an empty first result later removes it and
        // adds emptyView instead.
        mTreeContainer.addView(treeView.getView());
        // Example: level 2 with cityId "123456" loads hospitals straight into the root with the
        // empty view enabled, while level 2 with "12" or a null cityId loads area nodes.
        if (level == 1) {
            loadAreaNodes(rootNode, level, cityId);
        } else {
            if (level == 3) {
                emptyOnNoResult = true;
                loadHospital(rootNode, cityId, false);
            } else {
                if (!TextUtils.isEmpty(cityId) && cityId.length() == 6) {
                    emptyOnNoResult = true;
                    loadHospital(rootNode, cityId, false);
                } else {
                    loadAreaNodes(rootNode, level, cityId);
                }
            }
        }
    }

    /**
     * False unless init loads hospitals directly into the root; under a clicked area node, a
     * hospital query with no results just adds no children.
     */
    private boolean emptyOnNoResult;

    private void loadAreaNodes(TreeNode parent, int level, String cityId) {
        // Returning when the parent already has children stops a repeated call from adding
        // duplicate nodes.
        if (parent.getChildren().size() > 0) return;
        JsonObject params = new JsonObject();
        if (!TextUtils.isEmpty(cityId)) {
            // A two-character cityId such as "12" sends a fixed provinceid instead, "1234" is sent
            // as cityid, and an empty cityId sends no filter at all.
            if (cityId.length() != 2)
                params.addProperty("cityid", cityId);
            else
                params.addProperty("provinceid", 14);
        }
        // The subscription ends with the fragment's lifecycle; the request runs on the io
        // scheduler and the result is handled on the main thread, because it changes views.
        HealthClient.createService(InterfaceService.class).querySqCountry(params.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(Object bean) {
                        showAreas((List<JsonObject>) bean);
                    }

                    /**
                     * 展示区域
                     * @param result 区域列表
                     */
                    void showAreas(List<JsonObject> result) {
                        // With no areas at all, the tree is removed from the container and only
                        // the empty view is shown.
                        if (result == null || result.size() == 0) {
                            mTreeContainer.removeAllViews();
                            mTreeContainer.addView(emptyView);
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            TreeNode child = new TreeNode(result.get(i))
                                    .setViewHolder(new TreeViewCityGrouptHolder(getActivity()))
                                    .setClickListener(FragmentCommunityList.this);
                            parent.addChild(child);
                            // Each area gets a city-group holder and this fragment as its click
                            // listener, so tapping it comes back to onClick with the JsonObject.
                            treeView.expandNode(child);
                        }
                        treeView.expandNode(parent);
                    }
                });
    }

    /**
     * Fetches the sub-areas of cityId with the same querySqCountry request and hangs them under
     * the clicked node with a country-group holder; onClick calls it for area nodes whose leaf
     * flag is 0 and passes showProgress as true to RespSubscriber.
     */
    private void loadCountryNodes(TreeNode parent, String cityId, boolean showProgress) {
        if (parent.getChildren().size() > 0) return;
        JsonObject params = new JsonObject();
        params.addProperty("cityid", cityId);
        HealthClient.createService(InterfaceService.class).querySqCountry(params.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity(), showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        showCountries((List<JsonObject>) bean);
                    }

                    /**
                     * 展示区域
                     * @param result 区域列表
                     */
                    void showCountries(List<JsonObject> result) {
                        for (int i = 0; i < result.size(); i++) {
                            TreeNode child = new TreeNode(result.get(i))
                                    .setViewHolder(new TreeViewCountryGrouptHolder(getActivity()))
                                    .setClickListener(FragmentCommunityList.this);
                            parent.addChild(child);
                            treeView.expandNode(parent);
                        }
                    }
                });

    }

    /**
     * 请求社区医院
     */
    public void loadHospital(TreeNode parent, String countryId, boolean showProgress) {
        // Like the area loaders, it returns early when the parent is already filled, and it also
        // returns without sending a request when isNetConnectedWithHint reports false.
        if (parent.getChildren().size() > 0) return;
        if (!isNetConnectedWithHint()) {
            return;
        }
        JsonObject params = new JsonObject();
        // A page size of 1000 on page 1 means one request returns the whole list, up to 1000
        // hospitals, and no further pages are requested.
        params.addProperty("pageSize", 1000); //默认加载所有，不分页
        params.addProperty("currentPageNo", 1);// 页数加载数据 (PageNo)
        params.addProperty("hosptype", 4);//社区
        params.addProperty("addrcountryid", countryId);//区县
        // The last location is read from shared preferences as strings; each coordinate is sent
        // only when it is stored and not "0", so latitude "0" is left out while a stored longitude
        // such as "116.4" is still sent.
        String lat = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String lon = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);
        if (!TextUtils.isEmpty(lon) && !"0".equals(lon))
            params.addProperty("longitude", lon);
        // Once the body is built, the request goes to AgentClient when level is 1 and to
        // HealthClient otherwise; both call queryHospitalList with the same body.
        if (!TextUtils.isEmpty(lat) && !"0".equals(lat))
            params.addProperty("latitude", lat);
        (level == 1 ?
                AgentClient.createService(InterfaceService.class).queryHospitalList(params.toString()) :
                HealthClient.createService(InterfaceService.class).queryHospitalList(params.toString()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity(), showProgress) {
                    @Override
                    public void onSuccess(Object bean) {
                        showHospitals((PageResult<Hospital>) bean);
                    }

                    /**
                     * 展示医院
                     * @param result 医院列表
                     */
                    void showHospitals(PageResult<Hospital> result) {
                        // Only the first root-level load switches to the empty view; hospitals
                        // requested under a clicked area node skip this check.
                        if (emptyOnNoResult && (result == null || result.getResult() == null || result.getResult().size() == 0)) {
                            mTreeContainer.removeAllViews();
                            mTreeContainer.addView(emptyView);
                            return;
                        }
                        // Each hospital gets a TreeViewHospitalHolder and this fragment as its
                        // listener, so a tap reaches onClick with a Hospital value.
                        for (Hospital hospital : result.getResult()) {
                            TreeNode child = new TreeNode(hospital)
                                    .setViewHolder(new TreeViewHospitalHolder(getActivity()))
                                    .setClickListener(FragmentCommunityList.this);
                            parent.addChild(child);
                            treeView.expandNode(parent);
                        }
                    }
                });
    }

    /**
     * Dispatches on the node value's type: area JsonObjects load their children by addrcountryid
     * with a progress indicator, and Hospital values navigate. For example, a hospital with
     * childCount 3 opens the branch list whatever its accessflag is, while one with childCount 0
     * and accessflag 2 only shows the maintenance toast.
     */
    @Override
    public void onClick(TreeNode node, Object value) {
        if (value instanceof JsonObject) {
            JsonObject json = (JsonObject) value;
            int leaf = JsonUtils.getInt(json, "leaf");
            if (leaf == 0)
                loadCountryNodes(node, JsonUtils.getString(json, "addrcountryid"), true);
            else
                loadHospital(node, JsonUtils.getString(json, "addrcountryid"), true);
        } else if (value instanceof Hospital) {
            Hospital hospital = (Hospital) value;
            if (hospital.getChildCount() == 0) {
                // With no branches, accessflag 0 and 2 each show their own toast, and any other
                // value opens the department screen with the hospital's id, name and type.
                if (hospital.getAccessflag() == 0) {
                    UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_access));
                } else if (2 == hospital.getAccessflag()) {
                    UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_maintain));
                } else {
                    HospitalDepartMentActivity1_5.startAty(mActivity, hospital.getId(), hospital.getHospitalname(), hospital.getHosptype());
                }
            } else {
                BranchHosListActivity.startAty(getActivity(), hospital.getId(), hospital.getHospitalname());
            }
        }
    }

    @Override
    public void sort(int sort) {

    }
}
