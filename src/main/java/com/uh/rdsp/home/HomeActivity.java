/*
 * Builds the home screen. `init` sizes twelve menu cells to a quarter of the screen width. When
 * the network is up, it starts a request whose advert list fills the rotating gallery. For a
 * logged-in user it also starts a second request whose answer picks the notice button's
 * background. Each request is kept in its own task list, so `init` can stop an earlier run before
 * starting again and `onDestroy` can stop both. Most click handlers check the login state and open
 * either a feature screen or the login screen; some first clear or write shared-preference keys.
 */
package com.uh.rdsp.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.bean.homebean.AdvertResult;
import com.uh.rdsp.bean.homebean.AdvertResultBean;
import com.uh.rdsp.bean.homebean.hospitalservice.Hospital_Person;
import com.uh.rdsp.home.booking.QuickBookingActivity;
import com.uh.rdsp.home.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.home.chat.AfterAdvisoryActivity;
import com.uh.rdsp.home.help.DoctorHelpActivity;
import com.uh.rdsp.home.hosptailservice.BindingActivity;
import com.uh.rdsp.home.hosptailservice.HospitalServiceActivity;
import com.uh.rdsp.home.pay.PayBillingActivity;
import com.uh.rdsp.home.stopnotice.StopNoticeActivity;
import com.uh.rdsp.home.ysdt.DoctorsDynamicActivity;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.mycenter.commperson.CommonPatientActivity1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.service.JkztActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.ScreenUtils;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.view.MyPagerGalleryView;
import com.uh.rdsp.view.MyPagerGalleryView.MyOnItemClickListener;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 
 */
public class HomeActivity extends BaseActivity {

