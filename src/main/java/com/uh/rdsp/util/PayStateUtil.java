/*
 * Maps numeric payment states to a label string and to a colour resource id, with the same
 * grouping of state codes in both methods. Codes 5 and 7 share one label, and 6, 8, 9, 10 and 12
 * share another. Any code not listed falls to a default: two spaces of text and the pay_except
 * colour. In getStateColor, the refund-in-progress group and code 98 reuse code 1's wait_paid
 * colour, so colour alone does not tell these states apart.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.uh.rdsp.R;

public class PayStateUtil {

    public static String getState(int number, Context context) {

        String stateText = "";
        // Strings are read through the application context; the passed context only serves as a
        // route to it.
        Context appContext = context.getApplicationContext();
        if (number == 1) {
            stateText = appContext.getResources().getString(R.string.pay_wait);
        } else if (number == 3) {
            stateText = appContext.getResources().getString(R.string.pay_succ);
        } else if (number == 4) {
            stateText = appContext.getResources().getString(R.string.pay_fail2);
        } else if (number == 5 || number == 7) {
            stateText = appContext.getResources().getString(R.string.pay_apply_succ);
        } else if (number == 11) {
            stateText = appContext.getResources().getString(R.string.pay_drawback_succ);
        } else if (number == 12 || number == 6 || number == 8 || number == 9
                || number == 10) {
            stateText = appContext.getResources().getString(R.string.pay_drawbacking);
        } else if (number == 98) {
            stateText = appContext.getResources().getString(R.string.pay_state_except);
        } else if (number == 99) {
            stateText = appContext.getResources().getString(R.string.pay_close);
        } else if (number == -3) {
            stateText = appContext.getResources().getString(R.string.pay_succ_other_pay);
        } else {
            // Unlisted codes, such as 0 or 2, yield two spaces.
            stateText = "  ";
        }

        return stateText;

    }


    /**
     * The result is a colour resource id, not a colour value, so callers resolve it through
     * Resources before painting with it.
     */
    @ColorRes
    public static int getStateColor(int number) {
        int color = 0;
        if (number == 1) {
            color = R.color.wait_paid;
        } else if (number == 3) {
            color = R.color.already_paid;
        } else if (number == 4) {
            color = R.color.pay_failure;
        } else if (number == 5 || number == 7) {
            color = R.color.refund;
        } else if (number == 11) {
            color = R.color.refund_success;
        } else if (number == 12 || number == 6 || number == 8 || number == 9
                || number == 10) {
            color = R.color.wait_paid;
        } else if (number == 98) {
            color = R.color.wait_paid;
        } else if (number == 99) {
            color = R.color.pay_off;
        } else if (number == -3) {
            color = R.color.pay_succ_other_pay;
        } else {
            // Any code without a branch above, e.g. 2, gets pay_except.
            color = R.color.pay_except;
        }


        return color;

    }
}
