/*
 * Shows hospitals under four category tabs chosen by a RadioGroup. Each change of the checked
 * button starts one fragment transaction. That transaction detaches every tab fragment found by
 * its tag, then attaches the chosen one or adds it to main_container, and moves a highlight cursor
 * under the button. Fragments are found by fixed tags, so each tab is created once and reused with
 * its state. setListener uses views found in init, so init must run first; it then checks the
 * first button to open the default tab.
 */
package com.uh.rdsp.hospital;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

public class HospitalTypeActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Opened on the "loginUserSharedPref" file in init.
	 */
	public SharedPrefUtil sharedPrefUtil;

	/** Frag tag */
	private static final String FRAG_TAG_1 = "frag_tag_1";
	/**
	 * Each tag names one tab fragment in the FragmentManager, so findFragmentByTag can return the
	 * instance added earlier instead of making a new one.
	 */
	private static final String FRAG_TAG_2 = "frag_tag_2";
	private static final String FRAG_TAG_3 = "frag_tag_3";
	private static final String FRAG_TAG_4 = "frag_tag_4";

	/** FragmentManager */
	private FragmentManager mFm;
	/**
	 * A new transaction for each check change; detach, attach and add go into it, and the commit
	 * at the end of onCheckedChanged applies them.
	 */
	private FragmentTransaction mFt;
	/** View */
	RadioGroup mRadioGroup;
	View mIndexImgV1, mIndexImgV2, mIndexImgV3, mIndexImgV4;
	/** Fragments */
	private FragmentHosAll mTabFragment1;
	private FragmentHosComplex mTabFragment2;
	private FragmentHosSpecia mTabFragment3;
	private FragmentChineseofhos mTabFragment4;
	/** RadioBtn is checked? */
	private boolean mIsCheckedRadioBtn1;
	private boolean mIsCheckedRadioBtn2;
	private boolean mIsCheckedRadioBtn3;
	private boolean mIsCheckedRadioBtn4;

	/**
	 * Needs mFm, which is first assigned in onCheckedChanged, so call this only after a tab has
	 * been checked. A fragment never added gives null.
	 */
	public FragmentHosAll getTabFragment1() {
		if (mTabFragment1 == null)
			mTabFragment1 = (FragmentHosAll) mFm.findFragmentByTag(FRAG_TAG_1);
		return mTabFragment1;
	}

	@Override
	protected void setContentView() {
		// Also adds this screen to activityList2, so it is registered in both lists.
		setContentView(R.layout.activity_hostype);
		((MyApplication) getApplication()).activityList.add(this);
		((MyApplication) getApplication()).activityList2.add(this);

	}

	/**
	 * Closes this screen.
	 * 
	 * @param v the clicked view
	 */
	public void yuyuedan_back(View v) {
		finish();
	}

	public void addressClick(View v) {

	}

	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(HospitalTypeActivity.this,
				"loginUserSharedPref");
		mRadioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);
		mIndexImgV1 = (View) findViewById(R.id.cursor_tv1);
		mIndexImgV2 = (View) findViewById(R.id.cursor_tv2);
		mIndexImgV3 = (View) findViewById(R.id.cursor_tv3);
		mIndexImgV4 = (View) findViewById(R.id.cursor_tv4);
	}

	@Override
	public void setListener() {
		mRadioGroup.setOnCheckedChangeListener(this);

		// set default home
		setRBCursorToIndex(0);
		// Checking radio_one through the RadioGroup fires onCheckedChanged, which creates the
		// first fragment. The cursor set just before is set to index 0 again there.
		setCheckTabFragment(1);
	}

	/**
	 * 设置光标下标
	 * 
	 * @param pIndex
	 */
	private void setRBCursorToIndex(int pIndex) {
		// Index 0 to 3 maps to cursor views 1 to 4. The chosen view gets the highlight color and
		// the other three become transparent; any other index leaves all four unchanged.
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
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		mFm = getSupportFragmentManager();
		mFt = mFm.beginTransaction();
		// If current state is attach then detach it.
		findAndDetachCurrentFragment();

		switch (checkedId) {
		case R.id.radio_one:
			// Returning here skips the commit, so the queued detaches are dropped and the current
			// fragment stays shown. For example, with tab one showing, checking radio_one again
			// changes nothing.
			if (mIsCheckedRadioBtn1)
				// If openCurrentFragment, it will not open a same Fragment.
				return;
			mIsCheckedRadioBtn2 = false;
			mIsCheckedRadioBtn3 = false;
			mIsCheckedRadioBtn4 = false;
			setRBCursorToIndex(0);
			showCheckedFragment(0);
			mIsCheckedRadioBtn1 = true;
			break;
		case R.id.radio_two:
			if (mIsCheckedRadioBtn2)
				return;
			mIsCheckedRadioBtn1 = false;
			mIsCheckedRadioBtn3 = false;
			mIsCheckedRadioBtn4 = false;
			setRBCursorToIndex(1);
			showCheckedFragment(1);
			mIsCheckedRadioBtn2 = true;
			break;
		case R.id.radio_three:
			if (mIsCheckedRadioBtn3)
				return;
			mIsCheckedRadioBtn1 = false;
			mIsCheckedRadioBtn2 = false;
			mIsCheckedRadioBtn4 = false;
			setRBCursorToIndex(2);
			showCheckedFragment(2);
			mIsCheckedRadioBtn3 = true;
			break;
		case R.id.radio_four:
			if (mIsCheckedRadioBtn4)
				return;
			mIsCheckedRadioBtn1 = false;
			mIsCheckedRadioBtn2 = false;
			mIsCheckedRadioBtn3 = false;
			setRBCursorToIndex(3);
			showCheckedFragment(3);
			mIsCheckedRadioBtn4 = true;
			break;
		}
		// Applies the detaches and the attach or add together, so the container shows exactly the
		// chosen fragment.
		mFt.commit();
	}

	/**
	 * Takes 1 to 4, whereas setRBCursorToIndex takes 0 to 3; any other value checks nothing. The
	 * change is then handled by onCheckedChanged.
	 */
	public void setCheckTabFragment(final int index) {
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
		}
	}

	/**
	 * Refreshes all four fields from the FragmentManager, each null if that tab was never added,
	 * so showCheckedFragment knows whether to attach or create.
	 */
	private void findAndDetachCurrentFragment() {
		mTabFragment1 = (FragmentHosAll) mFm.findFragmentByTag(FRAG_TAG_1);
		mTabFragment2 = (FragmentHosComplex) mFm.findFragmentByTag(FRAG_TAG_2);
		mTabFragment3 = (FragmentHosSpecia) mFm.findFragmentByTag(FRAG_TAG_3);
		mTabFragment4 = (FragmentChineseofhos) mFm.findFragmentByTag(FRAG_TAG_4);

		// If is not null then is attach state. So we detach it.
		if (mTabFragment1 != null)
			mFt.detach(mTabFragment1);
		if (mTabFragment2 != null)
			mFt.detach(mTabFragment2);
		if (mTabFragment3 != null)
			mFt.detach(mTabFragment3);
		if (mTabFragment4 != null)
			mFt.detach(mTabFragment4);
	}

	/**
	 * Attaching reuses a detached fragment with its state. Adding happens only on a tab's first
	 * visit and uses the tag, so later lookups find it.
	 */
	private void showCheckedFragment(int pIndex) {
		switch (pIndex) {
		case 0:
			if (mTabFragment1 != null)
				mFt.attach(mTabFragment1);
			else
				mFt.add(R.id.main_container, new FragmentHosAll(), FRAG_TAG_1);
			break;
		case 1:
			if (mTabFragment2 != null)
				mFt.attach(mTabFragment2);
			else
				mFt.add(R.id.main_container, new FragmentHosComplex(),
						FRAG_TAG_2);
			break;
		case 2:
			if (mTabFragment3 != null)
				mFt.attach(mTabFragment3);
			else
				mFt.add(R.id.main_container, new FragmentHosSpecia(), FRAG_TAG_3);
			break;
		case 3:
			if (mTabFragment4 != null)
				mFt.attach(mTabFragment4);
			else
				mFt.add(R.id.main_container, new FragmentChineseofhos(),
						FRAG_TAG_4);
			break;
		}
	}

	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Finishes each non-null activity in the given list; an exception during the loop is only
	 * printed, and the activities after it are not finished.
	 */
	public void exit(List<Activity> list) {
		try {
			for (Activity activity : list) {
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
