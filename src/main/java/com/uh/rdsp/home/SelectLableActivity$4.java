package com.uh.rdsp.home;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the age label response and then requests the sex labels.
 */
final class SelectLableActivity$4 extends AbsBaseTask {
    final SelectLableActivity activity;

    SelectLableActivity$4(SelectLableActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String result) throws Exception {
        try {
            // A response that is not a JSON object makes the cast throw; the exception is caught
            // and the sex request is then never made.
            Object json = new JSONTokener(result).nextValue();
            String code = ((JSONObject) json).getString("code");
            DebugLog.debug(activity.logTag, code);
            Gson gson = new Gson();
            LableBean lableBean = gson.fromJson(result, LableBean.class);
            for (int i = 0; i < lableBean.getResult().size(); i++) {
                activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewage);
            }
            // the sex labels are requested once the age labels are shown
            activity.loadSexLabels();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when parsing failed.
        cancel(true);
    }
}
