/*
 * Builds the standalone configuration with the Yandex defaults. The Builder collects the settings,
 * and buildConfiguration fills in a missing ids provider and notification config. The private
 * constructor then turns the builder's fields and the speech manager into the base configuration's
 * arguments, creating the voice engine and the informers updater factory on the way. The speech
 * manager is also kept as a field.
 */
package ru.yandex.searchlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.yandex.searchlib.informers.YandexInformersUpdaterFactory;
import ru.yandex.searchlib.informers.main.DefaultMainInformersRetrieverFactory;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.trend.TrendRetrieverFactory;
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory;
import ru.yandex.searchlib.json.JsonAdapterFactory;
import ru.yandex.searchlib.notification.NotificationConfigImpl;
import ru.yandex.searchlib.search.engine.YandexSearchEngineFactory;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.voice.YandexVoiceEngineFactory;

/**
 * The configuration with which an application starts the library ({@link SearchLib#init}):
 * Yandex search, the home API informers and trends, and voice search by the given speech engines.
 */
public final class SearchLibConfiguration extends BaseStandaloneSearchLibConfiguration {
    @NonNull
    final SpeechManager speechManager;

    private SearchLibConfiguration(@NonNull final Builder builder,
                                   @NonNull final SpeechManager speechManager,
                                   @NonNull final NotificationConfig notificationConfig) {
        // A null uiConfig becomes a new DefaultUiConfig, and the widget component is passed only
        // when widgetEnabled is set, null otherwise. The same notificationConfig goes both to the
        // base and to the informers updater factory, whose main informers retriever reads answers
        // with the builder's informersJsonAdapterFactory.
        super(builder.barEnabled, builder.searchUi, builder.requestExecutorFactory, builder.searchEngineFactory,
                builder.communicationConfig, notificationConfig,
                new YandexVoiceEngineFactory().create(speechManager), builder.idsProvider,
                builder.uiConfig != null ? builder.uiConfig : new DefaultUiConfig(), builder.splashConfig,
                builder.widgetEnabled ? builder.widgetComponent : null, builder.splashLauncher, true,
                new YandexInformersUpdaterFactory(
                        new DefaultMainInformersRetrieverFactory(builder.informersJsonAdapterFactory),
                        TrendRetrieverFactory.DEFAULT, notificationConfig),
                null, builder.trendConfig, builder.deviceScreenChecker, builder.syncPreferencesStrategy,
                builder.timeMachine);
        // The same SpeechManager that the voice engine above was created with.
        this.speechManager = speechManager;
    }

    public static final class Builder extends BaseStandaloneSearchLibConfiguration.BaseBuilder<Builder, SearchLibConfiguration> {
        /** The speech engines of voice search, the preferred first. */
        public final List<SpeechEngineProvider> speechEngineProviders = new ArrayList<>();
        /** Reads the home API answers of the informers. */
        @NonNull
        public JsonAdapterFactory<MainInformersResponse> informersJsonAdapterFactory =
                new HomeApiJsonReaderMainInformersResponseJsonAdapterFactory();

        public Builder() {
            // Yandex search is the default engine of every new builder.
            setSearchEngineFactory(new YandexSearchEngineFactory());
        }

        public Builder addSpeechEngineProviders(@NonNull final Collection<SpeechEngineProvider> providers) {
            // Providers are appended in the order given, and duplicates are kept.
            speechEngineProviders.addAll(providers);
            return this;
        }

        @Override
        public Builder setUiConfig(@Nullable final UiConfig uiConfig) {
            return super.setUiConfig(uiConfig);
        }

        @Override
        public Builder setSplashConfig(@Nullable final SplashConfig splashConfig) {
            return super.setSplashConfig(splashConfig);
        }

        public Builder enableTrend(@Nullable final TrendConfig trendConfig) {
            // Another name for setTrendConfig; a null config passes through as it is.
            return setTrendConfig(trendConfig);
        }

        @Override
        protected SearchLibConfiguration buildConfiguration() {
            // The default is stored in the builder itself. A missing notificationConfig, by
            // contrast, is replaced only for this build, so each build gets its own
            // NotificationConfigImpl.
            if (idsProvider == null) {
                idsProvider = IdsProvider.EMPTY;
            }
            return new SearchLibConfiguration(this, new SpeechManager(speechEngineProviders),
                    notificationConfig != null ? notificationConfig : new NotificationConfigImpl());
        }
    }
}
