package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.bean.homebean.hospitalservice.HospitalDep;
import com.uh.rdsp.net.AbsBaseTask;

import java.text.SimpleDateFormat;
import java.util.Date;

final class IntroduceDepActivity$2 extends AbsBaseTask {

    final IntroduceDepActivity activity;

    IntroduceDepActivity$2(IntroduceDepActivity introducedepactivity, Context context, String json, String url) {
        super(context, json, url, false);
        activity = introducedepactivity;
    }

    @Override
    protected final void onResponse(String resultString) throws Exception {
        try {
            // The first page clears earlier results; later pages accumulate.
            if (activity.page == 1) {
                activity.list.clear();
            }
            HospitalDep result = (new Gson()).fromJson(resultString, HospitalDep.class);
            activity.list.addAll(result.getPage().getResult());
            activity.adapter.setList(activity.list);
            activity.adapter.notifyDataSetChanged();
            activity.listview.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
            activity.listview.stopRefreshData(activity.refreshMode);
            // The empty-state view is shown only when no departments are loaded.
            if(activity.list.size() >0){
                activity.listview.setVisibility(View.VISIBLE);
                activity.tvWater.setVisibility(View.GONE);
            }else{
                activity.listview.setVisibility(View.GONE);
                activity.tvWater.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.adapter.setList(activity.list);
            activity.adapter.notifyDataSetChanged();
            activity.listview.stopRefreshData(activity.refreshMode);
            activity.listview.setVisibility(activity.list.size() > 0 ? View.VISIBLE : View.GONE);
            activity.tvWater.setVisibility(activity.list.size() > 0 ? View.GONE : View.VISIBLE);
        }
        // Stops the task whether or not parsing succeeded.
        activity.stop();
    }
}
