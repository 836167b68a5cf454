/*
 * An unchecked exception, with or without a message, so callers need not declare it.
 */
package ru.yandex.yandexbus.inhouse.fragment.exception;

public class AbortException extends RuntimeException {
    public AbortException() {
    }

    public AbortException(String s) {
        super(s);
    }
}
