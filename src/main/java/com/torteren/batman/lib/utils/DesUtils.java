/*
 * Decrypts bytes with DES in ECB mode with PKCS5 padding; on any failure it logs the message and
 * returns null.
 */
package com.torteren.batman.lib.utils;

import com.torteren.batman.lib.log.AppLog;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
    public static byte[] desDecrypt(String key, byte[] data) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher instance = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // 2 is Cipher.DECRYPT_MODE; DESKeySpec uses the first 8 key bytes and rejects shorter
            // keys, which ends in the catch.
            instance.init(2, secretKey);
            return instance.doFinal(data);
        } catch (Exception e) {
            AppLog.debug("EncryptUtil", e.getMessage());
            return null;
        }
    }

    public interface Marker {
    }
}
