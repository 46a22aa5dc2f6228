/*
 * Wraps text in a spannable with one span over the range begin to end: either a text appearance
 * taken from a style resource, or a foreground colour. The end index is exclusive, and
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge unstyled. Only
 * getColorAndStyleText checks its input; the other two pass their indices straight to setSpan,
 * which throws IndexOutOfBoundsException for a range outside the text.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

public class SpannableUtil {

    /**
     * 设置字体颜色与样式
     */
    public static CharSequence getColorAndStyleText(
            @NonNull Context context, @NonNull CharSequence text,
            @StyleRes int styleId, int begin, int end) {

        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be empty.");
        }
        // begin equal to end passes and gives an empty span; for "Total 30", begin 6 and end 8
        // style only "30".
        if (begin > end) {
            throw new IllegalArgumentException("end number cannot smaller than begin " +
                    "number.");
        }

        SpannableString spannableString = new SpannableString(text);
        // styleId should name a TextAppearance style; the span takes text colour, size and style
        // from it.
        TextAppearanceSpan style = new TextAppearanceSpan(context.getApplicationContext(),
                styleId);//styleId :text Style
        spannableString.setSpan(style, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString setSpan(String text, int start, int end, Context context, int styleId) {

        // textview的style
        SpannableString spannableString = new SpannableString(text);
        TextAppearanceSpan style = new TextAppearanceSpan(context,
                styleId);
        spannableString.setSpan(style, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * color is a colour value, not a style resource, and context is unused.
     */
    public static SpannableStringBuilder setSpan2(String text, int start, int end, Context context, int color) {

        // A SpannableStringBuilder, unlike the SpannableString the other methods return, can still
        // be edited around the coloured range.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // color must be a resolved ARGB int; a resource id passed here would be read as a colour
        // value.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
