/*
 * Encrypts text with DES and returns the ciphertext as one-line Base64, or null when an input is
 * null or any crypto step fails.
 */
package com.norvador.parking.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding，密钥取 key 的 UTF-8 前 8 字节），结果为不换行的 Base64。
 */
public class DesUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** 失败（如密钥不足 8 字节）时返回 null。 */
    public static String encrypt(String key, String data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8))));
            // PKCS5 padding fills up to the next multiple of 8 bytes and always adds at least one
            // byte, so 5 input bytes give 8 and 8 give 16.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.show("DesUtil", "encrypt failed: " + e);
            return null;
        }
    }
}
