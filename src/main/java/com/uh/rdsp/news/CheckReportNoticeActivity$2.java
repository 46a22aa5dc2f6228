package com.uh.rdsp.news;

import android.content.Context;

import com.uh.rdsp.net.AbsBaseTask;

import java.util.Date;

final class CheckReportNoticeActivity$2
    extends AbsBaseTask {

    // 外部类的引用
    final CheckReportNoticeActivity activity;

    CheckReportNoticeActivity$2(CheckReportNoticeActivity activity, Context context,
            String formBody, String UrlName) {
        super(context, formBody, UrlName, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String responseText) throws Exception {
        CheckReportNoticeActivity.handleNoticeListResponse(activity, responseText);
    }

    /**
     * Stops the refresh indicator with the current refreshState and sets the watermark from the
     * adapter count.
     */
    @Override
    protected final void doOnFinallyBlock() {
        activity.listView.setRefreshTime(activity.timeFormat.format(new Date()));
        activity.listView.stopRefreshData(activity.refreshState);
        CheckReportNoticeActivity.updateWaterMark(activity);
    }
}
