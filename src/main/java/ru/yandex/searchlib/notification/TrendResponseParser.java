package ru.yandex.searchlib.notification;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.network.Parser;

/**
 * Turns a response stream into a TrendResponse through the given JSON adapter. A null result from
 * the adapter becomes the shared empty response, so parse() never returns null. A JsonException is
 * wrapped in IncorrectResponseException, while an IOException from reading propagates unchanged.
 */
public class TrendResponseParser implements Parser<TrendResponse> {
    @NonNull
    private final JsonAdapter<TrendResponse> mJsonAdapter;

    public TrendResponseParser(@NonNull final JsonAdapter<TrendResponse> jsonAdapter) {
        mJsonAdapter = jsonAdapter;
    }

    @NonNull
    @Override
    public TrendResponse parse(@NonNull final InputStream is) throws IOException, IncorrectResponseException {
        try {
            TrendResponse trendResponse = mJsonAdapter.fromJson(is);
            if (trendResponse == null) {
                trendResponse = TrendResponse.empty();
            }
            return trendResponse;
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
