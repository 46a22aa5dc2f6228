/*
 * Passes calls unchanged to AESOperator: the one-argument forms use its fixed key and IV, and the
 * three-argument decrypt uses the caller's.
 */
package com.uh.rdsp.util;

public class DecipherEncryptUtil  {
    public static String encrypt(String content) throws Exception{
        return AESOperator.encrypt(content);
    }

    public static String decrypt(String content) throws Exception {
        return AESOperator.decrypt(content);
    }

    public static String decrypt(String content, String key, String iv) throws Exception {
        return AESOperator.decrypt(content, key, iv);
    }
}
