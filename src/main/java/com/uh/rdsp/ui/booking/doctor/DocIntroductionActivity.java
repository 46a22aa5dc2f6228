/*
 * Shows a doctor's introduction page. It takes the doctor id saved in shared preferences, requests
 * the introduction from the server on an IO thread, and parses the reply into
 * DocIntroductionResult on the main thread. It then fills each text section. Any section that is
 * empty gets a dimmed "暂无相关信息" placeholder instead. Honors are joined into one text block, and the
 * attending diseases become tag views in a flow layout that replaces the plain text view.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DocIntroductionResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.FlowGroupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DocIntroductionActivity extends BaseActivity {
    @BindView(R.id.tv_zc)
    TextView tvZc;//职称

    @BindView(R.id.tv_zhuzhi)
    TextView tvZhuzhi;//主治疾病

    @BindView(R.id.flowgroupview)
    FlowGroupView flowGroupView;//主治疾病标签

    @BindView(R.id.goodat)
    TextView goodat;//擅长

    @BindView(R.id.introduce)
    TextView introduce;//简介

    @BindView(R.id.education_experience)
    TextView educationExperience;//教育经历

    @BindView(R.id.professional_experience)
    TextView professionalExperience;//专业经历

    @BindView(R.id.training_experience)
    TextView trainingExperience;//培训经历

    @BindView(R.id.honor)
    TextView honor;//荣誉

    /**
     * Holds the parsed reply from the last successful load. Only showIntroduction assigns it.
     */
    DocIntroductionResult introduction;//返回实体

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_docintroduction);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("医生介绍");
        // The request starts as soon as the page is initialised, and nothing in this class retries
        // it.
        loadIntroduction();

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /*加载网络请求*/
    private void loadIntroduction() {

        // If no "doctorid" was ever stored, the default null is passed to
        // JSONObjectUtil.DocInforBodyJson.
        String jsonString = JSONObjectUtil.DocInforBodyJson(mSharedPrefUtil.getString("doctorid", null));

        // bindToLifecycle ties the subscription to this activity's lifecycle so a late reply is
        // not delivered to a finished screen. subscribeOn(io) keeps the network call off the UI
        // thread, and observeOn(mainThread) lets the callbacks touch views directly.
        AgentClient.createService(InterfaceService.class).doctorIntroduceInfo(jsonString)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        showIntroduction(result);

                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only a toast is shown, and every section keeps whatever the
                        // layout defines.
                        UIUtil.showToast(DocIntroductionActivity.this, R.string.readnull);
                    }
                });

    }

    /*展示各栏目值*/
    private void showIntroduction(JsonObject result) {
        // Gson leaves missing JSON fields as null, and the getter chains below (result,
        // doctorinfo, honor, attending) are called without null checks. The reply must therefore
        // contain all of these parts.
        introduction = new Gson().fromJson(result, DocIntroductionResult.class);

        /*职称是否为空*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getDoctorrank())) {
            tvZc.setText(introduction.getResult().getDoctorinfo().getDoctorrank());
        } else {
            tvZc.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            tvZc.setText("暂无相关信息");
        }
        /*擅长信息是否为空*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getSkill())) {
            goodat.setText(introduction.getResult().getDoctorinfo().getSkill());
        } else {
            goodat.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            goodat.setText("暂无相关信息");
        }
        /*自我介绍*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getDoctorresume())) {
            introduce.setText(introduction.getResult().getDoctorinfo().getDoctorresume());
        } else {
            introduce.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            introduce.setText("暂无相关信息");
        }
        /*学习经历*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getEdulive())) {
            educationExperience.setText(introduction.getResult().getDoctorinfo().getEdulive());
        } else {
            educationExperience.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            educationExperience.setText("暂无相关信息");
        }

        /*执业经历*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getHoldmed())) {
            professionalExperience.setText(introduction.getResult().getDoctorinfo().getHoldmed());
        } else {
            professionalExperience.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            professionalExperience.setText("暂无相关信息");
        }

        /*培训经历*/
        if (!TextUtils.isEmpty(introduction.getResult().getDoctorinfo().getTraining())) {
            trainingExperience.setText(introduction.getResult().getDoctorinfo().getTraining());
        } else {
            trainingExperience.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            trainingExperience.setText("暂无相关信息");
        }

        /*荣誉*/
        if (introduction.getResult().getHonor().size() > 0) {

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < introduction.getResult().getHonor().size(); i++) {
                sb.append(introduction.getResult().getHonor().get(i).getAwarddate());
                sb.append(introduction.getResult().getHonor().get(i).getAwardunit());
                sb.append("授予");
                sb.append(introduction.getResult().getHonor().get(i).getHonorname());
            }
            honor.setText(sb.toString());

        } else {
            honor.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            honor.setText("暂无相关信息");
        }

        /*主治疾病*/
        if (introduction.getResult().getAttending().size() > 0) {
            tvZhuzhi.setVisibility(View.GONE);
            flowGroupView.setVisibility(View.VISIBLE);
            for (int i = 0; i < introduction.getResult().getAttending().size(); i++) {
                if (introduction.getResult().getAttending().get(i) != null) {
                    addTag(flowGroupView, introduction.getResult().getAttending().get(i).getDisname());
                }
            }
        } else {
            tvZhuzhi.setVisibility(View.VISIBLE);
            flowGroupView.setVisibility(View.GONE);
            tvZhuzhi.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            tvZhuzhi.setText("暂无相关信息");
        }
    }

    /**
     * Builds one tag view for the flow layout. setMargins takes raw pixels (15 px on each side),
     * and setTextSize(12) is in sp. requestLayout makes the flow layout measure and place the
     * newly added child.
     */
    private void addTag(FlowGroupView fg, String showtail) {
        TextView tv = new TextView(activity);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(15, 15, 15, 15);
        tv.setTextSize(12);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(R.drawable.shape_textback4);
        tv.setText(showtail);
        tv.setTextColor(getResources().getColor(R.color.yellow));
        fg.addView(tv);
        fg.requestLayout();

    }
}
