/*
 * Describes a GET request to the base URL as given, with no query parameters added. Each
 * getResponseParser call wraps the given JSON adapter in a new TrendResponseParser that produces a
 * TrendResponse.
 */
package ru.yandex.searchlib.informers;

import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Request;

public class TrendRequest implements Request<TrendResponse> {
    @NonNull
    private final String baseUrl;
    @NonNull
    private final JsonAdapter<TrendResponse> jsonAdapter;

    public TrendRequest(@NonNull String baseUrl, @NonNull JsonAdapter<TrendResponse> jsonAdapter) {
        this.baseUrl = baseUrl;
        this.jsonAdapter = jsonAdapter;
    }

    @NonNull
    @Override
    public Uri getUrl() {
        return Uri.parse(baseUrl);
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser<TrendResponse> getResponseParser() {
        return new TrendResponseParser(jsonAdapter);
    }
}
