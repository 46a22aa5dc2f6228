package com.uh.rdsp.home;

/**
 * Scrolls to the Y value current at run time, not at post time.
 */
final class SelectLableActivity$1 implements Runnable {
    final  SelectLableActivity activity;

    SelectLableActivity$1( SelectLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollview.scrollTo(0, activity.scrollTargetY);
    }
}
