/*
 * Builds the home screen: a three-column grid of menu tiles, two image carousels, a location label
 * and a pending-payment banner. init builds the tile list and starts location, the ad requests
 * and, for a logged-in user, four account requests; each reply is handled on the main thread and
 * updates fields of this activity. Tiles trigger actions by numeric id, and three tiles are kept
 * as fields so loadHealthArea and onResume can rewrite their id, icon and name in place and then
 * refresh the adapter. The gift dialog needs two independent replies, refreshPresentState and the
 * position-11 service ad, held in presentResult and insuranceAdImageUrl, so whichever arrives
 * second shows it. Most actions check login first and open the login route otherwise.
 */
package com.uh.rdsp.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.base.SingleListActivity;
import com.uh.rdsp.bean.AreaBean;
import com.uh.rdsp.bean.FragmentParam;
import com.uh.rdsp.bean.HospitalPerson;
import com.uh.rdsp.bean.MenuBean;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.bean.homebean.AdvertResult;
import com.uh.rdsp.bean.homebean.AdvertResultBean;
import com.uh.rdsp.bean.homebean.AdvertServiceResultBean;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.MyInfoActivity1_5;
import com.uh.rdsp.mycenter.MyInspectionResportActivity;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.ExpertForumActivity;
import com.uh.rdsp.ui.hosptailservice.BindingActivity;
import com.uh.rdsp.ui.insurance.InsuranceBoxActivity;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.ui.pay.OutPatientPayBillingActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.ui.stopnotice.StopNoticeActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.PackageInfoUtil;
import com.uh.rdsp.util.PhoneInfoUtil;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.GridSpacingItemDecoration;
import com.uh.rdsp.view.MyPagerGalleryView;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {

	/**
	 * Top banner carousel, looked up in init rather than bound, and filled by loadHomeAdverts.
	 */
	private MyPagerGalleryView adGallery;
	/**
	 * Read only by cleanUp, which empties this layout and then drops the reference.
	 */
	private RelativeLayout galleryParentLayout;
	private static final String TAG = "HomeActivity";

	/**
	 * Wraps the same MenuBean objects that the three tile fields point to, so changing one of
	 * those objects and calling notifyDataSetChanged redraws its tile.
	 */
	private MenuAdapter menuAdapter;

	@BindView(R.id.recyclerview) RecyclerView mRecyclerView;
	@BindView(R.id.current_area) TextView currentArea;
	/**
	 * Carousel for the position-10 service ads; its click listener looks up liveAdverts by the
	 * clicked index.
	 */
	@BindView(R.id.live_broadcast_advert) MyPagerGalleryView liveGallery;
	/**
	 * Banner that is visible only while the unpaid-order count from loadNotPayOrdersNum is above
	 * zero.
	 */
	@BindView(R.id.tv_pay_tip) TextView tvPayTip;

	/**
	 * Created in initLocation and released in onDestroy.
	 */
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;

	/**
	 * Set from the latest location fix by handleLocation and sent to the server by loadHealthArea.
	 */
	private String city;
	private String district;
	/**
	 * Image of the first position-11 service ad; showDialog displays it, and the dialog is only
	 * opened once this is non-empty.
	 */
	private String insuranceAdImageUrl;
	/**
	 * Last reply of refreshPresentState, kept so the position-11 ad reply can open the gift dialog
	 * with its counts if it arrives later.
	 */
	private JsonObject presentResult;

	/**
	 * Tile whose icon refreshNoticeState swaps between a red and a plain version.
	 */
	private MenuBean hospitalServiceMenu;

	/**
	 * Tile that switches between drug query (id 14) and doctor news (id 13) depending on the area
	 * id.
	 */
	private MenuBean drugMenu;

	/**
	 * Tile that switches between the 120 tile (id 20) and the visit guide (id 10) depending on the
	 * area id.
	 */
	private MenuBean emergencyMenu;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_home);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Registers only when not yet registered, so getEvent is not attached twice; onDestroy
		// unregisters.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		galleryParentLayout = (RelativeLayout) findViewById(R.id.activity_home_gallery_parent_layout);
		adGallery = (MyPagerGalleryView) findViewById(R.id.activity_home_ad_gallery);
		// List order sets the grid position, while the id chooses the action in the click switch,
		// so tiles can be reordered freely as long as their ids keep their meaning.
		List<MenuBean> menuList = new ArrayList<>();
		menuList.add(new MenuBean(1, "预约挂号", R.drawable.icon_home_menu_booking));
		menuList.add(new MenuBean(2, "门诊缴费", R.drawable.home_icon_pay));
		menuList.add(new MenuBean(9, "咨询医生", R.drawable.home_icon_chatdoctor));
		menuList.add(new MenuBean(4, "影像·报告", R.drawable.home_icon_tocheckindex));
		menuList.add(new MenuBean(5, "处方", R.drawable.home_icon_toreportindex));
		hospitalServiceMenu = new MenuBean(6, "住院服务", R.drawable.home_icon_hospitalservice);
		menuList.add(hospitalServiceMenu);
		menuList.add(new MenuBean(7, "家庭医生", R.drawable.icon_home_menu_family));
		menuList.add(new MenuBean(8, "健康档案", R.drawable.icon_home_menu_archive));
		menuList.add(new MenuBean(11, "专家咨询", R.drawable.home_icon_famous_dept));
		emergencyMenu = new MenuBean(20, "120急救", R.drawable.home_icon_120);
		menuList.add(emergencyMenu);
		menuList.add(new MenuBean(3, "查找医生", R.drawable.booking_by_doctor_logo));
		drugMenu = new MenuBean(14, "药品查询", R.drawable.icon_home_menu_drug);
		menuList.add(drugMenu);

		menuAdapter = new MenuAdapter(menuList);
		// Three columns; the twelve tiles added above fill four rows.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
		mRecyclerView.setAdapter(menuAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The id is read at click time, so after loadHealthArea changes drugMenu from 14
				// to 13 the same tile opens doctor news instead of the drug query.
				MenuBean menuBean = (MenuBean) adapter.getItem(position);
				switch (menuBean.getId()) {
					case 1:
						bookingClick();
						break;
					case 2:
						payClick();
						break;
					case 3:
						bookingByDoc();
						break;
					case 4:
						myInspectionResportClick();
						break;
					case 5:
						myPrescriptionClick();
						break;
					case 6:
						myprescriptionClick();
						break;
					case 7:
						familyClick();
						break;
					case 8:
						healthClick();
						break;
					case 9:
						chatClick();
						break;
					case 10:
						guideClick();
						break;
					case 11:
						famousDeptClick();
						break;
					case 12:
						openHospitalWeb();
						break;
					case 13:
						newsClick();
						break;
					// Opens the weex navigator route with a title and the script URL for the drug
					// query page as route parameters.
					case 14:
						((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator")).withParams("title", "药品查询").withParams("router_url", "https://m.health-booking.example/js/drugs-main.js").open();
						break;
					case 20:
						aidCenterClick();
						break;
					case 32:
						ServicePhoneActivity.startAct(activity);
						break;
					case 22:
						ExpertForumActivity.startAty(activity, "");
						break;
				}
			}
		});

		// Location and the ad requests run whether or not the user is logged in; the four requests
		// below send the user id and are started only after a login.
		initLocation();
		loadHomeAdverts();
		loadServiceAdverts(10);
		loadServiceAdverts(11);
		if (new LoginUtil(activity).isLogin()) {
			completePersonalInfo();
			refreshNoticeState();
			refreshPresentState();
			getPayListNum();
		}
	}

	@Override
	public void setListener() {
		// The listener reads liveAdverts when clicked, so it uses whichever list the latest
		// position-10 reply stored.
		liveGallery.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
			@Override
			public void onItemClick(int index) {
				String imgtourl = liveAdverts.get(index).getIMGTOURL();
				// Items without a target URL do nothing when clicked.
				int id = liveAdverts.get(index).getID();
				if (!TextUtils.isEmpty(imgtourl))
					LiveBroadcastActivity.start(activity, imgtourl, id);
			}
		});
	}

	@Subscribe
	public void getEvent(MessageEvent messageEvent) {
		// Only events whose page is 32 refresh the gift state and the pay banner; other pages are
		// ignored.
		if (messageEvent.page == 32) {
			refreshPresentState();
			getPayListNum();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the location client created in initLocation before the activity is destroyed.
		locationClient.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onBackPressed() {
		// Forwards the back press to the parent activity that embeds this one instead of finishing
		// this activity.
		getParent().onBackPressed();
	}

	public void switchLocation(View view){
		Router.open("activity://health.sx/location/switch");
	}

	/**
	 * 打开太原云医院
	 */
	private void openHospitalWeb() {
		// Fixed page URL whose query carries a city code and site flag.
		String url = "https://cloud-hospital.example/wx/page/index/#/tyIndex?cityCode=140100&siteFlag=TAIYUAN";
		String title = "太原云医院";
		startActivity(SimpleWebViewActivity.getIntent(activity, url, title));
	}


	/**
	 * 急救中心
	 */
	public void aidCenterClick() {
		TreatmentCenterActivity.startAct(this);
	}


	/**
	 * 预约挂号
	 */
	public void bookingClick() {
		//清空缓存的城市参数
		mSharedPrefUtil.putString("cityId",null);
		mSharedPrefUtil.putString("cityName",null);
		mSharedPrefUtil.putString("citypos",null);
		mSharedPrefUtil.commit();

		Router.open("activity://health.sx/booking/ty/home");
	}

	/**
	 * 查找医生
	 */
	public void bookingByDoc() {
		Router.open("activity://health.sx/doctor/sx/find");
	}


	/**
	 * 门诊缴费
	 */
	public void payClick() {
		// Not logged in sends the user to the login route instead of the billing list.
		if (new LoginUtil(appContext).isLogin())
			startActivity(OutPatientPayBillingActivity.getIntent(activity));
		else Router.open("activity://health.sx/main/login");
	}


	/**
	 * 在线交流
	 */
	public void chatClick() {
		if (new LoginUtil(activity).isLogin())
			Router.open("activity://health.sx/doctor/ask");
		else Router.open("activity://health.sx/main/login");

	}


	/**
	 * 医生动态
	 */
	public void newsClick() {
		// Computes a date string and its weekday and commits them to shared preferences under
		// workdate and week before the news route is opened.
		String starTime = TimeUtil.getPeriodDate('8',1).toString();
		String week = TimeUtil.getWeek(starTime);

		mSharedPrefUtil.putString("workdate",starTime);
		mSharedPrefUtil.putString("week",week);
		mSharedPrefUtil.commit();
		Router.open("activity://health.sx/doctor/dynamic");
	}

	/**
	 * 影像·报告
	 */
	public void myInspectionResportClick() {
		if (new LoginUtil(activity).isLogin()) {
			String url = "https://m.health-booking.example/appchecks/tocheckindex_new";
			// Passes the report page URL, the stored user id and an empty last argument.
			MyInspectionResportActivity.startAct(this, url, BaseDataInfoUtil.getUserId(this), "");
		} else {
			Router.open("activity://health.sx/main/login");
		}
	}


	/**
	 * 我的处方
	 */
	public void myPrescriptionClick() {
		if (new LoginUtil(activity).isLogin())
			Router.open("activity://health.sx/health/prescription");
		else
			Router.open("activity://health.sx/main/login");
	}

	/**
	 * 住院服务
	 */
	public void myprescriptionClick() {
		// A logged-out user goes straight to binding with "1"; openHospitalService's error path
		// uses "0" instead.
		if (new LoginUtil(activity).isLogin())
			openHospitalService();
		else
			BindingActivity.startAct(activity, "1");
	}

	/**
	 * 停诊通知
	 */
	public void announcementClick(View v) {
		startActivity(StopNoticeActivity.getIntent(appContext));
	}

	/**
	 * 就医指南
	 */
	public void guideClick() {
		// Request body for page 1 with MyConst.PAGESIZE rows; paging is then turned off with
		// setPage(false).
		String jsonbody = JSONObjectUtil.VisitFormBody(1, MyConst.PAGESIZE);
		// Describes a generic list screen: title, remote method name, request body, item layout,
		// and the bean class name used for each row.
		FragmentParam fragmentParam = new FragmentParam(getString(R.string.doctorhelp), "queryTreatmentTypeList1",
				jsonbody, R.layout.adapter_doctorhelp, DoctorHelpBean.class.getName());
		fragmentParam.setPage(false);
		SingleListActivity.startAty(this, fragmentParam);

	}

	/**
	 * 专家咨询
	 */
	public void famousDeptClick() {
		if (new LoginUtil(activity).isLogin())
			((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator")).withParams("title", "专家咨询").withParams("router_url", "https://m.health-booking.example/js/asking-expert-main.js").open();
		else Router.open("activity://health.sx/main/login");
	}

	public void cleanUp() {
		// Removes the children and clears the field, so a second call does nothing.
		if (null != galleryParentLayout) {
			galleryParentLayout.removeAllViews();
			galleryParentLayout = null;
		}
	}



	/**
	 * 家庭医生
	 */
	public void familyClick() {
		if (new LoginUtil(activity).isLogin())
			Router.open("activity://health.sx/doctor/family");
		else
			Router.open("activity://health.sx/main/login");
	}

	/**
	 * 健康档案
	 */
	public void healthClick() {
		if (new LoginUtil(activity).isLogin())
			Router.open("activity://health.sx/health/main/1");
		else Router.open("activity://health.sx/main/login");
	}

	/**
	 * 加载首页广告栏
	 */
	private void loadHomeAdverts() {
		// 请求广告栏
		HealthClient.createService(InterfaceService.class).getSysImgList(JSONObjectUtil.AdvertFormBody("1",
				"480*1080"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this) {
					@Override
					public void onSuccess(JsonObject result) {
						// A reply that parses to null leaves the banner untouched.
						AdvertResultBean resultBean = new Gson().fromJson(result, AdvertResultBean.class);
						if (resultBean == null)
							return;

						List<AdvertResult> adverts = resultBean.getResult();
						// URLs are copied in list order, so carousel index i matches
						// adverts.get(i) in the click listener below.
						final String[] imageUrls = new String[adverts.size()];
						for (int i = 0; i < adverts.size(); i++) {
							imageUrls[i] = adverts.get(i).getImgurl();
						}
						// 开始轮播
						adGallery.start(getApplicationContext(), imageUrls, null, 3000, null, R.drawable.dot_focused,
								R.drawable.dot_normal, null, null, R.drawable.watermark_bg);

						//开始广告点击事件
						HomeActivity.this.adGallery.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
							@Override
							public void onItemClick(int index) {
								// Ignores clicks when the list is empty or the entry at that index
								// is null.
								if (adverts.isEmpty() || adverts.get(index) == null)
									return;
								String imgtourl = adverts.get(index).getImgtourl();
								String imgnote = adverts.get(index).getImgnote();
								String remark = adverts.get(index).getRemark();
								//remark 不为空时走第三方授权，否则打开广告详情
								if (!TextUtils.isEmpty(remark)) {
									// The remark is split on underscores and its second piece is
									// the product code, e.g. "x_ABC" gives
									// requestAuthorization("ABC", imgnote); a remark without an
									// underscore has one piece and does nothing.
									String[] split = remark.split("_");
									if (new LoginUtil(activity).isLogin()) {
										// 第三方授权
										if (split.length >= 2)
											requestAuthorization(split[1], imgnote);
									} else Router.open("activity://health.sx/main/login");
								} else if (!TextUtils.isEmpty(imgtourl)) {
									startActivity(HomeAdvertActivity.getIntent(appContext, imgtourl, imgnote));
								}
							}
						});

					}

				});
	}


	/**
	 * 第三方授权申请
	 */
	private void requestAuthorization(String url, String title) {
		// A stored "1" means consent was given, so the dialog is skipped; pressing allow stores
		// "1", while refusing stores nothing, so the user is asked again next time.
		String thirdAuthorization = BaseDataInfoUtil.getThirdAuthorization(activity);
		if ("1".equals(thirdAuthorization))
			openInsuranceWeb(url, title, "1004");
		else
			new AlertDialog(activity).builder().setTitle("授权申请").setMsg(getString(R.string.insurance_authorization)).
					setNegativeButton("拒绝").setPositiveButton("允许", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseDataInfoUtil.putThirdAuthorization(activity, "1");
					openInsuranceWeb(url, title, "1004");
				}
			}).show();
	}


	private void openInsuranceWeb(String url, String title, String channel) {
		// Token request: fixed channel, stored user id, and the product code that callers pass in
		// as url.
		JsonObject tokenJson = new JsonObject();
		tokenJson.addProperty("channel_source", channel);
		tokenJson.addProperty("userid", BaseDataInfoUtil.getUserId(this));
		tokenJson.addProperty("product_code", url);
		// bindToLifecycle ties the request to this activity's lifecycle.
		AgentClient.createService(InterfaceService.class).getTokenUrl(tokenJson.toString())
				.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber(this, true) {
					@Override
					public void onSuccess(Object o) {
						JsonObject result = (JsonObject) o;
						showTokenUrl(result);
					}

					// A non-empty url opens the web view with a close button; otherwise the server
					// message is toasted, falling back to a fixed text when it is empty.
					public void showTokenUrl(JsonObject result) {
						String url = JsonUtils.getString(result, "url");
						if (!TextUtils.isEmpty(url)) {
							Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity, url, title);
							startActivity(intent);
						} else {
							String message = JsonUtils.getString(result, "message");
							UIUtil.showToast(activity, TextUtils.isEmpty(message) ? "获取资讯地址失败!" : message);
						}
					}
				});
	}


	/**
	 * 住院服务（查询就诊人信息，成功进入住院服务，失败进入绑定界面）
	 */
	private void openHospitalService() {
		// Stops without a request when there is no network; the called method is expected to show
		// the hint.
		if (!isNetConnectedWithHint())
			return;
		// Takes the user id straight from the "userid" preference, unlike most other requests
		// here, which use BaseDataInfoUtil.getUserId.
		String userId = mSharedPrefUtil.getString("userid", null);
		String requestBody = JSONObjectUtil.PatientInfoFormJson(userId);
		AgentClient.createService(InterfaceService.class)
				.queryHealthUserByMainId(requestBody)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber(this, true) {
					@Override
					public void onSuccess(Object o) {
						// Any successful reply opens the hospital service route, and any error
						// opens the binding screen with "0".
						HospitalPerson person = (HospitalPerson) o;
						enterHospitalService(person);
					}

					@Override
					public void onError(String errorException) {
						BindingActivity.startAct(activity, "0");
					}

					public void enterHospitalService(HospitalPerson person) {
						Router.open("activity://health.sx/hospital/service");
					}

				});
	}


	private void refreshNoticeState() {
		// Start time for the notice query; an empty value skips the request.
		String starttime = TimeUtil.getPeriodDate('8', 0).toString();
		if (TextUtils.isEmpty(starttime))
			return;
		String phone = mSharedPrefUtil.getString("phone", null);
		String jsonbody = JSONObjectUtil.newsFormBodyJson(phone, starttime);
		AgentClient.createService(InterfaceService.class).
				noticestate(jsonbody).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this) {
			@Override
			public void onSuccess(JsonObject result) {
				New_MessageResult messageResult = new Gson().fromJson(result, New_MessageResult.class);
				// Parses healthedunotice as an integer: "1" shows the red hospital-service icon,
				// while "0" or any other number shows the plain icon.
				int endNoticeCount = Integer.valueOf(messageResult.getResult().getHealthedunotice());
				if (endNoticeCount == 1)
					hospitalServiceMenu.setResourceId(R.drawable.home_icon_hospitalservices_red);
				else
					hospitalServiceMenu.setResourceId(R.drawable.home_icon_hospitalservice);
				// Redraws the grid so the swapped icon appears.
				menuAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initLocation() {
		//初始化client
		locationClient = new AMapLocationClient(this.getApplicationContext());
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置是否返回地址信息（默认返回地址信息）
		locationOption.setNeedAddress(true);
		//给定位客户端对象设置定位参数
		locationClient.setLocationOption(locationOption);
		//设置定位回调监听
		locationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				// Location is one-shot: after the first callback the client stops, so
				// handleLocation runs once per startLocation.
				handleLocation(aMapLocation);
				//得到定位信息后，关闭客户端避免定位对电量的消耗
				locationClient.stopLocation();
			}
		});
		//启动定位
		locationClient.startLocation();
	}


	private void handleLocation(AMapLocation aMapLocation) {
		// A null fix is ignored and leaves the label and area untouched.
		if (aMapLocation != null) {
			city = aMapLocation.getCity();//城市信息
			district = aMapLocation.getDistrict();//城区信息

			//存储定位信息
			mSharedPrefUtil.putString("LOCATION_PROVINCE", aMapLocation.getProvince())
					.putString("LOCATION_CITY", aMapLocation.getCity())
					.putString("LOCATION_DISTRICT", aMapLocation.getDistrict())
					.putString("LOCATION_ADDRESS", aMapLocation.getAddress())
					.putString("LOCATION_LATITUDE", "" + aMapLocation.getLatitude())
					.putString("LOCATION_LONGITUDE", "" + aMapLocation.getLongitude()).commit();

			// The text is set before the check, and an empty district then hides the label below.
			currentArea.setText(district);

			// If either name is missing, the label is hidden, AREA_ID falls back to "14" and the
			// title uses the cached product name, defaulting to "山西"; otherwise the area lookup
			// runs.
			if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
				//如果没有定位信息，则不显示地区
				ViewUtil.hideView(currentArea, true);
				//设置默认地区标识
				NetRequestUtil.AREA_ID = "14";
				setMyActTitle("健康" + mSharedPrefUtil.getString("productname", "山西"));
			} else loadHealthArea();
		}
	}

	private void loadHealthArea() {
		// Body sends district as countryname and city as cityname, and adds userid only when one
		// is stored.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("countryname", district);
		jsonObject.addProperty("cityname", city);
		String userId = BaseDataInfoUtil.getUserId(appContext);
		if (!TextUtils.isEmpty(userId))
			jsonObject.addProperty("userid", userId);

		HealthClient.createService(InterfaceService.class).getHealthArea(jsonObject.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this) {
					@Override
					public void onSuccess(JsonObject result) {
						JsonObject resultObject = result.getAsJsonObject("result");
						// A missing or empty result object leaves the current area settings
						// unchanged.
						if (resultObject == null || resultObject.size() <= 0)
							return;
						AreaBean areaBean = new Gson().fromJson(resultObject, AreaBean.class);
						if (areaBean == null)
							return;
						//设置地区标识
						NetRequestUtil.AREA_ID = areaBean.getAreaid();

						// Persisted so onResume can restore the title and tiles from storage
						// without a new request.
						mSharedPrefUtil.putString("productname", areaBean.getProductname())
								.putString("areaname", areaBean.getAreaname())
								.putString("areaid", areaBean.getAreaid())
								.putBoolean("IS_OPEN_SIGN_SERVER", areaBean.getHealthstatus() == 1)
								.commit();

						setMyActTitle("健康" + areaBean.getProductname());

						// Substring test on the stored id: "140105" contains "1401" and keeps drug
						// query and 120, while "14" or "1402" switches to doctor news and the
						// visit guide. onResume repeats this logic, so keep the two in step.
						if (mSharedPrefUtil.getString("areaid", "14").contains("1401")) {
							drugMenu.setResourceId(R.drawable.icon_home_menu_drug);
							drugMenu.setId(14);
							drugMenu.setName("药品查询");

							emergencyMenu.setResourceId(R.drawable.home_icon_120);
							emergencyMenu.setId(20);
							emergencyMenu.setName("120急救");
						} else {
							drugMenu.setResourceId(R.drawable.home_icon_dynamic);
							drugMenu.setId(13);
							drugMenu.setName("医生动态");


							emergencyMenu.setResourceId(R.drawable.home_icon_jyzn);
							emergencyMenu.setId(10);
							emergencyMenu.setName("就医指南");
						}

						// Redraws both changed tiles.
						menuAdapter.notifyDataSetChanged();
					}

				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the title and tile identities from storage on each resume, so values saved by
		// loadHealthArea appear even before a new reply.
		setMyActTitle("健康" + mSharedPrefUtil.getString("productname", "山西"));
		// With no stored area id the default "14" lacks "1401", so a first run shows the doctor
		// news and guide tiles until the area reply arrives.
		if (mSharedPrefUtil.getString("areaid", "14").contains("1401")) {
			drugMenu.setResourceId(R.drawable.icon_home_menu_drug);
			drugMenu.setId(14);
			drugMenu.setName("药品查询");


			emergencyMenu.setResourceId(R.drawable.home_icon_120);
			emergencyMenu.setId(20);
			emergencyMenu.setName("120急救");
		} else {
			drugMenu.setResourceId(R.drawable.home_icon_dynamic);
			drugMenu.setId(13);
			drugMenu.setName("医生动态");


			emergencyMenu.setResourceId(R.drawable.home_icon_jyzn);
			emergencyMenu.setId(10);
			emergencyMenu.setName("就医指南");
		}

		menuAdapter.notifyDataSetChanged();
	}

	/**
	 * Binds each tile's icon and name from its MenuBean into item_menu; the id is not shown and
	 * only drives the click switch.
	 */
	class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
		public MenuAdapter(List<MenuBean> data) {
			super(R.layout.item_menu, data);
		}

		@Override
		public void convert(BaseViewHolder holder, MenuBean menuBean) {
			bindMenuItem(holder, menuBean);
		}

		protected void bindMenuItem(BaseViewHolder holder, MenuBean menuBean) {
			holder.setImageResource(R.id.image_btn, menuBean.getResourceId())
					.setText(R.id.tv_name, menuBean.getName());
		}

	}


	private void completePersonalInfo() {
		String userid = BaseDataInfoUtil.getUserId(appContext);
		JsonObject json = new JsonObject();
		// Sends only the user id; whatever JsonSubscriber passes to onSuccess opens the profile
		// screen with "1".
		json.addProperty("userid", userid);
		AgentClient.createService(InterfaceService.class).perfectData(json.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this) {
					// Empty override so a failure of this request shows nothing.
					@Override
					public void onError(String errorException) {

					}

					@Override
					public void onSuccess(JsonObject result) {
						MyInfoActivity1_5.startAct(HomeActivity.this, "1");
					}

				});
	}


	@OnClick(R.id.iv_sao)
	public void onScanClick() {
		// Scanning requires login and passes "MyDoctorActivity" as the caller tag.
		if (new LoginUtil(activity).isLogin()) {
			CaptureActivity.startAct(this, "MyDoctorActivity");
		} else Router.open("activity://health.sx/main/login");
	}

	private void refreshPresentState() {
		JsonObject json = new JsonObject();
		json.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
		AgentClient.createService(InterfaceService.class).
				presentState(json.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber(this) {
					@Override
					public void onSuccess(Object object) {
						JsonObject result = (JsonObject) object;
						saveInsuranceState(result);
					}

					public void saveInsuranceState(JsonObject result) {
						// The four values are stored first, and the dialog check then reads
						// presentState back from storage.
						BaseDataInfoUtil.putPresentState(activity, JsonUtils.getString(result, "presentState"));
						BaseDataInfoUtil.putPresentNum(activity, JsonUtils.getString(result, "currentcount"));
						BaseDataInfoUtil.putUserInsuranceNum(activity, JsonUtils.getInt(result, "usercount"));
						BaseDataInfoUtil.putInsuranceCondition(activity, JsonUtils.getString(result, "condition"));
						// The gift dialog needs both presentState "1" and an image URL from the
						// position-11 ad. If that ad has not loaded yet, the ad's reply shows it.
						presentResult = result;
						if ("1".equals(BaseDataInfoUtil.getPresentState(activity)) && !TextUtils.isEmpty(insuranceAdImageUrl)) {
							showDialog(JsonUtils.getString(result, "receivecount"), JsonUtils.getInt(result, "usercount"));
						}
					}

					@Override
					public void onError(String errorException) {
					}

				});

	}

	/**
	 * @Method 方法：显示弹出框
	 * @param receiveNum
	 * @param receivecount 是否已领过
	 */
	public void showDialog(String receiveNum, int receivecount) {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// The dialog is 90% of the display width, e.g. 1080 px gives 972 px.
		int width = wm.getDefaultDisplay().getWidth();
		int dialogWidth = (int) (width * 0.9);
		View promptLayout = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.home_insurance_dialog, null);
		promptLayout.setMinimumWidth(dialogWidth);
		final Dialog dialog = new Dialog(activity, R.style.alert_dialog);
		// Touching outside does not close it; only the cancel view dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(promptLayout);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.alert_dialog);
		dialogWindow.setGravity(Gravity.CENTER);
		ImageView ivAdvert = (ImageView) promptLayout.findViewById(R.id.iv_insurance_advert);
		SuperTextView teGetInsu = (SuperTextView) promptLayout.findViewById(R.id.tv_insurance_box);
		TextView ivCancle = (TextView) promptLayout.findViewById(R.id.iv_cancle);
		TextView tvReceivedNum = (TextView) promptLayout.findViewById(R.id.tv_gift_num);
		// Styles two ranges of "已有N人领取": with N = "25" the string has 7 characters, so [0,2)
		// covers "已有" and [4,7) covers "人领取".
		String str = "已有" + receiveNum + "人领取";
		CharSequence goodsColorStyle = SpannableUtil.getColorAndStyleText(activity, str,
				R.style.home_insurance_dialog, 0, 2);
		CharSequence receivedStyle = SpannableUtil.getColorAndStyleText(activity, goodsColorStyle,
				R.style.home_insurance_dialog, str.length() - 3, str.length());
		tvReceivedNum.setText(receivedStyle);
		// Both callers pass usercount as receivecount: above zero opens the insurance box,
		// otherwise the type picker with "1012".
		promptLayout.findViewById(R.id.rl_insur).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (receivecount > 0)
					startActivity(InsuranceBoxActivity.class);
				else SelectInsuranceTypeActivity.startAty(activity, "1012");
			}
		});
		ivCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The dialog opens only after the image finishes loading; if loading fails or is cancelled
		// it never shows.
		ImageLoader.getInstance().displayImage(insuranceAdImageUrl, ivAdvert, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				dialog.show();
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}

	public void getPayListNum() {
		JsonObject jsonObject = new JsonObject();
		// First step of two: fetch the default hospital and user for this account, then request
		// their unpaid-order count.
		jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
		PayClient.createService(InterfaceService.class).
				getdefaulthospanduser(jsonObject.toString())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
				subscribe(new JsonSubscriber(activity) {
					@Override
					public void onSuccess(JsonObject result) {
						JsonObject jsonObject = JsonUtils.getJsonObject(result, "result");
						// Reads hospuid and userid from the result object of the reply.
						String hospuid = jsonObject.get("hospuid").getAsString();
						String userid = jsonObject.get("userid").getAsString();
						loadNotPayOrdersNum(hospuid, userid);
					}
				});
	}

	private void loadNotPayOrdersNum(String hospuid, String userid) {
		JsonObject jsonObject = new JsonObject();
		// userid comes from the previous reply and mainid is the logged-in id; asks for page 1
		// with getlastest "1".
		jsonObject.addProperty("userid", userid);
		jsonObject.addProperty("mainid", BaseDataInfoUtil.getUserId(activity));
		jsonObject.addProperty("hospuid", hospuid);
		jsonObject.addProperty("currentPageNo", 1);
		jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
		jsonObject.addProperty("getlastest", "1");
		PayClient.createService(InterfaceService.class).
				getNotPayOrdersNum(jsonObject.toString())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
				subscribe(new JsonSubscriber(this) {
					@Override
					public void onSuccess(JsonObject result) {
						JsonObject jsonObject = JsonUtils.getJsonObject(result, "result");
						// A count of 3 shows "您有3条待支付订单，请及时缴费"; zero or less hides the banner.
						int notpaynum = jsonObject.get("notpaynum").getAsInt();
						if (notpaynum > 0) {
							tvPayTip.setText("您有" + notpaynum + "条待支付订单，请及时缴费");
							tvPayTip.setVisibility(View.VISIBLE);
						} else tvPayTip.setVisibility(View.GONE);
					}

					@Override
					public void onError(String errorException) {
					}
				});
	}


	@OnClick(R.id.tv_pay_tip)
	public void payTipClick() {
		// No login check here; the banner is only filled by requests started for a logged-in user.
		startActivity(OutPatientPayBillingActivity.getIntent(activity));
	}

	/**
	 * Starts empty and is replaced by each position-10 reply.
	 */
	private List<AdvertServiceResultBean.ResultEntity> liveAdverts = new ArrayList<>();

	/**
	 * 加载首页挂号广告栏
	 */
	private void loadServiceAdverts(final int position) {

		JsonObject jsonObject = new JsonObject();
		// Body carries image size, user id, ad position and device and app version details.
		jsonObject.addProperty("imgsize", "480*1080");
		jsonObject.addProperty("userid", mSharedPrefUtil.getString("userid", null));
		jsonObject.addProperty("position", position);
		jsonObject.addProperty("phonemodel", PhoneInfoUtil.getPhoneModel());
		jsonObject.addProperty("system", PhoneInfoUtil.getSysVersion());
		jsonObject.addProperty("version", PackageInfoUtil.getVersionName(activity));
		AgentClient.createService(InterfaceService.class).getServiceAdvert(jsonObject.toString())
				.compose(bindToLifecycle()).
				subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {

					@Override
					public void onSuccess(JsonObject result) {
						AdvertServiceResultBean resultBean = new Gson().fromJson(result, AdvertServiceResultBean.class);
						// Position 10 feeds the live carousel; position 11 supplies the gift
						// dialog image; the reply of any other position is parsed and ignored.
						if (position == 10) {
							liveAdverts = resultBean.getResult();
							// The carousel is hidden when the reply has no items.
							if (liveAdverts.size() == 0)
								liveGallery.setVisibility(View.GONE);
							else liveGallery.setVisibility(View.VISIBLE);
							final String[] imageUrls = new String[liveAdverts.size()];
							for (int i = 0; i < liveAdverts.size(); i++) {
								imageUrls[i] = liveAdverts.get(i).getIMGURL();
							}
							// 开始轮播
							liveGallery.start(getApplicationContext(), imageUrls, null, 3000, null, R.drawable.dot_focused,
									R.drawable.dot_normal, null, null, R.drawable.live_banner_default);

						} else if (position == 11) {
							// Only the first item's image is used.
							if (resultBean.getResult().size() > 0) {
								insuranceAdImageUrl = resultBean.getResult().get(0).getIMGURL();
								// A non-null presentResult means the present-state reply came
								// first, so this reply opens the dialog.
								if (presentResult != null && "1".equals(BaseDataInfoUtil.getPresentState(activity)) && !TextUtils.isEmpty(insuranceAdImageUrl)) {
									showDialog(JsonUtils.getString(presentResult, "receivecount"), JsonUtils.getInt(presentResult, "usercount"));
								}
							}
						}
					}

					@Override
					public void onError(String errorException) {
						// Leaves the error to JsonSubscriber's default handling.
						super.onError(errorException);
					}
				});
	}


}
