package com.uh.rdsp.home;

import android.view.Gravity;
import android.view.ViewTreeObserver;

final class DoctorDynamicDetailActivity$1 implements ViewTreeObserver.OnPreDrawListener {
    
    final DoctorDynamicDetailActivity activity;
    
    DoctorDynamicDetailActivity$1(DoctorDynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // A single-line title is centred. Wrapped titles are left-aligned so the ragged lines read
        // evenly.
        if (activity.title.getLineCount() == 1) {
            activity.title.setGravity(Gravity.CENTER);
        } else {
            activity.title.setGravity(Gravity.LEFT);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
