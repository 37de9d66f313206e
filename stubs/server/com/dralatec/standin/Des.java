// Part of the backend stand-in (see BackendStandIn): the DES of the app's requests and answers
// (DES/ECB/PKCS5Padding, text as Base64), with the key of appConfig.properties.
package com.dralatec.standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Des {

    private final byte[] mKey;

    Des(String key) {
        mKey = key.getBytes(StandardCharsets.UTF_8);
    }

    byte[] run(byte[] data, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(mKey)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DES failed", e);
        }
    }

    String seal(String text) {
        return Base64.getEncoder().encodeToString(run(text.getBytes(StandardCharsets.UTF_8), Cipher.ENCRYPT_MODE));
    }

    String open(String base64) {
        return new String(run(Base64.getMimeDecoder().decode(base64), Cipher.DECRYPT_MODE), StandardCharsets.UTF_8);
    }
}
