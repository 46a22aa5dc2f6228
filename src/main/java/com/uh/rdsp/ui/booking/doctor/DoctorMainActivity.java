/*
 * Shows one doctor's profile page. init reads the doctor id and name from the launching intent,
 * loadDoctorInfo fetches the profile over the network, and showDoctorInfo fills the header, tags,
 * tab pager and consult buttons from the parsed DoctorMainBean. Follow and like state live in the
 * collected and greated flags: each resume refreshes them from the server and a local database,
 * and the click handlers flip them after successful requests. Sign-up button changes arrive as
 * EventBus events of type 20 while the page is registered, between init and onDestroy. Requests
 * are bound to the activity lifecycle and deliver their results on the main thread.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorTeamBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorMainBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.jkty.DoctorTeamActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.DoctorMainDoctorDynamicActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.SendMessageEvent;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.FlowGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医生详情页面
 */
@Deprecated
public class DoctorMainActivity extends BaseActivity {
    /**
     * Used both as a log tag and as the marker value that startAty_ puts in the launch intent.
     */
    private static final String TAG = "DoctorMainActivity";

    /**
     * Opens the page without the marker extra, so the booking button on the opened page simply
     * closes it.
     */
    public static void startAty(Context context, String doctorId, String doctorName) {
        Intent intent = new Intent(context, DoctorMainActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorName", doctorName);

        context.startActivity(intent);
    }

    /**
     * Opens the page with the extra keyed DoctorDetaileActivity set, which makes bookingClick
     * store the doctor's details and open the schedule screen instead of finishing.
     */
    public static void startAty_(Context context, String doctorId, String doctorName) {
        Intent intent = new Intent(context, DoctorMainActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("DoctorDetaileActivity", TAG);

        context.startActivity(intent);
    }

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.base_back_arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.base_title)
    TextView title;

    @BindView(R.id.doctor_detail_great)
    ImageView mImgBtnGreat;
    @BindView(R.id.doctor_detail_collect)
    ImageView mImgBtnCollect;

    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    protected TabLayout mTabLayout;

    //关于医生
    @BindView(R.id.iv_head)
    CircleImageView mImgHead;//头像
    @BindView(R.id.tv_rank)
    TextView mTvRank;//医生等级
    @BindView(R.id.tv_year)
    TextView mTvYear;//执业总年限
    @BindView(R.id.tv_cert_no)
    TextView mTvCertNo;//执业证书号
    @BindView(R.id.rating_grade)
    RatingBar ratingGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_working)
    LinearLayout mLlWorking;
    @BindView(R.id.tv_skill)
    TextView tvSkill;


    @BindView(R.id.flowgroupview)
    FlowGroupView flowGroupView;

    @BindView(R.id.btn_chat)
    Button contactBtn; //联系按钮

    @BindView(R.id.btn_sign)
    Button qianYueBtn;

    @BindView(R.id.asking_word)
    Button btnWord;

    @BindView(R.id.asking_video)
    Button btnVideo;

    /**
     * Read by updateSignButton for state 0: a value of 1 enables the sign button, and 0 disables
     * it and swaps in the disabled background. It starts at 0, which selects the disabled look.
     */
    private int signState = 0;

    /**
     * The order here fixes the fragment order in DoctorPagerAdapter.getItem: index 0 is the intro,
     * 1 the dynamics and 2 the evaluations.
     */
    private String[] tabTitles = new String[]{"医生简介", "医生动态", "患者评价"};
    private DoctorPagerAdapter pagerAdapter;

    /**
     * Null until loadDoctorInfo succeeds; the booking click, the intro tab and the sign event all
     * read it.
     */
    private DoctorMainBean doctorMainBean;


    /**
     * greated becomes true once the doctor was liked today, either from the local database or
     * after a successful like. collected mirrors the server's follow state and decides whether the
     * follow button adds or removes.
     */
    private boolean greated, collected;
    private String doctorId, doctorName;

