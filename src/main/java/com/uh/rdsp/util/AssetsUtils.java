/*
 * Reads an asset file as UTF-8 text and returns it with a newline after each line. Any failure is
 * logged and yields an empty string.
 */
package com.uh.rdsp.util;

import android.content.Context;

import cn.qqtheme.framework.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    public static String readText(Context context, String fileName) {
        LogUtils.debug("read assets file as text: " + fileName);
        try {
            StringBuilder sb = new StringBuilder();
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            // The loop ends when ready() reports no more buffered input. readLine strips line
            // terminators and each is replaced with a plain newline, so CRLF files come back with
            // LF endings.
            while (bufReader.ready()){
                String line = bufReader.readLine();
                if (line != null) {
                    sb.append(line).append("\n");
                }
            }
            bufReader.close();
            inputStream.close();
            return sb.toString();
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return "";
    }

}
