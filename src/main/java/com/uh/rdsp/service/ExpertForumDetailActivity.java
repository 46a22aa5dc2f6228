/*
 * Plays one expert talk video and lists its comments beneath it, keyed by the int "id" extra set
 * in startAty, which falls back to 0 when absent. initView inflates the video and details layout
 * as the adapter's header, binds its views, and starts loadDetail, which fills the header and the
 * share fields. The comment list is paged by onRefreshData using the base activity's
 * mCurrentPageNo and setData. Header buttons route through onClick to the comment dialog, the like
 * request, the share sheet or the intro expand toggle, and a posted comment returns via
 * onResultText, which resets to page 1 and reloads.
 */
package com.uh.rdsp.service;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.diseasearea.DiseaseKnowledgeDetailBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.listener.PlatformActionListenerImpl;
import com.uh.rdsp.listener.ShareContentCustomizeCallbackImpl;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家论坛详情
 */
public class ExpertForumDetailActivity extends BaseRecyViewActivity implements
        View.OnClickListener, DialogUtil.onConfrimClickListener {

    private JzvdStd videoPlayer;
    private TextView timeView;
    private TextView titleView;
    private TextView introView;
    private TextView infoView;
    private TextView hospitalView;
    private TextView doctorRankView;
    private TextView doctorNameView;
    private ImageView doctorImage;
    private TextView showMoreView;
    /**
     * Id of the shown talk; it is sent as "id" in the detail and like requests and as "fid" in the
     * comment list and comment post requests.
     */
    private int forumId;
    /**
     * Raw comment objects from the server; CommentAdapter reads the username, createdate, content
     * and headimg keys from each.
     */
    private List<JsonObject> comments;
    /**
     * These four share fields stay null until loadDetail succeeds, so a share tapped before the
     * detail arrives hands nulls to the share sheet.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String sharePic;

    public static void startAty(Context context, int forumId) {
        Intent intent = new Intent(context, ExpertForumDetailActivity.class);
        intent.putExtra("id", forumId);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        // Uses the shared recycler view layout; the video and talk details live in a list header
        // rather than in this layout.
        setContentView(R.layout.common_recyclerview_layout);
    }

    @Override
    public void initView() {
        setMyActTitle("专家讲坛详情");
        forumId = getIntent().getIntExtra("id", 0);
        comments = new ArrayList<>();

        // Inflated without a parent because the view is handed to the adapter as a header, not
        // attached here.
        View headerView = getLayoutInflater().inflate(
                R.layout.activity_expert_forum_detail, null);
        bindViews(headerView);
        // Relies on mAdapter already existing when initView runs; the header then scrolls with the
        // comments.
        mAdapter.addHeaderView(headerView);
        // Keeps the header visible together with the empty view when the talk has no comments yet.
        mAdapter.setHeaderAndEmpty(true);
        loadDetail();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CommentAdapter(comments);
    }

    class CommentAdapter extends BaseQuickAdapter {
        public CommentAdapter(List<JsonObject> data) {
            super(R.layout.adapter_expert_forum_comment, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            convertComment(helper, (JsonObject) item);
        }

        protected void convertComment(BaseViewHolder helper, JsonObject item) {
            try {
                // Masks the name to its first character plus "**", e.g. "abc" becomes "a**", and
                // an empty name shows only "**". A missing key makes get return null, and the
                // catch below then leaves the rest of the row unfilled.
                String username = !TextUtils.isEmpty(item.get("username")
                        .getAsString()) ? item.get("username").getAsString()
                        .substring(0, 1) + "**" : "**";
                helper.setText(R.id.tv_username, username)
                        .setText(R.id.tv_time, DateUtil.getDateDistanceWithNow(item.get(
                                "createdate").getAsString()))
                        .setText(R.id.tv_content,
                                item.get("content").getAsString());
                ImageView iv_user = (ImageView) helper.getView(R.id.iv_user);
                // The avatar is only requested when headimg is non-empty.
                if (!TextUtils.isEmpty(item.get("headimg").getAsString())) {
                    Glide.with(ExpertForumDetailActivity.this.activity)
                            .load(item.get("headimg").getAsString())
                            .into(iv_user);
                }
                // The address field is always cleared.
                helper.setText(R.id.tv_address, "");
            } catch (Exception e) {
                // A bad comment object is only logged, so one malformed entry does not stop the
                // others from binding.
                e.printStackTrace();
            }
        }
    }

    /**
     * Comment rows have no click action.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view,
                                int position) {
    }

    @Override
    public void onRefreshData() {
        JsonObject body = new JsonObject();
        body.addProperty("fid", forumId);
        body.addProperty("pageSize", MyConst.PAGESIZE);
        // mCurrentPageNo is the base activity's page counter; onResultText sets it to 1 before
        // calling this method again.
        body.addProperty("currentPageNo", mCurrentPageNo);
        AgentClient.createService(InterfaceService.class)
                .queryZoneKonwledgeComment(body.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {
                    @Override
                    public void onSuccess(Object response) {
                        showComments((PageResult<JsonObject>) response);
                    }

                    public void showComments(
                            PageResult<JsonObject> pageResult) {
                        ExpertForumDetailActivity.this.setData(pageResult.getResult(),
                                pageResult.getTotalPageCount());
                    }
                });

    }

    /**
     * Caches the header views and makes this activity the click listener for the comment,
     * favorites, share and show-more controls, all dispatched in onClick.
     */
    private void bindViews(View headerView) {
        videoPlayer = (JzvdStd) headerView.findViewById(R.id.videoplayer);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        titleView = (TextView) headerView.findViewById(R.id.tv_video_title);
        introView = (TextView) headerView.findViewById(R.id.tv_video_intro);
        infoView = (TextView) headerView.findViewById(R.id.tv_video_info);
        doctorNameView = (TextView) headerView.findViewById(R.id.tv_doctor_name);
        doctorRankView = (TextView) headerView.findViewById(R.id.tv_doctor_rank);
        hospitalView = (TextView) headerView.findViewById(R.id.tv_hosotial);
        doctorImage = (ImageView) headerView.findViewById(R.id.iv_doctor);
        showMoreView = (TextView) headerView.findViewById(R.id.tv_show_more);
        headerView.findViewById(R.id.iv_comment).setOnClickListener(this);
        headerView.findViewById(R.id.iv_favorites).setOnClickListener(this);
        headerView.findViewById(R.id.iv_share).setOnClickListener(this);
        showMoreView.setOnClickListener(this);
    }

    private void loadDetail() {
        JsonObject body = new JsonObject();
        body.addProperty("id", forumId);
        AgentClient.createService(InterfaceService.class)
                .queryZoneKnowledgeDetail(body.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(ExpertForumDetailActivity.this) {
                    @Override
                    public void onSuccess(Object response) {
                        showDetail((DiseaseKnowledgeDetailBean) response);
                    }

                    public void showDetail(DiseaseKnowledgeDetailBean data) {
                        try {
                            // Keeps the first ten characters of createdate; a shorter or null
                            // value throws, and the catch then skips every later step, including
                            // the video setup and the share fields.
                            String time = data.getCreatedate().substring(0, 10);
                            String title = data.getTitle();
                            titleView.setText(title);
                            // For example seenum 42 gives the date part followed by three spaces
                            // and "42人看过".
                            infoView.setText(String.format("%s   %d人看过", time,
                                    data.getSeenum()));
                            doctorNameView.setText(String.format("主讲人: %s", data.getDoctorname()));
                            doctorRankView.setText(data.getDoctorrank());
                            hospitalView.setText(data.getHospitalname() + "      "
                                    + data.getDeptname());
                            introView.setText(data.getContent());
                            timeView.setText(data.getTime_len());
                            if (!TextUtils.isEmpty(data.getPictureurl())) {
                                // The doctor picture is only requested when a picture url is
                                // present.
                                Glide.with(ExpertForumDetailActivity.this.activity)
                                        .load(data.getPictureurl())
                                        .into(doctorImage);
                            }
                            // The title passed is empty. The thumbnail is loaded on the next line
                            // into the player's own thumbImageView.
                            videoPlayer.setUp(data.getVedio_url(), "", JzvdStd.SCREEN_WINDOW_NORMAL);
                            // Glide fills the player's own thumbnail view, which JzvdStd shows
                            // before playback starts.
                            Glide.with(ExpertForumDetailActivity.this.activity)
                                    .load(data.getVedio_picurl())
                                    .into(videoPlayer.thumbImageView);

                            // 分享
                            String space = getString(R.string.space);

                            // The share text joins deptname, a space string resource,
                            // hospitalname, deptname again, a line break resource and the trimmed
                            // content; a null content throws here.
                            shareTitle = title;
                            shareContent = data.getDeptname()
                                    + space
                                    + data.getHospitalname()
                                    + data.getDeptname()
                                    + getString(R.string.br)
                                    + data.getContent().trim();
                            shareUrl = data.getShareurl();
                            sharePic = data.getSharepic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setSiteUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setImageUrl(sharePic);
        // The prepared content only reaches the share sheet through this callback, since no
        // setText call is made; the result listener receives the talk id as a string.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallbackImpl(shareContent, shareUrl));
        oks.setCallback(new PlatformActionListenerImpl(this, String.valueOf(forumId)));
        oks.show(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_comment) {
            DialogUtil.commentDialog(this, this);
        } else if (id == R.id.iv_favorites) {
            likeKnowledge();
        } else if (id == R.id.iv_share) {
            share();
        } else if (id == R.id.tv_show_more) {
            // The toggle state is read from the button's own label: "展开更多" expands the intro to an
            // effectively unlimited line count with no ellipsis, any other label collapses it to
            // two lines ending in an ellipsis, and the adapter is then refreshed.
            if ("展开更多".equals(showMoreView.getText().toString())) {
                introView.setMaxLines(99999);
                introView.setEllipsize(null);
                showMoreView.setText("收起");
            } else {
                introView.setMaxLines(2);
                introView.setEllipsize(TextUtils.TruncateAt.END);
                showMoreView.setText("展开更多");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResultText(final Dialog dialog, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        body.addProperty("content", text);
        body.addProperty("fid", forumId);
        AgentClient.createService(InterfaceService.class)
                .insertZoneKonwledgeComment(body.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        UIUtil.showToast(ExpertForumDetailActivity.this.activity, "评论成功!");
                        dialog.dismiss();
                        ExpertForumDetailActivity.this.mCurrentPageNo = 1;
                        ExpertForumDetailActivity.this.onRefreshData();
                    }
                });

    }

    /**
     * Sends a like for this talk with the user id; success only shows a toast and changes nothing
     * on screen.
     */
    private void likeKnowledge() {
        JsonObject body = new JsonObject();
        body.addProperty("id", forumId);
        body.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        AgentClient.createService(InterfaceService.class)
                .zoneKnowledgeUp(body.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        UIUtil.showToast(ExpertForumDetailActivity.this.activity, "点赞成功!");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JzvdStd player whenever the activity leaves the foreground, so playback
        // does not continue behind other screens.
        JzvdStd.releaseAllVideos();
    }

}
