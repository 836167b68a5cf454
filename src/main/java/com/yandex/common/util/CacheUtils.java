/*
 * Computes MD5 digests as lowercase hex strings (32 characters) by hashing with MessageDigest and
 * formatting with HexUtil.
 */
package com.yandex.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheUtils {

    public static String md5Hex(byte[] input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input);
            byte[] digestBytes = md.digest();
            return HexUtil.toHex(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            // Should not happen
            throw new RuntimeException("Cannot generate hash key");
        }
    }

    public static String md5Hex(String input) {
        // getBytes uses the platform default charset, so the same text could hash differently
        // under another charset.
        return CacheUtils.md5Hex(input.getBytes());
    }

}
