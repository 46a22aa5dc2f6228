package com.b569648152.nwz.util;

import org.apache.http.NameValuePair;

import java.util.List;

import lombok.Data;

/** A request for HttpUtilTask: action GET, POST, UPLOAD or DOWNLOAD, its form fields and file. */
@Data
public class HttpUtilReq {
    /**
     * One of HttpUtilTask's action constants, as HttpUtil sets HttpUtilTask.POST or
     * HttpUtilTask.DOWNLOAD.
     */
    private int action;
    private String url;
    private List<NameValuePair> params;
    private String fileField;
    /** The files to upload (joined by ';'), or the file to download to. */
    private String fileName;
    private HttpUtilListener listener;
}
