package com.yandex.searchlib.network2;

/**
 * Indicate that {@link com.yandex.searchlib.network2.Parser} failed
 */
public final class IncorrectResponseException extends Exception {
    /**
     * Wraps the parser's underlying failure as the cause.
     */
    public IncorrectResponseException(Throwable cause) {
        super(cause);
    }
}
