/*
 * Holds the fixed settings a search library instance is built from: UI, splash, widget, trend,
 * notification, voice, network, informer and id providers, plus flags for the bar and startup.
 * Subclasses pass every value through the protected constructor. A generic builder gathers values
 * with chained setters. build then fills in a default network factory and hands off to the
 * subclass's buildConfiguration.
 */
package ru.yandex.searchlib;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.Collection;
import java.util.concurrent.Executor;

import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.informers.InformersProvider;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.splash.SplashLauncher;
import ru.yandex.searchlib.voice.VoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;

public abstract class BaseSearchLibConfiguration {
    final SyncPreferencesStrategy syncPreferencesStrategy;
    /**
     * No constructor parameter sets this field, so it is always null and BaseSearchLibImpl falls
     * back to its own single-thread executor.
     */
    final Executor executor = null;
    final boolean barEnabled;
    final IdsProvider idsProvider;
    final SearchUi searchUi;
    final RequestExecutorFactory requestExecutorFactory;
    final UiConfig uiConfig;
    final SplashConfig splashConfig;
    final WidgetComponent widgetComponent;
    final SplashLauncher splashLauncher;
    final boolean startupEnabled;
    final TrendConfig trendConfig;
    final DeviceScreenChecker deviceScreenChecker;
    final SearchLibCommunicationConfig communicationConfig;
    final NotificationConfig notificationConfig;
    final VoiceEngine voiceEngine;
    /**
     * This may be null; BaseSearchLibImpl substitutes an empty list.
     */
    final Collection<InformersProvider> informersProviders;
    final TimeMachine timeMachine;

    /**
     * B is the concrete builder type, so each setter can return it for chaining, and C is the
     * configuration it builds. The (B) this casts are unchecked and hold only when a subclass
     * names itself as B.
     */
    public static abstract class BaseBuilder<B extends BaseBuilder, C extends BaseSearchLibConfiguration> {
        protected RequestExecutorFactory requestExecutorFactory;
        protected UiConfig uiConfig;
        protected SplashConfig splashConfig;
        protected WidgetComponent widgetComponent;
        protected boolean widgetEnabled;
        protected TrendConfig trendConfig;
        protected DeviceScreenChecker deviceScreenChecker;
        protected SearchLibCommunicationConfig communicationConfig;
        protected SplashLauncher splashLauncher;
        protected SearchUi searchUi;
        protected TimeMachine timeMachine;
        protected IdsProvider idsProvider;
        protected NotificationConfig notificationConfig;
        /**
         * The bar stays on unless disableBar is called.
         */
        protected boolean barEnabled = true;
        /**
         * Left null, this makes BaseSearchLibImpl create a DefaultSyncPreferencesStrategy.
         */
        protected SyncPreferencesStrategy syncPreferencesStrategy = null;

        /**
         * Subclasses build the configuration from the builder fields. build calls this only after
         * the defaults are filled in.
         */
        protected abstract C buildConfiguration();

        protected BaseBuilder() {
        }

        public final C build() {
            // Without a supplied factory, requests use SLHttpRequestExecutorFactory. This runs
            // before buildConfiguration, so the subclass always sees a non-null factory.
            if (this.requestExecutorFactory == null) {
                this.requestExecutorFactory = new SLHttpRequestExecutorFactory();
            }
            return buildConfiguration();
        }

        public final B disableBar() {
            this.barEnabled = false;
            return (B) this;
        }

        public final B setSearchUi(SearchUi searchUi) {
            this.searchUi = searchUi;
            return (B) this;
        }

        public final B enableWidget() {
            this.widgetEnabled = true;
            return (B) this;
        }

        public final B setIdsProvider(IdsProvider idsProvider) {
            this.idsProvider = idsProvider;
            return (B) this;
        }

        /**
         * Unlike most setters here, this one is not final, so subclasses may override it.
         */
        protected B setUiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return (B) this;
        }

        protected B setSplashConfig(SplashConfig splashConfig) {
            this.splashConfig = splashConfig;
            return (B) this;
        }

        protected final B setSplashLauncher(SplashLauncher splashLauncher) {
            this.splashLauncher = splashLauncher;
            return (B) this;
        }

        protected final B setTrendConfig(TrendConfig trendConfig) {
            this.trendConfig = trendConfig;
            return (B) this;
        }

        protected final B setTimeMachine(TimeMachine timeMachine) {
            this.timeMachine = timeMachine;
            return (B) this;
        }
    }

    /**
     * Stores each argument as given, with no null checks. The defaults for trendConfig,
     * syncPreferencesStrategy and informersProviders are applied later, in BaseSearchLibImpl.
     */
    protected BaseSearchLibConfiguration(boolean barEnabled, SearchUi searchUi, RequestExecutorFactory requestExecutorFactory, UiConfig uiConfig, SplashConfig splashConfig, WidgetComponent widgetComponent, SplashLauncher splashLauncher, boolean startupEnabled, TrendConfig trendConfig, DeviceScreenChecker deviceScreenChecker, SearchLibCommunicationConfig searchLibCommunicationConfig, NotificationConfig notificationConfig, VoiceEngine voiceEngine, IdsProvider idsProvider, Collection<InformersProvider> collection, SyncPreferencesStrategy syncPreferencesStrategy, TimeMachine timeMachine) {
        this.barEnabled = barEnabled;
        this.searchUi = searchUi;
        this.requestExecutorFactory = requestExecutorFactory;
        this.uiConfig = uiConfig;
        this.splashConfig = splashConfig;
        this.widgetComponent = widgetComponent;
        this.splashLauncher = splashLauncher;
        this.startupEnabled = startupEnabled;
        this.trendConfig = trendConfig;
        this.deviceScreenChecker = deviceScreenChecker;
        this.communicationConfig = searchLibCommunicationConfig;
        this.notificationConfig = notificationConfig;
        this.voiceEngine = voiceEngine;
        this.idsProvider = idsProvider;
        this.informersProviders = collection;
        this.syncPreferencesStrategy = syncPreferencesStrategy;
        this.timeMachine = timeMachine;
    }
}
