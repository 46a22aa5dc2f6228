// Stands in for the com.john.testlog logging jar (MyLogger): writes to android.util.Log at the
// given level, tagged with the calling class and prefixed with the caller's file:line.
package com.john.testlog;

import android.util.Log;

public class MyLogger {

    public static void showLogWithLineNum(int level, String msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.println(level, tag, "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }
}
