package com.quateno.superutil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The DES key shared with the server: the setting DES_KEY of assets/appConfig.properties.
 */
public final class KeyUtils {

    private static String sKey;

    private KeyUtils() {
    }

    public static synchronized String getKey() {
        if (sKey == null) {
            Properties properties = new Properties();
            try (InputStream in = SuperUtils.getContext().getAssets().open("appConfig.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("appConfig.properties can't be read", e);
            }
            sKey = properties.getProperty("DES_KEY");
        }
        return sKey;
    }
}
