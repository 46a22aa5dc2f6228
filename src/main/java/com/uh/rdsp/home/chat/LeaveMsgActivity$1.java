package com.uh.rdsp.home.chat;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout$OnRefreshListener;

final class LeaveMsgActivity$1 implements SwipeRefreshLayout$OnRefreshListener {
    final LeaveMsgActivity activity;

    LeaveMsgActivity$1(LeaveMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Waits one second before loading, on a Handler bound to the current thread's looper.
     */
    @Override
    public final void onRefresh() {
        (new Handler()).postDelayed(new LeaveMsgActivity$1$1(this), 1000);
    }
}
