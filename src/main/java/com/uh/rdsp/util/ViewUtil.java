package com.uh.rdsp.util;

import android.view.View;
import android.widget.Checkable;

public class ViewUtil {

    /** gone: View.GONE, else View.INVISIBLE. */
    public static void hideView(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.INVISIBLE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setCheckedTrue(Checkable view) {
        view.setChecked(true);
    }

    public static void setCheckedFalse(Checkable view) {
        view.setChecked(false);
    }
}
