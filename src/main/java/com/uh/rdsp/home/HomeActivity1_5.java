/*
 * Runs the app's home screen: a sliding side menu with account and settings entries, a banner
 * pager that advances on a timer, and buttons that open other screens. On creation it registers
 * for push messages and stores the push token in preferences. If a network is available it then
 * checks the app version and requests banner adverts sized to the screen, and once the advert
 * reply is handled it posts a doctor query. Login state from LoginUtil and the stored phone number
 * decide what the menu header and logout button show. Menu actions that need an account open the
 * login screen for a result, handled in onActivityResult.
 */
package com.uh.rdsp.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.activity.UpdatePaswActivity;
import com.uh.rdsp.adapter.MyPageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.SuccResult;
import com.uh.rdsp.date.DoctorHelpActivity;
import com.uh.rdsp.mycenter.AboutUsActivity;
import com.uh.rdsp.mycenter.FeedbackActiviy1_5;
import com.uh.rdsp.mycenter.MySelfActivity;
import com.uh.rdsp.mycenter.SystemsettingActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UpdateUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.RoundedImageView;
import com.uh.slidemenu.SlidingMenu;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 主页面
 *
 */
public class HomeActivity1_5 extends BaseActivity {
    /**
     * Request code checked in onActivityResult; every startActivityForResult call below passes the
     * literal 1, which matches this value.
     */
    private static final int REQUEST_CODE = 1;

    private final String TAG = HomeActivity1_5.class.getSimpleName();

    private int width, height;

    private ImageButton imgbtn_booking,imgbtn_wait,imgbtn_help;

    private SlidingMenu mMenu;

    private RoundedImageView menu_head,title_head;

    private long mExitTime;

    private String mobile;

    private String maskNumber;

    private TextView set_userName;

    private Button home_logout;

    private LoginUtil loginUtil;

    /**
     * One dot per advert, built by initIndicator once the advert list arrives; onPageSelected
     * indexes it by page position.
     */
    private ImageView[] indicator_imgs; // 图片组
    private ViewPager view_pager;
    /**
     * Reassigned to the server's list when adverts load, so the adapter's copy must be refreshed
     * through adapter.setList rather than relying on this field.
     */
    private List<AdvertResult> list_advert = new ArrayList<AdvertResult>();
    private LayoutInflater inflater;
    private LinearLayout aboutwe, version, feedback, changepassword,
            systemsettings;
    private View item;
    private MyPageAdapter adapter;
    private ImageView image;
    /**
     * The same list object is handed to MyPageAdapter in setAdapter, so views appended after the
     * advert reply become pages once notifyDataSetChanged runs; its size also drives ScrollTask's
     * wrap-around.
     */
    private final List<View> views = new ArrayList<View>();
    /**
     * Written by ScrollTask on the scheduler thread and read by the handler on the main thread.
     */
    private int currentItem = 0; // 当前页面
    /**
     * Created fresh in each onStart and shut down in onStop, so the banner only auto-scrolls while
     * the screen is visible.
     */
    private ScheduledExecutorService scheduledExecutorService;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    @Override
    protected void setContentView() {
        // The push token is read right after registration and saved under "token" in the
        // "loginUserSharedPref" preferences; the same preferences object is then read by init,
        // onResume and the logout code for "phone", "headimg" and "userid".
        Context context = getApplicationContext();
        XGPushManager.registerPush(context);
        setContentView(R.layout.activity_home1_5);
        final String token = XGPushConfig.getToken(this);
        DebugLog.debug(TAG, token);
        mSharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
        mSharedPrefUtil.putString("token", token);
        mSharedPrefUtil.commit();
        loginUtil = new LoginUtil(this);
        imgbtn_booking = (ImageButton) findViewById(R.id.home_booking);
        imgbtn_wait = (ImageButton) findViewById(R.id.home_wait);
        imgbtn_help=(ImageButton) findViewById(R.id.imgbtn_help);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The page-change listener keeps the indicator dots in step with the current banner page,
        // whether the user swipes or the timer advances it.
        view_pager = (ViewPager) findViewById(R.id.vp);
        inflater = LayoutInflater.from(this);
        view_pager.setOnPageChangeListener(new MyListener());
        loginUtil=new LoginUtil(this);
        mMenu = (SlidingMenu) findViewById(R.id.slidemenu);
        changepassword = (LinearLayout) mMenu.findViewById(R.id.changepassword);
        systemsettings = (LinearLayout) mMenu.findViewById(R.id.systemsettings);
        menu_head = (RoundedImageView) mMenu.findViewById(R.id.gotoMy);
        set_userName = (TextView) findViewById(R.id.set_userName);
        feedback = (LinearLayout) mMenu.findViewById(R.id.feedback);
        version = (LinearLayout) mMenu.findViewById(R.id.version);
        aboutwe = (LinearLayout) mMenu.findViewById(R.id.aboutwe);
        home_logout=(Button)mMenu.findViewById(R.id.home_logout);
        // Logged in: the stored phone is masked before display, for example "12345678901" becomes
        // "123" + "****" + "8901" (characters 0–2, then from index 7 on). Logged out: the logout
        // button is hidden and a sign-in prompt is shown.
        if(loginUtil.isLogin()){
            mobile=mSharedPrefUtil.getString("phone", null);
            maskNumber = mobile.substring(0, 3) + "****"
                    + mobile.substring(7, mobile.length());
            set_userName.setText(maskNumber);
        }else {
            home_logout.setVisibility(View.GONE);
            set_userName.setText("请先登录");

        }

        // Version check and advert download only start when a connection exists; otherwise the
        // banner stays empty and ScrollTask keeps skipping.
        if (NetUtil.getConnectState(HomeActivity1_5.this) != NetUtil.NetWorkState.NONE) {
            // 检查版本
            checkVersion();
            // 加载广告图
            Load_advert();
        }
    }

