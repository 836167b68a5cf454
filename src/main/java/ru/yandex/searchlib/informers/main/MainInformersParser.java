/*
 * Turns a network response body into a MainInformersResponse using the given JSON adapter. A null
 * parse result becomes an empty informers response, so callers get a response object instead of
 * null. JSON errors are rethrown as IncorrectResponseException.
 */
package ru.yandex.searchlib.informers.main;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;

public final class MainInformersParser implements Parser {

    private final JsonAdapter<MainInformersResponse> adapter;

    public MainInformersParser(JsonAdapter<MainInformersResponse> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Response parse(InputStream inputStream) throws IOException,
            IncorrectResponseException {
        try {
            MainInformersResponse result = adapter.fromJson(inputStream);
            if (null == result) {
                result = MainInformersResponse.fromInformers(Collections.emptyList());
            }
            return result;
        } catch (JsonException e) {
            // IOException from reading the stream is not caught here and passes through as
            // declared.
            throw new IncorrectResponseException(e);
        }
    }
}
