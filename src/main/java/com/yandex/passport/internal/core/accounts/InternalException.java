/*
 * Checked exception with no message or cause; its type alone signals the failure.
 */
package com.yandex.passport.internal.core.accounts;

public final class InternalException extends Exception {

    public InternalException() {

        super();
    }
}