    @Override
    public void setAdapter() {
        // The adapter must exist before the advert request returns, because that reply calls
        // adapter.setList and notifyDataSetChanged.
        adapter = new MyPageAdapter(views, list_advert);
        view_pager.setAdapter(adapter);
        // While the side menu is open, the three home buttons are disabled so taps do not reach
        // the screen underneath. The five menu rows are reset to the plain background, which
        // clears the highlight left by the last row tapped.
        mMenu.setKJListViewListener(new SlidingMenu.ScroListener() {

            @Override
            public void isOpen(boolean isOpen) {
                if (isOpen) {

                    imgbtn_booking.setEnabled(false);
                    imgbtn_help.setEnabled(false);
                    imgbtn_wait.setEnabled(false);
                    systemsettings.setBackgroundResource(R.drawable.trans_bg);
                    changepassword.setBackgroundResource(R.drawable.trans_bg);
                    feedback.setBackgroundResource(R.drawable.trans_bg);
                    version.setBackgroundResource(R.drawable.trans_bg);
                    aboutwe.setBackgroundResource(R.drawable.trans_bg);
                } else {
                    imgbtn_booking.setEnabled(true);
                    imgbtn_help.setEnabled(true);
                    imgbtn_wait.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    // 侧滑菜单点击事件
    public void menuClick(View v) {
        // Only acts when nobody is logged in, opening the login screen for a result; a logged-in
        // tap does nothing here.
        if (!loginUtil.isLogin()) {
            Intent mIntent = new Intent(this, LoginActivity.class);
            mIntent.putExtra("login", "1");
            startActivityForResult(mIntent, 1);
        }
    }

    // 按钮点击事件

    public void booking(View view) {
    	startActivity(new Intent(this, QuickBookingActivity.class));

    }

    public void pay(View view) {
        // Shows only a toast; no payment screen is opened.
        UIUtil.showToast(activity, R.string.option);
    }

    public void myself(View view) {
        // Logged-in users go straight to their profile; others are sent to login first with the
        // same "login" extra and request code as the other menu entries.
        if (loginUtil.isLogin()) {
            startActivity(new Intent(this, MySelfActivity.class));
        } else {
            Intent mIntent = new Intent(this, LoginActivity.class);
            mIntent.putExtra("login", "1");
            startActivityForResult(mIntent, 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent with request code 1 is treated as a completed login. The logout
        // button is shown and the freshly stored phone is masked the same way as in init, for
        // example "12345678901" to "123****8901". A result with no data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    home_logout.setVisibility(View.VISIBLE);
                    mobile=mSharedPrefUtil.getString("phone", null);
                    maskNumber = mobile.substring(0, 3) + "****"
                            + mobile.substring(7, mobile.length());
                    set_userName.setText(maskNumber);

                    break;

                default:
                    break;
            }
        }
    }

    public void healthinfo(View view) {
        startActivity(new Intent(this, HealthNewsActivity.class));
    }

    public void assiatant(View view) {
        startActivity(new Intent(this, DoctorHelpActivity.class));
    }

    public void news(View view) {
        startActivity(new Intent(this, DoctorsDynamicActivity.class));
    }

    //修改密码
    public void updatePasword(View view) {
        // A new LoginUtil is built for the check instead of the field. When logged in, the
        // password row is highlighted and the other four rows reset before the password screen
        // opens; otherwise the login screen opens for a result.
        if(new LoginUtil(activity).isLogin()){
            changepassword.setBackgroundResource(R.drawable.settingspress);
            systemsettings.setBackgroundResource(R.drawable.trans_bg);
            feedback.setBackgroundResource(R.drawable.trans_bg);
            version.setBackgroundResource(R.drawable.trans_bg);
            aboutwe.setBackgroundResource(R.drawable.trans_bg);
            startActivity(UpdatePaswActivity.class);
        }else {
            Intent mIntent = new Intent(this, LoginActivity.class);
            mIntent.putExtra("login", "1");
            startActivityForResult(mIntent, 1);
        }
    }

    //系统设置
    public void set(View view) {
        // Settings need no login; the tapped row gets the pressed background and the other four
        // rows are reset, the same pattern used by every menu row.
        systemsettings.setBackgroundResource(R.drawable.settingspress);
        changepassword.setBackgroundResource(R.drawable.trans_bg);
        feedback.setBackgroundResource(R.drawable.trans_bg);
        version.setBackgroundResource(R.drawable.trans_bg);
        aboutwe.setBackgroundResource(R.drawable.trans_bg);
        startActivity(SystemsettingActivity.class);
    }

    //意见反馈
    public void feedback(View view) {
        if(new LoginUtil(activity).isLogin()){
            feedback.setBackgroundResource(R.drawable.settingspress);
            changepassword.setBackgroundResource(R.drawable.trans_bg);
            systemsettings.setBackgroundResource(R.drawable.trans_bg);
            version.setBackgroundResource(R.drawable.trans_bg);
            aboutwe.setBackgroundResource(R.drawable.trans_bg);
            startActivity(FeedbackActiviy1_5.class);
        }else {
            Intent mIntent = new Intent(this, LoginActivity.class);
            mIntent.putExtra("login", "1");
            startActivityForResult(mIntent, 1);
        }

    }

    //软件更新
    public void updateVersion(View view) {
        // The server version and update text come from the application object. When no server
        // version is known, the user is told they already have the latest edition instead of being
        // offered an update.
        version.setBackgroundResource(R.drawable.settingspress);
        feedback.setBackgroundResource(R.drawable.trans_bg);
        changepassword.setBackgroundResource(R.drawable.trans_bg);
        systemsettings.setBackgroundResource(R.drawable.trans_bg);
        aboutwe.setBackgroundResource(R.drawable.trans_bg);
        MyApplication myApplication = (MyApplication) this.getApplication();
        UpdateUtil updateUtil = new UpdateUtil(HomeActivity1_5.this,
                myApplication.serverVersion);

        if (myApplication.serverVersion != null) {
            updateUtil.checkVersion(myApplication.serverVersion,
                    myApplication.update_content);
        } else {
            UIUtil.showToast(HomeActivity1_5.this, R.string.latest_edition);
        }

    }

    //关于我们
    public void abount(View view) {
        aboutwe.setBackgroundResource(R.drawable.settingspress);
        version.setBackgroundResource(R.drawable.trans_bg);
        feedback.setBackgroundResource(R.drawable.trans_bg);
        changepassword.setBackgroundResource(R.drawable.trans_bg);
        systemsettings.setBackgroundResource(R.drawable.trans_bg);
        startActivity(AboutUsActivity.class);
    }


    //退出登录
    public void logOut(View view) {
        // Only opens the confirmation dialog; the server logout and local clearing happen in quit
        // once the user confirms.
        logout();
    }
    public void toggleMenu(View view) {
        mMenu.toggle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the menu header on every return to the screen, so a new head image or phone
        // saved elsewhere shows up. The head image is loaded only when a URL is stored, and
        // title_head is checked for null before use.
        if(loginUtil.isLogin()){
            String head_url=mSharedPrefUtil.getString("headimg", null);
            if(!TextUtils.isEmpty(head_url)){
                ImageUtil.load_headImage(head_url,menu_head);
                if (title_head != null) {
                    ImageLoader.getInstance().displayImage(head_url, title_head, ImageUtil.getOption());
                }
            }
            home_logout.setVisibility(View.VISIBLE);
            mobile=mSharedPrefUtil.getString("phone", null);
            maskNumber = mobile.substring(0, 3) + "****"
                    + mobile.substring(7, mobile.length());
            set_userName.setText(maskNumber);
        }
        StatService.onResume(this);
    }

    /**
     * 注销登录弹出框
     */
    private void logout() {
        // Confirming calls quit, which posts the logout request; the cancel handler performs no
        // action of its own.
        new AlertDialog(this).builder()
                .setTitle(getString(R.string.current_account)).setMsg(" ")
                .setPositiveButton("确认退出", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        quit();
                    }
                }).setNegativeButton(getString(R.string.cancle), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    // 定时器
    @Override
    protected void onStart() {
        // 每隔3秒钟切换一张图片
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 1 second, then one every 3 seconds. The task only computes
        // the next index; the page change itself is posted to the main thread through handler.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3,
                TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stops future ticks so the timer does not run while the activity is stopped; onStart
        // creates a new executor, because a shut-down executor cannot be reused.
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    // 检查版本信息
    public void checkVersion() {
        // Called from init only when a network is present; it hands the application's stored
        // server version and update text to UpdateUtil.
        MyApplication myApplication = (MyApplication) this.getApplication();

        UpdateUtil updateUtil = new UpdateUtil(HomeActivity1_5.this,
                myApplication.serverVersion);
        updateUtil.checkVersion(myApplication.serverVersion,
                myApplication.update_content);
    }

    // 刷新UI
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread because the handler is created with the activity, so
            // ViewPager is only changed from the UI thread even though ScrollTask runs elsewhere.
            view_pager.setCurrentItem(currentItem);
        }
    };

    // 获取当前屏幕的分辨率
    private void Dislay() {
        // Fills width and height in raw pixels; Load_advert uses them to choose which advert image
        // size to request.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels; // 屏幕宽度（像素）
        height = metric.heightPixels; // 屏幕高度（像素）
        DebugLog.debug(TAG, width + "==" + height);
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 /240）

    }

    // 下载广告
    private void Load_advert() {
        Dislay();
        String formBody = null;
        // Branches are tried in order, and the first match wins. For example, 480x800 matches the
        // first branch; 720x1280 fails the first (width over 480) and takes the second, even
        // though it also fits the third; 1080x1920 takes the third; anything else, such as
        // 1440x2560, falls to the last branch, which asks for the same size as the third.
        if (width <= 480 && height <= 800) {
            formBody = JSONObjectUtil.getJSONObjectUtil(activity)
                    .AdvertFormBody("1", "190*640");
        } else if (width >= 480 && width <= 720 && height >= 800
                && height <= 1280) {
            // 读取大图
            formBody = JSONObjectUtil.getJSONObjectUtil(activity)
                    .AdvertFormBody("1", "230*640");
        } else if (width >= 720 && width <= 1080 && height <= 1920
                && height >= 1280) {
            // 读取大图
            formBody = JSONObjectUtil.getJSONObjectUtil(activity)
                    .AdvertFormBody("1", "480*1080");
        } else {
            formBody = JSONObjectUtil.getJSONObjectUtil(activity)
                    .AdvertFormBody("1", "480*1080");
        }
        DebugLog.debug(TAG, formBody);

        // The reply is a JSON envelope whose "body" and "head" fields are Base64 strings. The body
        // decodes, as UTF-8, to JSON carrying a "code" that is compared with
        // MyConst.DOWN_RESULT_SUCC. Any parse or decode failure is caught and only printed.
        BaseTask baseTask = new BaseTask(this, formBody, MyUrl.ADVERT) {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    JSONTokener jsonParser = new JSONTokener(result);
                    JSONObject person = (JSONObject) jsonParser.nextValue();
                    String body = person.getString("body");
                    String head = person.getString("head");
                    DebugLog.debug(TAG,
                            new String(Base64.decode(body), "UTF-8"));
                    DebugLog.debug(TAG,
                            new String(Base64.decode(head), "UTF-8"));
                    JSONTokener jsonBody = new JSONTokener(new String(Base64
                            .decode(body), "UTF-8"));
                    JSONObject bodyObject;
                    bodyObject = (JSONObject) jsonBody.nextValue();
                    String bodyCode = bodyObject.getString("code");
                    DebugLog.debug(TAG, bodyCode);
                    // On success, Gson maps the whole decoded body to AdvertResultBean, and its
                    // result list replaces list_advert.
                    if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
                        Gson gson = new Gson();
                        AdvertResultBean mAdvertResultBean = gson.fromJson(
                                new String(Base64.decode(body),
                                        "UTF-8"),
                                AdvertResultBean.class);
                        DebugLog.debug(TAG, mAdvertResultBean.getCode() + "");
                        list_advert = mAdvertResultBean.getResult();
                        // One R.layout.item page view is inflated per advert. Because they are
                        // added to the list shared with the adapter, a second successful load
                        // would append another set after the first.
                        for (int i = 0; i < list_advert.size(); i++) {
                            item = inflater.inflate(R.layout.item, null);
                            views.add(item);
                        }
                        // The dots are built before the adapter is notified, so onPageSelected
                        // finds indicator_imgs ready when pages appear.
                        initIndicator(list_advert.size());
                        adapter.setList(list_advert);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a failure code, the body is read as FailBody and its result text is
                        // shown to the user.
                        Gson gson = new Gson();
                        FailBody fail = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
                        UIUtil.showToast(activity, fail.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the doctor query is sent whether the advert reply
                // succeeded, failed or could not be parsed.
                loadMyDctor();
            }
        };
        baseTask.execute();
    }

    // 初始化指示器小红点
    private void initIndicator(int size) {
        // Each dot is a 10x10 ImageView with 7 left/right and 10 top/bottom margins. Only index 0
        // starts focused, matching the pager's first page.
        indicator_imgs = new ImageView[size];
        // 遍历imageviews数组，给indicator_imgs里面的图片设置背景图片
        View indicatorLayout = this.findViewById(R.id.indicator);
        ImageView imgView;
        for (int i = 0; i < size; i++) {
            imgView = new ImageView(this);
            // 设置小红点的宽高
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    10, 10);
            // 设置小红点之间的间隔
            params_linear.setMargins(7, 10, 7, 10);
            imgView.setLayoutParams(params_linear);
            indicator_imgs[i] = imgView;

            if (i == 0) {
                indicator_imgs[i]
                        .setBackgroundResource(R.drawable.indicator_focused); // 默认选中的是第一张图片
            } else {
                indicator_imgs[i]
                        .setBackgroundResource(R.drawable.indicator); // 其他图片都设置未选中状态
            }

            ((ViewGroup) indicatorLayout).addView(indicator_imgs[i]);
        }
    }

    // 定时器
    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            // Locking on view_pager serialises ticks with any other code synchronised on the same
            // object. Returning while views is empty avoids dividing by zero in the modulo.
            synchronized (view_pager) {
                // 广告尚未加载时跳过，避免异常终止定时任务
                if (views.isEmpty()) {
                    return;
                }
                // Wraps around after the last page, for example with 3 adverts: 0, 1, 2, 0, and so
                // on.
                currentItem = (currentItem + 1) % views.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    // 滑动监听器
    private class MyListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // 切换图片时同时也要实时更新小红点
            for (int i = 0; i < indicator_imgs.length; i++) {
                // Every dot is reset first and then only the selected position is focused, so
                // exactly one dot is highlighted; pos must be below indicator_imgs.length.
                indicator_imgs[i].setBackgroundResource(R.drawable.indicator);
            }
            indicator_imgs[pos]
                    .setBackgroundResource(R.drawable.indicator_focused);
        }
    }

    // 手机的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // mExitTime starts at 0, so the first press always shows the hint. A second press
            // within 2000 ms finishes the activity; for example, presses at t and t+1500 exit,
            // while t and t+2500 show the hint again and restart the window. The hint press also
            // closes an open side menu.
            if ((System.currentTimeMillis() - mExitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                UtilToast.showToast(HomeActivity1_5.this,
                        getString(R.string.pressagainlog));
                mExitTime = System.currentTimeMillis();
                if (mMenu.isOpen)
                    mMenu.closeMenu();
            } else {
                this.finish();
            }
            // Back is always consumed here, so the default back handling never runs; other keys go
            // to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyAdapter extends PagerAdapter {
        /**
         * Pages are the given views, while image URLs are read from list_advert by the same
         * position, so list_advert needs at least as many entries as this list.
         */
        private final List<View> mList;
        private final AsyncImageLoader asyncImageLoader;

        public MyAdapter(List<View> list) {
            mList = list;
            asyncImageLoader = new AsyncImageLoader();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view at that position from the pager; instantiateItem adds it back
            // when the page is needed again.
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(final ViewGroup container,
                                      final int position) {

            // A cache hit sets the image at once, because loadDrawable calls the callback and
            // returns the drawable. A miss returns null and the callback fires later on the thread
            // that called loadDrawable, once the download finishes.
            String img_url = list_advert.get(position).getImgurl();
            Drawable cachedImage = asyncImageLoader.loadDrawable(img_url,
                    new AsyncImageLoader.ImageCallback() {
                        @Override
                        public void imageLoaded(Drawable imageDrawable,
                                                String imageUrl) {
                            View view = mList.get(position);
                            image = (ImageView) view.findViewById(R.id.image);
                            image.setBackgroundDrawable(imageDrawable);
                            // The view is removed before it is added back, because Android refuses
                            // to add a view that already has a parent.
                            container.removeView(mList.get(position));
                            container.addView(mList.get(position));
                        }
                    });
            // Sets whatever loadDrawable returned, which is null on a cache miss, until the
            // callback replaces it.
            View view = mList.get(position);
            image = (ImageView) view.findViewById(R.id.image);
            image.setBackgroundDrawable(cachedImage);
            container.removeView(mList.get(position));
            container.addView(mList.get(position));
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return mList.get(position);
        }
    }

    static class AsyncImageLoader {
        /**
         * Maps each URL to a soft reference, so the system may free cached drawables under memory
         * pressure; a cleared entry counts as a miss.
         */
        final HashMap<String, SoftReference<Drawable>> imageCache;

        public AsyncImageLoader() {
            imageCache = new HashMap<String, SoftReference<Drawable>>();
        }

        public Drawable loadDrawable(final String imageUrl,
                                     final ImageCallback imageCallback) {
            // 如果缓存过就从缓存中取出数据
            if (imageCache.containsKey(imageUrl)) {
                // An entry whose referent was cleared, or was stored as null after a failed
                // download, skips this return and is fetched again.
                SoftReference<Drawable> softReference = imageCache.get(imageUrl);
                Drawable drawable = softReference.get();
                if (drawable != null) {
                    imageCallback.imageLoaded(drawable, imageUrl);
                    return drawable;
                }
            }
            // Created in the calling thread, so the callback runs there; when called from
            // instantiateItem that is the main thread, where the ImageView may be touched.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    imageCallback.imageLoaded((Drawable) message.obj, imageUrl);
                }
            };
            // 缓存中没有图像，则从网络上取出数据，并将取出的数据缓存到内存中
            new Thread() {
                @Override
                public void run() {
                    // The download runs off the calling thread; the result is cached even when
                    // null, and then passed to the callback through the handler.
                    Drawable drawable = loadImageFromUrl(imageUrl);
                    imageCache.put(imageUrl, new SoftReference<Drawable>(
                            drawable));
                    Message message = handler.obtainMessage(0, drawable);
                    handler.sendMessage(message);
                }
            }.start();
            // A null return tells the caller the image is still loading and will arrive through
            // the callback.
            return null;
        }

        public static interface ImageCallback {
            public void imageLoaded(Drawable imageDrawable, String imageUrl);
        }

        public Drawable loadImageFromUrl(String url) {
            Drawable drawable = null;
            try {
                // A new client is made for each image, with a 15000 ms connection timeout.
                HttpClient client = new DefaultHttpClient();
                client.getParams().setParameter("http.connection.timeout", 15000);
                HttpGet get = new HttpGet(url);

                HttpResponse response = client.execute(get);
                // Only an HTTP 200 reply is turned into a drawable. Other statuses, protocol
                // errors and I/O errors leave the result null, and the errors are only printed.
                if (response.getStatusLine().getStatusCode() == 200) {
                    HttpEntity entity = response.getEntity();
                    drawable = Drawable.createFromStream(entity.getContent(),
                            "src");
                }

            } catch (ClientProtocolException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            }

            return drawable;
        }

        public void clearCache() {
            // Empties every cached entry; the size check only skips the call when the map is
            // already empty.
            if (imageCache.size() > 0) {
                imageCache.clear();
            }
        }
    }

    private void quit() {
        // Posts the stored "userid" to MyUrl.QUIT and decodes the reply with the same Base64
        // envelope as the advert request.
        BaseTask baseTask = new BaseTask(activity,
                JSONObjectUtil.jsonObjectUtil.Quit(mSharedPrefUtil.getString(
                        "userid", null)), MyUrl.QUIT) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    JSONTokener jsonParser = new JSONTokener(result);
                    JSONObject person;
                    person = (JSONObject) jsonParser.nextValue();
                    String body = person.getString("body");
                    String head = person.getString("head");
                    DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
                    DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
                    JSONTokener jsonBody = new JSONTokener(new String(Base64
                            .decode(body), "UTF-8"));
                    JSONObject bodyObject;
                    bodyObject = (JSONObject) jsonBody.nextValue();
                    String bodyCode = bodyObject.getString("code");
                    DebugLog.debug(TAG, bodyCode);
                    // Both codes read the body as SuccResult and show its message, but only the
                    // success code clears the saved account through saveUesrInfo.
                    if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
                        Gson gson = new Gson();
                        SuccResult succ = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
                                SuccResult.class);
                        UIUtil.showToast(activity, succ.getMsg());
                        saveUesrInfo();
                    } else {
                        Gson gson = new Gson();
                        SuccResult succ = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
                                SuccResult.class);
						UIUtil.showToast(activity, succ.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseTask.execute();
    }

