package com.b569648152.nwz.util;

import android.content.Context;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A queued request with the screen that shows its progress and the progress text. */
@Getter
@AllArgsConstructor
public class HttpUtilTaskContext {
    /**
     * Held by the queued task, keeping this screen reachable until the task is dropped.
     */
    private final Context context;
    private final String tips;
    private final HttpUtilReq req;
}
