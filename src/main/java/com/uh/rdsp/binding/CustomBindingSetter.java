/*
 * Supplies static data-binding adapters that layouts use through custom attributes: loading a URL
 * into an ImageView with Glide, with or without a fallback drawable, styling the start of a text,
 * showing or clearing a right-side drawable, and setting text on a SlantedTextView.
 */
package com.uh.rdsp.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;
import com.uh.rdsp.R;

/**
 * @describe: 自定义BindingAdapter
 */
public class CustomBindingSetter {
    /*加载网络图片*/
    @BindingAdapter("imageUrl")
    public static void imageLoad(ImageView imageView, String imageUrl) {
        // An empty or null URL skips loading, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        }
    }

    /*加载网络图片，地址为空时显示默认图片*/
    @BindingAdapter(value = {"imageUrl", "defaultImg"})
    public static void imageLoad1(ImageView imageView, String imageUrl, Drawable defaultImg) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        } else {
            // With no URL the default drawable from the layout is shown instead.
            imageView.setImageDrawable(defaultImg);
        }
    }

    @BindingAdapter("spannableText")
    public static void spannableStyle(TextView textView, String spannableText){
        SpannableString spannableString = new SpannableString(spannableText);
        // The span covers indexes 0 to 4, so the text needs at least four characters.
        spannableString.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.style5), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, BufferType.SPANNABLE);
    }

    @BindingAdapter({"show", "drawableRight","drawablePadding"})
    public static void  dynamicDrawableRight(TextView textView, int show, Drawable drawableRight, int drawablePadding){
        // A show value of 0 displays the drawable; any other value removes all compound drawables.
        if (show == 0){
            // Bounds are set from the minimum size because setCompoundDrawables draws with the
            // drawable's own bounds.
            drawableRight.setBounds(0 ,0,drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setCompoundDrawables(null, null, drawableRight, null);
        }else{
            textView.setCompoundDrawables(null , null , null ,null);
        }
    }
    @BindingAdapter("slantedText")
    public static void entries(SlantedTextView slantedTextView,String text) {
        slantedTextView.setText(text);
    }
}