    private void saveUesrInfo() {
        // Stores null for the four account keys and commits, then redraws the menu header from
        // whatever LoginUtil now reports.
        mSharedPrefUtil.putString("userid", null);
        mSharedPrefUtil.putString("username", null);
        mSharedPrefUtil.putString("headimg", null);
        mSharedPrefUtil.putString("phone", null);
        mSharedPrefUtil.commit();
        // The logged-in branch updates the header only when a head image URL is stored. Otherwise
        // it shows the default head image, hides the logout button (INVISIBLE, so it keeps its
        // space) and shows a sign-in prompt.
        if(loginUtil.isLogin()){
            String head_url=mSharedPrefUtil.getString("headimg", null);
            if(!TextUtils.isEmpty(head_url)){
                ImageUtil.load_headImage(head_url,menu_head);
                ImageLoader.getInstance().displayImage(head_url, title_head, ImageUtil.getOption());
                home_logout.setVisibility(View.VISIBLE);
                mobile=mSharedPrefUtil.getString("phone", null);
                maskNumber = mobile.substring(0, 3) + "****"
                        + mobile.substring(7, mobile.length());
                set_userName.setText(maskNumber);
            }
        }else {
            menu_head.setImageResource(R.drawable.head);
            if (title_head != null) {
                title_head.setImageResource(R.drawable.head);
            }
            home_logout.setVisibility(View.INVISIBLE);
            set_userName.setText("请登录");

        }
    }

