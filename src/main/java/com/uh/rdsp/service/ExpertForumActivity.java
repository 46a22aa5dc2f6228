/*
 * Shows a paged list of expert talk videos for one zone. The zone id arrives as the "zoneId"
 * intent extra set by startAty. initView creates the backing list and sets the empty-state image,
 * and getAdapter wraps that list in ForumAdapter. onRefreshData fetches the list from the
 * knowledge-list endpoint and hands the items and total page count to the base activity's setData.
 * Tapping a row opens ExpertForumDetailActivity with that item's id.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.famousdept.Forum;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家论坛,疾病知识列表
 */
public class ExpertForumActivity extends BaseRecyViewActivity {

    /**
     * Callers must pass the zone id here; onRefreshData reads it back under the same "zoneId" key
     * and sends it to the server as "zoneid".
     */
    public static void startAty(Context context, String zoneId) {
        Intent intent = new Intent(context, ExpertForumActivity.class);
        intent.putExtra("zoneId", zoneId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle("专家讲坛");
        forums = new ArrayList<>();
        setEmptyView(R.drawable.water_knowledge);
    }

    List<Forum> forums;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ForumAdapter(forums);
    }

    /**
     * Binds each Forum to the video row layout; the base adapter hands items over as Object, so
     * convert casts each one to Forum before filling the row.
     */
    class ForumAdapter extends BaseQuickAdapter {

        public ForumAdapter(List<Forum> dataSet) {
            super(R.layout.adapter_expert_forum_video, dataSet);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (Forum) item);
        }

        protected void convertItem(BaseViewHolder helper, Forum item) {
            // The play line formats two numbers, e.g. seenum 120 and commentnum 5 give "120次播放
            // 5次评论"; %d needs integer values from getSeenum and getCommentnum.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_source, item.getHospitalname())
                    .setText(R.id.tv_doctor, String.format("主讲: %s", item.getDoctorname()))
                    .setText(R.id.tv_playnum, String.format("%d次播放 %d次评论", item.getSeenum(), item.getCommentnum()))
                    .setText(R.id.tv_time, item.getTime_len());
            ImageView iv_video = (ImageView) helper.getView(R.id.iv_video);
            // The cover image is fetched through the shared ImageLoader instance straight into the
            // row's view.
            ImageLoader.getInstance().displayImage(item.getVedio_picurl(), iv_video);
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Reads from the adapter's own data, so the position maps to the row that was tapped.
        Forum data = (Forum) adapter.getData().get(pos);
        ExpertForumDetailActivity.startAty(activity, data.getId());
    }

    @Override
    public void onRefreshData() {
        JsonObject body = new JsonObject();
        body.addProperty("pageSize", MyConst.PAGESIZE);
        // Asks for the first page of MyConst.PAGESIZE items, and the reply's total page count goes
        // to setData with the items.
        body.addProperty("currentPageNo", 1);
        body.addProperty("zoneid", getIntent().getStringExtra("zoneId"));
        AgentClient.createService(InterfaceService.class)
                .queryZoneKnowledgeList(body.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {

                    @Override
                    public void onSuccess(Object response) {
                        // The cast assumes queryZoneKnowledgeList emits a PageResult of Forum,
                        // because RespSubscriber delivers the response as Object.
                        showPage((PageResult<Forum>) response);
                    }

                    public void showPage(PageResult<Forum> pageResult) {
                        ExpertForumActivity.this.setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }

                });
    }

}
