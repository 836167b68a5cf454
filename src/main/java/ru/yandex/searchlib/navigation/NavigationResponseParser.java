/*
 * Reads a NavigationResponse from the response stream through the JSON adapter. A null parse is
 * replaced by the shared empty response, and a JsonException is rethrown as
 * IncorrectResponseException, which NavigationRetrieveTask logs and reports as an error.
 */
package ru.yandex.searchlib.navigation;

import android.support.annotation.NonNull;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;

public class NavigationResponseParser implements Parser<NavigationResponse> {

    private final JsonAdapter<NavigationResponse> adapter;

    public NavigationResponseParser(final JsonAdapter<NavigationResponse> adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public final NavigationResponse parse(@NonNull final InputStream inputStream) throws IOException, IncorrectResponseException {
        return parseResponse(inputStream);
    }

    @NonNull
    private NavigationResponse parseResponse(@NonNull InputStream inputStream) throws IOException, IncorrectResponseException {
        try {
            NavigationResponse response = adapter.fromJson(inputStream);
            // Replacing null keeps the @NonNull contract, so callers never receive null from
            // parse.
            return response == null ? NavigationResponse.empty() : response;
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
