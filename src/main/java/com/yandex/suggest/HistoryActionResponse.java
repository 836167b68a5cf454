/*
 * Defines the result type of history actions, which carries no data of its own. Its parser factory
 * ignores the response stream and returns the single shared EMPTY_RESPONSE, so every parsed
 * history response is that one instance.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.json.JsonException;

import java.io.IOException;
import java.io.InputStream;

/**
 * The responses are used when performing actions
 * upon the search suggests history.
 *
 * @see DeleteFromHistoryRequest
 */
public final class HistoryActionResponse extends BaseSuggestResponse {

    public static final HistoryActionResponse EMPTY_RESPONSE = new HistoryActionResponse();

    public static final JsonAdapterFactory<HistoryActionResponse> PARSER_FACTORY =
        new HistoryActionResponseParserFactory();

    static final class HistoryActionResponseParserFactory
            implements JsonAdapterFactory<HistoryActionResponse> {
        @NonNull
        @Override
        public final JsonAdapter<HistoryActionResponse> create() {
            return new JsonAdapter<HistoryActionResponse>() {
                @Override
                public final HistoryActionResponse parse(final InputStream is) throws IOException, JsonException {
                    // The stream is never read, so the body content cannot change the result and
                    // this adapter raises no JSON error.
                    return EMPTY_RESPONSE;
                }
            };
        }
    }
}
