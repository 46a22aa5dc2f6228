/*
 * Shows one disease's details. The caller builds the launch intent with an id and a name, and init
 * puts the name in the title and, when the network is available, posts the id to the
 * disease-detail service. The JSON reply is parsed into DiseaseDetail, and each of its five text
 * sections goes through setDetailText into its own HtmlTextView.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.DiseaseDetail;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 *疾病详情界面
 */
public class DiseaseDetailActivity extends BaseActivity {
    private static final String TAG = DiseaseDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_title)
    TextView titleTV;
    @Bind(R.id.drugdes_html)
    HtmlTextView diseaseDetailTv1;
    @Bind(R.id.drugcomposition_html)
    HtmlTextView diseaseDetailTv2;
    @Bind(R.id.drugindication_html)
    HtmlTextView diseaseDetailTv3;
    @Bind(R.id.drugsafe_html)
    HtmlTextView diseaseDetailTv5;//预防
    @Bind(R.id.drugcontraindication_html)
    HtmlTextView diseaseDetailTv12;//治疗
   private  String diseaseId="";


    /**
     * The extra keys here must match the ones init reads; a name that is null or empty leaves the
     * layout's default title.
     */
    public static Intent getIntent(Context context,String diseaseId,String diseaseName){
        Intent intent = new Intent(context, DiseaseDetailActivity.class);
        intent.putExtra("DiseaseDetailActivity_diseaseId",diseaseId);
        intent.putExtra("DiseaseDetailActivity_diseaseName", diseaseName);
        return intent;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_disease_detail);
        // Binding right after the layout is set makes the annotated fields usable from init
        // onward.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        diseaseId=getIntent().getStringExtra("DiseaseDetailActivity_diseaseId");
        String name=getIntent().getStringExtra("DiseaseDetailActivity_diseaseName");
        if(!TextUtils.isEmpty(name))titleTV.setText(name);
        if(isNetConnectedWithHint()){
            // Any running task is stopped before a new one replaces absBaseTask.
            stopBaseTask();
            String formBody= JSONObjectUtil.queryDiseaseDetailFormBodyJson(diseaseId);
            absBaseTask=new AbsBaseTask(activity,formBody, "https://hospital-booking.example/Agent_User/app/disease/querydetail"){
                @Override
                protected final void onResponse(String result) {
                    DiseaseDetail diseaseDetail= new Gson().fromJson(result,DiseaseDetail.class);
                    // A code other than "1" shows the server message as a toast; with code "1" but
                    // no result, the sections keep whatever the layout already shows.
                    if(diseaseDetail.getCode().equals("1")){
                       if(diseaseDetail.getResult()!=null){
                           setDetailText(diseaseDetailTv1, diseaseDetail.getResult().getDisconcept());
                           setDetailText(diseaseDetailTv2,diseaseDetail.getResult().getClinical());
                           setDetailText(diseaseDetailTv3,diseaseDetail.getResult().getDisreason());
                           setDetailText(diseaseDetailTv5,diseaseDetail.getResult().getPrevention());
                           setDetailText(diseaseDetailTv12,diseaseDetail.getResult().getTreatment());
                       }
                    }else{
                        UtilToast.showToast(DiseaseDetailActivity.this.activity, diseaseDetail.getMsg());
                    }
                }
            };
            absBaseTask.execute();
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Bound to the back view; finishing returns to the screen that launched this one.
     */
    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }

    /**
     * Renders HTML with remote images when detail has text, and shows the placeholder string when
     * it is null or empty. The cast needs an HtmlTextView whenever detail is non-empty, which all
     * five callers provide.
     */
    final void setDetailText(TextView textView, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            ((HtmlTextView) textView).setHtmlFromString(detail, new HtmlTextView.RemoteImageGetter());
        } else textView.setText(getString(R.string.nothing_showed));
    }
}
