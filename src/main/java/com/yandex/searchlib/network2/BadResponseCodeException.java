package com.yandex.searchlib.network2;

/**
 * Indicates that server returned unsuccessful status code (codes other then 200)
 */
public class BadResponseCodeException extends Exception {
    /** HTTP status code of the response */
    public final int statusCode;

    /**
     * The status code is kept both in the message and in a public field so callers can branch on
     * it.
     */
    public BadResponseCodeException(int statusCode) {
        super("Bad response code: " + statusCode);
        this.statusCode = statusCode;
    }
}
