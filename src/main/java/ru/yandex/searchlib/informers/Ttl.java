/*
 * Maps informer ids to server-given lifetimes in seconds, and converts them to milliseconds on
 * reading.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * How long the data of each informer lives, in seconds, by informer id.
 */
public class Ttl {
    /**
     * Keeps insertion order, and toMap returns a copy in the same order.
     */
    private final Map<String, Long> ttls = new LinkedHashMap<>();

    public void put(@NonNull final String informerId, @Nullable final Long ttl) {
        ttls.put(informerId, ttl);
    }

    /**
     * The informer's time to live in milliseconds; Long.MAX_VALUE when the answer gave none, so
     * that it sets no bound.
     */
    public long getTtl(@NonNull final String informerId) {
        final Long ttl = ttls.get(informerId);
        // Example: 1800 seconds gives 1800000 ms; a missing id, or one put with null, gives
        // Long.MAX_VALUE.
        return ttl == null ? Long.MAX_VALUE : TimeUnit.SECONDS.toMillis(ttl);
    }

    @NonNull
    public Map<String, Long> toMap() {
        return new LinkedHashMap<>(ttls);
    }
}
