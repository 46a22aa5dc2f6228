/*
 * Shows one help article. The title and date come from the HelpBean that DoctorhelpListActivity
 * passes in, and the body is fetched by the bean's id. init fills the header, then calls
 * loadDetail, whose JSON reply Gson parses into HelpDetailResult. The body goes into an LJWebView
 * only when it is non-empty, and the request is tied to the activity lifecycle.
 */
package com.uh.rdsp.ui.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HelpBean;
import com.uh.rdsp.able.HelpDetailResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.LJWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HelpDetailActivity extends BaseActivity{

    public void setContentView() {
        setContentView(R.layout.activity_helpdetail);
    }

    public void init(Bundle bundle) {
        setMyActTitle(getString(R.string.dynamin_detail));
        // Read under the key DoctorhelpListActivity writes; without it the screen keeps only its
        // title.
        HelpBean bean = getIntent().getParcelableExtra("HelpListBean");
        TextView title = (TextView) findViewById(R.id.title);
        TextView time = (TextView) findViewById(R.id.time);
        if(bean != null){
            if(title != null){
                title.setText(bean.getTitle());
            }
            // Only dates longer than 10 characters are shown, cut to their first 10; a
            // 19-character value shows characters 0 to 9, and shorter values leave the view
            // unchanged.
            if(bean.getCreatedate() != null && bean.getCreatedate().length() > 10 && time != null){
                time.setText(bean.getCreatedate().substring(0,10));
            }
            // The detail request is made only when a bean was passed in.
            loadDetail(bean.getId());
        }
    }

    /**
     * 获取帮助详情
     */
    private void loadDetail(int id){
        if(isNetConnectedWithHint()){
            stop();
            String param =JSONObjectUtil.VisitFormBody3(id);
            // bindToLifecycle ends the subscription with the activity, so onSuccess does not touch
            // the views of a finished screen.
            AgentClient
                    .createService(InterfaceService.class)
                    .queryTreatmentDetail(param)
                    .compose(this.<JsonObject>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(this){
                        @Override
                        public void onSuccess(JsonObject data) {
                            // The raw JsonObject is mapped onto HelpDetailResult with a fresh Gson
                            // instance.
                            HelpDetailResult detailResult = new Gson().fromJson(data,HelpDetailResult.class);
                            // A missing result or empty content leaves the web view as it was.
                            if(detailResult.getResult() != null && !TextUtils.isEmpty(detailResult.getResult().getContent())){
                                LJWebView webView = (LJWebView) findViewById(R.id.webview);
                                if(webView != null){
                                    webView.loadText(detailResult.getResult().getContent());
                                }
                            }
                        }
                    });
        }
    }
}
