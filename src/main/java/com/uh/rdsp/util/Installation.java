package com.uh.rdsp.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A random id made once per installation and kept in the file INSTALLATION of the app's files dir.
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static String sID;

    public static String id(Context context) {
        return id(context.getFilesDir());
    }

    public static synchronized String id(File filesDir) {
        if (sID == null) {
            File installation = new File(filesDir, INSTALLATION);
            try {
                if (!installation.exists()) {
                    FileOutputStream out = new FileOutputStream(installation);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                RandomAccessFile f = new RandomAccessFile(installation, "r");
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                f.close();
                sID = new String(bytes);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
