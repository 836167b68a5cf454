/*
 * API error whose exception message is the HTTP status; the message argument is kept apart as the
 * public description.
 */
package com.yandex.passport.internal.network.error;

public class ApiErrorException extends BaseException {
    private final String errorName;
    public final String description;

    public ApiErrorException(final String httpStatus,
                             final String message) {
        super(httpStatus);
        // errorName holds the same value as the exception message.
        this.errorName = httpStatus;
        this.description = message;
    }
}
