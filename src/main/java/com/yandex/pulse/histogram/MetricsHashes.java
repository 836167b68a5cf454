package com.yandex.pulse.histogram;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MetricsHashes {
    /**
     * @return first 8 bytes of MD5 hash digits for the {@code str}
     */
    public static long md5Hash(String str) {
        try {
            MessageDigest crypt = MessageDigest.getInstance("MD5");
            // MD5, SHA-1 and UTF-8 must exist on every Java platform, so the catches only cover
            // checked exceptions that should not occur.
            ByteBuffer buffer = ByteBuffer.wrap(crypt.digest(str.getBytes("UTF-8")));

            // Example: digest bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708.
            return buffer.order(ByteOrder.BIG_ENDIAN).getLong();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return first 4 bytes of SHA-1 hash digits for the {@code str}, read as little-endian
     */
    public static int sha1Hash(String str) {
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            ByteBuffer buffer = ByteBuffer.wrap(crypt.digest(str.getBytes("UTF-8")));

            // Example: digest bytes 01 02 03 04 give 0x04030201.
            return buffer.order(ByteOrder.LITTLE_ENDIAN).getInt();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
