package com.uh.rdsp.news;

import android.content.Context;

import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

final class CheckReportNoticeActivity$4
    extends AbsBaseTask {

    // 外部类的引用
    final CheckReportNoticeActivity activity;

    CheckReportNoticeActivity$4(CheckReportNoticeActivity activity, Context context,
            String formBody, String UrlName) {
        super(context, formBody, UrlName, true);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String responseText) throws Exception {
        // Edit mode is left before the response code is checked, so it ends even when deletion
        // fails.
        activity.restoreNormalMode();
        activity.adapter.isShowCheckBox(false);
        JSONObject jsonObject = new JSONObject(responseText);
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        if ("1".equals(code)) {
            int beforeDeleteCount = activity.messageList.size();
            // Removes checked items in place and shifts the index by the number already removed.
            // For example, with 5 items and indexes 1 and 2 checked, at k=2 one item is gone, so
            // index 1 is read.
            for (int k = 0; k < beforeDeleteCount; k++) {
                int changeCount = beforeDeleteCount - activity.messageList.size();
                int position = k - changeCount;
                if (((FragmentMessageListBean)activity.messageList.get(position)).isChecked())
                    activity.messageList.remove(position);
            }

            activity.adapter.setList(activity.messageList);
            CheckReportNoticeActivity.updateWaterMark(activity);
        }
        // The server message is shown on both success and failure.
        UIUtil.showToast(activity.appContext, msg);
    }
}
