/*
 * Keeps one pending finish of the activity on a main-looper handler. onActivity cancels the
 * pending finish and posts it again. onPause cancels it and clears running. onResume posts it
 * again only when running is false, so a resume without a pause leaves the countdown where it was.
 */
package com.uh.rdsp.zxing.example.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after five minutes without a read while it is in front. */
public final class InactivityTimer {

    /**
     * 5 × 60 × 1000 = 300,000 ms; the L suffix makes the product a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private boolean running;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
        running = true;
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finisher);
        running = false;
    }

    public synchronized void onResume() {
        if (!running) {
            onActivity();
        }
    }

    public void shutdown() {
        onPause();
    }
}
