/*
 * Hosts four hospital-list fragments in frame_layout, switched by the four buttons of tabGroup,
 * with a coloured indicator under the chosen tab. Each checked change detaches every fragment
 * found by its tag. In the same transaction it attaches the chosen fragment, or adds a new
 * instance under that fragment's tag. Four selected flags make re-checking the current tab do
 * nothing. mIsBookingToday comes from the launch intent and is read by the fragments, which also
 * relabel tabGroup and compare hospital flags with the HOSPITAL_OPEN_STATE constants.
 */
package com.uh.rdsp.home.booking.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.bookingbean.HospitalTypeOrNumBean;
import com.uh.rdsp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院类型Activity
 * 切换机构fragment:综合，三级，中医，专科
 */
public class HospitalTypeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
/*
 * 成员变量
 */

    //四个标签的指示条
    View complexIndicator;
    View specialIndicator;
    View chineseIndicator;
    View clinicIndicator;
    //标签组
    RadioGroup tabGroup;
    //当天挂号时隐藏
    @Bind(R.id.main_menu_layout)
    RelativeLayout main_menu_layout;
    //Fragment相关
    private FragmentManager fragmentManager;
    /**
     * Opened anew in every onCheckedChanged and shared with showTabFragment, which queues its
     * attach or add on it before the commit.
     */
    private FragmentTransaction transaction;
    private List<HospitalTypeOrNumBean> hospitalTypes = new ArrayList<HospitalTypeOrNumBean>();        //存放HospitalTypeBean对象的集合
    /**
     * Each of these is looked up again by tag on every tab change; null means that tab's fragment
     * has not been added yet.
     */
    private FragmentHosComplex complexFragment;                //综合
    private FragmentHosSpecia specialFragment;
    private FragmentChineseofhos chineseFragment;             //中医
    private FragmentHosClinic clinicFragment;
    /*
     * 是否选择四个按钮
     */
    private boolean complexSelected;
    /**
     * onCheckedChanged sets exactly one of these four and returns early when the checked tab's
     * flag is already set; all four start false.
     */
    private boolean specialSelected;
    private boolean chineseSelected;
    private boolean clinicSelected;
    //是否是当天挂号
    public boolean mIsBookingToday;

/*
 * 构造方法
 */

    /**
     * 获取启动Intent
     *
     * @param context Context
     * @return Intent
     */
    public static Intent getIntent(Context context, Boolean isBookingToday) {
        Intent intent = new Intent(context, HospitalTypeActivity.class);
        // Read back in init with getBooleanExtra, which gives false when the extra is absent.
        intent.putExtra("isBookingToday", isBookingToday);
        return intent;
    }

