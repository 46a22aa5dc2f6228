/*
 * Hosts three booking-order tabs in one container (FragmentTreat, FragmentNoShare,
 * FragmentHistory), chosen through a RadioGroup. Each real tab change runs one transaction: all
 * three fragments are found by tag and detached, and then the chosen one is attached or added the
 * first time. Three flags record which tab is shown, so checking the same tab again does nothing.
 * The activity adds itself to the application's activityList. When it was started with a
 * "BookingDetailActivity" extra, the back key finishes every activity in that list.
 */
package com.uh.rdsp.bookingorder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.ActivityManeger;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

public class MyBookingOrderActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * These tags are the only way the fragments are found again between switches, so each fragment
     * must be added under its own tag.
     */
    private final static String FRAG_TAG_1 = "frag_tag_1";
    private final static String FRAG_TAG_2 = "frag_tag_2";
    private final static String FRAG_TAG_3 = "frag_tag_3";

    private FragmentManager mFm;
    /**
     * A new transaction is opened on every check change and committed only when the tab actually
     * changes.
     */
    private FragmentTransaction mFt;

    private FragmentTreat mTabFragment1;
    private FragmentNoShare mTabFragment2;
    private FragmentHistory mTabFragment3;

    /**
     * After a switch exactly one of these three flags is true; together they let onCheckedChanged
     * skip a tab that is already showing.
     */
    private boolean mIsCheckedRadioBtn1;

    private boolean mIsCheckedRadioBtn2;

    private boolean mIsCheckedRadioBtn3;

    public SharedPrefUtil sharedPrefUtil;



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_booking_order1_5);
        ((MyApplication) getApplication()).activityList.add(this);
        // Null or empty when the extra is absent; onKeyDown uses it to decide between finishing
        // only this screen and finishing every listed activity.
        Transfer=getIntent().getStringExtra("BookingDetailActivity");

    }

    private ActivityManeger maneger;

    private RelativeLayout yuyuedan_main;

    private RelativeLayout imageView_back;

    private String Transfer;

    /**
     * 获得预约单界面
     */
    public FragmentTreat getTabFragment1() {
        // Needs mFm, which is assigned only in onCheckedChanged, so call this only after a tab has
        // been selected.
        if (mTabFragment1 == null) {
            mTabFragment1 = (FragmentTreat) mFm.findFragmentByTag(FRAG_TAG_1);
        }

        return mTabFragment1;
    }

    public void backClick(View view) {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
        mRadioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);

        mIndexImgV1 = (View) findViewById(R.id.cursor_tv1);
        mIndexImgV2 = (View) findViewById(R.id.cursor_tv2);
        mIndexImgV3 = (View) findViewById(R.id.cursor_tv3);


    }

    @Override
    public void setListener() {

        mRadioGroup.setOnCheckedChangeListener(this);
        // The listener is registered before checking radio_one, so that the callback, when the
        // group fires it, runs onCheckedChanged and adds the first tab's fragment.
        setRBCursorToIndex(0);
        setCheckTabFragment(1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling is skipped in both
        // branches.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键

            if (TextUtils.isEmpty(Transfer)) {
                finish();
            } else {
                exit(((MyApplication) getApplication()).activityList);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Indexes 0 to 2 highlight one cursor view and make the other two transparent; any other index
     * leaves all three as they are.
     */
    private void setRBCursorToIndex(int pIndex) {
        switch (pIndex) {
            case 0:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                break;
            case 1:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                break;
            case 2:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));

                break;

            default:

                break;
        }

    }

    RadioGroup mRadioGroup;
    View mIndexImgV1, mIndexImgV2, mIndexImgV3;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mFm = getSupportFragmentManager();
        mFt = mFm.beginTransaction();

        // The detaches are only queued here; the early returns below skip commit, so they never
        // take effect when the same tab is checked again.
        findAndDetachCurrentFragment();

        switch (checkedId) {
            case R.id.radio_one:
                if (!mIsCheckedRadioBtn1) {
                    mIsCheckedRadioBtn2 = false;
                    mIsCheckedRadioBtn3 = false;
                    setRBCursorToIndex(0);

                    showCheckedFragment(0);
                    mIsCheckedRadioBtn1 = true;
                    break;
                }
                // Already showing, so the method leaves without committing and the current
                // fragment stays attached.
                return;

            case R.id.radio_two:
                if (!mIsCheckedRadioBtn2) {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn3 = false;
                    setRBCursorToIndex(1);

                    showCheckedFragment(1);
                    mIsCheckedRadioBtn2 = true;
                    break;
                }
                return;

            case R.id.radio_three:
                if (!mIsCheckedRadioBtn3) {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn2 = false;
                    setRBCursorToIndex(2);

                    showCheckedFragment(2);
                    mIsCheckedRadioBtn3 = true;
                    break;
                }
                return;


            default:
                break;
        }

        // Applies the queued detaches together with the attach or add, so the container shows
        // exactly one tab.
        mFt.commit();
    }

    /**
     *
     * @param index 1,2,3
     */
    public void setCheckTabFragment(int index) {
        // 1 to 3 map to the three radio buttons and other values are ignored; the fragment itself
        // is switched by the resulting onCheckedChanged.
        switch (index) {
            case 1:
                mRadioGroup.check(R.id.radio_one);
                break;
            case 2:
                mRadioGroup.check(R.id.radio_two);

                break;
            case 3:
                mRadioGroup.check(R.id.radio_three);

                break;

            default:
                break;
        }

    }

    /**
     * Also refreshes the three fields from the manager, which showCheckedFragment uses to choose
     * attach or add; mFt must already be open.
     */
    private void findAndDetachCurrentFragment() {
        mTabFragment1 = (FragmentTreat) mFm.findFragmentByTag(FRAG_TAG_1);
        mTabFragment2 = (FragmentNoShare) mFm.findFragmentByTag(FRAG_TAG_2);
        mTabFragment3 = (FragmentHistory) mFm.findFragmentByTag(FRAG_TAG_3);


        if (mTabFragment1 != null) {
            mFt.detach(mTabFragment1);
        }

        if (mTabFragment2 != null) {
            mFt.detach(mTabFragment2);
        }

        if (mTabFragment3 != null) {
            mFt.detach(mTabFragment3);
        }


    }

    /**
     * 显示当前选择项所对应的Fragment:
     */
    private void showCheckedFragment(int index) {

        switch (index) {
            case 0:
                // Attaching reuses the existing instance and keeps its state, such as
                // FragmentTreat's loaded list; a new instance is created only when none exists
                // under the tag.
                if (mTabFragment1 != null) {
                    mFt.attach(mTabFragment1);

                } else {
                    mFt.add(R.id.main_container, new FragmentTreat(),
                            FRAG_TAG_1);

                }
                break;

            case 1:
                if (mTabFragment2 != null) {
                    mFt.attach(mTabFragment2);

                } else {
                    mFt.add(R.id.main_container, new FragmentNoShare(),
                            FRAG_TAG_2);

                }
                break;
            case 2:
                if (mTabFragment3 != null) {
                    mFt.attach(mTabFragment3);

                } else {
                    mFt.add(R.id.main_container, new FragmentHistory(),
                            FRAG_TAG_3);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 遍历所有当前存在的Activity，然后调用其finish()方法进行关闭销毁
     */
    public void exit(List<Activity> mList) {
        try {
            // Null entries are skipped, and an exception is printed and ends the loop, so any
            // later activities stay open.
            for (Activity a : mList) {
                if (a != null)
                    a.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
