/*
 * Describes one GET request for suggestions to the typed text. The URL comes from the
 * SuggestSource. The response parser gets the same text, so each parsed suggestion can be cut down
 * to the part that completes it.
 */
package ru.yandex.searchlib.search.suggest;

import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Request;

class SuggestRequest implements Request<SuggestResponse> {

    @NonNull
    private final String suggestPart;

    @NonNull
    private final SuggestSource suggestSource;

    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    SuggestRequest(@NonNull final String suggestPart,
                   @NonNull final SuggestSource suggestSource,
                   @NonNull final StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.suggestPart = suggestPart;
        this.suggestSource = suggestSource;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public Uri getUrl() throws InterruptedException {
        return suggestSource.buildUrl(suggestPart);
    }

    @NonNull
    @Override
    public String getMethod() {
        return "GET";
    }

    @NonNull
    @Override
    public Parser<SuggestResponse> getResponseParser() {
        // A new parser is made on each call, carrying the typed text this request was built with.
        return new SuggestResponseParser(jsonAdapterFactory, suggestPart);
    }

}
