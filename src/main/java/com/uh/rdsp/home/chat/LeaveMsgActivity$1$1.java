package com.uh.rdsp.home.chat;

final class LeaveMsgActivity$1$1 implements java.lang.Runnable {
    final LeaveMsgActivity$1 listener;

    LeaveMsgActivity$1$1(LeaveMsgActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        //加载下一页
        this.listener.activity.pageIndex++;
        this.listener.activity.loadLeaveMessages();
        // The spinner stops as soon as the request is started, without waiting for the response.
        this.listener.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
