/*
 * Hosts three booking-order tabs (to treat, not shared, history) that share one fragment container
 * and are switched through a RadioGroup. Each check change builds one transaction: it detaches
 * every tagged tab fragment that exists, then attaches the chosen one or adds it if it is new, and
 * highlightTab colours the matching tab. Three flags make picking the current tab again a no-op.
 * setListener selects the first tab at start-up. Leaving the screen finishes every listed activity
 * when the launch intent carries any of the three origin flags, and finishes only this one
 * otherwise. A bus event finishes it as well.
 */
package com.uh.rdsp.home.bookingorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.john.testlog.MyLogger;
import com.squareup.otto.Subscribe;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WindowPayFromBookHistoryFinishActivityEvent;
import com.uh.rdsp.util.ActivityUtil;

public class MyBookingOrderActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {
	public static final String TAG = MyBookingOrderActivity.class
			.getSimpleName();
	private RadioGroup tabGroup;
	private View treatTab, noShareTab, historyTab;

	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private FragmentTreat treatFragment;
	private FragmentNoShare noShareFragment;
	private FragmentHistory historyFragment;

	/**
	 * After a switch only the flag for the shown tab is true, so checking that tab again returns
	 * early.
	 */
	private boolean treatSelected;
	private boolean noShareSelected;
	private boolean historySelected;

	/**
	 * Boolean extras that finishPage reads to choose how far back to close.
	 */
	public static final String INTENT_KEY_IS_FROM_CONFIRMPAY = "com.uh.rdsp.home.bookingorderIsFromConfirmPay";
	public static final String INTENT_KEY_IS_FROM_BOOKINGRESULT = "com.uh.rdsp.home.bookingorderIsFromBookingResult";
	public static final String INTENT_KEY_IS_FROM_PAYSUCCESS = "com.uh.rdsp.home.bookingorderIsFromPaySuccess";