    @Override
    public void setListener() {
        // Switches the header styling at half the header's height. With a 400 px header the
        // threshold is -200: an offset of -250 gives a white scrim, the normal back arrow and a
        // blue title, while -150 restores the white title and light arrow. The else branch resets
        // only the arrow and title; the scrim color set earlier stays.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -headLayout.getHeight() / 2) {
                    toolbarLayout.setContentScrimColor(ContextCompat.getColor(activity, R.color.white));
                    arrowIv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.backnormal));
                    title.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                } else {
                    arrowIv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.arrow_back));
                    title.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_main);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both values are null if the page was started without the extras that the startAty
        // helpers put.
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");

        // The title shows the passed name at once; showDoctorInfo later replaces it with the name
        // from the server.
        setMyActTitle(doctorName);


        loadDoctorInfo();

        // The team lookup needs a user id, so it runs only for a logged-in user; otherwise the
        // sign button keeps its layout visibility.
        if (new LoginUtil(this).isLogin()) {
            loadDoctorTeam();
        }
    }


    /**
     * Runs on every return to the page, so a follow or like made elsewhere shows up here. The like
     * check reads only the local database and runs without login.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (new LoginUtil(this).isLogin()) {
            checkCollectState(doctorId);
        }
        checkLikedToday(doctorId);
    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @OnClick(R.id.btn_booking)
    public void bookingClick(View v) {

        // Only startAty_ puts this extra, so only that entry point goes on to the schedule screen;
        // startAty just closes this page. This branch reads doctorMainBean, which is set only
        // after loadDoctorInfo has succeeded; until then the tap does nothing.
        if (null != getIntent().getStringExtra("DoctorDetaileActivity")) {

            if (doctorMainBean == null) {
                return;
            }
            DoctorMainBean.DoctorinfoEntity infoEntity = doctorMainBean.getDoctorinfo();

            // Saves the doctor's hospital, department and identity under fixed preference keys.
            // Appending an empty string turns the numeric ids into text.
            mSharedPrefUtil.putString("hosId", infoEntity.getHospitaluid() + "");
            mSharedPrefUtil.putString("hosname", infoEntity.getHospitalname());
            mSharedPrefUtil.putString("departid", infoEntity.getDeptuid() + "");
            mSharedPrefUtil.putString("departname", infoEntity.getDeptname());
            mSharedPrefUtil.putString("doctorname", infoEntity.getDoctorname());
            mSharedPrefUtil.putString("doctorid", infoEntity.getId() + "");
            mSharedPrefUtil.putString("doctorrank", infoEntity.getDoctorrank());
            mSharedPrefUtil.putString("doctorimg", infoEntity.getPictureurl());

            // Writes the whole batch of puts at once, before navigation starts.
            mSharedPrefUtil.commit();

            ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule"))
                    .withParams("doctorid", infoEntity.getId() + "")
                    .withParams("doctorname", infoEntity.getDoctorname())
                    .open();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_sign)
    public void onSignClick(Button signBtn) {
        // Logged-in users go to the doctor's team list; everyone else goes to login.
        if (new LoginUtil(appContext).isLogin()) {
            DoctorTeamActivity.startAct(this, doctorId);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Same logic as cllectClick: when collected is true the follow is removed, otherwise it is
     * added, and a logged-out user is sent to login first.
     */
    public void collectClick(View v) {
        if (new LoginUtil(this).isLogin()) {
            if (collected) {
                // The removal request carries the stored user id, the doctor id and the
                // doctor-follow type.
                String bodyJson = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), doctorId, MyConst.COLLECT_DOC);
                cancelCollect(bodyJson);
            } else {
                collectDoctor(doctorId);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 点击动态
     */
    public void dynamicClick(View view) {

        // Opens the dynamics screen without passing the doctor id.
        startActivity(DoctorMainDoctorDynamicActivity.class);

    }

    /**
     * 点击讨论
     */
    public void discussClick(View view) {
        DoctorEvaluationActivity.startAct(activity, doctorId);
    }

    @OnClick(R.id.doctor_detail_great)
    public void greatClick(View v) {
        // Allows one like per day: greated is set from today's database record in checkLikedToday,
        // or after a successful like.
        if (greated) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
            return;
        } else {
            likeDoctor(doctorId);
        }
    }

    @OnClick(R.id.doctor_detail_collect)
    public void cllectClick(View view) {
        if (new LoginUtil(this).isLogin()) {
            if (collected) {
                String bodyJson = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), doctorId, MyConst.COLLECT_DOC);
                cancelCollect(bodyJson);
            } else {
                collectDoctor(doctorId);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    private void likeDoctor(String obId) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // On success the like is written to the local database with today's date. checkLikedToday
        // later compares that date to block a second like on the same day.
        String bodyJson = JSONObjectUtil.Like_BodyJson(obId);
        AgentClient.createService(InterfaceService.class).greatDoc(bodyJson)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject data) {
                        // Integer.parseInt throws on a non-numeric id. The row holds the doctor
                        // id, a count of 1 and today's day string.
                        DBManager.getInstance(activity).insertQuestion(Integer.parseInt(doctorId), 1, TimeUtil.getDayTime());
                        mImgBtnGreat.setBackgroundResource(R.drawable.support_yes);
                        UIUtil.showToast(activity, "点赞成功");
                        greated = true;
                    }
                });
    }

    private void loadDoctorInfo() {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // The request carries the current user id alongside the doctor id.
        String bodyJson = JSONObjectUtil.DoctorFormBodyJson(
                BaseDataInfoUtil.getUserId(appContext), doctorId);
        AgentClient.createService(InterfaceService.class)
                .multiPointMedicine(bodyJson).compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject data) {
                        // The reply is parsed and kept in the field before display, because the
                        // pager fragments and the booking click read the field.
                        doctorMainBean = new Gson().fromJson(data, DoctorMainBean.class);

                        showDoctorInfo(doctorMainBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        UIUtil.showToast(activity, errorMsg);
                        // A failed load closes the page, since nothing on it can be shown without
                        // the profile.
                        finish();
                    }
                });
    }

    /**
     * Fills the page from the parsed profile. Views are appended to mLlWorking and flowGroupView
     * without clearing, so each call adds another set of rows and tags.
     */
    private void showDoctorInfo(DoctorMainBean bean) {
        setMyActTitle(bean.getDoctorinfo().getDoctorname());

        if (!TextUtils.isEmpty(bean.getDoctorinfo().getPictureurl())) {
            Glide.with(activity).load(bean.getDoctorinfo().getPictureurl()).into(mImgHead);
        }

        String holdmeddate = bean.getDoctorinfo().getHoldmeddate();
        if (!TextUtils.isEmpty(holdmeddate)) {
            // Checks the last character so the unit is not doubled: "12年" shows as 执医12年, and "12"
            // also becomes 执医12年. An empty value shows 执医--年.
            String year = holdmeddate.substring(holdmeddate.length() - 1, holdmeddate.length());
            if ("年".equals(year)) {
                mTvYear.setText("执医" + bean.getDoctorinfo().getHoldmeddate());
            } else {
                mTvYear.setText("执医" + bean.getDoctorinfo().getHoldmeddate() + "年");
            }
        } else {
            mTvYear.setText("执医--年");
        }

        // The rank view is shown only when a rank is present.
        if (!TextUtils.isEmpty(bean.getDoctorinfo().getDoctorrank())) {
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(bean.getDoctorinfo().getDoctorrank());
        }

        mTvCertNo.setText("| 执业证号 : " + bean.getDoctorinfo().getCertno());

        // With no comments, both the stars and the score default to 10: commentcount 0 gives
        // rating 10 and the text "10分". Otherwise the stars use commentnum and the text uses
        // commentacount.
        ratingGrade.setRating(bean.getCommentcount() == 0 ? 10 : bean.getCommentnum());
        tvGrade.setText((bean.getCommentcount() == 0 ? "10" : bean.getCommentacount()) + "分");

        // Each work site becomes a text row with a blue bullet, rendered through Html.fromHtml as
        // a bullet, then the hospital name, then the department.
        String spanLeft = "<font color='#0082ff'>●</font>";
        for (DoctorMainBean.PointinfoEntity entity : bean.getPointinfo()) {
            TextView tv = new TextView(activity);
            tv.setPadding(0, 8, 0, 0);
            tv.setText(Html.fromHtml(String.format("%s %s  %s", spanLeft, entity.getHospitalname(), entity.getDeptname())));

            mLlWorking.addView(tv);
        }

        // Attending diseases and then doctor skills become tags in the flow group; null entries
        // are skipped.
        for (int i = 0; i < bean.getAttending().size(); i++) {
            DoctorMainBean.AttendingEntity attendingEntity = bean.getAttending().get(i);
            if (attendingEntity != null) {
                addFlowTag(flowGroupView, attendingEntity.getDisname());
            }
        }

        for (int i = 0; i < bean.getDocskill().size(); i++) {
            DoctorMainBean.Docskill docskill = bean.getDocskill().get(i);
            if (docskill != null) {
                addFlowTag(flowGroupView, docskill.getSkillname());
            }
        }


        String skill = bean.getDoctorinfo().getSkill();
        if (!TextUtils.isEmpty(skill)) {
            ViewUtil.showView(tvSkill);
            tvSkill.setText(skill);
        }


        // The empty hint appears only when no tag was added and there is no skill text.
        if (flowGroupView.getChildCount() == 0 && TextUtils.isEmpty(skill)) {
            findViewById(R.id.tv_no_zhuzhi_tips).setVisibility(View.VISIBLE);
        }


        // The adapter is created only here, after doctorMainBean is set, because the intro
        // fragment is built from it.
        pagerAdapter = new DoctorPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all three fragments alive once they are created.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);

        //指定需要绑定TabLayout的ViewPager,设置TabLayout的标题
        for (int i = 0; i < tabTitles.length; i++) {
            // setupWithViewPager builds the tabs from the adapter, so getTabAt returns a tab for
            // each index; the titles are then set explicitly.
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }


        // A flag of 0 disables the text-consult button and any other value enables it. The video
        // button follows isviewuse the same way.
        if (bean.getDoctorinfo().getIspicuse() == 0) {
            btnWord.setEnabled(false);
        } else {
            btnWord.setEnabled(true);
        }

        if (bean.getDoctorinfo().getIsviewuse() == 0) {
            btnVideo.setEnabled(false);
        } else {
            btnVideo.setEnabled(true);
        }


    }

    /**
     * Position order matches tabTitles.
     */
    class DoctorPagerAdapter extends FragmentPagerAdapter {

        public DoctorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Reads doctorMainBean, which is already set here because the adapter is attached
                // only from showDoctorInfo.
                return FragmentDoctorIntro.newInstance(doctorMainBean.getDoctorinfo(), doctorMainBean.getHonor());
            }
            if (position == 1) {
                return FragmentDoctorDynamicList.newInstance(doctorId);
            }
            if (position == 2) {
                return FragmentDoctorEvaluationList.newInstance(doctorId);
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


    /**
     * Builds one blue tag with 15 px margins on every side and 12 sp text. requestLayout lets the
     * flow group re-flow its rows after each addition.
     */
    private void addFlowTag(FlowGroupView flowGroupView, String content) {
        TextView normalTv = new TextView(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 15, 15, 15);
        normalTv.setTextSize(12);
        normalTv.setLayoutParams(params);
        normalTv.setBackgroundResource(R.drawable.shape_textback4);
        normalTv.setText(content);
        normalTv.setTextColor(getResources().getColor(R.color.blue));
        flowGroupView.addView(normalTv);
        flowGroupView.requestLayout();
    }

    private void cancelCollect(String bodyJson) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        AgentClient.createService(InterfaceService.class).delCollectDoc(bodyJson)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // Only a reply code of "1" flips the button back to unfollowed; any other
                        // code leaves the state unchanged.
                        FailBody failBody = new Gson().fromJson(jsonObject, FailBody.class);
                        if (failBody.getCode().equals("1")) {
                            mImgBtnCollect.setBackgroundResource(R.drawable.collect_normal);
                            collected = false;
                            UIUtil.showToast(activity, "取消关注成功");
                        }
                    }
                });
    }

    /**
     * Uses the silent network check because it runs on every resume; with no network the previous
     * state stays.
     */
    private void checkCollectState(String doctorId) {
        if (!isNetConnected()) {
            return;
        }
        String bodyJson = JSONObjectUtil.Collect_BodyJson(
                mSharedPrefUtil.getString("userid", null), doctorId, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class).islCollectDoc(bodyJson)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        JsonObject data = (JsonObject) o;

                        handleCollectState(data);
                    }

                    public void handleCollectState(JsonObject data) {
                        // isExist 0 means not followed and any other value counts as followed.
                        // Both branches enable the button.
                        if (JsonUtils.getInt(data, "isExist") == 0) {
                            mImgBtnCollect.setEnabled(true);
                            mImgBtnCollect.setBackgroundResource(R.drawable.collect_normal);
                            collected = false;
                        } else {
                            mImgBtnCollect.setBackgroundResource(R.drawable.collect_press);
                            mImgBtnCollect.setEnabled(true);
                            collected = true;
                        }
                    }
                });
    }

    private void collectDoctor(String obId) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        String bodyJson = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), obId, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class).collectDoc(bodyJson)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject data) {
                        // Unlike cancelCollect, this success path does not read a reply code.
                        mImgBtnCollect.setBackgroundResource(R.drawable.collect_press);
                        mImgBtnCollect.setEnabled(true);
                        collected = true;

                        UIUtil.showToast(activity, "关注成功");

                    }

                });
    }

    /**
     * Reads the local like records for this doctor. With at least one record, greated is true only
     * if the stored day string equals today's. With no record greated keeps its value, and a
     * non-numeric id or a database failure is caught and printed.
     */
    private void checkLikedToday(String docId) {

        try {
            int uid = Integer.parseInt(docId);
            int count = DBManager.getInstance(activity).getCount(uid);
            String time = TimeUtil.getDayTime();
            if (count > 0) {

                // Both values come from TimeUtil.getDayTime, so a like from an earlier day no
                // longer matches and liking is allowed again.
                if (DBManager.getInstance(activity).queryFansInfos(uid).getTime().equals(time)) {
                    mImgBtnGreat.setBackgroundResource(R.drawable.support_yes);
                    greated = true;
                } else {
                    greated = false;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a sign state to the button's look: 1 is cancel-sign, 0 is sign, 2 is cancel-application
     * and 5 is disabled. The background drawable level equals the state, except for 5, which uses
     * level 3. Any other state changes nothing.
     */
    private void updateSignButton(int state) {
        if (state == 1) {//可解约
            qianYueBtn.setEnabled(true);
            qianYueBtn.setTag(1);
            qianYueBtn.getBackground().setLevel(1);
            qianYueBtn.setText(R.string.activity_doctor_main_jie_yue_doctor);
            qianYueBtn.setTextColor(getResources().getColor(R.color.color_f19b35));
        } else if (state == 0) {//可签约
            // For state 0, signState chooses between the enabled button and the disabled
            // background.
            if (signState == 1) {//可签约
                qianYueBtn.setEnabled(true);
            } else if (signState == 0) {//签约不可用
                qianYueBtn.setEnabled(false);
                qianYueBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_disable));
            }
            qianYueBtn.setTag(0);
            qianYueBtn.getBackground().setLevel(0);
            qianYueBtn.setText(R.string.activity_doctor_main_qian_yue_doctor);
            qianYueBtn.setTextColor(getResources().getColor(R.color.white));
        } else if (state == 2) {//申请审核中
            qianYueBtn.setEnabled(true);
            qianYueBtn.setTag(2);
            qianYueBtn.getBackground().setLevel(2);
            qianYueBtn.setText(R.string.activity_doctor_main_cancel_apply_doctor);
            qianYueBtn.setTextColor(getResources().getColor(R.color.common_red_fa7070));
        } else if (state == 5) {
            qianYueBtn.setEnabled(false);
            qianYueBtn.setTag(5);
            qianYueBtn.getBackground().setLevel(3);
            qianYueBtn.setText(R.string.activity_doctor_main_jieyue_doctor);
            qianYueBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Subscribe
    public void qianYueEvent(SendMessageEvent<Integer> event) {
        // Only type 20 events carry sign-state changes. The state is also stored on the bean so it
        // stays in step with the button.
        if (event.type == 20) {//签约信息变更
            updateSignButton(event.t);
            doctorMainBean.setIsFamilyDoctor(event.t);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取医生团队信息
     */
    private void loadDoctorTeam() {

        // The team query is a JSON object holding the user id and doctor id. It goes through a
        // different client from the one used for the profile request.
        JsonObject json = new JsonObject();
        json.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        json.addProperty("doctoruid", doctorId);

        FamilyClient.createService(InterfaceService.class).queryDoctorTeam(json.toString()).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is cast to a list of team beans; the sign button
                        // becomes visible only for a non-empty list.
                        handleTeamList((List<DoctorTeamBean>) o);
                    }

                    public void handleTeamList(List<DoctorTeamBean> list) {
                        if (list != null && list.size() > 0) {
                            qianYueBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * 你问我答
     */
    @OnClick(R.id.asking_word)
    public void askExpert() {
        // The doctor id and name are passed as a JSON string parameter to the web page that the
        // route opens under the title 你问我答.
        JsonObject params = new JsonObject();
        params.addProperty("doctorId", doctorId);
        params.addProperty("doctorName", doctorName);

        ((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator"))
                .withParams("title", "你问我答")
                .withParams("router_url", "https://weex.booking.example/js/asking-expert-pic.js")
                .withParams("router_params", params.toString())
                .open();
    }

    /**
     *视频咨询
     */
    @OnClick(R.id.asking_video)
    public void askVideoExpert() {
        // Video consulting only shows a coming-soon toast.
        UIUtil.showToast(activity, "敬请期待");
    }

}
