/*
 * Runs the doctor-selection screen for one hospital department: a horizontal strip of work dates
 * above four tabs of doctor lists. Dates come from the server's queryWorkDate call. A locally
 * built list of upcoming days is used when the server returns nothing or fails, or when booking
 * for today, in which case the strip is hidden. The pager is built only after the dates exist,
 * because it needs a first date for mWorkdate. Tapping a new date stores its wdate in mWorkdate
 * and posts MessageEvent code 17 on the default EventBus for subscribers to react to.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DateWeek;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *
 * 选择医生
 */
public class DoctorActivity extends BaseActivity {
    private static final String TAG = DoctorActivity.class.getSimpleName();

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    protected TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    /**
     * titleResIds and typeIds are parallel arrays indexed by tab position. getCount uses the
     * length of titleResIds while getItem indexes typeIds, so both must keep the same length. The
     * first tab passes a null type id.
     */
    private int[] titleResIds = new int[]{R.string.doctor_type1, R.string.doctor_type2, R.string.doctor_type3, R.string.doctor_type4};
    private String[] typeIds = new String[]{null, "4", "11", "13"};

    private DataBindingAdapter dateAdapter;

    private DoctorPagerAdapter pagerAdapter;
    /**
     * Read from the "featureid" extra, which neither startAty overload puts. It is non-null only
     * when the caller adds that extra itself.
     */
    private String featureId;
    public String depId;
    public String hospitalId;

    /**
     * currentPosition is the date index that the arrow buttons move from. lastPosition is the last
     * tapped index and is used to ignore repeat taps. Both start at 0, matching the first date
     * that setupPager selects.
     */
    private int currentPosition = 0;
    private boolean isBookingToday;//判断预约时间
    private LinearLayoutManager layoutManager;
    private int lastPosition = 0;
    /**
     * The wdate of the selected date. setupPager sets it to the first item, and each tap on a new
     * date replaces it.
     */
    public String mWorkdate;

