/*
 * Builds the suggest GET request. The builder takes session params and collects text and position
 * through setText and setCount. On build it appends the common parameters plus session-specific
 * query parameters to the endings URL. The request parses with the JSON adapter factory from the
 * provider parameters and falls back to SuggestResponse.EMPTY when the adapter returns null.
 */
package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;

import java.util.Locale;
import java.util.Map;

/**
 * Get list of user textual suggestions request
 */
final class SuggestRequest extends BaseSuggestRequest<SuggestResponse> {

    /**
     * Instantiates a new suggest request.
     *
     * @param uri           the request uri
     * @param headers       the request headers
     * @param parserFactory the response parser factory
     */
    SuggestRequest(final Uri uri, final Map<String, String> headers,
                   final JsonAdapterFactory<SuggestResponse> parserFactory) {
        super(uri, headers, parserFactory);
    }

    @Override
    protected final SuggestResponse createResponse() {
        return SuggestResponse.EMPTY;
    }

    /**
     * The request builder for compose request fot the Suggest service.
     */
    static final class SuggestRequestBuilderImpl extends BaseSuggestRequestBuilder<SuggestResponse>
            implements SuggestRequestBuilder {
        /**
         * -1 means no position was given; only values >= 0 become the pos parameter.
         */
        private int position = -1;
        private String partition;

        SuggestRequestBuilderImpl(final SuggestSessionImpl.SuggestSessionParams params) {
            super(params);
        }

        @Override
        protected final String getBaseUrl() {
            return params.parameters.suggestEndingsUrl;
        }

        @Override
        protected final Request createRequest(final Uri uri, final Map<String, String> headers) {
            // Parses with the adapter factory configured in the provider parameters rather than a
            // fixed one.
            return new SuggestRequest(uri, headers, params.parameters.jsonAdapterFactory);
        }

        @Override
        public final SuggestRequestBuilder setText(final String partition) {
            this.partition = partition;
            return this;
        }

        /**
         * The value is kept as position and sent as pos; a negative value leaves pos out.
         */
        @Override
        public final SuggestRequestBuilder setCount(final int position) {
            this.position = position;
            return this;
        }

        @Override
        protected final void appendCommonParameters(@NonNull final Uri.Builder uriBuilder) {
            super.appendCommonParameters(uriBuilder);

            // Captured before the other parameters are appended, so input_time_ms measures up to
            // the start of building this query.
            long currentTimeMillis = System.currentTimeMillis();

            // The cast holds because the only constructor takes SuggestSessionParams.
            SuggestSessionImpl.SuggestSessionParams sessionParams = (SuggestSessionImpl.SuggestSessionParams) params;

            // v and tpah are fixed values. mob follows the provider-wide history flag, while
            // history and pers_suggest below follow the session flag. A null or empty partition is
            // sent as an empty part.
            uriBuilder
                    .appendQueryParameter("uil", sessionParams.uiLanguage)
                    .appendQueryParameter("mob", sessionParams.parameters.historyEnabled ? "1" : "0")
                    .appendQueryParameter("v", "4")
                    .appendQueryParameter("hl", sessionParams.highlightEnabled ? "1" : "0")
                    .appendQueryParameter("fact", sessionParams.factEnabled ? "1" : "0")
                    .appendQueryParameter("tpah", "1")
                    .appendQueryParameter("part", TextUtils.isEmpty(partition) ? "" : partition);

            if (!TextUtils.isEmpty(sessionParams.searchContextId)) {
                uriBuilder.appendQueryParameter("prev_query", sessionParams.searchContextId);
            }

            // esn is sent only when it is disabled; when enabled, the parameter is omitted.
            if (!sessionParams.esnEnabled) {
                uriBuilder.appendQueryParameter("esn", "0");
            }

            String historyState = sessionParams.historyEnabled ? "1" : "0";
            uriBuilder.appendQueryParameter("history", historyState);

            uriBuilder.appendQueryParameter("pers_suggest", historyState);

            // Region 0 is the builder default and produces no lr parameter.
            if (sessionParams.region != 0) {
                uriBuilder.appendQueryParameter("lr", String.valueOf(sessionParams.region));
            }

            if (position >= 0) {
                uriBuilder.appendQueryParameter("pos", String.valueOf(position));
            }

            // Zero or negative counts omit full_text_count; the session builder defaults it to 5.
            if (sessionParams.fullTextCount > 0) {
                uriBuilder.appendQueryParameter("full_text_count", String.valueOf(sessionParams.fullTextCount));
            }

            // NaN marks an unset coordinate, so both must be set for either to be sent. They are
            // formatted to two decimals with a dot separator, e.g. 55.7558 becomes 55.76.
            if (!Double.isNaN(sessionParams.latitude) && !Double.isNaN(sessionParams.longitude)) {
                uriBuilder.appendQueryParameter("lat", String.format(Locale.US, "%.2f", sessionParams.latitude));
                uriBuilder.appendQueryParameter("lon", String.format(Locale.US, "%.2f", sessionParams.longitude));
            }

            if (!TextUtils.isEmpty(sessionParams.experiment)) {
                uriBuilder.appendQueryParameter("exp", sessionParams.experiment);
            }

            // Time elapsed since the session was opened.
            long inputTimeMs = currentTimeMillis - sessionParams.startTimeMillis;
            // A negative difference, as after the system clock moved back, leaves the parameter
            // out.
            if (inputTimeMs >= 0) {
                uriBuilder.appendQueryParameter("input_time_ms", String.valueOf(inputTimeMs));
            }
        }
    }
}
