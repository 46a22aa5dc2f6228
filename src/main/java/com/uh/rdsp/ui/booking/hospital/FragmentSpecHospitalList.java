/*
 * Shows hospitals of a special category grouped into expandable sections, in default order or by
 * distance. init reads the type, city and area type from the arguments, attaches
 * SpecHosGroupAdapter to the list, sets up the empty view and loads data through getHosData. sort,
 * called through HospitalTypeActivity.SortInter, stores the new order and loads again. Each load
 * asks for the whole list in one page; on success it replaces the adapter's groups and expands
 * each one, and a null or empty reply hides the list and shows the empty layout.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SpecHosGroupAdapter;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.SpecHospitalType;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线挂号 选择医院界面
 */
public class FragmentSpecHospitalList extends BaseFragment implements HospitalTypeActivity.SortInter {
    @BindView(R.id.elistview_hos)
    ExpandableListView mListView;
    private SpecHosGroupAdapter adapter;
    private int hosType;
    private View emptyLayout;
    private String cityId;
    private String areaType;
    //0:默认排序，1：按距离排序
    private int sortType = 0;
    /**
     * This starts as an empty list handed to the adapter; later results go in through
     * adapter.setList rather than through this field.
     */
    private List<SpecHospitalType> hospitalTypes = new ArrayList<>();

    public static FragmentSpecHospitalList newInstance(int hosType, String areaType, String cityId) {
        FragmentSpecHospitalList tabFragment = new FragmentSpecHospitalList();
        Bundle bundle = new Bundle();
        bundle.putInt("hostype", hosType);
        bundle.putString("cityId", cityId);
        bundle.putString("areaType", areaType);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spec_hos, container, false);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        hosType = getArguments().getInt("hostype");
        cityId = getArguments().getString("cityId");
        areaType = getArguments().getString("areaType");
        adapter = new SpecHosGroupAdapter(getActivity(), hospitalTypes, hosType);
        mListView.setAdapter(adapter);
        // Passing null removes the default expand and collapse arrow from the group headers.
        mListView.setGroupIndicator(null);

        emptyLayout = view.findViewById(R.id.base_empty_layout_id);
        TextView emptyView = (TextView) view.findViewById(R.id.base_empty_view_id);
        emptyView.setText(R.string.hospital_no);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_hospital, 0, 0);

        // The first load starts as soon as the views are ready; later loads come only from sort.
        getHosData();
    }

    @Override
    public void setListener() {

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Hospital hospital = (Hospital) adapter.getChild(groupPosition, childPosition);
                // Uses the same routing as the plain hospital list: branches open the branch list,
                // accessflag 0 or 2 only shows a hint, and any other flag opens departments.
                if (hospital.getChildCount() == 0) {
                    if (hospital.getAccessflag() == 0) {
                        UIUtil.showToast(mActivity, getString(R.string.hospital_state_hint_access));
                    } else if (2 == hospital.getAccessflag()) {
                        UIUtil.showToast(mActivity, getString(R.string.hospital_state_hint_maintain));
                    } else {
                        HospitalDepartMentActivity1_5.startAty(mActivity, hospital.getId(), hospital.getHospitalname(), hospital.getHosptype());
                    }
                } else {
                    BranchHosListActivity.startAty(mActivity, hospital.getId(),hospital.getHospitalname());
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    public void getHosData() {
        if(!isNetConnectedWithHint()){return;}

        JsonObject jsonObject = new JsonObject();
        // Asking for page 1 with a page size of 99999 fetches the whole list in one request, since
        // this grouped view has no paging.
        jsonObject.addProperty(new String("pageSize"), 99999);
        jsonObject.addProperty("currentPageNo", 1);
        jsonObject.addProperty(new String("hosptype"), hosType);

        // areaType is not checked here; any non-empty cityId is sent as cityid.
        if (!TextUtils.isEmpty(cityId)) {
            jsonObject.addProperty(new String("cityid"), cityId);
        }

        String lat = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String lng = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);

        // Each coordinate is left out when it is empty or exactly "0".
        if (!TextUtils.isEmpty(lng) && !"0".equals(lng)) {
            jsonObject.addProperty(new String("longitude"), lng);
        }
        if (!TextUtils.isEmpty(lat) && !"0".equals(lat)) {
            jsonObject.addProperty(new String("latitude"), lat);
        }

        // Distance order is requested by sending sortdistance as the string "1"; the default order
        // sends no sort field.
        if (sortType == 1) {
            jsonObject.addProperty(new String("sortdistance"), sortType + "");
        }
        HealthClient.createService(InterfaceService.class)
                .queryForSpecList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<SpecHospitalType>>(getActivity(), sortType == 1 ? true : false) {
                    @Override
                    public void onSuccess(List<SpecHospitalType> list) {
                        handleList(list);
                    }

                    // The parameter shadows the field of the same name, so this works on the
                    // server's list.
                    public void handleList(List<SpecHospitalType> hospitalTypes) {
                        if (hospitalTypes == null || hospitalTypes.isEmpty()) {
                            mListView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setList(hospitalTypes);
                            adapter.notifyDataSetChanged();
                            // Every group is expanded so all hospitals are visible at once; three
                            // groups give expandGroup(0), (1) and (2).
                            for (int i = 0; i < hospitalTypes.size(); i++) {
                                mListView.expandGroup(i);
                            }

                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);

                    }
                });
    }

    /**
     * Stores the order picked in the host activity (0 default, 1 by distance) before reloading, so
     * the request sees the new value.
     */
    @Override
    public void sort(int type) {
        sortType = type;
        getHosData();
    }
}
