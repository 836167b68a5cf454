/*
 * Server error that keeps an HTTP status and an error code; its message is passed on as null.
 */
package com.yandex.passport.internal.network.error;

public final class AccountException extends ServerException {
    public AccountException(String httpStatus, String errorCode) {
        super(httpStatus, null, errorCode);
    }
}
