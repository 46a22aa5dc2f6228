/*
 * Shows a paged list of hospitals for online booking and opens either the department screen or a
 * branch list when one is tapped. newInstance packs hospital type, area type, city id and level
 * into the arguments, and initView reads them back. onRefreshData builds a JSON query from those
 * values, the stored location and any filters set through setFilterRefresh, then sends it to one
 * of two clients chosen by level. Replies arrive on the main thread and go to the base class's
 * setData with the total page count, and page 1 first clears the rows already shown.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线挂号 选择医院界面
 */
public class FragmentHospitalList extends BaseRecyViewFragment {
    private int hosType;
    private String cityId;
    private String areaType;
    private int level;//为1时使用助手端接口
    private boolean filterRefresh;//筛选字段是否需要刷新数据
    public String gradeid;
    public String filterhostype;
    /**
     * Only stores the grade and type filters for the next onRefreshData to read; it does not start
     * a reload itself.
     */
    public void setFilterRefresh(boolean needRefresh,String gradeid,String hostype){
        this.filterRefresh = needRefresh;
        this.gradeid = gradeid;
        this.filterhostype = hostype;

    }
    /**
     * The bundle keys here must match the ones initView reads, so change them in both places
     * together.
     */
    public static FragmentHospitalList newInstance(int hosType, String areaType, String cityId, int level) {
        FragmentHospitalList tabFragment = new FragmentHospitalList();
        Bundle bundle = new Bundle();
        bundle.putInt("hostype", hosType);
        bundle.putString("cityId", cityId);
        bundle.putString("areaType", areaType);
        bundle.putInt("level",level);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void initView() {
        // getArguments is only non-null when the fragment was built through newInstance.
        hosType = getArguments().getInt("hostype");
        cityId = getArguments().getString("cityId");
        areaType = getArguments().getString("areaType");
        level = getArguments().getInt("level");

        setEmptyView(getString(R.string.hospital_no), R.drawable.watermark_hospital);

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // 2: 布局中绑定变量的 id
        return new DataBindingAdapter(R.layout.data_bind_item_hospital, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Hospital hospital = (Hospital) adapter.getItem(position);
        // A hospital with child branches always opens the branch list, whatever its access flag.
        // Without children, accessflag 0 and 2 only show a hint, and any other value opens the
        // department screen.
        if (hospital.getChildCount() == 0) {
            if (hospital.getAccessflag() == 0) {
                UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_access));
            } else if (2 == hospital.getAccessflag()) {
                UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_maintain));
            } else {
                HospitalDepartMentActivity1_5.startAty(mActivity, hospital.getId(), hospital.getHospitalname(), hospital.getHosptype());
            }
        } else {
            BranchHosListActivity.startAty(getActivity(), hospital.getId(),hospital.getHospitalname());
        }
    }

    @Override
    public void onRefreshData() {
        // When offline the method returns without a request, so the list keeps whatever it showed
        // before.
        if(!isNetConnectedWithHint()){return;}

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(new String("pageSize"), MyConst.PAGESIZE);
        // mCurrentPageNo is kept by the base class and decides below whether old rows are cleared.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty(new String("hosptype"), hosType);

        // With areaType "0", cityId is sent as cityid only when its length is not 2, so "61" is
        // left out while "6101" is sent. Any other areaType sends the id as addrcountryid.
        if (!TextUtils.isEmpty(cityId)) {
            if ("0".equals(areaType)) {
                if (cityId.length() != 2) {
                    jsonObject.addProperty(new String("cityid"), cityId);
                }
            } else {
                jsonObject.addProperty("addrcountryid", cityId);
            }
        }

        // Both coordinates are read as strings and are null when nothing was ever stored.
        String lat = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String lng = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);

        if (!TextUtils.isEmpty(lat)) {
            jsonObject.addProperty(new String("longitude"), lng);
        }
        if (!TextUtils.isEmpty(lng)) {
            jsonObject.addProperty(new String("latitude"), lat);
        }

        // The grade filter is applied only for hosType 1 or 3 and is ignored for other types.
        if (!TextUtils.isEmpty(gradeid) && (1 == hosType || 3 == hosType)) {
            jsonObject.addProperty(new String("gradeid"), gradeid);
        }

        // For hosType 2 a non-empty filter type replaces the hosptype added earlier, because
        // JsonObject.addProperty overwrites an existing member with the same name.
        if (!TextUtils.isEmpty(filterhostype) && 2 == hosType) {
            jsonObject.addProperty(new String("hosptype"), filterhostype);
        }
        //判断是助手端还是医通端
        (level == 1 ? AgentClient.createService(InterfaceService.class).queryHospitalList(jsonObject.toString())
                : HealthClient.createService(InterfaceService.class).queryHospitalList(jsonObject.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<Hospital>>(getActivity(), this) {
                    @Override
                    public void onSuccess(PageResult<Hospital> pageResult) {
                        handleResult(pageResult);
                    }

                    public void handleResult(PageResult<Hospital> result) {
                        // Page 1 means a first load or pull-to-refresh, so the adapter data is
                        // emptied before setData. Later pages keep the old rows and add to them.
                        if (mCurrentPageNo == 1) {//下拉刷新
                            mAdapter.getData().clear();
                        }
                        setData(result.getResult(), result.getTotalPageCount());
                    }
                });
    }

}
