package com.quateno.superutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with an 8-byte key, and its Base64 text form.
 */
public final class EncryptUtils {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private EncryptUtils() {
    }

    /** @return the cipher text, or null when the key or data is unusable */
    public static byte[] encryptDES(byte[] data, byte[] key) {
        return desTemplate(data, key, Cipher.ENCRYPT_MODE);
    }

    /** @return the plain bytes, or null when the key does not fit the data */
    public static byte[] decryptDES(byte[] data, byte[] key) {
        return desTemplate(data, key, Cipher.DECRYPT_MODE);
    }

    public static String encryptDES2Base64String(String data, String key) {
        byte[] bytes = encryptDES(data.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decryptBase64DES(String data, String key) {
        byte[] bytes = decryptDES(Base64.decode(data, Base64.DEFAULT), key.getBytes(StandardCharsets.UTF_8));
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] desTemplate(byte[] data, byte[] key, int mode) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
