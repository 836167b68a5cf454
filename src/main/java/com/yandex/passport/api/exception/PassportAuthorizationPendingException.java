/*
 * Signals pending authorization with the fixed message "authorization_pending".
 */
package com.yandex.passport.api.exception;

public class PassportAuthorizationPendingException extends PassportException {

    public PassportAuthorizationPendingException() {
        super("authorization_pending");
    }

}
