package com.yandex.suggest;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonException;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parser for suggest network responses.
 * The parser wraps few specific responses {@link BaseSuggestResponse}
 * with {@link JsonAdapter}.
 *
 * @param <T> Response type.
 * @see SuggestResponse
 * @see HistoryActionResponse
 */
public final class SuggestResponseParser<T extends BaseSuggestResponse> implements Parser {
    private final JsonAdapter<T> adapter;
    private final T fallback;

    public SuggestResponseParser(final JsonAdapter<T> adapter, final T fallback) {
        this.adapter = adapter;
        this.fallback = fallback;
    }

    @Override
    public Response parse(final InputStream in) throws IOException, IncorrectResponseException {
        return parseOrFallback(in);
    }

    /**
     * @throws IncorrectResponseException in case parsing fails
     */
    private T parseOrFallback(final InputStream in) throws IOException, IncorrectResponseException {
        final BaseSuggestResponse result;
        try {
            result = adapter.parse(in);
            if (result == null) {
                return fallback;
            }
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
        // The cast is unchecked; it relies on the adapter being typed to T.
        return (T) result;
    }
}
