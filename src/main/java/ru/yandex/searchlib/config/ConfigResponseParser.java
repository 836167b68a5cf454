/*
 * Turns the configuration response body into a ConfigResponse through the factory's config JSON
 * adapter, and wraps JSON errors as IncorrectResponseException so callers handle one failure type.
 * parse only forwards to parseResponse to satisfy the generic Parser interface.
 */
package ru.yandex.searchlib.config;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.network.Response;

public class ConfigResponseParser implements Parser {
    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;

    public ConfigResponseParser(@NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    public ConfigResponse parseResponse(@NonNull InputStream responseStream)
            throws IOException, IncorrectResponseException {
        JsonAdapter<ConfigResponse> adapter = jsonAdapterFactory.configAdapter();
        ConfigResponse configResponse;
        try {
            // IOExceptions from the stream pass through unchanged, while malformed JSON becomes an
            // IncorrectResponseException with the original as its cause.
            configResponse = adapter.fromJson(responseStream);
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
        // A null result from the adapter is reported as a missing install_type key, so this method
        // never returns null.
        if (configResponse == null) {
            throw new IncorrectResponseException("Key: install_type not found");
        }
        return configResponse;
    }

    @NonNull
    @Override
    public Response parse(@NonNull InputStream responseStream) throws IOException, IncorrectResponseException {
        return parseResponse(responseStream);
    }
}
