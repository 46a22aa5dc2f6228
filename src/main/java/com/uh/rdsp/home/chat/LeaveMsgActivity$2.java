package com.uh.rdsp.home.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LeaveRecordBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import java.util.Collections;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles a page of message history and merges it into the shared list.
 */
final class LeaveMsgActivity$2 extends AbsBaseTask {
    final LeaveMsgActivity activity;

    LeaveMsgActivity$2(LeaveMsgActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected void onResponse(String response) throws Exception {
        try {
            JSONObject object = (JSONObject) (new JSONTokener(response)).nextValue();
            // getString throws when "code" is absent, which skips the update; stop() still runs
            // below.
            String code = object.getString("code");
            DebugLog.debug(LeaveMsgActivity.logTag, code);
            Gson gson = new Gson();
            LeaveRecordBean bean = gson.fromJson(response, LeaveRecordBean.class);
            DebugLog.debug(LeaveMsgActivity.logTag, bean.getCode() + "");
            // Only code 1 changes the list; other codes leave the screen as it was.
            if (bean.getCode() == 1) {
                // Pages are appended, then the whole list is re-sorted by the elements' natural
                // order, so the arrival order of pages does not matter.
                this.activity.leaveMessages.addAll(bean.getResult().getResult());
                if (this.activity.leaveMessages != null && this.activity.leaveMessages.size() > 0) {
                    Collections.sort(this.activity.leaveMessages);
                }

                this.activity.adapter.setList(this.activity.leaveMessages);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Outside the try so the task is always stopped, even after a parse failure.
        this.activity.stop();
    }
}
