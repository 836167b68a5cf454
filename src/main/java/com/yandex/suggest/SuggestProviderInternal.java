/*
 * Extends the public provider with access to suggest sources per user, session builders, the full
 * parameter set and shutdown. Parameters bundles the configured collaborators and endpoints into
 * public final fields. A few of its fields are fixed in its constructor instead of being passed
 * in.
 */
package com.yandex.suggest;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceInteractorFactory;
import com.yandex.suggest.helpers.IdGenerator;

public interface SuggestProviderInternal extends SuggestProvider {

    /**
     * callerName is a free label chosen by the caller; HistoryManagerClosure passes appendSuggest.
     */
    public SuggestsSource getSuggestsSource(final UserIdentity userIdentity, final String callerName);

    SuggestSessionBuilder createSessionBuilder();

    /**
     * Only code in this package can create instances, since the constructor is package-private.
     */
    public static class Parameters {
        public final RequestExecutorFactory requestExecutorFactory;
        public final JsonAdapterFactory<SuggestResponse> jsonAdapterFactory;
        public final SuggestSessionStatisticsSenderFactory statisticsSenderFactory;
        public final boolean historyEnabled;
        public final String clientName;
        public final AppIdsProvider appIdsProvider;
        public final IdGenerator idGenerator;
        public final SuggestEventReporter eventReporter;
        public final SuggestsSourceBuilder sourceBuilder;
        public final SuggestFontProvider fontProvider;

        public final String suggestEndingsUrl;
        public final String historyUrl;
        public final String exportHistoryUrl;
        public final String deleteTextUrl;
        public final int sdkVersion;
        public final int type;

        public final SuggestsSourceInteractorFactory interactorFactory;

        public final SuggestUrlDecorator urlDecorator;

        public final IdentityProvider identityProvider;

        /**
         * Unlike SuggestConfiguration, this takes a statistics sender factory and has no flags or
         * search context factory parameter.
         */
        Parameters(final RequestExecutorFactory requestExecutorFactory,
                   final String suggestEndingsUrl, final String historyUrl, final String exportHistoryUrl, final String deleteTextUrl,
                   final JsonAdapterFactory<SuggestResponse> jsonAdapterFactory,
                   final SuggestSessionStatisticsSenderFactory statisticsSenderFactory,
                   final String clientName, final AppIdsProvider appIdsProvider, IdGenerator idGenerator,
                   SuggestEventReporter suggestEventReporter,
                   SuggestsSourceBuilder sourceBuilder, SuggestFontProvider fontProvider,
                   final SuggestsSourceInteractorFactory interactorFactory,
                   final SuggestUrlDecorator urlDecorator) {
            // type, sdkVersion, historyEnabled and identityProvider are fixed here and cannot be
            // chosen by callers, so every Parameters instance carries the same values for them.
            this.type = 0;
            this.sdkVersion = 2873;

            this.requestExecutorFactory = requestExecutorFactory;

            this.suggestEndingsUrl = suggestEndingsUrl;
            this.historyUrl = historyUrl;
            this.exportHistoryUrl = exportHistoryUrl;
            this.deleteTextUrl = deleteTextUrl;

            this.jsonAdapterFactory = jsonAdapterFactory;
            this.statisticsSenderFactory = statisticsSenderFactory;
            this.historyEnabled = true;
            this.identityProvider = IdentityProvider.NONE;
            this.clientName = clientName;
            this.appIdsProvider = appIdsProvider;
            this.idGenerator = idGenerator;
            this.eventReporter = suggestEventReporter;
            this.sourceBuilder = sourceBuilder;
            this.fontProvider = fontProvider;

            this.interactorFactory = interactorFactory;

            this.urlDecorator = urlDecorator;
        }
    }

    public Parameters getParameters();

    public void shutdown();

}
