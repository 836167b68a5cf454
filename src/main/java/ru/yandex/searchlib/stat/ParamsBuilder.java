/*
 * Collects event attributes in an ArrayMap through chained put calls; a later put with the same
 * key replaces the earlier value.
 */
package ru.yandex.searchlib.stat;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ParamsBuilder {

    final Map<String, Object> params;

    public ParamsBuilder(final int expectedSize) {
        params = new ArrayMap<>(expectedSize);
    }

    public ParamsBuilder() {
        params = new ArrayMap<>();
    }

    public final <T> ParamsBuilder put(final String key, final T value) {
        params.put(key, value);
        return this;
    }

    /**
     * When the condition is false, the map is left untouched and the builder is still returned for
     * chaining.
     */
    public final <T> ParamsBuilder putIf(final String key, final T value, final boolean condition) {
        if (condition) {
            put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
