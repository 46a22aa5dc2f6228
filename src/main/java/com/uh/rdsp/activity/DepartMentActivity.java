/*
 * Shows a paged, pull-to-refresh list of sub-departments for the department passed in under
 * FIRSI_DEPART, and stores the tapped row in shared preferences. A refresh resets currpageno to 1,
 * while a load-more keeps it. load cancels any running task and requests page currpageno for
 * DeptnameId; analyze then appends the results and advances the page. After each response, num
 * carries the size of the last page to the list's stopRefreshData call.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.Fragment_Hospital_DepartmentAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.BookingDepartmentQuery;
import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultBean;
import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultListBean;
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
import com.uh.rdsp.view.KJListView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 预约挂号二级科室详情 /查找科室二级列表
 * 
 */
public class DepartMentActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "DepartMentActivity";

	// 赋值数据
	BookingDepartmentQueryResultBean departmentQueryResultBean;

	private KJListView listview;
	private Fragment_Hospital_DepartmentAdapter adapter;

	/**
	 * Next page to request. A value of 1 makes the next response replace list instead of
	 * appending, and analyze increments it only when a page has rows.
	 */
	private int currpageno = 1;// 页码
	/**
	 * Kept so that stop can cancel a running request before load starts another.
	 */
	BaseTask baseTask;// 用于停止线程

	/**
	 * Final, so the adapter and analyze share one list object across pages; a refresh clears it in
	 * place.
	 */
	private final ArrayList<BookingDepartmentQueryResultListBean> list = new ArrayList<BookingDepartmentQueryResultListBean>();

	/**
	 * Row count of the last parsed page, passed to stopRefreshData. It keeps its old value if
	 * parsing fails before it is set.
	 */
	private int num = 0;

	private SharedPrefUtil sharedPrefUtil;
	/**
	 * Id of the department from the intent. It stays null if no bean was passed, and is sent that
	 * way.
	 */
	private String DeptnameId;				//用科室的id来请求二级科室

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_department_comm);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

		departmentQueryResultBean = (BookingDepartmentQueryResultBean) getIntent()
				.getSerializableExtra("FIRSI_DEPART");

		if (departmentQueryResultBean != null) {
			DeptnameId = departmentQueryResultBean.getId();
		}

		 listview = (KJListView) findViewById(R.id.department_listview);
		adapter = new Fragment_Hospital_DepartmentAdapter(list, this);
		listview.setAdapter(adapter);
	}

	@Override
	public void setListener() {
		((RelativeLayout) findViewById(R.id.depart_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		listview.setKJListViewListener(new KJListView.KJListViewListener() {
			@Override
			public void onRefresh() {
				// A pull-down refresh restarts at page 1 so that analyze clears before adding.
				// Load-more leaves currpageno where the last page moved it.
				currpageno = 1;
				load();
			}

			@Override
			public void onLoadMore() {
				load();
			}
		});

		// 允许上拉加载更多
		listview.setPullLoadEnable(true);
		listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
		// Starts a refresh once the refresh listener is in place; init itself never calls load.
		listview.startRefresh();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is shifted down by one before indexing list, so row position
				// 1 reads list.get(0). Both values are committed together.
				sharedPrefUtil.putString("departid", list.get(position-1).getId()+"");
				sharedPrefUtil.putString("departname", list.get(position-1).getDeptname());
				sharedPrefUtil.commit();
			}
		});

	}
	private void load() {
		// 网络不可用
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE)
			UIUtil.showToast(this, getResources().getString(R.string.netiswrong));
		else {
			// Cancels any task still running before the new one starts, so baseTask holds only the
			// latest request.
			stop();
			baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).BookIngDepartmentFormBodyJson_From_id(MyConst.PAGESIZE, currpageno, DeptnameId), MyUrl.SEARCH_BOOKINGDEPARTMENT) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected void onPostExecute(String result) {
					// On success the refresh time is updated and the list is told how many rows
					// came back. On any exception the refresh is still stopped with the previous
					// num, and a download-failure toast appears.
					try {
						super.onPostExecute(result);

						analyze(result);

						// 更新时间
						listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
						// 停止刷新
						listview.stopRefreshData(num);

					} catch (Exception e) {
						e.printStackTrace();
						listview.stopRefreshData(num);
						UIUtil.showToast(DepartMentActivity.this, R.string.download_hint);
					}
				}
			};
			baseTask.execute();
		}
	}
	/**
	 * 停止线程
	 */
	public void stop() {
		// Does nothing when no task is held; otherwise it cancels the task and clears the
		// reference.
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}
	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		// A view with id more triggers another load at the current page number.
		case R.id.more:
			load();
			break;

		default:
			break;
		}

	}
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	/**
	 * 页面失去焦点时统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}


	/**
	 * Decodes the same base64 wrapper used by the other screens; the rows sit at
	 * data.getResult().getResult().
	 */
	private void analyze(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		final JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code") + "";
		DebugLog.debug(TAG, bodyCode);
		// 成功时解析
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			BookingDepartmentQuery data = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
					BookingDepartmentQuery.class);
			DebugLog.debug(TAG, data.getCode() + "");
	
			// num is set before the size check, so an empty page reports 0 to stopRefreshData.
			num = data.getResult().getResult().size();
			if (data.getResult().getResult().size() > 0) {
				// Example: a refresh with currpageno 1 that returns 10 rows leaves list holding 10
				// and currpageno at 2, and a load-more then appends page 2. An empty page leaves
				// list and currpageno unchanged and shows readnull, even on a refresh.
				if (currpageno == 1) {//刷新
					list.clear();
				}
				list.addAll(data.getResult().getResult());
				adapter.setList(list);
				adapter.notifyDataSetChanged();
				currpageno++;
			}
			else {
				UIUtil.showToast(this, R.string.readnull);
			}
		} else {
			UIUtil.showToast(this, R.string.download_hint);
		}

	}

	
}
