/*
 * Shows a fixed list of branch hospitals handed in by the caller, with no network request.
 * newInstance stores the list as a parcelable argument and initView reads it back. onRefreshData
 * gives that same list to setData as a single page. Tapping an item opens the detail screen for
 * that branch.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.DataBindingAdapter;

import java.util.ArrayList;

/**
 * 分院List Fragment
 */

public class FragmentBranchHosList extends BaseRecyViewFragment{

    private ArrayList<Hospital> branches;

    public static FragmentBranchHosList newInstance(ArrayList<Hospital> branches) {

        FragmentBranchHosList fgt = new FragmentBranchHosList();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", branches);
        fgt.setArguments(bundle);

        return fgt;
    }

    @Override
    public void initView() {

        branches = getArguments().getParcelableArrayList("list");
        // The whole list is already in memory, so load-more is turned off.
        mAdapter.setEnableLoadMore(false);
        // Nested scrolling is disabled so the list moves with an enclosing scrolling container
        // instead of scrolling on its own.
        getRecyclerView().setNestedScrollingEnabled(false);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<Hospital>(R.layout.data_bind_item_hospital_branch, BR.item);
    }



    @Override
    public void onListItemClick(BaseQuickAdapter
                                        adapter, View view, int
                                        position) {
        Hospital item = (Hospital) adapter.getItem(position);
        HospitalDetailNewActivity.startAty(getActivity(), item.getId(), item.getHospitalname(), item.getHosptype());
    }

    @Override
    public void onRefreshData() {
        // Every refresh re-applies the same argument list, so the shown branches never change
        // after creation.
        setData(branches, 0);
    }

}
