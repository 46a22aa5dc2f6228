package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.news.FamilyDocNoticeBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FamilyDocNoticeActivity extends BaseRecyViewActivity {


    List<FamilyDocNoticeBean> notices;
    public static void startAty(Context context) {
        Intent intent = new Intent(context, FamilyDocNoticeActivity.class);
        context. startActivity(intent);
    }
    @Override
    public void initView() {
        setMyActTitle("签约进度提醒");
        setEmptyView("暂无数据",R.drawable.watermark_message);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FamilyDocNoticeAdapter(notices);
    }

    class FamilyDocNoticeAdapter extends BaseQuickAdapter<FamilyDocNoticeBean,BaseViewHolder>{

        public FamilyDocNoticeAdapter(List<FamilyDocNoticeBean> data) {
            super(R.layout.adapter_family_doc_notice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FamilyDocNoticeBean item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder helper,FamilyDocNoticeBean noticeBean){
            helper.setText(R.id.msg_check_report_content,noticeBean.getMessage())
                    .setText(R.id.msg_check_report_title,noticeBean.getTitle())
                    .setText(R.id.msg_check_report_time,noticeBean.getCreatedate());
        }
    }



    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone",mSharedPrefUtil.getString("phone",null));
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        jsonObject.addProperty("currentPageNo",mCurrentPageNo);
        HealthClient.createService(InterfaceService.class)
                .queryFamilyNoticeInfo(jsonObject.toString())
                .compose(this.<Object>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this,this){
                    @Override
                    public void onSuccess(Object data) {
                        setPageData((PageResult<FamilyDocNoticeBean>) data);
                    }
                    public void setPageData(PageResult<FamilyDocNoticeBean> noticeBeanPageResult){
                        setData(noticeBeanPageResult.getResult(),noticeBeanPageResult.getTotalPageCount());
                    }
                });


    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
