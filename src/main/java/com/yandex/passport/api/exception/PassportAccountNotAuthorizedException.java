/*
 * Exception for an account that has no master token at the moment. It keeps the account's numeric
 * uid and environment code as primitive fields, or zero for both when it is built without a uid.
 */
package com.yandex.passport.api.exception;

import com.yandex.passport.internal.Uid2;

public class PassportAccountNotAuthorizedException extends PassportException {

    private final long uid;
    private final int environmentType;

    public PassportAccountNotAuthorizedException() {
        super("This account does not have a master token right now, it is possible the account was signed out.");
        uid = 0;
        environmentType = 0;
    }

    /**
     * Reads the value and the environment code from the Uid2 when the exception is built, so it
     * keeps no reference to that object.
     */
    public PassportAccountNotAuthorizedException(Uid2 uid) {
        super("Account " + uid.toString() + " does not have a master token right now, " +
                "it is possible the account was signed out.");
        this.uid = uid.getValue();
        environmentType = uid.environment.getInteger();
    }
}
