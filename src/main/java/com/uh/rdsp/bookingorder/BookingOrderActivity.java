/*
 * Hosts the booking-order screen: a five-tab radio group switches between five fragments in one
 * container, with a highlight bar under the chosen tab. Each tab change opens one fragment
 * transaction, detaches every tagged tab fragment already in the manager, then attaches the chosen
 * one or adds a new instance under its tag, and commits. Per-tab boolean flags remember the
 * current tab, so re-selecting it returns before the commit. The back button and the back key
 * either close this screen alone or, when the launching intent carried a BookingDetailActivity
 * extra, first finish every activity the application keeps in its list.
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
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

/** 预约单 */
public class BookingOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /** 底部5个Tab */
    RadioGroup mRadioGroup;
    /** false:默认没被选中; true:选中 */
    private boolean mIsCheckedRadioBtn1;
    private boolean mIsCheckedRadioBtn2;
    private boolean mIsCheckedRadioBtn3;
    private boolean mIsCheckedRadioBtn4;
    private boolean mIsCheckedRadioBtn5;
    private boolean mIsCheckedRadioBtn6;
    /** Tab标题下方的小图标 */
    View mIndexImgV1;
    View mIndexImgV2;
    View mIndexImgV3;
    View mIndexImgV4;
    View mIndexImgV5;
    private RelativeLayout imageView_back;
    /**
     * Read from the intent in setContentView; only whether it is null or empty matters, deciding
     * if going back also finishes the activities held by MyApplication.
     */
    String transfer;
    /** Fragment */
    private Fragment1 mTabFragment1;
    private Fragment2 mTabFragment2;
    private Fragment3 mTabFragment3;
    private Fragment4 mTabFragment4;
    private Fragment5 mTabFragment5;
    /** Fragment相关 */
    private FragmentManager mFm;
    /**
     * One transaction per tab change: onCheckedChanged opens it, findAndDetachCurrentFragment and
     * showCheckedFragment queue steps on it, and only onCheckedChanged commits it.
     */
    private FragmentTransaction mFt;
    /**
     * Fragments are found again only through these tags, so each must stay distinct and match the
     * tag passed to add in showCheckedFragment.
     */
    private static final String FRAG_TAG_1 = "frag_tag_1";
    private static final String FRAG_TAG_2 = "frag_tag_2";
    private static final String FRAG_TAG_3 = "frag_tag_3";
    private static final String FRAG_TAG_4 = "frag_tag_4";
    private static final String FRAG_TAG_5 = "frag_tag_5";

    public SharedPrefUtil sharedPrefUtil;

    /**
     * Reads mFm, which is only assigned in onCheckedChanged, so at least one tab change must have
     * happened first; the cached field is looked up again on every tab change anyway.
     */
    public Fragment1 getTabFragment1() {
        if (mTabFragment1 == null) {
            mTabFragment1 = (Fragment1) mFm.findFragmentByTag(FRAG_TAG_1);
        }
        return mTabFragment1;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_booking_order);
        // Read here so that transfer is set before the back handlers registered in setListener can
        // run.
        transfer = getIntent().getStringExtra("BookingDetailActivity");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        sharedPrefUtil = new SharedPrefUtil(BookingOrderActivity.this, "loginUserSharedPref");
        mRadioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);
        mIndexImgV1 = findViewById(R.id.cursor_tv1);
        mIndexImgV2 = findViewById(R.id.cursor_tv2);
        mIndexImgV3 = findViewById(R.id.cursor_tv3);
        mIndexImgV4 = findViewById(R.id.cursor_tv4);
        mIndexImgV5 = findViewById(R.id.cursor_tv5);
        imageView_back = (RelativeLayout) findViewById(R.id.yuyuedan_back);
    }

    @Override
    public void setListener() {
        // The listener is registered before the check below, so checking the first tab reaches
        // onCheckedChanged and loads its fragment.
        mRadioGroup.setOnCheckedChangeListener(this);
        // 初始化操作1
        setRBCursorToIndex(0);
        // Takes 1-based indices, unlike setRBCursorToIndex and showCheckedFragment, which take
        // 0-based ones; 1 checks radio_one.
        setCheckTabFragment(1);
        // 返回
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or null transfer closes only this screen; otherwise every activity in the
                // application's list is finished first, then this one.
                if (TextUtils.isEmpty(transfer)) {
                    finish();
                } else {
                    exit(((MyApplication) getApplication()).activityList);
                    finish();
                }
            }
        });
    }

    // 实现返回键功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(transfer)) {
                finish();
            } else {
                exit(((MyApplication) getApplication()).activityList);
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also run
            // after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 结束Acitivity */
    public void exit(List<Activity> mList) {
        try {
            // Null entries are skipped; an exception ends the loop and is only printed, so the
            // activities after it in the list stay open.
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // #################################滑动判断开始##################################

    /**
     * 设置滑块滑动
     *
     * @param pIndex
     */
    private void setRBCursorToIndex(int pIndex) {
        // Exactly one bar gets the highlight color and the others go transparent; for example,
        // index 2 highlights mIndexImgV3. Index 5 clears all five bars, and any other value
        // changes nothing.
        switch (pIndex) {
            case 0:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                break;
            case 1:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                break;
            case 2:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));

                break;
            case 3:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));

                break;
            case 4:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        R.color.hightlight));

                break;
            case 5:
                mIndexImgV1.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV2.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV3.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV4.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                mIndexImgV5.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
                break;
            default:
                break;
        }
    }

    // #################################滑动判断结束##################################

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The manager is fetched again on every change, and the mFm set here is also what
        // getTabFragment1 depends on.
        mFm = getSupportFragmentManager();
        mFt = mFm.beginTransaction();
        // Detaching every tab fragment first means that only the fragment attached or added below
        // is left attached after the commit.
        findAndDetachCurrentFragment();
        switch (checkedId) {
            case R.id.radio_one:
                // Re-selecting the current tab returns before the commit, so the detaches just
                // queued are dropped and the visible fragment stays attached.
                if (mIsCheckedRadioBtn1) {
                    return;// 返回，不提交
                } else {
                    // Clearing the other flags keeps at most one flag true, which lets a later
                    // switch back to any of those tabs go through. Example: from tab 1, pressing
                    // tab 2 detaches Fragment1, adds a new Fragment2 under FRAG_TAG_2 on its first
                    // visit, highlights bar 2 and sets mIsCheckedRadioBtn2.
                    mIsCheckedRadioBtn2 = false;
                    mIsCheckedRadioBtn3 = false;
                    mIsCheckedRadioBtn4 = false;
                    mIsCheckedRadioBtn5 = false;
                    mIsCheckedRadioBtn6 = false;
                    setRBCursorToIndex(0);
                    // Cursor and fragment change before the flag is set; the flag only guards the
                    // next call.
                    showCheckedFragment(0);
                    mIsCheckedRadioBtn1 = true;
                }
                break;
            case R.id.radio_two:
                if (mIsCheckedRadioBtn2) {
                    return;// 返回，不提交
                } else {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn3 = false;
                    mIsCheckedRadioBtn4 = false;
                    mIsCheckedRadioBtn5 = false;
                    mIsCheckedRadioBtn6 = false;
                    setRBCursorToIndex(1);
                    showCheckedFragment(1);
                    mIsCheckedRadioBtn2 = true;
                }
                break;
            case R.id.radio_three:
                if (mIsCheckedRadioBtn3) {
                    return;// 返回，不提交
                } else {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn2 = false;
                    mIsCheckedRadioBtn4 = false;
                    mIsCheckedRadioBtn5 = false;
                    mIsCheckedRadioBtn6 = false;
                    setRBCursorToIndex(2);
                    showCheckedFragment(2);
                    mIsCheckedRadioBtn3 = true;
                }
                break;
            case R.id.radio_four:
                if (mIsCheckedRadioBtn4) {
                    return;// 返回，不提交
                } else {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn2 = false;
                    mIsCheckedRadioBtn3 = false;
                    mIsCheckedRadioBtn5 = false;
                    mIsCheckedRadioBtn6 = false;
                    setRBCursorToIndex(3);
                    showCheckedFragment(3);
                    mIsCheckedRadioBtn4 = true;
                }
                break;
            case R.id.radio_five:
                if (mIsCheckedRadioBtn5) {
                    return;// 返回，不提交
                } else {
                    mIsCheckedRadioBtn1 = false;
                    mIsCheckedRadioBtn2 = false;
                    mIsCheckedRadioBtn3 = false;
                    mIsCheckedRadioBtn4 = false;
                    mIsCheckedRadioBtn6 = false;
                    setRBCursorToIndex(4);
                    showCheckedFragment(4);
                    mIsCheckedRadioBtn5 = true;
                }
                break;
            default:
                break;
        }
        // Reached for every id except an already-current tab; for an unknown id only the detaches
        // get committed.
        mFt.commit();
    }

    /** 设置Tab选中 */
    public void setCheckTabFragment(int index) {
        // RadioGroup.check fires onCheckedChanged only when the id differs from the one already
        // checked; values outside 1 to 5 do nothing.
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
            case 4:
                mRadioGroup.check(R.id.radio_four);
                break;
            case 5:
                mRadioGroup.check(R.id.radio_five);
                break;
            default:
                break;
        }
    }

    private void findAndDetachCurrentFragment() {
        // The lookups refresh the cached fields each time, so showCheckedFragment, which runs next
        // on the same transaction, knows which fragments already exist.
        mTabFragment1 = (Fragment1) mFm.findFragmentByTag(FRAG_TAG_1);
        mTabFragment2 = (Fragment2) mFm.findFragmentByTag(FRAG_TAG_2);
        mTabFragment3 = (Fragment3) mFm.findFragmentByTag(FRAG_TAG_3);
        mTabFragment4 = (Fragment4) mFm.findFragmentByTag(FRAG_TAG_4);
        mTabFragment5 = (Fragment5) mFm.findFragmentByTag(FRAG_TAG_5);

        if (mTabFragment1 != null) {
            mFt.detach(mTabFragment1);
        }
        if (mTabFragment2 != null) {
            mFt.detach(mTabFragment2);
        }
        if (mTabFragment3 != null) {
            mFt.detach(mTabFragment3);
        }
        if (mTabFragment4 != null) {
            mFt.detach(mTabFragment4);
        }
        if (mTabFragment5 != null) {
            mFt.detach(mTabFragment5);
        }
    }

    /**
     * Attaching an existing fragment undoes the detach queued earlier in the same transaction; a
     * missing one is added to main_container under its tag so the next lookup finds it. The index
     * is 0-based, so 0 maps to Fragment1.
     */
    private void showCheckedFragment(int index) {
        switch (index) {
            case 0:
                // Fragment 1
                if (mTabFragment1 != null) {
                    mFt.attach(mTabFragment1);
                } else {
                    mFt.add(R.id.main_container, new Fragment1(), FRAG_TAG_1);
                }
                break;
            case 1:
                // Fragment 2
                if (mTabFragment2 != null) {
                    mFt.attach(mTabFragment2);
                } else {
                    mFt.add(R.id.main_container, new Fragment2(), FRAG_TAG_2);
                }
                break;
            case 2:
                // Fragment 3
                if (mTabFragment3 != null) {
                    mFt.attach(mTabFragment3);
                } else {
                    mFt.add(R.id.main_container, new Fragment3(), FRAG_TAG_3);
                }
                break;
            case 3:
                // Fragment 4
                if (mTabFragment4 != null) {
                    mFt.attach(mTabFragment4);
                } else {
                    mFt.add(R.id.main_container, new Fragment4(), FRAG_TAG_4);
                }
                break;
            case 4:
                // Fragment 5
                if (mTabFragment5 != null) {
                    mFt.attach(mTabFragment5);
                } else {
                    mFt.add(R.id.main_container, new Fragment5(), FRAG_TAG_5);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService onResume here and onPause below are paired with the activity lifecycle;
        // removing one leaves the other unmatched.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
