/*
 * Shows one doctor's detail page. On start it takes the doctor from the launching intent, or else
 * from the last doctor saved to shared preferences. It then asks the server whether the user has
 * bookmarked the doctor, checks a local database for a like made today, and shows the scheduling
 * fragment. That fragment reports the doctor's details back through the onArticleSelected
 * callbacks, which fill the header views and save hospital, department and doctor fields to shared
 * preferences. Bookmark, unbookmark and like each post a request through BaseTask and parse a
 * Base64-wrapped JSON reply; a success code updates the button and the isCollect or isGreat flag
 * that onClick reads.
 */
package com.uh.rdsp.doctor;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bookingbean.Workdate;
import com.uh.rdsp.collectBean.CollectResult;
import com.uh.rdsp.hosdep.HosdepBean1_5;
import com.uh.rdsp.hospital.HosBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.search.SearchHotResultBean;
import com.uh.rdsp.search.SearchResultList;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.CircleImageView;
import com.uh.rsdp.db.DBManager;
import com.uh.rsdp.db.DoctorInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *
 *@描述：医生详情的主界面
 */
public class DoctorDetaileActivity1_5 extends BaseActivity implements OnClickListener,
		FragmentScheduling.OnHeadlineSelectedListener {
	String TAG = "DoctorDetaileActivity1_5";

	private FragmentManager mFm;
	/**
	 * Holds the transaction being built for the current tab switch; initFragmentManager replaces
	 * it on every switch, because a committed transaction cannot be reused.
	 */
	private FragmentTransaction mFt;
	/** Fragment Tag */
	private static final String FRAG_TAG_1 = "fragmentExperience";
	private static final String FRAG_TAG_2 = "fragmentIntroduce";
	/**
	 * As the add and lookup calls use them, FRAG_TAG_1 tags the scheduling fragment and FRAG_TAG_3
	 * tags the experience fragment.
	 */
	private static final String FRAG_TAG_3 = "fragmentScheduling";
	/**
	 * findAndDetachCurrentFragment refreshes these three references from the fragment manager on
	 * each switch, so each is null until a fragment has been added under its tag.
	 */
	private FragmentExperience fragmentExperience;
	private FragmentIntroduce fragmentIntroduce;
	private FragmentScheduling fragmentScheduling;

	public String Departmentid;
	public String date;

	public HosdepBean1_5 hosdep;
	public HosBean hospitalBean;
	public DoctorPageListBean dcotorBean;
	public DocDetailWorkDateResult dateBean;

	private TextView HosTv,depTv,nameTv,posTv,tv_bookingCount,tv_orderCount,tv_price;
	private CircleImageView headIv;
	private Button schedulingTv, introduceTv, SeekmedicalTv;


	private ImageButton collectImgBtn;
	private ImageButton doctor_detail_great;

	private SearchResultList searchBean;
	private SearchHotResultBean hot;




	public DoctorMianListBean doctorbean;
	public List<Workdate> workdates = new ArrayList<Workdate>();

	String doctorid;
	SimpleDateFormat simpleDateFormat;

	String starttime,endtime;
	private String time;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctor_detaile1_5);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Order matters: views must be found before isGreat and setCheckTabFragment touch the
		// buttons, and getIntentInfo must set id before the bookmark and like checks use it.
		// Without login the bookmark state is never fetched, so isCollect stays false.
		initfind();
		getIntentInfo();
		if (new LoginUtil(this).isLogin()) {
			isCollect(id);
		}
		isGreat(id);

		// Tab 0 is the scheduling fragment, whose callbacks fill the header views.
		setCheckTabFragment(0);
	}

	/**
	 *
	 *@描述：初始化控件
	 */
	private void initfind() {
		posTv = (TextView) findViewById(R.id.doctorpos);
		nameTv = (TextView) findViewById(R.id.doctorname);
		HosTv = (TextView) findViewById(R.id.doctor_hos);
		depTv = (TextView) findViewById(R.id.doctor_dep);
		headIv = (CircleImageView) findViewById(R.id.doctor_detaile_head);

		tv_price = (TextView) findViewById(R.id.price);

		tv_bookingCount = (TextView) findViewById(R.id.bookingcount);
		tv_orderCount = (TextView) findViewById(R.id.ordercount);

		schedulingTv = (Button) findViewById(R.id.schedulingtv);
		introduceTv = (Button) findViewById(R.id.introducetv);
		SeekmedicalTv = (Button) findViewById(R.id.seekmedicaltv);

		collectImgBtn = (ImageButton) findViewById(R.id.doctor_detail_collect);
		doctor_detail_great = (ImageButton) findViewById(R.id.doctor_detail_great);
	}

	//获取从上级界面传过来的医生信息
	private void getIntentInfo(){
		hospitalBean = (HosBean) getIntent().getSerializableExtra("hos");
		hosdep = (HosdepBean1_5) getIntent().getSerializableExtra("dep");
		date =getIntent().getStringExtra("workdate");
		dcotorBean=(DoctorPageListBean)getIntent().getSerializableExtra("DoctorDean");
		// Without a "DoctorDean" extra, id falls back to the "doctorid" preference, which
		// onArticleSelected writes, so the page reopens the last doctor whose details were loaded.
		if (dcotorBean != null) {
			id = dcotorBean.getId();
			url = dcotorBean.getPictureurl();
		} else {
			id = mSharedPrefUtil.getString("doctorid", null);
			url = mSharedPrefUtil.getString("doctorimg",null);
		}
	}

	/**
	 *
	 *@描述：获取当前Fragment并且隐藏
	 */
	private void findAndDetachCurrentFragment() {
		// Precondition: initFragmentManager must already have begun mFt. Each lookup tag matches
		// the one used by the add calls. Detaching rather than removing keeps each fragment in the
		// manager, so a later attach reuses it instead of creating a new one.
		fragmentExperience=(FragmentExperience) mFm.findFragmentByTag(FRAG_TAG_3);
		fragmentIntroduce=(FragmentIntroduce) mFm.findFragmentByTag(FRAG_TAG_2);
		fragmentScheduling=(FragmentScheduling) mFm.findFragmentByTag(FRAG_TAG_1);
		if (fragmentExperience != null) {
			mFt.detach(fragmentExperience);
		}
		if (fragmentIntroduce != null) {
			mFt.detach(fragmentIntroduce);
		}
		if (fragmentScheduling!=null){
			mFt.detach(fragmentScheduling);
		}
	}

	private void initFragmentManager() {
		mFm = getSupportFragmentManager();
		// Starts a fresh transaction on each call, since committing the same FragmentTransaction
		// twice throws IllegalStateException.
		mFt = mFm.beginTransaction();
	}

	@Override
	public void setListener() {
		((RelativeLayout) findViewById(R.id.doctor_detail_back)).setOnClickListener(this);
		collectImgBtn.setOnClickListener(this);
		doctor_detail_great.setOnClickListener(this);
	}

	/**
	 *
	 *@描述：跳转到评论界面
	 */
	public void discussClick(View v) {
		Bundle bundle = new Bundle();
		// Passes the bean from the intent, which is null when the page was opened from preferences
		// alone.
		bundle.putSerializable("dcotorBean",  dcotorBean);
		startActivityWithBundle(DoctorEvaluationActivity.class, bundle);
	}

	/**
	 *
	 *@描述：切换到排班页
	 */
	public void SchedulingClick(View v) {
		setCheckTabFragment(0);
	}

	/**
	 *
	 *@描述：跳转到医生介绍界面
	 */
	public void IntroduceClick(View v) {
		Bundle bundle = new Bundle();
		// Only the id is passed, so this works whether id came from the intent or from
		// preferences.
		bundle.putString("id",id);
		startActivityWithBundle(DoctorIntroduceActivity.class,bundle);
	}

	/**
	 *
	 *@描述：切换到就医经验页
	 */
	public void ExperienceClick(View v) {
		// Same detach-then-attach-or-add sequence as tab 0, but it highlights the third button;
		// the experience fragment is created only on its first selection.
		initFragmentManager();
		findAndDetachCurrentFragment();

		if (fragmentExperience != null) {
			mFt.attach(fragmentExperience);
		} else {
			mFt.add(R.id.main_container, new FragmentExperience(), FRAG_TAG_3);
		}

		schedulingTv.setBackgroundResource(R.color.white);
		introduceTv.setBackgroundResource(R.color.white);
		SeekmedicalTv.setBackgroundResource(R.color.doctor_detail_tab_bg);
		schedulingTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
		introduceTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
		SeekmedicalTv.setTextColor(getResources().getColor(R.color.doctor_detail_tab_color));
		mFt.commit();
	}

	//收藏状态判断
	boolean isCollect =false;
	/**
	 * Holds the last value passed to the int overload of onArticleSelected.
	 */
	public int type=0;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doctor_detail_back:
			finish();
			break;
		case R.id.doctor_detail_collect:
			// Without login the tap opens LoginActivity and sends no request.
			if (new LoginUtil(this).isLogin()) {
				if (isCollect) {
					DebugLog.debug(TAG, JSONObjectUtil.jsonObjectUtil
							.DeleteFavorotesDoctorFormBodyJson(
									mSharedPrefUtil.getString("userid", null),
									id, MyConst.COLLECT_DOC));
					deleteCollect(JSONObjectUtil.jsonObjectUtil
							.DeleteFavorotesDoctorFormBodyJson(
									mSharedPrefUtil.getString("userid", null),
									id, MyConst.COLLECT_DOC));
				} else {
					collect(id);
				}
			} else {
				startActivity(LoginActivity.class);
			}
			break;
		case R.id.doctor_detail_great:
			// isGreat is true once a like succeeded today or the local database holds a like dated
			// today, so no second like request is sent that day.
			if (isGreat) {
				UIUtil.showToast(activity, "你今天已经点过赞了！");
			} else {
				Great(id);
			}
			break;
		default:
			break;
		}
	}

	//点赞
	private void Great(String id) {
		DebugLog.debug(TAG,
				JSONObjectUtil.getJSONObjectUtil(activity)
				.Like_BodyJson(id));
		// The reply string reaches analyzeLike through the onPostExecute override.
		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.Like_BodyJson(id), MyUrl.IS_LIKE) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				analyzeLike(result);
			}
		};
		baseTask.execute();
	}

	//点赞解析
	private void analyzeLike(String result) {
		String bodyCode;
		String body, head;
		// The reply is an outer JSON object whose "body" and "head" strings are Base64-encoded
		// UTF-8 JSON; only the decoded body's "code" decides success. Any parse or decode error is
		// caught and printed, leaving the button and isGreat unchanged.
		try {

			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			// body head
			body = person.getString("body");
			head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			// body
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
			JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
			// 结果码
			bodyCode = jsonObjectBody.getString("code");

			DebugLog.debug(TAG, bodyCode);

			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

				DBManager dbManager = new DBManager(activity);
				// 记录该医生今天已点赞
				dbManager.insertQuestion(Integer.parseInt(id), 1, getTime());
				dbManager.closeDB();
				doctor_detail_great
						.setBackgroundResource(R.drawable.isgreat);
				UIUtil.showToast(this, "已赞");
				isGreat = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private boolean isGreat;
	//根据id查看今天是否已经点赞
	private void isGreat(String id) {
		// id must be numeric here, since this parseInt has no try around it and would throw out of
		// init.
		DBManager dbManager = new DBManager(activity);
		int count = dbManager.getCount(Integer.parseInt(id));
		time = getTime();
		if (count > 0) {
			DoctorInfo doctorInfo = dbManager.queryFansInfos(Integer
					.parseInt(id));
			// Compares the stored day string with today's. A row dated the day before yields
			// false, which allows a new like.
			if (doctorInfo.getTime().equals(time)) {
				doctor_detail_great
						.setBackgroundResource(R.drawable.isgreat);
				isGreat = true;
			} else {
				isGreat = false;
			}
			dbManager.closeDB();
		}
	}

	/**
	 *@参数：index  设置当前页面时的索引
	 *
	 *@描述：跳转至对应的页面fragment
	 */
	public void setCheckTabFragment(int index) {
		// Only index 0 is handled; any other index begins no transaction and changes nothing.
		switch (index) {
		case 0:
			initFragmentManager();
			findAndDetachCurrentFragment();
			if (fragmentScheduling != null) {
				mFt.attach(fragmentScheduling);
			} else {
				mFt.add(R.id.main_container, new FragmentScheduling(),FRAG_TAG_1);
			}


			schedulingTv.setBackgroundResource(R.color.doctor_detail_tab_bg);
			introduceTv.setBackgroundResource(R.color.white);
			SeekmedicalTv.setBackgroundResource(R.color.white);
			schedulingTv.setTextColor(getResources().getColor(R.color.doctor_detail_tab_color));
			introduceTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
			SeekmedicalTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
			mFt.commit();
			break;

		default:
			break;
		}
	}

	//取消收藏
	private void deleteCollect(String body) {
		try {
			// When offline, only a toast is shown and no request is made; body is the JSON onClick
			// built from the user id and doctor id.
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, R.string.netiswrong);
			} else {

				// 提交取消收藏的服务器请求
				BaseTask baseTask = new BaseTask(this, body,
						MyUrl.DELETE_SAVE_DOCTOR) {

					@Override
					protected void onPostExecute(String result) {
						super.onPostExecute(result);
						// The unbookmark reply is parsed by analyzeDetail, which clears isCollect
						// on success.
						analyzeDetail(result);
					}
				};
				baseTask.execute();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//获取收藏状态
	private void isCollect(String Id) {
		if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(activity, R.string.netiswrong);
		} else {
			DebugLog.debug(TAG,
					JSONObjectUtil
							.getJSONObjectUtil(activity)
							.Collect_BodyJson(
									mSharedPrefUtil.getString("userid", null),
									Id, MyConst.COLLECT_HOS));
			// Unlike the other requests, this task overrides onPreExecute and onPostExecute
			// without calling super, so BaseTask's own handling is skipped and only
			// analyzeIscollect runs on the reply.
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil
					.getJSONObjectUtil(activity).Collect_BodyJson(
							mSharedPrefUtil.getString("userid", null), Id,
							MyConst.COLLECT_DOC), MyUrl.IS_COLLECT) {
				@Override
				protected void onPreExecute() {
				}
				@Override
				protected void onPostExecute(String result) {
					analyzeIscollect(result);
				}
			};
			baseTask.execute();
		}
	}

	//收藏
	private void collect(String id) {
		if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(activity, R.string.netiswrong);
		} else {
			DebugLog.debug(TAG,
					JSONObjectUtil
							.getJSONObjectUtil(activity)
							.Collect_BodyJson(
									mSharedPrefUtil.getString("userid", null),
									id, MyConst.COLLECT_DOC));
			// Builds the same body as the status check but posts it to MyUrl.COLLECT;
			// analyzeCollect handles the reply.
			BaseTask baseTask = new BaseTask(this, JSONObjectUtil
					.getJSONObjectUtil(activity).Collect_BodyJson(
							mSharedPrefUtil.getString("userid", null), id,
							MyConst.COLLECT_DOC), MyUrl.COLLECT) {

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					analyzeCollect(result);
				}
			};
			baseTask.execute();
		}
	}


	private String url;
	public String id;

	//让头像获取焦点
	@Override
	public void onResume() {
		super.onResume();
		// setFocusableInTouchMode is needed because in touch mode requestFocus succeeds only for
		// views that are focusable in touch mode.
		headIv.setFocusable(true);
		headIv.setFocusableInTouchMode(true);
		headIv.requestFocus();
		// Paired with StatService.onPause below, so each visible span of the page is recorded.
		StatService.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	//收藏解析
	private void analyzeCollect(String result) {
		String bodyCode, result_back;
		String body, head;
		try {

			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			// body head
			body = person.getString("body");
			head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

			// body
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
			// 结果码
			bodyCode = jsonObjectBody.getString("code");
			// getString throws if "result" is missing, which skips the button update even when the
			// code signals success.
			result_back = jsonObjectBody.getString("result");

			DebugLog.debug(TAG, bodyCode);

			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

				// Shows the server's own result text as the toast.
				UIUtil.showToast(this, result_back);
				collectImgBtn.setBackgroundResource(R.drawable.hos_iscollect);
				collectImgBtn.setEnabled(true);
				isCollect = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//取消收藏解析
	private void analyzeDetail(String result) {
		String bodyCode;
		String body, head;
		try {

			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			body = person.getString("body");
			head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			// body
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
			// 结果码
			bodyCode = jsonObjectBody.getString("code");

			DebugLog.debug(TAG, bodyCode);
			// The decoded body is parsed a second time with Gson into FailBody, whose code and
			// result drive the update; the JSONObject parse above only feeds the log.
			Gson gson = new Gson();
			FailBody body1 = gson.fromJson(
					new String(Base64.decode(body), "UTF-8"), FailBody.class);
			if (body1.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
				collectImgBtn.setBackgroundResource(R.drawable.hos_nocollect);
				UIUtil.showToast(this, body1.getResult());
				isCollect = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//取得是否是已经收藏过的判断
	private void analyzeIscollect(String result) {
		String bodyCode;
		String body, head;
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject person = (JSONObject) jsonParser.nextValue();
			// body head
			body = person.getString("body");
			head = person.getString("head");

			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			// body
			JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
					body), "UTF-8"));
			JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
			// 结果码
			bodyCode = jsonObjectBody.getString("code");

			DebugLog.debug(TAG, bodyCode);

			if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
				Gson gson = new Gson();
				CollectResult bean = gson.fromJson(new String(Base64.decode(body), "UTF-8"), CollectResult.class);
				// isExist 0 means not bookmarked; any other value marks the doctor bookmarked and
				// sets isCollect. The 0 branch leaves isCollect at its previous value.
				if (bean.getResult().getIsExist() == 0) {
					collectImgBtn.setEnabled(true);
					collectImgBtn
							.setBackgroundResource(R.drawable.hos_nocollect);
				} else {
					collectImgBtn.setBackgroundResource(R.drawable.hos_iscollect);
					collectImgBtn.setEnabled(true);
					isCollect = true;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//接口回调，接收医生的详细信息
	@Override
	public void onArticleSelected(DocDetailWorkDateResult dateBean) {

		// getOrderinfo and getDoctorinfo must be non-null, since nothing here catches the
		// exception from a null result.
		this.dateBean = dateBean;
		// The bookingcount view shows ordercount and the ordercount view shows doctorcount; "" +
		// turns the numbers into text.
		tv_bookingCount.setText("" + dateBean.getOrderinfo().getOrdercount());
		tv_orderCount.setText("" + dateBean.getOrderinfo().getDoctorcount());
		DebugLog.debug(TAG,
				("预约量：" + dateBean.getOrderinfo().getOrdercount()
						+ "," + dateBean.getOrderinfo().getDoctorcount()));
		// The price is shown with a yuan sign prefix.
		tv_price.setText("￥" + dateBean.getDoctorinfo().getOrderprice());
		HosTv.setText(dateBean.getDoctorinfo().getHospitalname());
		nameTv.setText(dateBean.getDoctorinfo().getDoctorname());
		depTv.setText(dateBean.getDoctorinfo().getDeptname());
		posTv.setText(dateBean.getDoctorinfo().getDoctorrank());
		// The image loads only for a non-empty url; otherwise headIv keeps whatever it already
		// shows.
		if (!TextUtils.isEmpty(dateBean.getDoctorinfo()
				.getPictureurl())) {
			ImageLoader.getInstance().displayImage(
					dateBean.getDoctorinfo().getPictureurl(),
					headIv);
		}
		//把医生信息保存到SharedPreferences
		mSharedPrefUtil.putString("hosId",
				dateBean.getDoctorinfo().getHospitaluid());
		mSharedPrefUtil.putString("hosname", dateBean.getDoctorinfo()
				.getHospitalname());

		mSharedPrefUtil.putString("departid",
				dateBean.getDoctorinfo().getDeptuid());
		mSharedPrefUtil.putString("departname", dateBean.getDoctorinfo()
				.getDeptname());

		// getIntentInfo falls back to this key; appending "" stores the id as a string.
		mSharedPrefUtil.putString("doctorid",
				dateBean.getDoctorinfo().getId() + "");
		mSharedPrefUtil.putString("doctorname", dateBean.getDoctorinfo()
				.getDoctorname());
		mSharedPrefUtil.putString("doctorrank", dateBean.getDoctorinfo()
				.getDoctorrank());

		// Writes all the values put above in one call.
		mSharedPrefUtil.commit();


	}

	@Override
	public void onArticleSelected(int type) {
		this.type = type;
		DebugLog.debug(TAG, type + "");
	}

	//获取当天日期
	private String getTime() {
		// Day-resolution string in the default time zone, so every like on the same calendar day
		// compares equal to the value stored by analyzeLike.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String st = formatter.format(curDate);
		return st;
	}
}
