/*
 * Doctor home page, keyed by the "doctorid" and "userid" values in shared preferences rather than
 * by intent extras. Every `onResume` refreshes three things: for a logged-in user, whether the
 * doctor is in the user's collection, which sets `isCollected` and the collect icon; whether a
 * like for today is stored in the local database, which sets `hasLikedToday`; and the doctor's
 * info, counts and point list from the server. The click handlers then work from that shared
 * state. Collecting toggles between the add and delete endpoints according to `isCollected`, and
 * liking is refused when `hasLikedToday` is true. Each successful change adjusts the shown count
 * by one locally.
 */
package com.uh.rdsp.home.booking.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorMainBean;
import com.uh.rdsp.bean.servicebean.CollectResult;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.ysdt.DoctorsDynamicActivity1;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;
import com.uh.rdsp.view.RoundedImageView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;

public class DoctorMainActivity extends BaseActivity{
    final static String TAG = DoctorMainActivity.class.getSimpleName();
    @Bind(R.id.doctorDetaileHead)RoundedImageView doctorDetaileHead ;
    @Bind(R.id.doctorname)TextView doctorname ;
    @Bind(R.id.doctorzgzh)TextView doctorzgzh ;
    @Bind(R.id.doctorDetailGreat)ImageButton doctorDetailGreat ;
    @Bind(R.id.doctorDetailCollect)ImageButton doctorDetailCollect ;
    @Bind(R.id.doctorcount)TextView doctorcount ;
    @Bind(R.id.bookcount)TextView bookcount ;
    @Bind(R.id.listview)MyListView listview ;
    @Bind(R.id.scrollView)ScrollView scrollView ;
    @Bind(R.id.tv_year)TextView tvYear ;
    @Bind(R.id.tv_greatcount)TextView tvGreatcount ;
    @Bind(R.id.tv_collectcount)TextView tvCollectcount ;
    /**
     * Mirrors the server's collection state. It is set by the isExist reply and flipped by
     * successful add or delete calls. It starts false, so a tap before the isExist reply arrives
     * tries to add.
     */
    boolean isCollected=false;
    /**
     * Set from the local like record in `onResume` and set true after a successful like;
     * `greatClick` refuses a second like while it is true.
     */
    boolean hasLikedToday;

