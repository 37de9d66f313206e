package com.dralatec.util;

import java.io.UnsupportedEncodingException;

/**
 * Base64 text of bytes (images of signatures and media), without line breaks.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** @throws UnsupportedEncodingException when the text is not Base64 */
    public static byte[] decode(String text) throws UnsupportedEncodingException {
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }
}
