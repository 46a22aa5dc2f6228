// Stands in for AndroidPicker's wheel picker base (cn.qqtheme.framework.picker): a dialog at the
// bottom of the screen with Cancel and OK above a row of wheels; OK hands the choice to onSubmit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private int lineColor = 0xFFDDDDDD;
    private int textColor = Color.BLACK;
    private int animationStyle;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels always show one item above and below the selected one. */
    public void setOffset(int offset) {
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    /** The wheels and buttons take the selected colour (a NumberPicker has one text colour). */
    public void setTextColor(int selectedColor, int normalColor) {
        textColor = selectedColor;
    }

    public void setAnimationStyle(int style) {
        animationStyle = style;
    }

    protected abstract void addWheels(LinearLayout row);

    protected abstract void onSubmit();

    protected NumberPicker newWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the given items on a wheel (one empty item when there are none) and selects one. */
    protected static void fill(NumberPicker wheel, String[] items, int selected) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", dialog, false);
        View gap = new View(activity);
        TextView ok = button("确定", dialog, true);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(lineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        LinearLayout row = new LinearLayout(activity);
        addWheels(row);
        root.addView(row);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        dialog.show();
    }

    private TextView button(String text, final Dialog dialog, final boolean submit) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(textColor);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (submit) {
                    onSubmit();
                }
            }
        });
        return button;
    }
}
