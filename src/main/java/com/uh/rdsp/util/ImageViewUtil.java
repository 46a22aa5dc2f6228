/*
 * Sets a bitmap on any ImageView subtype after running NullUtil checks on the view.
 */
package com.uh.rdsp.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 *图片加载工具类
 */

public class ImageViewUtil {
	/**
	 * 设置imageview的图片
	 */
    public static <V extends ImageView> void setImageBitmap (V v, Bitmap bitmap) {
        NullUtil.checkNotNull(v, "v cannot be null.");
        NullUtil.checkNotNull(v, "bitmap cannot be null.");
        v.setImageBitmap(bitmap);
    }
}
