/*
 * Signals that several records share one id, with no cause attached.
 */
package ru.yandex.maps.toolkit.datasync.binding.error;

public class RecordIdDuplicateException extends DataSyncException {
    public RecordIdDuplicateException() {
        super("Several records have same id");
    }
}
