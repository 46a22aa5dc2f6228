/*
 * Encodes the content as a Code 128 BitMatrix, copies it cell by cell into an ARGB bitmap and,
 * when displayCode is set, draws that bitmap onto a taller white canvas with the content centred
 * below. It returns null for empty content or when the writer rejects the content or sizes.
 */
package com.uh.rdsp.zxing.example.utils.generate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/** Draws Code 128 bar codes, with the content written under the bars when asked. */
public class GenerateBitmapUtil {

    /**
     * The bars are at least desiredWidth wide (one pixel a module when it is smaller) and
     * desiredHeight high; with displayCode the content follows, marginHeight below the bars.
     */
    public static Bitmap createBarcode(Context context, String contents, int desiredWidth,
                                       int desiredHeight, int marginHeight, boolean displayCode) {
        // Null or empty content gives null, not an empty bitmap, so callers must handle null.
        if (contents == null || contents.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // Sizes are clamped to at least 1, so zero or negative requests still reach the
            // writer; the bitmap takes the matrix's size, not the requested one.
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128,
                    Math.max(desiredWidth, 1), Math.max(desiredHeight, 1), hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: in a 100-wide matrix, cell x 3, y 2 lands at 2 * 100 + 3 =
                // 203.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bars.setPixels(pixels, 0, width, 0, 0, width, height);
        if (!displayCode) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so the difference is the full line height; for example, ascent -30
        // and descent 8 give 38 px added under the margin.
        int textHeight = (int) (paint.descent() - paint.ascent());
        Bitmap bitmap = Bitmap.createBitmap(width, height + marginHeight + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // Baseline at height + marginHeight - ascent puts the text's top on the margin's lower
        // edge.
        canvas.drawText(contents, width / 2f, height + marginHeight - paint.ascent(), paint);
        return bitmap;
    }
}
