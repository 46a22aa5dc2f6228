package com.uh.rdsp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class DoctorDynamicDetailActivity$2 implements AdapterView.OnItemClickListener {
    
    final DoctorDynamicDetailActivity activity;
    
    DoctorDynamicDetailActivity$2(DoctorDynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DoctorDynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position is used directly as an index into otherList, which holds because this list
        // has no header rows. The id is turned into a String because the detail screen reads the
        // extra "id" with getStringExtra.
        bundle.putString("id", "" + activity.otherList.get(position).getId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
