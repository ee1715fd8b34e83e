package com.dravevel.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the password for the alternative login. The key is an outside setting (the
 * system property "aes.key", 16/24/32 bytes); it is not part of the code. Without it Encrypt throws.
 */
public class AESEncryptUtils {

    public static String Encrypt(String src) throws Exception {
        String key = System.getProperty("aes.key");
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("AES key is not configured");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(src.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
