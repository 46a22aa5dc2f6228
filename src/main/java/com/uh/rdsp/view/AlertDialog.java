package com.uh.rdsp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog: title, message and up to two buttons. A button closes the dialog, then calls
 * its listener, if any.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private ImageView barcodeView;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, 0);
        // as wide as a dialog on a phone, not only as wide as its words
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(0, pad, 0, pad);
        msgView.setVisibility(View.GONE);
        barcodeView = new ImageView(context);
        barcodeView.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = button(buttons);
        positiveButton = button(buttons);
        root.addView(titleView);
        root.addView(barcodeView);
        root.addView(msgView);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    private TextView button(LinearLayout parent) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#037BFF"));
        button.setPadding(0, 24, 0, 24);
        button.setVisibility(View.GONE);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public AlertDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The message left-aligned, for longer texts. */
    public AlertDialog setMsgAlignLeft(String msg) {
        setMsg(msg);
        msgView.setGravity(Gravity.START);
        return this;
    }

    /** A picture (the booking's bar code) over the message. */
    public AlertDialog setBarcode(Bitmap bitmap) {
        barcodeView.setImageBitmap(bitmap);
        barcodeView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text) {
        return setPositiveButton(text, null);
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text) {
        return setNegativeButton(text, null);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
