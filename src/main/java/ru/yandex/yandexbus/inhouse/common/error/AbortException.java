package ru.yandex.yandexbus.inhouse.common.error;

public class AbortException extends RuntimeException {
    public AbortException() {}

    /**
     * Thrown when an operation is aborted, e.g. a dialog is cancelled by the user.
     */
    public AbortException(String message) {
        super(message);
    }
}
