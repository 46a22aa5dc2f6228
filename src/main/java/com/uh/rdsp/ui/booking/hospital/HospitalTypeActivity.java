/*
 * Shows hospitals on four tabbed pages, one per hospital type, filtered by the area id and level
 * that the launching intent carries. init reads the extras, wires the pager to the tab strip and
 * then requests per-type hospital counts. The response is stored and appended to the tab titles.
 * The sort button opens a popup menu whose choice goes to the fragment the pager last marked as
 * primary, through the SortInter callback the adapter keeps.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.bookingbean.HospitalTypeOrNumBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.SearchHospitalActivity;
import com.uh.rdsp.util.MenuHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HospitalTypeActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    protected TabLayout mTabLayout;

    /**
     * "0" sends cityId as "cityid"; any other value, including null, sends it as "addrcountryid".
     */
    public String areaType;
    private String cityId;
    /**
     * Level 1 sends the count request through AgentClient and any other level through
     * HealthClient. It is also passed to the fragments at positions 0, 2 and 3.
     */
    private int level;

    public static final int HOSPITAL_OPEN_STATE_ACCESS = 0;
    public static final int HOSPITAL_OPEN_STATE_MAINTAIN = 2;

    private HospitalTypePagerAdapter pagerAdapter;

    /**
     * The index is the tab position, so position 1 loads type 2. Position 3 builds a community
     * list and does not read this array.
     */
    private int[] typeIds = {1, 2, 3, 4};

    /**
     * Its length of four sets the page count, the offscreen limit and the number of tabs. Each
     * index is also the tab position used to build titles.
     */
    private int[] emptyHintResIds = {R.string.hospital_complex_empty, R.string.hospital_specialist_empty, R.string.hospital_chinesofhos_empty, R.string.hospital_clinic_empty
    };

    /**
     * 医院列表
     *
     * @param context
     */
    public static void startAty(Context context) {
        // Without extras, areaType and cityId are null and level is 0. The count request then
        // carries no filter and goes through HealthClient.
        Intent intent = new Intent(context, HospitalTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 医院列表
     *
     * @param context
     * @param areaType 0: 按城市列表 1: 按行政区域列表
     * @param cityId
     * @param level
     */
    public static void startAty(Context context, String areaType, String cityId, int level) {
        Intent intent = new Intent(context, HospitalTypeActivity.class);
        intent.putExtra("areaType", areaType);
        intent.putExtra("cityId", cityId);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hostype_new);
    }

    @Override
    public void init(Bundle state) {
        setMyActTitle(getString(R.string.hospital_list));
        areaType = getIntent().getStringExtra("areaType");
        cityId = getIntent().getStringExtra("cityId");
        level = getIntent().getIntExtra("level", 0);
        pagerAdapter = new HospitalTypePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With a limit equal to the page count, all four fragments stay alive, so the adapter's
        // callback and each page's state survive tab switches.
        mViewPager.setOffscreenPageLimit(emptyHintResIds.length);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the loop below must run after
        // it to reach existing tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < emptyHintResIds.length; i++) {
            mTabLayout.getTabAt(i).setText(getString(emptyHintResIds[i]));
        }
        // Runs last because setTabTitle changes tabs that must already exist.
        loadHospitalList();
    }

    @OnClick(R.id.iv_search)
    public void searchClick() {
        SearchHospitalActivity.start(activity);
    }

    /**
     * Every fragment that getItem returns must implement this, because setPrimaryItem casts each
     * primary page to it.
     */
    public interface SortInter {
        void sort(int sortType);
    }

    @OnClick(R.id.iv_distance_sort)
    public void addTopic(View view) {
        MenuHelper.showPopupMenu(this, R.menu.menu_distace_sort, view, new PopupMenu
                .OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The distance item maps to sort type 1 and any other item to 0. sortCallback
                // stays null until the pager has called setPrimaryItem at least once.
                pagerAdapter.sortCallback.sort(item.getItemId() == R.id.action_distace_sort ? 1 :
                        0);
                return true;
            }
        });
    }

    class HospitalTypePagerAdapter extends FragmentPagerAdapter {
        public SortInter sortCallback;

        public HospitalTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the specialist list, position 3 the community list, and positions 0
            // and 2 the general list with type 1 or 3.
            if (position == 1) {
                return FragmentSpecHospitalList.newInstance(typeIds[position], areaType, cityId);
            } else if (position == 3) {
                return FragmentCommunityList.newInstance(cityId, areaType, level);
            } else {
                return FragmentAssortHospitalList.newInstance(typeIds[position], areaType, cityId,
                        level);
            }
        }

        @Override
        public int getCount() {
            return emptyHintResIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(emptyHintResIds[position]);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager calls this on each page change, so the sort menu always reaches the page
            // currently shown.
            sortCallback = (SortInter) object;
        }
    }

    private List<HospitalTypeOrNumBean> hospitalTypeList;

    private void loadHospitalList() {
        // With no network the method returns right away, so the tabs keep their plain titles.
        if (!isNetConnectedWithHint()) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // With an empty cityId the body is "{}" and the counts are not filtered by area.
        if (!TextUtils.isEmpty(cityId)) {
            if ("0".equals(areaType)) {
                jsonObject.addProperty("cityid", cityId);
            } else {
                jsonObject.addProperty("addrcountryid", cityId);
            }
        }
        Observable observable = level == 1 ? AgentClient.createService(InterfaceService.class)
                .hospitalListSize(jsonObject.toString()) : HealthClient.createService
                (InterfaceService.class).hospitalListSize(jsonObject.toString());
        // bindToLifecycle ends the request with the activity. Work runs on the io scheduler and
        // the result is delivered on the main thread, so tab text is changed on the UI thread.
        observable.compose(this.<List<HospitalTypeOrNumBean>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<HospitalTypeOrNumBean>>(this) {

                    @Override
                    public void onSuccess(List<HospitalTypeOrNumBean> resIds) {
                        saveHospitalList(resIds);
                    }

                    public void saveHospitalList(List<HospitalTypeOrNumBean> resIds) {
                        hospitalTypeList = resIds;
                        updateTabCounts();
                    }
                });
    }

    private void updateTabCounts() {
        if (hospitalTypeList == null) return;
        for (HospitalTypeOrNumBean hospitalTypeOrNumBean : hospitalTypeList) {
            // Types "1" to "4" map to tabs 0 to 3. Other types are ignored, and if a type appears
            // twice the later entry wins.
            switch (hospitalTypeOrNumBean.getHosptype()) {
                case "1":// 综合医院
                    setTabTitle(0, hospitalTypeOrNumBean.getCnum());
                    break;
                case "2":// 专科医院
                    setTabTitle(1, hospitalTypeOrNumBean.getCnum());
                    break;
                case "3":// 中医类
                    setTabTitle(2, hospitalTypeOrNumBean.getCnum());
                    break;
                case "4":// 门诊部
                    setTabTitle(3, hospitalTypeOrNumBean.getCnum());
                    break;
            }
        }
    }

    /**
     * For example, count "12" on tab 0 gives that tab's name followed by "(12)". An empty count
     * replaces the whole title with "0". A null tab from getTabAt is caught below, and the stack
     * trace is printed.
     */
    private void setTabTitle(int position, String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                mTabLayout.getTabAt(position).setText("0");
            } else {
                mTabLayout.getTabAt(position).setText(getString(emptyHintResIds[position]) + "(" +
                        title + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
