/*
 * Lists the user's saved hospitals and opens a hospital detail screen when one is tapped.
 * BaseFragment hooks inflate the view, find the list and attach an adapter backed by the list
 * field. Each onResume sends a request with the hospital target type to the same endpoint the
 * doctor list uses. The Base64 body is decoded and its code checked; on success, Gson maps it to
 * HospitalMian, and its result list replaces both the field and the adapter's data. A tap passes
 * the chosen HospitalListBean to the detail screen as a serializable extra.
 */
package com.uh.rdsp.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FragmentHospitalAdapter;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.hospital.HospitalDetailActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 
 * ClassName: SavehispitalFragment
 * 医院收藏列表！ 点击一条 传值给医院详情界面
 */
public class SavehispitalFragment extends BaseFragment {
	private final String TAG = "SavehispitalFragment";
	public SharedPrefUtil sharedPrefUtil;
	private Context context;
	private ListView listView;
	/**
	 * Static, so every instance shares one adapter; setAdapter replaces it on each view creation.
	 */
	public static FragmentHospitalAdapter fragmentHospitalAdapter;
	/**
	 * Swapped together with the adapter's data, so click positions match the rows shown.
	 */
	List<HospitalListBean> list = new ArrayList<HospitalListBean>();
	View view;

	/**
	 * The system needs a public no-argument constructor to re-create a fragment.
	 */
	public SavehispitalFragment() {
	}

	public SavehispitalFragment(Context context) {
		this.context = context;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_history, container, false);
		return view;
	}

	@Override
	protected void init(View container, Bundle savedInstanceState) {
		listView = (ListView) container.findViewById(R.id.fragment_hospital_lv);
		// Covers instances built with the no-argument constructor.
		if (context == null) {
			context = getActivity();
		}
		sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
	}

	@Override
	protected void setAdapter() {
		fragmentHospitalAdapter = new FragmentHospitalAdapter(list, context);
		listView.setAdapter(fragmentHospitalAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched again on every resume.
		load();
	}

	/**
	 * 
	 * setListener: 为listview设置点击监听.
	 *  点击一个医院列表项 进入到 医院详情界面（挂号界面）
	 */
	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(),
						HospitalDetailActivity.class);
				Bundle bundle = new Bundle();
				DebugLog.debug(TAG, position + "");
				// putSerializable requires HospitalListBean to be Serializable; the detail screen
				// gets it under "favoriteshispital".
				bundle.putSerializable("favoriteshispital", list.get(position));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * 
	 * load:请求网络数据.
	 */
	private void load() {
		// With no network, a toast is shown and the list keeps its earlier rows.
		if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(context,
					getResources().getString(R.string.netiswrong));
		} else {
			try {//获取医院数据
				DebugLog.debug(
						TAG,
						JSONObjectUtil
								.getJSONObjectUtil(mActivity)
								.MyMyFormBodyJson(MyConst.TARGETTYPE_HOS, 1000,
										1).toString());
				// The payload sent is the one logged just above.
				post(JSONObjectUtil.getJSONObjectUtil(mActivity)
						.MyMyFormBodyJson(MyConst.TARGETTYPE_HOS, 1000, 1)
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * post:处理请求网络返回的数据.
	 * 
	 * @param s
	 *            :请求参数
	 */
	private void post(String s) {
		try {
			BaseTask baseTask = new BaseTask(getActivity(), s, MyUrl.MIMY) {
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					try {
						// The response must be a JSON object with Base64 strings under "body" and
						// "head"; the head is only logged.
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser
								.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body),
								"UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head),
								"UTF-8"));

						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));
						String bodyCode = ((JSONObject) jsonBody.nextValue())
								.getString("code");
						DebugLog.debug(TAG, bodyCode);
						// Any code other than the success constant leaves the list and adapter
						// unchanged.
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							HospitalMian body2 = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"),
									HospitalMian.class);
							// Field and adapter get the same list object, so position n in a click
							// matches row n.
							list = body2.getResult().getResult();
							fragmentHospitalAdapter.setList(list);
							fragmentHospitalAdapter.notifyDataSetChanged();

						} else {// 请求失败
							Gson gson = new Gson();
							FailBody body1 = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"), FailBody.class);
						}

					} catch (Exception e) {
						// Parse failures are only printed; the old rows stay.
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		} catch (Exception e) {
			// Errors from building or starting the task are only printed.
			e.printStackTrace();

		}
	}

}
