package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implement this interface to parse results from the input stream.
 * @param <R> Type of the response.
 */
public interface Parser<R extends Response> {
    /**
     * Called by the library when the service returned result
     * @param is - instance of {@link java.io.InputStream}
     * @return R response
     */
    R parse(InputStream is) throws IOException, IncorrectResponseException;
}
