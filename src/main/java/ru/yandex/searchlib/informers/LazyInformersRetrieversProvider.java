/*
 * Builds the list of informer retrievers on the first getRetrievers call: the main one over the
 * home API when informers are enabled, and the trend one always. The list is built once under a
 * lock, published through a volatile field and shared by every later caller, so all callers reuse
 * the same retriever objects. StandaloneInformersUpdater reads it on each update and each data
 * read, and the time machine passed in is exposed for scheduling.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.MainInformersRetrieverFactory;
import ru.yandex.searchlib.informers.trend.TrendRetrieverFactory;
import ru.yandex.searchlib.util.LocationProvider;

/**
 * Makes the retrievers of the main informers and of the trend when they are first needed, so
 * that nothing of them is built while no informer is shown. The clid manager and the side
 * informer providers are not needed by these retrievers.
 */
@SuppressWarnings("rawtypes")
public class LazyInformersRetrieversProvider {
    private final Context context;
    private final MainInformersRetrieverFactory mainRetrieverFactory;
    private final TrendRetrieverFactory trendRetrieverFactory;
    private final IdsProvider idsProvider;
    private final LocationProvider locationProvider;
    private final InformersConfig informersConfig;
    private final JsonCache jsonCache;
    private final RequestExecutorFactory requestExecutorFactory;
    private final TimeMachine timeMachine;
    private final TrendChecker trendChecker;
    private final TrendConfig trendConfig;
    /**
     * Null until the first getRetrievers call; volatile so that a thread which sees it non-null
     * also sees the fully built list.
     */
    private volatile List<InformersRetriever> retrievers;

    public LazyInformersRetrieversProvider(final Context context,
                                           final MainInformersRetrieverFactory mainRetrieverFactory,
                                           final TrendRetrieverFactory trendRetrieverFactory,
                                           final IdsProvider idsProvider,
                                           final LocationProvider locationProvider,
                                           final ClidManager clidManager,
                                           final InformersConfig informersConfig,
                                           final Collection sideInformersProviders,
                                           final JsonCache jsonCache,
                                           final RequestExecutorFactory requestExecutorFactory,
                                           final TimeMachine timeMachine,
                                           final TrendChecker trendChecker,
                                           final TrendConfig trendConfig) {
        this.context = context;
        this.mainRetrieverFactory = mainRetrieverFactory;
        this.trendRetrieverFactory = trendRetrieverFactory;
        this.idsProvider = idsProvider;
        this.locationProvider = locationProvider;
        this.informersConfig = informersConfig;
        this.jsonCache = jsonCache;
        this.requestExecutorFactory = requestExecutorFactory;
        this.timeMachine = timeMachine;
        this.trendChecker = trendChecker;
        this.trendConfig = trendConfig;
    }

    @NonNull
    public List<InformersRetriever> getRetrievers() {
        // Uses double-checked locking: the unlocked read serves every call after the first, and
        // the second read inside the lock stops two racing threads from each building retrievers.
        List<InformersRetriever> result = retrievers;
        if (result == null) {
            synchronized (this) {
                result = retrievers;
                if (result == null) {
                    result = new ArrayList<>(2);
                    // The host switch is read only here, once; turning informers on or off later
                    // does not change the built list.
                    if (informersConfig.isInformersEnabled()) {
                        result.add(mainRetrieverFactory.createRetriever(context, idsProvider, locationProvider,
                                informersConfig, jsonCache, requestExecutorFactory, timeMachine));
                    }
                    // The trend retriever is added whatever the informers switch says, so the list
                    // is never empty.
                    result.add(trendRetrieverFactory.createRetriever(context, idsProvider, locationProvider,
                            trendConfig, trendChecker, jsonCache, requestExecutorFactory, timeMachine));
                    // Stored unmodifiable so that the callers sharing the list cannot change it.
                    retrievers = result = Collections.unmodifiableList(result);
                }
            }
        }
        return result;
    }

    @NonNull
    public TimeMachine getTimeMachine() {
        return timeMachine;
    }
}
