package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class InspectionReportActivity$1 implements AdapterView.OnItemClickListener {

    final InspectionReportActivity activity;

    InspectionReportActivity$1(InspectionReportActivity inspectionreportactivity) {
        activity = inspectionreportactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // position 0 is the list header
        bundle.putSerializable("ResultEntityBean", (Serializable)activity.list.get(i-1));
        activity.startActivityWithBundle(InspectionReportItemActivity.class, bundle);
    }
}
