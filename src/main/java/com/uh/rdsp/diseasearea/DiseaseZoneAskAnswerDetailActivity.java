/*
 * Shows one disease-zone question with its paged answers and lets the user post a follow-up
 * question against a chosen reply. The question comes through the intent built by callIntent and
 * is shown as a list header by DiseaseZoneAskAnswerDetailViewHolder, while onRefreshData fetches
 * pages of answers for its id into AnswerAdapter. Tapping a row's reply button stores that row in
 * answerBean and opens the comment dialog. When the dialog reports text through onResultText, the
 * follow-up is posted with the stored answer's id and username, and the list reloads from page
 * one.
 */
package com.uh.rdsp.diseasearea;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.diseasearea.ZoneInteractionAnswerListBean;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean.ResultBean.ProblemResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.MsgSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//疾病专区问诊
public class DiseaseZoneAskAnswerDetailActivity extends BaseRecyViewActivity implements DialogUtil.onConfrimClickListener {
    private List<ZoneInteractionAnswerListBean.ResultBean.AnswerBean> answerList = new ArrayList<>();
    private String problemId;
    /**
     * Answer whose reply button was tapped last; onResultText reads its id and username, so
     * onListClildItemClick must set it before the dialog is confirmed.
     */
    private ZoneInteractionAnswerListBean.ResultBean.AnswerBean answerBean;
    private ProblemResultBean problemBean;
    /**
     * Disease zone id from the intent, sent with each follow-up question.
     */
    private String zoneId;

    /**
     * Used as answer type values, not as intent keys: AnswerAdapter compares them with getType(),
     * where 2 marks a doctor reply and 3 a follow-up question.
     */
    public static final int INTENT_KEY_ANSWER=2;
    public static final int INTENT_KEY_CONTINUE_ASK=3;

    /**
     * Builds the intent that initView reads; jumpFrom becomes the header's like-source flag, where
     * 1 and 2 post different events after a like and any other value posts none.
     */
    public static Intent callIntent(Context context, ProblemResultBean bean, String zoneId,
                                    int jumpFrom) {
        Intent intent = new Intent(context, DiseaseZoneAskAnswerDetailActivity.class);
        intent.putExtra("zoneid",zoneId);
        intent.putExtra("ProblemResultBean",  bean);
        intent.putExtra("jumpFrom", jumpFrom);
        return intent;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AnswerAdapter(answerList);
    }

