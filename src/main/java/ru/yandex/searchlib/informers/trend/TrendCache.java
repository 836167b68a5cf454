/*
 * Stores and reads trend responses as JSON through the base informer cache, using the given
 * adapter and its own log tag.
 */
package ru.yandex.searchlib.informers.trend;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.BaseInformerCache;
import ru.yandex.searchlib.json.JsonAdapter;

public final class TrendCache extends BaseInformerCache<TrendResponse> {
    private final String cacheKey;

    public TrendCache(@NonNull final JsonAdapter<TrendResponse> adapter, @NonNull final JsonCache jsonCache) {
        super(adapter, jsonCache, "[SL:TrendCache]");
        // The key ends with the adapter's version, so each adapter version keeps its own entry.
        // For example, version 2 gives ru.yandex.searchlib.informers.trend.v2.
        cacheKey = "ru.yandex.searchlib.informers.trend.v" + adapter.getVersion();
    }

    @NonNull
    @Override
    public String getCacheKey() {
        return cacheKey;
    }
}
