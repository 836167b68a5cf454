/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest in URL-safe Base64, turning
 * checked encoding and algorithm errors into a RuntimeException.
 */
package com.yandex.passport.internal.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Utils {

    public static String hashSha256(String input)  {
        try {
            // Without NO_WRAP or NO_PADDING, the 32-byte digest encodes to 44 characters ending in
            // "=" and followed by a newline.
            return Base64.encodeToString(
                    MessageDigest
                            .getInstance("SHA-256")
                            .digest(input.getBytes("utf8")),
                    Base64.URL_SAFE
            );
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
