/*
 * Shows the app's four-tab main screen, with each tab holding an embedded activity. On creation it
 * registers for push messages and a local broadcast receiver, builds the tab indicators, checks
 * for an update and requests the launch-screen image. On resume, for a logged-in user with
 * network, it asks the server for notice counts and shows or hides the dot on the messages tab.
 * Each kind of background request is kept in its own list, which is cancelled and cleared before a
 * new request and again in onDestroy. The field currentTab is shared by the tab listener,
 * onNewIntent and onActivityResult, and the fourth tab can only be entered after login.
 */
package com.uh.rdsp.login;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.bean.loginbean.StartImgBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.HomeActivity;
import com.uh.rdsp.mycenter.MySelfActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.news.NewsActivity;
import com.uh.rdsp.service.ServiceActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.ScreenUtils;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UpdateUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageReceiver;

@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup {
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
	 * the first press always shows the hint.
	 */
	private long lastBackPressTime;
    private MessageReceiver msgReceiver;
    /**
     * Action the local receiver listens for; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    public static final String NEW_MSG_ACTION = "com.uh.rdsp.activity.MainActivity.Msg";
	/**
	 * Holds the pending token upload; postXinGeToken cancels and clears it before adding a new
	 * task, so an older upload never overlaps a newer one.
	 */
	protected List<BaseTask> mPostTokenTaskList = new ArrayList<>();

	/**
	 * Holds the launch-image request under the same cancel-then-replace rule as the other task
	 * lists.
	 */
	private List<BaseTask> advertTaskList = new ArrayList<>();
	TabHost tabHost;		
	/**
	 * Index 0 to 3 of the last accepted tab, in the order the tabs are added in onCreate; it is
	 * restored when a login attempt leaves the fourth tab.
	 */
	int currentTab = 0;
	/**
	 * Dot view that exists only in the messages tab indicator; NoticeStateTask reaches it through
	 * getNoticeDot.
	 */
	private ImageView noticeDot;
	
	/**
	 * The listener holds this activity, so it can update currentTab and tabHost directly.
	 */
	private final TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);
	/**
	 * Stays null when there is no network in onCreate, which is why onBackPressed checks it before
	 * cleanup.
	 */
	private UpdateUtil updateUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		XGPushConfig.enableDebug(getApplicationContext(), false);
		//注册消息推送
        XGPushManager.registerPush(getApplicationContext(), new PushRegisterCallback(this));
        msgReceiver = new MessageReceiver(MainActivity.this);
		// Registered on the application context's LocalBroadcastManager; onDestroy must unregister
		// from that same instance.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(msgReceiver, new IntentFilter(NEW_MSG_ACTION));

		// 首页的布局
		RelativeLayout layout_home = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_item, null);
		// today_image and today_text are reused for all four indicators; each indicator is
		// inflated separately, so findViewById only searches inside that indicator.
		ImageView today_image = (ImageView) layout_home
				.findViewById(R.id.tab_item_image);
		TextView today_text = (TextView) layout_home
				.findViewById(R.id.tab_item_text);
		today_image.setBackgroundResource(R.drawable.main_gray_home_icon);
		today_text.getPaint().setFakeBoldText(true);
		today_text.setText(R.string.home);
		// 消息中心的布局
		RelativeLayout layout_news = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_item_isbusiness, null);
		today_image = (ImageView) layout_news
				.findViewById(R.id.tab_item_image);
		// Only this indicator layout contains the dot, so only the messages tab can show unread
		// state.
		noticeDot = (ImageView) layout_news.findViewById(R.id.iv_dot);
		today_text = (TextView) layout_news
				.findViewById(R.id.tab_item_text);
		today_image.setBackgroundResource(R.drawable.main_gray_message_icon);
		today_text.getPaint().setFakeBoldText(true);
		today_text.setText(R.string.news);
		// 服务中心的布局
		RelativeLayout layout_serve = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_item, null);
		today_image = (ImageView) layout_serve
				.findViewById(R.id.tab_item_image);
		today_text = (TextView) layout_serve
				.findViewById(R.id.tab_item_text);
		today_image.setBackgroundResource(R.drawable.main_gray_service_center_icon);
		today_text.getPaint().setFakeBoldText(true);
		today_text.setText(R.string.business);
		
		
		// 我自己布局
		RelativeLayout layout_mysrlf = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_item, null);
		today_image = (ImageView) layout_mysrlf
				.findViewById(R.id.tab_item_image);
		today_text = (TextView) layout_mysrlf
				.findViewById(R.id.tab_item_text);
		today_image.setBackgroundResource(R.drawable.main_gray_my_information_icon);
		today_text.getPaint().setFakeBoldText(true);
		today_text.setText(R.string.myself);

		tabHost = (TabHost) findViewById(R.id.tabhost);
		// Tabs whose content is an Intent need setup with the local activity manager; without this
		// call, addTab fails for them.
		tabHost.setup(getLocalActivityManager());

		tabHost.getTabWidget().setDividerDrawable(null);

		// Tab tags are the localized tab titles, and TabChangeListener identifies tabs by
		// comparing against resource strings. The addTab order fixes the indices 0 to 3 used by
		// currentTab and by the "TAB" extra.
		TabSpec home = tabHost
				.newTabSpec(getResources().getString(
						R.string.home))
				.setIndicator(layout_home)
				.setContent(
						new Intent(getApplicationContext(),
								HomeActivity.class));
		tabHost.addTab(home);
		TabSpec ssc = tabHost.newTabSpec(getResources().getString(R.string.news))
				.setIndicator(layout_news)
				.setContent(new Intent(getApplicationContext(),NewsActivity.class));
		tabHost.addTab(ssc);
		TabSpec server = tabHost
				.newTabSpec(getResources().getString(R.string.business))
				.setIndicator(layout_serve)
				.setContent(new Intent(MainActivity.this, ServiceActivity.class));
		tabHost.addTab(server);
		TabSpec myself = tabHost.newTabSpec(getResources().getString(R.string.myself))
				.setIndicator(layout_mysrlf)
				.setContent(new Intent(MainActivity.this,MySelfActivity.class));
		tabHost.addTab(myself);
		tabHost.setOnTabChangedListener(tabChangeListener);
		
		// 检查更新
		if (NetUtil.isConnected(MainActivity.this)) {
			updateUtil = new UpdateUtil(MainActivity.this);
			updateUtil.checkUpdateVersion(false);
		}
		
		// 请求启动页图片
		if (NetUtil.isConnected(MainActivity.this)) {
			// Cancels any earlier launch-image request before a new one is started.
			stopBaseTask(advertTaskList);
			
			// The body carries the fixed value "999" and the screen size as "width*height", for
			// example "1080*1920".
			String body = JSONObjectUtil.AdvertFormBody("999", ScreenUtils.getScreenWidth(MainActivity.this) + "*" + ScreenUtils.getScreenHeight(MainActivity.this));
			new StartImageTask(MainActivity.this, MainActivity.this, body,
					"https://api.booking.example/Agent_User/sysimg/getSysimg")
					.executeAndAddTaskList(false, false, advertTaskList);
		}

	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing "TAB" extra gives 0, which selects the home tab.
		currentTab = intent.getIntExtra("TAB", 0);

		DebugLog.debug(TAG, "onResume()" + currentTab);
		tabHost.setCurrentTab(currentTab);
	}
	
	// 判断是否有新消息
	protected List<BaseTask> absTaskList = new ArrayList<BaseTask>();
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the dot is refreshed each time the user returns, but only when
		// logged in and online.
		if (new LoginUtil(this).isLogin() && NetUtil.isConnected(this)) {
			// Drops any notice query still in flight so that only the newest response updates the
			// dot.
			stopBaseTask(absTaskList);
			String newsJSONObject = JSONObjectUtil.newsFormBodyJson(BaseDataInfoUtil.getUserPhone(this),
					TimeUtil.getPeriodDate('8', 0).toString());

			new NoticeStateTask(MainActivity.this, MainActivity.this, newsJSONObject,
					"https://api.booking.example/Agent_User/app/noticeinfo/noticestate")
					.executeAndAddTaskList(false, false, absTaskList);
		}
	}

	/**
	 * Cancels every non-null task that is not yet cancelled, then empties the list so it tracks
	 * only requests started afterwards.
	 */
	protected void stopBaseTask(List<BaseTask> taskList) {
		for (BaseTask task : taskList) {
			if (task != null && !task.isCancelled()) {
				task.tryCancel();
			}
		}
		taskList.clear();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.debug(TAG, "onActivityResult()");

		// Without a result intent only a warning is logged. Otherwise the tab recorded in
		// currentTab is selected again, which puts the user back where they were before the login
		// screen opened.
		if(data == null) {
			MyLogger.showLogWithLineNum(Log.WARN, "data = null");
		}
		else {
			tabHost.setCurrentTab(currentTab);
		}
	}

	@Override
	public void onBackPressed() {
		// Two presses within one second exit. Example: a press at 5000 ms shows the hint and
		// records 5000; a press at 5600 ms gives 600, not over 1000, so the app exits. A press at
		// 6200 ms instead gives 1200, so the hint shows again.
		if (System.currentTimeMillis() - lastBackPressTime > 1000) {
			UtilToast.showToast(this, getString(R.string.press_again_exit));
			lastBackPressTime = System.currentTimeMillis();
			
		} else {
			
			// Exit clears the database helper, the push callback and registration, the update and
			// UI helpers and all notifications, then removes the activity from the application's
			// list before finishing.
			DBManager.getInstance(this).cleanUp();
			// 注销消息推送
			XGPushManager.setNotifactionCallback(null);
			XGPushManager.unregisterPush(getApplicationContext());
			if (updateUtil != null) updateUtil.cleanUp();
			UIUtil.cleanUp();
			NotificationManagerCompat.from(this).cancelAll();
			
			((MyApplication)getApplication()).removeActivity();
			this.finish();
		}
	
	}

	@Override
	protected void onDestroy() {
		// Cancels all three request lists so that no response arrives after the activity is gone,
		// then unregisters the receiver.
		stopBaseTask(absTaskList);
		stopBaseTask(mPostTokenTaskList);
		stopBaseTask(advertTaskList);
		
		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	// 上报信鸽推送Token
	static void postXinGeToken(MainActivity activity, String token) {
		if (NetUtil.isConnected(activity)) {
			activity.stopBaseTask(activity.mPostTokenTaskList);
			new PostTokenTask(activity, activity, token,
					JSONObjectUtil.xinGeTokenFormBodyJson(token, BaseDataInfoUtil.getUserPhone(activity), BaseDataInfoUtil.getUserId(activity)),
					"https://api.booking.example/Agent_User/app/harsUserinfo/savechannel")
					.executeAndAddTaskList(false, false, activity.mPostTokenTaskList);
		}
	}

	public static ImageView getNoticeDot(MainActivity activity) {
		return activity.noticeDot;
	}

	/**
	 * Push registration callback. On success the token is uploaded, and saved once the upload
	 * succeeds, but only when no token is stored yet.
	 */
	static final class PushRegisterCallback implements XGIOperateCallback
	{
	  final MainActivity outerActivity;

	  PushRegisterCallback(MainActivity activity)
	  {
	    this.outerActivity = activity;
	  }

	  @Override
	  public final void onFail(Object data, int errCode, String msg)
	  {
	    // Failure only logs, and only when data is non-null; no retry is scheduled here.
	    if (null != data)
	      MyLogger.showLogWithLineNum(4, "+++ register push fail. token:" + data.toString() + ", errCode:" + errCode + ",msg:" + msg + ", Thead name is = " + Thread.currentThread().getName());
	  }

	  @Override
	  public final void onSuccess(Object data, int flag)
	  {
	    if (null != data)
	    {
	      MyLogger.showLogWithLineNum(4, "+++ register push sucess. token:" + data.toString() + ", Thead name is = " + Thread.currentThread().getName());
	      MyLogger.showLogWithLineNum(4, "saved token = " + BaseDataInfoUtil.getXinGeToken(this.outerActivity));
	      // Because the token is saved only after an upload the server accepts, a failed upload
	      // leaves the store empty, and the next successful registration uploads again.
	      if (TextUtils.isEmpty(BaseDataInfoUtil.getXinGeToken(this.outerActivity)))
	      {
	        MainActivity.postXinGeToken(this.outerActivity, data.toString());
	      }
	    }
	  }
	}

	/**
	 * Token upload task. The token is saved only when the server answers code "1".
	 */
	static final class PostTokenTask extends AbsBaseTask
	{
	  final MainActivity outerActivity;
	  final String token;

	  PostTokenTask(MainActivity activity, Context context, String token, String body, String url)
	  {
	    super(context, body, url);
	    this.outerActivity = activity;
	    this.token = token;
	  }

	  @Override
	  protected final void onResponse(String result)
	    throws Exception
	  {
	    // The code is compared as the string "1"; any other code leaves the stored token
	    // unchanged.
	    if ("1".equals(new Gson().fromJson(result, FailBody.class).getCode()))
	      BaseDataInfoUtil.putXinGeToken(this.outerActivity, this.token);
	  }
	}

	/**
	 * Requests launch-screen image data. On code "1" it saves the URL of the first result entry
	 * and loads that image with disk caching and no listener, so the file is fetched into the
	 * cache.
	 */
	static final class StartImageTask extends AbsBaseTask
	{
	  final MainActivity outerActivity;

	  StartImageTask(MainActivity activity, Context context, String body, String url)
	  {
	    super(context, body, url, false);
	    this.outerActivity = activity;
	  }

	  @Override
	  protected final void onResponse(String result)
	    throws Exception
	  {
	    StartImgBean startImgBean = new Gson().fromJson(result, StartImgBean.class);
	    if ("1".equals(startImgBean.getCode()))
	    {
	      // Only the first entry of the result list is used.
	      String url = startImgBean.getResult().get(0).getImgurl();
	      BaseDataInfoUtil.putStartImageUrl(this.outerActivity, url);
	      DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
	      ImageLoader.getInstance().loadImage(url, options, null);
	    }
	  }
	}

	/**
	 * Maps the selected tab tag to currentTab by comparing it with four strings looked up by
	 * resource id. The first three tabs are accepted at once, while the fourth is accepted only
	 * for a logged-in user.
	 */
	static final class TabChangeListener
	  implements TabHost.OnTabChangeListener
	{
	  final MainActivity outerActivity;

	  TabChangeListener(MainActivity activity)
	  {
	    this.outerActivity = activity;
	  }

	  @Override
	  public final void onTabChanged(String tabName)
	  {
	    if (tabName.equals(this.outerActivity.getResources().getString(2131099987)))
	    {
	      this.outerActivity.currentTab = 0;
	      return;
	    }
	    if (tabName.equals(this.outerActivity.getResources().getString(2131100123)))
	    {
	      this.outerActivity.currentTab = 1;
	      return;
	    }
	    if (tabName.equals(this.outerActivity.getResources().getString(2131100310)))
	    {
	      this.outerActivity.currentTab = 2;
	      return;
	    }
	    if (tabName.equals(this.outerActivity.getResources().getString(2131100084)))
	    {
	      if (new LoginUtil(this.outerActivity).isLogin())
	      {
	        this.outerActivity.currentTab = 3;
	        // A logged-in user keeps the fourth tab, and index 3 is recorded.
	        this.outerActivity.tabHost.setCurrentTab(this.outerActivity.currentTab);
	        return;
	      }
	      // Without login, the previous tab is selected again and the login screen opens for a
	      // result with request code 1 and extra "login" set to "myself"; onActivityResult then
	      // restores currentTab.
	      this.outerActivity.tabHost.setCurrentTab(this.outerActivity.currentTab);
	      Intent intent = new Intent(this.outerActivity, LoginActivity.class);
	      intent.setFlags(65536);
	      intent.putExtra("login", "myself");
	      this.outerActivity.startActivityForResult(intent, 1);
	    }
	  }
	}

	/**
	 * Sends the notice-state query and reads four notice counts from a code "1" response.
	 */
	static final class NoticeStateTask extends AbsBaseTask
	{
	  final MainActivity outerActivity;

	  NoticeStateTask(MainActivity activity, Context context, String body, String url)
	  {
	    super(context, body, url);
	    this.outerActivity = activity;
	  }

	  @Override
	  protected final void onResponse(String result)
	    throws Exception
	  {
	    New_MessageResult resObj = new Gson().fromJson(result, New_MessageResult.class);
	    if ("1".equals(resObj.getCode()))
	    {
	      int sysnotice = resObj.getResult().getSysnotice();
	      int paynotice = resObj.getResult().getPaynotice();
	      int recordnotice = resObj.getResult().getRecordnotice();
	      int inspectnotice = resObj.getResult().getInspectnotice();
	      // The dot shows when any count is positive. For example, counts 0, 2, 0, 0 show it, and
	      // all zeros hide it.
	      if ((sysnotice <= 0) && (paynotice <= 0) && (recordnotice <= 0) && (inspectnotice <= 0))
	        ViewUtil.hideView(MainActivity.getNoticeDot(this.outerActivity), true);
	      else
	        ViewUtil.showView(MainActivity.getNoticeDot(this.outerActivity));
	    }
	  }
	}
}
