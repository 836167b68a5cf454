/*
 * Turns an informers response stream into an InformersDataResponse using the adapter from the
 * injected JsonAdapterFactory2, and never returns null: a null parse result becomes an empty
 * response with no Ttl. A JsonException is rethrown as IncorrectResponseException, while an
 * IOException passes through unchanged.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import ru.yandex.searchlib.informers.Informer;
import ru.yandex.searchlib.informers.InformersDataResponse;
import ru.yandex.searchlib.json.JsonAdapterFactory2;
import ru.yandex.searchlib.json.JsonException;

public class InformersDataResponseParser implements Parser<InformersDataResponse> {
    @NonNull
    private final JsonAdapterFactory2 mJsonAdapterFactory;

    public InformersDataResponseParser(@NonNull JsonAdapterFactory2 jsonAdapterFactory) {
        mJsonAdapterFactory = jsonAdapterFactory;
    }

    @NonNull
    @Override
    public InformersDataResponse parse(@NonNull InputStream inputStream)
            throws IOException, IncorrectResponseException {
        try {
            InformersDataResponse result = mJsonAdapterFactory.informersDataAdapter().fromJson(inputStream);
            return result == null ? new InformersDataResponse(Collections.<Informer>emptyList(), null) : result;
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
