/*
 * Describes the trend fetch for the network2 layer. The link comes from the TrendUrlProvider, and
 * the answer body is read by the JSON adapter inside the returned parser.
 */
package ru.yandex.searchlib.informers.trend;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;

/**
 * GET of the trend server's link.
 */
public class TrendRequest implements Request<TrendResponse> {
    @NonNull
    private final TrendUrlProvider urlProvider;
    @NonNull
    private final JsonAdapter<TrendResponse> jsonAdapter;

    public TrendRequest(@NonNull final TrendUrlProvider urlProvider, @NonNull final JsonAdapter<TrendResponse> jsonAdapter) {
        this.urlProvider = urlProvider;
        this.jsonAdapter = jsonAdapter;
    }

    @Override
    public Uri getUri() {
        // The link is built anew on every call, so it follows the provider's current state each
        // time.
        return urlProvider.buildUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public Parser<TrendResponse> getParser() {
        return new Parser<TrendResponse>() {
            @Override
            public TrendResponse parse(final InputStream is) throws IOException, IncorrectResponseException {
                // A JSON error leaves parse as IncorrectResponseException, the network layer's
                // bad-answer exception. An IOException from the stream passes through unchanged.
                try {
                    return jsonAdapter.fromJson(is);
                } catch (final JsonException e) {
                    throw new IncorrectResponseException(e);
                }
            }
        };
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers, body and content type are all null, so nothing beyond the method and the link
        // is sent.
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }
}
