package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportBean;
import com.uh.rdsp.net.AbsBaseTask;

import java.text.SimpleDateFormat;
import java.util.Date;

final class InspectionReportActivity$2 extends AbsBaseTask {

    final InspectionReportActivity activity;

    InspectionReportActivity$2(InspectionReportActivity inspectionreportactivity, Context context, String json, String url) {
        super(context, json, url, false);
        activity = inspectionreportactivity;
    }

    @Override
    protected final void onResponse(String resultString) throws Exception {
        try {
            // Page 1 replaces the list while later pages append to it, so a refresh after several
            // loads starts over cleanly.
            if (activity.page == 1) {
                activity.list.clear();
            }
            Gson gson = new Gson();
            InspectionReportBean result = (InspectionReportBean)gson.fromJson(resultString, InspectionReportBean.class);
            // A null result or nested result throws here; the catch refreshes the adapter and stops
            // the refresh indicator, and the task is still stopped below.
            activity.list.addAll(result.getResult().getResult());

            activity.adapter.setList(activity.list);
            activity.adapter.notifyDataSetChanged();
            activity.listview.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
            activity.listview.stopRefreshData(activity.refreshMode);

            // An empty list after the merge hides the list and shows the no-message text instead.
            if (activity.list.size() == 0) {
                activity.no_message.setVisibility(View.VISIBLE);
                activity.listview.setVisibility(View.GONE);
            } else {
                activity.no_message.setVisibility(View.GONE);
                activity.listview.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.adapter.setList(activity.list);
            activity.adapter.notifyDataSetChanged();
            activity.listview.stopRefreshData(activity.refreshMode);
        }
        // Runs even when parsing fails, so the task slot is always released.
        activity.stop();
    }
}
