/*
 * Holds the fixed set of collaborators and endpoints that suggest features are configured with.
 * Builder takes a required client name plus optional values, and build fills every optional value
 * left null with a default before calling the constructor. The fields are package-private, so
 * other classes in this package read them directly.
 */
package com.yandex.suggest;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.analitics.StatEventReporter;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceInteractorFactory;
import com.yandex.suggest.composite.SyncSuggestsSourceInteractorFactory;
import com.yandex.suggest.helpers.ClckRefererProvider;
import com.yandex.suggest.helpers.IdGenerator;
import com.yandex.suggest.helpers.RandomGenerator;
import com.yandex.suggest.helpers.RefererProvider;
import com.yandex.suggest.json.YandexJsonReaderSuggestResponseAdapterFactory;
import com.yandex.suggest.network.SSDKHttpRequestExecutorFactory;

/**
 * Suggest parameters
 */
public final class SuggestConfiguration {

    final RequestExecutorFactory requestExecutorFactory;

    final AppIdsProvider appIdsProvider;
    final JsonAdapterFactory<SuggestResponse> jsonAdapterFactory;

    /**
     * Passed through unchanged; a fresh builder leaves it at 0.
     */
    final int flags;

    /**
     * The builder always creates this around the optional StatEventReporter, so it is present even
     * when no reporter was given.
     */
    final SuggestEventReporter eventReporter;

    final SearchContextFactory searchContextFactory;

    final IdGenerator idGenerator;
    /**
     * Also used as input for the default referer provider, which the builder's constructor
     * creates.
     */
    final String clientName;

    final String suggestEndingsUrl;
    final String historyUrl;
    final String exportHistoryUrl;
    final String deleteTextUrl;
    /**
     * Defaults to an implementation that wraps the builder's referer provider.
     */
    final SuggestUrlDecorator urlDecorator;

    final SuggestsSourceBuilder sourceBuilder;

    final SuggestFontProvider fontProvider;

    final SuggestsSourceInteractorFactory interactorFactory;

    /**
     * Stores every argument as given, with no null checks; Builder.build is the path that supplies
     * defaults.
     */
    protected SuggestConfiguration(RequestExecutorFactory requestExecutorFactory,
                                   String suggestEndingsUrl, String historyUrl, String exportHistoryUrl, String deleteTextUrl,
                                   JsonAdapterFactory<SuggestResponse> jsonAdapterFactory,
                                   String clientName, IdGenerator idGenerator,
                                   SearchContextFactory searchContextFactory,
                                   SuggestEventReporter suggestEventReporter,
                                   SuggestsSourceBuilder sourceBuilder,
                                   SuggestFontProvider fontProvider,
                                   AppIdsProvider appIdsProvider, int flags,
                                   SuggestsSourceInteractorFactory interactorFactory,
                                   SuggestUrlDecorator urlDecorator) {
        this.requestExecutorFactory = requestExecutorFactory;
        this.suggestEndingsUrl = suggestEndingsUrl;
        this.historyUrl = historyUrl;
        this.exportHistoryUrl = exportHistoryUrl;
        this.deleteTextUrl = deleteTextUrl;

        this.jsonAdapterFactory = jsonAdapterFactory;

        this.clientName = clientName;
        this.idGenerator = idGenerator;
        this.searchContextFactory = searchContextFactory;
        this.eventReporter = suggestEventReporter;
        this.sourceBuilder = sourceBuilder;
        this.fontProvider = fontProvider;

        this.appIdsProvider = appIdsProvider;
        this.flags = flags;

        this.interactorFactory = interactorFactory;

        this.urlDecorator = urlDecorator;
    }

    public static class Builder {

        private final String clientName;

        private RequestExecutorFactory requestExecutorFactory;

        private String suggestEndingsUrl;
        private String historyUrl;
        private String exportHistoryUrl;
        private String deleteTextUrl;

        private IdGenerator idGenerator;
        private SearchContextFactory searchContextFactory;

        /**
         * sourceBuilder and appIdsProvider are public fields, so callers can assign them directly
         * before build.
         */
        public SuggestsSourceBuilder sourceBuilder;

        private SuggestFontProvider fontProvider;
        private JsonAdapterFactory<SuggestResponse> jsonAdapterFactory;
        public AppIdsProvider appIdsProvider;
        private StatEventReporter statEventReporter;
        private int flags;
        private RefererProvider refererProvider;
        private SuggestUrlDecorator urlDecorator;
        private SuggestsSourceInteractorFactory interactorFactory;

        // required
        public Builder(String clientName) {
            this.clientName = clientName;
            // Built eagerly from the client name, so the urlDecorator default in build has a
            // referer provider to wrap.
            refererProvider = new ClckRefererProvider(this.clientName);
        }

        /**
         * Each null optional value is replaced by a default that is written back into the builder,
         * so a second build reuses the same default objects. The event reporter, in contrast, is
         * created anew on every call.
         */
        public final SuggestConfiguration build() {
            if (jsonAdapterFactory == null) {
                jsonAdapterFactory = new YandexJsonReaderSuggestResponseAdapterFactory();
            }

            if (requestExecutorFactory == null) {
                requestExecutorFactory = new SSDKHttpRequestExecutorFactory();
            }

            // These are the default endpoints for suggest endings, history, history export and
            // text deletion. Any non-null value, even an empty string, is kept as it is.
            if (suggestEndingsUrl == null) {
                suggestEndingsUrl = "https://yandex.ru/suggest/suggest-endings";
            }
            if (historyUrl == null) {
                historyUrl = "https://yandex.ru/search/suggest-history";
            }

            if (exportHistoryUrl == null) {
                exportHistoryUrl = "https://yandex.ru/suggest/export-user-history";
            }

            if (deleteTextUrl == null) {
                deleteTextUrl = "https://yandex.ru/suggest/suggest-delete-text";
            }

            if (idGenerator == null) {
                idGenerator = new RandomGenerator();
            }

            if (searchContextFactory == null) {
                searchContextFactory = new SuggestSearchContextFactory();
            }

            if (sourceBuilder == null) {
                sourceBuilder = new OnlineSuggestsSourceBuilder();
            }

            if (fontProvider == null) {
                fontProvider = SuggestFontProvider.DEFAULT;
            }

            if (interactorFactory == null) {
                interactorFactory = new SyncSuggestsSourceInteractorFactory();
            }

            // Wraps statEventReporter, which stays null unless it was set, and is not cached in
            // the builder.
            SuggestEventReporter reporter = new SuggestEventReporter(statEventReporter);

            // The default provider yields a null app id and a null UUID.
            if (appIdsProvider == null) {
                appIdsProvider = new AppIdsProvider.ConstAppIdsProvider();
            }

            if (urlDecorator == null) {
                urlDecorator = new SuggestUrlDecoratorImpl(refererProvider);
            }

            // The argument order must match the constructor's parameter list. The four URL strings
            // are adjacent parameters of the same type, so swapping them would still compile.
            return new SuggestConfiguration(requestExecutorFactory,
                    suggestEndingsUrl, historyUrl, exportHistoryUrl, deleteTextUrl,
                    jsonAdapterFactory,
                    clientName, idGenerator, searchContextFactory, reporter,
                    sourceBuilder, fontProvider,
                    appIdsProvider, flags, interactorFactory, urlDecorator);
        }
    }
}