    //查询我家医生
    private void loadMyDctor() {
        try {
            // The form body is built from "userid" with the arguments 1 and 1000, logged, and then
            // built again for the request itself.
            DebugLog.debug(
                    TAG,
                    JSONObjectUtil.getJSONObjectUtil(activity)
                            .AfterAdvisoryFormBody(
                                    mSharedPrefUtil.getString(
                                            "userid", null), 1, 1000));
            // With no network only a toast is shown; otherwise the request goes to
            // MyUrl.MYDOCTOR_SIGLE, and both building and sending are wrapped so exceptions are
            // only printed.
            if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
                UIUtil.showToast(activity, getResources().getString(
                        R.string.netiswrong));
            } else {
                BaseTask baseTask = new BaseTask(
                        activity,
                        JSONObjectUtil
                                .getJSONObjectUtil(activity)
                                .AfterAdvisoryFormBody(
                                        mSharedPrefUtil.getString(
                                                "userid", null), 1, 1000),
                        MyUrl.MYDOCTOR_SIGLE) {
                    @Override
                    protected void onPostExecute(String result) {
                        try {
                            super.onPostExecute(result);
                            // Parse errors thrown by analzeMydoctor are caught here and printed,
                            // so a bad reply leaves the screen unchanged.
                            analzeMydoctor(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                baseTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 解析
    private void analzeMydoctor(String php) throws Exception {

        // Unwraps the same "body"/"head" envelope, logging the decoded parts and the body code,
        // and maps the decoded body to AfterAdvisory. Any malformed JSON or Base64 throws to the
        // caller.
        JSONTokener jsonParser = new JSONTokener(php);
        JSONObject person = (JSONObject) jsonParser.nextValue();
        String body = person.getString("body");
        String head = person.getString("head");
        DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
        DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
        JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
                "UTF-8"));
        JSONObject bodyObject;
        bodyObject = (JSONObject) jsonBody.nextValue();
        String bodyCode = bodyObject.getString("code");
        DebugLog.debug(TAG, bodyCode);
        Gson gson = new Gson();
        AfterAdvisory mAfterAdvisoryResultBean = gson.fromJson(new String(
                        Base64.decode(body), "UTF-8"),
                AfterAdvisory.class);
        DebugLog.debug(TAG, mAfterAdvisoryResultBean.getCode() + "");
        // Neither outcome changes any state here; the comparison with the success code has no
        // visible effect in this class.
        if (mAfterAdvisoryResultBean.getCode().equals(
                MyConst.DOWN_RESULT_SUCC)) {
        } else {
        }

    }
}
