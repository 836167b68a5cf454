/*
 * Builds the standalone informers updater from the library's collaborators. The constructor holds
 * two retriever factories and a NotificationConfig. createUpdater gets a TrendChecker for the
 * context and feeds the retriever factories and most service arguments into a
 * LazyInformersRetrieversProvider. It then wraps that provider, the preferences, the consumers and
 * the same TrendChecker in a StandaloneInformersUpdater. No state survives between calls, so each
 * createUpdater call yields a separate updater and provider.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.informers.main.MainInformersRetrieverFactory;
import ru.yandex.searchlib.informers.trend.TrendLocaleWatcher;
import ru.yandex.searchlib.informers.trend.TrendRetrieverFactory;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.LocationProvider;

public class YandexInformersUpdaterFactory implements InformersUpdaterFactory {

    private final MainInformersRetrieverFactory mainRetrieverFactory;
    private final TrendRetrieverFactory trendRetrieverFactory;
    private final NotificationConfig notificationConfig;

    public YandexInformersUpdaterFactory(final MainInformersRetrieverFactory mainRetrieverFactory,
                                         final TrendRetrieverFactory trendRetrieverFactory,
                                         final NotificationConfig notificationConfig) {
        this.mainRetrieverFactory = mainRetrieverFactory;
        this.trendRetrieverFactory = trendRetrieverFactory;
        this.notificationConfig = notificationConfig;
    }

    /**
     * Every parameter is forwarded. localPreferencesHelper and consumers go only to the updater,
     * and the remaining services go only to the retrievers provider.
     */
    @Override
    public final InformersUpdater createUpdater(final Context context,
                                                final IdsProvider idsProvider,
                                                final LocationProvider locationProvider,
                                                final ClidManager clidManager,
                                                final LocalPreferencesHelper localPreferencesHelper,
                                                final InformersConfig informersConfig,
                                                final InformersConsumers consumers,
                                                final Collection updaterStateListeners,
                                                final TrendConfig trendConfig,
                                                final JsonCache jsonCache,
                                                final RequestExecutorFactory requestExecutorFactory,
                                                final TimeMachine timeMachine) {

        // One checker is shared by the provider and the updater, so both see the same trend state
        // for this context.
        final TrendChecker trendChecker = TrendLocaleWatcher.getTrendChecker(context);

        final LazyInformersRetrieversProvider retrieversProvider = new LazyInformersRetrieversProvider(
                context,
                mainRetrieverFactory,
                trendRetrieverFactory,
                idsProvider,
                locationProvider,
                clidManager,
                informersConfig,
                updaterStateListeners,
                jsonCache,
                requestExecutorFactory,
                timeMachine,
                trendChecker,
                trendConfig
        );
        // notificationConfig is the one captured at construction, not a per-call value.
        return new StandaloneInformersUpdater(
                localPreferencesHelper,
                consumers,
                retrieversProvider,
                trendChecker,
                notificationConfig
        );
    }
}
