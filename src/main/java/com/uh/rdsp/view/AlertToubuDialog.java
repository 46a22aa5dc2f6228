package com.uh.rdsp.view;

import android.content.Context;
import android.view.View;

/**
 * The dialog of the head (头部) on the body map: a message dialog telling the user to pick one
 * part of the head.
 */
public class AlertToubuDialog {

    private final AlertDialog dialog;

    public AlertToubuDialog(Context context) {
        dialog = new AlertDialog(context);
    }

    public AlertToubuDialog builder() {
        dialog.builder().setTitle("头部").setMsg("请选择具体部位");
        return this;
    }

    public AlertToubuDialog setPositiveButton(View.OnClickListener listener) {
        dialog.setPositiveButton("确定", listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
