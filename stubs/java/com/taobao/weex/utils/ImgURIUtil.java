// Stand-in for the Weex SDK (before 0.18) helper that resolves a "local:///name" image to the app's drawable of that name.
package com.taobao.weex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ImgURIUtil {
    public static Drawable getDrawableFromLoaclSrc(Context context, Uri uri) {
        if (uri.getPathSegments().isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(uri.getPathSegments().get(0), "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
