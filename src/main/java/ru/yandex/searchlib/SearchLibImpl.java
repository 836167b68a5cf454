/*
 * Wires up the standalone library instance. The constructor builds the ids provider, search
 * engine, filtered informer settings and informers updater from the configuration and the
 * inherited state, and the overrides hand these to the shared internal accessors. The same search
 * engine serves both the search UI and the "notification" deep-link handler. The launch intent
 * config, trend retriever, startup helper and location utilities are created on first use and
 * reused after that; the location utilities also pull in the startup helper. Device support
 * depends only on isDeviceAllowed, and voice permission depends on the standalone voice engine's
 * provider.
 */
package ru.yandex.searchlib;

import android.app.Application;
import android.content.Context;

import ru.yandex.searchlib.config.ConfigRetriever;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.deeplinking.DefaultMainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.deeplinking.MainInformersLaunchStrategyBuilder;
import ru.yandex.searchlib.deeplinking.StandaloneNotificationDeepLinkHandler;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.json.MoshiJsonAdapterFactory;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.search.engine.SearchEngine;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.startup.StartupHelper;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;

class SearchLibImpl extends BaseSearchLibImpl {

    /**
     * Enables every informer type; the user's choices are layered on top by
     * FilteredInformersSettings.
     */
    private final InformersConfig informersConfig = new YandexInformersConfig();

    private final IdsProvider idsProvider;
    private final SearchEngine searchEngine;
    /**
     * Package-visible so that SearchLibInternal.getInformersUpdater2 can read it directly.
     */
    final InformersUpdater informersUpdater;
    private final InformersSettings informersSettings;

    private final MainInformersLaunchStrategyBuilder launchStrategyBuilder;
    private final SpeechManager speechManager;

    @SuppressWarnings("unchecked")
    SearchLibImpl(Application application, BaseStandaloneSearchLibConfiguration configuration) {
        // Java runs this first; the inherited fields read below, such as context, clidManager,
        // notificationPreferences and localPreferencesHelper, belong to the base class.
        super(
                application,
                configuration,
                configuration.notificationConfig,
                new StandaloneMetricaLogger(),
                configuration.statCounterSenderFactory,
                new DeepLinkHandlerManagerImpl());
        LocationProviderImpl locationProvider = new LocationProviderImpl(context);
        // Wraps the configured provider so that a uuid stored in local preferences wins over the
        // provider's own.
        idsProvider = new StandaloneIdsProviderWrapper(configuration.idsProvider, localPreferencesHelper);
        // The same ids and location providers go to both the search engine and the informers
        // updater.
        searchEngine = configuration.getSearchEngineFactory().createSearchEngine(
                idsProvider,
                locationProvider,
                clidManager,
                notificationPreferences
        );
        // Combines the always-on informers config with the user's notification preferences.
        informersSettings = new FilteredInformersSettings(informersConfig, notificationPreferences);
        informersUpdater = configuration.informersUpdaterFactory.createUpdater(
                context,
                idsProvider,
                locationProvider,
                clidManager,
                localPreferencesHelper,
                informersConfig,
                informersConsumers,
                informersProviders,
                trendConfig,
                jsonCache,
                requestExecutorFactory,
                timeMachine
        );
        launchStrategyBuilder = new DefaultMainInformersLaunchStrategyBuilder();
        // Only a SearchLibConfiguration carries a speech manager; with any other configuration
        // this stays null, and null is what the launch intent config receives.
        speechManager = configuration instanceof SearchLibConfiguration
                ? ((SearchLibConfiguration) configuration).speechManager : null;
    }

    @Override
    protected final void attachSearchUi(SearchUi searchUi) {
        searchUi.attachSearchEngine(deepLinkHandlerManager, searchEngine);
    }

    @Override
    protected final void registerDeepLinkHandlers(DeepLinkHandlerManager deepLinkHandlerManager) {
        super.registerDeepLinkHandlers(deepLinkHandlerManager);
        // Registered under "notification" after the base handlers; it reuses the search engine,
        // filtered settings and launch strategy built in the constructor.
        deepLinkHandlerManager.addHandler("notification", new StandaloneNotificationDeepLinkHandler(
                searchEngine,
                informersSettings,
                clidManager,
                metricaLogger,
                uiConfig,
                launchStrategyBuilder
        ));
    }

