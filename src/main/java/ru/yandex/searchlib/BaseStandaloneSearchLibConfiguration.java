/*
 * Extends the base configuration with a search engine factory and an informers updater factory for
 * the standalone library. Its builder presets a splash launcher for bar and widget and a dummy
 * time machine, and later setters may replace them. The constructor forwards the shared values to
 * the base class, passing the standalone voice engine as the general voice engine.
 */
package ru.yandex.searchlib;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;

import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.informers.InformersProvider;
import ru.yandex.searchlib.informers.InformersUpdaterFactory;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.search.engine.SearchEngineFactory;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.splash.SplashLauncher;
import ru.yandex.searchlib.stat.StatCounterSenderFactory;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;

abstract class BaseStandaloneSearchLibConfiguration extends BaseSearchLibConfiguration {
    private final SearchEngineFactory searchEngineFactory;
    final InformersUpdaterFactory informersUpdaterFactory;
    /**
     * No constructor parameter assigns this field, so it is always null.
     */
    final StatCounterSenderFactory statCounterSenderFactory = null;

    /**
     * Narrows B and C to the standalone types, so setters inherited from the base builder still
     * return the concrete standalone builder.
     */
    protected static abstract class BaseBuilder<B extends BaseStandaloneSearchLibConfiguration.BaseBuilder, C extends BaseStandaloneSearchLibConfiguration> extends BaseSearchLibConfiguration.BaseBuilder<B, C> {
        protected InformersUpdaterFactory informersUpdaterFactory;
        protected SearchEngineFactory searchEngineFactory;

        /**
         * These defaults are set at construction rather than in build, so a later
         * setSplashLauncher or setTimeMachine call from a subclass overrides them.
         */
        protected BaseBuilder() {
            setSplashLauncher(new BarAndWidgetSplashLauncher());
            setTimeMachine(new TimeMachine.DummyTimeMachine());
        }

        protected final B setSearchEngineFactory(SearchEngineFactory searchEngineFactory) {
            this.searchEngineFactory = searchEngineFactory;
            return (B) this;
        }
    }

    /**
     * The argument order differs from the base constructor. The search engine and updater
     * factories are kept here, and everything else is forwarded unchanged.
     */
    protected BaseStandaloneSearchLibConfiguration(boolean barEnabled, SearchUi searchUi, RequestExecutorFactory requestExecutorFactory, SearchEngineFactory searchEngineFactory, SearchLibCommunicationConfig searchLibCommunicationConfig, NotificationConfig notificationConfig, StandaloneVoiceEngine standaloneVoiceEngine, IdsProvider idsProvider, UiConfig uiConfig, SplashConfig splashConfig, WidgetComponent widgetComponent, SplashLauncher splashLauncher, boolean startupEnabled, InformersUpdaterFactory informersUpdaterFactory, Collection<InformersProvider> collection, TrendConfig trendConfig, DeviceScreenChecker deviceScreenChecker, SyncPreferencesStrategy syncPreferencesStrategy, TimeMachine timeMachine) {
        super(barEnabled, searchUi, requestExecutorFactory, uiConfig, splashConfig, widgetComponent, splashLauncher, startupEnabled, trendConfig, deviceScreenChecker, searchLibCommunicationConfig, notificationConfig, standaloneVoiceEngine, idsProvider, collection, syncPreferencesStrategy, timeMachine);
        this.searchEngineFactory = searchEngineFactory;
        this.informersUpdaterFactory = informersUpdaterFactory;
    }

    public SearchEngineFactory getSearchEngineFactory() {
        return this.searchEngineFactory;
    }
}
