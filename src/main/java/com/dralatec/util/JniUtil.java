/*
 * Loads the native library named StringUtil when the class is first used and exposes one native
 * static method that returns a string.
 */
package com.dralatec.util;

public class JniUtil {

    static {
        System.loadLibrary("StringUtil");
    }

    public native static String getKeyFromC();
}
