/*
 * Thrown by ApiContext when the backend refuses a grant; it is a ServerResponseException, so code
 * that catches that also catches this.
 */
package com.yandex.passport.internal.network.error;

/**
 * The server refused the grant (code, cookie, password or token) that a token was asked for with.
 */
public class InvalidGrantException extends ServerResponseException {
    public InvalidGrantException(String message) {
        super(message);
    }
}
