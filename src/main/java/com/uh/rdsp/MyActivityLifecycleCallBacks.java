/*
 * Traces activity lifecycle events by logging, at warning level through MyLogger, the activity's
 * full class name followed by an arrow and the event name. Each of the seven callbacks only logs
 * and keeps no state, so a single instance can serve every activity. onActivitySaveInstanceState
 * reads the activity only and leaves outState untouched. The created and destroyed entries bracket
 * one activity's life, so a missing destroyed entry stands out when these logs are read in order.
 */
package com.uh.rdsp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.john.testlog.MyLogger;

public class MyActivityLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MyLogger.showLogWithLineNum(Log.WARN, activity.getClass().getName() + "---> onDestroyed");
    }
}
