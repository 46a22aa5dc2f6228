// Stands in for the CBDialog library (com.zhl.cbdialog.CBDialogBuilder): builds a plain dialog with
// an optional title, a message (with a spinner in the progress style), a list of items to pick
// from, and cancel/confirm buttons; close() dismisses the dialog last created.
package com.zhl.cbdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CBDialogBuilder {
    public static final int DIALOG_STYLE_NORMAL = 0;
    public static final int DIALOG_STYLE_PROGRESS = 1;
    public static final int DIALOG_ANIM_NORMAL = 0;
    public static final int DIALOG_ANIM_SLID_BOTTOM = 1;

    public interface onBackPressedListener {
        void onBackPressed();
    }

    public interface onDialogItemClickListener {
        void onDialogItemClick(DialogItemAdapter adapter, CBDialogBuilder dialogBuilder, Dialog dialog, int position);
    }

    /** The list of items shown by setItems, one checkable row each. */
    public static class DialogItemAdapter extends ArrayAdapter<String> {
        public DialogItemAdapter(Context context, String[] items) {
            super(context, android.R.layout.simple_list_item_single_choice, items);
        }
    }

    private final Context context;
    private final int style;
    private final float widthRatio;
    private final float dimAmount;
    private boolean cancelable;
    private boolean touchOutsideCancelable = true;
    private boolean showCancelButton;
    private boolean showConfirmButton;
    private String title;
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private int animation = DIALOG_ANIM_NORMAL;
    private String[] items;
    private onDialogItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private onBackPressedListener backPressedListener;
    private Dialog dialog;

    public CBDialogBuilder(Context context) {
        this(context, DIALOG_STYLE_NORMAL);
    }

    public CBDialogBuilder(Context context, int style) {
        this(context, style, true, 0.8f, 0.5f);
    }

    /**
     * @param widthRatio the dialog's width as a part of the screen's width
     * @param dimAmount  how far the screen behind the dialog is dimmed
     */
    public CBDialogBuilder(Context context, int style, boolean cancelable, float widthRatio, float dimAmount) {
        this.context = context;
        this.style = style;
        this.cancelable = cancelable;
        this.widthRatio = widthRatio;
        this.dimAmount = dimAmount;
    }

    public CBDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CBDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CBDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean cancelable) {
        this.touchOutsideCancelable = cancelable;
        return this;
    }

    public CBDialogBuilder showCancelButton(boolean show) {
        this.showCancelButton = show;
        return this;
    }

    public CBDialogBuilder showConfirmButton(boolean show) {
        this.showConfirmButton = show;
        return this;
    }

    public CBDialogBuilder setConfirmButtonText(String text) {
        this.confirmText = text;
        return this;
    }

    public CBDialogBuilder setCancelButtonText(String text) {
        this.cancelText = text;
        return this;
    }

    public CBDialogBuilder setDialogAnimation(int animation) {
        this.animation = animation;
        return this;
    }

    public CBDialogBuilder setItems(String[] items, onDialogItemClickListener listener, int selectedPosition) {
        this.items = items;
        this.itemClickListener = listener;
        this.selectedPosition = selectedPosition;
        return this;
    }

    public CBDialogBuilder setOnBackPressedListener(onBackPressedListener listener) {
        this.backPressedListener = listener;
        return this;
    }

    public Dialog create() {
        close();
        final Dialog d = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (backPressedListener != null) {
                    backPressedListener.onBackPressed();
                }
                super.onBackPressed();
            }
        };
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        if (style == DIALOG_STYLE_PROGRESS || message != null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (style == DIALOG_STYLE_PROGRESS) {
                row.addView(new ProgressBar(context));
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(pad, 0, 0, 0);
                row.addView(messageView);
            }
            root.addView(row);
        }
        if (items != null) {
            final DialogItemAdapter adapter = new DialogItemAdapter(context, items);
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(adapter);
            if (selectedPosition >= 0 && selectedPosition < items.length) {
                list.setItemChecked(selectedPosition, true);
                list.setSelection(selectedPosition);
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemClickListener != null) {
                        itemClickListener.onDialogItemClick(adapter, CBDialogBuilder.this, d, position);
                    }
                }
            });
            root.addView(list);
        }
        if (showCancelButton || showConfirmButton) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (showCancelButton) {
                Button cancel = new Button(context);
                cancel.setText(cancelText);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.cancel();
                    }
                });
                buttons.addView(cancel);
            }
            if (showConfirmButton) {
                Button confirm = new Button(context);
                confirm.setText(confirmText);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                buttons.addView(confirm);
            }
            root.addView(buttons);
        }
        d.setContentView(root);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable && touchOutsideCancelable);
        Window window = d.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(dimAmount);
            // Only anchors the dialog to the bottom in this stub; the library's slide-bottom
            // setting also animates the dialog in.
            if (animation == DIALOG_ANIM_SLID_BOTTOM) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        dialog = d;
        return d;
    }

    /** Dismisses the dialog last created, if it is showing. */
    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
