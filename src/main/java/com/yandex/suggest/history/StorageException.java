/*
 * A checked exception with a message and an optional cause.
 */
package com.yandex.suggest.history;

/**
 * A failure of the history's file storage.
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
