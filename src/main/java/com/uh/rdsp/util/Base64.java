package com.uh.rdsp.util;

/**
 * Base64 of the older replies' "head" and "body".
 */
public class Base64 {

    public static byte[] decode(String s) {
        // DEFAULT accepts line breaks. Malformed input throws IllegalArgumentException.
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
