/*
 * Shows one doctor's profile: init reads the doctor id from the launching intent, binds the views,
 * then calls loadDoctorDetail. That method sends the id as a JSON body to queryForDoctorById, runs
 * the request on an IO thread and handles the reply on the main thread. There the reply is parsed
 * into DoctorDetaileResult and its fields fill the bound views. Views must be bound before the
 * request starts, since the callback writes straight into them.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoctorIntroduceActivity extends BaseActivity {
    private static final String TAG = "DoctorIntroduceActivity";
    private String doctorId;
    private TextView goodAt;
    private TextView doctorResume;
    private TextView hospitalName;
    private TextView department;
    private CircleImageView headImage;
    private TextView doctorName;
    private TextView doctorRank;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctorintroduce);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Stays null if the intent carries no "id" extra, and is passed on unchecked to the JSON
        // body builder.
        doctorId = getIntent().getStringExtra("id");

        goodAt = (TextView) findViewById(R.id.goodat);
        doctorResume = (TextView) findViewById(R.id.introduce);
        department = (TextView) findViewById(R.id.docIntroDepartment);
        hospitalName = (TextView) findViewById(R.id.docIntroHositalp);
        doctorName = (TextView) findViewById(R.id.doctor);
        doctorRank = (TextView) findViewById(R.id.docrank);
        headImage = (CircleImageView) findViewById(R.id.head);
        // Called last so every view field is set before a reply can arrive.
        loadDoctorDetail();
    }

    public void cancleClick(View view) {
        finish();
    }

    private void loadDoctorDetail() {

        // With no connection, no request is made and the views keep their layout defaults.
        if (!isNetConnectedWithHint()) {
            return;
        }

        String json = JSONObjectUtil.BookIngDoctorFormBodyJson_From_id(doctorId);

        // subscribeOn moves the network call off the main thread, and observeOn brings onSuccess
        // and onError back to it, so both may touch views directly.
        AgentClient.createService(InterfaceService.class).queryForDoctorById(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(DoctorIntroduceActivity.this) {

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Gson gson = new Gson();
                        DoctorDetaileResult result = gson.fromJson(jsonObject, DoctorDetaileResult.class);
                        DebugLog.debug(TAG, "" + result.getCode());

                        // A null field from the reply shows as empty text, because TextView treats
                        // null as an empty string.
                        goodAt.setText(result.getResult().getSkill());
                        doctorResume.setText(result.getResult().getDoctorresume());
                        hospitalName.setText(result.getResult().getHospitalname());
                        department.setText(result.getResult().getDeptname());
                        doctorName.setText(result.getResult().getDoctorname());
                        doctorRank.setText(result.getResult().getDoctorrank());
                        // The image request runs only for a non-empty URL; otherwise the head view
                        // keeps whatever image the layout gives it.
                        if (!TextUtils.isEmpty(result.getResult().getPictureurl())) {
                            Glide.with(activity)
                                    .load(result.getResult().getPictureurl())
                                    .into(headImage);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // The error text is shown as a toast, and the fields keep their current
                        // content.
                        UIUtil.showToast(activity, e);
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
