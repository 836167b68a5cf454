/*
 * Wraps a runtime Error as a DataSyncException whose message starts with the error's simple class
 * name.
 */
package ru.yandex.maps.toolkit.datasync.binding.error;

import com.yandex.runtime.Error;

public class DataSyncRuntimeException extends DataSyncException {
    private final Error error;

    public DataSyncRuntimeException(Error error) {
        super(error.getClass().getSimpleName() + ": " + "Database error happened");
        this.error = error;
    }
}
