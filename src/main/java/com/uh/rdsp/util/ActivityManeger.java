package com.uh.rdsp.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen that last registered itself (older screens call setActivity on start). The
 * reference is weak, so a finished screen is not kept alive.
 */
public class ActivityManeger {

    private static final ActivityManeger instance = new ActivityManeger();

    /**
     * Starts empty. Each setActivity replaces it, so only the last screen is held.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ActivityManeger getIndece() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
