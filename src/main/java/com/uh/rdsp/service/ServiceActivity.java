/*
 * Service home screen: a banner carousel filled from a server request, plus click handlers that
 * open other screens. loadAdverts fetches the adverts once in init, keeps them in adverts and
 * their image URLs in imageUrls, and starts the gallery. A tapped banner either opens its target
 * URL or, when it carries a remark, goes through login, a one-time authorization prompt and a
 * token request before a web page opens. Both requests are bound to the activity lifecycle.
 */
package com.uh.rdsp.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.campusapp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.AdvertServiceResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.collect.SaveActivity;
import com.uh.rdsp.ui.help.DoctorHelpActivity;
import com.uh.rdsp.ui.home.HealthNewsActivity;
import com.uh.rdsp.ui.home.ServicePhoneActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.PackageInfoUtil;
import com.uh.rdsp.util.PhoneInfoUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.MyPagerGalleryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseActivity {

	private final static String TAG = "ServiceActivity";
	
	/**
	 * 广告数据列表
	 */
	private List<AdvertServiceResultBean.ResultEntity> adverts = new ArrayList<AdvertServiceResultBean.ResultEntity>();
	/**
	 * 图片轮播控件
	 */
	private MyPagerGalleryView galleryView;
	/**
	 * 图片下面的点布局
	 */
	private LinearLayout dotLayout;
	/**
	 * 轮播图片标题控件
	 */
	private TextView titleView;
	/**
	 * 广告图片的父布局
	 */
	private RelativeLayout galleryParent;
	/**
	 * 图片地址数组
	 */
	private String[] imageUrls;
	/**
	 * 图片标题数组
	 */

	private final String[] placeholderTexts = {"","","",""};
	
	@Override
	public void setContentView(){

		setContentView(R.layout.activity_service);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		galleryParent = (RelativeLayout)findViewById(R.id.activity_service_gallery_parent_layout);
		galleryView = (MyPagerGalleryView)findViewById(R.id.adgallery);
		dotLayout = (LinearLayout)findViewById(R.id.ovalLayout1);
		titleView = (TextView)findViewById(R.id.adgallerytxt);

		loadAdverts();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void MyMyClick(View view) {

		Intent intent = new Intent(activity, SaveActivity.class);
		startActivity(intent);
	}

	public void jkztClick(View view) {

		startActivity(JkztActivity.class);
	}

	public void healthinfo(View view) {
		Intent intent=new Intent(activity, HealthNewsActivity.class);
		startActivity(intent);
	}

	public void guideClick(View view) {

		startActivity(DoctorHelpActivity.class);

	}

	public void newsClick(View view) {

	    Router.open("activity://health.sx/doctor/dynamic");
	}

	public void jkzqClick(View view) {

		ExpertForumActivity.startAty(activity, "");

	}

	public void servicePhoneClick(View view) {

		ServicePhoneActivity.startAct(this);

	}


	/**
	 * Delegates back handling to the parent activity, so this screen must be embedded as a child
	 * activity; getParent() returns null otherwise.
	 */
	@Override
	public void onBackPressed() {
		getParent().onBackPressed();
	}

	/**
	 * 调用接口请求广告数据
	 */

	private void loadAdverts(){
		// Request fields are a fixed image size, the user id from shared preferences (null when
		// absent), phone model, OS version and app version name.
		String requestJson = JSONObjectUtil.AdvertServiceFormBody("480*1080", mSharedPrefUtil.getString("userid",null), PhoneInfoUtil.getPhoneModel(), PhoneInfoUtil.getSysVersion(), PackageInfoUtil.getVersionName(activity));

		AgentClient.createService(InterfaceService.class)
				.getServiceAdvert(requestJson)
				.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {
					@Override
					public void onSuccess(JsonObject jsonObject) {
						// Each success replaces adverts and rebuilds imageUrls in the same order,
						// so a carousel index maps directly to adverts.get(index) in the click
						// listener.
						AdvertServiceResultBean resultBean = new Gson().fromJson(jsonObject, AdvertServiceResultBean.class);
						adverts = resultBean.getResult();
						imageUrls = new String[adverts.size()];
						for (int i = 0; i < adverts.size(); i++) {
							imageUrls[i] = adverts.get(i).getIMGURL();
						}

						//调用启动广告的视图
						galleryView.start(getApplicationContext(), imageUrls, null,
								3000, dotLayout, R.drawable.dot_focused,
								R.drawable.dot_normal, titleView, placeholderTexts, R.drawable.banner_default);
						//给图片轮播加入监听
						galleryView.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {

							@Override
							public void onItemClick(int index) {

								// A non-empty remark takes precedence over the image URL. Example:
								// remark "a_P01" splits into ["a", "P01"], and for a logged-in
								// user P01 becomes the product code, with IMGKEY passed as the
								// page key. A remark without an underscore does nothing for a
								// logged-in user, and a logged-out user is routed to login
								// instead.
								String imgUrl = adverts.get(index).getIMGTOURL();
								String imgKey = adverts.get(index).getIMGKEY();
								String remark = adverts.get(index).getREMARK();
								if(!TextUtils.isEmpty(remark)){

									String[] remarks = remark.split("_");

									if(new LoginUtil(activity).isLogin()){
										if(remarks.length >= 2){
											authorizeAndOpen(remarks[1],imgKey);
										}
									}else{
										Router.open("activity://health.sx/main/login");
									}

								}else{
									// Without a remark, an empty target URL makes the tap do
									// nothing.
									if (!TextUtils.isEmpty(imgUrl)) {
										Intent intent = AdvertAcvitityNew.callIntent(activity, imgUrl);
										startActivity(intent);
									}
								}
							}
						});

					}
				});
	}

	/**
	 * Authorization is a stored flag, and only the value "1" counts as granted. Accepting the
	 * dialog stores "1" before opening, so later taps skip the prompt; refusing leaves the flag
	 * unchanged and opens nothing.
	 */
	private void authorizeAndOpen(String productCode,String url){
		boolean hasAuthor = "1".equals(BaseDataInfoUtil.getThirdAuthorization(activity));
		if (hasAuthor) {
			openTokenUrl(productCode,url,"1009");
		} else {
			new AlertDialog(activity).builder()
					.setTitle("授权申请")
					.setMsg(getString(R.string.insurance_authorization))
					.setNegativeButton("拒绝")
					.setPositiveButton("允许", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							BaseDataInfoUtil.putThirdAuthorization(activity, "1");
							openTokenUrl(productCode,url,"1009");
						}
					}).show();
		}
	}

	/**
	 * 获取此用户的token地址,打开对应网页
	 */
	private void openTokenUrl(String productCode,String url,String channelSource) {

		JsonObject mJson = new JsonObject();
		mJson.addProperty("channel_source", channelSource);
		mJson.addProperty("userid", BaseDataInfoUtil.getUserId(this));
		mJson.addProperty("product_code", productCode);

		AgentClient.createService(InterfaceService.class)
				.getTokenUrl(mJson.toString())
				.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber(this, true) {
					@Override
					public void onSuccess(Object response) {
						handleTokenResponse((JsonObject)response);
					}

					public void handleTokenResponse(JsonObject object ) {

						// The server returns a per-user address in "url". When present, it is
						// opened together with the caller's url argument (the advert key);
						// otherwise the server's "message", or a fixed fallback text, is shown as
						// a toast.
						String inuseUrl = JsonUtils.getString(object, "url");
						if (!TextUtils.isEmpty(inuseUrl)) {

							Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity, inuseUrl, url);
							startActivity(intent);
						} else {
							String message = JsonUtils.getString(object, "message");

							if (TextUtils.isEmpty(message)) {
								message = "获取资讯地址失败!";
							}
							UIUtil.showToast(activity, message);
						}
					}
				});
	}

	/**
	 * 清理此activity的相关内存释放
	 */
	public void cleanUp() {
		// The null check makes every call after the first do nothing.
		if (galleryParent != null) {
			galleryParent.removeAllViews();
			galleryParent = null;
		}
	}
}
