/*
 * Deletes everything inside the internal and external cache folders but keeps the folders
 * themselves. Each subfolder is emptied first, so it is empty when its own delete runs.
 */
package com.uh.rdsp.view;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cached files (internal and external cache folders).
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder or a plain file both give null here, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
