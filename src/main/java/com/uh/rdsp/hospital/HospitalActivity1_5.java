/*
 * Lets the user pick one hospital from the same paged search, filtered by a city or area chosen on
 * this screen rather than by intent extras. Both filter ids start null until AreaActivity1_5
 * returns a choice through onActivityResult, which resets to page 1 and reloads. load and analyze
 * share list, currpageno and baseTask, and every successful reply appends rows and advances the
 * page. Tapping a row returns that HosBean to the caller and closes the screen.
 */
package com.uh.rdsp.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HospitalAdapter1_5;
import com.uh.rdsp.area.AreaActivity1_5;
import com.uh.rdsp.area.AreaResult;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.home.QuickBookingActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HospitalActivity1_5 extends BaseActivity implements KJListView.KJListViewListener {

	private final String TAG = "HospitalActivity1_5";
	private KJListView mListView;
	private HospitalAdapter1_5 hospitalAdapter;
	private final List<HosBean> list = new ArrayList<HosBean>();
	private int currpageno = 1;
	@SuppressWarnings("unused")
	private final int num = 0;

	BaseTask baseTask;
	/**
	 * These are null until the first pick; after that, one holds the picked id and the other is
	 * the empty string.
	 */
	private String Areaid;
	private String cityid;
	private final int BACK_AREA_CODE = 1;
	private SharedPrefUtil sharedPrefUtil;
	private AreaResult areaBean;
	private ImageView hosIv;
	private ImageView hocChannelIv;
	/**
	 * Extra key under which the picker returns its AreaResult.
	 */
	private final String CITY = "city";
	private TextView allcity;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hospital1_5);
		((MyApplication) getApplication()).activityList.add(HospitalActivity1_5.this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(HospitalActivity1_5.this, "loginUserSharedPref");
		allcity = (TextView) findViewById(R.id.allcity);
		hosIv = (ImageView) findViewById(R.id.iv_selecttop_hos);
		hocChannelIv = (ImageView) findViewById(R.id.iv_selecttp_hoschannel);
		mListView = (KJListView) findViewById(R.id.hospital_listview);
		LayoutInflater.from(this).inflate(R.layout.xlistview_footer, null);
		// Shows both top selector icons with their pressed drawables.
		hosIv.setImageDrawable(getResources().getDrawable(R.drawable.select_btn_press));
		hocChannelIv.setImageDrawable(getResources().getDrawable(R.drawable.select_press));
		hospitalAdapter = new HospitalAdapter1_5(list, HospitalActivity1_5.this);
		mListView.setAdapter(hospitalAdapter);
		mListView.setKJListViewListener(this);
		mListView.setPullLoadEnable(true);
		mListView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		mListView.startRefresh();
	}

	@Override
	public void setListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the list header
				if (position - 1 >= 0) {
					// The intent only carries the result back through setResult, so
					// QuickBookingActivity is not started from here; the bean travels under the
					// key "Hos".
					Intent intent = new Intent(HospitalActivity1_5.this,QuickBookingActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("Hos", list.get(position-1));
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	/**
	 * Takes a View so it can serve as a layout click handler; finishing without setResult gives
	 * the caller RESULT_CANCELED and no data.
	 */
	public void back(View v) {
		finish();
	}
	
	public void areaClick(View v) {
		Intent areaIntent = new Intent(this, AreaActivity1_5.class);
		startActivityForResult(areaIntent, BACK_AREA_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each pick clears the other filter, so only one of city or area is ever applied; a
		// cancelled pick keeps both filters and the list as they were.
		if (data != null) {
			areaBean = (AreaResult) data.getExtras().getSerializable(CITY);
			if (areaBean != null) {
				// Page 1 makes analyze clear the old rows, so the new filter replaces the list
				// rather than extending it.
				currpageno = 1;
				// resultCode picks the kind of filter: RESULT_OK treats the id as a city and 2
				// treats it as an area. For example, RESULT_OK with an AreaResult named X shows X
				// and loads page 1 with cityid set and Areaid empty. Any other code reloads
				// nothing.
				switch (resultCode) {
					case RESULT_OK:
						allcity.setText(areaBean.getAreaname());
						Areaid = "";
						cityid = areaBean.getAreaid();
						load(Areaid, cityid);
						break;
					case 2:
						allcity.setText(areaBean.getAreaname());
						cityid = "";
						Areaid = areaBean.getAreaid();
						load(Areaid, cityid);
						break;
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		currpageno = 1;
		load(Areaid, cityid);
	}

	@Override
	public void onLoadMore() {
		// Requests the page that analyze last advanced to; since every success advances it, a
		// load-more after the last page asks for the next number.
		load(Areaid, cityid);
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	private void load(String Areaid, String cityid) {
		// At most one request is pending, so a new filter or refresh cancels the old one first.
		stop();
		DebugLog.debug(TAG,
				JSONObjectUtil.getJSONObjectUtil(activity).BookIngHospitalkFormBodyJson(MyConst.PAGESIZE, currpageno,
						Areaid, cityid));
		baseTask = new BaseTask(HospitalActivity1_5.this, JSONObjectUtil.getJSONObjectUtil(activity)
				.BookIngHospitalkFormBodyJson(MyConst.PAGESIZE, currpageno, Areaid, cityid), MyUrl.SEARCH_BOOKINGHOSPITAL) {
			@Override
			protected void onPreExecute() {
				
			}

			@Override
			protected void onPostExecute(String result) {
				// The loading state is reset after analyze whatever the outcome, since analyze
				// catches its own errors.
				analyze(result);
				mListView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
				mListView.stopRefreshData(num);
			}
		};
		baseTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(HospitalActivity1_5.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(HospitalActivity1_5.this);
	}

	/**
	 * Uses the same reply format as the plain listing: a JSON object with Base64 body and head,
	 * with the body decoded twice. Success means only that its code equals
	 * MyConst.DOWN_RESULT_SUCC.
	 */
	private void analyze(final String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
			DebugLog.debug(TAG, bodyCode);
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				if (currpageno == 1) {
					list.clear();
				}
				Gson gson = new Gson();
				HosResultBean bodyMianBean = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
						HosResultBean.class);
				DebugLog.debug(TAG, bodyMianBean.getCode() + "");
				// There is no emptiness check, so an empty page still counts as a success and
				// advances currpageno, for example from 3 to 4.
				list.addAll(bodyMianBean.getResult().getResult());
				hospitalAdapter.setList(list);
				hospitalAdapter.notifyDataSetChanged();
				currpageno++;
			} else {
				// Any non-success code only shows the R.string.readnull toast and leaves the list
				// as it was.
				UIUtil.showToast(HospitalActivity1_5.this, R.string.readnull);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
