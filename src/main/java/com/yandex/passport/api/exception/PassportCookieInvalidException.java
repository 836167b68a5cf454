package com.yandex.passport.api.exception;

/**
 * This exception is thrown when the specified cookie is invalid.
 */
public class PassportCookieInvalidException extends PassportException {
    /**
     * The message is fixed; the cookie itself is not recorded.
     */
    public PassportCookieInvalidException() {
        super("The specified cookie is invalid.");
    }
}
