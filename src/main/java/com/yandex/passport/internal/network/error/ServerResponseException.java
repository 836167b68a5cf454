/*
 * Checked error with only a message, separate from the ApiErrorException branch.
 */
package com.yandex.passport.internal.network.error;

public class ServerResponseException extends BaseException {
    public ServerResponseException(String message) {
        super(message);
    }
}
