/*
 * Lists the user's saved doctors and opens a doctor detail screen when one is tapped. BaseFragment
 * hooks inflate the view, find the list, attach an adapter backed by the list field, and register
 * the click handler. Each onResume sends a request built with the doctor target type. The response
 * carries a Base64 body that is decoded to UTF-8 JSON and checked for the success code. On
 * success, Gson maps the body to Doctorbody, and its result list replaces both the list field and
 * the adapter's data.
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
import com.uh.rdsp.adapter.FragmentDoctorAdapter;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.bean.Doctorbody;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.doctor.DoctorDetaileActivity1_5;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * ClassName: SavedoctorFragment 
 * 收藏的医生列表
 */
public class SavedoctorFragment extends BaseFragment {
	private final String TAG = "SavedoctorFragment";
	/**
	 * Static, so every instance shares one adapter; setAdapter replaces it and the response
	 * callback updates whichever instance it currently holds.
	 */
	public static FragmentDoctorAdapter fragmentDoctorAdapter;
	/**
	 * Static and set by the one-argument constructor; init falls back to the host activity when it
	 * is still null.
	 */
	private static Context context;
	private ListView listView;
	/**
	 * The click handler reads rows from this list, so it is swapped together with the adapter's
	 * data to keep positions in step.
	 */
	private List<DoctorMianListBean> list = new ArrayList<DoctorMianListBean>();
	public SharedPrefUtil sharedPrefUtil;
	View view;

	/**
	 * The system needs a public no-argument constructor to re-create a fragment.
	 */
	public SavedoctorFragment() {
	}

	public SavedoctorFragment(Context context) {
		this.context = context;
	}

	/**
	 * 
	 * newInstance:创建Fragment工厂方法 实例化该对象.
	 * 
	 * @return_type:SavedoctorFragment
	 */

	public static SavedoctorFragment newInstance() {
		// Passes the current static context, which may still be null; init then fills it from
		// getActivity().
		SavedoctorFragment f = new SavedoctorFragment(context);
		return f;
	}

	/**
	 * 
	 * createView:初始化view.
	 */

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_doctor, container, false);
		return view;
	}

	@Override
	protected void init(View container, Bundle savedInstanceState) {
		listView = (ListView) view.findViewById(R.id.fragment_doctor_lv);
		// Covers instances built with the no-argument constructor.
		if (context == null) {
			context = getActivity();
		}
		sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
	}

	@Override
	protected void setAdapter() {
		/** 给listview设置数据适配器 */
		fragmentDoctorAdapter = new FragmentDoctorAdapter(list, context);
		listView.setAdapter(fragmentDoctorAdapter);
	}

	/**
	 * 
	 * setListener: 为listview设置监听.
	 * 与医生详细医生详情页进行传值操作
	 */

	@Override
	protected void setListener() {
		setOnItemClickListener(listView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched again on every resume, so coming back to this screen shows fresh
		// data.
		init();
	}

	/**
	 * 
	 * init:网络数据请求（请求收藏的医生列表）.
	 */
	private void init() {
		// With no network, a toast is shown and the list keeps its earlier rows.
		if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(context,
					getResources().getString(R.string.netiswrong));
		} else {
			try {
				DebugLog.debug(
						TAG,
						JSONObjectUtil
								.getJSONObjectUtil(mActivity)
								.MyMyFormBodyJson(MyConst.TARGETTYPE_DOC, 1000,
										1));
				// The payload sent is the one logged just above.
				post(JSONObjectUtil.getJSONObjectUtil(mActivity)
						.MyMyFormBodyJson(MyConst.TARGETTYPE_DOC, 1000, 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * post:网络请求数据返回.
	 * @param s
	 *            :要传递的参数
	 */
	private void post(String s) {
		try {
			// The anonymous subclass handles the raw response string in onPostExecute.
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
						// A missing "code" throws and ends in the catch below.
						String bodyCode = ((JSONObject) jsonBody.nextValue())
								.getString("code");
						DebugLog.debug(TAG, bodyCode);
						// Gson maps the same decoded body; its result's result is the doctor list.
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							Gson gson = new Gson();
							Doctorbody body2 = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"), Doctorbody.class);
							// Both the list field and the adapter get the same list, so a tap at
							// position n reads row n.
							list = body2.getResult().getResult();
							fragmentDoctorAdapter.setList(body2.getResult().getResult());
							fragmentDoctorAdapter.notifyDataSetChanged();

						} else {// 请求失败
							Gson gson = new Gson();
							FailBody body1 = gson.fromJson(new String(Base64
									.decode(body), "UTF-8"), FailBody.class);
						}

					} catch (Exception e) {
						// On any parse failure, the progress dialog is closed and the old rows
						// stay.
						UIUtil.cancelProgressDialog();
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		} catch (Exception e) {

		}
	}

	/**
	 * 
	 * setOnItemClickListener:(列表每一项的点击监听). 点击一项 跳转至医生详情页面 ，并且传递值
	 * 
	 * @param listview
	 */
	private void setOnItemClickListener(ListView listview) {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 保存所选医生信息并跳转到医生详情界面
				mSharedPrefUtil.putString("doctorid", list.get(position).getId());
				mSharedPrefUtil.putString("doctorimg", list.get(position)
						.getPictureurl());
				// Appending "" turns the hospital uid into a string.
				mSharedPrefUtil.putString("hosId", list.get(position)
						.getHospitaluid() + "");
				mSharedPrefUtil.putString("hosname", list.get(position)
						.getHospitalname());
				mSharedPrefUtil.putString("doctorname", list.get(position)
						.getDoctorname());
				mSharedPrefUtil.putString("departid", list.get(position).getDeptid());
				mSharedPrefUtil.putString("departname", list.get(position)
						.getDeptname());
				mSharedPrefUtil.putString("doctorrank", list.get(position)
						.getDoctorrank());
				mSharedPrefUtil.putString("workdate", TimeUtil.getPeriodDate('8', 1)
						.toString());// 设置挂号日期
				// Commits before starting the detail activity, so the values are written first.
				mSharedPrefUtil.commit();
				Intent it = new Intent(getActivity(),
						DoctorDetaileActivity1_5.class);
				context.startActivity(it);
			}

		});
	}
}
