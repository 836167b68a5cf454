/*
 * Immutable pair of a memory cache size and its unit, either counted items or bytes.
 */
package com.yandex.zenkit.config;

public class ZenMemCacheConfig {
    public final Type type;
    public final int size;

    public ZenMemCacheConfig(final Type type, final int size) {
        this.type = type;
        this.size = size;
    }

    public enum Type {
        Items,
        Bytes
    }
}
