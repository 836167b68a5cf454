/*
 * Signals that auto-login cannot happen, giving the caller's reason text.
 */
package com.yandex.passport.api.exception;

public class PassportAutoLoginImpossibleException extends PassportException {
    public PassportAutoLoginImpossibleException(String message) {
        super(message);
    }
}
