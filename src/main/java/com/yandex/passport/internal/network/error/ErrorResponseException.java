package com.yandex.passport.internal.network.error;

/**
 * API error that exposes the server error code publicly. details is kept, but this class gives no
 * access to it.
 */
public final class ErrorResponseException extends ApiErrorException {
    private final String details;
    public final String errorCode;

    public ErrorResponseException(final String httpStatus,
                                  final String message,
                                  final String errorCode,
                                  final String details) {
        super(httpStatus, message);
        this.errorCode = errorCode;
        this.details = details;
    }
}
