/*
 * Signals a failed server response, using the given text exactly as the message.
 */
package com.yandex.passport.api.exception;

public class PassportFailedResponseException extends PassportException {

    public PassportFailedResponseException(String messageWithoutPrefix) {
        super(messageWithoutPrefix);
    }
}
