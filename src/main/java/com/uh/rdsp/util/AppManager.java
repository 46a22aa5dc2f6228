package com.uh.rdsp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * The stack of the app's activities, newest last. Activities that have finished are dropped as
 * they are met.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check: an activity added twice stays in twice.
        activityStack.add(activity);
    }

    /** The newest activity still running, or null. */
    public static Activity currentActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
            // Only finished entries at the top are dropped. Finished ones below a running one stay
            // until they reach the top.
            activityStack.remove(activity);
        }
        return null;
    }

    /** Finishes the newest activity still running. */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<?> cls) {
        List<Activity> found = new ArrayList<>();
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // Exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                found.add(activity);
                it.remove();
            }
        }
        // Finishing after the loop leaves the stack untouched while it is being iterated.
        for (Activity activity : found) {
            activity.finish();
        }
    }
}
