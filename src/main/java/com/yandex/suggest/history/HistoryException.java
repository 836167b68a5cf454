/*
 * Checked exception for history failures, with an optional message and cause.
 */
package com.yandex.suggest.history;

public final class HistoryException extends Exception {

    public HistoryException() {
    }

    public HistoryException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