    /**
     * Calls without the boolean leave "isBookingToday" absent, so init reads it as false.
     */
    public static void startAty(Context context, String hospitalId, String depId, String deptName) {
        Intent intent = new Intent(context, DoctorActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("deptId", depId);
        intent.putExtra("deptName", deptName);
        context.startActivity(intent);
    }

    /**
     * @param isBookingToday true代表预约当天
     */
    public static void startAty(Context context, String hospitalId, String deptId, String deptName, boolean isBookingToday) {
        Intent intent = new Intent(context, DoctorActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        intent.putExtra("isBookingToday", isBookingToday);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        depId = getIntent().getStringExtra("deptId");
        hospitalId = getIntent().getStringExtra("hospitalId");
        isBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        featureId = getIntent().getStringExtra("featureid");//特色专科的标记
        if (isBookingToday) {
            // For same-day booking the title shows today's date, for example "03月05日". The date
            // strip is hidden because only the first entry, today, is used.
            setMyActTitle(DateUtil.date2Str(Calendar.getInstance().getTime(), "MM月dd日"));
            mRecyclerView.setVisibility(View.GONE);
        } else {
            setMyActTitle("选择医生");
        }

        loadWorkDates();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // currentPosition is updated before the repeat check, so the arrows continue from
                // the tapped date even when it was already selected. For example, tapping position
                // 3 stores its wdate and posts event 17, and tapping 3 again returns here without
                // posting.
                currentPosition = position;

                if (lastPosition == position) {
                    return;
                }
                lastPosition = position;
                DateWeek dateWeek = (DateWeek) dateAdapter.getItem(position);
                mWorkdate = dateWeek.getWdate();
                EventBus.getDefault().post(new MessageEvent<>(17));

            }
        });
    }

    /**
     * 加载出诊日期
     */
    private void loadWorkDates() {
        dateAdapter = new DataBindingAdapter(R.layout.data_bind_item_date_week, BR.item);
        layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setOrientation(LinearLayoutManager.HORIZONTAL)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1f).build());
        mRecyclerView.setAdapter(dateAdapter);
        // The work-date request sends only the hospital id, as {"hospitaluid": hospitalId}.
        JsonObject json = new JsonObject();
        json.addProperty("hospitaluid", hospitalId);
        if (isBookingToday) {
            // Same-day booking skips the network and builds the dates locally.
            dateAdapter.setNewData(buildDates());
            setupPager();

        } else {
            AgentClient.createService(InterfaceService.class)
                    .queryWorkDate(json.toString())
                    .compose(this.<Object>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RespSubscriber(this) {

                        @Override
                        public void onSuccess(Object result) {
                            // RespSubscriber delivers the result as Object, and it is cast
                            // unchecked to a List<DateWeek>.
                            showDates((List<DateWeek>) result);
                        }

                        private void showDates(List<DateWeek> dateResults) {
                            if (dateResults.isEmpty()) {
                                // An empty server list is replaced by locally built dates, so
                                // setupPager always finds an item 0.
                                dateAdapter.setNewData(buildDates());
                            } else {
                                dateAdapter.setNewData(dateResults);
                            }
                            setupPager();

                        }

                        @Override
                        public void onError(String msg) {
                            // Errors take the same fallback as an empty reply, so the tabs are
                            // still set up when the request fails.
                            dateAdapter.setNewData(buildDates());
                            setupPager();

                        }
                    });
        }
    }


    /**
     * Needs a non-empty date list. Every call path above sets one first, either server dates or
     * buildDates output of at least 14 entries.
     */
    private void setupPager() {
        mWorkdate = ((DateWeek) dateAdapter.getItem(0)).getWdate();

        pagerAdapter = new DoctorPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count (4) keeps every tab's fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(titleResIds.length);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager recreates the tabs from the adapter, and the loop then sets each
        // tab's text from titleResIds.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < titleResIds.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            assert tab != null;
            tab.setText(getString(titleResIds[i]));
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @OnClick(R.id.iv_before_day)
    public void onBeforeClick() {
        // Moves one date back, never below 0, and scrolls so up to three earlier dates stay in
        // view. For example, 5 becomes 4 and the list scrolls to 1. This only scrolls; it neither
        // changes mWorkdate nor posts an event.
        currentPosition = currentPosition - 1 < 0 ? 0 : currentPosition - 1;
        mRecyclerView.smoothScrollToPosition(currentPosition - 3 > 0 ? currentPosition - 3 : 0);
    }

    @OnClick(R.id.iv_next_day)
    public void onNextClick() {
        // Moves one date forward, capped at the last index, and scrolls up to three dates ahead,
        // capped the same way. With 15 dates and current 13, the index becomes 14 and the scroll
        // target is min(17, 14) = 14.
        currentPosition = currentPosition + 1 > dateAdapter.getItemCount() - 1 ? dateAdapter.getItemCount() - 1 : currentPosition + 1;
        mRecyclerView.smoothScrollToPosition(currentPosition + 3 > dateAdapter.getItemCount() - 1 ? (dateAdapter.getItemCount() - 1) : currentPosition + 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public String getFeatureid() {
        return featureId;
    }

    /**
     * FragmentPagerAdapter asks getItem only for positions it has not yet added to the
     * FragmentManager. Each tab therefore gets one FragmentDoctorList built with that tab's type
     * id.
     */
    class DoctorPagerAdapter extends FragmentPagerAdapter {
        public FragmentDoctorList doctorListFragment;

        public DoctorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentDoctorList.newInstance(typeIds[position], hospitalId, depId, isBookingToday);
        }

        @Override
        public int getCount() {
            return titleResIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titleResIds[position]);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls setPrimaryItem with the currently shown page, so doctorListFragment
            // tracks the visible tab's fragment.
            doctorListFragment = (FragmentDoctorList) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Builds 14 dates starting tomorrow, because the calendar advances one day before each entry.
     * For same-day booking, today is put first with an extra "1" argument, giving 15 entries. Each
     * entry gets an "MM-dd" label, the weekday and a "yyyy-MM-dd" date.
     */
    private List<DateWeek> buildDates() {
        List<DateWeek> dateResults = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (isBookingToday) {
            DateWeek dateWeek = new DateWeek(DateUtil.date2Str(calendar.getTime(), "MM-dd"), TimeUtil.getWeek(calendar.getTime()), DateUtil.date2Str(calendar.getTime(), "yyyy-MM-dd"), "1");
            dateResults.add(dateWeek);
        }

        for (int i = 1; i <= 14; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            DateWeek dateWeek = new DateWeek(DateUtil.date2Str(calendar.getTime(), "MM-dd"), TimeUtil.getWeek(calendar.getTime()), DateUtil.date2Str(calendar.getTime(), "yyyy-MM-dd"));
            dateResults.add(dateWeek);
        }
        return dateResults;
    }
}