    @Override
    final IdsProvider getIdsProvider() {
        return idsProvider;
    }

    @Override
    final InformersUpdater getInformersUpdater() {
        return informersUpdater;
    }

    @Override
    final InformersConfig getInformersConfig() {
        return informersConfig;
    }

    @Override
    final InformersSettings getInformersSettings() {
        return informersSettings;
    }

    @Override
    final boolean isSupported(Context context) {
        // The context argument is not consulted.
        return isDeviceAllowed();
    }

    @Override
    final boolean hasVoicePermission(Context context) {
        // The cast requires the base voice engine to be a StandaloneVoiceEngine; any other type
        // throws ClassCastException.
        StandaloneVoiceEngine standaloneVoiceEngine = (StandaloneVoiceEngine) super.getVoiceEngine();
        SpeechEngineProvider provider = standaloneVoiceEngine.getProvider(context);
        // No provider means no voice permission; otherwise every permission the provider lists as
        // required must be granted.
        return provider != null && PermissionUtils.hasAllPermissions(context, provider.getRequiredPermissions().keySet());
    }

    /**
     * Shared by the trend retriever, the config retriever and
     * SearchLibInternal.getJsonAdapterFactory.
     */
    final StandaloneJsonAdapterFactory jsonAdapterFactory = new MoshiJsonAdapterFactory();
    /**
     * Read and written only inside the synchronized getter, so it needs no volatile.
     */
    private LaunchIntentConfig launchIntentConfig;
    /**
     * These three are volatile so the double-checked getters below hand other threads fully
     * constructed objects.
     */
    private volatile TrendRetriever trendRetriever;
    private volatile StartupHelper startupHelper;
    private volatile LocationUtils locationUtils;

    /**
     * Built once under this object's lock; the anonymous uuid provider asks idsProvider on every
     * call, so the uuid is not fixed when the config is created.
     */
    @Override
    final synchronized LaunchIntentConfig getLaunchIntentConfig() {
        if (launchIntentConfig == null) {
            launchIntentConfig = new YandexLaunchIntentConfigFactory().createLaunchIntentConfig(
                    informersSettings,
                    (StandaloneMetricaLogger) metricaLogger,
                    statCounterSender,
                    clidManager,
                    installManager,
                    uiConfig,
                    new UuidProvider() {
                        @Override
                        public String getUuid() {
                            return idsProvider.getUuid();
                        }
                    },
                    speechManager);
        }
        return launchIntentConfig;
    }

    @Override
    final TrendRetriever getTrendRetriever() {
        // Double-checked creation: the unlocked read avoids locking once the object exists, and
        // the second check inside the lock stops two threads from both constructing it.
        if (trendRetriever == null) {
            synchronized (this) {
                if (trendRetriever == null) {
                    trendRetriever = new TrendRetriever(context, jsonCache, jsonAdapterFactory, trendConfig,
                            networkExecutorProvider);
                }
            }
        }
        return trendRetriever;
    }

    final StartupHelper getStartupHelper() {
        if (startupHelper == null) {
            synchronized (this) {
                if (startupHelper == null) {
                    startupHelper = new StartupHelper(context, idsProvider, new ConfigRetriever(context,
                            workExecutor, networkExecutorProvider, localPreferencesHelper, jsonAdapterFactory));
                }
            }
        }
        return startupHelper;
    }

    final LocationUtils getLocationUtils() {
        if (locationUtils == null) {
            synchronized (this) {
                if (locationUtils == null) {
                    // getStartupHelper synchronizes on the same object, and Java monitors are
                    // reentrant, so calling it while holding this lock cannot deadlock.
                    locationUtils = new LocationUtils(context, clidManager, getNotificationPreferencesWrapper(),
                            getStartupHelper());
                }
            }
        }
        return locationUtils;
    }
}
