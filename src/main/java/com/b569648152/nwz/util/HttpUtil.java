/*
 * Builds a HttpUtilReq for a form POST or a file download and hands it to the shared task manager,
 * wrapped with the caller's context and progress text; the listener later gets the outcome.
 */
package com.b569648152.nwz.util;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;

/** Queues requests on HttpUtilTaskManager, which runs them one at a time. */
public class HttpUtil {

    /**
     * Only the form fields are set here, so fileField and fileName stay null.
     */
    public static void doPost(Context context, String tips, String url, List<NameValuePair> params, HttpUtilListener listener) {
        HttpUtilReq req = new HttpUtilReq();
        req.setAction(HttpUtilTask.POST);
        req.setUrl(url);
        req.setParams(params);
        req.setListener(listener);
        HttpUtilTaskManager.getInstance().addTask(new HttpUtilTaskContext(context, tips, req));
    }

    public static void doDownload(Context context, String tips, String url, String path, HttpUtilListener listener) {
        HttpUtilReq req = new HttpUtilReq();
        req.setAction(HttpUtilTask.DOWNLOAD);
        req.setUrl(url);
        // The download target goes in fileName, the field that uploads use for their files.
        req.setFileName(path);
        req.setListener(listener);
        HttpUtilTaskManager.getInstance().addTask(new HttpUtilTaskContext(context, tips, req));
    }
}
