/*
 * Builds the app's three kinds of AlertDialog on a given Activity: a box for typing a reply, a
 * list of one work slot's numbers, and a message box. Each dialog hands the user's choice back
 * through a listener that the caller passes in.
 */
package com.uh.rdsp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.uh.rdsp.bean.DoctorResourceBean;
import com.uh.rdsp.bean.DoctorSchedulingBean;

import java.util.List;

public class DialogUtil {

    /** Gets the text of the comment dialog; the dialog stays open until the listener closes it. */
    public interface onConfrimClickListener {
        /**
         * Receives the trimmed text, which may be empty, together with the dialog, which it has to
         * dismiss itself.
         */
        void onResultText(Dialog dialog, String text);
    }

    public interface SchedulingCallBack {
        /**
         * Receives the element of the passed list that was tapped.
         */
        void onIndexCall(DoctorResourceBean pick);
    }

    /** A dialog to type a reply into. */
    public static void commentDialog(Activity activity, final onConfrimClickListener listener) {
        final EditText editText = new EditText(activity);
        editText.setHint("请输入回复内容");
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(editText)
                .setPositiveButton("发送", null)
                .setNegativeButton("取消", null)
                .create();
        // show() must come first, because getButton returns null until the dialog is shown.
        // Replacing the button's click listener afterwards stops the default dismiss, so the
        // dialog stays open.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> listener.onResultText(dialog, editText.getText().toString().trim()));
    }

    /** Lists the numbers (resources) of one work slot to pick one. */
    public static void schedulingDialog(Activity activity, DoctorSchedulingBean.WorkListBean work,
                                        final List<DoctorResourceBean> resources, final SchedulingCallBack callBack) {
        String[] items = new String[resources.size()];
        for (int i = 0; i < items.length; i++) {
            DoctorResourceBean resource = resources.get(i);
            // Example: seqcode 5 and starttime 08:30 give "5号  08:30". Item i always labels
            // resources.get(i), which lets the click map which straight back into the list.
            items[i] = resource.getSeqcode() + "号  " + resource.getStarttime();
        }
        new AlertDialog.Builder(activity)
                .setTitle(work.getWorkdate())
                .setItems(items, (dialog, which) -> callBack.onIndexCall(resources.get(which)))
                .show();
    }

    /** A message dialog with an icon; the negative button only when its text is not empty. */
    public static void alertDialog(Activity activity, int iconId, String title, String msg, boolean cancelable,
                                   String positiveText, String negativeText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(iconId)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, listener);
        // isEmpty treats null and "" alike, so either value leaves only the positive button. Both
        // buttons share one listener, which tells them apart by its which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, listener);
        }
        builder.show();
    }
}
