package com.yandex.passport.internal.network.error;

/**
 * API error that exposes the server error code and its details publicly.
 */
public final class ErrorResponseException extends ApiErrorException {
    public final String details;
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
