package com.uh.rdsp.home;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the disease label response; this task is run on the first load and again after each
 * department toggle.
 */
final class SelectLableActivity$7 extends AbsBaseTask {
    final SelectLableActivity activity;

    SelectLableActivity$7(SelectLableActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String result) throws Exception {
        try {
            Object json = new JSONTokener(result).nextValue();
            String code = ((JSONObject) json).getString("code");
            DebugLog.debug(activity.logTag, code);
            Gson gson = new Gson();
            LableBean lableBean = gson.fromJson(result, LableBean.class);
            for (int i = 0; i < lableBean.getResult().size(); i++) {
                // Disease labels use the multi-select listener, so choosing one does not trigger
                // another reload.
                activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewjibing);
            }
            // The heights read here are only logged; views just added may not be laid out yet, so
            // the values can be stale.
            activity.scrollHeight = activity.scrollview.getHeight();
            DebugLog.debug(activity.logTag, "scrovllew==" + activity.scrollHeight);
            int sexHeight = activity.flowgroupviewsex.getHeight();
            int ageHeight = activity.flowgroupviewage.getHeight();
            int depHeight = activity.flowgroupviewdep.getHeight();
            int jibingHeight = activity.flowgroupviewjibing.getHeight();
            DebugLog.debug(activity.logTag, "scrovllew==" + sexHeight + "," + ageHeight + "," + depHeight + "," + jibingHeight);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(activity.logTag, e.getMessage());
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
