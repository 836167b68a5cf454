/*
 * Wraps a cause in the PassportException subtype that nearly every PassportApi call declares.
 */
package com.yandex.passport.api.exception;

/**
 * An unexpected failure inside the passport.
 */
public class PassportRuntimeUnknownException extends PassportException {
    public PassportRuntimeUnknownException(Throwable cause) {
        super(cause);
    }
}
