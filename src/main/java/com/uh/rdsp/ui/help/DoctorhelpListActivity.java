/*
 * Lists the help articles for one treatment type, which DoctorHelpActivity passes in through
 * startAty. The bean travels as a Parcelable extra under "guide". initView reads it back and sets
 * the title from its name, and onRefreshData uses its id to request one page of articles for
 * setData. Tapping a row sends the chosen HelpBean to HelpDetailActivity under "HelpListBean". No
 * request is made when the network check fails or the bean is missing.
 */
package com.uh.rdsp.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HelpBean;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 医生建议列表
 */
public class DoctorhelpListActivity extends BaseRecyViewActivity {
    /**
     * Set once in initView from the intent; stays null if the extra is absent, which blocks every
     * request.
     */
    private DoctorHelpBean doctorHelp;
    /**
     * Fixed at 20 rows per page for this list, independent of MyConst.PAGESIZE used by the type
     * list.
     */
    private int pageSize = 20;

    public static void startAty(Context context,DoctorHelpBean bean){
        Intent intent = new Intent(context,DoctorhelpListActivity.class);
        // The key must match the one read in initView, or doctorHelp stays null.
        intent.putExtra("guide",bean);
        context.startActivity(intent);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void initView() {
        doctorHelp = getIntent().getParcelableExtra("guide");
        if (doctorHelp != null) {
            // Names over 15 characters are cut to their first 14 plus "...", so a 20-character
            // name shows 14 characters and the ellipsis; a null name falls to the else branch.
            if(doctorHelp.getName() != null && doctorHelp.getName().length() > 15){
                setMyActTitle(doctorHelp.getName().substring(0, 14) + "...");
            }else{
                setMyActTitle(doctorHelp.getName());
            }
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter(R.layout.adapter_help1, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        HelpBean helpBean = (HelpBean)adapter.getItem(position);
        // HelpDetailActivity reads the bean back under this same key.
        bundle.putParcelable("HelpListBean",helpBean);
        startActivityWithBundle(HelpDetailActivity.class,bundle);
    }

    @Override
    public void onRefreshData() {
        // Returns early, without touching the list, when offline or when no type was passed in.
        if (!isNetConnectedWithHint() || doctorHelp == null){
            return;
        }
        // The request body holds the page number, the page size of 20 and the type id.
        String param = JSONObjectUtil.VisitFormBody2(mCurrentPageNo,pageSize,doctorHelp.getId());
        AgentClient
                .createService(InterfaceService.class)
                .queryGuideyForPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HelpBean>>(this,this) {
                    @Override
                    public void onSuccess(PageResult<HelpBean> result) {
                        setData(result.getResult(), result.getTotalPageCount());
                    }
                });
    }
}
