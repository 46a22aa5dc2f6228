/*
 * Handles emergency calls to 120 and reports each one to the server. callClick dials straight away
 * for the user. callOtherClick first fetches the user's linked patients, lists them in an action
 * sheet, and dials for the one picked. Each dial goes through callEmergency, which starts the
 * phone dialer and then posts the phone number, saved location and chosen person to the call120
 * service. Coming back from another screen with RESULT_OK reloads the list.
 */
package com.uh.rdsp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 120急救.
 *
 */

public class TreatmentCenterActivity extends BaseActivity {

    private ActionSheetDialog actionSheet;
    /**
     * Replaced by each successful load; the sheet's click listeners read the field when tapped, so
     * they see whatever list is current then.
     */
    private List<CommDoctorBodyListBean.ResultEntity> doctors = new ArrayList<>();

    public static void startAct(Context context) {
        Intent intent = new Intent(context, TreatmentCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_treatment_center);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("120急救");
    }

    public void callClick(View view) {
        // Passes the empty id, the same value that is sent when the user picks themselves in the
        // sheet.
        callEmergency("");
    }

    public void callOtherClick(View view) {
        loadCommonDoctors();
    }

    /**
     * 请求接听人列表
     */
    private void loadCommonDoctors() {
        String userId = mSharedPrefUtil.getString("userid", null);
        String body = JSONObjectUtil.CommonFormBodyJson(userId);
        // When the built body is empty, nothing is requested, no sheet appears and nothing is
        // dialled.
        if (TextUtils.isEmpty(body)) return;

        AgentClient.createService(InterfaceService.class)
                .commpatient(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onError(String msg) {
                        // If the list cannot be loaded, 120 is still dialled directly, but without
                        // the call120 report that callEmergency sends.
                        CallUtil.dialTel(activity,"120");
                    }

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        CommDoctorBodyListBean bean = new Gson().fromJson(jsonObject, CommDoctorBodyListBean.class);
                        doctors.clear();
                        doctors = bean.getResult();
                        showActionSheet();
                    }
                });
    }

    /**
     * 展示接听人弹窗
     */
    private void showActionSheet() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet, null);
        TextView txt_addcomm = (TextView) view.findViewById(R.id.txt_addcomm);
        txt_addcomm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonObject params = new JsonObject();
                params.addProperty("userid", BaseDataInfoUtil.getUserId(activity));

                // Opens the add-person page with the current user id as its JSON parameters, then
                // closes the sheet.
                startWeexPage("添加就诊人", "https://weex.booking.example/js/visit-person-add.js", params.toString());
                actionSheet.close();
            }
        });
        actionSheet = new ActionSheetDialog(this).builder(view);
        actionSheet.setCancelable(false);
        actionSheet.setCanceledOnTouchOutside(false);
        // Each patient becomes a blue sheet item. The listener reads doctors.get(which - 1), so
        // the sheet numbers items from 1: choosing the second entry gives which 2 and reads index
        // 1. An entry whose userid equals the current user sends an empty id; any other entry
        // sends that patient's id.
        if (!doctors.isEmpty()) {
            for (int i = 0; i < doctors.size(); i++) {
                actionSheet.addSheetItem(doctors.get(i).getUsername(), "", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                String callId = BaseDataInfoUtil.getUserId(activity).equals(doctors.get(which - 1).getUserid()) ? "" : doctors.get(which - 1).getUserid();
                                callEmergency(callId);
                            }
                        });
            }
        }

        actionSheet.showTwoTextview();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK return, whatever the request code, reloads the patient list and shows the
        // sheet again.
        if (resultCode == Activity.RESULT_OK) {
            loadCommonDoctors();
        }
    }


    private void callEmergency(String cpeopleuserid) {
        // The dialer starts before the report is built, so the call goes ahead whatever happens to
        // the call120 request; the request's result handlers do nothing.
        CallUtil.dialTel(activity,"120");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", BaseDataInfoUtil.getUserPhone(activity));
        // Location values come from saved preferences and are empty if never stored, so the report
        // carries the last saved position rather than a fresh fix.
        jsonObject.addProperty("longitude", mSharedPrefUtil.getString("LOCATION_LONGITUDE", ""));
        jsonObject.addProperty("latitude", mSharedPrefUtil.getString("LOCATION_LATITUDE", ""));
        jsonObject.addProperty("chineselocation", mSharedPrefUtil.getString("LOCATION_ADDRESS", ""));
        jsonObject.addProperty("cpeopleuserid", cpeopleuserid);//120接听人userid，可为空
        jsonObject.addProperty("mainuserid", BaseDataInfoUtil.getUserId(activity));
        AgentClient
                .createService(InterfaceService.class)
                .call120(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity) {
                    @Override
                    public void onSuccess(JsonObject json) {

                    }

                    @Override
                    public void onError(String erro) {

                    }
                });
    }

}
