// Stands in for the Tiny image compressor (com.zxy.tiny.Tiny): decodes each source image, scaled
// down to at most MAX_SIDE pixels a side, writes it as JPEG to the cache directory, and answers on
// the main thread with the new paths (or false when any image could not be compressed).
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1280;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String[] paths) {
        return new Source(paths);
    }

    public static class FileCompressOptions {
        /**
         * Only quality is used in this stub; Tiny's own options also carry a target size and an
         * output path.
         */
        public int quality = 76;
    }

    public static class Source {
        private final String[] paths;

        Source(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(paths);
        }
    }

    public static class BatchFileCompressor {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressor(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] out = new String[paths.length];
                    boolean ok = true;
                    for (int i = 0; i < paths.length && ok; i++) {
                        out[i] = compress(paths[i], options.quality);
                        ok = out[i] != null;
                    }
                    final boolean success = ok;
                    final String[] result = ok ? out : null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(success, result);
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    /** The path of the compressed copy, or null when the image can't be read or written. */
    static String compress(String path, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        try {
            // java.io.tmpdir is the application's cache directory on Android.
            File out = File.createTempFile("tiny", ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
