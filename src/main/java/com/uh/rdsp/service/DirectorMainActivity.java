/*
 * Shows one doctor's profile and lets the user like, follow and book that doctor. init reads
 * zoneId and doctorUid from the intent, requests the detail from the server, asks whether the user
 * already follows the doctor and checks the local database for a like made today. The fields liked
 * and collected hold those states; the click handlers read them to choose a server call, and each
 * successful call updates the buttons and the counters on screen. An EventBus subscription,
 * registered in init and removed in onDestroy, lets a page-7 message mark the doctor as liked.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.famousdept.Director;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DirectorMainActivity extends BaseActivity {

    @BindView(R.id.doctor_detail_head)
    ImageView mIvDoctor;
    @BindView(R.id.doctorname)
    TextView mTvName;
    @BindView(R.id.doctorrank)
    TextView mTvRank;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.doctorzgzh)
    TextView mTvZyzh;
    @BindView(R.id.bookingcount)
    TextView mTvNum1;
    @BindView(R.id.ordercount)
    TextView mTvNum2;
    @BindView(R.id.tv_greatcount)
    TextView mTvNum3;
    @BindView(R.id.tv_collectcount)
    TextView mTvNum4;
    @BindView(R.id.tv_docdis)
    TextView mTvDocDis;
    @BindView(R.id.tv_resume)
    TextView mTvResume;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoPlayer;
    @BindView(R.id.video_no)
    ImageView mVideoNo;
    @BindView(R.id.btn_great)
    TextView mIbGreat;
    @BindView(R.id.btn_collect)
    TextView mIbCollect;
    @BindView(R.id.btn_booking)
    TextView mTvBooking;

    /**
     * Kept as a string; the like paths parse it to an int for the local database.
     */
    private String doctorUid;
    /**
     * True when the server reports that the user follows this doctor; it decides whether a follow
     * tap follows or unfollows.
     */
    private boolean collected;
    /**
     * Null until the detail request succeeds; booking does nothing while it is null.
     */
    private Director director;
    /**
     * True once a like is recorded for today, locally or through an event; it blocks a second
     * like.
     */
    private boolean liked;

    /**
     * The extras are read back in init under these same keys.
     */
    public static void startAty(Context context, String zoneId, String doctorUid) {
        Intent intent = new Intent(context, DirectorMainActivity.class);
        intent.putExtra("zoneId", zoneId);
        intent.putExtra("doctorUid", doctorUid);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_director_main);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        String zoneId = getIntent().getStringExtra("zoneId");
        doctorUid = getIntent().getStringExtra("doctorUid");
        // The three loads run independently of each other; only the detail callback sets director.
        loadDoctorDetail(zoneId, doctorUid);
        checkCollectState();
        refreshGreatState();
    }

    private void loadDoctorDetail(String zoneid, String doctoruid) {
        JsonObject params = new JsonObject();
        params.addProperty("zoneid", zoneid);
        params.addProperty("doctoruid", doctoruid);
        AgentClient.createService(InterfaceService.class)
                .queryDoctorDetail(params.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {

                    @Override
                    public void onSuccess(Object obj) {
                        // The reply is cast to Director; any other type would throw
                        // ClassCastException here.
                        showDetail((Director) obj);
                    }

                    public void showDetail(Director doctor) {
                        director = doctor;
                        // Picture, years of practice and video are only filled when their strings
                        // are non-empty; otherwise the layout defaults stay.
                        if (!TextUtils.isEmpty(director.getPictureurl())) {
                            Glide.with(activity)
                                    .load(director.getPictureurl())
                                    .into(mIvDoctor);
                        }
                        mTvName.setText(director.getDoctorname());
                        if (!TextUtils.isEmpty(director.getHoldmeddate())) {
                            mTvYear.setText(String.format("执医%s年", director.getHoldmeddate()));
                        }
                        mTvRank.setText(director.getDoctorrank());

                        // An empty certificate number still shows the label, followed by
                        // placeholder text.
                        if (!TextUtils.isEmpty(director.getCertno())) {
                            mTvZyzh.setText(getString(R.string.certno)
                                    + director.getCertno());
                        } else {
                            mTvZyzh.setText(getString(R.string.certno)
                                    + "暂未填写");
                        }

                        // Counts go through String.valueOf because setText with an int would be
                        // taken as a string resource id.
                        mTvNum1.setText(String.valueOf(director.getOrdercount()));
                        mTvNum2.setText(String.valueOf(director.getDoctorcount()));
                        mTvNum3.setText(String.valueOf(director.getUpnum()));
                        mTvNum4.setText(String.valueOf(director.getCollectnum()));
                        mTvDocDis.setText(director.getDocdis());
                        mTvResume.setText(director.getDoctorresume());

                        // With a video address, the player is shown and given a title and
                        // thumbnail; without one, only the placeholder image is shown.
                        if (!TextUtils.isEmpty(director.getVedio_url())) {
                            ViewUtil.showView(mVideoPlayer);
                            mVideoPlayer.setUp(director.getVedio_url(),
                                    director.getDoctorname(),
                                    JzvdStd.SCREEN_WINDOW_NORMAL);
                            Glide.with(activity)
                                    .load(director.getVedio_picurl())
                                    .into(mVideoPlayer.thumbImageView);
                        } else {
                            ViewUtil.showView(mVideoNo);
                        }
                    }
                });
    }

    /**
     * Reads the local like record for this doctor. When one exists and its stored time equals
     * today's value from TimeUtil.getDayTime, the button is greyed and liked is set; a record from
     * another day clears liked. With no record, liked keeps its value, which is false on a fresh
     * screen.
     */
    private void refreshGreatState() {
        try {
            int count = DBManager.getInstance(activity)
                    .getCount(Integer.parseInt(doctorUid));
            String dateTime = TimeUtil.getDayTime();
            if (count > 0) {
                if (DBManager.getInstance(activity)
                        .queryFansInfos(Integer.parseInt(doctorUid))
                        .getTime()
                        .equals(dateTime)) {
                    mIbGreat.setBackgroundResource(R.drawable.gray_rounded_rectangle);
                    mIbGreat.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_lowestlight));
                    liked = true;
                } else {
                    liked = false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the user follows this doctor, with ftype 2 as in the follow and
     * unfollow requests.
     */
    private void checkCollectState() {
        JsonObject params = new JsonObject();
        params.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        params.addProperty("fid", doctorUid);
        params.addProperty("ftype", "2");

        AgentClient.createService(InterfaceService.class)
                .islCollectDoc(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {

                    @Override
                    public void onSuccess(Object o) {
                        updateCollectState((JsonObject)o);
                    }

                    public void updateCollectState(JsonObject reply) {
                        int isExist = JsonUtils.getInt(reply, "isExist");
                        // An isExist of 0 means not followed, giving a blue button and collected
                        // false; any other value greys the button and sets collected true. Both
                        // paths keep the button enabled.
                        if (isExist == 0) {
                            mIbCollect.setEnabled(true);
                            mIbCollect.setBackgroundResource(R.drawable.shape_textback);
                            mIbCollect.setTextColor(ContextCompat.getColor(appContext, R.color.blue));
                            collected = false;
                        } else {
                            mIbCollect.setBackgroundResource(R.drawable.gray_rounded_rectangle);
                            mIbCollect.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_lowestlight));
                            mIbCollect.setEnabled(true);
                            collected = true;
                        }
                    }

                });
    }

    /**
     * Follows the doctor; on success the button greys, collected becomes true and the shown follow
     * count rises by one.
     */
    private void collectDoctor() {
        JsonObject params = new JsonObject();
        params.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        params.addProperty("fid", doctorUid);
        params.addProperty("ftype", "2");

        AgentClient.createService(InterfaceService.class)
                .collectDoc(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        MyLogger.showLogWithLineNum(Log.WARN, object.toString());
                        mIbCollect.setBackgroundResource(R.drawable.gray_rounded_rectangle);
                        mIbCollect.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_lowestlight));
                        mIbCollect.setEnabled(true);
                        collected = true;
                        // The count is parsed from the text on screen, not from director. Java
                        // evaluates 1 + 5 before appending the empty string, so a shown 5 becomes
                        // "6", not "15".
                        mTvNum4.setText(1 + Integer.parseInt(mTvNum4.getText()
                                .toString()) + "");
                        UIUtil.showToast(activity, "关注成功");
                    }
                });
    }

    @OnClick(R.id.btn_great_layout)
    public void onGreatClick() {
        // liked, set by refreshGreatState, greatDoctor or a page-7 event, stops a second like on
        // the same day.
        if (liked) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
        } else {
            greatDoctor();
        }
    }

    /**
     * Sends the like with only the doctor id; the reply body is not read.
     */
    private void greatDoctor() {
        JsonObject params = new JsonObject();
        params.addProperty("id", doctorUid);

        AgentClient.createService(InterfaceService.class)
                .greatDoc(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        // Stores a row with today's time so refreshGreatState greys the button
                        // again when the screen reopens on the same day.
                        DBManager.getInstance(activity)
                                .insertQuestion(Integer.parseInt(doctorUid), 1, TimeUtil.getDayTime());
                        mIbGreat.setBackgroundResource(R.drawable.gray_rounded_rectangle);
                        mIbGreat.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_lowestlight));
                        mTvNum3.setText(1 + Integer.parseInt(mTvNum3.getText()
                                .toString()) + "");
                        UIUtil.showToast(activity, "点赞成功");
                        liked = true;
                    }
                });
    }

    /**
     * Unfollows; on success the blue button is restored and the shown count drops by one.
     */
    private void cancelCollectDoctor() {
        JsonObject params = new JsonObject();
        params.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        params.addProperty("fid", doctorUid);
        params.addProperty("ftype", "2");

        AgentClient.createService(InterfaceService.class)
                .delCollectDoc(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        mIbCollect.setBackgroundResource(R.drawable.shape_textback);
                        mIbCollect.setTextColor(ContextCompat.getColor(appContext, R.color.blue));
                        // The int subtraction happens before the string is appended, so a shown 6
                        // becomes "5".
                        mTvNum4.setText(Integer.parseInt(mTvNum4.getText()
                                .toString()) - 1 + "");
                        collected = false;
                        UIUtil.showToast(activity, "取消关注成功");
                    }
                });
    }

    @OnClick(R.id.btn_collect_layout)
    public void onCollectClick() {
        // Only a logged-in user can follow or unfollow; otherwise the login screen opens and no
        // request is sent.
        LoginUtil loginUtil = new LoginUtil(this);
        if (loginUtil.isLogin()) {
            if (collected) {
                // Only logs a request body; the unfollow itself is sent by cancelCollectDoctor.
                DebugLog.debug(DirectorMainActivity.class.getSimpleName(),
                        JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid",
                                null),
                                doctorUid,
                                "2"));
                cancelCollectDoctor();
            } else {
                collectDoctor();
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.btn_booking_layout)
    public void onBookingClick() {
        if (director != null) {
            // The work date is tomorrow; Calendar.add rolls over month and year ends, and the
            // result is formatted as yyyy-MM-dd.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DATE, 1);
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String fileStartTime = mSimpleDateFormat.format(start.getTime());
            // The doctor fields and the date are written to shared preferences and committed
            // before the schedule route opens.
            mSharedPrefUtil.putString("doctorname", director.getDoctorname());
            mSharedPrefUtil.putString("doctorid", doctorUid);
            mSharedPrefUtil.putString("doctorrank", director.getDoctorrank());
            mSharedPrefUtil.putString("doctorimg", director.getPictureurl());
            mSharedPrefUtil.putString("workdate", fileStartTime);
            mSharedPrefUtil.commit();
            ((ActivityRoute)Router.getRoute("activity://health.sx/booking/docotr/schedule")).withParams("doctorid", doctorUid)
                    .withParams("doctorname", director.getDoctorname())
                    .open();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen; the
        // activity handles it only when the player does not.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration check in init.
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only events with page 7 act here. They raise the like counter by one and grey the
        // button, the same end state as greatDoctor, but nothing is written to the local database.
        if (event.page == 7) {
            // director is null until the detail request succeeds; before then only the button is
            // locked.
            if (director != null) {
                director.setUpnum(director.getUpnum() + 1);
                mTvNum3.setText(String.valueOf(director.getUpnum()));
            }
            mIbGreat.setBackgroundResource(R.drawable.gray_rounded_rectangle);
            mIbGreat.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_lowestlight));
            liked = true;
        }
    }
}
