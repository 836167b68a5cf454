/*
 * Abstract checked base of the passport exceptions. Its constructors are package-private, so only
 * classes in this package can extend it.
 */
package com.yandex.passport.api.exception;

/**
 * Base class for all passport exceptions
 */
public abstract class PassportException extends Exception {
    PassportException() {
        super();
    }

    PassportException(String message) {
        super(message);
    }

    PassportException(Throwable cause) {
        super(cause);
    }
}
