package com.quateno.superutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dralatec.util.DesUtil;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DES that every request and answer of the app goes through, with the configured key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptUtilsTest {

    private static final String JSON = "{\"account\":\"警员01\",\"password\":\"secret\"}";

    @Before
    public void setUp() {
        SuperUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keyComesFromTheAppConfig() {
        assertEquals(8, KeyUtils.getKey().length());
    }

    @Test
    public void desRoundTripsBytesAndItsBase64Form() {
        byte[] key = KeyUtils.getKey().getBytes(StandardCharsets.UTF_8);
        byte[] plain = JSON.getBytes(StandardCharsets.UTF_8);
        byte[] cipher = EncryptUtils.encryptDES(plain, key);
        assertNotEquals(JSON, new String(cipher, StandardCharsets.ISO_8859_1));
        assertArrayEquals(plain, EncryptUtils.decryptDES(cipher, key));

        String base64 = EncryptUtils.encryptDES2Base64String(JSON, KeyUtils.getKey());
        assertEquals(JSON, EncryptUtils.decryptBase64DES(base64, KeyUtils.getKey()));
    }

    @Test
    public void desUtilSpeaksTheSameTextFormAsEncryptUtils() throws Exception {
        String sealed = DesUtil.encrypt(JSON);
        assertEquals(JSON, EncryptUtils.decryptBase64DES(sealed, KeyUtils.getKey()));
        assertEquals(JSON, DesUtil.decrypt(EncryptUtils.encryptDES2Base64String(JSON, KeyUtils.getKey())));
    }

    @Test
    public void aWrongKeyDoesNotOpenTheText() {
        String base64 = EncryptUtils.encryptDES2Base64String(JSON, KeyUtils.getKey());
        assertNotEquals(JSON, EncryptUtils.decryptBase64DES(base64, "wrongkey"));
        assertNull(EncryptUtils.decryptDES(new byte[]{1, 2, 3}, KeyUtils.getKey().getBytes(StandardCharsets.UTF_8)));
    }

    @Test(expected = Exception.class)
    public void desUtilRefusesTextNotSealedWithTheKey() throws Exception {
        DesUtil.decrypt(EncryptUtils.encryptDES2Base64String(JSON + JSON, "otherKey"));
    }
}