    @Override
    protected void setContentView() {
        setContentView(R.layout.doctor_main_layout);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("医生主页");
        doctorDetaileHead.setFocusable(true);
        doctorDetaileHead.setFocusableInTouchMode(true);
        doctorDetaileHead.requestFocus();
        scrollView.setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginUtil loginUtil = new LoginUtil(this);
        if (loginUtil.isLogin()) {
            String doctorId = mSharedPrefUtil.getString("doctorid", null);
            if (isNetConnected()) {
                String bodyJson = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorId, "1");
                DebugLog.debug(TAG, bodyJson);
                // Type "2" is the same value that `collect` and `cancelCollect` send, so this
                // check looks at the records they add and remove.
                String bodyJson1 = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorId, "2");
                AbsBaseTask task = new AbsBaseTask(activity, bodyJson1,
                        "https://api.booking.example/Agent_User/app/collect/isExist", false) {
                    @Override
                    protected void onResponse(String result) throws Exception {
                        JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                        String cdoe = jsonObject.getString("code");
                        DebugLog.debug(TAG, cdoe);
                        if (cdoe.equals("1")) {
                            Gson gson = new Gson();
                            CollectResult collectResult = gson.fromJson(result, CollectResult.class);
                            // isExist 0 means not collected; any other value is treated as
                            // collected. The button is enabled in both branches.
                            if (collectResult.getResult().getIsExist() == 0) {
                                isCollected = false;
                                doctorDetailCollect.setEnabled(true);
                                doctorDetailCollect.setBackgroundResource(R.drawable.icon_unselect_collect);
                            }else{
                                doctorDetailCollect.setBackgroundResource(R.drawable.icon_select_collect);//设置收藏背景
                                doctorDetailCollect.setEnabled(true);
                                isCollected = true;
                            }
                        }
                    }
                };
                task.execute();
                absTaskList.add(task);
            }
        }

        // Read again here because the earlier `doctorId` only exists inside the login branch; the
        // like check runs for logged-out users too.
        String doctorId = mSharedPrefUtil.getString("doctorid", null);

        // A like stored with today's date means the doctor was already liked today
        try {
            // Example: no stored row gives count 0 and nothing changes. A row whose time equals
            // today's `getDayTime()` value highlights the like icon and sets the flag. A row from
            // an earlier day clears the flag. A null or non-numeric id makes `parseInt` throw into
            // the catch below.
            int count = DBManager.getInstance(activity).getCount(Integer.parseInt(doctorId));
            String dayTime = TimeUtil.getDayTime();
            // With no row, `hasLikedToday` keeps whatever value it already had, which is false on
            // a new instance.
            if (count <= 0) {
            } else {
                if (DBManager.getInstance(activity).queryFansInfos(Integer.parseInt(doctorId)).getTime().equals(dayTime)) {
                    doctorDetailGreat.setBackgroundResource(R.drawable.icon_select_good);
                    hasLikedToday = true;
                } else {
                    hasLikedToday = false;
                }
            }
        } catch (Exception e) {
            // Any parse or database failure is only printed, leaving the like state as it was.
            e.printStackTrace();
        }
        if (isNetConnectedWithHint()) {
            String bodyJson = JSONObjectUtil.DoctorFormBodyJson(mSharedPrefUtil.getString("doctorid", null));
            DebugLog.debug(TAG, bodyJson);
            AbsBaseTask task = new AbsBaseTask(activity, bodyJson,
                    "https://api.booking.example/Agent_User/app/doctorwork/multipointHoldMedicineshow", true) {
                @Override
                protected void onResponse(String result) throws Exception {
                    Gson gson1 = new Gson();
                    DoctorMainBean doctorMainBean = gson1.fromJson(result, DoctorMainBean.class);
                    // The picture is loaded only for a non-empty URL, so otherwise the head keeps
                    // its layout image.
                    if (!TextUtils.isEmpty(doctorMainBean.getDoctorinfo().getPictureurl()))
                        ImageLoader.getInstance().displayImage(doctorMainBean.getDoctorinfo().getPictureurl(),
                                doctorDetaileHead);
                    doctorzgzh.setText(doctorMainBean.getDoctorinfo().getCertno());
                    tvCollectcount.setText(doctorMainBean.getDoctorinfo().getCollectnum() + "");
                    tvGreatcount.setText(doctorMainBean.getDoctorinfo().getUpnum() + "");
                    // An empty certificate number is replaced by placeholder text instead of
                    // leaving the field blank.
                    if (!TextUtils.isEmpty(doctorMainBean.getDoctorinfo().getCertno())) {
                        doctorzgzh.setText(doctorMainBean.getDoctorinfo().getCertno());
                    } else {
                        doctorzgzh.setText("暂未填写");
                    }
                    doctorname.setText(doctorMainBean.getDoctorinfo().getDoctorname());
                    // The working-years value may or may not already end in 年. Example: "10年" is
                    // shown as "执医10年", "10" gets 年 appended to give the same text, and an empty
                    // value shows "执医--年".
                    String holdmeddate = doctorMainBean.getDoctorinfo().getHoldmeddate();
                    if (!TextUtils.isEmpty(holdmeddate)){
                        // Taking the last character is safe here because the empty case was
                        // excluded just above.
                        String num = holdmeddate.substring(holdmeddate.length() - 1, holdmeddate.length());
                        if ("年".equals(num)){
                            tvYear.setText("执医" + doctorMainBean.getDoctorinfo().getHoldmeddate());
                        }else {
                            tvYear.setText("执医" + doctorMainBean.getDoctorinfo().getHoldmeddate() + "年");
                        }
                    }else {
                        tvYear.setText("执医--年");
                    }
                    bookcount.setText(doctorMainBean.getOrderinfo().getDoctorcount() + "");
                    doctorcount.setText(doctorMainBean.getOrderinfo().getOrdercount() + "");
                    // A new adapter is built on each resume and replaces the previous one, so the
                    // list always reflects the latest reply.
                    List<DoctorMainBean.PointinfoEntity> pointinfo = doctorMainBean.getPointinfo();
                    DoctorMainAdapter adapter = new DoctorMainAdapter(activity, pointinfo);
                    listview.setAdapter(adapter);
                }
            };
            task.execute();
            absTaskList.add(task);
        }

    }

    /**
     * If the intent carries a "DoctorDetaileActivity" extra, that value is forwarded to
     * `DoctorDetailActivity1_5`; otherwise this screen just closes and returns to its caller.
     */
    public void bookingClick(View view) {
        if (getIntent().getStringExtra("DoctorDetaileActivity")!=null){
            Bundle bundle = new Bundle();
            bundle.putString("DoctorDetaileActivity",getIntent().getStringExtra("DoctorDetaileActivity"));
            startActivityWithBundle(DoctorDetailActivity1_5.class,bundle);
        }else {
            finish();
        }
    }

    /**
     * Requires login; otherwise it opens `LoginActivity`. When the user comes back, `onResume`
     * reruns the collection check before the next tap. The current `isCollected` value picks
     * delete or add.
     */
    public void collectClick(View view) {
        LoginUtil loginUtil = new LoginUtil(this);
        if(loginUtil.isLogin()){
            if (isCollected) {
                String deleteFavorotesDoctorFormBodyJson = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson
                        (mSharedPrefUtil.getString("userid", null), mSharedPrefUtil.getString("doctorid", null), "2");
                DebugLog.debug(TAG,deleteFavorotesDoctorFormBodyJson);
                // The delete body is rebuilt with the same user id, doctor id and type "2" as the
                // logged string above.
                cancelCollect(JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), mSharedPrefUtil.getString("doctorid", null), "2"));
            } else {
                collect(mSharedPrefUtil.getString("doctorid", null));
            }
        }else{
            startActivity(LoginActivity.class);
        }
    }

    public void introduceClick(View view) {
        startActivity(DocIntroductionActivity.class);
    }

    /**
     * Opens the doctors' dynamic page with no extras.
     */
    public void YSDTClick(View view) {
        startActivity(DoctorsDynamicActivity1.class);
    }

    public void discussClick(View view) {
        Bundle bundle = new Bundle();
        // Passes flag 2 to the evaluation screen.
        bundle.putInt("flag",2);
        startActivityWithBundle(DoctorEvaluationActivity.class, bundle);
    }

    /**
     * A like allowed by `hasLikedToday` is sent to the server; only a reply code of "1" records it
     * locally and updates the view.
     */
    public void greatClick(View view) {
        if (hasLikedToday) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
        } else {
            String doctorid = mSharedPrefUtil.getString("doctorid", null);
            if (isNetConnectedWithHint()) {
                String likeBodyJson = JSONObjectUtil.Like_BodyJson(doctorid);
                DebugLog.debug(TAG, likeBodyJson);
                AbsBaseTask task = new AbsBaseTask(activity, likeBodyJson,
                        "https://api.booking.example/Agent_User/app/doctorwork/updoctor", true) {
                    @Override
                    protected void onResponse(String result) throws Exception {
                        JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                        String cdoe = jsonObject.getString("code");
                        DebugLog.debug(TAG, cdoe);

                        if (cdoe.equals("1")) {
                            // Stores the doctor id, 1 and today's date, so the next `onResume`
                            // date comparison marks the doctor as already liked today.
                            DBManager.getInstance(activity).insertQuestion(Integer.parseInt(mSharedPrefUtil.getString("doctorid", null)), 1, TimeUtil.getDayTime());
                            doctorDetailGreat.setBackgroundResource(R.drawable.icon_select_good);
                            // Increments the displayed count locally instead of reloading.
                            // Example: "12" becomes "13". This relies on the text being the number
                            // set by `onResume`.
                            tvGreatcount.setText((Integer.parseInt(tvGreatcount.getText().toString()) + 1) + "");
                            UIUtil.showToast(activity, "点赞成功");
                            hasLikedToday = true;
                        }
                    }
                };
                task.execute();
                absTaskList.add(task);
            }
        }
    }

    /**
     * Behaves exactly like `collectClick`, checking login and then deleting or adding according to
     * `isCollected`.
     */
    public void cllectClick(View view) {
        LoginUtil loginUtil = new LoginUtil(this);
        if(loginUtil.isLogin()){
            if (isCollected) {
                String deleteFavorotesDoctorFormBodyJson = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson
                        (mSharedPrefUtil.getString("userid", null), mSharedPrefUtil.getString("doctorid", null), "2");
                DebugLog.debug(TAG,deleteFavorotesDoctorFormBodyJson);
                cancelCollect(JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), mSharedPrefUtil.getString("doctorid", null), "2"));
            } else {
                collect(mSharedPrefUtil.getString("doctorid", null));
            }
        }else{
            startActivity(LoginActivity.class);
        }
    }
    /**
     * Posts the prepared delete body. On code "1" it resets the icon, shows the server's result
     * text, clears `isCollected` and lowers the shown count by one, so "5" becomes "4".
     */
    private void cancelCollect(String collectBodyJson1) {
        if (isNetConnectedWithHint()) {
            AbsBaseTask task = new AbsBaseTask(this, collectBodyJson1,
                    "https://api.booking.example/Agent_User/app/collect/deleteCollectDoc", true) {
                @Override
                protected void onResponse(String result) throws Exception {
                    JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    String cdoe = jsonObject.getString("code");
                    DebugLog.debug(TAG, cdoe);
                    Gson gson = new Gson();
                    FailBody failBody = gson.fromJson(result, FailBody.class);
                    // Success is judged from the Gson-parsed `FailBody` code, which holds the same
                    // "code" field read above.
                    if (failBody.getCode().equals("1")) {
                        doctorDetailCollect.setBackgroundResource(R.drawable.icon_unselect_collect);//设置收藏背景
                        UIUtil.showToast(activity,failBody.getResult());
                        isCollected = false;
                        tvCollectcount.setText((Integer.parseInt(tvCollectcount.getText().toString()) - 1) + "");
                    }
                }
            };
            task.execute();
            absTaskList.add(task);
        }
    }

    /**
     * Adds the doctor to the user's collection with type "2", matching the isExist check. On code
     * "1" it shows the server's result text and then a fixed success toast, raises the shown count
     * by one, selects the icon and sets `isCollected`.
     */
    private void collect(String doctorid) {
        if (isNetConnectedWithHint()) {
            String collectBodyJson = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorid, "2");
            DebugLog.debug(TAG, collectBodyJson);
            AbsBaseTask task = new AbsBaseTask(this, collectBodyJson,
                    "https://api.booking.example/Agent_User/app/collect/addCollect", true) {
                @Override
                protected void onResponse(String result) throws Exception {
                    JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    String cdoe = jsonObject.getString("code");
                    String result1 = jsonObject.getString("result");
                    DebugLog.debug(TAG, cdoe);
                    if (cdoe.equals("1")) {
                        UIUtil.showToast(activity, result1);
                        tvCollectcount.setText((Integer.parseInt(tvCollectcount.getText().toString()) + 1) + "");
                        doctorDetailCollect.setBackgroundResource(R.drawable.icon_select_collect);//设置收藏背景
                        // The button is enabled again here, the same as after the isExist check,
                        // so it stays clickable after a successful add.
                        doctorDetailCollect.setEnabled(true);
                        isCollected = true;
                        UIUtil.showToast(activity, "关注成功");
                    }
                }
            };
            task.execute();
            absTaskList.add(task);
        }
    }
}
