package com.uh.rdsp.login;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.john.testlog.MyLogger;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.HomeActivity;
import com.uh.rdsp.mycenter.MySelfActivity;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageReceiver;

/**
 * Hosts four tabs in an ActivityGroup, each tab's content an embedded activity. Push registration
 * and the local message receiver are set up in onCreate and released on the double-back exit and
 * in onDestroy.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup {
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Time of the last back press that showed the exit hint. A second press within 1000 ms exits.
	 */
	private long lastBackPressTime;
    private MessageReceiver msgReceiver;
    /**
     * Action that msgReceiver listens for. It is registered through LocalBroadcastManager, so only
     * broadcasts sent inside this process reach it.
     */
    public static final String NEW_MSG_ACTION = "com.uh.rdsp.activity.MainActivity.Msg";
	/**
	 * Pending push-token uploads. The list is cancelled and cleared before each new upload is
	 * added.
	 */
	protected List<BaseTask> mPostTokenTaskList = new ArrayList<>();

	private List<BaseTask> advertTaskList = new ArrayList<>();
	TabHost tabHost;		
	/**
	 * Index of the selected tab, in the order the tabs are added (0 to 3). It is re-selected after
	 * onNewIntent and onActivityResult, and the tab listener falls back to it when the last tab is
	 * refused.
	 */
	int currentTab = 0;
	private ImageView noticeDot;
	
	private final TabHost.OnTabChangeListener tabChangeListener = new MainActivity$4(this);
	private UpdateUtil updateUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		XGPushConfig.enableDebug(getApplicationContext(), false);
		//注册消息推送
        XGPushManager.registerPush(getApplicationContext(), new MainActivity$1(this));
        msgReceiver = new MessageReceiver(MainActivity.this);
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(msgReceiver, new IntentFilter(NEW_MSG_ACTION));

		// 首页的布局
		RelativeLayout layout_home = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_item, null);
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
		// Tabs whose content is an Intent need setup with the local activity manager. Without it,
		// adding those tabs fails.
		tabHost.setup(getLocalActivityManager());

		tabHost.getTabWidget().setDividerDrawable(null);

		// Tab tags are resource strings, and the change listener matches tags against resource
		// strings. A tag and its match must change together, and the addTab order must match the
		// indices the listener assigns.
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
		// Set after all tabs are added, so the automatic selection of the first tab during addTab
		// does not reach the listener.
		tabHost.setOnTabChangedListener(tabChangeListener);
		
		// 检查更新
		if (NetUtil.isConnected(MainActivity.this)) {
			updateUtil = new UpdateUtil(MainActivity.this);
			updateUtil.checkUpdateVersion(false);
		}
		
		// 请求启动页图片
		if (NetUtil.isConnected(MainActivity.this)) {
			// Cancel an earlier launch-image request, if any, before sending a new one.
			stopBaseTask(advertTaskList);
			
			// Screen size is sent as "width*height", e.g. 1080 by 1920 gives "1080*1920". "999" is
			// passed as is.
			String body = JSONObjectUtil.AdvertFormBody("999", ScreenUtils.getScreenWidth(MainActivity.this) + "*" + ScreenUtils.getScreenHeight(MainActivity.this));
			new MainActivity$3(MainActivity.this, MainActivity.this, body,
					"https://api.booking.example/Agent_User/sysimg/getSysimg")
					.executeAndAddTaskList(false, false, advertTaskList);
		}

	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The "TAB" extra picks the tab to show. Without it, the first tab (0) is shown.
		currentTab = intent.getIntExtra("TAB", 0);

		DebugLog.debug(TAG, "onResume()" + currentTab);
		tabHost.setCurrentTab(currentTab);
	}
	
	// 判断是否有新消息
	protected List<BaseTask> absTaskList = new ArrayList<BaseTask>();
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, but only when logged in and connected. Otherwise the notice dot
		// keeps its last state.
		if (new LoginUtil(this).isLogin() && NetUtil.isConnected(this)) {
			stopBaseTask(absTaskList);
			String newsJSONObject = JSONObjectUtil.newsFormBodyJson(BaseDataInfoUtil.getUserPhone(this),
					TimeUtil.getPeriodDate('8', 0).toString());

			new MainActivity$5(MainActivity.this, MainActivity.this, newsJSONObject,
					"https://api.booking.example/Agent_User/app/noticeinfo/noticestate")
					.executeAndAddTaskList(false, false, absTaskList);
		}
	}

	/**
	 * Cancels each task that is non-null and not yet cancelled, then empties the list. An empty
	 * list does nothing.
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

		// Only a result with data re-selects currentTab. A null result leaves the tab as it is.
		if(data == null) {
			MyLogger.showLogWithLineNum(Log.WARN, "data = null");
		}
		else {
			tabHost.setCurrentTab(currentTab);
		}
	}

	@Override
	public void onBackPressed() {
		// The first press, or any press more than 1000 ms after the last hint, only shows the hint
		// and records the time. E.g. presses at 0 ms and 800 ms exit, while a press at 1500 ms
		// shows the hint again.
		if (System.currentTimeMillis() - lastBackPressTime > 1000) {
			UtilToast.showToast(this, getString(R.string.press_again_exit));
			lastBackPressTime = System.currentTimeMillis();
			
		} else {
			
			// Second press: release the database, push registration and callback, update helper,
			// UI helper and all notifications, then finish.
			DBManager.getInstance(this).cleanUp();
			// 注销消息推送
			XGPushManager.setNotifactionCallback(null);
			XGPushManager.unregisterPush(getApplicationContext());
			// updateUtil exists only if the network was up in onCreate.
			if (updateUtil != null) updateUtil.cleanUp();
			UIUtil.cleanUp();
			NotificationManagerCompat.from(this).cancelAll();
			
			((MyApplication)getApplication()).removeActivity();
			this.finish();
		}
	
	}

	@Override
	protected void onDestroy() {
		// Cancel all three kinds of outstanding request before removing the receiver and
		// destroying the activity.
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
			new MainActivity$2(activity, activity,
					JSONObjectUtil.xinGeTokenFormBodyJson(token, BaseDataInfoUtil.getUserPhone(activity), BaseDataInfoUtil.getUserId(activity)),
					"https://api.booking.example/Agent_User/app/harsUserinfo/savechannel")
					.executeAndAddTaskList(false, false, activity.mPostTokenTaskList);
		}
	}

	/**
	 * Gives the notice-check task access to the dot on the news tab indicator.
	 */
	public static ImageView getNoticeDot(MainActivity activity) {
		return activity.noticeDot;
	}
}
