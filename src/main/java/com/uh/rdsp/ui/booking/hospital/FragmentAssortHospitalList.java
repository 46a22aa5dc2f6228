/*
 * Paged, filterable list of hospitals. newInstance packs the hospital type, area type, city id and
 * level into arguments, and initView reads them back before loading the grade levels. Those levels
 * become a row of radio buttons. Checking a grade, or the host activity calling sort, resets
 * mCurrentPageNo to 1 and runs onRefreshData. onRefreshData builds a JSON query from the stored
 * filters, location and sort, and sends it to one of two clients depending on level. gradeid,
 * sortType and mCurrentPageNo are the state shared by these paths.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.HosLevelBean;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.cache.RxCacheProviders;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentAssortHospitalList extends BaseRecyViewFragment implements CompoundButton.OnCheckedChangeListener
, HospitalTypeActivity.SortInter {

    /**
     * These four values come only from the arguments that newInstance wrote, read once in
     * initView.
     */
    private int hospitalType;
    private String cityId;
    private String areaType;
    private int level;
    @BindView(R.id.rdg_btn)
    RadioGroup mRadioGroup;

    /**
     * 0 means no distance sort and 1 adds "sortdistance" to the query. Selecting a new grade puts
     * it back to 0.
     */
    private int sortType = 0;
    /**
     * An empty gradeid sends no grade filter. It matches the tag of the "全部" (all) button.
     */
    public String gradeid = "";

    public static FragmentAssortHospitalList newInstance(int hospitalType, String areaType, String cityId,int level) {

        FragmentAssortHospitalList fgt = new FragmentAssortHospitalList();
        Bundle bundle = new Bundle();
        bundle.putInt("hostype", hospitalType);
        bundle.putString("cityId", cityId);
        bundle.putString("areaType", areaType);
        bundle.putInt("level", level);
        fgt.setArguments(bundle);

        return fgt;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_assort_hospital_list;
    }

    @Override
    public void initView() {

        hospitalType = getArguments().getInt("hostype");
        cityId = getArguments().getString("cityId");
        areaType = getArguments().getString("areaType");
        level = getArguments().getInt("level");
        setEmptyView(getString(R.string.hospital_no), R.drawable.watermark_hospital);
        loadHosLevels();

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<Hospital>(R.layout.data_bind_item_hospital, BR.item);
    }


    @Override
    public void onListItemClick(BaseQuickAdapter
                                        adapter, View view, int
                                        position) {
        Hospital item = (Hospital) adapter.getItem(position);
        // A hospital without children opens directly, subject to its access flag. One with
        // children opens BranchHosListActivity instead.
        if (item.getChildCount() == 0) {
            if (item.getAccessflag() == 0) {
                UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_access));
            } else if (2 == item.getAccessflag()) {
                UIUtil.showToast(mContext, getString(R.string.hospital_state_hint_maintain));
            } else {
                HospitalDepartMentActivity1_5.startAty(mActivity, item.getId(), item.getHospitalname(), item.getHosptype());
            }
        } else {
            BranchHosListActivity.startAty(getActivity(), item.getId(), item.getHospitalname());
        }

    }


    /**
     * The level request is wrapped by the RxCache provider's getHosType. On error nothing is done,
     * so the radio group keeps its layout state with no buttons added.
     */
    private void loadHosLevels() {
        RxCacheProviders.getInterfaceCache().
                getHosType(HealthClient.createService(InterfaceService.class).getHosLevel(new JsonObject().toString()))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {

                    @Override
                    public void onError(String mMsg) {
                    }

                    @Override
                    public void onSuccess(JsonObject data) {
                        List<HosLevelBean> levelBeanList = null;
                        try {
                            // Parse failures are swallowed and leave the list null, which falls
                            // through to hiding the group below.
                            levelBeanList = new Gson().fromJson(data.get("result"), new TypeToken<List<HosLevelBean>>() {
                            }.getType());
                        } catch (Exception e) {
                        }
                        if (levelBeanList == null || levelBeanList.size() == 0) {
                            mRadioGroup.setVisibility(View.GONE);
                            return;
                        }

                        // One params object with weight 1 is shared by every button, so they split
                        // the row width equally.
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        params.weight = 1;

                        // The "all" button gets id 999999 and each level gets 1000000 plus its
                        // index, so the third level is 1000002. The distinct ids let the
                        // RadioGroup keep a single checked button.
                        mRadioGroup.addView(createLevelButton(params, 999999, "全部", "", true));
                        for (int i = 0; i < levelBeanList.size(); i++) {
                            mRadioGroup.addView(createLevelButton(params, i + 1000000, levelBeanList.get(i).getValue(),
                                    levelBeanList.get(i).getGradeid(), false));
                        }

                    }
                });

    }

    private RadioButton createLevelButton(RadioGroup.LayoutParams params, int id, String text, String tag, boolean isChecked) {
        RadioButton radioBtn = new RadioButton(getActivity());
        radioBtn.setId(id);
        radioBtn.setLayoutParams(params);
        radioBtn.setText(text);
        radioBtn.setTag(tag);
        // The listener is attached only after setChecked, so the initial check of "all" does not
        // trigger a refresh.
        radioBtn.setChecked(isChecked);
        radioBtn.setBackgroundResource(R.drawable.tab_rdbtn_selector);
        radioBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioBtn.setGravity(Gravity.CENTER);//文字居中
        radioBtn.setOnCheckedChangeListener(this);
        return radioBtn;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change fires for both the newly checked and the unchecked button, so only the checked
        // one counts. Re-checking the current grade is ignored.
        if (isChecked && !gradeid.equals(buttonView.getTag().toString())) {
            gradeid = buttonView.getTag().toString();
            // A grade change starts again from page 1 and drops any distance sort.
            mCurrentPageNo = 1;
            sortType = 0;
            onRefreshData();
        }
    }


    @Override
    public void onRefreshData() {

        // Without a network connection no request is made and the current list stays as it is.
        if (!isNetConnectedWithHint()) return;

        JsonObject root = new JsonObject();
        root.addProperty("pageSize", MyConst.PAGESIZE);
        root.addProperty("currentPageNo", mCurrentPageNo);
        root.addProperty("hosptype", hospitalType);
        if (!TextUtils.isEmpty(cityId)) {
            // With areaType "0", cityId is sent as "cityid" unless it is exactly 2 characters
            // long. For example, "12" sends no city filter at all. Any other areaType sends cityId
            // as "addrcountryid".
            if ("0".equals(areaType)) {
                if (cityId.length() != 2) {
                    root.addProperty("cityid", cityId);
                }
            } else {
                root.addProperty("addrcountryid", cityId);
            }
        }

        String lat = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String lng = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);
        // Stored coordinates are added only when present and not the string "0". Each one is
        // checked separately.
        if (!TextUtils.isEmpty(lng) && !"0".equals(lng)) {
            root.addProperty("longitude", lng);
        }
        if (!TextUtils.isEmpty(lat) && !"0".equals(lat)) {
            root.addProperty("latitude", lat);
        }

        if (!TextUtils.isEmpty(gradeid)) {
            root.addProperty("gradeid", gradeid);
        }

        // The sort key is sent as the string "1" only while distance sort is active.
        if (sortType == 1) {
            root.addProperty("sortdistance", sortType + "");
        }


        // level 1 queries through AgentClient and any other level through HealthClient. The
        // Observable is raw, so onSuccess receives Object and casts it.
        Observable observable = level == 1 ? AgentClient.createService(InterfaceService.class)
                .queryHospitalList(root.toString()):HealthClient.createService(InterfaceService.class)
                .queryHospitalList(root.toString());

        observable
                .compose(this.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<Object>(getActivity(), sortType == 1 && mCurrentPageNo == 1, this) {
                    public void onSuccess(Object data) {

                        showHospitals((PageResult<Hospital>) data);
                    }
                });
    }

    private void showHospitals(PageResult<Hospital> data) {
        // Page 1 clears the adapter first, so a refresh replaces the list. Later pages are
        // appended by setData.
        if (mCurrentPageNo == 1)
            mAdapter.getData().clear();
        setData(data.getResult(), data.getTotalPageCount());
    }

    /**
     * Called through SortInter. It keeps the current gradeid but restarts from page 1.
     */
    @Override
    public void sort(int sortType) {
        this.sortType = sortType;
        mCurrentPageNo = 1;
        onRefreshData();
    }
}
