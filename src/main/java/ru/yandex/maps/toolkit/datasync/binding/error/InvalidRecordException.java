/*
 * Signals an invalid record and keeps the throwable behind it as the cause.
 */
package ru.yandex.maps.toolkit.datasync.binding.error;

public class InvalidRecordException extends DataSyncException {
    public InvalidRecordException(Throwable t) {
        super("Invalid record occurred", t);
    }
}
