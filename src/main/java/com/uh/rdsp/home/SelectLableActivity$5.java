package com.uh.rdsp.home;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the sex label response and then requests the department labels.
 */
final class SelectLableActivity$5 extends AbsBaseTask {
    final SelectLableActivity activity;

    SelectLableActivity$5(SelectLableActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String result) throws Exception {
        try {
            // If parsing fails, the exception is caught and the department request is never sent,
            // so the chain stops here.
            Object json = new JSONTokener(result).nextValue();
            String code = ((JSONObject) json).getString("code");
            DebugLog.debug(activity.logTag, code);
            Gson gson = new Gson();
            LableBean lableBean = gson.fromJson(result, LableBean.class);
            for (int i = 0; i < lableBean.getResult().size(); i++) {
                activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewsex);
            }
            // the department labels are requested once the sex labels are shown
            activity.loadDepLabels();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when parsing failed.
        cancel(true);
    }
}
