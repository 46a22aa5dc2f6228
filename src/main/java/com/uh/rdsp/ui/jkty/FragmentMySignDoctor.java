/*
 * Shows the signed family doctor teams that newInstance stores in the arguments. A refresh hands
 * that same list back to the adapter instead of requesting anything. Tapping a row opens the
 * team's sign detail, and tapping a child view opens the patient question page for that team's
 * doctor. A broadcast with action "refresh_conversation_list" only redraws the existing rows.
 * getAdapter reads teamList, which stays null until initView has copied it out of the arguments.
 */
package com.uh.rdsp.ui.jkty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SignTeamAdapter;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.ui.askdoctor.PatientQuestionActivity;

import java.util.ArrayList;

public class FragmentMySignDoctor extends BaseRecyViewFragment {
    /**
     * This list is shared by the adapter, through getAdapter, and by every refresh.
     */
    private ArrayList<TeamSignBean> teamList;
    @BindView(R.id.activity_my_family_doctor_new_img)
    ImageView mTip;

    /**
     * The receiver calls notifyDataSetChanged on the current rows and loads nothing new.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
        }
    };

    public static FragmentMySignDoctor newInstance(ArrayList<TeamSignBean> teamList) {
        FragmentMySignDoctor f = new FragmentMySignDoctor();
        Bundle args = new Bundle();
        // The "list" key must match the key that initView reads back.
        args.putParcelableArrayList("list", teamList);
        f.setArguments(args);
        return f;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_sign_doctor, container, false);
    }

    @Override
    public void initView() {
        teamList = getArguments().getParcelableArrayList("list");
        // Load-more is turned off because the whole list arrives at once through the arguments.
        mAdapter.setEnableLoadMore(false);

        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_conversation_list");
        // The receiver is registered on the host activity. It is paired with the unregister call
        // in onDestroy.
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SignTeamAdapter(teamList);
    }


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeamSignBean bean = (TeamSignBean) adapter.getItem(position);
        TeamSignDetailActivity.startAty(getActivity(), bean.getQyysbh(), bean.getId());

    }

    @Override
    public void onRefreshData() {
        // The refresh reuses the list from the arguments, so its rows never differ from what the
        // activity passed in.
        setData(teamList, -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshReceiver);    // 注销广播接收器
    }


    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks read the doctor's number and name fields, while row clicks pass the team
        // number and id to the detail page.
        TeamSignBean bean = (TeamSignBean) mAdapter.getItem(position);
        PatientQuestionActivity.startAty(getActivity(), bean.getQyysubh(), bean.getQyysxm());
    }
}
