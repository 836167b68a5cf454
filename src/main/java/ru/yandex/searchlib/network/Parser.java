/*
 * Turns a response body stream into a typed response. IncorrectResponseException signals a body
 * that was read but did not hold a valid response, as distinct from an IOException.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public interface Parser<RESP extends Response> {

    @NonNull
    RESP parse(@NonNull InputStream stream) throws IOException, IncorrectResponseException;

    /**
     * Raised by parsers and passed on by HttpRequestExecutor to callers and listeners.
     */
    class IncorrectResponseException extends Exception {

        public IncorrectResponseException(@NonNull String message) {
            super(message);
        }

        public IncorrectResponseException(String message, Throwable cause) {
            super(message, cause);
        }

        public IncorrectResponseException(Throwable cause) {
            super(cause);
        }
    }

}