	/**
	 * Static builder with arguments. finishPage calls the no-argument Activity.getIntent, which
	 * returns the intent that actually launched this screen.
	 */
	public static Intent getIntent(Context context, boolean isFromConfirmPay,
			boolean isFromBookingResult, boolean isFromPaySuccess) {
		Intent intent = new Intent(context, MyBookingOrderActivity.class);
		intent.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, isFromConfirmPay);
		intent.putExtra(INTENT_KEY_IS_FROM_BOOKINGRESULT, isFromBookingResult);
		intent.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, isFromPaySuccess);
		return intent;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_mybooking_order);

	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle saveInstanceStatus) {
		tabGroup = (RadioGroup) findViewById(R.id.tabgroup);
		treatTab = findViewById(R.id.ll_treat_tab);
		noShareTab = findViewById(R.id.ll_noshare_tab);
		historyTab = findViewById(R.id.ll_historishared_tab);

	}

	@Override
	public void setListener() {
		tabGroup.setOnCheckedChangeListener(this);
		// RadioGroup.check fires onCheckedChanged. All three flags start false, so the treat tab's
		// fragment is added here.
		highlightTab(0);
		setCheckTabFragment(1);
	}

	/**
	 * index is 0 to 2, in the same order as attachFragment; other values change no colour.
	 */
	private void highlightTab(int index) {
		switch (index) {
			case 0:
				treatTab.setBackgroundColor(getResources().getColor(R.color.blue_3580ec));
				noShareTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				historyTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				break;
			case 1:
				treatTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				noShareTab.setBackgroundColor(getResources().getColor(R.color.blue_3580ec));
				historyTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				break;
			case 2:
				treatTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				noShareTab.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				historyTab.setBackgroundColor(getResources().getColor(R.color.blue_3580ec));
				break;
		}
	}

	@Override
	protected void onDestroy() {

		// commitAllowingStateLoss is used because a plain commit after the state has been saved
		// throws IllegalStateException.
		getSupportFragmentManager()
				.beginTransaction()
				.remove(fragmentManager.findFragmentById(
						R.id.fragment_container)).commitAllowingStateLoss();
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Fragments are looked up by tag each time, so instances the manager already holds,
		// including restored ones, are reused instead of duplicated.
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		treatFragment = (FragmentTreat) fragmentManager
				.findFragmentByTag("frag_tag_1");
		noShareFragment = (FragmentNoShare) fragmentManager
				.findFragmentByTag("frag_tag_2");
		historyFragment = (FragmentHistory) fragmentManager
				.findFragmentByTag("frag_tag_3");

		// Every tab is detached first, so only the one attached below stays visible; a detached
		// fragment stays in the manager and gets its view rebuilt on attach.
		if (treatFragment != null) {
			transaction.detach(treatFragment);
		}
		if (noShareFragment != null) {
			transaction.detach(noShareFragment);
		}
		if (historyFragment != null) {
			transaction.detach(historyFragment);
		}
		switch (checkedId) {
			case R.id.rb_treat:
				// Returning here skips commit, so the detaches queued above are never applied and
				// the current tab stays shown.
				if (treatSelected)
					return;
				noShareSelected = false;
				historySelected = false;
				highlightTab(0);
				attachFragment(0);
				treatSelected = true;
				break;

			case R.id.rb_noshare:
				if (noShareSelected) {
					return;
				}
				treatSelected = false;
				historySelected = false;
				highlightTab(1);
				attachFragment(1);
				noShareSelected = true;
				break;

			case R.id.rb_historishared:
				if (historySelected) {
					return;
				}
				treatSelected = false;
				noShareSelected = false;
				highlightTab(2);
				attachFragment(2);
				historySelected = true;
				break;
		}
		transaction.commit();
	}

	/**
	 * 设置默认选中的fragment
	 */
	public void setCheckTabFragment(int tab) {
		// tab counts from 1 (1 treat, 2 no-share, 3 history), unlike the 0-based index of
		// highlightTab and attachFragment; other values check nothing.
		switch (tab) {

			case 1:
				tabGroup.check(R.id.rb_treat);
				break;
			case 2:
				tabGroup.check(R.id.rb_noshare);
				break;
			case 3:
				tabGroup.check(R.id.rb_historishared);
				break;

		}
	}

	/**
	 * Works on the transaction and fragment fields set in onCheckedChanged, so it is only valid
	 * while that call is running. New fragments get the tags that the later lookups search for.
	 */
	private void attachFragment(int index) {
		switch (index) {
			case 0:
				if (treatFragment != null) {
					transaction.attach(treatFragment);
				} else {
					transaction.add(R.id.fragment_container, new FragmentTreat(),
							"frag_tag_1");
				}
				break;
			case 1:
				if (noShareFragment != null) {
					transaction.attach(noShareFragment);
				} else {
					transaction.add(R.id.fragment_container, new FragmentNoShare(),
							"frag_tag_2");
				}
				break;
			case 2:
				if (historyFragment != null) {
					transaction.attach(historyFragment);
				} else {
					transaction.add(R.id.fragment_container, new FragmentHistory(),
							"frag_tag_3");
				}
				break;

		}
	}

	@Subscribe
	public void onWindowPayFromBookHistoryFinishActivityEvent(
			WindowPayFromBookHistoryFinishActivityEvent event) {
		MyLogger.showLogWithLineNum(5,
				"WindowPayFromBookHistoryFinishActivityEvent...");
		// Closes only this activity, whatever extras it was launched with.
		finish();
	}

	@Override
	public void backClick(View v) {
		finishPage();
	}

	@Override
	public void onBackPressed() {
		finishPage();
	}

	private void finishPage() {
		// Any one true extra closes every activity in the app's list instead of only this screen.
		if (getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, false)
				|| getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_BOOKINGRESULT, false)
				|| getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, false)) {
			ActivityUtil.finishActivity(getAppInstance().getActivityList());
		} else
			finish();

	}

}
