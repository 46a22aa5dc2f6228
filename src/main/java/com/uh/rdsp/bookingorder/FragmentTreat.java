/*
 * Shows one page-by-page, pull-to-refresh list of booking orders of type
 * MyConst.BOOKORDER_TYPE_DJZ for the user whose "userid" is in the login preferences. onRefresh
 * resets the page to 1, while onLoadMore and a click on the "more" view reuse the current page;
 * all three call load, which builds the request body and runs a BaseTask whose onPostExecute
 * passes the raw response to analye. analye decodes the Base64 body, appends the returned records
 * to list and advances currpageno. list is the same object the adapter displays and the adapter's
 * delete callback edits.
 */
package com.uh.rdsp.bookingorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderAdapter1_5;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentTreat extends BaseFragment  implements
		KJListView.KJListViewListener,View.OnClickListener{

	
	private final String TAG = "FragmentTreat";
	
	/**
	 * Record count of the last successful page, passed to stopRefreshData; when offline or when
	 * parsing fails, the previous value is passed again.
	 */
	private int num;
	public SharedPrefUtil sharedPrefUtil;
	private KJListView  listView;
	
	public BookingOrderAdapter1_5 bookingOrderAdapter;
	private BaseTask baseTask;
	/** 当前页数 */
	private int currpageno = 1;
	
	private LinearLayout shuiyin;
	/**
	 * Handed to the adapter both at construction and in setList, so changing this list and calling
	 * notifyDataSetChanged is how rows are updated.
	 */
	public List<BookOrderListBean1_5> list = new ArrayList<BookOrderListBean1_5>();

	public static FragmentTreat newInstance() {
		FragmentTreat f = new FragmentTreat();

		return f;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment1_5, container, false);

	}

	@Override
	protected void init(View container, Bundle savedInstanceState) {
		this.shuiyin=(LinearLayout) container.findViewById(R.id.shuiyin);

		sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
		listView=(KJListView) container.findViewById(R.id.fragment_listview);
		bookingOrderAdapter=new BookingOrderAdapter1_5(list, mContext);
		listView.setAdapter(bookingOrderAdapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		listView.startRefresh();

	}

	@Override
	protected void setAdapter() {
		bookingOrderAdapter.setCallBack(new BookingOrderAdapter1_5.ICallBack() {
			
			@Override
			public void delete(int position) {
				// The position comes from the adapter, which indexes this same list, so removing
				// here keeps the rows and the data in step.
				list.remove(position);
				bookingOrderAdapter.notifyDataSetChanged();
				
			}
		});

	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				
			}
		});

	}
	

	private void load(){
		try {
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(mActivity).BookingOrderFormBodyJson(
					sharedPrefUtil.getString("userid", null),currpageno,MyConst.BOOKORDER_TYPE_DJZ,null).toString());
			// When offline no request is sent: a toast is shown and the refresh state ends, with
			// currpageno unchanged.
			if(NetUtil.getConnectState(mContext)==NetUtil.NetWorkState.NONE){
				UIUtil.showToast(mContext, getResources().getString(R.string.netiswrong));
				listView.stopRefreshData(num);
			}else{
				// Any earlier request still running is cancelled and dropped before the new task
				// replaces it in baseTask.
				stop();
				baseTask=new BaseTask(mContext, JSONObjectUtil.getJSONObjectUtil(mActivity).BookingOrderFormBodyJson(
						sharedPrefUtil.getString("userid", null),currpageno,MyConst.BOOKORDER_TYPE_DJZ,null), MyUrl.MY_YYD){
					@Override
					protected void onPreExecute() {
					
					}

					@Override
					protected void onPostExecute(String result) {
						analye(result);
						listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
						// The refresh state ends after every response, including failure codes,
						// using the count that analye stored in num.
						listView.stopRefreshData(num);
					}

				};
				baseTask.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more:
			load();
			break;
		default:
			break;	
		}
		
	}

	@Override
	public void onRefresh() {
		this.currpageno=1;
		load();
	}

	@Override
	public void onLoadMore() {
		load();
	}
	
	/**
	 * Doing nothing when no task exists lets load call this before every request.
	 */
	public void stop(){
		if(baseTask!=null){
			baseTask.cancel(true);
			baseTask=null;
		}
	}
	
	/**
	 * The response is JSON with Base64-encoded "body" and "head" strings; the decoded body's
	 * "code" selects the success or failure branch, and any other code is ignored. Exceptions from
	 * malformed JSON or missing fields are only printed.
	 */
	private void analye(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();

			String body = person.getString("body");
			String head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8") + "");
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8") + "");

			JSONTokener jsonBody = new JSONTokener(new String(
					Base64.decode(body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue())
					.getString("code");

			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

				// Page 1 replaces the rows instead of appending, so a refresh does not duplicate
				// earlier results.
				if (currpageno == 1) {
					list.clear();
				}

				Gson gson=new Gson();
				BookingOrderMain1_5 bookingOrderMain = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookingOrderMain1_5.class);

				DebugLog.debug("TAG", bookingOrderMain.getCode() + "");

				// Example: if page 2 returns 10 records, num becomes 10, list grows by 10 and
				// currpageno becomes 3.
				num=bookingOrderMain.getResult().getResult().size();
				if (bookingOrderMain.getResult().getResult().size() > 0) {
					list.addAll(bookingOrderMain.getResult().getResult());
					bookingOrderAdapter.setList(list);
					bookingOrderAdapter.notifyDataSetChanged();
					currpageno++;
				}else{
					UIUtil.showToast(mContext, getResources().getString(R.string.readnull));
				}
				// The empty-state layout appears only when nothing has loaded at all; none of the
				// code shown switches it back off.
				if (list.size() == 0) {
					listView.setVisibility(View.GONE);
					shuiyin.setVisibility(View.VISIBLE);
				}
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				// On a failure code, the decoded body's result text is shown to the user as a
				// toast.
				Gson gson = new Gson();
				FailBody failBody = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), FailBody.class);
				DebugLog.debug("TAG", failBody.getResult());
				UtilToast.showToast(mContext, failBody.getResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
