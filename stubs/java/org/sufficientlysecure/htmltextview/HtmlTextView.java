// Stands in for HtmlTextView (org.sufficientlysecure.htmltextview, pre-3.0 API): shows HTML through
// Html.fromHtml, with links clickable; RemoteImageGetter loads <img> pictures from their URLs in the
// background and shows them when they arrive.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlFromString(String html, Html.ImageGetter imageGetter) {
        if (imageGetter instanceof RemoteImageGetter) {
            ((RemoteImageGetter) imageGetter).view = this;
        }
        // Passes no tag handler. HtmlTextView passes its own tag handler for list and code tags.
        setText(Html.fromHtml(html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class RemoteImageGetter implements Html.ImageGetter {
        TextView view;

        @Override
        public Drawable getDrawable(final String source) {
            final LevelListDrawable holder = new LevelListDrawable();
            holder.setBounds(0, 0, 0, 0);
            final TextView target = view;
            if (target == null) {
                return holder;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream in = new URL(source).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap == null) {
                            return;
                        }
                        target.post(new Runnable() {
                            @Override
                            public void run() {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                int max = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                                if (max > 0 && width > max) {
                                    height = height * max / width;
                                    width = max;
                                }
                                holder.addLevel(1, 1, new BitmapDrawable(target.getResources(), bitmap));
                                holder.setBounds(0, 0, width, height);
                                holder.setLevel(1);
                                target.setText(target.getText());
                            }
                        });
                    } catch (Exception e) {
                        // The picture stays empty when it cannot be loaded.
                    }
                }
            }).start();
            return holder;
        }
    }
}
