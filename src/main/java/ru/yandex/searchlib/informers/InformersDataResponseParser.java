/*
 * Parses an informers response body with the factory's informers-data JSON adapter. parseResponse
 * never returns null: a null adapter result becomes an empty InformersDataResponse with no
 * informers and a null Ttl. JSON errors become IncorrectResponseException, and IO errors pass
 * through. parse only forwards to it for the Parser interface.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Response;

public class InformersDataResponseParser implements Parser {
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    public InformersDataResponseParser(@NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public Response parse(@NonNull InputStream responseStream)
            throws IOException, IncorrectResponseException {
        return parseResponse(responseStream);
    }

    @NonNull
    public InformersDataResponse parseResponse(@NonNull InputStream responseStream)
            throws IOException, IncorrectResponseException {
        try {
            InformersDataResponse informersDataResponse =
                    jsonAdapterFactory.informersDataAdapter().fromJson(responseStream);
            // An empty result is not an error here, unlike in the config parser; callers then see
            // null from every informer getter.
            return informersDataResponse != null ? informersDataResponse :
                    new InformersDataResponse(Collections.<Informer>emptyList(), null);
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
