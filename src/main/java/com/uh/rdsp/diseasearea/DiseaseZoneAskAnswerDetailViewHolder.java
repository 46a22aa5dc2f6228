/*
 * Builds and binds the header view for a single disease-zone question and handles its like button.
 * The constructor inflates the layout, finds the views, hooks up the like button and binds the
 * question at once, so a caller only adds getView() to its list. The like state starts from the
 * question's upstate. A successful like request sets it to 1, so later taps only show a toast, and
 * the flag set through setFlag decides which EventBus event is posted, if any.
 */
package com.uh.rdsp.diseasearea;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean.ResultBean.ProblemResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.MsgSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class DiseaseZoneAskAnswerDetailViewHolder implements View.OnClickListener {
    private Activity activity;
    private View view;
    private ProblemResultBean problemBean;
    private TextView nameView;//提问姓名
    private TextView contentView;//提问内容
    private TextView timeView;//提问时间
    private TextView addrView;//所在地区
    private NoScrollGridView gridView;//问答图片
    private SuperTextView greatButton;//点赞按钮
    /**
     * 1 means this user has already liked the question; any other value allows a like request.
     */
    private int upState;//点赞状态
    /**
     * Source screen code: 1 posts event 9 after a like, 2 posts event 8, and any other value posts
     * nothing.
     */
    private int flag;//点赞来源
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DiseaseZoneAskAnswerDetailViewHolder(Activity activity, ProblemResultBean problemBean) {
        this.activity = activity;
        this.problemBean = problemBean;
        // Read before bindProblem's null check, so problemBean must not be null here.
        this.upState = problemBean.getUpstate();
        view = activity.getLayoutInflater().inflate(R.layout.adapter_activity_disease_zone_ask_answer_detail_first_item, null);
        nameView = (TextView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_name);
        timeView = (TextView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_time);
        addrView = (TextView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_addr);
        contentView = (TextView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_content);
        gridView = (NoScrollGridView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_gridView);
        greatButton = (SuperTextView) view.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_great);
        greatButton.setOnClickListener(this);
        bindProblem(activity, problemBean);
    }

    public View getView() {
        return view;
    }

    private void bindProblem(final Activity activity, ProblemResultBean problem) {
        if (null != problem) {
            // Masks the asker's name to its first character plus "**", so "abc" becomes "a**"; an
            // empty or one-character name shows just "**".
            if(!TextUtils.isEmpty(problem.getUsername()) && problem.getUsername().length() > 1){
                nameView.setText( problem.getUsername().substring(0,1) + "**");
            }else {
                nameView.setText("**");
            }
            timeView.setText(problem.getCreatedate());//时间
            // Province and city are joined with no separator.
            addrView.setText(problem.getAddrprovince()  + problem.getAddrcity());//所在地区
            contentView.setText(problem.getContent());//内容
            if (!TextUtils.isEmpty(problem.getImgurl())) {//问题图片
                ViewUtil.showView(gridView);
                // imgurl holds comma-separated thumbnail URLs, and the full-size URLs are the same
                // strings with "_icon" removed; "p_icon.jpg,q_icon.jpg" shows both thumbnails and
                // opens "p.jpg" or "q.jpg".
                final String[] imgurlsicon = problem.getImgurl().split(",");
                final String[] imgurls = new String[imgurlsicon.length];
                for (int i=0;i<imgurlsicon.length;i++){
                    imgurls[i]=imgurlsicon[i].replace("_icon","");
                }
                // The grid adapter is set only while the grid has no child views yet.
                if (gridView.getChildCount() == 0) {
                    gridView.setAdapter(new DynamicGridAdapter(imgurlsicon, activity, 75));
                }
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the pager at the tapped position over the full-size URLs.
                        activity.startActivity(ImagePagerActivity.getIntent(activity, position, imgurls));
                    }
                });
            }else {
            ViewUtil.hideView(gridView,true);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.adapter_activity_disease_zone_ask_answer_detail_great:
                // A tap after a like shows a toast instead of sending another request.
                if (upState == 1)//已经点过赞了
                    UIUtil.showToast(activity,"您已经点过赞了！");
                else
                    praise();
                break;
        }
    }

    private void praise() {
        String bodyJson = JSONObjectUtil.upZoneInteraction(problemBean.getId(),
                BaseDataInfoUtil.getUserId(activity));
        AgentClient.createService(InterfaceService.class)
                .upZoneInteraction(bodyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgSubscriber(activity,true) {
                    @Override
                    public void onSuccess(String msg) {
                        // Set before the events are posted, so further taps are answered locally.
                        upState = 1;//点赞成功
                        UIUtil.showToast(activity,msg);
                        if (flag == 1) {
                            EventBus.getDefault().post(new MessageEvent<>(9));
                       }
                        else if (flag == 2) {
                            EventBus.getDefault().post(new MessageEvent<>(8));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure upState stays unchanged, so the user can try again.
                        UIUtil.showToast(activity,msg);
                    }
                });
    }

}
