/*
 * Hosts the booking history as three ViewPager tabs (not yet visited, awaiting comment, history),
 * each a BaseRecyViewFragment. TabPagerAdapter creates the tabs and records the visible one as
 * currentFragment. The throttled refresh button uses it to reload that tab from page 1. The
 * activity registers with EventBus in init and unregisters in onDestroy, so a
 * WindowPayFromBookHistoryFinishActivityEvent closes it. On back, the three flags from
 * getIntent(...) decide whether to return to MainActivity or just finish.
 */
package com.uh.rdsp.ui.bookingorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.common.event.WindowPayFromBookHistoryFinishActivityEvent;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.EventSubscriber;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyBookingOrderActivity extends BaseActivity {
    //此字段用于跳转至mainActivity判断的  默认为false 我的预约单不是从确认付款页跳过来的
    public static final String INTENT_KEY_IS_FROM_CONFIRMPAY = "com.uh.rdsp.home.bookingorderIsFromConfirmPay";
    //此字段用于跳转至mainActivity判断的  默认为false 我的预约单不是从挂号结果页跳过来的
    public static final String INTENT_KEY_IS_FROM_BOOKINGRESULT = "com.uh.rdsp.home.bookingorderIsFromBookingResult";
    /**
     * Third flag read by exitActivity, false by default; true means the screen was opened from the
     * pay-success page.
     */
    public static final String INTENT_KEY_IS_FROM_PAYSUCCESS = "com.uh.rdsp.home.bookingorderIsFromPaySuccess";

    public static final String TAG = MyBookingOrderActivity.class.getSimpleName();
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    protected TabLayout mTabLayout;
    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    private TabPagerAdapter pagerAdapter;
    /**
     * Order must match the positions in TabPagerAdapter.getItem.
     */
    private String[] tabTitles = {"未就诊", "待评论", "历史"};

    /**
     * Builds the launch intent; any of the three flags set to true makes back navigation go to
     * MainActivity.
     */
    public static Intent getIntent(Context context, boolean isFromConfirmPay, boolean isFromBookingResult, boolean fromPaySuccess) {
        Intent intent = new Intent(context, MyBookingOrderActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, isFromConfirmPay);
        intent.putExtra(INTENT_KEY_IS_FROM_BOOKINGRESULT, isFromBookingResult);
        intent.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, fromPaySuccess);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_booking_order1_5);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        setMyActTitle("挂号历史");
        initTabs();

        // throttleFirst passes the first tap and drops others for 5 seconds. Taps at 0 s, 2 s and
        // 6 s trigger reloads at 0 s and 6 s only.
        RxView.clicks(btnRefresh)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(new EventSubscriber() {
                    @Override
                    public void onClick() {
                        // currentFragment is only set once the ViewPager has called setPrimaryItem
                        // for the visible page.
                        pagerAdapter.currentFragment.mCurrentPageNo = 1;
                        pagerAdapter.currentFragment.onRefreshData();
                    }
                });
    }

    private void initTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so all three tabs stay alive while switching.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // Tab texts are set again after setupWithViewPager, which builds the tabs from
        // getPageTitle.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Subscribe
    public void onWindowPayFromBookHistoryFinishActivityEvent(WindowPayFromBookHistoryFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "WindowPayFromBookHistoryFinishActivityEvent...");
        // Closes this screen when the event is posted.
        this.finish();
    }

    @Override
    public void backClick(View v) {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void exitActivity() {
        // A true value for any of the three launch flags finishes the tracked activities and
        // brings up MainActivity; otherwise this screen simply finishes.
        if (getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, false) ||
                getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BOOKINGRESULT, false) ||
                getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, false)) {
            ActivityUtil.finishActivity(getAppInstance().getActivityList());
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }


    class TabPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        public BaseRecyViewFragment currentFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Without titles there are no pages, and getCount returns 0 too.
            if (titles == null) return null;
            Fragment item = null;
            // Positions 0 to 2 map to the three tab fragments in tabTitles order; any other
            // position gives null.
            switch (position) {
                case 0:
                    item = new FragmentTreat();
                    break;
                case 1:
                    item = new FragmentNoShare();
                    break;
                case 2:
                    item = new FragmentHistory();
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The page the ViewPager makes primary is stored so the refresh button reloads the tab
            // the user sees.
            currentFragment = (BaseRecyViewFragment) object;
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }
    }
}
