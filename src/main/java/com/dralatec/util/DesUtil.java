package com.dralatec.util;

import com.quateno.superutil.EncryptUtils;
import com.quateno.superutil.KeyUtils;

import java.nio.charset.StandardCharsets;

/**
 * The form posts' DES: Base64 text of the DES of the data, with the key shared with the server.
 */
public class DesUtil {

    public static String encrypt(String data) throws Exception {
        return encrypt(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(byte[] data) throws Exception {
        byte[] bytes = EncryptUtils.encryptDES(data, KeyUtils.getKey().getBytes(StandardCharsets.UTF_8));
        if (bytes == null) {
            throw new Exception("DES encryption failed");
        }
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static String decrypt(String data) throws Exception {
        String plain = EncryptUtils.decryptBase64DES(data, KeyUtils.getKey());
        if (plain == null) {
            throw new Exception("DES decryption failed");
        }
        return plain;
    }
}