/*
 * 外部接口
 */

    /**
     * 主页面布局
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_type);

    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.pick_hospital));
        tabGroup = (RadioGroup) findViewById(R.id.radio_group);
        complexIndicator = (View) findViewById(R.id.view_complex);
        specialIndicator = (View) findViewById(R.id.view_special);
        chineseIndicator = (View) findViewById(R.id.view_chinese);
        clinicIndicator = (View) findViewById(R.id.view_clinic);

        mIsBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        if (mIsBookingToday) {
            ViewUtil.hideView(main_menu_layout, true);
        } else {
            ViewUtil.showView(main_menu_layout);
        }

    }

    /**
     * 设置默认选中第一个，Fragment, 选择点击监听
     */
    @Override
    public void setListener() {
        // The listener is set before setCheckTabFragment(1), so the change made by checking radio0
        // reaches onCheckedChanged; tabGroup and the indicators must already be found in init.
        tabGroup.setOnCheckedChangeListener(this);
        // Index 0 here and position 1 below both mean the first tab: updateTabColors is 0-based
        // and setCheckTabFragment is 1-based.
        updateTabColors(0);
        setCheckTabFragment(1);
    }


    @Override
    protected void onDestroy() {
        // Removes whatever fragment sits in frame_layout; commitAllowingStateLoss avoids the
        // exception a plain commit throws once the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().remove(fragmentManager.findFragmentById(R.id.frame_layout))
                .commitAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 修改选中标签的颜色
     */
    private void updateTabColors(int index) {
        // Paints the indicator at index 0 to 3 green and the other three transparent; any other
        // index changes nothing.
        switch (index) {
            case 0:
                complexIndicator.setBackgroundColor(getResources().getColor(R.color.button_green));
                specialIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                chineseIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                clinicIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 1:
                complexIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                specialIndicator.setBackgroundColor(getResources().getColor(R.color.button_green));
                chineseIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                clinicIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 2:
                complexIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                specialIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                chineseIndicator.setBackgroundColor(getResources().getColor(R.color.button_green));
                clinicIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 3:
                complexIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                specialIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                chineseIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                clinicIndicator.setBackgroundColor(getResources().getColor(R.color.button_green));
                break;
        }
    }

    /**
     * RadioButton　选择跳转的监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All four tagged fragments are detached first, so after the commit only the one attached
        // or added below stays shown.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        complexFragment = (FragmentHosComplex) fragmentManager.findFragmentByTag("frag_tag_1");
        specialFragment = (FragmentHosSpecia) fragmentManager.findFragmentByTag("frag_tag_2");
        chineseFragment = (FragmentChineseofhos) fragmentManager.findFragmentByTag("frag_tag_3");
        clinicFragment = (FragmentHosClinic) fragmentManager.findFragmentByTag("frag_tag_4");
        if (complexFragment != null) {
            transaction.detach(complexFragment);
        }
        if (specialFragment != null) {
            transaction.detach(specialFragment);
        }
        if (chineseFragment != null) {
            transaction.detach(chineseFragment);
        }
        if (clinicFragment != null) {
            transaction.detach(clinicFragment);
        }
        switch (checkedId) {
            case R.id.radio0:
                // Re-checking the current tab returns before commit, so the queued detaches are
                // dropped and the fragment on screen stays attached.
                if (!complexSelected) {
                    specialSelected = false;
                    chineseSelected = false;
                    clinicSelected = false;
                    complexSelected = true;
                } else {
                    return;
                }
                updateTabColors(0);
                showTabFragment(0);
                break;
            case R.id.radio1:
                if (!specialSelected) {
                    complexSelected = false;
                    chineseSelected = false;
                    clinicSelected = false;
                    specialSelected = true;
                } else {
                    return;
                }
                updateTabColors(1);
                showTabFragment(1);
                break;
            case R.id.radio2:
                if (!chineseSelected) {
                    complexSelected = false;
                    specialSelected = false;
                    clinicSelected = false;
                    chineseSelected = true;
                } else {
                    return;
                }
                updateTabColors(2);
                showTabFragment(2);
                break;
            case R.id.radio3:
                if (!clinicSelected) {
                    complexSelected = false;
                    specialSelected = false;
                    chineseSelected = false;
                    clinicSelected = true;
                } else {
                    return;
                }
                updateTabColors(3);
                showTabFragment(3);
                break;
        }
        // Commits the detaches and the attach or add together; commit is carried out later on the
        // main thread, after this method returns.
        transaction.commit();
    }

    /**
     * 设置选中Fragmeng
     */
    public void setCheckTabFragment(int position) {
        // Maps 1-based positions to radio0 through radio3, e.g. 2 checks radio1, which shows
        // FragmentHosSpecia; other values check nothing.
        switch (position) {
            case 1:
                tabGroup.check(R.id.radio0);
                break;
            case 2:
                tabGroup.check(R.id.radio1);
                break;
            case 3:
                tabGroup.check(R.id.radio2);
                break;
            case 4:
                tabGroup.check(R.id.radio3);
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void showTabFragment(int currentTab) {
        // Reuses the instance found by tag when there is one, otherwise adds a new one under
        // frag_tag_1 to frag_tag_4 so later lookups find it; it needs the transaction opened in
        // onCheckedChanged.
        switch (currentTab) {
            case 0:
                if (complexFragment != null) {
                    transaction.attach(complexFragment);
                } else {
                    transaction.add(R.id.frame_layout, new FragmentHosComplex(), "frag_tag_1");
                }
                break;
            case 1:
                if (specialFragment != null) {
                    transaction.attach(specialFragment);
                } else {
                    transaction.add(R.id.frame_layout, new FragmentHosSpecia(), "frag_tag_2");
                }
                break;
            case 2:
                if (chineseFragment != null) {
                    transaction.attach(chineseFragment);
                } else {
                    transaction.add(R.id.frame_layout, new FragmentChineseofhos(), "frag_tag_3");
                }
                break;
            case 3:
                if (clinicFragment != null) {
                    transaction.attach(clinicFragment);
                } else {
                    transaction.add(R.id.frame_layout, new FragmentHosClinic(), "frag_tag_4");
                }
                break;
        }
    }

    /**
     * Compared with each hospital's accessflag on item clicks in FragmentHosSpecia; there, 0 and 2
     * show toasts and other values let the click open the department screen.
     */
    public static final int HOSPITAL_OPEN_STATE_ACCESS = 0;             //开放
    public static final int HOSPITAL_OPEN_STATE_MAINTAIN = 2;          //维护

}
