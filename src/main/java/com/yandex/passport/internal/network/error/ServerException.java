/*
 * API error that also keeps the server's error code in a private field; the status and message go
 * to ApiErrorException.
 */
package com.yandex.passport.internal.network.error;

public class ServerException extends ApiErrorException {
    private final String errorCode;

    public ServerException(final String httpStatus,
                           final String message,
                           final String errorCode) {
        super(httpStatus, message);
        this.errorCode = errorCode;
    }
}
