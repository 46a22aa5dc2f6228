/*
 * Forwards tagged messages to android.util.Log at five levels, all gated by one static switch. The
 * private constructor keeps the class static-only.
 */
package com.uh.rdsp.util;

import android.util.Log;

public class DebugLog {
    /**
     * Starts enabled and is shared by every level method, so one setLogOption call silences or
     * restores all output.
     */
    private static boolean enabled = true;

    public static void setLogOption(boolean enable) {
        enabled = enable;
    }

    private DebugLog() {
    }

    public static void debug(String tag, String string) {
        if (enabled) {
            Log.d(tag, string);
        }
    }

    public static void verbose(String tag, String string) {
        if (enabled) {
            Log.v(tag, string);
        }
    }

    public static void warn(String tag, String string) {
        if (enabled) {
            Log.w(tag, string);
        }
    }

    public static void info(String tag, String string) {
        if (enabled) {
            Log.i(tag, string);
        }
    }

    public static void error(String tag, String string) {
        if (enabled) {
            Log.e(tag, string);
        }
    }
}
