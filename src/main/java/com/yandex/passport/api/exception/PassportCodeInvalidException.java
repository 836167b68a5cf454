package com.yandex.passport.api.exception;

/**
 * This exception is thrown when the specified code is invalid.
 */
public class PassportCodeInvalidException extends PassportException {
    /**
     * The message is fixed; nothing about the code is recorded.
     */
    public PassportCodeInvalidException() {
        super("The specified code is invalid.");
    }
}
