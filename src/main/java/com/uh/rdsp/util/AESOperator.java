/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * URL-encoded Base64 text, and also turns bytes into letters. Encryption takes the UTF-8 bytes of
 * the text through the cipher, Base64-encodes the result and then URL-encodes that. Decryption
 * undoes these steps in reverse, so text round-trips only under the same key and IV. The
 * one-argument methods use the class's fixed key and IV; the three-argument ones take them from
 * the caller.
 */
package com.uh.rdsp.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * defaultKey and defaultIv are used only by the one-argument encrypt and decrypt. AES needs the
 * key bytes to number 16, 24 or 32, and CBC needs exactly 16 IV bytes; otherwise cipher init
 * throws.
 */
public class AESOperator {
    /**所要加密的密钥*/
    private static String defaultKey = "YOUR_AES_KEY_16B";

    /**加密向量*/
    private static String defaultIv ="0392039203920300";

    
    public AESOperator(){

    }
    
    /**
     * 可以自行设置密钥和加密向量
     * @param content 待加密的内容
     * @param key 16位密钥
     * @param iv 加密向量
     * @return 加密并URL编码后的内容，密钥不合法时返回null
     * @throws Exception
     */
    public static String Encrypt(String content, String key, String iv) throws Exception {

        // A null key returns null instead of throwing. The iv is not checked, so a null iv fails
        // later at getBytes.
        if (key == null) 
            return null;
        // Only 16-character keys pass, which gives a 16-byte AES-128 key when every character is
        // single-byte. Any other length returns null.
        if (key.length() != 16) 
            return null;

        //设定是使用哪种模式进行填充，按照CBC模式
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // getBytes uses the platform default charset, both for the key here and for the IV below.
        byte[] raw = key.getBytes();

        //使用AES方式进行加密
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        //　规定工作模式
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec,new IvParameterSpec(iv.getBytes()));
        //　待加密的内容进行编码
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
        //　进行base64的加码
        content = android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
        //　加密之后进行URL编码
        content = URLEncoder.encode(content, "UTF-8");
        // Base64 DEFAULT inserts newline characters, which URL encoding turns into %0A, whereas
        // encrypt(String) uses NO_WRAP.
        return content;
    }
    
    /**
     * 默认加密
     * @param content
     */
    public static String encrypt(String content) throws Exception{
    	//　设定是使用哪种模式进行填充，按照CBC模式
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 使用AES方式进行加密
        SecretKeySpec skeySpec = new SecretKeySpec(defaultKey.getBytes(), "AES");
        //　规定工作模式
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec,new IvParameterSpec(defaultIv.getBytes()));
        //　待加密的内容进行编码
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
        //　进行base64的加码
        content = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        //　加密之后进行URL编码
        content = URLEncoder.encode(content, "UTF-8");
        // The Base64 is a single line (NO_WRAP) and is then URL-encoded; decrypt(String) reverses
        // it with the same fixed key and IV.
        return content;
    }
    
	/**
	 * 解密密码
	 * @param content
	 * @param key
	 * @param iv
	 * @return
	 * @throws Exception
	 */
    public static String decrypt(String content, String key, String iv)
                    throws Exception {
        //　设定是使用哪种模式进行填充，按照CBC模式
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        //　使用AES密钥
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        //　规定工作模式
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        //　把加密后的内容进行base64的解码
        byte[] urlDecode = android.util.Base64.decode(URLDecoder.decode(content, "UTF-8"), android.util.Base64.DEFAULT);
        // 对解码后的内容进行解密
        byte[] decrypted = cipher.doFinal(urlDecode);

        // 内容进行utf8的编码
        content = new String(decrypted, "UTF-8");
        // Steps run in reverse of encryption: URL decode, then Base64 decode, then AES, and the
        // bytes are read as UTF-8 to match the plaintext. No key check is made, so a null key
        // throws a NullPointerException.
        return content;
    }

    /**
     * 解密默认
     * @param content
     * @return
     * @throws Exception
     */
    public static String decrypt(String content) throws Exception {
        //　设定是使用哪种模式进行填充，按照CBC模式
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 使用AES密钥
        SecretKeySpec skeySpec = new SecretKeySpec(defaultKey.getBytes(), "AES");
        //　规定工作模式
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(defaultIv.getBytes()));
        //　把加密后的内容进行base64的解码
        byte[] urlDecode = android.util.Base64.decode(URLDecoder.decode(content, "UTF-8"), android.util.Base64.DEFAULT);
        // 对解码后的内容进行解密
        byte[] decrypted = cipher.doFinal(urlDecode);

        // 内容进行utf8的编码
        content = new String(decrypted, "UTF-8");
        // Expects text made with the fixed key and IV, such as the output of encrypt(String).
        return content;
    }
    
    
	/**
	 * 把每个字节的高低四位分别编码为'a'到'p'的字符
	 */
        public static String encodeBytes(byte[] b) {
                // Two letters per byte, so the result is twice b.length long; an empty array gives
                // an empty string.
                StringBuffer sb = new StringBuffer();
                int val;
                for (int i = 0; i < b.length; i++) {
                        // The mask drops the sign bits that >> copies in for negative bytes: -1
                        // (0xFF) gives 15, which becomes 'p'.
                        val = (b[i] >> 4) & 0xf;
                        // Adding 'a' maps nibbles 0 to 15 onto 'a' to 'p'; for byte 0x3C the high
                        // nibble 3 gives 'd'.
                        sb.append((char) (val + (int) 'a'));
                        val = b[i] & 0xf;
                        // The low nibble follows: 0x3C gives 12, so 'm', and the byte encodes as
                        // "dm".
                        sb.append((char) (val + (int) 'a'));
                }
                return sb.toString();
        }
}
