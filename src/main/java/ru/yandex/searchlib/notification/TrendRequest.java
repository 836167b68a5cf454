/*
 * Describes a GET request for trend data: the base URL string is parsed into a Uri on each
 * getUrl() call, and each getResponseParser() call returns a new TrendResponseParser using the
 * given JSON adapter.
 */
package ru.yandex.searchlib.notification;

import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Request;

public class TrendRequest implements Request<TrendResponse> {
    @NonNull
    private final String mBaseUrl;
    @NonNull
    private final JsonAdapter<TrendResponse> mJsonAdapter;

    public TrendRequest(@NonNull final String baseUrl,
                        @NonNull final JsonAdapter<TrendResponse> jsonAdapter) {
        this.mBaseUrl = baseUrl;
        this.mJsonAdapter = jsonAdapter;
    }

    @NonNull
    @Override
    public Uri getUrl() {
        return Uri.parse(mBaseUrl);
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser<TrendResponse> getResponseParser() {
        return new TrendResponseParser(mJsonAdapter);
    }

}
