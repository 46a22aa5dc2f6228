package com.uh.rdsp.activity;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.uh.rdsp.R;
import com.uh.rdsp.home.HomeActivity;
import com.uh.rdsp.mycenter.MySelfActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rsdp.db.DBManager;

public class MainActivity extends ActivityGroup {
	private final String TAG = "MainActivity";

	public final static String ACTION = "com.uh.rdsp.activity.MainActivity.Msg";

	private LoginUtil loginUtil;
	private SharedPrefUtil mSharedPrefUtil;
	private ImageView cywzIcon;
    private DBManager dbManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Context context = getApplicationContext();
		XGPushManager.registerPush(context);

		String token = XGPushConfig.getToken(this);
		
		DebugLog.debug(TAG, token);
		
		mSharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		mSharedPrefUtil.putString("token", token); 
		mSharedPrefUtil.commit();
		
		loginUtil = new LoginUtil(this);
		dbManager = new DBManager(this);
		loadUI();
	}

	private ImageButton getImageButton(int id) {
		ImageButton imageButton = new ImageButton(this);
		imageButton.setBackgroundResource(R.layout.main_tab_icon);
		return imageButton;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction(MainActivity.ACTION);
		registerReceiver(receiver, itFilter);
		
		if(dbManager.getNoReadMsg()>0){
			cywzIcon.setImageResource(R.drawable.tab_noread_news_bg);
		}else{
			cywzIcon.setImageResource(R.drawable.tab_news_bg);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
		unregisterReceiver(receiver);
	}

	private TabHost host;
	private TabHost.TabSpec spec;
	private RelativeLayout homeTab;
	private void loadUI() {
		
		homeTab = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.main_tab_icon, null);
		ImageView imaVIcon =(ImageView) homeTab.findViewById(R.id.imaVIcon);
		TextView tvContent=(TextView) homeTab.findViewById(R.id.tvContent);
		imaVIcon.setBackgroundResource(R.drawable.tab_home_bg);
		tvContent.getPaint().setFakeBoldText(true);
		tvContent.setText(R.string.home);
		
		
		RelativeLayout cywzTab = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.main_tab_icon, null);
		cywzIcon =(ImageView) cywzTab.findViewById(R.id.imaVIcon);
		TextView cywzContent=(TextView) cywzTab.findViewById(R.id.tvContent);
		cywzIcon.setBackgroundResource(R.drawable.tab_news_bg);
		cywzContent.getPaint().setFakeBoldText(true);
		cywzContent.setText(R.string.news);
		
	
		RelativeLayout wzwzTab = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.main_tab_icon, null);
		ImageView wzwzIcon =(ImageView) wzwzTab.findViewById(R.id.imaVIcon);
		TextView wzwzContent=(TextView) wzwzTab.findViewById(R.id.tvContent);
		wzwzIcon.setBackgroundResource(R.drawable.tab_server_bg);
		wzwzContent.getPaint().setFakeBoldText(true);
		wzwzContent.setText(R.string.server);
		
		RelativeLayout yjczTab = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.main_tab_icon, null);
		ImageView yjczIcon =(ImageView) yjczTab.findViewById(R.id.imaVIcon);
		TextView yjczContent=(TextView) yjczTab.findViewById(R.id.tvContent);
		yjczIcon.setBackgroundResource(R.drawable.tab_my_bg);
		yjczContent.getPaint().setFakeBoldText(true);
		yjczContent.setText(R.string.my);
	
		host = (TabHost) findViewById(R.id.main_tabHost);
		host.setup(getLocalActivityManager());

		spec = host.newTabSpec(getResources().getString(R.string.home)).setIndicator(homeTab)
				.setContent(new Intent(this, HomeActivity.class));
		host.addTab(spec);

		spec = host.newTabSpec(getResources().getString(R.string.news)).setIndicator(cywzTab)
				.setContent(new Intent(this, NewsActivity.class));
		host.addTab(spec);

		spec = host.newTabSpec(getResources().getString(R.string.server)).setIndicator(wzwzTab)
		.setContent(new Intent(this, ServerActivity.class));
        host.addTab(spec);
        
		spec = host.newTabSpec(getResources().getString(R.string.my)).setIndicator(yjczTab)
				.setContent(new Intent(this, MySelfActivity.class));
		host.addTab(spec);
		
		host.setCurrentTab(0);
		// 添加监听事件
		host.setOnTabChangedListener(onTabChangeListener);

	}

	private int tab = 0;

	private final TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tabId) {
			// tabId 即被选中标签的标识(标签标题)，未登录时切回上一个标签并跳转登陆
			if (tabId.equals(getResources().getString(R.string.home))) {
				tab = 0;
			} else if (tabId.equals(getResources().getString(R.string.news))) {
				tab = 1;
			} else if (tabId.equals(getResources().getString(R.string.server))) {
				tab = 2;
			} else if (tabId.equals(getResources().getString(R.string.my))) {
				if (loginUtil.isLogin()) {
					host.setCurrentTab(3);
				} else {
					host.setCurrentTab(tab);
					Intent intent = new Intent(MainActivity.this, LoginActivity.class);
					intent.putExtra("login", "myself");
					startActivityForResult(intent, 1);
				}
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null) {
			String back = data.getStringExtra("back");
			if (back.equals("1")) {
				host.setCurrentTab(0);
			}
			if (back.equals("2")) {
				host.setCurrentTab(0);
			}
			if (back.equals("3")) {
				host.setCurrentTab(3);
			}
			if (back.equals("4")) {
				host.setCurrentTab(1);
			}
		}

	}
	
	BroadcastReceiver receiver=new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(MainActivity.ACTION)){
				if(dbManager.getNoReadMsg()>0){
					cywzIcon.setImageResource(R.drawable.tab_noread_news_bg);
				}else{
					cywzIcon.setImageResource(R.drawable.tab_news_bg);
				}
			}
			
		}
		
	};
	
	private long mExitTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){  
			if((System.currentTimeMillis()-mExitTime) > 2000){  
				UtilToast.showToast(MainActivity.this, getString(R.string.pressagainlog));
				mExitTime = System.currentTimeMillis();   
			} 
			else {
				finish();
			}
			return true;   
		}
		return super.onKeyDown(keyCode, event);
	}
}
