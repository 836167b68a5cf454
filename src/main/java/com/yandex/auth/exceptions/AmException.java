/*
 * Common checked base for the exceptions shown here, holding only a message so callers can catch
 * them together.
 */
package com.yandex.auth.exceptions;

public class AmException extends Exception {
    public AmException(String message) {
        super(message);
    }
}
