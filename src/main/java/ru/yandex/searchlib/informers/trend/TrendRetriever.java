/*
 * Fetches trend data for the single informer named trend through the base request retriever and
 * caches responses with a TrendCache. The ids provider reports the informer id only while both the
 * config and the checker are enabled, so a disabled trend yields an empty id set. loadResponses
 * ignores its request params and performs one TrendRequest built from the URL provider and the
 * inherited JSON adapter. A volatile flag makes a call that arrives while a request is running
 * return null. The response is handed back as a single-entry map keyed trend.
 */
package ru.yandex.searchlib.informers.trend;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.BaseRequestInformersRetriever;
import ru.yandex.searchlib.informers.InformerCache;
import ru.yandex.searchlib.informers.SimpleInformerIdsProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterFactory;

public final class TrendRetriever extends BaseRequestInformersRetriever {
    /**
     * Both the response TTL and the refresh interval use this one-hour value, 3,600,000 ms.
     */
    private static final long cacheTtlMillis = TimeUnit.HOURS.toMillis(1);
    private static final long updateIntervalMillis = cacheTtlMillis;

    private static final InformerCache.Factory<TrendResponse> cacheFactory = new InformerCache.Factory<TrendResponse>() {
        @Override
        public final InformerCache<TrendResponse> create(JsonAdapter<TrendResponse> jsonAdapter, JsonCache jsonCache) {
            return new TrendCache(jsonAdapter, jsonCache);
        }
    };

    private final TrendUrlProvider urlProvider;

    /**
     * Set only around performRequest and volatile so that calls on other threads see the current
     * value.
     */
    private volatile boolean loading = false;

    public static final class TrendIdsProvider extends SimpleInformerIdsProvider {
        private final TrendConfig config;
        private final TrendChecker checker;

        TrendIdsProvider(final String informerName, final TrendConfig config,
                final TrendChecker checker) {
            super(informerName);
            this.config = config;
            this.checker = checker;
        }

        @Override
        public final Set<String> getIds() {
            // Returns the same id set the base provider holds, or an empty set when either switch
            // is off.
            return config.isEnabled() && checker.isEnabled() ? informerIds : Collections.<String>emptySet();
        }
    }

    public TrendRetriever(final TrendConfig config,
                          final TrendChecker checker,
                          final TrendUrlProvider urlProvider,
                          final JsonAdapterFactory<TrendResponse> jsonAdapterFactory,
                          final JsonCache cache,
                          final RequestExecutorFactory factory,
                          final TimeMachine timeMachine) {
        // Uses the same name, trend, as the key written in createInformerMap.
        super(new TrendIdsProvider("trend", config, checker),
                jsonAdapterFactory.createAdapter(), cache, factory, timeMachine, cacheFactory, "[SL:YTrendRetriever]");
        this.urlProvider = urlProvider;
    }

    @Override
    public final Object loadResponses(final Collection requestParamsList) {
        return fetchResponse();
    }

    private TrendResponse fetchResponse() {
        // A request is already running
        if (loading) {
            return null;
        }

        try {
            loading = true;
            return (TrendResponse) performRequest(new TrendRequest(urlProvider, jsonAdapter));
        } finally {
            // Cleared in finally, so a request that throws does not leave the flag set and make
            // every later fetch return null.
            loading = false;
        }
    }

    @Override
    public final long getTtl(final Object response, final String serviceName) {
        // Ignores both arguments, so every response counts as fresh for one hour.
        return updateIntervalMillis;
    }

    @Override
    public final long getRefreshInterval(final Map informersMap,
                                   final Set widgetIds) {
        return cacheTtlMillis;
    }

    @Override
    public final Map createInformerMap(final Object responses,
                                                          final Set widgetIds) {
        final TrendResponse response = (TrendResponse) responses;
        // The response is passed on as it is, including null when a fetch was skipped.
        return Collections.singletonMap("trend", new TrendDataImpl(response));
    }
}
