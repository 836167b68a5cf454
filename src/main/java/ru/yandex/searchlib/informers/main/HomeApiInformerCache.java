/*
 * Caches main informers responses in a JSON cache through the base informer cache, using the
 * adapter both to convert them and to version the cache key.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.BaseInformerCache;
import ru.yandex.searchlib.json.JsonAdapter;

public final class HomeApiInformerCache extends BaseInformerCache<MainInformersResponse> {

    private final String cacheKey;

    public HomeApiInformerCache(JsonAdapter<MainInformersResponse> adapter,
                                JsonCache jsonCache) {
        super(adapter, jsonCache, "[SL:HAInformersCache]");
        // Because the adapter version is part of the key, entries written under a different
        // adapter version are looked up under a different key.
        cacheKey = "ru.yandex.searchlib.informers.main.homeapi.v" + adapter.getVersion();
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }
}
