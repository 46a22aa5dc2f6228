/*
 * Decodes a code from an Android Bitmap. Its ARGB pixels are copied into a ZXing luminance source
 * and read by one reader that keeps UTF-8 and try-harder hints. The reader is shared by every call
 * and reset after each.
 */
package com.uh.rdsp.zxing.example.decode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Reads a bar or QR code from a picked picture. */
public class BitmapDecoder {

    private final MultiFormatReader reader = new MultiFormatReader();

    public BitmapDecoder(Context context) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** The decoded result, or null when the picture holds no readable code. */
    public Result getRawResult(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // This needs width * height ints; for example, an 800x600 picture takes 480,000 ints,
        // about 1.9 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // decodeWithState keeps the hints set in the constructor, where decode(image) would
            // clear them.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset runs after both success and failure, so the next picture starts with a
            // clean reader state.
            reader.reset();
        }
    }
}
