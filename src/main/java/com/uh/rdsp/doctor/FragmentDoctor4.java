/*
 * Lists doctors with rank filter "13", page by page, from the booking-doctor search, filtered by
 * department, hospital, work date and city taken from shared preferences. init creates the
 * KJListView, registers this fragment as its listener and starts a refresh; onRefresh and
 * onLoadMore then call load, which sends a request for page currpageno through a BaseTask. When
 * the task finishes, analyze decodes the reply, replaces the list on page 1 or appends otherwise,
 * and advances the page, while num tells the list view how many rows arrived. Selecting a row
 * stores that doctor in preferences and starts the detail activity with the row bean.
 */
package com.uh.rdsp.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentDoctor4  extends BaseFragment implements KJListView.KJListViewListener {
	private KJListView listview;
	private final String TAG = "FragmentDoctor4";
	private List<DoctorPageListBean> list;
	private FliterDoctorAdapter adapter;
	private BaseTask baseTask;
	/**
	 * Page number for the next request; set to 1 on refresh and incremented by analyze after each
	 * successful reply, so page 1 signals that the list must be emptied first.
	 */
	public int currpageno = 1;
	private String workdate;
	/**
	 * Rank filter included in every search request this fragment sends.
	 */
	private final String doctorrankid = "13";
	/**
	 * Size of the last good page, reported through stopRefreshData; it is not reset when a load
	 * fails or the device is offline.
	 */
	private int num = 0;
	private ImageButton btn_top;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_filterdoctor, container,false);
	}

	@Override
	public void init(View contentView, Bundle savedInstanceState) {
		list = new ArrayList<DoctorPageListBean>();
		btn_top = ((ImageButton) contentView.findViewById(R.id.top));
		
		listview = (KJListView) contentView.findViewById(R.id.doctor_listview);
		// Fragment and adapter hold one list instance, which analyze edits in place before calling
		// notifyDataSetChanged.
		adapter = new FliterDoctorAdapter(list, mActivity);
		listview.setAdapter(adapter);
		listview.setKJListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		listview.startRefresh();
	}

	@Override
	public void setAdapter() {
	}

	@Override
	public void setListener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position 0 is the list header
				if((position-1) >= 0){
					
					  // Row index is position-1; the chosen doctor's name, id, rank and picture
					  // URL are committed to preferences before the detail screen is launched.
					  mSharedPrefUtil.putString("doctorname", list.get(position-1).getDoctorname());
					  mSharedPrefUtil.putString("doctorid",list.get(position-1).getId());
					  mSharedPrefUtil.putString("doctorrank",list.get(position-1).getDoctorrank());
					  mSharedPrefUtil.putString("doctorimg", list.get(position-1).getPictureurl());
					  mSharedPrefUtil.commit();
					  
					Intent intent = new Intent(mContext, DoctorDetaileActivity1_5.class);
					Bundle bundle = new Bundle();
					// Stored under the key "Fragment"; the cast requires the bean to implement
					// Serializable at runtime.
					bundle.putSerializable("Fragment", (Serializable) list.get(position - 1));
					intent.putExtras(bundle);
					startActivity(intent);	
					
				}
			   
				
			}
		});
		
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			boolean flag = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:
					// 返回顶部
					if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
						// On idle at the last row the top button becomes visible, yet it is hidden
						// again whenever row 0 is also on screen, so a short list never shows it.
						btn_top.setVisibility(View.VISIBLE);
					}
					if (view.getFirstVisiblePosition() == 0) {
						btn_top.setVisibility(View.GONE);
					}
					break;
				case SCROLL_STATE_FLING:
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				DebugLog.debug(
						TAG,
						firstVisibleItem + ","
								+ visibleItemCount + "," + totalItemCount
								+ "|" + listview.getFirstVisiblePosition() + ","
								+ listview.getLastVisiblePosition());
				if (totalItemCount > 12) {
					flag = true;
				} else {
					flag = false;
				}
			}
		});
		
	}
	
	
	/**
	 * With no network a toast appears and the pull state is stopped. Otherwise the
	 * previous task is cancelled first so responses cannot interleave.
	 */
	void load() {
		if (NetUtil.getConnectState(mActivity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(mActivity, R.string.netiswrong);
			// currpageno is left unchanged here, so the next pull requests the same page again.
			listview.stopRefreshData(num);
		} else {
			stop();
			// Reading the work date on every load lets a changed date filter reach the next
			// request; absent keys are sent as null.
			workdate = mSharedPrefUtil.getString("workdate", null);
			// The body is built once for the debug log and again for the task, from identical
			// preference reads.
			DebugLog.debug(TAG,JSONObjectUtil.getJSONObjectUtil(mActivity).SearchDoctorFormBodyJson(currpageno, MyConst.PAGESIZE,
					mSharedPrefUtil.getString("departid", null), mSharedPrefUtil.getString("hosId", null), workdate,doctorrankid,
					mSharedPrefUtil.getString("cityId", null)));
			baseTask = new BaseTask(mActivity, JSONObjectUtil.getJSONObjectUtil(mActivity).SearchDoctorFormBodyJson(
					currpageno, MyConst.PAGESIZE, mSharedPrefUtil.getString("departid", null),
					mSharedPrefUtil.getString("hosId", null), workdate, doctorrankid, mSharedPrefUtil.getString("cityId", null)),MyUrl.SEARCH_BOOKINGDOCTOR) {
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					// Parsing happens before stopRefreshData so that num reflects this reply
					// rather than the previous one.
					analyze(result);
					listview.setRefreshTime(new SimpleDateFormat("HH:mm")
					.format(new Date()));
					listview.stopRefreshData(num);
				}
			};
			baseTask.execute();
		}
		
	}
	@Override
	public void onRefresh() {
		// With the page reset to 1, analyze clears the old rows before inserting the fresh first
		// page.
		currpageno = 1;
		load();
	}

	@Override
	public void onLoadMore() {
		// Relies on analyze having already advanced currpageno after the previous success, so the
		// next page is fetched.
		load();
	}
	
	
	public void stop() {
		// The field is set to null after cancelling, so calling this again does nothing.
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the statistics service records time spent on this fragment.
		StatService.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	/**
	 * Expects a JSON reply with Base64 "body" and "head"; the decoded body must be JSON whose
	 * "code" equals DOWN_RESULT_SUCC, and any exception is printed and swallowed, so list, num and
	 * currpageno keep their old values.
	 */
	private void analyze(String result) {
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
			if(bodyCode.equals(MyConst.DOWN_RESULT_SUCC)){
				// Example: a refresh sets currpageno to 1, so the list is cleared; a success with
				// 8 rows then sets num to 8 and currpageno to 2, and load-more asks for page 2.
				if(currpageno == 1){
					list.clear();
				}
				Gson gson = new Gson();
				DoctoPage queryDoctoPage = gson.fromJson(
						new String(Base64.decode(body), "UTF-8"), DoctoPage.class);
				DebugLog.debug(TAG,String.valueOf(queryDoctoPage.getCode()));
				DebugLog.debug(TAG,String.valueOf(queryDoctoPage.getResult().getResult().size()));
				// num counts only this page's rows, not the total now in the list.
				num = queryDoctoPage.getResult().getResult().size() ;
				list.addAll(queryDoctoPage.getResult().getResult());
				adapter.setList(list);
				adapter.notifyDataSetChanged();
				currpageno++;
				// Even with zero rows the page number has already been advanced above; this toast
				// only reports the empty result.
				if (queryDoctoPage.getResult().getResult().size() <= 0){
					UIUtil.showToast(mActivity, R.string.readnull);
				}
			}else {
				// Any non-success code shows this hint without touching the list or the page
				// number.
				UIUtil.showToast(mActivity, R.string.download_hint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
