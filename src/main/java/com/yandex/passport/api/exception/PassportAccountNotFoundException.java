package com.yandex.passport.api.exception;

import com.yandex.passport.api.PassportUid;

/**
 * To be thrown when an {@link com.yandex.passport.api.PassportAccount} with specified uid/name is not found.
 */
public class PassportAccountNotFoundException extends PassportException {

    /**
     * Thrown when no account matches; the message quotes the name, or uses the uid's string form.
     */
    public PassportAccountNotFoundException(String name) {
        super("There is no account with name '" + name + "'");
    }

    public PassportAccountNotFoundException(PassportUid uid) {
        super("There is no account with uid " + uid);
    }
}
