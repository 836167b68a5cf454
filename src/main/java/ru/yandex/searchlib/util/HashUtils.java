/*
 * Returns the MD5 of a string's UTF-8 bytes as 32 uppercase hex characters, or null if MD5 is
 * unavailable; a null string throws NullPointerException.
 */
package ru.yandex.searchlib.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String md5Hex(final String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data.getBytes(Charset.forName("UTF-8")));
            final byte[] bytes = digest.digest();
            if (bytes != null) {
                final char[] id = new char[bytes.length * 2];
                for (int i = 0, b; i < bytes.length; i++) {
                    // Masking turns the signed byte into 0 to 255, and the high nibble is written
                    // first, so byte 0x3C yields "3C".
                    b = bytes[i] & 0xFF;
                    id[i * 2] = HEX_DIGITS[b >>> 4];
                    id[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
                }
                return new String(id);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.errorWithThrowable("[SL:HashUtils]", e.getMessage(), e);
        }
        return null;
    }

}
