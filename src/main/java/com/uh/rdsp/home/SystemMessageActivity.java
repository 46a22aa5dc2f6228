/*
 * Shows a paged, pull-to-refresh list of system messages fetched for the phone number saved in the
 * "loginUserSharedPref" preferences. A refresh sets currpageno back to 1 and calls load, and a
 * load-more calls load as it is. load cancels any running request, posts the page request and
 * hands the reply to analye. analye decodes the Base64 body, clears the list on page 1, appends
 * the page's entries and advances currpageno only after a non-empty page. Tapping a row opens the
 * detail screen with that message, and LoadDetaileing uses the same reply format to fetch an order
 * and open its detail screen.
 */
package com.uh.rdsp.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SystemMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingorder.OrderInfoBean;
import com.uh.rdsp.bookingorder.OrderInfoResultBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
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

@SuppressLint("SimpleDateFormat")
public class SystemMessageActivity extends BaseActivity implements KJListView.KJListViewListener,View.OnClickListener {
	private final String TAG = "FragmentMessageActivity";
	private KJListView listView;
	/**
	 * Next page to request, starting at 1. After pages 1 and 2 both return entries it is 3, so the
	 * next load-more asks for page 3.
	 */
	private int currpageno = 1;
	private BaseTask baseTask;
	public SystemMessageAdapter mFragmentMessageAdapter;
	/**
	 * Entry count of the last successful page, passed to stopRefreshData. It keeps its old value
	 * when the network is down or a reply fails.
	 */
	private int num;
	/**
	 * Shared with the adapter, so every change here is followed by setList and
	 * notifyDataSetChanged.
	 */
	public List<FragmentMessageListBean> list = new ArrayList<FragmentMessageListBean>();
	public SharedPrefUtil sharedPrefUtil; 

	
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_systemmessage);
		((MyApplication)getApplication()).activityList.add(this);
	}
	
	
	public void backup(View v){
		finish();
	}

	@Override
	public void init(final Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(activity,"loginUserSharedPref");
		listView = (KJListView) findViewById(R.id.fragment_listview);
		mFragmentMessageAdapter = new SystemMessageAdapter(list, activity);
		listView.setAdapter(mFragmentMessageAdapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				// Rows are offset by one from list: list index i is shown at position i+1, so a
				// tap on position 0 opens nothing.
				if (position-1 >=0) {
					Intent intent = new Intent(SystemMessageActivity.this, MessageOfSystemdetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("message", list.get(position - 1));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	private void load() {
		try {

			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources().getString(R.string.netiswrong));
				// Ends the refresh indicator even though no request is sent, reusing the previous
				// num.
				listView.stopRefreshData(num);
			} else {
				
				DebugLog.debug(TAG,JSONObjectUtil.getJSONObjectUtil(activity).MessagerFormBody(sharedPrefUtil.getString("phone",null),MyConst.PAGESIZE,currpageno));
				// Cancels any request still in flight so that an older reply cannot also append to
				// list.
				stop();
				// The request body holds the saved phone, MyConst.PAGESIZE and currpageno; the
				// phone is null if it was never saved.
				baseTask = new BaseTask(activity,JSONObjectUtil.getJSONObjectUtil(activity).MessagerFormBody(sharedPrefUtil.getString("phone",null),MyConst.PAGESIZE,currpageno),MyUrl.SYSTEMMESSAGECENTER)
				{
					@Override
				protected void onPreExecute() {
					}

					@Override
					protected void onPostExecute(String result) {
											
						// The reply is parsed first, so the num passed to stopRefreshData is this
						// page's count.
						analye(result);
						listView.setRefreshTime(new SimpleDateFormat("HH:mm")
								.format(new Date()));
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
		currpageno = 1;
		load();
	}


	@Override
	public void onLoadMore() {
		load();
	}

	public void stop() {
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}
	/**
	 * Expects a JSON object with Base64 "body" and "head" strings. The body is decoded as UTF-8
	 * JSON, and its "code" selects the success or failure path; any other code changes nothing.
	 * Parse errors are printed and leave list and currpageno unchanged.
	 */
	private void analye(String result) {
		try {
			// 生成JSONObject对象
			JSONTokener jsonParser = new JSONTokener(result);

			org.json.JSONObject person = (org.json.JSONObject) jsonParser
					.nextValue();
			// 返回信息
			String body = person.getString("body");
			String head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
			org.json.JSONObject p = (org.json.JSONObject) jsonBody.nextValue();
			String bodyCode = p.getString("code");
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				// Page 1 means a refresh, so old entries are dropped before the new page is added.
				if(currpageno==1){
					list.clear();
					mFragmentMessageAdapter.setList(list);
					mFragmentMessageAdapter.notifyDataSetChanged();
				}
				Gson gson = new Gson();
				FragmentMessageMain mFragmentMessageMain = gson.fromJson(new String(Base64.decode(body), "UTF-8"),FragmentMessageMain.class);
				DebugLog.debug(TAG, "" + mFragmentMessageMain.getCode());
				
				num = mFragmentMessageMain.getResult().getResult().size();
				
				if(mFragmentMessageMain.getResult().getResult().size() > 0)
				{
					list.addAll(mFragmentMessageMain.getResult().getResult());
					mFragmentMessageAdapter.setList(list);
					mFragmentMessageAdapter.notifyDataSetChanged();
				
					// Advances only after a non-empty page; an empty page leaves currpageno
					// unchanged, so the next load-more requests the same page again.
					currpageno++;
				} 
				else if(mFragmentMessageMain.getResult().getResult().size() == 0)
				{
					UIUtil.showToast(activity,"暂无消息");
				}
				else
					{
					UIUtil.showToast(activity,getResources().getString(R.string.readnull));
					}
					
			} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
				Gson gson = new Gson();
				FailBody bean = gson.fromJson(new String((Base64.decode(body)),"UTF-8"), FailBody.class);
				DebugLog.debug("TAG", bean.getResult());
				UtilToast.showToast(activity, bean.getResult());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



/**
 * Posts the order id, and on success opens MessageOfOrderdetailActivity with the order bean under
 * "message". Before that, type is copied onto the bean. A non-success code or a parse error opens
 * nothing, and no network shows a toast only.
 */
private void LoadDetaileing(String parentId,final Integer type) {
	if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
		UIUtil.showToast(activity, R.string.netiswrong);
	} else {
		DebugLog.debug(TAG,JSONObjectUtil.getJSONObjectUtil(activity).OrderInfo(parentId));
		BaseTask	baseTask = new BaseTask(activity,
				JSONObjectUtil.getJSONObjectUtil(activity).OrderInfo(parentId),
				MyUrl.ORDERINFO) {
			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					//生成JSONObject对象
					JSONTokener jsonParser = new JSONTokener(result);
				
					org.json.JSONObject person = (org.json.JSONObject) jsonParser.nextValue();
					//返回信息
					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),"UTF-8"));
					org.json.JSONObject p = (org.json.JSONObject) jsonBody.nextValue();
					String bodyCode = p.getString("code");
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							OrderInfoResultBean orderInfoResultBean = gson.fromJson(new String(Base64.decode(body), "UTF-8"), OrderInfoResultBean.class);
						
							OrderInfoBean mo=orderInfoResultBean.getResult();
							
							mo.setType(type);
						
							Bundle bundle = new Bundle();
							bundle.putSerializable("message", mo);
							
							SystemMessageActivity.this.startActivityWithBundle(MessageOfOrderdetailActivity.class,bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		}
	}
}
