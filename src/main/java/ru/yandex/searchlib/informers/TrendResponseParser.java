/*
 * Reads a JSON stream into a TrendResponse through the injected adapter and returns a cleaned
 * result. A null result from the adapter becomes an empty response. Null or blank query strings
 * are removed before the response is returned. JSON failures are rethrown as
 * IncorrectResponseException, so callers handle a single parse error type, while IOException
 * passes through unchanged.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Response;

public class TrendResponseParser implements Parser {
    @NonNull
    private final JsonAdapter<TrendResponse> adapter;

    public TrendResponseParser(@NonNull final JsonAdapter<TrendResponse> adapter) {
        this.adapter = adapter;
    }

    @Override
    @NonNull
    public Response parse(@NonNull final InputStream inputStream) throws IOException, IncorrectResponseException {
        // Delegates so that callers who need the concrete TrendResponse type can call
        // parseTrendResponse directly.
        return parseTrendResponse(inputStream);
    }

    @NonNull
    public TrendResponse parseTrendResponse(@NonNull final InputStream inputStream)
            throws IOException, IncorrectResponseException {
        try {
            TrendResponse response = adapter.fromJson(inputStream);
            if (response == null) {
                response = TrendResponse.empty();
            }
            if (response.getQueries() != null) {
                final Iterator<String> iterator = response.getQueries().iterator();
                while (iterator.hasNext()) {
                    final String trend = iterator.next();
                    // Removal goes through the iterator, so entries are dropped during the loop
                    // without a ConcurrentModificationException. Example: queries ["a", "  ",
                    // null] leave ["a"].
                    if (trend == null || trend.trim().length() == 0) {
                        iterator.remove();
                    }
                }
            }
            return response;
        } catch (final JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
