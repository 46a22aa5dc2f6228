package com.uh.rdsp.home;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the department label response; these labels get the single-select listener, which
 * reloads the disease group when clicked.
 */
final class SelectLableActivity$6 extends AbsBaseTask {
    final SelectLableActivity activity;

    SelectLableActivity$6(SelectLableActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String result) throws Exception {
        try {
            // If parsing fails, only the message is logged and the disease labels are not
            // requested; unlike the age and sex tasks, cancel is not called.
            Object json = new JSONTokener(result).nextValue();
            String code = ((JSONObject) json).getString("code");
            DebugLog.debug(activity.logTag, code);
            Gson gson = new Gson();
            LableBean lableBean = gson.fromJson(result, LableBean.class);
            for (int i = 0; i < lableBean.getResult().size(); i++) {
                activity.addSingleSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewdep);
            }
            // the disease labels are requested once the department labels are shown
            activity.loadJibingLabels(activity.selectedLabels);
        } catch (Exception e) {
            DebugLog.error(activity.logTag, e.getMessage());
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
