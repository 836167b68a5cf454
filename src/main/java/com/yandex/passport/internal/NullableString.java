/*
 * Wraps an optional string in which null, empty and "-" all mean missing, stored as a null value.
 * getOrDash writes a missing value back as "-", so of(getOrDash()) gives an equal object.
 */
package com.yandex.passport.internal;

import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.util.StringMasker;

public final class NullableString {

    public final String value;

    private NullableString(String value) {
        this.value = value;
    }

    public static NullableString of(String value) {
        return new NullableString(value == null || value.isEmpty() || value.equals("-") ? null : value);
    }

    public final String getOrDash() {
        return value != null ? value : "-";
    }

    /**
     * For callers that treat a missing value as an error. It throws MissingValueException instead
     * of returning null.
     */
    public final String getRequiredValue() throws MissingValueException {
        if (value == null) {
            throw new MissingValueException();
        }
        return value;
    }

    @Override
    public final String toString() {
        // Prints the value through StringMasker.maskSecondHalf instead of in full.
        return getClass().getSimpleName() + "{value='" + StringMasker.maskSecondHalf(value) + "'}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NullableString that = (NullableString) o;

        // Two missing values are equal, and hashCode returns 0 for a missing value to match.
        return value != null ?
                value.equals(that.value) : that.value == null;
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
