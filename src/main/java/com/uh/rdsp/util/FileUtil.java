package com.uh.rdsp.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** The file name in the folder dir of external storage. */
    public static File getUpdateFile(String dir, String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), dir), name);
    }

    /** Makes the folder and an empty file for the download. */
    public static File createFile(String dir, String name) {
        File file = getUpdateFile(dir, name);
        file.getParentFile().mkdirs();
        try {
            // An existing file is left as it is, not emptied. A failure is only printed, and the
            // File is still returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
