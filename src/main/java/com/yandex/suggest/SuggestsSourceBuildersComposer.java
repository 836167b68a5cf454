/*
 * Holds public configuration for assembling suggests sources and offers helpers that build
 * optional pieces. wrapWithUrlWhatYouType layers a URL converter over a given source builder when
 * that feature is on. createAppsSourceBuilder returns an apps suggests source builder, or null
 * when apps are off. Both turn a missing optional module, seen as NoClassDefFoundError, into an
 * IllegalArgumentException naming the artifact to add. EmptySuggestsSourceBuilder supplies a
 * shared source that returns an empty result.
 */
package com.yandex.suggest;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.suggest.apps.AppSearchStrategy;
import com.yandex.suggest.apps.AppsSuggestsProviderImpl;
import com.yandex.suggest.apps.AppsSuggestsSourceBuilder;
import com.yandex.suggest.apps.SimpleAppSearchStrategy;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.convert.ConverterSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.history.LocalHistory;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.suggest.offline.SuggestsSourceStrategyFactory;
import com.yandex.suggest.urlwhatyoutype.UrlWhatYouTypeConverter;

import java.util.concurrent.TimeUnit;

/**
 * Composes SuggestsSourceBuilder consistently
 */
public class SuggestsSourceBuildersComposer {

    /**
     * Timeouts in milliseconds: 15 s (15000) for warm-up and regular requests, 3 s (3000) for the
     * short variants. The fields below start from these values and can be overwritten.
     */
    private static final long LONG_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final long DEFAULT_REQUEST_TIMEOUT_MILLIS = LONG_TIMEOUT_MILLIS;
    private static final long SHORT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private static final long DEFAULT_SHORT_TIMEOUT_MILLIS = SHORT_TIMEOUT_MILLIS;

    /**
     * Plain public fields that the caller fills in. The helpers here read only
     * urlWhatYouTypeEnabled, appsEnabled and appSearchStrategy.
     */
    public LocalHistory localHistory;
    public SuggestsSourceStrategyFactory strategyFactory;
    public SuggestsSourceBuilder primarySourceBuilder;
    public SuggestsSourceBuilder fallbackSourceBuilder;
    public boolean searchHistoryEnabled;
    public boolean navigationEnabled;
    public boolean suggestionsEnabled;
    public boolean appsEnabled;
    public boolean urlWhatYouTypeEnabled;
    public long warmUpTimeoutMillis = LONG_TIMEOUT_MILLIS;
    public long requestTimeoutMillis = DEFAULT_REQUEST_TIMEOUT_MILLIS;
    public long shortTimeoutMillis = SHORT_TIMEOUT_MILLIS;
    public long shortRequestTimeoutMillis = DEFAULT_SHORT_TIMEOUT_MILLIS;
    public AppSearchStrategy appSearchStrategy;

    public final SuggestsSourceBuilder wrapWithUrlWhatYouType(final SuggestsSourceBuilder sourceBuilder) {
        // When disabled, the builder comes back unchanged, so callers can wrap without checking
        // the flag themselves.
        if (!urlWhatYouTypeEnabled) {
            return sourceBuilder;
        }
        UrlWhatYouTypeConverter urlWhatYouTypeConverter;
        try {
            // Loading the converter class fails with NoClassDefFoundError when the
            // url-what-you-type module is absent from the app's dependencies. That error is
            // rethrown as IllegalArgumentException with the dependency line to add.
            urlWhatYouTypeConverter = UrlWhatYouTypeConverter.create();
        } catch (NoClassDefFoundError e) {
            throw new IllegalArgumentException(String.format("implementation(\"com.yandex.android.suggest:%s:$suggestSdkVersion\") must be defined" +
                    " in application build.gradle script", "url-what-you-type"), e);
        }
        // The converter wraps the original builder rather than replacing it.
        return new ConverterSuggestsSourceBuilder(urlWhatYouTypeConverter, sourceBuilder);
    }

    public final SuggestsSourceBuilder createAppsSourceBuilder(@NonNull final Context context) {
        if (!appsEnabled) {
            // Disabled apps give null, not an empty builder, so callers must check the result.
            return null;
        }
        try {
            AppsSuggestsProviderImpl appsProvider = AppsSuggestsProviderImpl.getInstance(context);
            AppSearchStrategy searchStrategy = appSearchStrategy;
            // Without a configured strategy, a SimpleAppSearchStrategy is built from the app's own
            // package name.
            if (searchStrategy == null) {
                searchStrategy = new SimpleAppSearchStrategy(context.getPackageName());
            }
            return new AppsSuggestsSourceBuilder(context, appsProvider, searchStrategy);
        } catch (NoClassDefFoundError e) {
            throw new IllegalArgumentException(String.format("implementation(\"com.yandex.android.suggest:%s:$suggestSdkVersion\") must be defined" +
                    " in application build.gradle script", "apps-suggest"), e);
        }
    }

    public static class EmptySuggestsSourceBuilder implements SuggestsSourceBuilder {
        @Override
        public final SuggestsSource build(
                @NonNull final SuggestProvider suggestProvider,
                @NonNull final String sessionId,
                @NonNull final SuggestState suggestState,
                @NonNull final RequestStatManager requestStatManager,
                @NonNull final FuturesManager futuresManager) {
            // Every call returns the same shared source whatever the arguments. The source keeps
            // no state, so one instance serves all sessions.
            return EMPTY_SOURCE;
        }

        private static final SuggestsSource EMPTY_SOURCE = new EmptySuggestsSource();

        static class EmptySuggestsSource implements SuggestsSource {

            @Override
            public final String getName() {
                return "empty";
            }

            @NonNull
            @Override
            public final SuggestsSourceResult fetchSuggests(@NonNull final String text, final int count) {
                // A fresh container named "empty" is built per fetch. The text and count are
                // ignored, so callers get no suggests.
                final SuggestsContainer suggestsContainer = SuggestsContainer.create(getName());
                return new SuggestsSourceResult(suggestsContainer);
            }

            /**
             * Nothing is held, so reset, like adding and removing intent suggests, does nothing.
             */
            @Override
            public final void reset() {
                // Empty
            }

            @Override
            public final void addIntentSuggest(@NonNull final SuggestResponse.IntentSuggest intentSuggest) {
            }

            @Override
            public final void removeIntentSuggest(@NonNull final SuggestResponse.IntentSuggest intentSuggest) {
            }

        }
    }
}
