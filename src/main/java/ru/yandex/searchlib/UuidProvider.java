/*
 * Supplies an optional UUID; EMPTY is a shared instance that always returns null.
 */
package ru.yandex.searchlib;

import android.support.annotation.Nullable;

public interface UuidProvider {
    @Nullable
    String getUuid();

    UuidProvider EMPTY = new UuidProvider() {
        @Nullable
        @Override
        public String getUuid() {
            return null;
        }
    };
}
