/*
 * Pairs a primary and a secondary encoded string, each passed through nullIfEmpty when built;
 * primaryOnly leaves the secondary as null input.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.internal.util.StringUtils2;

public final class EncodedPair {
    final String secondary;
    public final String primary;

    EncodedPair(String primary, String secondary) {
        this.secondary = StringUtils2.nullIfEmpty(secondary);
        this.primary = StringUtils2.nullIfEmpty(primary);
    }

    static EncodedPair primaryOnly(String encoded) {
        return new EncodedPair(encoded, null);
    }
}
