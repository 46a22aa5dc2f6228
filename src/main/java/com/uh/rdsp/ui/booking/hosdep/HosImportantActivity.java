/*
 * Shows a hospital's appointment-taking notes. It reads the hospital id from the launching intent
 * and posts it as a JSON body to the hospital parameter query on an IO thread. Back on the main
 * thread, it renders the returned string as HTML, or a fixed fallback text when the string is
 * empty.
 */
package com.uh.rdsp.ui.booking.hosdep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HosImportantActivity extends BaseActivity {


    @BindView(R.id.tv_important)
    HtmlTextView mTvImportant;

    /**
     * Puts the hospital id under the "hosId" extra, which is the key init reads back.
     */
    public static void startAty(Context mContext, String hosid) {
        Intent intent = new Intent(mContext, HosImportantActivity.class);
        intent.putExtra("hosId", hosid);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hos_important);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("取号事宜");
        String hosid = getIntent().getStringExtra("hosId");
        JsonObject jb = new JsonObject();
        jb.addProperty("hospitaluid", hosid);
        // bindToLifecycle disposes the request in step with this activity's lifecycle. observeOn
        // moves delivery to the main thread because the callback writes to the text view.
        AgentClient.createService(InterfaceService.class)
                .queryhospchanparam(jb.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object objects) {
                        // The payload is cast to String, so a response of any other type throws
                        // ClassCastException here instead of rendering.
                        showImportantHtml((String)objects);
                    }

                    public void showImportantHtml(String html) {
                        // TextUtils.isEmpty treats null and "" alike, so both show the fallback
                        // text. Images referenced by the HTML are fetched through
                        // RemoteImageGetter.
                        if (!TextUtils.isEmpty(html)) {
                            mTvImportant.setHtmlFromString(html, new HtmlTextView.RemoteImageGetter());
                        } else {
                            mTvImportant.setText("暂无相关信息");
                        }
                    }
                });

    }




}