	/**
	 * Used as the tag for every debug log here, and sent as the `fromTag` extra when `payClick`
	 * opens the scanner.
	 */
	final static String logTag = HomeActivity.class.getSimpleName();
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_home);
	}
	
	/**
	 * The twelve menu cells of the grid; `init` gives each of them the same layout params object.
	 */
	private LinearLayout menuItemLayout1, menuItemLayout9, menuItemLayout2, menuItemLayout3,menuItemLayout4, menuItemLayout5, menuItemLayout6, menuItemLayout7, menuItemLayout8, menuItemLayout10,menuItemLayout11 ,menuItemLayout12;
	/**
	 * Background is switched by the notice request in `init` to show whether there is a new
	 * notice.
	 */
	ImageButton noticeButton;

	// 广告轮播图组件
	MyPagerGalleryView advertGallery;
	// 轮播图指示标志的父布局
	LinearLayout indicatorLayout;
	// 轮播图的标题
	TextView advertTitleView;
	/** 广告图片的url */
	String[] imageUrls;
	/** 广告列表 */
	List<AdvertResult> advertResults = new ArrayList<AdvertResult>();
	/** 轮播图的标题 */
	final String[] galleryExtraStrings = new String[] { "1111111111111111111111111111111111",
			"2222222222222222222222222222222222", "3333333333333333333333333333333333",
			"4444444444444444444444444444444444" };
	/** 首页广告的任务 */
	private List<BaseTask> homeAdvertTasks = new ArrayList<BaseTask>();
	/** 通知的任务 */
	private List<BaseTask> noticeTasks = new ArrayList<BaseTask>();
	
	@SuppressWarnings("deprecation")
	@Override
	public void init(Bundle savedInstanceState) {
		// All views must be looked up before the `setLayoutParams` calls below, which would fail
		// on an unassigned field.
		menuItemLayout1 = (LinearLayout) findViewById(R.id.home_menu_item_1);
		menuItemLayout2 = (LinearLayout) findViewById(R.id.home_menu_item_2);
		menuItemLayout3 = (LinearLayout) findViewById(R.id.home_menu_item_3);
		menuItemLayout4 = (LinearLayout) findViewById(R.id.home_menu_item_4);
		menuItemLayout5 = (LinearLayout) findViewById(R.id.home_menu_item_5);
		menuItemLayout6 = (LinearLayout) findViewById(R.id.home_menu_item_6);
		menuItemLayout7 = (LinearLayout) findViewById(R.id.home_menu_item_7);
		menuItemLayout8 = (LinearLayout) findViewById(R.id.home_menu_item_8);
		menuItemLayout9 = (LinearLayout) findViewById(R.id.home_menu_item_9);
		menuItemLayout10 = (LinearLayout) findViewById(R.id.home_menu_item_10);
		menuItemLayout11 = (LinearLayout) findViewById(R.id.home_menu_item_11);
		menuItemLayout12= (LinearLayout) findViewById(R.id.home_menu_item_12);
		noticeButton = (ImageButton) findViewById(R.id.home_notice_new_imagebtn);
		
		 //获取屏幕的宽度
		int screenWidth=ScreenUtils.getScreenWidth(activity);
		
		// Cells are a quarter of the screen wide and 10 px taller than wide; for a 1080 px screen
		// that is 270 wide by 280 high.
		int menuItemHeight = (screenWidth / 4)+10;// 菜单项的高度
		@SuppressWarnings("deprecation")
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, menuItemHeight);
		// Margins are in pixels and go on the top, left and right only; there is no bottom margin.
		params.topMargin = 1;
		params.leftMargin = 1;
		params.rightMargin = 1;
		menuItemLayout1.setLayoutParams(params);
		menuItemLayout9.setLayoutParams(params);
		menuItemLayout2.setLayoutParams(params);
		menuItemLayout3.setLayoutParams(params);
		menuItemLayout4.setLayoutParams(params);
		menuItemLayout5.setLayoutParams(params);
		menuItemLayout6.setLayoutParams(params);
		menuItemLayout7.setLayoutParams(params);
		menuItemLayout8.setLayoutParams(params);
		menuItemLayout10.setLayoutParams(params);
		menuItemLayout11.setLayoutParams(params);
		menuItemLayout12.setLayoutParams(params);
	
		// The gallery, its indicator row and its title view are passed to `advertGallery.start`
		// once the advert response arrives.
		advertGallery = (MyPagerGalleryView) findViewById(R.id.home_mypagergalleryview_1);
		indicatorLayout = (LinearLayout) findViewById(R.id.ly_indocators);
		advertTitleView = (TextView) findViewById(R.id.tv_title);

		// 展示首页广告
		if (isNetConnectedWithHint()) {
			// Cancels any advert task left from an earlier `init` so that two responses cannot
			// both restart the gallery.
			stopBaseTask(homeAdvertTasks);//停止该任务
			String imagebody = JSONObjectUtil.AdvertFormBody("1", "480*1080");
			DebugLog.debug(logTag, imagebody);
			// The anonymous subclass supplies `onResponse`, which runs with the response body as a
			// string.
			AbsBaseTask littleImageTask = new AbsBaseTask(appContext, imagebody,
					"https://api.booking.example/Agent_User/sysimg/getSysimg",false) {

				@Override
				protected final void onResponse(String resultString) throws Exception {
					// Only a `code` of "1" is handled; any other code leaves the gallery unstarted
					// and `advertResults` unchanged.
					JSONObject jsonObject = (JSONObject) new JSONTokener(resultString).nextValue();
					String code = jsonObject.getString("code");
					DebugLog.debug(logTag, code);
					if (code.equals("1")) {
						AdvertResultBean advertResultBean = new Gson().fromJson(resultString, AdvertResultBean.class);
						DebugLog.debug(logTag, advertResultBean.toString());
						// Replaces the field rather than the local copy, because the click
						// listener below reads `advertResults` at click time to map a position to
						// an advert.
						advertResults = advertResultBean.getResult();// 保存当前的广告列表
						// Both arrays match the list length; with three adverts, `imageUrls` and
						// `advertTitles` each hold three entries, paired by index.
						imageUrls = new String[advertResults.size()];
						String[] advertTitles = new String[advertResults.size()];
						for (int i = 0; i < advertResults.size(); i++) {
							imageUrls[i] = advertResults.get(i).getImgurl();
							advertTitles[i] = advertResults.get(i).getImgnote();
						}
						// The images rotate every 3000 ms. Each advert's note is passed as its
						// title, one per advert returned.
						advertGallery.start(getApplicationContext(), imageUrls, null, 3000, indicatorLayout, R.drawable.indicator3,
								R.drawable.indicator, advertTitleView, advertTitles, R.drawable.home_def);
						// `position` is the index of the clicked image and matches the index in
						// `advertResults`, because `imageUrls` was built in the same order.
						advertGallery.setMyOnItemClickListener(new MyOnItemClickListener() {

							@Override
							public final void onItemClick(int position) {// 点击广告图片的时候才触发
								DebugLog.info(logTag, "点击的广告图下标：" + position);
								// Guards against a click arriving while the list is null or empty,
								// where `get(position)` would fail.
								if (advertResults != null && advertResults.isEmpty() == false) {
									String getImgtourl = advertResults.get(position).getImgtourl();// 获取广告的URL
									String imgNote = advertResults.get(position).getImgnote();// 获取标题
									DebugLog.info(logTag, "getImgtourl = " + getImgtourl + ", imgNote = "
											+ imgNote);
									// An advert with an empty target URL is shown but does nothing
									// when clicked.
									if (TextUtils.isEmpty(getImgtourl) == false) {
										// 打开新的WEBVIEW
										Intent intent = HomeAdvertActivity.getIntent(appContext,getImgtourl, imgNote);
										startActivity(intent);
									}
								}
							}
						});
					}
				}
			};
			// Kept in the list so that a later `init` or `onDestroy` can stop it.
			homeAdvertTasks.add(littleImageTask);
			littleImageTask.execute();
			
			// The notice check runs only for a logged-in user, because its request body uses the
			// stored phone number.
			boolean isLogin = new LoginUtil(activity).isLogin();
			if (isLogin) {
				stopBaseTask(noticeTasks);
				// 是否有新通知
				if (!TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())) {
					// The body combines the stored "phone" value with the same date string that
					// was checked above.
					AbsBaseTask loadDataTask = new AbsBaseTask(activity, JSONObjectUtil
							.newsFormBodyJson(
									mSharedPrefUtil.getString(
											"phone", null), TimeUtil
											.getPeriodDate('8', 0).toString()),
							"https://api.booking.example/Agent_User/app/noticeinfo/noticestate",false) {

						@Override
						protected final void onResponse(String resultString) throws Exception {
							New_MessageResult newmessageresult = new Gson().fromJson(resultString,
									New_MessageResult.class);
							// A `healthedunotice` value of 1 selects the `newmessage2` background;
							// any other number selects `newmessage`.
							String stateinfo = newmessageresult.getResult().getHealthedunotice();
							if (Integer.valueOf(stateinfo) == 1) {
								noticeButton.setBackgroundResource(R.drawable.newmessage2);
							} else {
								noticeButton.setBackgroundResource(R.drawable.newmessage);
							}
						}
					};
					// Tracked separately from the advert tasks so that each group can be stopped
					// on its own.
					noticeTasks.add(loadDataTask);
					loadDataTask.execute();

				}

			}

		}
	}
	
	
	/**
	 * Clears the saved city id, name and position before quick booking opens; `commit` writes the
	 * cleared values first.
	 */
	public void bookingClick(View view) {
		// 清空本地数据的城市id和名称
		mSharedPrefUtil.putString("cityId", null);
		mSharedPrefUtil.putString("cityName", null);
		mSharedPrefUtil.putString("citypos", null);
		mSharedPrefUtil.commit();
		startActivity(QuickBookingActivity.class);
	}

	/**
	 * Clears the saved hospital id, then opens the hospital type list with `true` passed to its
	 * intent builder.
	 */
	public void bookingTodayClick(View view) {
		// 清空所需的本地数据
		mSharedPrefUtil.putString("hosId", null);
		mSharedPrefUtil.commit();
		startActivity(HospitalTypeActivity.getIntent(appContext, true));
	}

	/**
	 * Opens the advisory screen for a logged-in user, otherwise the login screen.
	 */
	public void chatClick(View view) {
		boolean isLogin = new LoginUtil(activity).isLogin();
		if (isLogin) {
			startActivity(AfterAdvisoryActivity.class);
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Stores the date from `getPeriodDate('8', 1)` and its weekday under "workdate" and "week"
	 * before opening the doctor dynamics screen.
	 */
	public void newsClick(View view) {
		// 将档期日期和当期的礼拜进行传递
		String date = TimeUtil.getPeriodDate('8', 1).toString();
		String week = TimeUtil.getWeek(date);
		mSharedPrefUtil.putString("workdate", date);
		mSharedPrefUtil.putString("week", week);
		mSharedPrefUtil.commit();
		startActivity(DoctorsDynamicActivity.class);
	}

	/**
	 * A logged-in user goes to the QR scanner with this screen's tag in the bundle; otherwise the
	 * login screen opens.
	 */
	public void payClick(View view) {
		boolean isLogin = new LoginUtil(appContext).isLogin();
		if (isLogin) {
			Bundle bundle = new Bundle();
			bundle.putString("fromTag", logTag);
			startActivityWithBundle(com.uh.rdsp.zxing.example.activity.CaptureActivity.class, bundle);
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Opens the report and prescription screen only after the login check.
	 */
	public void reportClick(View view) {
		boolean isLogin = new LoginUtil(activity).isLogin();
		if (isLogin) {
			startActivity(CheckReportAndPrescriptionActivity.getIntent(appContext));
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Before opening a screen, asks the server whether the logged-in user has a bound card. The
	 * answer picks the hospital service screen or the binding screen.
	 */
	public void myprescriptionClick(View view) {
		boolean isLogin = new LoginUtil(activity).isLogin();
		if (isLogin) {
			if (isNetConnectedWithHint()) {
				// The no-argument `stopBaseTask` stops the shared base-class task, so a repeated
				// click replaces the earlier query instead of adding a second one.
				stopBaseTask();
				DebugLog.debug(logTag, JSONObjectUtil
						.PatientInfoFormJson(mSharedPrefUtil.getString("userid", null)));
				// 查询是否已绑定就诊卡
				absBaseTask = new AbsBaseTask(activity, JSONObjectUtil
						.PatientInfoFormJson(mSharedPrefUtil.getString("userid", null)),
						"https://api.booking.example/Agent_User/app/healthUser/queryHealthUserByMainId", true) {

					@Override
					protected final void onResponse(String resultString) throws Exception {
						Hospital_Person hospital_person = new Gson().fromJson(resultString,Hospital_Person.class);
						String code = hospital_person.getCode();
						// A `code` of "1" means the card query succeeded, and the service screen
						// opens; any other code leads to binding.
						if ("1".equals(code)) {
							startActivity(HospitalServiceActivity.class);
						} else {
							startActivity(BindingActivity.class);
						}
					}
				};
				// Stored in the base class list, not in this class's two lists, so `onDestroy`
				// here does not stop it directly.
				absTaskList.add(absBaseTask);
				absBaseTask.execute();
			}
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Opens the booking order history, gated by login.
	 */
	public void historyClick(View view) {
		boolean isLogin = new LoginUtil(appContext).isLogin();
		if (isLogin) {
			startActivity(MyBookingOrderActivity.class);
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Opens the common patient list, gated by login.
	 */
	public void personClick(View view) {
		boolean isLogin = new LoginUtil(appContext).isLogin();
		if (isLogin) {
			startActivity(CommonPatientActivity1_5.class);
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * Opens the billing screen, gated by login.
	 */
	public void demandnoteClick(View view) {
		boolean isLogin = new LoginUtil(appContext).isLogin();
		if (isLogin) {
			startActivity(PayBillingActivity.class);
		} else {
			startActivity(LoginActivity.class);
		}
	}

	/**
	 * This and the next three handlers open their screens without any login check.
	 */
	public void announcementClick(View view) {
		startActivity(StopNoticeActivity.getIntent(appContext));
	}

	public void guideClick(View view) {
		startActivity(DoctorHelpActivity.class);
	}

	public void healthinfoClick(View view) {
		startActivity(HealthNewsActivity.class);
	}

	public void healthTopicClick(View view) {
		startActivity(JkztActivity.class);
	}
	

	/**
	 * Stops both request groups before `super.onDestroy`, so no response callback touches views of
	 * a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		stopBaseTask(noticeTasks);
		stopBaseTask(homeAdvertTasks);
		super.onDestroy();
	}

	/**
	 * Hands Back to the hosting parent activity, so this screen relies on being embedded in one;
	 * `getParent()` is null when it is not.
	 */
	@Override
	public void onBackPressed() {
		getParent().onBackPressed();
	}
	
	
}
