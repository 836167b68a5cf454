/*
 * Signals that no client credentials were configured for the given environment, putting the
 * environment's string form into the message.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.api.PassportEnvironment;

public class PassportCredentialsNotFoundException extends PassportException {

    public PassportCredentialsNotFoundException(PassportEnvironment environment) {
        super("Credentials were not specified at properties initialization for " + environment);
    }
}
