/*
 * Formats bytes as lowercase hex, two characters per byte with the high nibble first. For example,
 * byte -85 masks to 171 and gives "ab", and an empty array gives an empty string.
 */
package com.yandex.common.util;

public class HexUtil {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0, j = 0; i < bytes.length; ++i) {
            int b = bytes[i] & 0xff;
            hex[j++] = HEX_DIGITS[b >>> 4];
            hex[j++] = HEX_DIGITS[b & 0x0F];
        }
        return new String(hex);
    }
}
