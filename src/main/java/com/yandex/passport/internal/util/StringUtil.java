/*
 * Wraps URLEncoder so that callers get a plain unchecked call that lets null through unchanged.
 */
package com.yandex.passport.internal.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes the values that go into the backend's cookie and host headers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * URL-encodes the value as UTF-8; null stays null.
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder uses form encoding, so "a b" becomes "a+b". UTF-8 is always supported, so
            // the catch exists only to satisfy the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
