package com.uh.rdsp.home.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.LeaveRecordBean;
import com.uh.rdsp.bean.LeaveRecordBean$ResultEntity$ResultEntityBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.DebugLog;

import java.util.Calendar;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handles the send response and, on success, adds the sent message locally without reloading from
 * the server.
 */
final class LeaveMsgActivity$3 extends AbsBaseTask {
    final LeaveMsgActivity activity;

    LeaveMsgActivity$3(LeaveMsgActivity activity, Context context, String body, String url) {
        super(context, body, url, false);
        this.activity = activity;
    }

    @Override
    protected void onResponse(String response) throws Exception {
        try {
            JSONObject object = (JSONObject) (new JSONTokener(response)).nextValue();
            String code = object.getString("code");
            DebugLog.debug(LeaveMsgActivity.logTag, code);
            Gson gson = new Gson();
            LeaveRecordBean bean = gson.fromJson(response, LeaveRecordBean.class);
            DebugLog.debug(LeaveMsgActivity.logTag, bean.getCode() + "");
            if (bean.getCode() == 1) {
                // The input is cleared only after the server reports code 1, so a failed send
                // keeps the text.
                this.activity.etSendmessage.setText(null);
                //同时留言item添加
                LeaveRecordBean$ResultEntity$ResultEntityBean item = new LeaveRecordBean$ResultEntity$ResultEntityBean();
                // Type 1 marks the item as the user's own message for the adapter.
                item.setType(1);
                item.setContent(this.activity.messageText);
                item.setUsername(item.getUsername());
                // Millisecond precision, for example "2020-01-02 03:04:05 678", keeps the
                // timestamps of quick successive sends distinct.
                item.setCreatedate(DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS"));
                // Appended at the end without sorting, as the newest entry.
                this.activity.leaveMessages.add(item);
                this.activity.adapter.setList(this.activity.leaveMessages);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
