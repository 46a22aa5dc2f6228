/*
 * Collects five star ratings and two text answers about a booking order's visit and posts them as
 * a comment. init snapshots each bar's starting value as a string and registers the activity as
 * the listener for every bar. onRatingChanged refreshes the matching string, and submitComment
 * checks the texts, builds the JSON body and sends it through addLeaveComment. On success the
 * screen shows a toast and closes.
 */
package com.uh.rdsp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A single listener serves all five bars and tells them apart by view id in onRatingChanged.
 */
public class DiscussDoctorActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.ed_noshare)
    EditText ed_noshare;
    @BindView(R.id.ed_reason)
    EditText ed_reason;
    @BindView(R.id.rating_doc_attitude)
    RatingBar mDocAttitude;
    @BindView(R.id.rating_guidservice)
    RatingBar mGuidservice;
    @BindView(R.id.rating_waittime)
    RatingBar mWaittime;
    @BindView(R.id.rating_treatment)
    RatingBar mTreatment;
    @BindView(R.id.rating_hos_environment)
    RatingBar mHosEnvirment;
    /**
     * Scores are kept as String.valueOf of the float rating, so four stars are sent as "4.0".
     */
    private String attitudeScore;
    private String guidanceScore;
    private String waitTimeScore;
    private String treatmentScore;
    private String environmentScore;
    private BookingOrder order;
    private String reason;
    private String content;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_discussdoctor);
    }
    @Override
    public void init(Bundle savedInstanceState) {

        Intent i = getIntent();
        // The order read from the "BookOrderListBean1_5" extra supplies the doctor id and order id
        // at submit time.
        order = i.getParcelableExtra("BookOrderListBean1_5");

        // The snapshot makes a bar the user never touches still send its starting value, for
        // example "0.0" for an empty bar.
        attitudeScore = String.valueOf(mDocAttitude.getRating());
        guidanceScore = String.valueOf(mGuidservice.getRating());
        waitTimeScore = String.valueOf(mWaittime.getRating());
        treatmentScore = String.valueOf(mTreatment.getRating());
        environmentScore = String.valueOf(mHosEnvirment.getRating());
        mDocAttitude.setOnRatingBarChangeListener(this);
        mGuidservice.setOnRatingBarChangeListener(this);
        mWaittime.setOnRatingBarChangeListener(this);
        mTreatment.setOnRatingBarChangeListener(this);
        mHosEnvirment.setOnRatingBarChangeListener(this);
    }

    public void submitClick(View v) {
        submitComment();
    }
    /**
     * Reason is checked first, so when both fields are empty only the reason toast appears and
     * nothing is sent.
     */
    private void submitComment() {
        content = ed_noshare.getText().toString();
        reason = ed_reason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            UIUtil.showToast(activity,"请填写就诊原因");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            UIUtil.showToast(activity,"请填点评内容");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mainid", BaseDataInfoUtil.getUserId(activity));
        jsonObject.addProperty("doctoruid",order.getDoctoruid());
        jsonObject.addProperty("orderno",order.getOrderid());
        // This is read from the field again, and matches reason because nothing runs between the
        // two reads.
        jsonObject.addProperty("doctorreson",ed_reason.getText().toString());
        jsonObject.addProperty("content",content);
        // Server keys differ from the field names; for example the environment score goes under
        // "hospitalenvironment" and the attitude score under "doctorattitude".
        jsonObject.addProperty("hospitalenvironment",environmentScore);
        jsonObject.addProperty("guidservice",guidanceScore);
        jsonObject.addProperty("waittime",waitTimeScore);
        jsonObject.addProperty("treatmenteffect",treatmentScore);
        jsonObject.addProperty("doctorattitude",attitudeScore);
        AgentClient.createService(InterfaceService.class)
                .addLeaveComment(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        UIUtil.showToast(activity," 提交成功");
                        // finish runs only on success; any other outcome leaves the screen open
                        // with the entered values.
                        finish();

                    }

                });

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The branches test the id separately and read the bar's current rating rather than the
        // rating parameter. The fromUser flag is ignored, so changes made in code are stored too;
        // setting attitude to 3.5 stores "3.5".
        if (ratingBar.getId() == R.id.rating_doc_attitude) {
            attitudeScore = String.valueOf(mDocAttitude.getRating());
        }
        if (ratingBar.getId() == R.id.rating_guidservice) {
            guidanceScore = String.valueOf(mGuidservice.getRating());
        }
        if (ratingBar.getId() == R.id.rating_waittime) {
            waitTimeScore = String.valueOf(mWaittime.getRating());
        }
        if (ratingBar.getId() == R.id.rating_treatment) {
            treatmentScore = String.valueOf(mTreatment.getRating());
        }
        if (ratingBar.getId() == R.id.rating_hos_environment) {
            environmentScore = String.valueOf(mHosEnvirment.getRating());
        }
    }
}
