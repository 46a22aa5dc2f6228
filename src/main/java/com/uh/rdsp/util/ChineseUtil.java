package com.uh.rdsp.util;

public class ChineseUtil {

    /** Keeps only Chinese characters. */
    public static String stringFilter(String str) {
        return str.replaceAll("[^\\u4E00-\\u9FA5]", "");
    }

    /** True when every character is Chinese. */
    public static boolean checkNameChese(String name) {
        // Empty text fails, since + needs at least one character. Null throws.
        return name.matches("[\\u4E00-\\u9FA5]+");
    }
}
