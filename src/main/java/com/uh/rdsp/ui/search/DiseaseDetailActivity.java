/*
 * Shows one disease's details. getIntent packs the disease id and name as extras, and init reads
 * them back, sets the title and, if the network check passes, calls loadDetail. loadDetail posts
 * the id to the detail service on an IO thread and handles the reply on the main thread.
 * showDetail then fills five HTML text views, one per section, or shows a placeholder string for a
 * section with no text.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DiseaseBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DiseaseDetailActivity extends BaseActivity {
    private static final String TAG = "DiseaseDetailActivity";
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.disease_detail_tv_1)
    HtmlTextView diseaseDetailTv1;
    @BindView(R.id.disease_detail_tv_2)
    HtmlTextView diseaseDetailTv2;
    @BindView(R.id.disease_detail_tv_3)
    HtmlTextView diseaseDetailTv3;
    @BindView(R.id.disease_detail_tv_5)
    HtmlTextView diseaseDetailTv5;
    @BindView(R.id.disease_detail_tv_12)
    HtmlTextView diseaseDetailTv12;
    /**
     * Starts empty and is replaced in init by the intent extra, which is null if the extra was
     * never set; loadDetail builds its request from whatever value it holds.
     */
    private String diseaseId = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_disease_detail);
        // Must run after the layout is set, because binding looks up the annotated views in the
        // inflated content; the bound fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * @param diseaseId   疾病id
     * @param diseaseName 疾病名字
     */
    public static Intent getIntent(Context context, String diseaseId, String diseaseName) {
        // These extra keys must match the ones read in init: the name only sets the title, and the
        // id drives the request.
        Intent intent = new Intent(context, DiseaseDetailActivity.class);
        intent.putExtra("DiseaseDetailActivity_diseaseId", diseaseId);
        intent.putExtra("DiseaseDetailActivity_diseaseName", diseaseName);
        return intent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        diseaseId = intent.getStringExtra("DiseaseDetailActivity_diseaseId");
        String diseaseName = intent.getStringExtra("DiseaseDetailActivity_diseaseName");
        // An empty or missing name leaves the title text from the layout in place.
        if (!TextUtils.isEmpty(diseaseName)) {
            titleTV.setText(diseaseName);
        }
        // The detail is requested only when this check returns true; otherwise the screen keeps
        // just the title and the layout's default texts.
        if (isNetConnectedWithHint())
            loadDetail();
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    /**
     * 加载疾病详情
     */
    private void loadDetail() {
        String jsonStr = JSONObjectUtil.queryDiseaseDetailFormBodyJson(diseaseId);
        // The request runs on the IO scheduler and results are observed on the main thread, which
        // the callbacks need because they update views.
        AgentClient
                .createService(InterfaceService.class)
                .queryDiseaseDetail(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<DiseaseBean>(this, true) {
                    @Override
                    public void onSuccess(DiseaseBean bean) {
                        handleBean(bean);
                    }

                    public void handleBean(DiseaseBean bean) {
                        // A null body from a successful call changes nothing on screen.
                        if (bean != null) {
                            showDetail(bean);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // Failures are shown only as a toast with the message; the detail views
                        // keep their previous content.
                        UtilToast.showToast(DiseaseDetailActivity.this.activity, e);
                    }
                });
    }

    /**
     * 显示疾病详情
     */
    private void showDetail(DiseaseBean bean) {
        // Each section is filled on its own, so a response with, say, a concept but no treatment
        // shows HTML in the first view and the placeholder in the last.
        fillDetailText(diseaseDetailTv1, bean.getDisconcept(), R.string.disease_detail_title_1);
        fillDetailText(diseaseDetailTv2, bean.getClinical(), R.string.disease_detail_title_2);
        fillDetailText(diseaseDetailTv3, bean.getDisreason(), R.string.disease_detail_title_3);
        fillDetailText(diseaseDetailTv5, bean.getPrevention(), R.string.disease_detail_title_5);
        fillDetailText(diseaseDetailTv12, bean.getTreatment(), R.string.disease_detail_title_12);

    }

    /**
     * 填放详情text
     */
    private void fillDetailText(TextView tv, String str, @StringRes int resId) {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives the placeholder; the
        // cast holds because all five views passed in are bound as HtmlTextView.
        if (!TextUtils.isEmpty(str)) {
            HtmlTextView htmlTV = (HtmlTextView) tv;
            htmlTV.setHtmlFromString(str, new HtmlTextView.RemoteImageGetter());
        } else {
            tv.setText(getString(R.string.no_disease_detail2));
        }
    }
}
