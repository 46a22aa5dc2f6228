/*
 * Shows one booking's message thread with a doctor: init fills a header from the "DOCTOR" intent
 * extra and loads the first page, each pull-to-refresh asks for the next page after a one-second
 * delay, and the send button posts the typed text. Loaded and sent messages share the single
 * leaveMessages list the adapter was built with, and each change is pushed back through
 * adapter.setList. pageIndex is raised before a pull and stepped back by pageNotLoaded when the
 * device is offline, the reply is empty or its code is not 1. Loads and sends both use the shared
 * absBaseTask slot and absTaskList.
 */
package com.uh.rdsp.home.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout$OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisoryItemBean$ResultEntity$ResultEntityBean;
import com.uh.rdsp.bean.LeaveRecordBean;
import com.uh.rdsp.bean.LeaveRecordBean$ResultEntity$ResultEntityBean;
import com.uh.rdsp.home.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.mycenter.adapter.LeaveMsgAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.StateUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.PasteEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 给医生留言
 */

public class LeaveMsgActivity extends BaseActivity{
    static final String logTag =  LeaveMsgActivity.class.getSimpleName();
    @Bind(R.id.tv_title) TextView title;
    @Bind(R.id.et_sendmessage) PasteEditText etSendmessage;
    @Bind(R.id.btn_send) Button btnSend;
    @Bind(R.id.listview) ListView listview;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_name) TextView tvname;
    @Bind(R.id.tv_type) TextView tvtype;
    @Bind(R.id.tv_state) TextView tvstate;
    @Bind(R.id.tv_date) TextView tvdate;
    @Bind(R.id.iv_fold) ImageView ivFold;
    @Bind(R.id.tv_from) TextView tvfrom;
    @Bind(R.id.tv_bqms) TextView tvbqms;
    @Bind(R.id.layout_bqms) LinearLayout layoutBqms;
    @Bind(R.id.layout_tip) RelativeLayout layoutTip;
    @Bind(R.id.thread_view) View threadView;//阴影

    //用于标识页码
    int pageIndex = 1;

    //留言记录
    List<LeaveRecordBean$ResultEntity$ResultEntityBean> leaveMessages = new ArrayList<>();

    //留言记录适配器
    LeaveMsgAdapter adapter;

    /**
     * Read from the intent in init and used by every request and by contactInfoClick, so the
     * activity needs the "DOCTOR" extra; without it init fails at the first getter.
     */
    AfterAdvisoryItemBean$ResultEntity$ResultEntityBean doctorItem;
    String doctorImageUrl;

    /**
     * Holds the text of the latest send; SendMessageTask reads it only when the reply arrives, so
     * a second send before that reply changes the text the first reply adds to the list.
     */
    String messageText;

    /**
     * Starts false, so the first unfoldClick sets it true and shows the illness description panel;
     * true means the panel is visible.
     */
    private boolean detailsFolded = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_leave_msg);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //医生item信息
        doctorItem = (AfterAdvisoryItemBean$ResultEntity$ResultEntityBean) getIntent().getSerializableExtra("DOCTOR");
        //医生image
        doctorImageUrl = getIntent().getStringExtra("DOCTOR_IMAGE");



        title.setText(doctorItem.getDoctorname() + "医生");

        tvname.setText(doctorItem.getUsername());
        tvdate.setText(doctorItem.getVisitdate());
        // Hospital and department share one text view, joined by two tab characters.
        tvfrom.setText(doctorItem.getHospitalname()+"\t\t"+doctorItem.getDeptname());
        tvstate.setText(StateUtil.getState(doctorItem.getState()));
        tvtype.setText(doctorItem.getRaturetype());

        threadView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//开启软件加速
        // Alpha runs from 0 to 255, so 240 leaves each background about 94% opaque (240 / 255).
        layoutBqms.getBackground().setAlpha(240);//透明度
        layoutTip.getBackground().setAlpha(240);//透明度
        // TextUtils.isEmpty covers both null and "", so either falls back to the placeholder text.
        if(!TextUtils.isEmpty(doctorItem.getIllnessdesc())){
            tvbqms.setText(doctorItem.getIllnessdesc());
        }else{
            tvbqms.setText("暂无病情描述");
        }


        // The adapter receives the same list object the tasks later fill and sort.
        adapter = new LeaveMsgAdapter(activity,listview, leaveMessages,doctorImageUrl);

        listview.setAdapter(adapter);

        // pageIndex starts at 1, so the first request asks for page 1.
        loadLeaveMessages();
    }

    /**
     * 退出
     * @param view
     */
    public void back(View view){
        // The keyboard is hidden before finish, while the window still has a focused view.
        closeInput();
        finish();
    }

    /**
     * 关闭软件盘
     */
    public void closeInput(){
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if (imm != null) {
            if(getCurrentFocus() != null){
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 展开病情详情
     * @param view
     */
    public void unfoldClick(View view){
        detailsFolded = !detailsFolded;
        if(detailsFolded) {
            ivFold.setImageResource(R.mipmap.unfold);
            layoutBqms.setVisibility(View.VISIBLE);
        }else{
            ivFold.setImageResource(R.mipmap.fold);
            layoutBqms.setVisibility(View.GONE);
        }
    }

    /**
     * 发送
     * @param view
     */
    public void sendClick(View view){
        messageText = etSendmessage.getText().toString();
        // Only empty text is refused; text made of spaces passes this check and is sent.
        if( !TextUtils.isEmpty(messageText) ){
            try {
                // The form body is built twice, once for the log and once for the task.
                DebugLog.debug(logTag, JSONObjectUtil.LeaveMsgAddFormBody(messageText, doctorItem.getOrderid(), doctorItem.getUsername()));
                if(isNetConnectedWithHint()){
                    stop();
                    // The new task takes absBaseTask, the same slot a page load uses.
                    absBaseTask = new SendMessageTask(this, activity,JSONObjectUtil.LeaveMsgAddFormBody(messageText, doctorItem.getOrderid(), doctorItem.getUsername()),"https://booking.example/Agent_User/app/friendsNotice/add");
                    absTaskList.add(absBaseTask);
                    absBaseTask.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            UIUtil.showToast(activity,"消息不能为空");
        }
    }

    /**
     * 医生咨询详情
     * @param view
     */
    public void contactInfoClick(View view){
        // The doctor id goes through shared preferences and is committed before
        // startActivityWithBundle runs; the bundle entry names this screen as the caller.
        mSharedPrefUtil.putString("doctorid",doctorItem.getDoctoruid());
        mSharedPrefUtil.commit();
        Bundle bundle = new Bundle();
        bundle.putString("DoctorDetaileActivity","LeaveMsgActivity");
        startActivityWithBundle(DoctorMainActivity.class,bundle);
    }

    @Override
    public void setListener() {
        // The listener keeps a reference to this activity so its delayed runnable can reach
        // pageIndex and the refresh view.
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * 初始化医生留言信息
     */
    final void loadLeaveMessages(){
        //每次加载一页的数据
        try {
            //查询医生留言
            DebugLog.debug(logTag, JSONObjectUtil.LeaveMsgFormBody(doctorItem.getOrderid(), pageIndex));
            // When offline the page number raised by the pull is stepped back at once, since no
            // task will run.
            if(isNetConnectedWithHint()){
                stop();
                absBaseTask = new LeaveMessagesTask(this, activity,JSONObjectUtil.LeaveMsgFormBody(doctorItem.getOrderid(), pageIndex),"https://booking.example/Agent_User/doctor/queryfriendsnotice");
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }else{
                pageNotLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Steps the page back, so that the next pull asks for the page that was not loaded. */
    void pageNotLoaded() {
        // Page 1 is the floor: from 3 a failed load returns to 2, while at 1 it stays 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    static final class PullRefreshListener implements SwipeRefreshLayout$OnRefreshListener {
        final LeaveMsgActivity activity;

        PullRefreshListener(LeaveMsgActivity activity) {
            this.activity = activity;
        }

        /**
         * The Handler is made on the calling thread and uses its looper; the next page is
         * requested 1000 ms after the pull.
         */
        @Override
        public final void onRefresh() {
            (new Handler()).postDelayed(new LoadNextPageRunnable(this), 1000);
        }

        static final class LoadNextPageRunnable implements java.lang.Runnable {
            final PullRefreshListener listener;

            LoadNextPageRunnable(PullRefreshListener listener) {
                this.listener = listener;
            }

            @Override
            public final void run() {
                //加载下一页
                this.listener.activity.pageIndex++;
                // The page is raised before loading: from 1, a pull asks for page 2, and if that
                // fails pageNotLoaded returns it to 1.
                this.listener.activity.loadLeaveMessages();
                // The spinner is cleared right after the request starts, not when its reply
                // arrives.
                this.listener.activity.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    static final class LeaveMessagesTask extends AbsBaseTask {
        final LeaveMsgActivity activity;

        LeaveMessagesTask(LeaveMsgActivity activity, Context context, String body, String url) {
            super(context, body, url, false);
            this.activity = activity;
        }

        @Override
        protected void onPostExecute(String result) {
            // No reply (a failed connection) steps the page back too.
            if (TextUtils.isEmpty(result)) {
                this.activity.pageNotLoaded();
            }
            // The empty check runs before the parent's handling of the result.
            super.onPostExecute(result);
        }

        @Override
        protected void onResponse(String response) throws Exception {
            try {
                // The code is read first through org.json; a reply that is not a JSON object or
                // lacks "code" throws here, skips the Gson step, and the catch below logs it.
                JSONObject object = (JSONObject) (new JSONTokener(response)).nextValue();
                String code = object.getString("code");
                DebugLog.debug(LeaveMsgActivity.logTag, code);
                Gson gson = new Gson();
                LeaveRecordBean bean = gson.fromJson(response, LeaveRecordBean.class);
                DebugLog.debug(LeaveMsgActivity.logTag, bean.getCode() + "");
                // Only code 1 changes the list; other codes leave the screen as it was and step the
                // page back, so the next pull asks for it again.
                if (bean.getCode() == 1) {
                    // New pages are merged into the list already shown, not put in its place.
                    this.activity.leaveMessages.addAll(bean.getResult().getResult());
                    if (this.activity.leaveMessages != null && this.activity.leaveMessages.size() > 0) {
                        // Sorting after every merge puts messages in the bean's natural order
                        // whatever order the pages arrive in; Collections.sort needs the element
                        // type to be Comparable.
                        Collections.sort(this.activity.leaveMessages);
                    }

                    this.activity.adapter.setList(this.activity.leaveMessages);
                } else {
                    this.activity.pageNotLoaded();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Runs after every response, including ones whose parsing failed, because the catch
            // above takes any Exception.
            this.activity.stop();
        }
    }

    static final class SendMessageTask extends AbsBaseTask {
        final LeaveMsgActivity activity;

        SendMessageTask(LeaveMsgActivity activity, Context context, String body, String url) {
            super(context, body, url, false);
            this.activity = activity;
        }

        @Override
        protected void onResponse(String response) throws Exception {
            try {
                JSONObject object = (JSONObject) (new JSONTokener(response)).nextValue();
                String code = object.getString("code");
                DebugLog.debug(LeaveMsgActivity.logTag, code);
                Gson gson = new Gson();
                LeaveRecordBean bean = gson.fromJson(response, LeaveRecordBean.class);
                DebugLog.debug(LeaveMsgActivity.logTag, bean.getCode() + "");
                // Only code 1 clears the input and adds the message locally; with any other code
                // the typed text stays so it can be sent again.
                if (bean.getCode() == 1) {
                    this.activity.etSendmessage.setText(null);
                    //同时留言item添加
                    LeaveRecordBean$ResultEntity$ResultEntityBean item = new LeaveRecordBean$ResultEntity$ResultEntityBean();
                    item.setType(1);
                    item.setContent(this.activity.messageText);
                    item.setUsername(item.getUsername());
                    // The timestamp comes from the device clock, with milliseconds, in the pattern
                    // shown.
                    item.setCreatedate(DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS"));
                    // The local item goes at the end of the list without the sort that page loads
                    // apply.
                    this.activity.leaveMessages.add(item);
                    this.activity.adapter.setList(this.activity.leaveMessages);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }
}
