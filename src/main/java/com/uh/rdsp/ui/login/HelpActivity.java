/*
 * Shows a swipeable onboarding guide in a ViewPager and records that it was seen. onCreate
 * inflates the page layouts into guideViews, which GuidePagerAdapter serves directly, so each page
 * view is built once and reused rather than recreated. The step buttons jump to pages 1 and 2, and
 * clickStart stores "first" as true in the loginUserSharedPref preferences, commits, opens
 * MainActivity and finishes so back does not return to the guide.
 */
package com.uh.rdsp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.ArrayList;

public class HelpActivity extends Activity {
	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private ArrayList<View> guideViews;
	private View guide1View, guide2View, guide3View, guide4View;
	private SharedPrefUtil sharedPrefUtil;
	private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		guideViews = new ArrayList<View>();
		inflater = getLayoutInflater();
		guide1View = inflater.inflate(R.layout.activity_guide1, null);
		guide2View = inflater.inflate(R.layout.activity_guide2, null);
		guide3View = inflater.inflate(R.layout.activity_guide3, null);
		guide4View = inflater.inflate(R.layout.activity_guide4, null);
		// Only these three views are added to the list, so the pager has three pages, indices 0 to
		// 2.
		guideViews.add(guide1View);
		guideViews.add(guide2View);
		guideViews.add(guide3View);
		pagerAdapter = new GuidePagerAdapter();
		viewPager = (ViewPager) findViewById(R.id.viewpagerLayout);
		viewPager.setAdapter(pagerAdapter);
	}

	public void stepOneClick(View view) {
		viewPager.setCurrentItem(1);
	}

	public void stepTwoClick(View view) {
		viewPager.setCurrentItem(2);
	}

	public void clickStart(View view) {
		sharedPrefUtil.putBoolean("first", true);
		sharedPrefUtil.commit();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(guideViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(guideViews.get(arg1), 0);
			return guideViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

	}
}
