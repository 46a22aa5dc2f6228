/*
 * Builds a tabbed pager of doctor-dynamic categories fetched from the server. init finds the pager
 * and the tab strip, then calls LoadingParent, which posts a null body to MyUrl.DOCTORDYNAMICSUM.
 * On the success code, the decoded body maps onto DoctorsDynamicResultBean. Its list drives
 * MyPagerAdapter: one tab per entry, titled by getValue, with each page a DoctorDynamicFragment
 * built from that entry's getType.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorsDynamicBean;
import com.uh.rdsp.bean.DoctorsDynamicResultBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.ActivityManeger;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.PagerSlidingTabStrip;

import java.util.List;

import org.json.JSONObject;

/**
 * 医脉动态详细
 */
public class DoctorsDynamicActivity extends BaseActivity {

	private final String TAG = "HealthNewsActivity";

	/**
	 * 当前页号
	 */
	private final int currentPageNo = 1;

	private BaseTask baseTask;
	private ActivityManeger maneger;
	
    private PagerSlidingTabStrip tabs;
    private DisplayMetrics dm;
	
    private ViewPager pager;

	public void back(View view) {
		finish();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctorsdynamic);
		// Registers this activity with the ActivityManeger instance returned by getIndece.
		maneger = ActivityManeger.getIndece();
		maneger.setActivity(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		dm = getResources().getDisplayMetrics();
		pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		LoadingParent();
	}

	@Override
	public void setListener() {
	}

	private void LoadingParent() {
		baseTask = new BaseTask(activity, null, MyUrl.DOCTORDYNAMICSUM) {

			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					org.json.JSONTokener jsonParser = new org.json.JSONTokener(
							result);
					// The reply is a JSON object whose body and head are Base64 text. The decoded
					// body is JSON with a code field; it is parsed once here for the code and
					// again by Gson for the result.
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body),
							"UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head),
							"UTF-8"));

					org.json.JSONTokener jsonBody = new org.json.JSONTokener(
							new String(Base64.decode(body), "UTF-8"));

					JSONObject bodyperson = (JSONObject) jsonBody.nextValue();
					String bodyCode = bodyperson.getString("code");
					DebugLog.debug(TAG, bodyCode);
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						DoctorsDynamicResultBean healthnewsTitleListResultBean = gson
								.fromJson(new String(Base64.decode(body),
										"UTF-8"),DoctorsDynamicResultBean.class);
						DebugLog.debug(
								TAG,
								healthnewsTitleListResultBean.getCode()
										+ "");
						List<DoctorsDynamicBean> listTitles = healthnewsTitleListResultBean.getResult();
						// The adapter keeps this list as given, so its size sets the tab count; an
						// empty list gives no pages.
						pager.setAdapter(new MyPagerAdapter(
								getSupportFragmentManager(), listTitles));

						// Bound after the adapter is set, so the strip can read the page count and
						// titles from it.
						tabs.setViewPager(pager);
					}
				} catch (Exception e) {
					// A parse failure, like a non-success code, leaves the pager without an
					// adapter and the strip unbound.
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Count, titles and fragments all come from listTitles, so index n refers to the same category
	 * entry in all three.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final List<DoctorsDynamicBean> listTitles;

		public MyPagerAdapter(FragmentManager fm,
				List<DoctorsDynamicBean> listTitles) {
			super(fm);
			this.listTitles = listTitles;
		}

		 private final String[] TITLES = { "Categories", "Home", "Top Paid",
		 "Top Free", "Top Grossing", "Top New Paid", "Top New Free",
		 "Trending" , "最后"};
		 
		 @Override
		 public CharSequence getPageTitle(int position) {
		 return listTitles.get(position).getValue();
		 }

		@Override
		public int getCount() {
			return listTitles.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each fragment is built from the entry's type alone; FragmentPagerAdapter calls this
			// only when it holds no fragment yet for that position.
			return DoctorDynamicFragment.newInstance(listTitles.get(position)
					.getType());
		}
	}
}
