/*
 * Builds the GET request that drops one intent suggest's text through the delete-text URL from the
 * provider parameters. The builder reuses the base header and query assembly and adds the text as
 * text_to_delete. The resulting request parses through HistoryActionResponse.PARSER_FACTORY, so a
 * successful call yields the shared empty history response whatever the body holds.
 */
package com.yandex.suggest;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;

import java.util.Map;

final class DeleteFromHistoryRequest extends BaseSuggestRequest<HistoryActionResponse>{

    DeleteFromHistoryRequest(final Uri uri,
                             final Map<String, String> headers,
                             final JsonAdapterFactory<HistoryActionResponse> parserFactory) {
        super(uri, headers, parserFactory);
    }

    @Override
    protected final HistoryActionResponse createResponse() {
        // Fallback the base parser returns when the adapter yields null; the shared instance is
        // handed out rather than a new object.
        return HistoryActionResponse.EMPTY_RESPONSE;
    }

    @VisibleForTesting
    static final class DeleteFromHistoryRequestBuilder extends BaseSuggestRequestBuilder<HistoryActionResponse> {
        /**
         * Read only during build, when appendCommonParameters adds its text to the query.
         */
        @NonNull
        protected final SuggestResponse.IntentSuggest suggest;

        DeleteFromHistoryRequestBuilder(@NonNull final SuggestSessionImpl.SuggestSessionParams params,
                                        @NonNull final SuggestResponse.IntentSuggest suggest) {
            super(params);
            this.suggest = suggest;
        }

        @Override
        protected final String getBaseUrl() {
            return params.parameters.deleteTextUrl;
        }

        @Override
        protected final Request<HistoryActionResponse> createRequest(final Uri uri, final Map<String, String> headers) {
            return new DeleteFromHistoryRequest(uri, headers, HistoryActionResponse.PARSER_FACTORY);
        }

        @Override
        protected final void appendCommonParameters(@NonNull final Uri.Builder uriBuilder) {
            // Common parameters (suggest_reqid, optional device_id and uuid, srv) are appended
            // first, so text_to_delete comes after them in the query.
            super.appendCommonParameters(uriBuilder);
            uriBuilder.appendQueryParameter("text_to_delete", suggest.text);
        }
    }
}