    @Override
    public void onRefreshData() {
        String bodyJson;
        // Requests page mCurrentPageNo, sized MyConst.PAGESIZE, for problemId; initView must set
        // problemId before the first load.
        bodyJson = JSONObjectUtil.zoneInteractionAnswerBodyJson(problemId,mCurrentPageNo, MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .queryZoneInteractionAnswer(bodyJson)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true,this) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // The response nests the answer list and the page count one level down,
                        // hence result.getResult().getResult() and getTotalPageCount().
                        ZoneInteractionAnswerListBean result = new Gson().fromJson(data, ZoneInteractionAnswerListBean.class);
                        DiseaseZoneAskAnswerDetailActivity.this.setData(result.getResult().getResult(), result.getResult().getTotalPageCount());
                    }
                });
    }

    @Override
    public void onResultText(final Dialog dialog, String remark) {
        // The follow-up is addressed to answerBean, the reply chosen in onListClildItemClick, and
        // is sent with the stored login user's id and name.
        String bodyJson = JSONObjectUtil.quesZoneInteractionBodyJson(BaseDataInfoUtil.getUserId(appContext),
                zoneId, problemId,
                answerBean.getId()+"", BaseDataInfoUtil.getUserName(appContext),
                remark, answerBean.getUsername()
                );

        AgentClient.createService(InterfaceService.class)
                .quesZoneInteraction(bodyJson)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgSubscriber(this) {
                    @Override
                    public void onSuccess(String msg) {
                        UIUtil.showToast(activity, msg);
                        dialog.dismiss();
                        // Clearing the data and going back to page 1 makes the reload start over
                        // from an empty list, so the new follow-up shows with the first page.
                        mAdapter.getData().clear();//清除原来的资料
                        mCurrentPageNo=1;
                        onRefreshData();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the dialog is not dismissed, so the text can be sent again.
                        UIUtil.showToast(activity, msg);
                    }
                });
    }

    @Override
    public void initView() {
        setMyActTitle("详情");
        // Needs the extras written by callIntent; the bean is required because problemId is read
        // from it.
        problemBean = (ProblemResultBean) getIntent().getSerializableExtra("ProblemResultBean");
        zoneId = getIntent().getStringExtra("zoneid");
        this.problemId = problemBean.getId();
        // The question is shown as a list header; the flag is set after construction but is read
        // only when a like succeeds.
        DiseaseZoneAskAnswerDetailViewHolder holder = new DiseaseZoneAskAnswerDetailViewHolder(this, problemBean);
        mAdapter.addHeaderView(holder.getView());
        holder.setFlag(getIntent().getIntExtra("jumpFrom",0));
        mAdapter.setHeaderAndEmpty(true);//头部与空布局同时显示

    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.adapter_disease_zone_ask_answer_detail_reply_btn){
            // Kept for onResultText; the dialog gets this activity as its confirm listener.
            answerBean= (ZoneInteractionAnswerListBean.ResultBean.AnswerBean) adapter.getItem(position);
            DialogUtil.commentDialog(this, this);
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Binds each answer row by its type, using the constants above.
     */
    class AnswerAdapter extends BaseQuickAdapter<ZoneInteractionAnswerListBean.ResultBean.AnswerBean,BaseViewHolder> {

        public AnswerAdapter(List<ZoneInteractionAnswerListBean.ResultBean.AnswerBean> answerList) {
            super(R.layout.adapter_disease_zone_ask_answer_detail, answerList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZoneInteractionAnswerListBean.ResultBean.AnswerBean item) {
            bindAnswer(helper, item);
        }

        protected void bindAnswer(BaseViewHolder holder, ZoneInteractionAnswerListBean.ResultBean.AnswerBean answerBean) {
            SuperTextView replay_btn= (SuperTextView) holder.getView(R.id.adapter_disease_zone_ask_answer_detail_reply_btn);
            RelativeLayout replyLayout = (RelativeLayout) holder.getView(R.id.adapter_disease_zone_ask_answer_detail_replyLayout);
            RelativeLayout askLayout = (RelativeLayout) holder.getView(R.id.adapter_disease_zone_ask_answer_detail_askLayout);
            ImageView headIV = (ImageView) holder.getView(R.id.adapter_disease_zone_ask_answer_detail_head);
            if (null != answerBean) {
                // A reply row shows the reply layout, the avatar, the doctor name, the formatted
                // time, the rank and the reply button.
                if (INTENT_KEY_ANSWER==answerBean.getType() ) {//回复
                    ViewUtil.showView(replyLayout);
                    ViewUtil.hideView(askLayout, true);
                    ViewUtil.showView(replay_btn);
                    // The avatar loads only when a URL exists; otherwise the recycled view is
                    // cleared.
                    if (!TextUtils.isEmpty(answerBean.getPictureurl())) {//问答头像
                        Glide.with(activity).load(answerBean.getPictureurl()).into(headIV);
                    } else {
                        Glide.with(activity).clear(headIV);
                    }
                    holder.setText(R.id.adapter_disease_zone_ask_answer_detail_replydoctor, answerBean.getUsername());
                    holder.setText(R.id.adapter_disease_zone_ask_answer_detail_replytime, TimeUtil.formTime6(answerBean.getCreatedate()));
                    holder.setText(R.id.adapter_disease_zone_ask_answer_detail_replydoctorrank, answerBean.getDoctorrank());
                }else if (INTENT_KEY_CONTINUE_ASK==answerBean.getType()) {//追问
                    ViewUtil.showView(askLayout);
                    ViewUtil.hideView(replyLayout, true);
                    ViewUtil.hideView(replay_btn, true);
                    // Keeps only the first character of the asker's name, so "abc" becomes "a**";
                    // an empty or one-character name shows just "**".
                    if(!TextUtils.isEmpty(answerBean.getUsername()) && answerBean.getUsername().length() > 1){
                        holder.setText(R.id.adapter_disease_zone_ask_answer_detail_username,  answerBean.getUsername().substring(0,1) + "**");
                    }else {
                        holder.setText(R.id.adapter_disease_zone_ask_answer_detail_username, "**");
                    }
                    holder.setText(R.id.adapter_disease_zone_ask_answer_detail_askDoctor, answerBean.getTousername());
                    // The follow-up time is shown as received, while a reply's time goes through
                    // TimeUtil.formTime6.
                    holder.setText(R.id.adapter_disease_zone_ask_answer_detail_continue_asktime, answerBean.getCreatedate());
                }
                // Content is set for every non-null item; for a type other than 2 or 3 this text
                // is the only field updated.
                holder.setText(R.id.adapter_disease_zone_ask_answer_detail_content, answerBean.getContent());

            }
            // Registers the reply button for child clicks on every row, so taps reach
            // onListClildItemClick, which checks the view id.
            holder.addOnClickListener(R.id.adapter_disease_zone_ask_answer_detail_reply_btn);
        }
    }
}
