/*
 * Shows a four-page first-run guide in a ViewPager and opens MainActivity when the start button is
 * clicked. onCreate inflates the four page layouts into pages before creating HelpPagerAdapter
 * with this activity, then attaches the adapter to the pager. clickStart records the "first" flag
 * before leaving.
 */
package com.uh.rdsp.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.ArrayList;

import unnamed.HelpPagerAdapter;

/**
 * 说明：首次登陆指导页面
 */
public class HelpActivity extends Activity {

	private ArrayList<View> pages;
	private LayoutInflater inflater;
	private View firstPage;
	private View secondPage;
	private View thirdPage;
	private View fourthPage;
	private HelpPagerAdapter pagerAdapter;
	private SharedPrefUtil prefs;
	private ViewPager viewPager;

	public HelpActivity() {
	}

	// 供页面适配器访问
	public static ArrayList getPages(HelpActivity self) {
		return self.pages;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_scrollable);
		prefs = new SharedPrefUtil(this, "loginUserSharedPref");
		pages = new ArrayList<View>();
		inflater = getLayoutInflater();
		// Pages are inflated without a parent, so each view starts detached.
		firstPage = inflater.inflate(R.layout.first_page, null);
		secondPage = inflater.inflate(R.layout.second_page, null);
		thirdPage = inflater.inflate(R.layout.third_page, null);
		fourthPage = inflater.inflate(R.layout.fourth_page, null);
		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);
		pages.add(fourthPage);
		// The adapter is created only after pages has been filled, since it is handed this
		// activity.
		pagerAdapter = new HelpPagerAdapter(this, (byte) 0);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
	}

	/** 
     * 进入主页
     */  
    public void clickStart(View view) {  
        // The flag is stored before MainActivity starts, and finish removes the guide from the
        // back stack.
        prefs.putBoolean("first", true);
        prefs.commit();
        startActivity(new Intent(this, MainActivity.class));  
        finish();  
    }

}
