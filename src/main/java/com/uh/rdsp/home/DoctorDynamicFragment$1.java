package com.uh.rdsp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.uh.rdsp.util.TimeUtil;

/**
 * Opens the detail screen for the tapped notice.
 */
final class DoctorDynamicFragment$1 implements AdapterView.OnItemClickListener {
    
    final DoctorDynamicFragment fragment;
    
    DoctorDynamicFragment$1(DoctorDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 记录日期
        fragment.mSharedPrefUtil.putString("workdate", TimeUtil.getPeriodDate('8', 1).toString());
        fragment.mSharedPrefUtil.commit();
        Intent intent = new Intent(fragment.mContext, DoctorDynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        // The list has a header row, so position 1 is list index 0. The bean is sent as
        // "FragmentRecommendListBean", but the detail screen reads only the "id" extra.
        bundle.putSerializable("FragmentRecommendListBean", fragment.list.get(position - 1));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
