/*
 * Implements a suggest session over one immutable parameter set. The builder gathers options, and
 * its setClientId call produces the session. Each session method builds a request, takes a fresh
 * executor from the provider parameters and executes it. requestSuggests returns the parsed
 * suggests, openIntent sends a delete-from-history request and reportIntentShown an export
 * request; the last two discard the response. SuggestSessionParams adds the suggest-only fields
 * that SuggestRequestBuilderImpl reads and records its creation time for input_time_ms.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.RequestBuilder;
import com.yandex.searchlib.network2.RequestExecutor;
import com.yandex.suggest.history.ExportRequest;
import com.yandex.suggest.utils.Log;

import java.io.IOException;

final class SuggestSessionImpl implements SuggestSession {

    /**
     * Shared by every request of this session; its startTimeMillis fixes the reference point for
     * input_time_ms.
     */
    @NonNull
    final SuggestSessionParams params;
    /**
     * Has the session already been closed?
     */
    private boolean closed;

    SuggestSessionImpl(@NonNull final SuggestSessionParams params) {
        this.params = params;
    }

    @Override
    @Nullable
    public final SuggestResponse requestSuggests(@NonNull final String text, final int count)
            throws InterruptedException, IncorrectResponseException, BadResponseCodeException,
                IOException {
        checkNotClosed();

        checkNotClosed();
        // setCount fills the pos parameter and setText fills part; a negative count leaves pos
        // out.
        final RequestBuilder<SuggestResponse> requestBuilder =
                new SuggestRequest.SuggestRequestBuilderImpl(params)
                        .setCount(count)
                        .setText(text);

        checkNotClosed();
        // A new executor per request, taken from the provider parameters.
        final RequestExecutor<SuggestResponse> requestExecutor = params.parameters.requestExecutorFactory.create();
        // Checks and clears the interrupt flag just before the network call, so an interrupted
        // caller gets InterruptedException instead of starting a request.
        checkThreadInterrupted();
        // A null parse result reaches the caller as SuggestResponse.EMPTY, the fallback set by
        // SuggestRequest.
        return requestExecutor.execute(requestBuilder.build());
    }

    @Override
    public final void openIntent(@NonNull final SuggestResponse.IntentSuggest suggest) throws
            IncorrectResponseException, BadResponseCodeException, IOException, InterruptedException {
        if (Log.isEnabled()) {
            Log.debug("[SSDK:SuggestSessionImpl]", "Suggest is deleted from history " + suggest);
        }
        final BaseSuggestRequest.BaseSuggestRequestBuilder<HistoryActionResponse> deleteRequestBuilder =
            new DeleteFromHistoryRequest.DeleteFromHistoryRequestBuilder(params, suggest);
        final RequestExecutor requestExecutor = params.parameters.requestExecutorFactory.create();
        requestExecutor.execute(deleteRequestBuilder.build());
    }

    @Override
    public final void reportIntentShown(@NonNull final SuggestResponse.IntentSuggest suggest) throws
            IncorrectResponseException, BadResponseCodeException, IOException, InterruptedException {
        if (Log.isEnabled()) {
            Log.debug("[SSDK:SuggestSessionImpl]", "Suggest is added to history " + suggest);
        }
        final ExportRequest.ExportRequestBuilder exportRequestBuilder =
            new ExportRequest.ExportRequestBuilder(params, suggest.text);
        final RequestExecutor requestExecutor = params.parameters.requestExecutorFactory.create();
        requestExecutor.execute(exportRequestBuilder.build());
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }

    /**
     * Thread.interrupted() clears the flag, so the interrupt is passed on as the thrown exception
     * rather than left set on the thread.
     */
    private static void checkThreadInterrupted() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }

    /**
     * Collects session options with defaults: language ru, region 0, facts and esn on, history
     * off, five full-text suggests and no location. setClientId turns them into params, and each
     * setter returns the builder for chaining.
     */
    @VisibleForTesting
    static final class SuggestSessionBuilderImpl implements SuggestSessionBuilder {

        @NonNull
        private final SuggestProviderInternal.Parameters parameters;
        private final boolean ignoreHistory;
        private String uiLanguage;
        /**
         * Only its id is used, read once when the session is created; null means no prev_query is
         * sent.
         */
        @Nullable
        private SearchContext searchContext;
        private int region;
        private String oauthToken;
        private String sessionId;
        private String yandexUid;
        private String uuid;
        private String deviceId;
        private boolean factEnabled;
        private boolean esnEnabled;
        private boolean historyEnabled;
        private int fullTextCount;
        private double latitude;
        private double longitude;
        private String experiment;

        SuggestSessionBuilderImpl(@NonNull final SuggestProviderInternal.Parameters parameters) {
            this.ignoreHistory = false;
            uiLanguage = "ru";
            searchContext = null;
            region = 0;
            factEnabled = true;
            esnEnabled = true;
            historyEnabled = false;
            fullTextCount = 5;
            // NaN marks an unset location; SuggestRequest sends lat and lon only when both hold
            // numbers.
            latitude = Double.NaN;
            longitude = Double.NaN;
            this.parameters = parameters;
        }

        @SuppressWarnings("ConstantConditions")
        @NonNull
        @Override
        public final SuggestSession setClientId(@NonNull final String clientId) {
            // The client id becomes the params' request id, sent as suggest_reqid. The builder's
            // current values are copied, so setter calls made afterwards do not affect this
            // session.
            final String searchContextId = searchContext != null ? searchContext.getId() : null;
            final SuggestSessionParams
                    params =
                    new SuggestSessionParams(parameters, clientId, searchContextId, factEnabled,
                            esnEnabled, historyEnabled, fullTextCount,
                            region, uiLanguage, oauthToken, sessionId, yandexUid, uuid, deviceId,
                            latitude, longitude, experiment);
            return new SuggestSessionImpl(params);
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setSource(@NonNull final String source) {
            // Writes the same field as setLanguage, so whichever of the two is called last decides
            // uil.
            uiLanguage = source;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setRegion(final int region) {
            this.region = region;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setAppVersion(@NonNull final String appVersion) {
            this.oauthToken = appVersion;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setPartnerId(@NonNull final String partnerId) {
            this.sessionId = partnerId;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setLanguage(@NonNull final String language) {
            this.uiLanguage = language;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setCountry(@NonNull final String country) {
            this.uuid = country;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setUserId(@NonNull final String userId) {
            this.deviceId = userId;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setUuid(@NonNull final String uuid) {
            this.uuid = uuid;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setPrefetch(final boolean prefetch) {
            this.factEnabled = prefetch;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setCacheEnabled(final boolean esnEnabled) {
            // false adds esn=0 to suggest requests.
            this.esnEnabled = esnEnabled;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setHistoryEnabled(final boolean historyEnabled) {
            // Session-level flag sent as history and pers_suggest; mob uses the provider-wide flag
            // instead.
            this.historyEnabled = historyEnabled;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setMaxSuggests(final int maxSuggests) {
            // Sent as full_text_count only when positive.
            this.fullTextCount = maxSuggests;
            return this;
        }

        @NonNull
        @Override
        public final SuggestSessionBuilder setSearchContext(@NonNull final SearchContext searchContext) {
            this.searchContext = searchContext;
            return this;
        }

        @Override
        @NonNull
        public final SuggestSessionBuilder setLocation(final double latitude,
                                                       final double longitude) {
            // Both values must be non-NaN for the coordinates to be sent.
            this.longitude = longitude;
            this.latitude = latitude;
            return this;
        }

        @Override
        @NonNull
        public final SuggestSessionBuilder setPageType(final String experiment) {
            // Sent as exp only when non-empty.
            this.experiment = experiment;
            return this;
        }
    }

    /**
     * Immutable per-session snapshot whose requestId holds the client id.
     */
    @VisibleForTesting
    static final class SuggestSessionParams extends RequestParameters {
        final String searchContextId;
        final boolean factEnabled;
        final boolean esnEnabled;
        final boolean historyEnabled;
        /**
         * Always false, so suggest requests always carry hl=0.
         */
        final boolean highlightEnabled;
        final int fullTextCount;
        final int region;
        final String uiLanguage;
        /**
         * Set when the params object is created, i.e. when setClientId builds the session.
         * SuggestRequest subtracts it from the current time; e.g. created at 1000 ms and queried
         * at 4200 ms gives input_time_ms=3200.
         */
        final long startTimeMillis = System.currentTimeMillis();
        final double latitude;
        final double longitude;
        final String experiment;

        SuggestSessionParams(final SuggestProviderInternal.Parameters parameters,
                             final String requestId,
                             final String searchContextId,
                             final boolean factEnabled,
                             final boolean esnEnabled,
                             final boolean historyEnabled,
                             final int fullTextCount,
                             final int region,
                             final String uiLanguage,
                             final String oauthToken,
                             final String sessionId,
                             final String yandexUid,
                             final String uuid, final String deviceId,
                             final double latitude, final double longitude,
                             final String experiment) {
            // The base fields feed the common headers and query. The OAuth token goes into
            // Authorization, yandexUid and sessionId are joined with "; " into one Cookie header,
            // and the rest become suggest_reqid, device_id and uuid.
            super(parameters, requestId, sessionId, oauthToken, yandexUid, deviceId, uuid);
            this.searchContextId = searchContextId;
            this.factEnabled = factEnabled;
            this.esnEnabled = esnEnabled;
            this.historyEnabled = historyEnabled;
            this.highlightEnabled = false;
            this.fullTextCount = fullTextCount;
            this.region = region;
            this.uiLanguage = uiLanguage;
            this.latitude = latitude;
            this.longitude = longitude;
            this.experiment = experiment;
        }
    }
}
