/*
 * Shows one disease knowledge article. The id from the launch intent is sent as JSON to
 * queryZoneKnowledgeDetail, and the response fills the title, content, date, doctor name and rank,
 * avatar and an image grid. The request runs on the io scheduler, its result arrives on the main
 * thread, and bindToLifecycle ties it to this activity's lifecycle. init must build requestOptions
 * before loadDetail, because showDetail uses it for the avatar.
 */
package com.uh.rdsp.diseasearea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.diseasearea.DiseaseKnowledgeDetailBean;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiseaseKnowledgeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.tv_docname)
    TextView mTvDocname;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.gridView)
    NoScrollGridView mGridView;

    /**
     * Placeholder and error image for the avatar. It is set in init before the request starts, so
     * it is ready when the response arrives.
     */
    private RequestOptions requestOptions;

    /**
     * The id is stored under "knowledgeId", the same key loadDetail reads back.
     */
    public static Intent callIntent(Context context,
                                    String knowledgeId) {
        Intent intent = new Intent(context,
                DiseaseKnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_diseasearea_knowadge_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("详情");
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.doctor_logo)
                .error(R.drawable.doctor_logo);
        loadDetail();
    }

    private void loadDetail() {
        // With no network nothing is requested, and the views keep their layout defaults.
        if (!isNetConnectedWithHint()) return;
        stopBaseTask();

        JsonObject jsonObject = new JsonObject();
        // The request body carries the article id under "id". A missing extra makes that id null.
        jsonObject.addProperty("id", getIntent().getStringExtra("knowledgeId"));
        AgentClient.createService(InterfaceService.class)
                .queryZoneKnowledgeDetail(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<DiseaseKnowledgeDetailBean>(this) {
                    @Override
                    public void onSuccess(DiseaseKnowledgeDetailBean result) {
                        showDetail(result);
                    }

                    public void showDetail(DiseaseKnowledgeDetailBean result) {
                        // A null response leaves every view as it was.
                        if (result == null) return;

                        Glide.with(activity).load(result.getPictureurl())
                                .apply(requestOptions)
                                .into(mHead);
                        mTvTitle.setText(result.getTitle());
                        mTvContent.setText(result.getContent());
                        // Keeps the text before the first space, e.g. "2020-01-02 10:00" shows
                        // "2020-01-02"; a date with no space is shown whole; a null date shows
                        // nothing.
                        String createdate = result.getCreatedate();
                        int spaceIndex = createdate != null ? createdate.indexOf(" ") : -1;
                        mTvDate.setText(createdate == null ? ""
                            : spaceIndex < 0 ? createdate : createdate.substring(0, spaceIndex));
                        mTvRank.setText(result.getDoctorrank());
                        mTvDocname.setText(result.getDoctorname());

                        // imgurl is a comma-separated list of full-size image urls, split below
                        // into one entry per image.
                        if (!TextUtils.isEmpty(result.getImgurl())) {
                            ViewUtil.showView(mGridView);
                            final String[] imageUrls = result.getImgurl().split(",");
                            final int listSize = imageUrls.length;
                            String[] thumbUrls = new String[listSize];
                            for (int i = 0; i < listSize; i++) {
                                // The thumbnail url inserts "_icon" before the last dot, so
                                // "a/b.jpg" becomes "a/b_icon.jpg".
                                int pos = imageUrls[i].lastIndexOf(".");
                                thumbUrls[i] = new StringBuffer(imageUrls[i])
                                        .insert(pos, "_icon").toString();
                            }
                            // The grid shows the thumbnails, in the same order as imageUrls.
                            mGridView.setAdapter(new DynamicGridAdapter(thumbUrls, appContext, 75));
                            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The pager gets the full-size urls and opens at the tapped
                                    // position, so each thumbnail maps to its full image by index.
                                    startActivity(ImagePagerActivity.getIntent(appContext, position, imageUrls));
                                }
                            });
                        } else {
                            // With no image urls, the grid is hidden.
                            ViewUtil.hideView(mGridView, true);
                        }
                    }
                });
    }

}
