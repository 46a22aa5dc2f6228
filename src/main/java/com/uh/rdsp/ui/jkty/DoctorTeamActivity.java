/*
 * Shows the teams for one doctor and lets the user start a sign-up with one of them. The doctor id
 * comes in as an extra, and the refresh posts it with the user id as a JSON body. The returned
 * teams fill a data-binding list with load-more turned off. A tap on a team whose qyzt status is
 * 0, 3 or 4 opens the sign page for that doctor and team.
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
import com.uh.rdsp.bean.DoctorTeamBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 选择团队
 */
public class DoctorTeamActivity extends BaseRecyViewActivity {
    /**
     * Set from the "doctorId" extra in initView; it is used both in the query and when opening the
     * sign page.
     */
    private String doctorId;

    public static void startAct(Context mContext, String doctorId) {
        Intent intent = new Intent(mContext, DoctorTeamActivity.class);
        intent.putExtra("doctorId", doctorId);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle("选择团队");
        doctorId = getIntent().getStringExtra("doctorId");

        // The whole team list arrives in one response, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<>(R.layout.data_bind_item_doctor_team, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        DoctorTeamBean teamBean = (DoctorTeamBean) adapter.getItem(position);
        // Taps on teams with any other status value do nothing.
        if (teamBean.getQyzt() == 0 ||teamBean.getQyzt() == 3 || teamBean.getQyzt() == 4){
            DoctorTeamSignActivity.startAty(this, doctorId, teamBean.getId());
        }
    }

    /**
     * Empty on purpose: clicks on child views inside a row are ignored.
     */
    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefreshData() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        obj.addProperty("doctoruid", doctorId);

        InterfaceService service = FamilyClient.createService(InterfaceService.class);

        service.queryDoctorTeam(obj.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<DoctorTeamBean>>(this) {
            @Override
            public void onSuccess(List<DoctorTeamBean> response) {
                applyTeams(response);
            }

            public void applyTeams(List<DoctorTeamBean> response) {
                // Passes the list to setData without clearing the adapter first.
                setData(response, -1);
            }
        });
    }
}
