/*
 * Loads and shows the detail of a single activity notice, given its ID. callIntent stores the ID
 * under a string key and init reads it back. init sets the screen title, starts loadDetail and
 * adjusts the title's alignment whenever the title is drawn. loadDetail posts a JSON body built
 * from the ID, does the network work on the IO scheduler and handles the reply on the main thread.
 * It fills the text views only for a code of "1" with a non-null result. A comma-separated image
 * list becomes a thumbnail grid, and tapping a thumbnail opens a pager on the full-size images.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.servicebean.TsksJbzqActivityDetailBean;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TsksJbzqActivityDetailActivity extends BaseActivity {

    @BindView(R.id.activity_service_tsks_jbzq_activity_detail_title)
    TextView mTitle;
    @BindView(R.id.activity_service_tsks_jbzq_activity_detail_hospital_dept_name)
    TextView mHospitalDeptName;
    @BindView(R.id.activity_service_tsks_jbzq_activity_detail_time)
    TextView mTime;
    @BindView(R.id.activity_service_tsks_jbzq_activity_detail_content)
    TextView mContent;
    @BindView(R.id.activity_service_tsks_jbzq_activity_detail_pic)
    NoScrollGridView mGridView;

    public static Intent callIntent(Context context, String activityId) {
        Intent intent = new Intent(context, TsksJbzqActivityDetailActivity.class);
        // This literal key is repeated in init; both copies must stay identical or the ID arrives
        // as null.
        intent.putExtra("com.uh.rdsp.service.INTENT_KEY_ACTIVITY_ID", activityId);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_service_tsks_jbzq_activity_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.service_tsks_jbzq_activity_detail));
        loadDetail(getIntent().getStringExtra("com.uh.rdsp.service.INTENT_KEY_ACTIVITY_ID"));
        // The check runs before every draw, so the alignment follows the text once the loaded
        // title replaces the initial one. A single line is centred and wrapped text is
        // left-aligned. Returning true lets the draw continue.
        mTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTitle.getLineCount() == 1) {
                    mTitle.setGravity(Gravity.CENTER);
                } else {
                    mTitle.setGravity(Gravity.LEFT);
                }
                return true;
            }
        });
    }

    private void loadDetail(String campaignId) {
        // A null or empty ID shows a toast and returns before any request is made.
        if (TextUtils.isEmpty(campaignId)) {
            UIUtil.showToast(appContext, "活动 ID 为空，暂时无法加载数据。");
            return;
        }
        // Stops here, without a request, when the base class's connectivity check returns false.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String postData = JSONObjectUtil.getTsksJbzqActivityDetailFormBodyJson(campaignId);
        AgentClient.createService(InterfaceService.class)
                .queryZoneCampaignDetail(postData)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject json) {
                        TsksJbzqActivityDetailBean result = new Gson()
                                .fromJson(json, TsksJbzqActivityDetailBean.class);
                        // Any other code, or a missing result, leaves the views as they were, and
                        // nothing is shown here.
                        if ("1".equals(result.getCode())) {
                            if (result.getResult() != null) {
                                TsksJbzqActivityDetailBean.ResultEntity detail = result.getResult();
                                mTitle.setText(detail.getTitle());
                                mHospitalDeptName.setText(detail.getHospitalname() + " " + detail.getDeptname());
                                mTime.setText(detail.getCreatedate());
                                mContent.setText(detail.getContent());
                                if (!TextUtils.isEmpty(detail.getImgurl())) {
                                    ViewUtil.showView(mGridView);
                                    // Kept final so the click listener can hand the same full-size
                                    // list to the pager; "a.jpg,b.png" gives two entries.
                                    final String[] imageUrls = detail.getImgurl().split(",");
                                    // thumbnails use the "_icon" suffix before the file extension
                                    String[] thumbUrls = new String[imageUrls.length];
                                    for (int i = 0; i < imageUrls.length; i++) {
                                        // The suffix goes before the last dot, so "pics/a.jpg"
                                        // becomes "pics/a_icon.jpg".
                                        int index = imageUrls[i].lastIndexOf(".");
                                        thumbUrls[i] = new StringBuffer(imageUrls[i]).insert(index, "_icon").toString();
                                    }
                                    mGridView.setAdapter(new DynamicGridAdapter(thumbUrls, appContext, 30));
                                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Thumbnails and full URLs share one order, so the
                                            // tapped position selects the matching full-size image
                                            // in the pager.
                                            startActivity(ImagePagerActivity.getIntent(appContext, position, imageUrls));
                                        }
                                    });
                                } else {
                                    // Without an image list the grid is hidden, so no empty space
                                    // is left for it.
                                    ViewUtil.hideView(mGridView, true);
                                }
                            }
                        }
                    }

                });
    }
}
