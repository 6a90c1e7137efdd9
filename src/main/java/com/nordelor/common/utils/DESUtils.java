/*
 * String crypto helpers. One encrypts with DES in CBC mode with PKCS5 padding and returns
 * unwrapped Base64. The other returns an MD5 digest as lowercase hex.
 */
package com.nordelor.common.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {

    /**
     * DES/CBC加密,结果为Base64
     *
     * @param key 8位密钥
     * @param iv  8位向量
     */
    public static String encryptDES(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws if there are fewer.
        // IvParameterSpec takes the whole iv, and CBC init fails unless it is exactly 8 bytes.
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * 32位小写MD5
     */
    public static String getMD5Str(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff makes each byte unsigned and %02x pads it to two digits, so the 16
                // digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest or the encoding are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
