/*
 * A checked exception with a message and an optional cause; because it is checked, callers must
 * catch or declare it.
 */
package ru.yandex.maps.toolkit.datasync.binding.error;

/**
 * An error of the data sync bindings, as their error streams carry it.
 */
public class DataSyncException extends Exception {

    public DataSyncException(String message) {
        super(message);
    }

    public DataSyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
