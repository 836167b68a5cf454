/*
 * Turns a response body into a SuggestResponse with the suggest JSON adapter, then normalizes each
 * suggestion against the typed text the parser was built with.
 */
package ru.yandex.searchlib.search.suggest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Response;

public class SuggestResponseParser implements Parser {

    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    @Nullable
    private final String suggestPart;

    public SuggestResponseParser(@NonNull final StandaloneJsonAdapterFactory jsonAdapterFactory,
                                 @Nullable final String suggestPart) {
        this.jsonAdapterFactory = jsonAdapterFactory;
        this.suggestPart = suggestPart;
    }

    @NonNull
    public SuggestResponse parseResponse(@NonNull final InputStream inputStream)
            throws IOException, IncorrectResponseException {
        try {
            SuggestResponse response =
                    jsonAdapterFactory.suggestAdapter().fromJson(inputStream);

            // A null result from the adapter becomes an empty response; normalize runs only on
            // suggestions the adapter produced.
            if (response == null) {
                response = new SuggestResponse(Collections.<InstantSuggest>emptyList());
            } else {
                for (InstantSuggest instantSuggest : response.getSuggests()) {
                    SuggestHelper.normalize(suggestPart, instantSuggest);
                }
            }

            return response;
        } catch (final JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }

    @NonNull
    @Override
    public Response parse(@NonNull final InputStream inputStream)
            throws IOException, IncorrectResponseException {
        return parseResponse(inputStream);
    }
}
