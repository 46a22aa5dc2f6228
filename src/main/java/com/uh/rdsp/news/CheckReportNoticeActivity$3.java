package com.uh.rdsp.news;

import android.view.View;

import com.uh.rdsp.bean.FragmentMessageListBean;

final class CheckReportNoticeActivity$3
    implements android.view.View.OnClickListener {

    // 外部类的引用
    final CheckReportNoticeActivity activity;

    CheckReportNoticeActivity$3(CheckReportNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Builds a comma-separated id list with a trailing comma. For example, ids 4 and 9 give
        // "4,9,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < activity.messageList.size(); i++) {
            if (((FragmentMessageListBean)activity.messageList.get(i)).isChecked())
                sb.append((new StringBuilder()).append(((FragmentMessageListBean)activity.messageList.get(i)).getId()).append(",").toString());
        }

        CheckReportNoticeActivity.requestDeleteNotices(activity, sb.toString());
    }
}
