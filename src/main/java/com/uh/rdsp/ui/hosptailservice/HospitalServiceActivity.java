/*
 * Shows the inpatient service home screen. On start it fetches the inpatient record bound to the
 * stored user id, fills the header text views and keeps the record in hospitalPerson. Nearly every
 * action handler reads that record to build extras or a request body, and does nothing while it is
 * still null, so the screen's actions only work after the first load succeeds. Unbinding, fee
 * list, deposit, settlement and imaging requests all go through InterfaceService, running on the
 * io scheduler with results delivered on the main thread. Separately, onResume refreshes three
 * new-notice badges.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalPerson;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesBean;
import com.uh.rdsp.mycenter.MyInspectionResportActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.pay.PayBillingActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述:住院服务主界面
 */

public class HospitalServiceActivity extends BaseActivity {

    private final static String TAG = "HospitalServiceActivity";

    /**
     * Filled in by HospitalServiceActivity_ViewBinding, which assigns these fields directly from
     * the same package, so they cannot be private.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.chuangid)
    TextView chuangid;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv8)
    ImageView iv8;
    /**
     * Badge icons toggled by refreshNoticeBadges: iv_new follows healthedunotice, ivNew10 follows
     * healthedunotice_o and ivNew9 follows healthedunotice_t.
     */
    @BindView(R.id.iv_new)
    ImageView iv_new;
    @BindView(R.id.iv_new9)
    ImageView ivNew9;
    @BindView(R.id.iv_new10)
    ImageView ivNew10;
    /**
     * Current inpatient record; null until loadPatientInfo succeeds with a non-null body, and
     * every record-based handler checks it first.
     */
    private HospitalPerson hospitalPerson;
    /**
     * Kept as a field so onDestroy can dismiss the unbind confirmation if it is still open.
     */
    private com.uh.rdsp.view.AlertDialog dialog;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospitalservice);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If offline, no load happens here and nothing retries it, so hospitalPerson stays null
        // and the record-based buttons do nothing.
        if (isNetConnectedWithHint()) {
            loadPatientInfo();
        }
    }

    /**
     * 解绑按钮
     */
    public void unBingDingClick(View view) {
        dialog = new AlertDialog(activity).builder();
        dialog.setTitle("提示");
        dialog.setMsg("确认解除绑定");
        // Only the confirm button continues to the unbind request; the cancel button just closes
        // the dialog.
        dialog.setPositiveButton("确认", v -> confirmUnbind(v));
        dialog.setNegativeButton("取消");
        dialog.show();
    }

    private void confirmUnbind(View v) {
        if (isNetConnectedWithHint()) {
            // The network check happens at confirm time, and unbindHealthUser2 still returns early
            // if the record never loaded.
            unbindHealthUser2();
        }
    }


    /**
     * 住院表单
     */
    public void AdmissionClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            // The admission form receives only the hospital uid; the intro and notice screens
            // below also get the department id as "deptid".
            startActivityWithBundle(AdmissionActivity.class, bundle);
        }
    }

    /**
     * 医院简介
     */
    public void IntroduceHospitalClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("deptid", hospitalPerson.getDeptuid());
            startActivityWithBundle(IntroduceHospitalActivity.class, bundle);
        }
    }

    /**
     * 科室简介
     */
    public void IntroduceDepClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("deptid", hospitalPerson.getDeptuid());
            startActivityWithBundle(IntroduceDepActivity.class, bundle);
        }
    }

    /**
     * 检查须知
     */
    public void CheckNoticeClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("deptid", hospitalPerson.getDeptuid());
            startActivityWithBundle(CheckNoticeActivity.class, bundle);
        }
    }

    /**
     * 检验须知
     */
    public void InspectionNotesClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("deptid", hospitalPerson.getDeptuid());
            startActivityWithBundle(InspectionNotesActivity.class, bundle);
        }
    }

    /**
     * 住院收费单
     */
    public void ListingFeesClick(View view) {
        if (hospitalPerson != null) {
            if (isNetConnectedWithHint()) {
                // The fee list is fetched before navigating so ListingFeesActivity receives the
                // parsed bean in its extras instead of loading it itself.
                loadListingFees();
            }
        }
    }

    /**
     * 检查检验报告
     */
    public void InspectionReportClick(View view) {
        if (hospitalPerson != null) {
            // The record id is turned into a string by concatenation, for example 57 becomes "57";
            // the last argument is an empty string.
            MyInspectionResportActivity.startAct(activity, "https://m.hospital-service.example/appchecks/tohealthreport_new", hospitalPerson.getId() + "", "");
        }
    }

    /**
     * 检查预约
     */
    public void checkBookClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            // Check booking, operation reminder and health education all open
            // HealthPromotionActivity and differ only in edutype, which is 3, 2 and 1
            // respectively; note the capitalised "Id" key.
            bundle.putInt("edutype", 3);
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("Id", String.valueOf(hospitalPerson.getId()));
            startActivityWithBundle(HealthPromotionActivity.class, bundle);
        }
    }

    /**
     * 手术提醒
     */
    public void OperationRemindClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("edutype", 2);
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("Id", String.valueOf(hospitalPerson.getId()));
            startActivityWithBundle(HealthPromotionActivity.class, bundle);
        }
    }

    /**
     * 健康宣教
     */
    public void HealthPromotionClick(View view) {
        if (hospitalPerson != null) {
            Bundle bundle = new Bundle();
            bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
            bundle.putString("Id", String.valueOf(hospitalPerson.getId()));
            bundle.putInt("edutype", 1);
            startActivityWithBundle(HealthPromotionActivity.class, bundle);
        }
    }

    private void loadPatientInfo() {
        // The user id comes from shared preferences, with null when no "userid" is stored, and
        // JSONObjectUtil turns it into the request body.
        String json = JSONObjectUtil.PatientInfoFormJson(mSharedPrefUtil.getString("userid", null));
        AgentClient.createService(InterfaceService.class).queryHealthUserByMainId(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<HospitalPerson>(this, true) {
                    @Override
                    public void onSuccess(HospitalPerson hospitalPerson) {
                        bindPerson(hospitalPerson);
                    }

                    // A null body leaves both the stored record and the views unchanged; the outer
                    // field must be written with the qualified name because the parameter shadows
                    // it.
                    public void bindPerson(HospitalPerson hospitalPerson) {
                        if (hospitalPerson != null) {
                            HospitalServiceActivity.this.hospitalPerson = hospitalPerson;
                            name.setText(HospitalServiceActivity.this.hospitalPerson.getUsername());
                            sex.setText(HospitalServiceActivity.this.hospitalPerson.getSex());
                            age.setText(HospitalServiceActivity.this.hospitalPerson.getAge());
                            id.setText(HospitalServiceActivity.this.hospitalPerson.getAdnumber());
                            hospital.setText(HospitalServiceActivity.this.hospitalPerson.getHospitalname());
                            department.setText(HospitalServiceActivity.this.hospitalPerson.getDeptname());
                            // The bed number is shown with the "号床" suffix, so a bed number of 12
                            // displays as "12号床".
                            chuangid.setText(HospitalServiceActivity.this.hospitalPerson.getDebnum() + "号床");
                            time.setText(HospitalServiceActivity.this.hospitalPerson.getHospdate());
                        }
                    }
                });
    }

    /**
     * 解绑住院服务
     */
    private void unbindHealthUser2() {
        if (hospitalPerson == null) {
            return;
        }
        // The unbind request needs both the logged-in user id and the inpatient record id.
        String json = JSONObjectUtil.UnBangDingFormJson(mSharedPrefUtil.getString("userid", null), hospitalPerson.getId());
        AgentClient.createService(InterfaceService.class).unbindHealthUser(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        UIUtil.showToast(HospitalServiceActivity.this.activity, JsonUtils.getString(jsonObject, "msg"));
                        // After a successful unbind the screen closes, since it no longer has a
                        // bound record to show; the toast text is the server's "msg" field.
                        finish();
                    }
                });
    }


    @Override
    public void onResume() {
        // Runs on every resume, including the first, so the badges update after returning from any
        // sub-screen; the check without a hint keeps offline resumes silent.
        super.onResume();
        //刷新通知消息
        if (isNetConnected()) {
            refreshNoticeBadges();
        }
    }

    /**
     * 刷新通知消息
     */
    private void refreshNoticeBadges() {
        // No request is sent when the period date string is empty; the same date expression is
        // built again for the request body.
        if (TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())) {
            return;
        }
        String json = JSONObjectUtil.newsFormBodyJson(mSharedPrefUtil.getString("phone", null), TimeUtil.getPeriodDate('8', 0)
                .toString());
        AgentClient.createService(InterfaceService.class).noticestate(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        New_MessageResult newMessageResult = new Gson().fromJson(jsonObject, New_MessageResult.class);
                        // A missing result leaves all badges as they were; otherwise a flag equal
                        // to exactly 1 shows its badge and any other value hides it.
                        if (newMessageResult.getResult() != null) {
                            if (newMessageResult.getResult().getHealthedunotice() == 1) {
                                iv_new.setVisibility(View.VISIBLE);
                            } else {
                                iv_new.setVisibility(View.GONE);
                            }
                            if (newMessageResult.getResult().getHealthedunotice_o() == 1) {
                                ivNew10.setVisibility(View.VISIBLE);
                            } else {
                                ivNew10.setVisibility(View.GONE);
                            }
                            if (newMessageResult.getResult().getHealthedunotice_t() == 1) {
                                ivNew9.setVisibility(View.VISIBLE);
                            } else {
                                ivNew9.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 住院收费单
     */
    private void loadListingFees() {
        // The caller has already checked that hospitalPerson is non-null; the success callback
        // reads the field again when it builds the extras.
        String json = JSONObjectUtil.ListingFeesFormJson(String.valueOf(hospitalPerson.getId()));
        AgentClient.createService(InterfaceService.class).queryDailyListNew(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        ListingFeesBean listingFeesBean = new Gson().
                                fromJson(jsonObject, ListingFeesBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("hospitaluid", hospitalPerson.getHospitaluid());
                        bundle.putString("adnumber", hospitalPerson.getAdnumber());
                        bundle.putString("id", String.valueOf(hospitalPerson.getId()));
                        // putSerializable requires ListingFeesBean to be Serializable; it is
                        // passed together with the hospital uid, admission number, record id and
                        // admission date.
                        bundle.putSerializable("ListingFeesBean", listingFeesBean);
                        bundle.putString("hospdate", hospitalPerson.getHospdate());
                        startActivityWithBundle(ListingFeesActivity.class, bundle);
                    }
                });
    }

    /**
     * Sends the hospital uid, admission number, record id and patient name to getInfo, parses the
     * "result" object into a new HospitalPerson and opens the deposit screen with it. Failures are
     * shown in a dialog instead of navigating.
     */
    private void startDeposit() {
        if (hospitalPerson == null) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("hospuid", hospitalPerson.getHospitaluid());
        object.addProperty("adnum", hospitalPerson.getAdnumber());
        object.addProperty("pid", hospitalPerson.getId());
        object.addProperty("pname", hospitalPerson.getUsername());
        AgentClient.createService(InterfaceService.class).getInfo(object.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        JsonObject result = JsonUtils.getJsonObject(jsonObject, "result");
                        HospitalPerson person = new Gson().fromJson(result, HospitalPerson.class);
                        HosDepositActivity.startAct(HospitalServiceActivity.this, person);
                    }

                    @Override
                    public void onError(String message) {
                        new AlertDialog(HospitalServiceActivity.this.activity).builder().setTitle("提示").setMsg(message).setPositiveButton("确定").show();
                    }
                });
    }

    // 缴费历史
    @OnClick(R.id.tv_pay_history)
    public void payHistory() {
        // Billing history is the only action here that needs no inpatient record.
        startActivity(PayBillingActivity.getIntent(appContext, false, false, "17"));
    }


    // 缴纳住院押金
    @OnClick(R.id.deposit_pay)
    public void hosDepositClick() {
        startDeposit();
    }

    // 结算
    @OnClick(R.id.settlement)
    public void settlementClick() {
        if (hospitalPerson == null) {
            return;
        }
        // Settlement reuses the daily fee-list query; on success the acceptance message is shown,
        // on error the error message is shown.
        String json = JSONObjectUtil.ListingFeesFormJson(String.valueOf(hospitalPerson.getId()));
        AgentClient.createService(InterfaceService.class).queryDailyListNew(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The response content is not read; any success shows the fixed
                        // discharge-settlement acceptance message.
                        new AlertDialog(HospitalServiceActivity.this.activity).builder().setTitle("提示").setMsg("院内已受理出院结算").setPositiveButton("确定").show();
                    }

                    @Override
                    public void onError(String message) {
                        new AlertDialog(HospitalServiceActivity.this.activity).builder().setTitle("提示").setMsg(message).setPositiveButton("确定").show();

                    }
                });
    }

    // 影像 报告
    public void imageReportClick(View view) {
        if (hospitalPerson == null) {
            return;
        }
        JsonObject object = new JsonObject();
        // The record id is sent as a string under "pid", unlike startDeposit, which adds it as a
        // number.
        object.addProperty("pid", String.valueOf(hospitalPerson.getId()));
        AgentClient.createService(InterfaceService.class).queryPaientStudyList(object.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The response's "result" string is used as the page address for the web
                        // view, titled 影像·报告.
                        startActivity(
                                SimpleWebViewActivity.getIntent(HospitalServiceActivity.this.activity, JsonUtils.getString(jsonObject, "result"), "影像·报告")
                        );
                    }

                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the confirmation dialog is not left attached to the
        // window of a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
