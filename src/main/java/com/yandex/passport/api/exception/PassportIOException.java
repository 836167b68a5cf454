/*
 * Wraps a failure's cause in a PassportException subtype that PassportApi.getToken declares.
 */
package com.yandex.passport.api.exception;

/**
 * A network or server failure while talking to the passport.
 */
public class PassportIOException extends PassportException {
    public PassportIOException(Throwable cause) {
        super(cause);
    }
}
