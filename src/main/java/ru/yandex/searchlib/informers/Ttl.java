package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How long the data of each informer lives, in seconds, by informer id.
 */
public class Ttl {
    private final Map<String, Long> ttls = new LinkedHashMap<>();

    public void put(@NonNull final String informerId, @Nullable final Long ttl) {
        ttls.put(informerId, ttl);
    }

    @NonNull
    public Map<String, Long> toMap() {
        return new LinkedHashMap<>(ttls);
    }
}
