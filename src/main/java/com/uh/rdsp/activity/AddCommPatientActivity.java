/*
 * Collects a new patient's name, ID number, phone, sex, default flag, street address and a
 * province/city/district choice, validates them and sends them to the server. On success it
 * returns the entered name to the caller. The area is picked in a bottom popup with three wheels,
 * filled by chained queries: provinces load when the screen is created, a province pick loads its
 * cities, and the first or picked city loads its districts. The replies land in shared fields
 * (proivces, citys, list_area and the three mCurrent name strings); the wheels index into these
 * fields and the submit body reads them. Each reply is a JSON object whose body and head fields
 * are Base64-encoded UTF-8 text, and the body carries a code that is compared with
 * MyConst.DOWN_RESULT_SUCC.
 */
package com.uh.rdsp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.area.AreaResult;
import com.uh.rdsp.area.AreaResultListBean;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.NetUtil.NetWorkState;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.wheel.widget.OnWheelScrollListener;
import com.uh.rdsp.wheel.widget.WheelView;
import com.uh.rdsp.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the scroll listener of all three area wheels. Only onScrollingFinished does any work; a
 * scroll start is ignored.
 */
public class AddCommPatientActivity extends BaseActivity implements OnWheelScrollListener{
	private final String TAG = "AddCommPatientActivity";
	private Button addBtn;
	private RelativeLayout backRl;
	private EditText usernameEt;
	private EditText phoneEt;
	private EditText IDEt;
	/**
	 * Set to "1" or "0" from the checkbox inside upload_person before the body is built, so the
	 * empty starting value is never sent.
	 */
	private String ISDEFAULT = "";
	/**
	 * Becomes "1" once the man button is checked and "0" once the woman button is checked. It
	 * stays empty until one of them is, and upload_person sends it unchanged.
	 */
	private String SEXTYPE = "";
	/**
	 * Opened on loginUserSharedPref in init. Its userid entry goes into the submit body, or
	 * MyConst.DOWN_RESULT_FAIL when that entry is absent.
	 */
	public SharedPrefUtil sharedPrefUtil;
	private RadioGroup sexRg;
	private CheckBox checkBox;
	private LinearLayout areaLl;
	private TextView areaTv;
	View contentView;
	/**
	 * Holds the wheels inflated from activity_address. It is created once in init and reused every
	 * time the picker opens.
	 */
	PopupWindow popupWindow;
	private EditText et_add;
	/**
	 * Keeps the keyboard hidden when the form first appears, and records the activity in
	 * MyApplication.activityList.
	 */
	@Override
	protected void setContentView() {
		getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_addcommdoctor);
		((MyApplication) getApplication()).activityList.add(this);
		// The province list is requested before init runs. mProvinceDatas stays null until that
		// request succeeds, so the picker does not open earlier.
		load_proviceInfo();
	}

	/**
	 * Binds the form views, then builds the area popup once. setUpViews must run before
	 * setUpListener, because setUpListener dereferences the wheel and button fields that
	 * setUpViews fills.
	 */
	@Override
	public void init(Bundle savedInstanceState) {
		addBtn = (Button) findViewById(R.id.commdoctor_add);
		usernameEt = (EditText) findViewById(R.id.addcommdoctor_username);
		IDEt = (EditText) findViewById(R.id.addcommdoctor_id);
		phoneEt = (EditText) findViewById(R.id.addcommdoctor_phone);
		backRl = (RelativeLayout) findViewById(R.id.commdoctor_back);
		sharedPrefUtil = new SharedPrefUtil(this,
				"loginUserSharedPref");
		sexRg = (RadioGroup) findViewById(R.id.radioGroup);
		checkBox = (CheckBox) findViewById(R.id.addcomm_checkbox);
		areaLl = (LinearLayout) findViewById(R.id.linearLayout_area);
		areaTv = (TextView) findViewById(R.id.addcommdoctor_area);
		et_add = (EditText) findViewById(R.id.addcommpatient_address);
		
		//设置性别
		sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioMan) {
					
					SEXTYPE = "1";
					
				} else if (checkedId == R.id.radioWoman) {
					
					SEXTYPE = "0";
					
				}
			}
		});
		contentView = getLayoutInflater().inflate(R.layout.activity_address,null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景，点击其他区域隐藏
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Being focusable lets the popup take input focus while it is shown.
		popupWindow.setFocusable(true);
		
		setUpViews(contentView);
		setUpListener();

	}

	/**
	 * The popup's confirm and cancel buttons share this same onClickListener, but setUpListener
	 * wires them during init.
	 */
	@Override
	public void setListener() {
		addBtn.setOnClickListener(onClickListener);
		backRl.setOnClickListener(onClickListener);
		areaLl.setOnClickListener(onClickListener);
	}

	/**
	 * Sends the prepared JSON body to MyUrl.INSTER_COMMPERSON. The reply is logged and then handed
	 * to analze, which parses it again from scratch. Any decode or parse exception is only
	 * printed, and the form stays open for another try.
	 */
	private void add(String body) {

		BaseTask baseTask = new BaseTask(AddCommPatientActivity.this, body,
				MyUrl.INSTER_COMMPERSON) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					analze(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Decodes the body field from Base64 to UTF-8 JSON and maps it onto FailBody. A code equal to
	 * MyConst.DOWN_RESULT_SUCC closes the screen with RESULT_OK; any other code shows FailBody's
	 * result text as a toast. It throws on malformed input and leaves the catching to add.
	 */
	private void analze(String result) throws Exception {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(
				Base64.decode(body), "UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue())
				.getString("code");
		DebugLog.debug(TAG, bodyCode);

		Gson gson = new Gson();
		FailBody failBody = gson.fromJson(new String(
				Base64.decode(body), "UTF-8"), FailBody.class);
		DebugLog.debug(TAG, failBody.getCode() + "");
		
		if (failBody.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
			Intent mIntent = new Intent();
			// The name is read from the field when the reply arrives, not when the request was
			// sent.
			mIntent.putExtra("name", usernameEt.getText().toString());
			// 设置结果，并进行传送
			setResult(RESULT_OK, mIntent);
	        finish();
		} else {
			UIUtil.showToast(AddCommPatientActivity.this,
					failBody.getResult());
		}

	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, so only one error shows
	 * at a time. The order is name, ID (present, then validateIdCard18), phone (present, then
	 * isMobileNO), street address, then the picked area. For example, a filled name with an empty
	 * ID marks only the ID field, and the phone is never examined. While offline, nothing is
	 * validated or sent.
	 */
	private void upload_person() {
		if (NetUtil.getConnectState(this) == NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			
			// Read from the box at submit time, so the value always matches the box's state when
			// the user presses add.
			if (checkBox.isChecked()) {
				ISDEFAULT = "1";
			} else {
				ISDEFAULT = "0";
			}
			

			DebugLog.debug(TAG, ISDEFAULT);
			DebugLog.debug(TAG, SEXTYPE);
			String username = usernameEt.getText().toString();
			String phone = phoneEt.getText().toString();
			String id = IDEt.getText().toString();
			if (TextUtils.isEmpty(username)) {
				usernameEt
						.setError(getResources().getString(R.string.userisnull));
			} else if (TextUtils.isEmpty(id)) {
				IDEt.setError(getResources().getString(R.string.idisnull));
			}
			else if(!IDUtil.validateIdCard18(id)){
				IDEt.setError(getResources().getString(R.string.idiswrong));
			}
			else if (TextUtils.isEmpty(phone)) {
				phoneEt.setError(getResources()
						.getString(R.string.phoneisnull));
			} else if (!IDUtil.isMobileNO(phone)) {
				phoneEt.setError(getResources().getString(
						R.string.phoneiswrong));
			} else {
				// The free-text address failure is reported as a toast rather than as a field
				// error, and it is checked before the picked area.
				String Address = et_add.getText().toString();
				if(TextUtils.isEmpty(Address)){
					UtilToast
					.showToast(AddCommPatientActivity.this, getResources().getString(R.string.areaisnull));
				}else{
					String area = areaTv.getText().toString();
					// Within this class only showSelectedResult writes areaTv. After any confirm
					// the text is never empty, because the commas are always written.
					if(TextUtils.isEmpty(area)){
						areaTv
						.setError(getResources().getString(R.string.addressisnull));
					}else{
						// The area is sent as the three current names, not as areaTv's text. Those
						// names follow the wheels' last resting positions, so they can differ from
						// areaTv if the wheels moved after the last confirm.
						String body = JSONObjectUtil.getJSONObjectUtil(
								activity).AddCommonFormBodyJson(
										username, phone, id,Address, sharedPrefUtil.getString(
												"userid",
												MyConst.DOWN_RESULT_FAIL), SEXTYPE,
												mCurrentProviceName,
												mCurrentCityName,
												mCurrentDistrictName,
												ISDEFAULT);
						DebugLog.debug(TAG, body);
						add(body);
					}
				}
				
				
			}

		}
	}
	//加载省级信息
	private List<AreaResult> proivces = new ArrayList<AreaResult>();
	/**
	 * Requests top-level areas by passing a null id to SearchAreaFormBodyJson. Offline it only
	 * shows a toast; the area click retries it while proivces is still empty.
	 */
	private void load_proviceInfo() {
		if (NetUtil.getConnectState(this) == NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).SearchAreaFormBodyJson(null), MyUrl.SEARCH_AREA_ITEM) {
				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						analyze_province(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			baseTask.execute();
		}
	}
	
	//加载市级信息
	private List<AreaResult> citys = new ArrayList<AreaResult>();
	/**
	 * Requests the children of the given province id. analyze_city fills the city wheel from the
	 * reply and chains on to the district query.
	 */
	private void load_cityInfo(String id) {
		if (NetUtil.getConnectState(this) == NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).SearchAreaFormBodyJson(id), MyUrl.SEARCH_AREA_ITEM) {
				// Both hooks are overridden without calling super, so BaseTask's own pre- and
				// post-execute steps are skipped for city queries, unlike the province query.
				@Override
				protected void onPreExecute() {
				}
				@Override
				protected void onPostExecute(String result) {
					try {

						analyze_city(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			baseTask.execute();
		}
	}
	
	//加载区级信息
	private List<AreaResult> list_area= new ArrayList<AreaResult>();
	/**
	 * Requests the districts under the given city id, and analyze_area refills the district wheel
	 * from the reply.
	 */
	private void load_areaInfo(String id) {
		if (NetUtil.getConnectState(this) == NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
		} else {
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).SearchAreaFormBodyJson(id), MyUrl.SEARCH_AREA_ITEM) {
				// As with cities, BaseTask's pre- and post-execute steps are bypassed.
				// analyze_area catches its own exceptions, so none is needed here.
				@Override
				protected void onPreExecute() {
				}
				@Override
				protected void onPostExecute(String result) {
					analyze_area(result);
				}
			};

			baseTask.execute();
		}
	}
	
	/**
	 * 填充地区选择窗的数据
	 */
	private void popuwindow() {
		setUpData();
	}
	
	/**
	 * 地区选择的变量
	 */
	private final Map<Integer, String[]> mCitisDatasMap = new HashMap<Integer, String[]>();
	/**
	 * Holds names parallel to proivces, index for index, so one wheel position gives both a name
	 * here and an areaid there. It stays null until the first non-empty province reply.
	 */
	private String[] mProvinceDatas;
	private final Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

	/**
	 * key - 区 value - 邮编
	 */
	private final Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

	/**
	 * 当前省的名称
	 */
	private String mCurrentProviceName;
	/**
	 * 当前市的名称
	 */
	private String mCurrentCityName;
	/**
	 * 当前区的名称
	 */
	private String mCurrentDistrictName = "";

	/**
	 * 当前区的邮政编码
	 */
	private final String mCurrentZipCode = "";

	/**
	 * 地址选择器的各个控件
	 */
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;
	private Button mBtnConfirm;
	private Button mBtnCancle;
	/**
	 * Looks the views up inside the inflated popup layout, not the activity layout, so it needs
	 * contentView.
	 */
	private void setUpViews(View eLayout) {
		mViewProvince = (WheelView) eLayout.findViewById(R.id.id_province);
		mViewCity = (WheelView) eLayout.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) eLayout.findViewById(R.id.id_district);
		mBtnConfirm = (Button) eLayout.findViewById(R.id.activity_address_confirm);
		mBtnCancle = (Button) eLayout.findViewById(R.id.activity_address_cancle);
	}

	private void setUpListener() {
		// 添加change事件
		mViewProvince.addScrollingListener(this);
		// 添加change事件
		mViewCity.addScrollingListener(this);
		// 添加change事件
		mViewDistrict.addScrollingListener(this);
		// 添加onclick事件
		mBtnConfirm.setOnClickListener(onClickListener);
		//添加取消
		mBtnCancle.setOnClickListener(onClickListener);

	}

	/**
	 * Rebuilt from the cached province names each time the picker opens. It then reloads the
	 * cities for the province the wheel currently points at.
	 */
	private void setUpData() {
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this,
				mProvinceDatas));
		// 设置可见条目数量
		 mViewProvince.setVisibleItems(7); 
		 mViewCity.setVisibleItems(7); 
		 mViewDistrict.setVisibleItems(7);
		updateCities();
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	/**
	 * A province stop restarts the city and district chain, and a city stop restarts the district
	 * query. A district stop only records its name: stopping on index 2 takes list_area.get(2)'s
	 * name, or an empty string when list_area is empty.
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			if(list_area.size()>0){
				mCurrentDistrictName = list_area.get(
						mViewDistrict.getCurrentItem()).getAreaname();
			}else{
				mCurrentDistrictName = "";
			}
		}
	}
	/**
	 * 根据当前的市，更新区WheelView的信息
	 */
	private void updateAreas() {
		// citys is empty until the new reply arrives, so during that gap the district wheel stays
		// blank.
		int pCurrent = mViewCity.getCurrentItem();
		// pCurrent indexes citys directly, which relies on the city wheel having been filled from
		// this same list in analyze_city.
		if (citys.size() > 0) {
			String Id = citys.get(pCurrent).getAreaid();
			mCurrentCityName = citys.get(pCurrent).getAreaname();
			load_areaInfo(Id);
		} else {
			String[] areas = null;
			if (areas == null) {
				areas = new String[] { "" };
			}
			// Resetting list_area stops a later district stop from reading a district that belongs
			// to another city.
			list_area = new ArrayList<AreaResult>();
			mCurrentDistrictName = "";
			mViewDistrict
					.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
			mViewDistrict.setCurrentItem(0);
		}
	}
	
	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities() {
		
		int pCurrent = mViewProvince.getCurrentItem();
		// The same index is valid in proivces and mProvinceDatas because analyze_province builds
		// the array from the list.
		String Id = proivces.get(pCurrent).getAreaid();
		citys = new ArrayList<AreaResult>();
		// Clearing the name means a submit made before the new cities arrive sends an empty city,
		// not one left over from the previous province.
		mCurrentCityName = "";
		load_cityInfo(Id);
		mCurrentProviceName = mProvinceDatas[pCurrent];
		String[] cities = null;
			cities = new String[] { "" };
		mViewCity
				.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		mViewCity.setCurrentItem(0);
		// This runs against the cleared citys list because load_cityInfo is asynchronous. analyze_city
		// calls updateAreas again once the new cities arrive.
		updateAreas();
		
	}
	/**
	 * Joins the three current names with commas. An empty district still leaves its comma:
	 * province P and city C with no district give "P,C,".
	 */
	private void showSelectedResult() {
		areaTv.setText(mCurrentProviceName + "," + mCurrentCityName + ","
				+ mCurrentDistrictName);
		
	}
	/**
	 * One listener serves both the form's buttons and the popup's buttons, switching on the
	 * clicked view's id.
	 */
	private final OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.commdoctor_back:
				finish();
				break;
			case R.id.commdoctor_add:
				upload_person();
				break;
			case R.id.linearLayout_area:
				// With no province list yet, the click only retries the province query. The user
				// has to tap again after the reply arrives.
				if (proivces.isEmpty()) {
					load_proviceInfo();
					break;
				}
				
				// The keyboard is hidden first so it does not sit over the popup, which is
				// anchored to the bottom of the window.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				popuwindow();
				//显示窗口
				popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			// Cancel closes the popup without touching areaTv. The current names still keep any
			// wheel moves made while it was open.
			case R.id.activity_address_cancle:
				//取消按钮
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				break;
			case R.id.activity_address_confirm:
				//确定按钮
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// Confirm copies the current names into areaTv whether or not the popup was
				// showing.
				showSelectedResult();
				break;

			default:
				break;
			}
		}
	};
	
	  

	/**
	 * On a success code with at least one entry, replaces proivces and rebuilds mProvinceDatas
	 * from it. A success with an empty list, or any other code, leaves both untouched, so earlier
	 * data or the empty-list and null starting state remains. Exceptions propagate to the task's
	 * catch.
	 */
	private void analyze_province(String result) throws Exception {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(
				Base64.decode(body), "UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue())
				.getString("code");
		DebugLog.debug(TAG, bodyCode);
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			AreaResultListBean resultBean = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), AreaResultListBean.class);
			DebugLog.debug(TAG, resultBean.getCode() + "");
			if (resultBean.getResult().size() > 0) {
				proivces = resultBean.getResult();
				mProvinceDatas= new String[proivces.size()];
				for (int i = 0; i < proivces.size(); i++) {
					mProvinceDatas[i] = proivces.get(i).getAreaname();

				}
				
			}
		} else {
			Gson gson = new Gson();
			FailBody failBody = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), FailBody.class);
		}
	}
	
	/**
	 * Unlike the other two parsers, this one catches its own exceptions. On success it selects the
	 * first district, both on the wheel and in mCurrentDistrictName. A success with no districts
	 * shows a single blank row and clears the name. A failure code changes nothing.
	 */
	private void analyze_area(String result) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			String body = person.getString("body");
			String head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			JSONTokener jsonBody = new JSONTokener(new String(
					Base64.decode(body), "UTF-8"));
			String bodyCode = ((JSONObject) jsonBody.nextValue())
					.getString("code");
			DebugLog.debug(TAG, bodyCode);
			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				Gson gson = new Gson();
				AreaResultListBean resultBean = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), AreaResultListBean.class);
				DebugLog.debug(TAG, resultBean.getCode() + "");
				if (resultBean.getResult().size() > 0) {
					list_area = resultBean.getResult();
					String[] areas = new String[list_area
							.size()];
					for (int i = 0; i < list_area.size(); i++) {
						areas[i] = list_area.get(i)
								.getAreaname();
					}
					mCurrentDistrictName = list_area.get(0).getAreaname();
					//刷新区级
					mViewDistrict
							.setViewAdapter(new ArrayWheelAdapter<String>(this,
									areas));
					mViewDistrict.setCurrentItem(0);
				}else{
					//为空
					String[] areas = {""};
					list_area = new ArrayList<AreaResult>();
					mViewDistrict
								.setViewAdapter(new ArrayWheelAdapter<String>(this,
										areas));
					mViewDistrict.setCurrentItem(0);
					mCurrentDistrictName = "";
				}
				
			} else {
				Gson gson = new Gson();
				FailBody failBody = gson.fromJson(new String(
						Base64.decode(body), "UTF-8"), FailBody.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On a success with cities, replaces citys, fills the city wheel, moves it to the first row
	 * and calls updateAreas. updateAreas then reads index 0, sets the city name and requests that
	 * city's districts. An empty list or a failure code leaves the single blank row that
	 * updateCities put on the wheel.
	 */
	private void analyze_city(String result) throws Exception {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(
				Base64.decode(body), "UTF-8"));
		String bodyCode = ((JSONObject) jsonBody.nextValue())
				.getString("code");
		DebugLog.debug(TAG, bodyCode);
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			AreaResultListBean resultBean = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), AreaResultListBean.class);
			DebugLog.debug(TAG, resultBean.getCode() + "");
			if (resultBean.getResult().size() > 0) {
				citys = resultBean.getResult();
				String[] areas = new String[citys.size()];
				for (int i = 0; i < citys.size(); i++) {
					areas[i] = citys.get(i).getAreaname();
				}
				mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
				mViewCity.setCurrentItem(0);
				
				DebugLog.debug("load_cityInfo", "load_cityInfo");
				updateAreas();
			}
		} else {
			Gson gson = new Gson();
			FailBody failBody = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), FailBody.class);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 页面开始时间统计
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 页面结束时间统计
		StatService.onPause(this);
	}


	
}
