/*
 * Shows one doctor's profile screen: the header (photo, name, rank, highlights), two swappable
 * tabs for introduction and booking, a favorite toggle and a share panel. init must call initfind
 * first, because initfragment and getIntentInfo use the views and preferences it binds;
 * getIntentInfo must run before isCollect, because it sets the doctor id. The favorite button's
 * behaviour depends on the shared isCollect flag. Three network calls (check, add, remove) update
 * that flag, and each response parser flips it only when the server reports success. A
 * touch-driven polling handler shows a pinned copy of the tab bar once the content scrolls up to
 * it.
 */
package com.uh.rdsp.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.collect.FragmentBooking;
import com.uh.rdsp.collect.FragmentIntroduction;
import com.uh.rdsp.collectBean.CollectResult;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.search.SearchHotResultBean;
import com.uh.rdsp.search.SearchResultList;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.RoundCornerImageView;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Also acts as the listener for FragmentIntroduction, which reports the doctor details it loads
 * through onArticleSelected.
 */
public class DoctorDetaileActivity extends BaseActivity implements
        View.OnClickListener,
        FragmentIntroduction.OnHeadlineSelectedListener {

    //分享
    private UMSocialService mController;

    /**
     * Layout whose click opens the share panel built in share().
     */
    private RelativeLayout doctorshare;


    /**
     * Each tab button exists twice: this pair sits in the scrolling content, and the Top pair sits
     * in the pinned bar (relayout1). Every tab switch recolors both pairs so they always match.
     */
    private Button introductionBtn;
    private Button bookingBtn;
    private Button introductionTopBtn;
    private Button bookingTopBtn;
    private ImageButton collectImgBtn;

    /**
     * Underline indicators under the content tabs; the one under the selected tab is VISIBLE, the
     * other INVISIBLE, so the layout keeps its space.
     */
    private View introductionView;
    private View bookingView;

    /**
     * Same underline indicators for the pinned top tab bar.
     */
    private View introductionTopView;
    private View bookingTopView;

    private RoundCornerImageView headIv;
    private TextView nameTv;
    private TextView positionTv;
    private TextView pointInfoTv;
    /**
     * Doctor passed in as the "DoctorDean" extra; it is the first source getIntentInfo checks.
     */
    private DoctorPageListBean querydcotor;
    private DoctorMianListBean doctorbean;

    private SearchResultList searchBean;
    private SearchHotResultBean hot;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private Fragment fragmentIntroduction;
    private Fragment fragmentBooking;
    private SharedPrefUtil sharedPrefUtil;
    String TAG = "DoctorDetaileActivity";
    private String url;
    /**
     * Doctor id sent in every favorite request. It stays null when no extra is present and the
     * "doctorid" preference is missing.
     */
    public String id;

    /**
     * Department id, set only when the doctor comes from the "DoctorDean" or
     * "Fragment_favorites_doctor" extra.
     */
    public String Departmentid;
    private String Fragment_FAVORITES_DOCTOR_VALUE;

    @Override
    protected void setContentView() {
        // Also registers the activity in the application's shared activityList.
        setContentView(R.layout.activity_doctor_detaile);
        ((MyApplication) getApplication()).activityList.add(this);
    }

    @Override
    public void init(Bundle bundle) {
        // Order matters: views and preferences are bound first, the default tab is shown, and then
        // the intent fills the header and id.
        initfind();
        initfragment();
        getIntentInfo();
        // The favorite state is queried only for a logged-in user; otherwise the button keeps its
        // layout default and isCollect stays false.
        if (new LoginUtil(this).isLogin()) {
            isCollect(id);
        }
        // A null url falls back to the bundled logo; any non-null value, even an empty one, goes
        // to the image loader.
        if (url != null) {
            ImageUtil.load_DoctorImage(url, headIv);
        } else {
            headIv.setImageResource(R.drawable.doctor_logo);
        }
        // share() creates mController, which the share click and onActivityResult both
        // dereference, so it must run during init.
        share();
    }

    /**
     * Introduction is the default tab, added under the same tag that doctordetaile() later uses to
     * replace it back in.
     */
    private void initfragment() {
        fragmentIntroduction = new FragmentIntroduction();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragmentIntroduction, "fragment_docotorOption").commit();
        introductionBtn.setTextColor(getResources().getColor(R.color.hightlight));
        introductionTopBtn.setTextColor(getResources().getColor(R.color.hightlight));
        introductionView.setVisibility(View.VISIBLE);
        bookingView.setVisibility(View.INVISIBLE);

        introductionTopView.setVisibility(View.VISIBLE);
        bookingTopView.setVisibility(View.INVISIBLE);
    }

    private void initfind() {

        // Preference file that holds the "userid" sent with favorite requests and the fallback
        // doctor fields read in getIntentInfo.
        sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

        nameTv = (TextView) findViewById(R.id.doctor_detaile_name);
        positionTv = (TextView) findViewById(R.id.doctor_detaile_position);
        pointInfoTv = (TextView) findViewById(R.id.important);

        introductionBtn = (Button) findViewById(R.id.doctordetaile);
        bookingBtn = (Button) findViewById(R.id.doctor_yuyue);
        introductionTopBtn = (Button) findViewById(R.id.doctordetaile1);
        bookingTopBtn = (Button) findViewById(R.id.doctor_yuyue1);
        headIv = (RoundCornerImageView) findViewById(R.id.doctor_detaile_head);

        collectImgBtn = (ImageButton) findViewById(R.id.doctor_detail_collect);

        introductionView = findViewById(R.id.doctor_detail_thread1);
        bookingView = findViewById(R.id.doctor_detail_thread2);

        introductionTopView = findViewById(R.id.doctor_detail_thread3);
        bookingTopView = findViewById(R.id.doctor_detail_thread4);

        relativelayout1 = (RelativeLayout) findViewById(R.id.relayout1);


        // The pinned tab bar starts hidden; only the touch handler's position check makes it
        // visible.
        relativelayout1.setVisibility(View.GONE);

        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);

        //分享
        doctorshare = (RelativeLayout) findViewById(R.id.doctor_detail_share);

    }

    /**
     * The first non-null extra wins, in this order: DoctorPageListBean, DoctorMianListBean,
     * SearchHotResultBean, SearchResultList, then preferences. The hot-search and search-result
     * sources supply only the id, so the name, rank and highlights keep their layout defaults
     * until FragmentIntroduction reports details.
     */
    private void getIntentInfo() {
        querydcotor = (DoctorPageListBean) getIntent()
                .getSerializableExtra("DoctorDean");
        doctorbean = (DoctorMianListBean) getIntent().getSerializableExtra("Fragment_favorites_doctor");
        hot = (SearchHotResultBean) getIntent().getSerializableExtra("SearchHotResultBean");
        // Read from the "search_doc" extra; only its index id is used.
        searchBean = (SearchResultList) getIntent().getSerializableExtra("search_doc");
        if (querydcotor != null) {
            Departmentid = querydcotor.getDeptuid();
            id = querydcotor.getId();//医生ID
            url = querydcotor.getPictureurl();
            nameTv.setText(querydcotor.getDoctorname());
            positionTv.setText(querydcotor.getDoctorrank());
            if (!TextUtils.isEmpty(querydcotor.getImportant())) {
                // The leading spaces indent the first line of the highlights text; they are added
                // only when there is text, so an empty value leaves the view as laid out.
                pointInfoTv.setText("                   " + querydcotor.getImportant());
            }
        } else if (doctorbean != null) {

            Departmentid = doctorbean.getDeptid();
            id = doctorbean.getId();
            url = doctorbean.getPictureurl();
            nameTv.setText(doctorbean.getDoctorname());
            positionTv.setText(doctorbean.getDoctorrank());

        } else if (hot != null) {
            id = hot.getHid();
        } else if (searchBean != null) {
            // Appending "" turns the index id into the String id field, whatever its type.
            id = searchBean.getIdxid() + "";
        } else {
            // Fallback when the activity is opened without any doctor extra: every header field
            // comes from the preference file, and each one is null if it was never stored.
            id = sharedPrefUtil.getString("doctorid", null);
            url = sharedPrefUtil.getString("doctorimg", null);
            nameTv.setText(sharedPrefUtil.getString("doctorname", null));
            positionTv.setText(sharedPrefUtil.getString("doctorrank", null));
            // A missing highlights value clears the view; a stored one gets the same indent as the
            // intent path.
            if (sharedPrefUtil.getString("doctorimport", null) == null) {
                pointInfoTv.setText("");
            } else {
                pointInfoTv.setText("                   " + sharedPrefUtil.getString("doctorimport", null));
            }
            DebugLog.debug(TAG, sharedPrefUtil.getString("doctorimport", null));
        }
    }

    @Override
    public void setListener() {
        // The listener returns false, so the scroll view still receives and handles every touch.
        mScrollView.setOnTouchListener(onTouchListener);
        introductionBtn.setOnClickListener(this);
        bookingBtn.setOnClickListener(this);
        introductionTopBtn.setOnClickListener(this);
        bookingTopBtn.setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.doctor_detail_back)).setOnClickListener(this);
        collectImgBtn.setOnClickListener(this);

        //分享
        doctorshare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both copies of each tab route to one method, which keeps the two tab bars in step.
        switch (v.getId()) {
            case R.id.doctordetaile:
            case R.id.doctordetaile1:
                doctordetaile();
                break;
            case R.id.doctor_yuyue:
            case R.id.doctor_yuyue1:
                book();
                break;
            case R.id.doctor_detail_back:
                finish();
                break;
            case R.id.doctor_detail_share:
                /**
                 * 打开分享编辑面板
                 */
                mController.openShare(this, false);
                break;
            case R.id.doctor_detail_collect:
                // Logged out: the click only opens the login screen and leaves isCollect
                // unchanged. Logged in: isCollect decides between removing the favorite (true) and
                // adding it (false).
                if (new LoginUtil(this).isLogin()) {
                    if (isCollect) {
                        post(JSONObjectUtil.jsonObjectUtil.DeleteFavorotesDoctorFormBodyJson(sharedPrefUtil.getString("userid", null), id, MyConst.COLLECT_DOC));
                    } else {
                        collect(id);
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the booking tab. The fragment is created once and reused; a fresh transaction is
     * begun each time, because a committed FragmentTransaction cannot be committed again.
     */
    private void book() {

        introductionTopView.setVisibility(View.INVISIBLE);
        bookingTopView.setVisibility(View.VISIBLE);

        introductionView.setVisibility(View.INVISIBLE);
        bookingView.setVisibility(View.VISIBLE);

        introductionBtn.setTextColor(getResources().getColor(R.color.black));
        bookingBtn.setTextColor(getResources().getColor(R.color.hightlight));

        introductionTopBtn.setTextColor(getResources().getColor(R.color.black));
        bookingTopBtn.setTextColor(getResources().getColor(R.color.hightlight));
        if (fragmentBooking == null) {
            fragmentBooking = new FragmentBooking();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragmentBooking, "fragment_yuyue");
        fragmentTransaction.commit();
    }

    /**
     * Mirror of book(): highlights the introduction tab on both bars and swaps the introduction
     * fragment back into main_container.
     */
    private void doctordetaile() {
        introductionBtn.setTextColor(getResources().getColor(R.color.hightlight));
        bookingBtn.setTextColor(getResources().getColor(android.R.color.black));
        introductionTopBtn.setTextColor(getResources().getColor(R.color.hightlight));
        bookingTopBtn.setTextColor(getResources().getColor(android.R.color.black));
        introductionTopView.setVisibility(View.VISIBLE);
        bookingTopView.setVisibility(View.INVISIBLE);

        introductionView.setVisibility(View.VISIBLE);
        bookingView.setVisibility(View.INVISIBLE);
        if (fragmentIntroduction == null) {
            fragmentIntroduction = new FragmentIntroduction();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragmentIntroduction, "fragment_docotorOption");
        fragmentTransaction.commit();
    }

    //取消关注收藏
    private void post(String s) {
        // Sends the removal body to DELETE_SAVE_DOCTOR; analyzeDetail handles the reply on the UI
        // thread. Exceptions thrown while building or starting the task are printed and otherwise
        // ignored.
        BaseTask task = null;
        try {
            task = new BaseTask(this, s, MyUrl.DELETE_SAVE_DOCTOR) {
                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    analyzeDetail(result);
                }
            };
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询是否已收藏
    private void isCollect(String Id) {
        // Asks IS_COLLECT whether the logged-in user has this doctor saved; analyzeIscollect sets
        // the button icon and isCollect from the reply.
        DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), Id, MyConst.COLLECT_HOS));
        BaseTask task = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), Id, MyConst.COLLECT_DOC), MyUrl.IS_COLLECT) {

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                analyzeIscollect(result);

            }
        };
        task.execute();
    }

    /**
     * Adds the doctor to the user's favorites through the COLLECT endpoint; the reply goes to
     * analyzeCollect.
     */
    private void collect(String id) {
        DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), id, MyConst.COLLECT_DOC));
        BaseTask task = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), id, MyConst.COLLECT_DOC), MyUrl.COLLECT) {

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                analyzeCollect(result);
            }
        };
        task.execute();

    }

    // 回调展示数据
    @Override
    public void onArticleSelected(
            DoctorDetaileResult queryForDoctorById) {
        // Called with the details FragmentIntroduction loaded; refreshes the name and rank and
        // stores the picture url.
        url = queryForDoctorById.getResult().getPictureurl();
        nameTv.setText(queryForDoctorById.getResult().getDoctorname());
        positionTv.setText(queryForDoctorById.getResult().getDoctorrank());
        queryForDoctorById.getResult().getDeptname();
    }

    private RelativeLayout relativelayout1;
    private ScrollView mScrollView;
    private LinearLayout linearLayout1;

    /**
     * Drives the pinned tab bar. ACTION_MOVE posts a position check at once; ACTION_UP posts one
     * after 5 ms. Each handled check schedules another 5 ms later, so checking continues after the
     * finger lifts and follows the scroll while it settles.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages carrying touchEventId are treated as position checks.
                if (msg.what == touchEventId) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, mScrollView), 5);
                    linearLayout1.getLocationOnScreen(location);
                    relativelayout1.getLocationOnScreen(location2);
                    // Screen y coordinates are compared: the bar is shown once linearLayout1's top
                    // reaches or passes the bar's top. For example, with the content at y=300 and
                    // the bar at y=120 the bar stays hidden; after scrolling so the content sits
                    // at y=120 or above, it appears.
                    if (location[1] <= location2[1]) {
                        relativelayout1.setVisibility(View.VISIBLE);
                    } else {
                        relativelayout1.setVisibility(View.GONE);
                    }
                }
            }
        };
        private final int lastY = 0;
        private final int touchEventId = -9983761;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The 5 ms delay lets the view settle after the finger is lifted before its
                // position is read.
                handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                handler.sendMessage(handler.obtainMessage(touchEventId, v));
            }
            // Returning false leaves the touch unconsumed, so scrolling keeps working.
            return false;
        }
    };

    /**
     * Reused buffers for getLocationOnScreen, which writes x into index 0 and y into index 1.
     */
    private final int[] location = new int[2];
    private final int[] location2 = new int[2];
    /**
     * True when the server has confirmed the doctor is saved, either through the existence check
     * or a successful add; set back to false only after a successful removal.
     */
    boolean isCollect = false;

    @Override
    public void onResume() {
        super.onResume();
        // The StatService onResume and onPause calls are paired, so the statistics service can
        // time the page.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * The reply is a JSON envelope whose "body" and "head" are Base64 strings. The body is decoded
     * as UTF-8 and parsed again for "code" and "result". Only a code equal to DOWN_RESULT_SUCC
     * shows the message, sets the pressed icon and sets isCollect. Any other code, or any parse
     * error (caught and printed), leaves the button and flag unchanged.
     */
    private void analyzeCollect(String result) {
        try {

            JSONTokener jsonParser = new JSONTokener(result);
            JSONObject person = (JSONObject) jsonParser.nextValue();


            String body = person.getString("body");
            String head = person.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));


            JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
            JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();

            String bodyCode = jsonObjectBody.getString("code");
            String result_back = jsonObjectBody.getString("result");

            DebugLog.debug(TAG, bodyCode);
            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

                UIUtil.showToast(this, result_back);
                collectImgBtn.setBackgroundResource(R.drawable.shoucangpress);
                collectImgBtn.setEnabled(true);
                isCollect = true;


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the removal reply with the same Base64 envelope, mapping the decoded body onto
     * FailBody through Gson. On success the icon returns to normal and isCollect becomes false;
     * otherwise nothing changes.
     */
    private void analyzeDetail(String result) {
        try {

            JSONTokener jsonParser = new JSONTokener(result);
            JSONObject person = (JSONObject) jsonParser.nextValue();


            String body = person.getString("body");
            String head = person.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

            JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
            JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();

            String bodyCode = jsonObjectBody.getString("code");
            DebugLog.debug(TAG, bodyCode);

            Gson gson = new Gson();
            FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);

            if (failBody.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
                collectImgBtn.setBackgroundResource(R.drawable.shoucangnormal);
                UIUtil.showToast(this, failBody.getResult());
                isCollect = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the existence-check reply. An isExist of 0 means not saved and keeps the normal
     * icon; any other value sets the pressed icon and isCollect to true. This parser never resets
     * the flag to false, so it keeps its earlier value.
     */
    private void analyzeIscollect(String result) {
        try {

            JSONTokener jsonParser = new JSONTokener(result);
            JSONObject person = (JSONObject) jsonParser.nextValue();


            String body = person.getString("body");
            String head = person.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

            JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
            JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();

            String bodyCode = jsonObjectBody.getString("code");
            DebugLog.debug(TAG, bodyCode);
            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
                Gson gson = new Gson();
                CollectResult collect = gson.fromJson(new String(Base64.decode(body), "UTF-8"), CollectResult.class);
                if (collect.getResult().getIsExist() == 0) {
                    collectImgBtn.setEnabled(true);
                    collectImgBtn.setBackgroundResource(R.drawable.shoucangnormal);
                } else {
                    collectImgBtn.setBackgroundResource(R.drawable.shoucangpress);
                    collectImgBtn.setEnabled(true);
                    isCollect = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享
    private void share() {

        //设置第三方分享的内容
        mController = UMServiceFactory.getUMSocialService("com.uh.rdsp");

        // The same fixed text is shared for every doctor; it does not depend on the doctor shown.
        mController.setShareContent("友盟社会化组件（SDK）让移动应用快速整合社交分享功能，http://www.umeng.com/social");

        String appID = "YOUR_WX_APP_ID";
        String appSecret = "YOUR_WX_APP_SECRET";
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, appID, appSecret);
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, appID, appSecret);
        // setToCircle(true) makes this second handler post to WeChat moments instead of a chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // Registers the Sina SSO handler, which onActivityResult later looks up by request code.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        //适配器，自定义平台。
        CustomPlatform customPlatformtwo = new CustomPlatform("微博", R.drawable.umeng_socialize_sina_on);

        // 设置处理点击事件。
        customPlatformtwo.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {
            @Override
            public void onClick(Context context, SocializeEntity socializeEntity, SocializeListeners.SnsPostListener snsPostListener) {
                // Tapping the custom Weibo entry shares straight to SHARE_MEDIA.SINA without the
                // edit panel; only completion shows a toast, whatever the result code.
                mController.directShare(DoctorDetaileActivity.this, SHARE_MEDIA.SINA,
                        new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA platform, int eCode,
                                                   SocializeEntity entity) {
                                // eCode is not checked, so this toast appears for every completed
                                // share attempt.
                                Toast.makeText(DoctorDetaileActivity.this, "分享完成",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        };
        //添加自定义的平台。
        mController.getConfig().addCustomPlatform(customPlatformtwo);

        //适配器，自定义平台。
        CustomPlatform customPlatform = new CustomPlatform("copy_link", "复制链接", R.drawable.ic_launcher);

        // 设置处理点击事件。
        customPlatform.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {
            @Override
            public void onClick(Context context, SocializeEntity socializeEntity, SocializeListeners.SnsPostListener snsPostListener) {
                // Only shows the toast and sends an analytics event; no text is placed on the
                // clipboard here.
                Toast.makeText(DoctorDetaileActivity.this, "复制链接成功", Toast.LENGTH_SHORT).show();
                SocializeUtils.sendAnalytic(DoctorDetaileActivity.this, "com.umeng.custopm.copy_likn", "分享内容", null, "copy_link");

            }
        };
        //添加自定义的平台。

        mController.getConfig().addCustomPlatform(customPlatform);
        // Sets the display order of the built-in platforms in the panel.
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN
        );
        // Removes the built-in TENCENT and SINA entries; the custom Weibo entry added above stays
        // in the panel.
        mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA);


    }

    /**
     * 根据不同的requestCode 获取不同的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO logins return through activity results; the handler registered for this requestCode
        // finishes authorization. Unknown codes return null and are skipped.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
