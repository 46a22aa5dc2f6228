package com.b569648152.nwz.util;

/** Receives MsgTool's messages on the thread that created the tool. */
public interface MsgListener {
    /**
     * Runs on the tool's creating thread, so that thread's views may be touched here.
     */
    void onHandleMessage(int what, String data);

    void onHandleTips(String data);

    void onHandleData(String data);

    void onHandleError(String data);

    void onHandleProgress(String data);
}
