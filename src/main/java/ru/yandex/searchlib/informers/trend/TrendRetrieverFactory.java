/*
 * Lets the code that starts trends choose how a TrendRetriever is made from shared services, with
 * every dependency passed in. DEFAULT builds the library's own retriever: it points the retriever
 * at DefaultTrendUrlProvider and parses with a JsonReader-based adapter factory. Another
 * implementation can swap in a different source.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.json.JsonReaderTrendResponseJsonAdapterFactory;
import ru.yandex.searchlib.util.LocationProvider;

public interface TrendRetrieverFactory {

    /**
     * Must never return null. The context, ids, location and config are what the default
     * implementation hands to its URL provider.
     */
    @NonNull
    TrendRetriever createRetriever(@NonNull Context context,
                                   @NonNull IdsProvider idsProvider,
                                   @NonNull LocationProvider locationProvider,
                                   @NonNull TrendConfig trendConfig,
                                   @NonNull TrendChecker trendChecker,
                                   @NonNull JsonCache jsonCache,
                                   @NonNull RequestExecutorFactory requestExecutorFactory,
                                   @NonNull TimeMachine timeMachine);

    /**
     * Asks the library's trend server.
     */
    TrendRetrieverFactory DEFAULT = new TrendRetrieverFactory() {
        @NonNull
        @Override
        public TrendRetriever createRetriever(@NonNull final Context context,
                                              @NonNull final IdsProvider idsProvider,
                                              @NonNull final LocationProvider locationProvider,
                                              @NonNull final TrendConfig trendConfig,
                                              @NonNull final TrendChecker trendChecker,
                                              @NonNull final JsonCache jsonCache,
                                              @NonNull final RequestExecutorFactory requestExecutorFactory,
                                              @NonNull final TimeMachine timeMachine) {
            // Only the URL provider and the adapter factory are created here. The checker, cache,
            // executor factory and time machine are the caller's own instances, passed through
            // unchanged.
            return new TrendRetriever(trendConfig, trendChecker,
                    new DefaultTrendUrlProvider(context, idsProvider, locationProvider, trendConfig),
                    new JsonReaderTrendResponseJsonAdapterFactory(), jsonCache, requestExecutorFactory, timeMachine);
        }
    };
}
