/*
 * Signals a missing value: the no-argument form carries the fixed text "Invalid token", and the
 * other form uses the field's name as its message.
 */
package com.yandex.passport.internal.network.error;

public final class MissingValueException extends BaseException {
    public MissingValueException() {
        super("Invalid token");
    }

    public MissingValueException(String field) {
        super(field);
    }
}
