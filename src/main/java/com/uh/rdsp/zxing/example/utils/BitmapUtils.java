package com.uh.rdsp.zxing.example.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads pictures small enough to be scanned for a code. */
public class BitmapUtils {

    private static final int MAX_SIDE = 800;

    /** The picture at path, scaled down by a power of two until its longer side is at most 800. */
    public static Bitmap getCompressedBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer halving: 3000 x 2000 gives 3000, 1500, 750, so sample 4. An unreadable file
        // leaves the bounds at -1 and sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decoder uses powers of two, which the loop always produces.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
