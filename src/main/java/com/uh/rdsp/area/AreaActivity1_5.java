/*
 * Lets the user pick a city and then a hospital in that city. init asks the server for the city
 * list; analyzeCity fills the left ListView and loads hospitals for the first city through load(),
 * and analyze fills the GridView. Tapping a city reloads hospitals for it. Tapping a hospital
 * saves its id and name and opens the department screen. Each reply is a JSON envelope whose
 * "body" and "head" are Base64 UTF-8 text, and the body's "code" decides success.
 */
package com.uh.rdsp.area;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.AreaAdapter1_5;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;
import com.uh.rdsp.adapter.AreaDetailAdapter1_5;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.hospital.HosBean;
import com.uh.rdsp.hospital.HosResultBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 选择区域
 */
public class AreaActivity1_5 extends BaseActivity {
	private final String TAG = "AreaActivity1_5";
	private RelativeLayout imageView_back;
	private AreaAdapter1_5 areaAdapter;
	private AreaDetailAdapter1_5 subAdapter;
	private ListView listView;
	private GridView child_ListView;
	/**
	 * Replaced by the server's list in analyzeCity and also handed to areaAdapter, so click
	 * positions index the same data the list shows.
	 */
	private List<AreaResult> list = new ArrayList<AreaResult>();
	/**
	 * Hospitals of the selected city; analyze swaps in a new list and passes it to subAdapter, so
	 * both always refer to the same list.
	 */
	private List<HosBean> list_child = new ArrayList<HosBean>();
	private int selectedCityPosition = 0;
	/**
	 * Set to the first city's id after the city list loads, then to each tapped city's id.
	 */
	private String cityid = "";
	private final String CITY = "city";

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.activity_area);

		((MyApplication) getApplication()).activityList.add(this);

	}

	@Override
	public void init(Bundle savedInstanceState) {
		listView = (ListView) findViewById(R.id.listView);
		imageView_back = (RelativeLayout) findViewById(R.id.srea_back);
		child_ListView = (GridView) findViewById(R.id.subListView);
		areaAdapter = new AreaAdapter1_5(this, list);
		listView.setAdapter(areaAdapter);
		// A selected position of -1 is the same value the city click uses to clear the hospital
		// highlight.
		subAdapter = new AreaDetailAdapter1_5(this, list_child, -1);
		child_ListView.setAdapter(subAdapter);
		// loadCity is asynchronous, so selectDefult runs before any city exists. It marks row 0 in
		// advance, and that row lights up once analyzeCity fills the list.
		loadCity();
		selectDefult();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing here also empties the list the grid adapter holds, so the old city's
				// hospitals vanish while the new request runs.
				list_child.clear();
				cityid = list.get(position).getAreaid();
				// Highlights the tapped city and drops any hospital highlight before loading, so
				// no stale selection survives the switch.
				areaAdapter.setSelectedPosition(position);
				areaAdapter.notifyDataSetInvalidated();
				subAdapter.setSelectedPosition(-1);
				selectedCityPosition = position;
				load(null, list.get(position).getAreaid());
			}
		});
		imageView_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void selectDefult() {
		areaAdapter.setSelectedPosition(0);
		areaAdapter.notifyDataSetInvalidated();
		// Replaces the adapter made in init with one built on the application context, over the
		// same list_child and again with no selection.
		subAdapter = new AreaDetailAdapter1_5(getApplicationContext(),
				list_child, -1);
		child_ListView.setAdapter(subAdapter);
		child_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id and name are committed to shared preferences before the next screen
				// starts, so they are stored by the time it opens. The whole HosBean also travels
				// in the bundle.
				mSharedPrefUtil.putString("hosId",list_child.get(position).getId());
				mSharedPrefUtil.putString("hosname",list_child.get(position).getHospitalname());
				mSharedPrefUtil.commit();
				subAdapter.setSelectedPosition(position);
				subAdapter.notifyDataSetChanged();
				Bundle bundle = new Bundle();
				bundle.putSerializable("hos", list_child.get(position));
				startActivityWithBundle(HospitalDepartMentActivity1_5.class,
						bundle);
			}
		});
	}

	/**
	 * 查询所有城市
	 */
	private void loadCity() {
		// With no connection only a toast is shown and nothing is requested, so the city list
		// stays empty.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			BaseTask baseTask = new BaseTask(this,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.SearchAreaFormBodyJson(null),
					MyUrl.SEARCH_AREA) {

				protected void onPreExecute() {
					super.onPreExecute();

				};

				// Any failure in parsing is caught and printed, leaving the lists as they were.
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						analyzeCity(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				};

			};
			baseTask.execute();
		}
	}

	/**
	 * 查询相关区域
	 */
	private void loadArea(String id, int position) {
		// Sends id in the body built by SearchDepartmentFormBodyJson to the same SEARCH_AREA
		// address used for cities. It hands the reply to analyzeArea; position is not read.
		DebugLog.debug(TAG, id);
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			BaseTask baseTask = new BaseTask(this,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.SearchDepartmentFormBodyJson(id),
					MyUrl.SEARCH_AREA) {
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						analyzeArea(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			};
			baseTask.execute();
		}
	}

	/**
	 * 获取预约医院
	 */
	private void load(String Areaid, String cityid) {
		// The area id is passed as null and only the city id narrows the search. Unlike loadCity,
		// there is no network check before sending.
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity)
				.BookIngHospitalkFormBodyJson(1000, 1, Areaid, cityid));
		BaseTask baseTask = new BaseTask(activity,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.BookIngHospitalkFormBodyJson(1000, 1, Areaid, cityid),
				MyUrl.SEARCH_BOOKINGHOSPITAL) {
			protected void onPreExecute() {
				super.onPreExecute();
			};

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				analyze(result);
			};
		};
		baseTask.execute();
	}

	/**
	 * json解析并封装
	 */
	private void analyze(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			// Everything from here to the end, such as a non-object reply, a missing key, bad
			// Base64 or a null result, falls into the catch below and is only printed.
			JSONObject reply = (JSONObject) jsonParser.nextValue();
			String body = reply.getString("body");
			String head = reply.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
			String bodyCode = jsonObjectBody.getString("code");
			DebugLog.debug(TAG, bodyCode);
			// 返回成功的数据
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				Gson gson = new Gson();
				HosResultBean bodyMianBean = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"),
						HosResultBean.class);
				DebugLog.debug(TAG, bodyMianBean.getCode() + "");
				// The hospitals sit one level down, inside the result object's own result field.
				list_child = bodyMianBean.getResult().getResult();
				subAdapter.setList(list_child);
				subAdapter.notifyDataSetChanged();
			} else {
				// 下载数据失败，可能还有其他原因请根据错误码处理并提示
				UIUtil.showToast(activity, R.string.readnull);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onResume() {
		// Paired with StatService.onPause below, so the statistics service sees when this screen
		// becomes visible and when it is left.
		super.onResume();
		/**
		 * 设置统计api的基础事件统计
		 */
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();

		/**
		 * 设置统计api的基础事件统计
		 */
		StatService.onPause(this);
	}

	/**
	 * 解析所有城市
	 */
	private void analyzeCity(String result) throws JSONException,
			UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject reply = (JSONObject) jsonParser.nextValue();
		String body = reply.getString("body");
		String head = reply.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code");
		DebugLog.debug(TAG, bodyCode);
		// 返回成功的数据
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

			Gson gson = new Gson();
			AreaResultListBean area = gson.fromJson(new String(Base64.decode(
					body), "UTF-8"), AreaResultListBean.class);
			DebugLog.debug(TAG, area.getCode() + "");
			// An empty city list leaves the screen unchanged, so no hospitals are requested.
			if (area.getResult().size() > 0) {
				list = area.getResult();
				cityid = list.get(0).getAreaid();
				areaAdapter.setList(list);
				areaAdapter.notifyDataSetChanged();
				// Chains straight into the hospital request for the first city, which matches the
				// row that selectDefult highlighted.
				load(null, list.get(0).getAreaid());
			}

		} else {
			// 下载数据失败，可能还有其他原因请根据错误码处理并提示
			Gson gson = new Gson();
			// On a failure code the body is read as a FailBody and its msg is shown as the toast
			// text.
			FailBody failBody = gson.fromJson(new String(Base64.decode(body),
					"UTF-8"), FailBody.class);
			UIUtil.showToast(this, failBody.getMsg());
		}
	}

	/**
	 * 解析相关城市的区域
	 */
	private void analyzeArea(String result) throws JSONException,
			UnsupportedEncodingException, IOException {
		// Decodes the same envelope as analyzeCity. On success it only parses and logs the result
		// without touching either list; on failure it shows download_hint rather than the server's
		// message.
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject reply = (JSONObject) jsonParser.nextValue();
		String body = reply.getString("body");
		String head = reply.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code");
		DebugLog.debug(TAG, bodyCode);
		// 返回成功的数据
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

			Gson gson = new Gson();
			AreaResultListBean area = gson.fromJson(new String(Base64.decode(
					body), "UTF-8"), AreaResultListBean.class);
			DebugLog.debug(TAG, area.getCode() + "");
			if (area.getResult().size() > 0) {

			}

		} else {
			// 下载数据失败，可能还有其他原因请根据错误码处理并提示
			UIUtil.showToast(this, R.string.download_hint);
		}
	}

}
