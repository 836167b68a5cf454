/*
 * Checked root of these network exceptions, carrying only a message.
 */
package com.yandex.passport.internal.network.error;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
