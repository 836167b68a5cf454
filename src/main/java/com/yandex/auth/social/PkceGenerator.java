/*
 * Each call draws a new verifier from one shared SecureRandom.
 */
package com.yandex.auth.social;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * PKCE code verifiers: 32 random bytes, base64url without padding.
 */
public class PkceGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateCodeVerifier() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        // 32 bytes are 256 bits, which at 6 bits a character give 43 characters, with no padding
        // or line breaks.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
