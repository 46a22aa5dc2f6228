package com.uh.rdsp.home;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.FragmentRecommendMain;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles one page of notices from queryPage.
 */
final class DoctorDynamicFragment$2 extends AbsBaseTask {
    
    final DoctorDynamicFragment fragment;
    
    DoctorDynamicFragment$2(DoctorDynamicFragment fragment, Context context, String body, String url) {
        super(context, body, url, false);
        this.fragment = fragment;
    }

    @Override
    protected final void onResponse(String response) throws Exception {
        JSONTokener jsonTokener = new JSONTokener(response);
        JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
        String code = jsonObject.getString("code");
        DebugLog.debug("DoctorDynamicFragment", code);
        // Any code other than "1" leaves the list unchanged, but the refresh indicator is still
        // stopped below.
        if (code.equals("1")) {
            if (fragment.pageIndex == 1) {
                // The list is cleared only now that a valid page-1 response has arrived, so a
                // failed refresh keeps the old items.
                fragment.list.clear();
            }
            Gson gson = new Gson();
            FragmentRecommendMain mFragmentRecommendMain = gson.fromJson(response, FragmentRecommendMain.class);
            fragment.totalCount = mFragmentRecommendMain.getResult().getResult().size();
            fragment.list.addAll(mFragmentRecommendMain.getResult().getResult());
            fragment.mFragmentRecommendAdapter.setList(fragment.list);
            fragment.mFragmentRecommendAdapter.notifyDataSetChanged();
            DebugLog.debug("DoctorDynamicFragment", "newssize:" + mFragmentRecommendMain.getResult().getResult().size());
        }
        fragment.listView.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
        // Receives the size of the last page only. A failed or other-code response passes the
        // previous value again.
        fragment.listView.stopRefreshData(fragment.totalCount);
    }
}
