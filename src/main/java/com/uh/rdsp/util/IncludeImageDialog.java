/*
 * Builds a dialog with no title and a transparent background that shows a content image, a prompt
 * icon with text, a close icon and up to two buttons. Calls must go in order: construct, then
 * builder() to inflate the layout and create the Dialog, then the setters, then show(). Setters
 * called before builder() hit null view fields. Each button setter records that its button is in
 * use, and show() turns those flags into visibility and backgrounds before displaying. Touches
 * outside the dialog do not dismiss it.
 */
package com.uh.rdsp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;

public class IncludeImageDialog {

    private Context context;
    private Dialog dialog;
    private ImageView cancelIcon;
    private ImageView contentImage;
    private ImageView promptIcon;
    private TextView promptText;
    private Button positiveButton,negativeButton;

    private View verticalLine,grayLine;

    /**
     * Set by the button setters and read only in updateButtonVisibility. They are never reset, so
     * a button once set stays shown on later show() calls.
     */
    private boolean hasPositive = false,hasNegative = false;

    public IncludeImageDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any other setter, since it assigns every view field and the dialog.
     */
    public IncludeImageDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.include_image_dialog_layout, null);
        cancelIcon = (ImageView) view.findViewById(R.id.cancel_icon);
        contentImage = (ImageView) view.findViewById(R.id.content_image);
        promptIcon = (ImageView) view.findViewById(R.id.prompt_information_icon);
        promptText = (TextView) view.findViewById(R.id.prompt_information_text);
        positiveButton = (Button) view.findViewById(R.id.btn_positive);
        negativeButton = (Button) view.findViewById(R.id.btn_negative);
        verticalLine = view.findViewById(R.id.vertical_gray_line);
        grayLine = view.findViewById(R.id.gray_line);

        // The listener reads dialog only when clicked, so creating the Dialog below still works.
        // The close icon always dismisses, whichever buttons are set.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Both ints must be drawable resource ids; the prompt text replaces whatever the layout held.
     */
    public IncludeImageDialog setmContentImage(int contentDrawable , int promtDrawableId ,String promptInformation){
        contentImage.setImageDrawable(context.getResources().getDrawable(contentDrawable));
        promptIcon.setImageDrawable(context.getResources().getDrawable(promtDrawableId));
        promptText.setText(promptInformation);
        return this;
    }

    /**
     * The given listener replaces any default, so it must dismiss the dialog itself if closing is
     * wanted.
     */
    public IncludeImageDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        return this;
    }
    /**
     * Installs a listener that only dismisses the dialog.
     */
    public IncludeImageDialog setPositiveButton(String text) {
        hasPositive = true;
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * As with the positive button, the caller's listener must dismiss the dialog itself if needed.
     */
    public IncludeImageDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        return this;

    }
    public IncludeImageDialog setNegativeButton(String text) {
        hasNegative = true;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;

    }


    /**
     * Chooses one of four layouts from the two flags. With neither set, the whole button bar and
     * its divider are hidden. With both set, both buttons show with left and right backgrounds and
     * the vertical divider. With one set, only that button shows, with the single background and
     * no vertical divider; for example, only setPositiveButton gives grayLine and the positive
     * button visible, and the negative button and verticalLine gone.
     */
    private void updateButtonVisibility() {

        if (!hasPositive && !hasNegative) {
            grayLine.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }
        if (hasPositive && hasNegative) {
            grayLine.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_right_selector);
        }
        if (hasPositive && !hasNegative) {
            grayLine.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            grayLine.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.GONE);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }
    }


    /**
     * Visibility is settled here rather than in the setters, so the button setters may be called
     * in any order before show().
     */
    public void show() {
        updateButtonVisibility();
        dialog.show();
    }
}
