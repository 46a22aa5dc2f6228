/*
 * Lists the signed-in user's family members so that one can be picked as the patient for a team
 * sign. startAty packs a TeamSignBean into the intent and initView reads it back. onRefreshData
 * asks the server for the members under the current user id and hands the returned page to the
 * base list. Tapping a row forwards the chosen member, together with the same bean, to
 * FamilyMemberNewActivity.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectVisitPersonActivity extends BaseRecyViewActivity {
    private TeamSignBean teamSignBean;

    public static void startAty(Context mContext, TeamSignBean bean) {
        Intent intent = new Intent(mContext, SelectVisitPersonActivity.class);
        intent.putExtra("teamBean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle("选择就诊人");
        // Kept so that onListItemClick can pass it on unchanged. It is null if the activity was
        // started without startAty.
        teamSignBean = getIntent().getParcelableExtra("teamBean");
        // 这里需要去掉加载更多
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Rows are bound through data binding, with each FamilyMember set as the layout's item
        // variable.
        return new DataBindingAdapter<FamilyMember>(R.layout.data_bind_item_select_visit_person, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyMember member = (FamilyMember) adapter.getItem(position);
        FamilyMemberNewActivity.startAty(this, teamSignBean, member, 3);
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mainid", BaseDataInfoUtil.getUserId(appContext));
        // Paging fields from the base class and MyConst are still sent, even though initView turns
        // load-more off.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        HealthClient.createService(InterfaceService.class).queryMemberForFamily(
                jsonObject.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The response arrives untyped and is cast to a page of FamilyMember
                        // before it is shown.
                        loadMembers((PageResult<FamilyMember>) o);
                    }

                    private void loadMembers(PageResult<FamilyMember> page) {
                        // Only the page's result list is shown; the rest of the page object is not
                        // read, and 0 is passed as the second argument to the base setData.
                        setData(page.getResult(), 0);
                    }
                });
    }
}
