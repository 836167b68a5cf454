package com.yandex.searchlib.json;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implement this interface to provide parsing of the JSON.
 * @param <T> Type of the parsed json.
 */
public interface JsonAdapter<T> {
    /**
     * Implement this method to parse the JSON.
     * @param is InputStream to parse.
     * @return parsed object.
     * @throws IOException if reading the stream fails.
     * @throws JsonException if something went wrong while parsing.
     */
    T parse(InputStream is) throws IOException, JsonException;
}
