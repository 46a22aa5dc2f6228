package com.uh.rdsp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.campusapp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.ivbook)
    ImageView bookpo;
    @BindView(R.id.ivsys)
    ImageView syspo;
    @BindView(R.id.ivPay)
    ImageView ivPay;
    @BindView(R.id.ivCheckReport)
    ImageView ivCheckReport;
    @BindView(R.id.ivHealthNotice)
    ImageView ivHealthNotice;
    @BindView(R.id.ivFamilyNotice)
    ImageView ivFamilyNotice;
    @BindView(R.id.ivDepositPay)
    ImageView ivDepositPay;
    @BindView(R.id.ivRecentChat)
    ImageView ivRecentChat;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_news);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        if(new LoginUtil(activity).isLogin())
        {
            loadNoticeState();
        }
    }





    /*
     *就诊人消息
     */
    public void BookClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(bookpo,true);
            startActivity(BookingMessageActivity.class);
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }
    }

    /*
     *系统消息
     */
    public void SystemClick(View view) {
        ViewUtil.hideView(syspo,true);
        startActivity(SystemMessageActivity.class);
    }



    /*
    * 缴费提醒消息
    * */
    public void payNoticeClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(ivPay,true);
            startActivity(OnlinePayNoticeActivity.class);
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }

    }

    /*
    * 检查报告
    * */
    public void CheckReportClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(ivCheckReport,true);
            startActivity(CheckReportNoticeActivity.class);
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }
    }
    /*
    * 医生服务提醒
    * */
    public void healthNoticeClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(ivHealthNotice,true);
             startActivity(HealthTiXingActivity.callIntent(appContext));
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }
    }
    /*
     * 签约进度提醒
     * */
    public void familyNoticeClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(ivFamilyNotice,true);
            FamilyDocNoticeActivity.startAty(activity);
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }
    }
    /*
     *押金缴费提醒
     * */
    public void depositPayNoticeClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ViewUtil.hideView(ivDepositPay,true);
            DepositPayNoticeActivity.startAty(activity);
        }else {
            Intent intent = new Intent(NewsActivity.this,LoginActivity.class);
            intent.putExtra("login","server");
            startActivityForResult(intent,1);
        }
    }

    /*
    * 跳转最近聊过的医生
    * */
    public void recentChatClick(View view) {
        if(new LoginUtil(activity).isLogin()){
            ivRecentChat.setVisibility(View.GONE);
            ChatUserRecordActivity.startAty(this);
        }else {
            Router.open("activity://health.sx/main/login");
        }
    }

    @Override
    public void onBackPressed() {
        getParent().onBackPressed();
    }

    private void loadNoticeState() {
        if(TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())){
            return;
        }
        String json = JSONObjectUtil.newsFormBodyJson(mSharedPrefUtil.getString("phone", null), TimeUtil.getPeriodDate('8', 0).toString());
        AgentClient.createService(InterfaceService.class)
                .noticestate(json)
                .compose(this.<JsonObject>bindToLifecycle())
                //请求在新的线程中执行
                .subscribeOn(Schedulers.io())
                //请求完成后在主线程更显UI
                .observeOn(AndroidSchedulers.mainThread())
                //订阅
                .subscribe(new JsonSubscriber(activity,true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        New_MessageResult messageResult = new Gson().fromJson(result, New_MessageResult.class);
                            int sysnotice = messageResult.getResult().getSysnotice();
                            int paynotice =messageResult.getResult().getPaynotice();
                            int recordnotice = messageResult.getResult().getRecordnotice();
                            int inspectnotice = messageResult.getResult().getInspectnotice();
                            int healthnotice = messageResult.getResult().getHealthnotice();
                            int familydocnotice = messageResult.getResult().getFamilydocnotice();
                            int hosppaynotice = messageResult.getResult().getHosppaynotice();
                            if (recordnotice>0){
                                bookpo.setVisibility(View.VISIBLE);

                            }else {
                                bookpo.setVisibility(View.GONE);
                            }
                            if (sysnotice >0){
                                syspo.setVisibility(View.VISIBLE);

                            }else {
                                syspo.setVisibility(View.GONE);
                            }
                        if(paynotice >0){
                             ViewUtil.showView(ivPay);
                        }else {
                            ViewUtil.hideView(ivPay,true);

                        }
                        if(inspectnotice >0){
                            ViewUtil.showView(ivCheckReport);
                        }else {
                            ViewUtil.hideView(ivCheckReport,true);

                        }
                        if(healthnotice >0){
                            ViewUtil.showView(ivHealthNotice);
                        }else {
                            ViewUtil.hideView(ivHealthNotice,true);

                        }
                        if(familydocnotice >0){
                            ViewUtil.showView(ivFamilyNotice);
                        }else {
                            ViewUtil.hideView(ivFamilyNotice,true);

                        }
                        if(hosppaynotice >0){
                            ViewUtil.showView(ivDepositPay);
                        }else {
                            ViewUtil.hideView(ivDepositPay,true);

                        }

                    }
                });

    }

}
