/*
 * Hosts the app's main tabs, one per MainTab constant, in a fragment tab host, and on creation
 * starts side tasks: XG push registration with token upload, an update check, prefetching of a
 * start-up advert image, and an HMS connect when an EMUI API level is found. The tab host is
 * shared state. setupTabs fills it in enum order, onTabChanged swaps icons by that index,
 * onNewIntent selects a tab from the "TAB" extra, and onTouch intercepts one indicator to open
 * login. Local NEW_MSG_ACTION broadcasts reach MessageReceiver, and two back presses within two
 * seconds exit.
 */
package com.uh.rdsp.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.campusapp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.loginbean.StartImgBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.update.UpdateService;
import com.uh.rdsp.ui.tabs.MainTab;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.ScreenUtils;
import com.uh.rdsp.util.UpdateUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.MainFragmentTabHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnTouchListener,
        TabHost.OnTabChangeListener {
    /**
     * Action of the local broadcast that initPush registers MessageReceiver for.
     */
    public static final String NEW_MSG_ACTION = "com.uh.rdsp.activity.MainActivity.Msg";

    private static final String logTag = "MainActivity";
    private MainFragmentTabHost tabHost;
    /**
     * Starting at 0 makes the first back press only show the exit hint.
     */
    private long lastBackPressTime = 0;
    // 新消息通知
    private MessageReceiver messageReceiver;
    // 检测升级
    private UpdateUtil updateUtil;
    private ImageView messageIcon;

    @Override
    public void setContentView() {
        setContentView(R.layout.common_tabhost_layout);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tabHost = (MainFragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before setupTabs adds any tab; fl_container is the container the host is
        // given for tab content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_container);
        // setShowDividers exists from API 11, so devices at API 10 or below keep the default
        // dividers.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        // Registered before setupTabs, so tab selections made while the tabs are built already
        // reach onTabChanged.
        tabHost.setOnTabChangedListener(this);
        setupTabs();
        // 推送
        initPush();
        // 检测升级
        checkAppUpdate();
        // 获取启动时广告
        loadStartAdvert();

        //华为 emui 额外注册推送信息
        int apiLevel = 0;
        // Reads the hw_emui_api_level system property through the hidden SystemProperties.get by
        // reflection; the method is static, so the class passed as receiver is ignored.
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            apiLevel = Integer.parseInt((String) method.invoke(clazz, "ro.build.hw_emui_api_level"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a positive level connects the HMS agent, and the token is then requested from
        // onConnect whatever result code it reports.
        if (apiLevel > 0) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    fetchPushToken();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Show the target tab while activity receive intent, e.g.
        // PendingIntent
        int posTab = intent.getIntExtra("TAB", 0); //第二个参数是当不是第三方推送启动的app时默认的TAB
        tabHost.setCurrentTab(posTab);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Index i equals the MainTab ordinal because setupTabs adds tabs in values() order, so
        // values()[i] gives this tab's icons: the current tab gets its pressed icon and selected
        // state, every other tab its normal icon.
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            View child = tabHost.getTabWidget().getChildAt(i);
            ImageView imgView = (ImageView) child.findViewById(R.id.img_tab);
            if (i == tabHost.getCurrentTab()) {
                child.setSelected(true);
                imgView.setImageResource(MainTab.values()[i].getPressResIcon());
            } else {
                child.setSelected(false);
                imgView.setImageResource(MainTab.values()[i].getResIcon());
            }
        }
        // Rebuilds the options menu for the newly shown tab, through both the framework and
        // support paths.
        invalidateOptionsMenu();
        supportInvalidateOptionsMenu();
    }

    /**
     * 设置tabHost
     */
    private void setupTabs() {
        // Tabs are added in declaration order, so each indicator's position equals its constant's
        // ordinal, which getChildAt(mainTab.ordinal()) below and onTabChanged rely on.
        for (final MainTab mainTab : MainTab.values()) {
            final TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(mainTab
                    .getResName()));
            // setting Title and Icon for the Tab
            View convertView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.tab_indicator, null);
            TextView title = (TextView) convertView.findViewById(R.id.tab_title);
            ImageView icon = (ImageView) convertView.findViewById(R.id.img_tab);
            icon.setImageResource(mainTab.getResIcon());
            title.setText(getString(mainTab.getResName()));
            tabSpec.setIndicator(convertView);

            // The factory only yields an empty placeholder from createTabView; the class passed to
            // addTab is what the host is given for the tab's page.
            tabSpec.setContent(tag -> createTabView(tag));

            tabHost.addTab(tabSpec, mainTab.getClz(), null);

            // Indicator ids come from getIdx, and onTouch compares against them, so changing
            // getIdx values changes which tab demands login.
            tabHost.getTabWidget().getChildAt(mainTab.ordinal())
                    .setId(mainTab.getIdx());
            tabHost.getTabWidget().getChildAt(mainTab.ordinal())
                    .setOnTouchListener(this);
        }
        tabHost.setCurrentTab(0);
    }

    private View createTabView(final String tag) {
        return new View(activity);
    }

    /**
     * The result of the HMS token request is only logged with its return code.
     */
    private void fetchPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                MyLogger.showLogWithLineNum(Log.INFO, "rtnCode :" + rtnCode);
            }
        });
    }


    private void initPush() {
        // The push SDK's debug output is turned off before registering.
        XGPushConfig.enableDebug(getApplicationContext(), false);
        XGPushManager.registerPush(getApplicationContext(),
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        // data holds the registration token; a null token is neither logged nor
                        // uploaded.
                        if (data != null) {
                            MyLogger.showLogWithLineNum(Log.INFO,
                                    "+++ register push sucess. token:"
                                            + data.toString()
                                            + ", Thead name is = "
                                            + Thread.currentThread().getName());
                            MyLogger.showLogWithLineNum(Log.INFO, "saved token = " + BaseDataInfoUtil.getXinGeToken(MainActivity.this));
                            // The token is uploaded, and stored once the upload succeeds, only when
                            // none is saved yet, so a later, different token is not uploaded again here.
                            if (TextUtils.isEmpty(BaseDataInfoUtil
                                    .getXinGeToken(MainActivity.this))) {
                                // 上传token
                                uploadPushToken(data.toString());
                            }
                        }
                    }

                    // 失败回调
                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        if (data != null) {
                            MyLogger.showLogWithLineNum(Log.INFO,
                                    "+++ register push fail. token:"
                                            + data.toString() + ", errCode:"
                                            + errCode + ",msg:" + msg
                                            + ", Thead name is = "
                                            + Thread.currentThread().getName());
                        }
                    }
                });
        // The receiver holds the activity weakly and is registered with the local manager, so only
        // in-app NEW_MSG_ACTION broadcasts reach it.
        messageReceiver = new MessageReceiver(this);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(messageReceiver,
                        new IntentFilter(NEW_MSG_ACTION));
    }

    protected List<BaseTask> mPostTokenTaskList = new ArrayList<BaseTask>();

    /**
     * 上传channelId
     */
    private void uploadPushToken(String xingeid) {
        // When offline nothing is uploaded or saved, so the stored token stays empty and the next
        // successful registration tries again.
        if (!NetUtil.isConnected(this))
            return;
        // Cancels tasks still held in mPostTokenTaskList, then sends the token together with the
        // stored user phone and user id.
        stopBaseTask(mPostTokenTaskList);// 取消已有任务

        // 走接口
        String params = JSONObjectUtil.xinGeTokenFormBodyJson(xingeid,
                BaseDataInfoUtil.getUserPhone(this),
                BaseDataInfoUtil.getUserId(this));
        InterfaceService interfaceService = AgentClient
                .createService(InterfaceService.class);
        interfaceService.saveChannel(params).subscribeOn(Schedulers.io()) //在io线程请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // The token is stored only after the server accepts it, and that stored
                        // value is what stops later registrations from uploading again.
                        BaseDataInfoUtil.putXinGeToken(MainActivity.this, xingeid);
                    }
                });
    }

    /**
     * 检测升级
     */
    private void checkAppUpdate() {
        // No check when offline, and updateUtil then stays null.
        if (NetUtil.isConnected(this)) {
            updateUtil = new UpdateUtil(this);
            updateUtil.checkUpdateVersion(false);
        }
    }

    /**
     * The size goes as width*height from ScreenUtils, for example "1080*1920" for a 1080 by 1920
     * screen.
     */
    private void loadStartAdvert() {
        // 获取启动广告图
        String params = JSONObjectUtil.AdvertFormBody(
                "999", ScreenUtils.getScreenWidth(this) + "*"
                        + ScreenUtils.getScreenHeight(this));
        InterfaceService interfaceService = AgentClient
                .createService(InterfaceService.class);
        interfaceService.getMainAdvert(params).subscribeOn(Schedulers.io()) //在io线程请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        Gson gson = new Gson();
                        StartImgBean mStartImgBean = gson.fromJson(response,
                                StartImgBean.class);
                        // Needs code "1" and at least one result; otherwise nothing is stored and
                        // the earlier URL stays.
                        if ("1".equals(mStartImgBean.getCode()) && mStartImgBean.getResult().size() > 0) {
                            // Only the first result is used.
                            String imgUrl = mStartImgBean.getResult().get(0)
                                    .getImgurl();
                            // The URL is saved through putStartImageUrl, and the image is loaded
                            // with disk caching and a null listener only to fill the cache.
                            BaseDataInfoUtil.putStartImageUrl(MainActivity.this,
                                    imgUrl);
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .cacheOnDisk(true).build();
                            ImageLoader.getInstance().loadImage(
                                    imgUrl,
                                    options, null);
                        }
                    }

                    // Errors are ignored, and the stored URL stays as it was.
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the indicator whose id is 3 is checked; with no stored user id the
        // login route opens, and returning true consumes the touch so the tab does not switch.
        final String uid = BaseDataInfoUtil.getUserId(this);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == 3) {
                if (TextUtils.isEmpty(uid)) {
                    Router.open("activity://health.sx/main/login");
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms with the last at 0 shows the hint and records 10000; a
        // press at 11500 falls within 2000 ms, so the update service is told to stop, the activity
        // finishes and the process exits, while a press at 12500 would only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                startService(UpdateService.getStopIntent(this));
                finish();
                System.exit(0);
            }
            // Back is consumed here, so the default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Static and holding the activity weakly, so the registered receiver does not keep it alive;
     * once the activity has been collected, broadcasts are ignored.
     */
    static class MessageReceiver extends BroadcastReceiver {
        private WeakReference<MainActivity> activityRef;

        public MessageReceiver(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity mainActivity = activityRef.get();
            if (mainActivity != null) {
                ViewUtil.showView(mainActivity.messageIcon);
            }
        }
    }
}
